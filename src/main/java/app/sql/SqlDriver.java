/*
 * Driver that reports readiness and opens a SqlConnection for a given file name.
 */
package app.sql;

public interface SqlDriver {
    boolean isReady();

    SqlConnection openConnection(final String fileName);
}
