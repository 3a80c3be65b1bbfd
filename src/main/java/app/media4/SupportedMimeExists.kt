package app.media4

import androidx.sqlite.SQLiteConnection

/**
 * The supported-mime DAO's existence query on a connection of the app's database: whether [mime]
 * is one of the stored supported types.
 */
internal class SupportedMimeExists(private val mime: String) : (SQLiteConnection) -> Boolean {

    override fun invoke(connection: SQLiteConnection): Boolean {
        val statement = connection.prepare("select exists(select 1 from supported_mimes where mime = ?)")
        try {
            statement.bindText(1, mime)
            // An EXISTS query always returns one row.
            return statement.step() && statement.getLong(0).toInt() != 0
        } finally {
            statement.close()
        }
    }
}
