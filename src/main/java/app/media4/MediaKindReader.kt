package app.media4

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * The supported-mime DAO's insertion adapter ([kind] 0, the only one): a row per type, replacing
 * the row a MIME type already has, so a refreshed list overwrites the stored one.
 */
internal class MediaKindReader(
    val kind: Int,
    val converter: MediaKindConverter,
) : EntityInsertAdapter<SupportedMime>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `supported_mimes` (`mime`,`type`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: SupportedMime) {
        statement.bindText(1, entity.mime)
        statement.bindText(2, MediaKindConverter.toName(entity.type))
    }
}
