package app.templates

import ai.reference.tasks.CategoryAspectRatios
import app.di10.TemplateCategoryDao
import app.model.AspectRatio
import app.model.CategoryModelId
import app.model.CategoryTemplatesModel
import app.model.ListAvailable
import app.model.ListState
import app.sync3.TemplateCategorySync
import app.templates.ui.OpenSeeAllAction
import app.templates.ui.OpenSeeAllClick
import app.templates.ui.TemplatesScreenState
import app.templates.ui.TemplatesUiEvent
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mappers.ItemSelector
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import scope.ScopeHandle

/**
 * The templates tab's view model: the template page's categories (the ids Remote Config gives, in
 * that order), each with its templates from the templates' database that the background sync
 * fills, again whenever the sync changes them; each category then shows one aspect ratio
 * (CategoryAspectRatios). A category's "see all" is the effect the screen opens its list with. A
 * template's details are opened over its category's list: the scope named by the category's id
 * holds that category's templates as this view model shows them.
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

    /** Before a template of [categoryId] opens: the scope its details are opened over holds the category's templates. */
    fun openCategoryScope(categoryId: CategoryModelId) {
        val name = categoryId.value.toString()
        val templates = object : ScopeHandle {
            override fun flow(): Flow<ListState> = state.map { state ->
                val category = state.categoriesTemplates.filterIsInstance<CategoryTemplatesModel>().firstOrNull { it.categoryId.value == categoryId.value }
                ListAvailable(category?.templates.orEmpty(), false, null)
            }
        }
        GlobalContext.get().getOrCreateScope(name, named(name)).declare<ScopeHandle>(templates, allowOverride = true)
    }
}
