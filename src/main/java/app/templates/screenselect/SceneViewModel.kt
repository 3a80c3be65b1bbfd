/*
 * Loads the scenes under the template id read from saved state and turns them into one UI state
 * stream. Init fetches the list once and emits it into a shared flow that replays it. The
 * combineTransform then mixes that list with the selected scene, query, screen and filter flows,
 * and emits nothing until the list arrives, so subscribers see the initial loading state first.
 * Search results are cached in lastQuery, lastFilter and scenes, which stay across transform runs.
 * isPremiumLocked stands apart and only reads the entitlements flow.
 */
package app.templates.screenselect

import androidx.lifecycle.SavedStateHandle
import cache.CachedSceneSource
import app.filters.MusicFilter
import app.locale.LocaleManager
import app.template.ScreenLike
import app.viewmodel.ScopedViewModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SceneViewModel(
    stateHandle: SavedStateHandle,
    private val repository: CachedSceneSource,
    moshi: Moshi,
    private val localeManager: LocaleManager,
) : ScopedViewModel() {
    @OptIn(ExperimentalStdlibApi::class)
    private val screenSerializer: JsonAdapter<Screen> = moshi.adapter()
    private val screenChannel = MutableSharedFlow<List<SceneData>>(replay = 1)

    /**
     * Null means no scene is chosen, which selects the list state over the detail state.
     */
    private val selectedScene = MutableStateFlow<Int?>(null)
    /**
     * Together with lastQuery and scenes this caches the last search, so a change to another input
     * reuses the results.
     */
    private var lastFilter: MusicFilter? = null
    private val filterState = MutableStateFlow(MusicFilter.ALL)
    private var scenes: List<Screen> = emptyList()
    private var lastQuery: String? = null
    private val queryState = MutableStateFlow("")

    /**
     * requireNotNull throws IllegalArgumentException when the extra is missing, so construction
     * fails instead of running without a template.
     */
    private val templateParams: ScreenLike =
        requireNotNull(stateHandle.get<ScreenLike>("EXTRA_REDWOOD_TO_TEMPLATE"))
    /**
     * The template id is the parent id for both the initial fetch and every search.
     */
    private val pages: Int = templateParams.templateId
    private val screenState: MutableStateFlow<Screen?> = MutableStateFlow(null)
    val screensFlow: StateFlow<Any?> = combineTransform<List<SceneData>, Int?, String, Screen?, MusicFilter, Any>(
        screenChannel,
        selectedScene,
        queryState,
        screenState,
        filterState,
    ) { sceneList, sceneId, query, screen, tag ->
        val isSearch = query.length > 1 || tag.tag != ""
        if (!isSearch) {
            // Without a search the scene list, or the selected scene, is shown as is.
            val state = if (sceneId == null) {
                SceneListState(sceneList, tag)
            } else {
                // first throws NoSuchElementException if the selected id is not in the list.
                SceneDetailState(sceneList.first { it.id == sceneId }, screen, tag)
            }
            emit(state)
            return@combineTransform
        }
        // The search only runs again when the query or the filter changed.
        if (query != lastQuery || tag != lastFilter) {
            // The loading state is emitted before the repository call, so the UI shows it during
            // the search.
            emit(SceneLoadingState(tag))
            lastQuery = query
            lastFilter = tag
            val pair = withContext(Dispatchers.Main) {
                repository.searchScreens(pages.toLong(), query)
            }
            // With a filter tag, only screens with an area whose type matches it are kept, compared
            // ignoring case.
            scenes = pair.filter {
                tag.tag == "" || it.screen.areas.any {
                    it.type.equals(tag.tag, true)
                }
            }.map {
                // apply changes each returned screen in place, setting categoryId to the parent id
                // from the search result.
                it.screen.apply {
                    categoryId = it.parentId
                }
            }
        }
        // With an unchanged query and filter, for example only a new screen, this re-emits the
        // cached scenes with no new search.
        emit(SceneSearchState(scenes, screen, tag))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), SceneLoadingState(filterState.value))

    init {
        viewModelScope.launch {
            // The list is emitted once, so a failed fetch leaves an empty list for the rest of
            // this view model's life.
            screenChannel.emit(fetchParentSceneId(pages.toLong()))
        }
    }

    /**
     * Yields an empty list when the response is unsuccessful or has no body; exceptions from the
     * repository propagate to the caller.
     */
    private suspend fun fetchParentSceneId(
        parentId: Long,
    ): List<SceneData> {
        val response = repository.fetchCachedResult(parentId)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body.scenes
            }
        }
        return emptyList()
    }

    /**
     * Suspends until the entitlements flow emits; a premium item is locked only when that first
     * emission is empty, and null or non-premium items never are.
     */
    suspend fun isPremiumLocked(item: Screen?): Boolean {
        if (item == null || !item.isPremium) {
            return false
        }
        return localeManager.entitlements.first().isEmpty()
    }
}
