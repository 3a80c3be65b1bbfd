/*
 * Rating record linking a user to a template, with timestamps kept as strings.
 */
package app.model

data class RateTemplateModel(
    val createdAt: String,
    val id: Int,
    val rating: Int,
    val templateId: Int,
    val updatedAt: String,
    val userId: Int
)
