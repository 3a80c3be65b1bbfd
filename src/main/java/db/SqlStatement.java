/*
 * Closeable statement that reports whether it is open and prepares a further string into a
 * SqlCursor.
 */
package db;

public interface SqlStatement extends AutoCloseable {

    boolean isOpen();
    SqlCursor prepare(final String statement);
}
