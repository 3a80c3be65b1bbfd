package app.editor

import app.collect.UpdateAction
import app.editor.events.EditorEvent
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Editor coroutine body chosen by [kind]: 0 follows repository updates, 1 checks the loaded
 * project, 2 re-selects a usable tab and any other value switches to the music tab.
 */
class EditorSyncLambda(
    private val viewModel: ProjectScenesViewModel,
    private val kind: Int = 3
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collectLatest cancels the running UpdateAction whenever a newer update arrives, so
            // only the latest one is fully handled.
            0 -> viewModel.repository.updates.collectLatest(UpdateAction(viewModel, null, 6))
            1 -> {
                // This suspends until the first project data arrives, and throws
                // NoSuchElementException if the flow completes empty.
                val projectData = viewModel.repository.projectData.first() as ProjectData
                if (com.facebook.imagepipeline.nativecode.b_2.f(projectData)) {
                    viewModel.onEvent(EditorEvent(1))
                }
            }
            2 -> {
                val state = viewModel.viewState.value as EditorViewState?
                if (state != null) {
                    val tabs = state.tabs
                    // Both first calls throw NoSuchElementException when no tab is selected or
                    // none is enabled.
                    val selected = tabs.first { it.isSelected }
                    if (selected.isEnabled) {
                        viewModel.selectedTab.emit(selected.tab)
                    } else {
                        // The selected tab can't be used, so fall back to the first enabled one.
                        viewModel.selectedTab.emit(tabs.first { it.isEnabled }.tab)
                    }
                }
            }
            else -> viewModel.selectedTab.emit(EditorTab.Music)
        }
    }
}
