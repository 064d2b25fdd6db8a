package de.ellano.spigotlib.inventory.exceptions;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class PageIndexOutOfBoundsException extends RuntimeException {

    /**
     * Creates a new exception containing the given exception message
     *
     * @param message The exception message
     */
    public PageIndexOutOfBoundsException(String message) {
        super(message);
    }
}
