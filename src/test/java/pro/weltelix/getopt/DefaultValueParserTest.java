package pro.weltelix.getopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import pro.weltelix.getopt.exception.ParseException;
import pro.weltelix.getopt.exception.UnsupportedTypeConversionException;

public class DefaultValueParserTest {
    enum Color { RED }

    @Test
    public void readsAndWritesValues() throws ParseException {
        assertEquals(-42, new DefaultValueParser(int.class).read("-42"));
        assertEquals(2.5, new DefaultValueParser(Double.class).read("2.5"));
        assertEquals('x', new DefaultValueParser(char.class).read("x"));
        assertEquals(true, new DefaultValueParser(boolean.class).read("true"));
        assertEquals(Color.RED, new DefaultValueParser(Color.class).read("RED"));
        assertEquals("RED", new DefaultValueParser(Color.class).write(Color.RED));
    }

    @Test
    public void rejectsMalformedAndUnsupported() {
        for (Class<?> type : List.of(int.class, char.class, boolean.class, Color.class)) {
            assertThrows(ParseException.class, () -> new DefaultValueParser(type).read("ab"));
        }
        assertThrows(UnsupportedTypeConversionException.class, () -> new DefaultValueParser(Date.class).read("1"));
    }
}
