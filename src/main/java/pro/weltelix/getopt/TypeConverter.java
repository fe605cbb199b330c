package pro.weltelix.getopt;

import pro.weltelix.getopt.exception.ParseException;

/**
 * An interface defining the conversion from string value to object and back.
 * @param <P> The type of the object being converted.
 */
public interface TypeConverter<P> {

    /**
     * Returns the class type of the converted object.
     * @return The class type of the converted object.
     */
    Class<P> getType();

    /**
     * Parses a string and returns an object according to the implemented
     * conversion.
     * @param value The string value to be parsed.
     * @return The resulting object.
     * @throws ParseException if the value cannot be read.
     */
    P read(String value) throws ParseException;

    /**
     * Converts an object to a string.
     * @param value The value to be converted to a string.
     * @return The resulting string.
     * @throws ParseException if the value cannot be written.
     */
    String write(P value) throws ParseException;
}
