package pro.weltelix.getopt;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import pro.weltelix.getopt.exception.*;

public class DefaultValueParserTest {
    @Test
    public void readsAndWritesBack() throws ParseException {
        assertEquals('x', new DefaultValueParser(char.class).read("x"));
        assertEquals(-42, new DefaultValueParser(int.class).read("-42"));
        assertEquals("NEW", new DefaultValueParser(Thread.State.class).write(Thread.State.NEW));
    }

    @Test
    public void rejectsMalformedAndUnsupported() {
        assertThrows(ParseException.class, () -> new DefaultValueParser(char.class).read("ab"));
        assertThrows(ParseException.class, () -> new DefaultValueParser(boolean.class).read("yes"));
        assertThrows(UnsupportedTypeConversionException.class, () -> new DefaultValueParser(Date.class).read("1"));
    }
}
