/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.lanrovo.videocore;

public final class ConcurrentRendException extends RuntimeException {
}
