/*
 * Optional migration hooks: a StatementConnection's database reaches migrateDatabase, which does
 * nothing unless overridden.
 */
package app.migration

import app.database3.SqlDatabase
import app.sql.SqlConnection
import app.statement.StatementConnection

interface MigrationCallback {
    fun migrateDatabase(db: SqlDatabase) {}

    fun migrateConnection(connection: SqlConnection) {
        if (connection is StatementConnection) migrateDatabase(connection.database)
    }
}
