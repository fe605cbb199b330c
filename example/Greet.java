/*
 * Binds a required -g greeting and up to nine positional names, then prints the greeting, the
 * names joined by commas, and an exclamation mark.
 */
import java.util.List;

import pro.weltelix.getopt.Getopt;
import pro.weltelix.getopt.annotation.*;

/** Greets people: the README's example. */
@Help(name = "greet", openingText = "Greets people.")
public class Greet {
    /**
     * An error on -g, including its absence, exits with status 2.
     */
    @Arg(code = 'g', required = true, exitStatus = 2, description = "greeting")
    String greeting;
    @Arg(order = 0, max = 9, required = true, collectionType = String.class, description = "names")
    List<String> names;

    public static void main(String[] args) {
        Greet greet = new Getopt().run(Greet.class, args);
        System.out.println(greet.greeting + ", " + String.join(", ", greet.names) + "!");
    }
}
