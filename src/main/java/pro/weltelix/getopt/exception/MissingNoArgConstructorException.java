package pro.weltelix.getopt.exception;

/**
 * The missing no-arg constructor exception is thrown when a class has no
 * no-arg constructor and is thus unusable.
 *
 * @see pro.weltelix.getopt.exception.ParseException
 */
public class MissingNoArgConstructorException extends ParseException {
    private Class<?> unusableClass;

    /**
     * The cause is kept so the original failure shows in the stack trace; unusableClass names the
     * class lacking it.
     */
    public MissingNoArgConstructorException(
            String message,
            Throwable exception,
            Class<?> unusableClass
    ) {
        super(message, exception);

        this.unusableClass = unusableClass;
    }
}
