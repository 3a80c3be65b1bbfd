package com.lanrovo.redwood.paint;

public final class GLException extends RuntimeException {

    public final String message;

    public GLException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        // Returns the stored field, which is exactly the constructor argument.
        return this.message;
    }
}
