package app.templates.model

/** The backend id of a template, as the templateEntity table keys it. */
@JvmInline
value class TemplateId(val value: Long)
