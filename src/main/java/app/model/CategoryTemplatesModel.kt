package app.model

/**
 * One category's templates with a single aspect ratio for the group.
 */
data class CategoryTemplatesModel(
    val categoryId: CategoryModelId,
    val categoryName: String,
    val templates: List<TemplateModel>,
    val aspectRatio: AspectRatio,
)
