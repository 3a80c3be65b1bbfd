package app.templates.model

/**
 * A row of category_templates_cross_ref: a template in a category, at its position in that
 * category's list.
 */
data class Record(
    val categoryId: Int,
    val templateId: Long,
    val position: Int,
)
