/*
 * Holds the scene-picking state for one project: the project id read from saved state, two search
 * query flows, a mutable list of chosen screens, and LiveData for scenes, selection and the
 * selected count. filteredScreens merges the queries with dataSource.currentStatus. The second
 * init block starts pullScenes in the view model scope. increaseSceneDuration and
 * decreaseSceneDuration update selectedScreens and the matching scene's selectedCount, then
 * publish the new count.
 */
package welredor

import app.account2.UserSessionManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import cache.CachedSceneSource
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.util5.AppUtils2
import app.viewmodel.ScopedViewModel

class SelectScenesViewModel(
    savedStateHandle: SavedStateHandle,
    userSessionManager: UserSessionManager,
    val dataSource: CachedSceneSource,
) : ScopedViewModel() {
    val projectId: Long = AppUtils2.requireTemplateId(savedStateHandle)
    val debouncedQuery = MutableStateFlow("")
    val rawQuery = MutableStateFlow("")
    /**
     * A plain list that allows duplicates. increaseSceneDuration always appends, but
     * decreaseSceneDuration removes every equal entry, so adding one screen twice and then
     * decreasing once clears both entries while selectedCount drops by only 1.
     */
    val selectedScreens = ArrayList<Screen>()

    val scenesLive = MutableLiveData<List<SceneData>>()
    /**
     * This is the same object as scenesLive, not a read-only copy, and the same holds for
     * selectedLiveView.
     */
    val scenesLiveView = scenesLive
    val selectedLive = MutableLiveData<List<Screen>>()
    val selectedLiveView = selectedLive

    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val remoteScreens = dataSource.currentStatus.asLiveData()

    init {
        userSessionManager.userState.asLiveData()
    }

    /**
     * The debounced query waits for 300 ms without a change; when it is blank the raw query is
     * used instead, and the result is trimmed, so a debounced "" with a raw " cat " gives "cat".
     * combine emits only after both sources have produced a value.
     */
    val filteredScreens: LiveData<List<Screen>> =
        combine(
            combine(debouncedQuery.debounce(300L), rawQuery) { real, raw ->
                real.ifBlank { raw }.trim()
            },
            dataSource.currentStatus
        ) { query, screens ->
            filterScreens(query, screens)
        }
            .asLiveData()

    val eventLive = MutableLiveData<Any>()
    val selectedCountLive: MutableLiveData<Int> = MutableLiveData()
    val selectedCountLiveView: MutableLiveData<Int> = selectedCountLive

    init {
        getViewModelScope().launch {
            dataSource.pullScenes(projectId)
        }
    }

    fun increaseSceneDuration(sceneId: Int, screen: Screen) {
        selectedScreens.add(screen)
        scenesLive.value?.let { scenes ->
            val sList = scenes.toMutableList()
            // When no scene has sceneId, indexOfFirst gives -1 and getOrNull returns null, so only
            // selectedScreens changes and the count is not republished.
            val index = sList.indexOfFirst { it.id == sceneId }
            sList.getOrNull(index)?.let { scene ->
                sList[index] = scene.copy(selectedCount = scene.selectedCount + 1)
                scenesLive.value = sList
                refreshSelectedCount()
            }
        }
    }

    fun decreaseSceneDuration(sceneId: Int, screen: Screen) {
        // Removal matches by equals, so every entry equal to screen is removed.
        selectedScreens.removeAll { it == screen }
        scenesLive.value?.let { scenes ->
            val sList = scenes.toMutableList()
            val index = sList.indexOfFirst { it.id == sceneId }
            sList.getOrNull(index)?.let { scene ->
                sList[index] = scene.copy(selectedCount = scene.selectedCount - 1)
                scenesLive.value = sList
                refreshSelectedCount()
            }
        }
    }

    fun refreshSelectedCount() {
        // The count includes duplicate entries in selectedScreens.
        selectedCountLive.value = selectedScreens.size
    }
}
