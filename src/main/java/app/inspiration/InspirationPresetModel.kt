/*
 * Inspiration preset record: id and meta are required, every other field is nullable, so consumers
 * must handle missing values.
 */
package app.inspiration

data class InspirationPresetModel(
    val id: Long,
    val title: String?,
    val sourceEntityId: Long?,
    val sourceEntityTypeId: Long?,
    val isPublished: Boolean?,
    val thumbnail: String?,
    val description: String?,
    val meta: InspirationPresetMetaModel,
    val createdAt: String?,
    val updatedAt: String?
)
