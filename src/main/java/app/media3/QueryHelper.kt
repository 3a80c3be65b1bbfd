package app.media3

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.templates.model.FavoriteTemplateEntity
import app.templates.model.Record
import app.templates.model.TemplateCategoryEntity
import app.templates.model.TemplateEntity
import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail
import json.JsonFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The insert adapters of LanrovoDatabase's DAOs, by kind: 9 a favorite template id (the insert
 * half of the favorites upsert, so a duplicate fails and the upsert updates instead), 10 a
 * category-template cross reference, 11 a template, 12 a template category. A synced row
 * replaces the stored one. The owner is the DAO that holds the adapter.
 */
class QueryHelper(
    private val kind: Int,
    @JvmField val owner: Any?,
) : EntityInsertAdapter<Any>() {

    constructor(kind: Int) : this(kind, null)

    override fun createQuery(): String = when (kind) {
        9 -> "INSERT INTO `FavoriteTemplateEntity` (`templateId`) VALUES (?)"
        10 -> "INSERT OR REPLACE INTO `category_templates_cross_ref` (`categoryId`,`templateId`,`position`) VALUES (?,?,?)"
        11 -> "INSERT OR REPLACE INTO `templateEntity` (`templateId`,`template`,`description`,`durations`,`favorite`,`numberOfScreens`,`type`,`rendCount`,`title`,`videoUrl`,`order`,`maxQuality`,`previewUrl`,`isPremium`,`hasPremiumScreens`,`aspectRatio`,`thumbnailLook`,`thumbFavorite`,`thumbnailWidescreen`,`maxDurationMinutes`,`originalThumbnail`,`previewVideoLowQuality`,`previewVideo`,`duration`,`cfUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `templateCategory` (`categoryId`,`categoryName`,`order`) VALUES (?,?,?)"
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            9 -> statement.bindLong(1, (entity as FavoriteTemplateEntity).templateId)
            10 -> {
                val record = entity as Record
                statement.bindLong(1, record.categoryId.toLong())
                statement.bindLong(2, record.templateId)
                statement.bindLong(3, record.position.toLong())
            }
            11 -> {
                val template = entity as TemplateEntity
                statement.bindLong(1, template.id.value)
                statement.bindLongOrNull(2, template.template)
                statement.bindTextOrNull(3, template.description)
                // Durations and thumbnails are stored as JSON, as the DAO's reader decodes them.
                statement.bindTextOrNull(4, template.durations?.let {
                    JsonFormat.json.encodeToString(ListSerializer(TemplateEntityDuration.serializer()).nullable, it as List<TemplateEntityDuration>)
                })
                statement.bindLongOrNull(5, template.favorite?.let { if (it) 1L else 0L })
                statement.bindLongOrNull(6, template.numberOfScreens?.toLong())
                statement.bindTextOrNull(7, template.type)
                statement.bindLongOrNull(8, template.rendCount?.toLong())
                statement.bindTextOrNull(9, template.title)
                statement.bindTextOrNull(10, template.videoUrl)
                statement.bindLong(11, template.order.toLong())
                statement.bindLong(12, template.maxQuality.toLong())
                statement.bindTextOrNull(13, template.previewUrl)
                statement.bindLong(14, if (template.isPremium) 1L else 0L)
                statement.bindLong(15, if (template.hasPremiumScreens) 1L else 0L)
                statement.bindText(16, template.aspectRatio)
                statement.bindTextOrNull(17, template.thumbnailLook)
                statement.bindTextOrNull(18, template.thumbFavorite)
                statement.bindTextOrNull(19, template.thumbnailWidescreen?.let { JsonFormat.json.encodeToString(TemplateEntityThumbnail.serializer(), it) })
                statement.bindLongOrNull(20, template.maxDurationMinutes)
                statement.bindTextOrNull(21, template.originalThumbnail?.let { JsonFormat.json.encodeToString(TemplateEntityThumbnail.serializer(), it) })
                statement.bindTextOrNull(22, template.previewVideoLowQuality)
                statement.bindTextOrNull(23, template.previewVideo)
                statement.bindLongOrNull(24, template.duration)
                statement.bindTextOrNull(25, template.cfUid)
            }
            else -> {
                val category = entity as TemplateCategoryEntity
                statement.bindLong(1, category.categoryId.value.toLong())
                statement.bindText(2, category.categoryName)
                statement.bindLong(3, category.order.toLong())
            }
        }
    }

    private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }
}
