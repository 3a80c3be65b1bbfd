/*
 * Per-category list state; a default instance starts empty, loading, and flagged haseMore.
 */
package app.inspiration

data class InspirationWithCategoryModel(
    val categoryId: InspirationCategoryId,
    val inspirations: List<InspirationPresetModel> = emptyList(),
    val haseMore: Boolean = true,
    val isLoading: Boolean = true
)
