/*
 * Checks Getopt against one class that mixes a required option, a category option, unannotated
 * fields, two positional fields, a custom converter and an ignored field. The tests cover binding,
 * the help text, and the statuses run passes to a recording exit mechanism.
 */
package pro.weltelix.getopt;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import pro.weltelix.getopt.annotation.*;

public class GetoptTest {
    /**
     * Upper-cases each value; Getopt builds it through its package-private no-arg constructor.
     */
    static class Upper extends DefaultValueParser {
        Upper() {
            super(String.class);
        }

        @Override
        public Object read(String value) {
            return value.toUpperCase();
        }
    }

    @Help(name = "line", openingText = "Reads a line.", helpExitStatus = 4)
    static class Line {
        @Arg(code = 'n', flag = "name", required = true, exitStatus = 3, description = "a name")
        String name;
        @Arg(code = 'v', category = "Output")
        boolean verbose;
        Thread.State state;
        @Arg(order = 1, max = 2, collectionType = Integer.class)
        List<Integer> numbers;
        @Arg(order = 0)
        String first;
        @Arg(converter = Upper.class)
        Set<String> upper;
        Object any;
        @Ignore
        String hidden;
    }

    @Test
    public void readBindsArguments() throws Exception {
        // The tokens a, 1 and 2 carry no dash: a fills first at order 0, then 1 and 2 go to
        // numbers, and Upper turns x into X.
        Line line = new Getopt().read(Line.class, "a", "--name", "Ann", "-v", "--state", "NEW", "1", "--upper", "x", "2");
        assertEquals(List.of("Ann", true, Thread.State.NEW, List.of(1, 2), "a", Set.of("X")),
                List.of(line.name, line.verbose, line.state, line.numbers, line.first, line.upper));
    }

    @Test
    public void helpDescribesArguments() {
        assertEquals("Usage: line\nReads a line.\n  -n, --name  a name (required)\n  --state  \n  <numbers>  \n  <first>  \n"
                + "  --upper  \n  --any  \nOutput:\n  -v  ", new Getopt().help(Line.class));
    }

    @Test
    public void runExitsOnHelpAndErrors() {
        List<Integer> statuses = new ArrayList<>();
        Getopt getopt = new Getopt(statuses::add);
        // Statuses: -h gives 4. A missing -n value, no -n, and a repeated -n give name's 3.
        // --hidden, the non-integer x, the surplus 3 and the Object field give 1.
        for (String args : List.of("-h", "-n", "-v", "-n a -n b", "-n a --hidden x", "-n a b x", "-n a b 1 2 3",
                "-n a --any x")) {
            assertNull(getopt.run(Line.class, args.split(" ")));
        }
        // Integer lacks a no-arg constructor, which adds the final 1.
        assertNull(getopt.run(Integer.class));
        assertEquals("a", getopt.run(Line.class, "-n", "a").name);
        assertEquals(List.of(4, 3, 3, 3, 1, 1, 1, 1, 1), statuses);
    }
}
