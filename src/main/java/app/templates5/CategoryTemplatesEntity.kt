/*
 * Groups a category with its templates and cross-references, and gives the templates in the
 * category's sort mode: popularity through a comparator that receives this whole entity, otherwise
 * the templates' own descending order.
 */
package app.templates5

import app.actions.SortingComparator
import app.sorting.SortBy

data class CategoryTemplatesEntity(
    val categoryEntity: TemplateCategoryEntity,
    val _templates: List<TemplateEntity>,
    val crossRefs: List<TemplateEntryRef>,
) {
    // Sorted once, on first access.
    val visibleTemplates by lazy { sortTemplates() }

    fun sortTemplates(): List<TemplateEntity> {
        val sorting = SortBy.fromCategoryId(categoryEntity.categoryId)

        return when (sorting) {
            SortBy.POPULAR -> _templates.sortedWith(SortingComparator.byPopularity(this))
            else -> _templates.sorted()
        }
    }
}
