/*
 * Database connection that reports whether it is open and compiles SQL text into SqlStatement
 * objects.
 */
package db;

public interface SqlConnection {

    boolean isOpen();

    SqlStatement prepare(final String sql);
}
