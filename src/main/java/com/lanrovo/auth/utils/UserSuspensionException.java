/*
 * Checked exception type for a user suspension, with no added state or behavior.
 */
package com.lanrovo.auth.utils;

public final class UserSuspensionException extends Exception {

}
