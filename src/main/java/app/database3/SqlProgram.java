/*
 * Closeable statement handle whose parameters are bound by index; bindDouble takes the value
 * before the index, unlike the other binders.
 */
package app.database3;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(int index, byte[] bytes);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
