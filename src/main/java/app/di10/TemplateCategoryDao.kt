/*
 * Reads and writes template categories, templates and the cross-ref table that places templates in
 * categories, through Room. queryTemplatesByCategories selects the categories and seeds one empty
 * list per category id in two LongSparseArrays. It then fills them with loadTemplatesByCategory
 * and loadCategoryRefs and uses the refs' positions to order each category's templates. The
 * loaders only append to lists already in the map, and above 999 keys they pass the map to
 * recursiveFetchLongSparseArray, which calls back through RelationMapLoadAction with smaller maps.
 * Each insert method writes one table through its QueryHelper inside a write transaction.
 */
package app.di10

import androidx.collection.LongSparseArray
import json.JsonFormat
import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail
import androidx.room.RoomDatabase as MediaState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import app.media3.QueryHelper
import androidx.sqlite.SQLiteConnection as SqlStatement
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import app.templates.model.Record
import app.templates.model.TemplateEntity
import app.templates.model.TemplateCategoryEntity
import app.templates.model.TemplateId
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import app.templates.model.TemplateCategoryId
import kotlinx.coroutines.flow.Flow

class TemplateCategoryDao(@JvmField val database: MediaState) {

    /**
     * Writes the Record rows for insertCategoryTemplatesRefs.
     */
    @JvmField
    val refsQueryHelper = QueryHelper(10)

    /**
     * Writes the TemplateEntity rows for insertTemplates.
     */
    @JvmField
    val templatesQueryHelper = QueryHelper(11)

    /**
     * Writes the TemplateCategoryEntity rows for insertTemplateCategory.
     */
    @JvmField
    val categoriesQueryHelper = QueryHelper(12)

    /**
     * The stored categories with these ids, in their stored order, each with its templates in their
     * position in it; a new value each time the sync changes the tables.
     */
    fun queryTemplatesByCategories(ids: List<Int>): Flow<List<Pair<TemplateCategoryEntity, List<TemplateEntity>>>> =
        createFlow(database, true, arrayOf("category_templates_cross_ref", "templateEntity", "templateCategory")) { connection ->
            val sql = StringBuilder("SELECT `categoryId`,`categoryName`,`order` FROM `templateCategory` WHERE `categoryId` IN (")
            // One placeholder per id; the loop below binds them in list order starting at index 1.
            appendPlaceholders(sql, ids.size)
            sql.append(") ORDER BY `order` ASC")
            val categories = ArrayList<TemplateCategoryEntity>()
            val stmt = connection.prepare(sql.toString())
            try {
                ids.forEachIndexed { index, id -> stmt.bindLong(index + 1, id.toLong()) }
                while (stmt.step()) {
                    // Columns are read by position, matching the select list: id, name, order.
                    categories.add(TemplateCategoryEntity(TemplateCategoryId(stmt.getLong(0).toInt()), stmt.getText(1), stmt.getLong(2).toInt()))
                }
            } finally {
                stmt.close()
            }
            val templates = LongSparseArray<MutableList<TemplateEntity>?>()
            val refs = LongSparseArray<MutableList<Record>?>()
            // Seeding each key with an empty list is what makes the loaders collect rows for it,
            // since they skip rows whose key has no list. It also gives a category without
            // templates an empty list rather than none.
            for (category in categories) {
                templates.put(category.categoryId.value.toLong(), ArrayList())
                refs.put(category.categoryId.value.toLong(), ArrayList())
            }
            // Both loaders run on the same connection inside the flow's transaction, so templates
            // and positions come from one consistent read.
            loadTemplatesByCategory(connection, templates)
            loadCategoryRefs(connection, refs)
            categories.map { category ->
                val key = category.categoryId.value.toLong()
                // If a template appears in a category twice, associate keeps the last position
                // read. For example, refs (template 5, position 2) and (template 9, position 0)
                // order the list as 9 then 5. Every template here came from a junction row of this
                // category, so its id has a position.
                val positions = refs.get(key).orEmpty().associate { it.templateId to it.position }
                category to templates.get(key).orEmpty().sortedBy { positions[it.id.value] }
            }
        }

    /** Stores the synced categories; a category already stored is replaced. */
    suspend fun insertTemplateCategory(categories: List<TemplateCategoryEntity>) {
        // Room's performSuspending with read-only false and in-transaction true, so each batch is
        // written as one transaction.
        performSuspending(database, false, true) { connection -> categoriesQueryHelper.insert(connection, categories) }
    }

    /** Stores the synced templates; a template already stored is replaced. */
    suspend fun insertTemplates(templates: List<TemplateEntity>) {
        performSuspending(database, false, true) { connection -> templatesQueryHelper.insert(connection, templates) }
    }

    /** Stores which templates each category holds, at which position. */
    suspend fun insertCategoryTemplatesRefs(refs: List<Record>) {
        performSuspending(database, false, true) { connection -> refsQueryHelper.insert(connection, refs) }
    }

    /**
     * Appends to each key's list the cross-ref rows of that category as Record(categoryId,
     * templateId, position); an empty map returns at once without touching the database.
     */
    fun loadCategoryRefs(connection: SqlStatement, map: LongSparseArray<MutableList<Record>?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true, RelationMapLoadAction(this, connection, 1))
            return
        }
        val sb = StringBuilder("SELECT `categoryId`,`templateId`,`position` FROM `category_templates_cross_ref` WHERE `categoryId` IN (")
        val inputSize = map.size()
        appendPlaceholders(sb, inputSize)
        sb.append(")")
        val sql = sb.toString()
        val stmt = connection.prepare(sql)
        // Arguments are bound in the map's key order, one per placeholder.
        var argIndex = 1
        for (i in 0 until map.size()) {
            stmt.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        try {
            val categoryIdIndex = getColumnIndex(stmt, "categoryId")
            // Without a categoryId column no rows are read; the finally block still closes the
            // statement.
            if (categoryIdIndex == -1) {
                return
            }
            while (stmt.step()) {
                val list = map.get(stmt.getLong(categoryIdIndex))
                if (list != null) {
                    // Fields are read by position in select order: categoryId, templateId,
                    // position.
                    list.add(Record(stmt.getLong(0).toInt(), stmt.getLong(1), stmt.getLong(2).toInt()))
                }
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * For each category key in the map, loads the full template rows joined through the cross-ref
     * table and appends them to that key's list; a template in several requested categories is
     * read once per category. An empty map returns at once.
     */
    fun loadTemplatesByCategory(connection: SqlStatement, map: LongSparseArray<MutableList<TemplateEntity>?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks.
        if (map.size() > 999) {
            // Same chunking as loadCategoryRefs; kind 0 routes each chunk back here.
            recursiveFetchLongSparseArray(map, true, RelationMapLoadAction(this, connection, 0))
            return
        }
        val newStringBuilder = StringBuilder(
                "SELECT `templateEntity`.`templateId` AS `templateId`,`templateEntity`.`template` AS `template`,`templateEntity`.`description` AS `description`,`templateEntity`.`durations` AS `durations`,`templateEntity`.`favorite` AS `favorite`,`templateEntity`.`numberOfScreens` AS `numberOfScreens`,`templateEntity`.`type` AS `type`,`templateEntity`.`rendCount` AS `rendCount`,`templateEntity`.`title` AS `title`,`templateEntity`.`videoUrl` AS `videoUrl`,`templateEntity`.`order` AS `order`,`templateEntity`.`maxQuality` AS `maxQuality`,`templateEntity`.`previewUrl` AS `previewUrl`,`templateEntity`.`isPremium` AS `isPremium`,`templateEntity`.`hasPremiumScreens` AS `hasPremiumScreens`,`templateEntity`.`aspectRatio` AS `aspectRatio`,`templateEntity`.`thumbnailLook` AS `thumbnailLook`,`templateEntity`.`thumbFavorite` AS `thumbFavorite`,`templateEntity`.`thumbnailWidescreen` AS `thumbnailWidescreen`,`templateEntity`.`maxDurationMinutes` AS `maxDurationMinutes`,`templateEntity`.`originalThumbnail` AS `originalThumbnail`,`templateEntity`.`previewVideoLowQuality` AS `previewVideoLowQuality`,`templateEntity`.`previewVideo` AS `previewVideo`,`templateEntity`.`duration` AS `duration`,`templateEntity`.`cfUid` AS `cfUid`,_junction.`categoryId` FROM `category_templates_cross_ref` AS _junction INNER JOIN `templateEntity` ON (_junction.`templateId` = `templateEntity`.`templateId`) WHERE _junction.`categoryId` IN (")
        val inputSize = map.size()

        appendPlaceholders(newStringBuilder, inputSize)
        newStringBuilder.append(")")
        val stmt = connection.prepare(newStringBuilder.toString())

        var argIndex = 1
        for (i in 0 until map.size()) {
            stmt.bindLong(argIndex, map.keyAt(i))
            argIndex++
        }
        try {
            while (stmt.step()) {
                // Column 25 is the trailing _junction.categoryId, used to find the list the row
                // belongs to.
                val list = map.get(stmt.getLong(25))
                if (list != null) {
                    val templateId = stmt.getLong(0)
                    // Nullable columns are checked with isNull before reading; order, maxQuality,
                    // isPremium, hasPremiumScreens and aspectRatio are read without a check.
                    val template: Long? = if (stmt.isNull(1)) null else stmt.getLong(1)
                    val description: String? = if (stmt.isNull(2)) null else stmt.getText(2)
                    val durationsJson: String? = if (stmt.isNull(3)) {
                        null
                    } else {
                        stmt.getText(3)
                    }
                    // Durations are stored as JSON text; the nullable list serializer also maps a
                    // JSON null to null, and a malformed value throws out of the loop, with the
                    // statement still closed by finally.
                    val durations: List<TemplateEntityDuration>? =
                            if (durationsJson == null)
                                null
                            else
                                JsonFormat.json.decodeFromString(
                                        ListSerializer(TemplateEntityDuration.serializer()).nullable,
                                        durationsJson)
                    val favoriteValue: Int? = if (stmt.isNull(4)) null else stmt.getLong(4).toInt()
                    // SQLite stores booleans as integers: 0 becomes false, any other value true,
                    // and NULL stays null.
                    val favorite: Boolean? = if (favoriteValue != null) favoriteValue != 0 else null
                    val numberOfScreens: Int? = if (stmt.isNull(5)) null else stmt.getLong(5).toInt()
                    val type: String? = if (stmt.isNull(6)) null else stmt.getText(6)
                    val rendCount: Int? = if (stmt.isNull(7)) null else stmt.getLong(7).toInt()
                    val title: String? = if (stmt.isNull(8)) null else stmt.getText(8)
                    val videoUrl: String? = if (stmt.isNull(9)) null else stmt.getText(9)
                    val order = stmt.getLong(10).toInt()
                    val maxQuality = stmt.getLong(11).toInt()
                    val previewUrl: String? = if (stmt.isNull(12)) null else stmt.getText(12)
                    val isPremium = stmt.getLong(13).toInt() != 0
                    val hasPremiumScreens = stmt.getLong(14).toInt() != 0
                    val aspectRatio = stmt.getText(15)
                    val thumbnailLook: String? = if (stmt.isNull(16)) {
                        null
                    } else {
                        stmt.getText(16)
                    }
                    val thumbFavorite: String? = if (stmt.isNull(17)) null else stmt.getText(17)
                    // Both thumbnail columns hold JSON decoded into TemplateEntityThumbnail.
                    val thumbnailWidescreen: TemplateEntityThumbnail? =
                            if (stmt.isNull(18))
                                null
                            else
                                JsonFormat.json.decodeFromString(
                                        TemplateEntityThumbnail.serializer(), stmt.getText(18))
                    val maxDurationMinutes: Long? = if (stmt.isNull(19)) null else stmt.getLong(19)
                    val originalThumbnail: TemplateEntityThumbnail? =
                            if (stmt.isNull(20)) null else JsonFormat.json.decodeFromString(
                                    TemplateEntityThumbnail.serializer(),
                                    stmt.getText(20))
                    val previewVideoLowQuality: String? = if (stmt.isNull(21)) null else stmt.getText(21)
                    val previewVideo: String? = if (stmt.isNull(22)) null else stmt.getText(22)
                    val duration: Long? =
                            if (stmt.isNull(23)) null else stmt.getLong(23)
                    val cfUid: String? = if (stmt.isNull(24))
                        null else stmt.getText(24)

                    // Constructor arguments follow the column order 0 to 24.
                    list.add(
                            TemplateEntity(
                                    TemplateId(templateId),
                                    template,
                                    description,
                                    durations,
                                    favorite,
                                    numberOfScreens,
                                    type,
                                    rendCount,
                                    title,
                                    videoUrl,
                                    order,
                                    maxQuality,
                                    previewUrl,
                                    isPremium,
                                    hasPremiumScreens,
                                    aspectRatio,
                                    thumbnailLook,
                                    thumbFavorite,
                                    thumbnailWidescreen,
                                    maxDurationMinutes,
                                    originalThumbnail,
                                    previewVideoLowQuality,
                                    previewVideo,
                                    duration,
                                    cfUid))
                }
            }
        } finally {
            stmt.close()
        }
    }
}
