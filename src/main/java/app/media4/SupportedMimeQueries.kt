package app.media4

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

/**
 * The supported-mime DAO's queries on [MediaKindConverter] (its Room implementation):
 * every stored type, and a write of a list in one transaction.
 */
internal suspend fun MediaKindConverter.getAll(): List<SupportedMime> =
    performSuspending(source, true, false) { connection ->
        val statement = connection.prepare("select * from supported_mimes")
        try {
            val mimeIndex = getColumnIndexOrThrow(statement, "mime")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val list = ArrayList<SupportedMime>()
            while (statement.step()) {
                list.add(SupportedMime(statement.getText(mimeIndex), MediaKindConverter.fromName(statement.getText(typeIndex))))
            }
            list
        } finally {
            statement.close()
        }
    }

internal suspend fun MediaKindConverter.insertAll(items: List<SupportedMime>) {
    performSuspending(source, false, true) { connection ->
        reader.insert(connection, items)
    }
}
