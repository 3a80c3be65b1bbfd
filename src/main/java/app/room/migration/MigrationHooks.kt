/*
 * Lets a class react to a migration connection: connections wrapping a SupportSQLiteDatabase reach
 * onSqliteDatabase, and all others are ignored, since both methods default to doing nothing.
 */
package app.room.migration

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationHooks {
    fun onSqliteDatabase(db: SupportSQLiteDatabase) {}

    // Connections that wrap a SupportSQLiteDatabase are forwarded to onSqliteDatabase.
    fun onSqliteConnection(connection: SQLiteConnection) {
        when (connection) {
            is SupportSQLiteConnection -> onSqliteDatabase(connection.db)
            else -> {}
        }
    }
}
