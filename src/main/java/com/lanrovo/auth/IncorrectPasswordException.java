/*
 * Checked exception reused as a single shared instance; the private constructor prevents any other
 * instance.
 */
package com.lanrovo.auth;

public final class IncorrectPasswordException extends Exception {
    public static final IncorrectPasswordException instance = new IncorrectPasswordException();

    private IncorrectPasswordException() {
    }

}
