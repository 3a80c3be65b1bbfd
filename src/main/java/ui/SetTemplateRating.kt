package ui

import app.model.RatingModel

/**
 * Action carrying the template rating loaded at start or after the user rates.
 */
data class SetTemplateRating(val rating: RatingModel) : TemplatesDetailScreenPageAction()
