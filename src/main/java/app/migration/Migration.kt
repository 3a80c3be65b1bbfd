/*
 * Describes one schema step from startVersion to endVersion. A subclass overrides one of the two
 * open methods. migrateConnection hands a StatementConnection's database to migrateDatabase, and
 * any default that runs without an override throws MissingOverrideError.
 */
package app.migration

import app.database3.SqlDatabase
import app.sql.SqlConnection
import app.statement.StatementConnection
import errors.MissingOverrideError

public abstract class Migration public constructor(
    @JvmField public val startVersion: Int,
    @JvmField public val endVersion: Int,
) {
    public open fun migrateDatabase(db: SqlDatabase) {
        throw MissingOverrideError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) " +
                    "requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }

    public open fun migrateConnection(connection: SqlConnection) {
        // Any other connection type has no database to unwrap, so it works only when a subclass
        // overrides this method.
        if (connection !is StatementConnection) {
            throw MissingOverrideError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                        "migrate(SQLiteConnection) function."
            )
        }
        migrateDatabase(connection.database)
    }
}
