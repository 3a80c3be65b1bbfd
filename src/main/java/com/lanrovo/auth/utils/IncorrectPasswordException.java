/*
 * Signals a wrong password through one shared instance, since the constructor is private.
 */
package com.lanrovo.auth.utils;

public final class IncorrectPasswordException extends Exception {

    public static final IncorrectPasswordException instance = new IncorrectPasswordException();

    private IncorrectPasswordException() {
    }
}
