/*
 * Checked exception that carries no data beyond what Exception itself provides.
 */
package com.lanrovo.core.models;

public final class TokenExpiredException extends Exception {
}
