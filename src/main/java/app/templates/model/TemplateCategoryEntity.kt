/*
 * Holds a template category's id, display name and ordering value.
 */
package app.templates.model

data class TemplateCategoryEntity(
    val categoryId: TemplateCategoryId,
    val categoryName: String,
    val order: Int
)
