/*
 * Unchecked, so any method can throw it without declaring it; the no-argument form uses a fixed
 * message.
 */
package com.elnovex.util;

/**
 * Thrown by a call the library does not implement.
 */
public class NotImplementedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public NotImplementedException() {
        super("not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
