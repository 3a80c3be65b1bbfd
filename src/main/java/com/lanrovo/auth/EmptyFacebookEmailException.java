/*
 * Checked exception shared as one preallocated instance; its stack trace records class
 * initialization, not the throw.
 */
package com.lanrovo.auth;

public final class EmptyFacebookEmailException extends Exception {
    public static final EmptyFacebookEmailException instance = new EmptyFacebookEmailException();

    private EmptyFacebookEmailException() {
    }

}
