package templates

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.model.ListAvailable
import app.model.ListEmptyState
import app.model.ListState
import app.model.LoadingState
import app.model.TemplateModel
import app.di10.TemplateCategoryDao
import app.network.templates.TemplateApi
import java.io.IOException
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mappers.ItemSelector
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import repositories.templateEntity
import scope.ScopeHandle

/**
 * A category's list ("see all", TemplatesCategoryListScreenRoute): its name and the category's templates from the
 * backend's template search (v1/templates/search by category, 20 a page, a page more each time the
 * list reaches its end), as video/list/TemplatesViewModel asks for a category's templates: the
 * "newest" pseudo category (-10) asks for all templates, newest first. The details opened from the
 * list go over it: the scope named by the category's id holds it.
 */
class TemplatesCategoryListViewModel(
    private val templateApi: TemplateApi,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    templatesDao: TemplateCategoryDao,
) : ViewModel(), ScopeHandle {

    internal val route = savedStateHandle.toRoute<TemplatesCategoryListScreenRoute>()
    val scopeName: String = route.categoryId.toString()
    val state = MutableStateFlow<ListState>(LoadingState.INSTANCE)

    /** The category's name, as the background sync stored it (none for a category it does not hold). */
    val title = MutableStateFlow<String?>(null)
    private var loadJob: Job? = null

    init {
        GlobalContext.get().getOrCreateScope(scopeName, named(scopeName)).declare<ScopeHandle>(this, allowOverride = true)
        loadMore(0)
        route.categoryId?.let { id ->
            viewModelScope.launch { title.value = templatesDao.queryTemplatesByCategories(listOf(id)).first().firstOrNull()?.first?.categoryName }
        }
    }

    override fun flow(): Flow<ListState> = state

    /** The list reached its end with [shown] templates: the next page, unless one is loading. */
    fun loadMore(shown: Int) {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            val newest = route.categoryId == -10
            val response = try {
                templateApi.searchTemplates(
                    shown, if (newest) null else route.categoryId, if (newest) "newest" else null, null,
                    ScreenHelpers.languageCode(ScreenHelpers.appLocale(context)), null, null, null, null, null, null, null, null, null,
                )
            } catch (e: IOException) {
                null
            }
            val page = if (response?.isSuccessful == true) response.body()?.data?.templates.orEmpty() else emptyList()
            val items = (if (shown > 0) state.value.items.filterIsInstance<TemplateModel>() else emptyList()) + page.map { ItemSelector.createItem(templateEntity(it), null) }
            // A failed or empty first page shows the empty list; a full page may have more after it.
            state.value = if (items.isEmpty()) ListEmptyState.INSTANCE else ListAvailable(items, page.size == PAGE_SIZE, null)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
