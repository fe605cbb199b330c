package pro.weltelix.getopt.exception;

/**
 * The parse exception is thrown when a command line cannot be read. It
 * carries the exit status of the program.
 */
public class ParseException extends Exception {
    /**
     * Defaults to 1; Getopt replaces it with the failing argument's nonzero exitStatus before run
     * exits with it.
     */
    private int exitStatus = 1;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public int getExitStatus() {
        return exitStatus;
    }

    public void setExitStatus(int exitStatus) {
        this.exitStatus = exitStatus;
    }
}
