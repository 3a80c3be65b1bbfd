package app.templates

import ai.reference.tasks.CategoryAspectRatios
import app.di10.TemplateCategoryDao
import app.model.AspectRatio
import app.model.CategoryModelId
import app.model.CategoryTemplatesModel
import app.sync3.TemplateCategorySync
import app.templates.ui.OpenSeeAllAction
import app.templates.ui.OpenSeeAllClick
import app.templates.ui.TemplatesScreenState
import app.templates.ui.TemplatesUiEvent
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mappers.ItemSelector

/**
 * The templates tab's view model: the template page's categories (the ids Remote Config gives, in
 * that order), each with its templates from the templates' database that the background sync
 * fills, again whenever the sync changes them; each category then shows one aspect ratio
 * (CategoryAspectRatios). A category's "see all" is the effect the screen opens its list with.
 */
class CategoryTemplatesViewModel internal constructor(
    private val configurationsManager: TemplateCategorySync,
    private val templatesDao: TemplateCategoryDao,
) : BaseMviViewModel<TemplatesScreenState, TemplatesUiEvent, OpenSeeAllAction>(
    TemplatesScreenState.EMPTY,
    TemplatesScreenReducer,
) {

    init {
        viewModelScope.launch {
            val ids = configurationsManager.getTemplateCategoryIds()
            templatesDao.queryTemplatesByCategories(ids).collect { rows ->
                val categories = rows.map { (category, templates) ->
                    // The ratio is chosen per category by CategoryAspectRatios.
                    CategoryTemplatesModel(
                        CategoryModelId(category.categoryId.value),
                        category.categoryName,
                        templates.map { ItemSelector.createItem(it, null) },
                        AspectRatio.WIDE_SCREEN,
                    )
                }
                CategoryAspectRatios(categories, this@CategoryTemplatesViewModel)()
            }
        }
    }

    fun openSeeAllClick(source: TemplateDetailScreenSource, categoryId: CategoryModelId): Job =
        sendEvent(OpenSeeAllClick(source, categoryId))
}
