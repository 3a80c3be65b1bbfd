/*
 * Closeable helper that names its database, hands out a writable SqlDatabase and switches
 * write-ahead logging.
 */
package app.database3;

import java.io.Closeable;

public interface SqlOpenHelper extends Closeable {
    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
