package app.templates.model

/** The backend id of a template category, as the templateCategory table keys it. */
@JvmInline
value class TemplateCategoryId(val value: Int)
