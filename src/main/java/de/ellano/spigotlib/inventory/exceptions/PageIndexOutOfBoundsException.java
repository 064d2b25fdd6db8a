package de.ellano.spigotlib.inventory.exceptions;

public class PageIndexOutOfBoundsException extends RuntimeException {

    /**
     * Creates a new exception containing the given exception message
     *
     * @param exception The exception message
     */
    public PageIndexOutOfBoundsException(String exception) {
        super(exception);
    }
}
