/*
 * Holds the state for choosing screens for a project's scenes. This includes the project ID read
 * from saved navigation arguments, two search text inputs, the scene list with per-scene selected
 * counts, and a running list of selected screens. addScreenToScene and removeScreenFromScene
 * change selectedScreens and the matching scene's count together, then refresh selectedCount from
 * the list size. The filtered screens are combined from both search inputs and the project state,
 * and a coroutine launched at construction receives the project ID.
 */
package app.scene.ui

import ai.imagemodels.MergedFlow
import androidx.lifecycle.a1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.o0_2
import app.fonts.ExportJobCoroutine
import app.musiclist.LoadSoundsSuspendLambda
import app.navigation.NavArgs
import app.network2.UserSessionManager
import app.project.ProjectRepository
import app.search.SearchTransform
import app.viewmodel.BaseViewModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class WelredorViewModel(
    savedState: a1_2,
    userSessionManager: UserSessionManager,
    val projectRepository: ProjectRepository
) : BaseViewModel() {
    val projectId: Long = NavArgs.readProjectId(savedState)
    val searchQuery = MutableStateFlow("")
    val searchInput = MutableStateFlow("")
    /**
     * add appends without checking for duplicates, while remove drops every equal entry, so one
     * remove undoes any number of earlier adds of the same screen.
     */
    val selectedScreens = ArrayList<Screen>()
    val scenes = o0_2<List<SceneData>>()
    val scenesState: o0_2<List<SceneData>> = scenes
    val selectedScreensData = o0_2<List<Screen>>()
    val selectedScreensState: o0_2<List<Screen>> = selectedScreensData
    val projectFlow = d1_2.a(projectRepository.projectState, null, 3)

    init {
        d1_2.a(userSessionManager.userFlow, null, 3)
    }

    // The typed query is debounced before it is combined with the other input and the project
    val filteredScreens = d1_2.a(
        MergedFlow(
            MergedFlow(searchQuery.debounce(300L), searchInput, SearchTransform(this, null, 11)),
            projectRepository.projectState,
            LoadSoundsSuspendLambda(3, 1, null)
        ),
        null,
        3
    )
    val sceneCounts = o0_2<Any>()
    val selectedCount = o0_2<Int>()
    val selectedCountState: o0_2<Int> = selectedCount

    /**
     * Property initializers and init blocks run in declaration order, so this launch starts only
     * after filteredScreens and the count holders already exist.
     */
    init {
        getCoroutineScope().launch(block = ExportJobCoroutine(this, projectId, null, 16))
    }

    fun addScreenToScene(sceneId: Int, screen: Screen) {
        selectedScreens.add(screen)
        val list: List<SceneData>? = scenes.d()
        if (list != null) {
            val updated = list.toMutableList()
            // indexOfFirst returns -1 when no scene has this ID. getOrNull(-1) then yields null,
            // so no count changes while the screen stays in selectedScreens.
            val index = updated.indexOfFirst { it.sceneId == sceneId }
            val data = updated.getOrNull(index)
            if (data != null) {
                // For example, a scene with count 2 is replaced by a copy with count 3 inside a
                // new mutable copy of the list, and the earlier list object is not changed.
                updated[index] = data.copy(selectedItemsCount = data.selectedItemsCount + 1)
                scenes.l(updated)
                updateSelectedCount()
            }
        }
    }

    fun removeScreenFromScene(sceneId: Int, screen: Screen) {
        selectedScreens.removeAll { it == screen }
        val list: List<SceneData>? = scenes.d()
        if (list != null) {
            val updated = list.toMutableList()
            val index = updated.indexOfFirst { it.sceneId == sceneId }
            val data = updated.getOrNull(index)
            if (data != null) {
                updated[index] = data.copy(selectedItemsCount = data.selectedItemsCount - 1)
                scenes.l(updated)
                updateSelectedCount()
            }
        }
    }

    fun updateSelectedCount() {
        // The total is the size of selectedScreens, not the sum of the scene counts, so a screen
        // added twice counts twice.
        selectedCount.l(selectedScreens.size)
    }
}
