/*
 * Pairs a category with its templates and computes, once and lazily, the list to show. The list is
 * sorted with TemplateFilter when the category's id resolves in ResourceIds to an entry of ordinal
 * 0. Otherwise it is an unchanged copy.
 */
package app.templates.model

import app.resource.ResourceIds
import app.semantics.TemplateFilter

data class CategoryTemplatesEntity(
    val categoryEntity: TemplateCategoryEntity,
    val _templates: List<TemplateEntity>,
    val crossRefs: List<Any?>
) {

    val visibleTemplates by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { computeVisibleTemplates() }

    fun computeVisibleTemplates(): List<TemplateEntity> {
        val owner = ResourceIds.byId[categoryEntity.categoryId.value]
        val provider = owner ?: return _templates.toList()

        return when (provider.ordinal) {
            0 -> _templates.sortedWith(TemplateFilter(4, this))
            else -> _templates.toList()
        }
    }
}
