package pro.weltelix.getopt.exception;

/**
 * This exception is used to rethrow other exceptions wrapped as a
 * parse exception.
 *
 * @see pro.weltelix.getopt.exception.ParseException
 */
public class RethrownException extends ParseException {
    /**
     * Wraps another failure so callers need only catch ParseException, keeping it as cause.
     */
    public RethrownException(String message, Throwable cause) {
        super(message, cause);
    }

    public RethrownException(Throwable cause) {
        super(cause);
    }
}
