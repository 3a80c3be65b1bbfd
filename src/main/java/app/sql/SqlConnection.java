/*
 * Closeable connection that reports whether it is open and prepares SqlStatement objects from SQL
 * text.
 */
package app.sql;

public interface SqlConnection extends AutoCloseable {
    boolean isOpen();

    SqlStatement prepare(final String sqlStatement);
}
