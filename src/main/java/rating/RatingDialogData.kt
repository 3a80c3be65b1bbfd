package rating

/** What the rating dialog shows: the template's [title] and its average [rating]. */
data class RatingDialogData(val title: String, val rating: Double)
