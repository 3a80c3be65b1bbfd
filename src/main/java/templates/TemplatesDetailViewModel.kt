/*
 * Drives the template detail screen: the reducer takes the list state and initial id from
 * UpdateCategoriesTemplates, takes the tutorial flag from ItemCard, and ignores every other event.
 * On creation it reads the route, resolves a ScopeHandle from a Koin scope named by the route, and
 * emits the stored tutorial flag. It then turns each list state from that handle's flow into an
 * event paired with the route's template id. Favorite actions call TemplateApi in viewModelScope
 * without touching state.
 */
package templates

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import prefs.AppPreferences
import category.params.LessonSource
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.model.TemplateModel
import app.network.templates.TemplateApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import scope.ScopeHandle

class TemplatesDetailViewModel(
    private val repository: LessonSource,
    savedStateHandle: SavedStateHandle,
) : BaseMviViewModel<TemplatesDetailState, TemplatesDetailEvent, NoAction>(
    TemplatesDetailState.INITIAL_STATE,
    // Folds each incoming event into the next state.
    TemplatesDetailReducer { state: TemplatesDetailState, event: TemplatesDetailEvent ->
        when (event) {
            is UpdateCategoriesTemplates -> state.copy(
                templatesListState = event.templatesListState,
                initialTemplateId = event.initialTemplateId
            )
            is ItemCard -> state.copy(showSwipeTutorial = event.showSwipeTutorial)
            else -> state
        }
    }
) {
    // Declared before parentScope because property initializers run in order and the scope name
    // comes from the route.
    private val route = savedStateHandle.toRoute<TemplatesDetailScreenRoute>()
    // An existing scope with this id is reused, else one is created, so screens given the same
    // name share one ScopeHandle.
    private val parentScope=GlobalContext.get().getOrCreateScope(route.parentScopeName,
        named(route.parentScopeName)
    ).get<ScopeHandle>()
    init {
        // Defaults to true when the key was never written, so a first visit shows the tutorial.
        sendEvent(
            ItemCard(
                showSwipeTutorial = AppPreferences.preferences.getBoolean("is_show_swipe_tutorial", true)
            )
        )
        // Collection ends with viewModelScope; every emission replaces the list state, while the
        // template id stays the route's fixed value.
        parentScope.flow().onEach { templatesListState ->
           sendEvent(UpdateCategoriesTemplates(templatesListState, route.templateId
           ))

        }.launchIn(viewModelScope)
    }

    /** A swipe to another template: the tutorial is not shown again. */
    fun setSwipeTutorialShown() {
        // apply() writes asynchronously; the event below hides the tutorial at once without
        // waiting for it.
        AppPreferences.preferences.edit().putBoolean("is_show_swipe_tutorial", false).apply()
        sendEvent(ItemCard(showSwipeTutorial = false))
    }

    /** A template marked a favorite at the backend (v1/favorites/video-templates/{id}), unless it is one. */
    fun onFavorite(template: TemplateModel) {
        // A null flag counts as not favorite, so repeated calls only ever add, never remove.
        if (template.favorite != true) toggleFavorite(template)
    }

    /** A template's favorite mark turned the other way at the backend. */
    fun toggleFavorite(template: TemplateModel) {
        viewModelScope.launch {
            val api = GlobalContext.get().get<TemplateApi>()
            // Failures are swallowed and the result dropped; nothing here changes the list state.
            runCatching {
                if (template.favorite == true) api.removeFavoriteTemplate(template.id.value) else api.addFavoriteTemplate(template.id.value)
            }
        }
    }
}
