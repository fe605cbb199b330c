package pro.weltelix.getopt.exception;

/**
 * The unsupported type conversion exception is thrown when a type that cannot
 * be converted is used as the value of some argument.
 *
 * @see pro.weltelix.getopt.exception.ParseException
 */
public class UnsupportedTypeConversionException extends ParseException {
    /**
     * No cause is chained, so the message must name the type.
     */
    public UnsupportedTypeConversionException(String message) {
        super(message);
    }
}
