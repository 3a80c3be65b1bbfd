package ui

/** The rating dialog opens. */
object ShowRatingDialog : TemplatesDetailScreenPageEffect()
