package ai.reference.tasks

import app.model.AspectRatio
import app.model.CategoryTemplatesModel
import app.model.TemplateModel
import app.templates.CategoriesLoaded
import app.templates.CategoryTemplatesViewModel

/**
 * The templates page's categories, each shown in one aspect ratio: a category with twenty or more
 * portrait templates shows those; any other shows its first twenty templates in the ratio of its
 * first group of twenty or more (portrait, then wide screen), square when it has none. The newest
 * templates (-10) keep their portrait ones. Hands them to the templates tab's view model
 * (ReferenceTaskLambda kind 12 runs it).
 */
class CategoryAspectRatios(
    private val categories: List<CategoryTemplatesModel>,
    private val viewModel: CategoryTemplatesViewModel,
) {
    operator fun invoke() {
        // Example: a category other than -10 with 25 wide-screen and 5 portrait templates
        // keeps only the wide-screen group, so aspectRatio is WIDE_SCREEN. Its portrait
        // list is empty, so every template is copied as WIDE_SCREEN and passed to B0 with
        // 20.
        val updated = categories.map { category ->
            val categoryId = category.categoryId.value
            var templateGroups: Map<AspectRatio, List<TemplateModel>> =
                category.templates.groupBy { it.aspectRatio }
            // Category -10 keeps every group, other categories only groups of at least 20 templates
            if (categoryId != -10) {
                templateGroups = templateGroups.filterValues { it.size >= 20 }
            }
            // SQUARE is the fallback when neither PORTRAIT nor WIDE_SCREEN remains after
            // filtering, even if no square group exists.
            val aspectRatio = if (templateGroups.keys.contains(AspectRatio.PORTRAIT)) {
                AspectRatio.PORTRAIT
            } else if (templateGroups.keys.contains(AspectRatio.WIDE_SCREEN)) {
                AspectRatio.WIDE_SCREEN
            } else {
                AspectRatio.SQUARE
            }
            var bestTemplates = templateGroups[AspectRatio.PORTRAIT] ?: emptyList()
            // Category -10 never reaches this replacement, so its result is only the
            // portrait group, which can be empty.
            if (bestTemplates.size < 20 && categoryId != -10) {
                bestTemplates = (category.templates.map { it.copy(aspectRatio = aspectRatio) }).take(20) as List<TemplateModel>
            }
            category.copy(templates = bestTemplates, aspectRatio = aspectRatio)
        }
        viewModel.sendEvent(CategoriesLoaded(updated))
    }
}
