package pro.weltelix.getopt.exception;

/**
 * The inaccessible field exception is thrown when a field of a command-line
 * class cannot be accessed.
 *
 * @see pro.weltelix.getopt.exception.ParseException
 */
public class InaccessibleFieldException extends ParseException {
    Class<?> classType;

    /**
     * Records the class whose field could not be accessed; package-private, so visible within this
     * package.
     */
    public InaccessibleFieldException(String message, Throwable exception, Class<?> classType) {
        super(message, exception);

        this.classType = classType;
    }
}
