/*
 * Provides two mapping helpers for template screens. One turns category records into
 * TemplateCategoryItem rows, each template carrying a selection flag, all in portrait ratio. The
 * other builds MoreScreenOptions from the current user and passes them to the more-screen state's
 * update.
 */
package app.templates2

import app.projects3.UserIdHolder
import app.templates.mapper.toTemplateItem
import app.templates.model.CategoryTemplates
import app.templates.model.RecordKey
import app.templates.ui.AspectRatio
import app.templates.ui.TemplateCategoryItem
import app.templates.ui.TemplateId
import com.lanrovo.core.models.AuthUser
import more.screen.MoreScreenOptions
import more.screen.MoreScreenUiState

fun mapToCategoryItems(
    categories: List<CategoryTemplates>,
    templateIds: List<TemplateId>,
    focusSelectedTemplate: Boolean
): List<TemplateCategoryItem> {
    // When focusSelectedTemplate is false this stays null, so every item gets isSelected = null
    // rather than false. With ids [3, 7], template 7 gets true and template 5 gets false.
    val selectedRecordIds = if (focusSelectedTemplate) {
        templateIds.map { RecordKey(it.id) }
    } else {
        null
    }
    return categories.map { category ->
        val categoryEntity = category.component1()
        val id = categoryEntity.id
        val title = categoryEntity.categoryName
        val visibleTemplates = category.computeVisibleTemplates()
        val items = visibleTemplates.map { template ->
            val isSelected = selectedRecordIds?.contains(RecordKey(template.id))
            template.toTemplateItem(isSelected = isSelected)
        }
        TemplateCategoryItem(
            id = id,
            title = title,
            items = items,
            aspectRatio = AspectRatio.PORTRAIT
        )
    }
}

fun showMoreScreen(
    userIdHolder: UserIdHolder?,
    focusSelectedTemplate: Boolean,
    onShowMore: MoreScreenUiState
): Any? {
    val user = userIdHolder as? AuthUser
    // Unpublished templates are included only for an AuthUser whose userId is not -1. A null
    // holder or any other holder type counts as uninitialized.
    val isUserInitialized = user != null && user.userId != -1
    return onShowMore.update(
        MoreScreenOptions(
            focusExploredTemplate = focusSelectedTemplate,
            includesUnpublished = isUserInitialized
        )
    )
}
