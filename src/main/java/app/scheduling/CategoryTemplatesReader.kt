/*
 * Fills caller-supplied maps, keyed by category id, with rows from the
 * category_templates_cross_ref junction table: either the raw refs or the joined template
 * entities. Each loader binds every map key into one IN clause and adds each returned row to the
 * list stored under its category id. Categories with no rows keep their lists as they were. The
 * caller owns the open connection, and each call prepares and closes its own statement.
 */
package app.scheduling

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import templateadapters.ChunkCache
import app.json.JsonConfig
import templateentities.CategoryTemplateRef
import app.templates5.TemplateEntity

internal class CategoryTemplatesReader(
    private val database: RoomDatabase,
) {
    private val templatesByCategory = ChunkCache(3)

    private val categoryRefs = ChunkCache(4)

    /**
     * Rows are only added to lists already in the map, and no new map entries are ever created.
     */
    fun loadCategoryRefs(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<CategoryTemplateRef>>,
    ) {
        if (map.isEmpty()) return
        // SQLite's default limit is 999 bound parameters. Larger maps go to Room's
        // recursiveFetchLongSparseArray, which splits the keys into smaller maps and passes each
        // one to ChunkedMapLoader with type 1, which calls back into this method.
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true, ChunkedMapLoader(this, connection, 1))
            return
        }
        val _stringBuilder = StringBuilder("SELECT `categoryId`,`templateId`,`position` FROM `category_templates_cross_ref` WHERE `categoryId` IN (")
        val _inputSize = map.size()
        // For keys 5 and 9 this appends ?,? to give IN (?,?). The loop below then binds 5 to index
        // 1 and 9 to index 2, because SQLite argument indexes start at 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
        var _argIndex: Int = 1
        for (_item: Int in 0 until map.size()) {
            val _item_1: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _columnIndexOfCategoryId: Int = getColumnIndex(_stmt, "categoryId")
            // The looked-up index is used only to read the grouping key. If the column is missing
            // (-1), no row is read and every list is left unchanged.
            if (_columnIndexOfCategoryId != -1) {
                while (_stmt.step()) {
                    val _key: Long = _stmt.getLong(_columnIndexOfCategoryId)
                    val _tmpRelation: MutableList<CategoryTemplateRef>? = map.get(_key)
                    // A row whose category has no list in the map is skipped.
                    if (_tmpRelation != null) {
                        _tmpRelation.add(CategoryTemplateRef(
                            categoryId = _stmt.getLong(0).toInt(),
                            templateId = _stmt.getLong(1),
                            position = _stmt.getLong(2).toInt(),
                        ))
                    }
                }
            }
        } finally {
            // Runs even when step or a getter throws, and the exception still reaches the caller.
            _stmt.close()
        }
    }

    /**
     * Follows the same contract as loadCategoryRefs, but each row is a full template joined
     * through the junction table. A template linked to several requested categories is built once
     * per link and added to each of those lists as a separate object.
     */
    fun loadTemplatesByCategory(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<TemplateEntity>>,
    ) {
        if (map.isEmpty()) return
        if (map.size() > 999) {
            // Type 0 makes ChunkedMapLoader route each batch back to this method.
            recursiveFetchLongSparseArray(map, true, ChunkedMapLoader(this, connection, 0))
            return
        }
        // Columns 0 to 24 are the template fields, in the order they are read below, and the
        // junction's categoryId comes last at 25. Any change to this list must shift those
        // indexes.
        val _stringBuilder = StringBuilder("SELECT `templateEntity`.`templateId` AS `templateId`,`templateEntity`.`template` AS `template`,`templateEntity`.`description` AS `description`,`templateEntity`.`durations` AS `durations`,`templateEntity`.`favorite` AS `favorite`,`templateEntity`.`numberOfScreens` AS `numberOfScreens`,`templateEntity`.`type` AS `type`,`templateEntity`.`rendCount` AS `rendCount`,`templateEntity`.`title` AS `title`,`templateEntity`.`videoUrl` AS `videoUrl`,`templateEntity`.`order` AS `order`,`templateEntity`.`maxQuality` AS `maxQuality`,`templateEntity`.`previewUrl` AS `previewUrl`,`templateEntity`.`isPremium` AS `isPremium`,`templateEntity`.`hasPremiumScreens` AS `hasPremiumScreens`,`templateEntity`.`aspectRatio` AS `aspectRatio`,`templateEntity`.`thumbnailLook` AS `thumbnailLook`,`templateEntity`.`thumbFavorite` AS `thumbFavorite`,`templateEntity`.`thumbnailWidescreen` AS `thumbnailWidescreen`,`templateEntity`.`maxDurationMinutes` AS `maxDurationMinutes`,`templateEntity`.`originalThumbnail` AS `originalThumbnail`,`templateEntity`.`previewVideoLowQuality` AS `previewVideoLowQuality`,`templateEntity`.`previewVideo` AS `previewVideo`,`templateEntity`.`duration` AS `duration`,`templateEntity`.`cfUid` AS `cfUid`,_junction.`categoryId` FROM `category_templates_cross_ref` AS _junction INNER JOIN `templateEntity` ON (_junction.`templateId` = `templateEntity`.`templateId`) WHERE _junction.`categoryId` IN (")
        val _inputSize = map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = connection.prepare(_stringBuilder.toString())
        var _argIndex: Int = 1
        for (_item: Int in 0 until map.size()) {
            val _item_1: Long = map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            // Column of the junction's categoryId, appended after the template columns.
            val _rowKey: Int = 25
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_rowKey)
                val _tmpRelation: MutableList<TemplateEntity>? = map.get(_key)
                if (_tmpRelation != null) {
                    val _tmpItem: TemplateEntity
                    // Columns checked with isNull map to nullable fields. templateId, order,
                    // maxQuality, isPremium, hasPremiumScreens and aspectRatio are read without a
                    // check. Integer flags become true for any nonzero value.
                    _tmpItem = TemplateEntity(
                        templateId = _stmt.getLong(0),
                        template = if (_stmt.isNull(1)) null else _stmt.getLong(1),
                        description = if (_stmt.isNull(2)) null else _stmt.getText(2),
                        durations = if (_stmt.isNull(3)) null else _stmt.getText(3).let { text ->
                            val json = JsonConfig.json
                            // The nullable wrapper lets the stored JSON text null decode to a null
                            // list. Invalid JSON here or in the thumbnail columns throws out of
                            // the loop, and finally then closes the statement.
                            val deserializer = ListSerializer(TemplateEntityDuration.serializer())
                            json.decodeFromString(
                                deserializer = deserializer.nullable,
                                string = text
                            )
                        },
                        favorite = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt() != 0,
                        numberOfScreens = if (_stmt.isNull(5)) null else _stmt.getLong(5).toInt(),
                        type = if (_stmt.isNull(6)) null else _stmt.getText(6),
                        rendCount = if (_stmt.isNull(7)) null else _stmt.getLong(7).toInt(),
                        title = if (_stmt.isNull(8)) null else _stmt.getText(8),
                        videoUrl = if (_stmt.isNull(9)) null else _stmt.getText(9),
                        order = _stmt.getLong(10).toInt(),
                        maxQuality = _stmt.getLong(11).toInt(),
                        previewUrl = if (_stmt.isNull(12)) null else _stmt.getText(12),
                        isPremium = _stmt.getLong(13).toInt() != 0,
                        hasPremiumScreens = _stmt.getLong(14).toInt() != 0,
                        aspectRatio = _stmt.getText(15),
                        thumbnailLook = if (_stmt.isNull(16)) null else _stmt.getText(16),
                        thumbFavorite = if (_stmt.isNull(17)) null else _stmt.getText(17),
                        thumbnailWidescreen = if (_stmt.isNull(18)) null else _stmt.getText(
                            18
                        ).let { text ->
                            JsonConfig.json.decodeFromString(
                                deserializer = TemplateEntityThumbnail.serializer(),
                                string = text
                            )
                        },
                        maxDurationMinutes = if (_stmt.isNull(19)) null else _stmt.getLong(19),
                        originalThumbnail = if (_stmt.isNull(20)) null else _stmt.getText(20).let { text ->
                            JsonConfig.json.decodeFromString(
                                deserializer = TemplateEntityThumbnail.serializer(),
                                string = text
                            )
                        },
                        previewVideoLowQuality = if (_stmt.isNull(21)) null else _stmt.getText(21),
                        previewVideo = if (_stmt.isNull(22)) null else _stmt.getText(22),
                        duration = if (_stmt.isNull(23)) null else _stmt.getLong(23),
                        cfUid = if (_stmt.isNull(24)) null else _stmt.getText(24)
                    )
                    // Rows are added in whatever order SQLite returns them, since the query has no
                    // ORDER BY.
                    _tmpRelation.add(_tmpItem)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
