/*
 * Closeable cursor that binds parameters by index, steps through rows with moveToNext, reads
 * columns by index and can be reset.
 */
package db;

public interface SqlCursor extends AutoCloseable {

    void bindString(int index, String value);

    boolean moveToNext();

    /**
     * True when column 0 holds a nonzero integer, such as a count of 3.
     */
    default boolean isTrue() {
        return getLong(0) != 0;
    }

    void bindLong(int index, long value);

    byte[] getBlob(final int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    boolean isNull(int index);


    String getString(int index);

    void reset();
}
