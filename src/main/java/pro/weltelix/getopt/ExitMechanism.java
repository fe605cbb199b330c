package pro.weltelix.getopt;

/**
 * An interface defining the mechanism called to exit the program.
 */
public interface ExitMechanism {

    /**
     * Exits the program.
     * @param exitCode The exit code passed to this exit mechanism.
     */
    void exit(int exitCode);
}
