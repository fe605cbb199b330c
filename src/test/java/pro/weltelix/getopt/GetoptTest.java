package pro.weltelix.getopt;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import pro.weltelix.getopt.annotation.*;
import pro.weltelix.getopt.exception.*;

public class GetoptTest {
    static class Upper extends DefaultValueParser {
        Upper() {
            super(String.class);
        }

        @Override
        public Object read(String value) {
            return value.toUpperCase();
        }
    }

    static class Line {
        @Arg(code = 'n', flag = "name", required = true, exitStatus = 3)
        String name;
        @Arg(code = 'v')
        boolean verbose;
        Thread.State state;
        @Arg(order = 1, max = 2, collectionType = Integer.class)
        List<Integer> rest;
        @Arg(order = 0)
        String first;
        @Arg(converter = Upper.class)
        String upper;
        @Ignore
        String hidden;
    }

    @Test
    public void readBindsArguments() throws ParseException {
        Line line = new Getopt().read(Line.class, "a", "--name", "Ann", "1", "-v", "--state", "NEW", "2");
        assertEquals(List.of("Ann", true, Thread.State.NEW, "a", List.of(1, 2)),
                List.of(line.name, line.verbose, line.state, line.first, line.rest));
    }

    @Test
    public void readUsesCustomConverter() throws ParseException {
        assertEquals("X", new Getopt().read(Line.class, "-n", "a", "--upper", "x").upper);
    }

    @Test
    public void readRejectsBadCommandLines() {
        for (String args : List.of("-n a --hidden x", "-n", "-n a 1 x", "", "-n a -n b", "-n a b 1 2 3")) {
            assertThrows(ParseException.class, () -> new Getopt().read(Line.class, args.split(" ")));
        }
        assertThrows(MissingNoArgConstructorException.class, () -> new Getopt().read(Integer.class));
    }

    @Test
    public void errorCarriesArgumentExitStatus() {
        assertEquals(3, assertThrows(ParseException.class, () -> new Getopt().read(Line.class, "-n")).getExitStatus());
        assertEquals(1, assertThrows(ParseException.class, () -> new Getopt().read(Line.class, "-x")).getExitStatus());
    }
}
