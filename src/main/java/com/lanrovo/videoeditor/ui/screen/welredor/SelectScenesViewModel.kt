package com.lanrovo.videoeditor.ui.screen.welredor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.EditorApi
import app.editor.project.ProjectEditorViewModel
import app.editor4.AddScreenAction
import app.network2.SessionManager
import app.flow3.SubscriptionRepository
import kotlinx.coroutines.flow.first
import com.lanrovo.lanrovo.editor.screen.welredor.PluggableMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import events.Event
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import se.EditorParams

/** Where the scenes to add go next (WelredorActivity's screens). */
sealed class WelredorEvent {
    /** The scenes of a category. */
    class OpenCategory(val categoryId: Int) : WelredorEvent()
    /** The search over the template's scenes. */
    object OpenSearch : WelredorEvent()
    /** Back a screen. */
    object Back : WelredorEvent()
    /** Done: the scenes were added, or the person closed the screens. */
    object Close : WelredorEvent()
    /** A scene's preview. */
    class Preview(val screen: Screen) : WelredorEvent()
    /** A premium scene picked by a user without a plan: the subscription dialog. */
    object Subscription : WelredorEvent()
}

/**
 * The view model of the screens that add scenes to a template project (WelredorActivity and its
 * categories, scenes and search): the template's scenes that can be added, by category
 * (v1/templates/{id}/pluggable-screens, names in the device's language), a search over them by title
 * or tag, of all, video or image scenes (v1/templates/{id}/pluggable-screens/search), the scenes picked,
 * and "add" puts them at the end of the project the editor holds (AddScreenAction).
 */
class SelectScenesViewModel(
    val mode: PluggableMode?,
    private val params: EditorParams,
    private val editorApi: EditorApi,
    private val projectManager: ProjectEditorViewModel,
    sessionManager: SessionManager,
    private val subscriptions: SubscriptionRepository,
) : ViewModel() {

    /** The signed-in user, whose plan the premium scenes ask for. */
    val mUser = sessionManager.userState.asLiveData()

    val scenesLiveView = MutableLiveData<List<SceneData>>()
    /** Whether the categories are still loading. */
    val eventLive = MutableLiveData(true)
    /** Whether a search is under way. */
    val loadingState = MutableLiveData(false)
    /** Where the screens go next (WelredorActivity follows it). */
    val navigationEvents = MutableLiveData<Event<WelredorEvent>>()

    private val selectedScreens = ArrayList<Screen>()
    val selectedLiveView = MutableLiveData<List<Screen>>()
    val selectedCountLiveView = MutableLiveData(0)

    val debouncedQuery = MutableStateFlow("")
    val rawQuery = MutableStateFlow("")
    private val type = MutableStateFlow("")
    private val results = MutableStateFlow<List<Screen>>(emptyList())

    /** The search's results for the query typed (once typing pauses) and the type chosen. */
    val filteredScreens: LiveData<List<Screen>> = results.asLiveData()

    init {
        viewModelScope.launch {
            val response = runCatching { editorApi.getPluggableScreens(params.templateId, Locale.getDefault().language) }.getOrNull()
            scenesLiveView.value = response?.takeIf { it.isSuccessful }?.body()?.data.orEmpty().sortedBy { it.order }
            eventLive.value = false
        }
        viewModelScope.launch {
            combine(rawQuery.debounce(300L), type) { query, kind -> query.trim() to kind }.collect { (query, kind) ->
                if (query.isEmpty()) {
                    results.value = emptyList()
                    return@collect
                }
                loadingState.value = true
                val found = runCatching { editorApi.searchPluggableScreens(params.templateId, Locale.getDefault().language, query) }.getOrNull()
                    ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
                results.value = found.map { it.screen }.filter { kind.isEmpty() || it.areas.any { area -> area.type == kind } }
                    .map { it.copy().also { copy -> copy.isSelected = selectedScreens.any { s -> s.id == it.id } } }
                loadingState.value = false
            }
        }
    }

    /** The scenes of [categoryId], each marked when picked. */
    fun screensForCategory(categories: List<SceneData>, categoryId: Int): List<Screen> =
        categories.firstOrNull { it.id == categoryId }?.screens.orEmpty()
            .map { it.copy().also { copy -> copy.isSelected = selectedScreens.any { s -> s.id == it.id } } }

    fun onCategoryClicked(category: SceneData) {
        navigationEvents.value = Event(WelredorEvent.OpenCategory(category.id))
    }

    fun onSearchClicked() {
        navigationEvents.value = Event(WelredorEvent.OpenSearch)
    }

    /** A scene tapped is picked, or no longer picked. */
    fun onScreenClicked(screen: Screen) {
        if (selectedScreens.removeAll { it.id == screen.id }.not()) selectedScreens.add(screen)
        selectedLiveView.value = selectedScreens.toList()
        selectedCountLiveView.value = selectedScreens.size
        // The categories count their picked scenes.
        scenesLiveView.value = scenesLiveView.value?.map { category ->
            category.copy(selectedItemsCount = category.screens.count { s -> selectedScreens.any { it.id == s.id } })
        }
    }

    fun onScreenPreviewClicked(screen: Screen) {
        navigationEvents.value = Event(WelredorEvent.Preview(screen))
    }

    fun onTypeSelected(kind: String) {
        type.value = kind
    }

    fun onBackClicked() {
        navigationEvents.value = Event(WelredorEvent.Back)
    }

    fun onCloseClicked() {
        navigationEvents.value = Event(WelredorEvent.Close)
    }

    /**
     * "Add": the scenes picked go at the end of the project, and the screens close; a premium scene,
     * for a user without a plan in force, asks for a subscription instead.
     */
    fun onDoneButtonPressed() {
        if (selectedScreens.isEmpty()) return
        viewModelScope.launch {
            if (selectedScreens.any { it.isPremium } && subscriptions.planFlow.first().isEmpty()) {
                navigationEvents.value = Event(WelredorEvent.Subscription)
                return@launch
            }
            projectManager.onAction(AddScreenAction(selectedScreens.toList(), null))
            navigationEvents.value = Event(WelredorEvent.Close)
        }
    }

    /** The picked count's bar: the same as "add". */
    fun onContainerPressed() = onDoneButtonPressed()
}
