/*
 * One user's rating of one template, with createdAt and updatedAt kept as strings.
 */
package app.model

data class UserRatingModel(
    val createdAt: String,
    val id: Int,
    val rating: Int,
    val templateId: Int,
    val updatedAt: String,
    val userId: Int
)
