/*
 * Unchecked exception type whose private constructor allows creation only inside this class.
 */
package com.lanrovo.core;

public final class UnknownErrorException extends RuntimeException {

    static {
        new UnknownErrorException();
    }

    private UnknownErrorException() {
    }
}
