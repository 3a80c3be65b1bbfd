/*
 * Checked exception with no members; instances come from its implicit public constructor.
 */
package com.lanrovo.auth;

public final class UserSuspensionException extends Exception {
}
