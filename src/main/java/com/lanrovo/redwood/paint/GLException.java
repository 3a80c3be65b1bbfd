/*
 * Unchecked exception that keeps its message in a public field, which getMessage returns in place
 * of the superclass copy.
 */
package com.lanrovo.redwood.paint;

public final class GLException extends RuntimeException {

    public final String message;

    public GLException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
