package app.room.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * Runs the migration on a driver connection. A connection that wraps a
     * [SupportSQLiteDatabase] is forwarded to the [SupportSQLiteDatabase] overload;
     * any other connection requires this function to be overridden.
     *
     * @param connection The connection to the database
     */
    open fun migrate(connection: SQLiteConnection) {
        // A wrapped database is passed to the other overload, which must then be overridden or it
        // throws.
        if (connection is SupportSQLiteConnection) {
            migrate(connection.db)
        } else {
            // A connection without a wrapped database cannot fall back, so a subclass overriding
            // only the database overload fails here.
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                    "migrate(SQLiteConnection) function."
            )
        }
    }

    /**
     * Runs the migration on a [SupportSQLiteDatabase]. Must be overridden when this path is used.
     *
     * @param db The SQLite database.
     */
    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }
}
