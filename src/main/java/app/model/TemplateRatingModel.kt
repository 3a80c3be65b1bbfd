/*
 * Groups a template's favorite flag with its overall and user ratings, each nullable.
 */
package app.model

data class TemplateRatingModel(
    val favorite: Boolean?,
    val rating: RatingModel?,
    val userRating: UserRatingModel?
)
