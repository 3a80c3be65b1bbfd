/*
 * Abstracts a closeable SQL database handle. Callers run raw or argument-bound statements and
 * compile statements, query through a SqlQuery into a Cursor, and update rows from ContentValues.
 * They also control transactions and write-ahead logging and can check lock, open and read-only
 * state.
 */
package app.database3;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

import app.media.MediaClip;
import app.query.SqlQuery;

public interface SqlDatabase extends Closeable {
    MediaClip compileStatement(String sql);

    void beginTransaction();

    void beginTransactionNonExclusive();

    void disableWriteAheadLogging();

    void enableWriteAheadLogging();

    void endTransaction();

    void execBound(Object[] bindArgs);

    void execSQL(String sql);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isReadOnly();

    Cursor query(SqlQuery query);

    void setTransactionSuccessful();

    int updateRows(ContentValues values, Object[] bindArgs);
}
