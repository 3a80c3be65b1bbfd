package app.templates.model

/** A row of FavoriteTemplateEntity: the id of a template the signed-in user marked as favorite. */
data class FavoriteTemplateEntity(
    val templateId: Long,
)
