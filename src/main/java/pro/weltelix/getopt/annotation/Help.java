package pro.weltelix.getopt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Help annotation is used to configure the help message that is produced
 * by the Getopt command-line processor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Help {
    /**
     * The opening text of the help description.
     */
    String openingText() default "";

    /**
     * The closing text of the help description.
     */
    String closingText() default "";

    /**
     * The command-line tokens that cause the help message to be displayed.
     */
    String[] helpTokens() default { "-h", "--help" };

    /**
     * Whether the help message should be shown when an error is encountered
     * in the command line arguments.
     */
    boolean showHelpOnError() default false;

    /**
     * The exit code with which the command line class should exit when the user
     * passes the help flag.
     */
    int helpExitStatus() default 0;

    /**
     * The program name
     */
    String name() default "";
}
