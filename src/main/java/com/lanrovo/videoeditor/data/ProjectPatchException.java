/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package com.lanrovo.videoeditor.data;

public final class ProjectPatchException extends RuntimeException {
}
