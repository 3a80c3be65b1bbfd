/*
 * Closeable prepared statement: callers bind parameters by index as text, long, blob or null, call
 * step repeatedly, reset it for reuse, and read values and column names by index.
 */
package app.sql;

public interface SqlStatement extends AutoCloseable {
    void bindText(final int parameterIndex, final String value);

    void bindLong(final int parameterIndex, final long value);

    void bindBlob(final int parameterIndex, final byte[] b);

    void bindNull(final int parameterIndex);

    boolean step();

    void reset();

    boolean isNull(final int parameterIndex);

    String getText(final int parameterIndex);

    long getLong(final int parameterIndex);

    /** Reads the first column as a boolean. */
    default boolean getBoolean() {
        // Any nonzero long in column 0 counts as true, such as 2 or -1; only 0 gives false.
        return getLong(0) != 0L;
    }

    byte[] getBlob(final int parameterIndex);

    int getColumnCount();

    String getColumnName(final int column);
}
