/*
 * Unchecked exception for expired TTS credit, so callers need not declare it.
 */
package com.lanrovo.core;

public final class TTSCreditExpiredException extends RuntimeException {
}
