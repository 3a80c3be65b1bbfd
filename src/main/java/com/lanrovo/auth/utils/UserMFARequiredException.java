/*
 * Signals that MFA is required; the private constructor leaves the shared instance as the only
 * one.
 */
package com.lanrovo.auth.utils;

public final class UserMFARequiredException extends Exception {

    public static final UserMFARequiredException instance = new UserMFARequiredException();

    private UserMFARequiredException() {}
}
