/*
 * Immutable category record: typed id, optional name, order value and timestamp strings.
 */
package app.inspiration

data class InspirationCategoryModel(
    val id: InspirationCategoryId,
    val name: String?,
    val order: Long?,
    val createdAt: String?,
    val updatedAt: String?
)
