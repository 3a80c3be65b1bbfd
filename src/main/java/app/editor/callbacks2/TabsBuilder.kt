/*
 * Builds the editor's tab bar state each time EditorViewModel2's combined flow emits. Simple
 * editing mode gets Media, Title, Music and Preview. Other modes with equalizer get Music, Edit,
 * optional Style and Color, then Preview. All remaining projects get Edit, optional Style and
 * Color, Music and Preview. After choosing the selected tab, it writes that choice back to
 * selectedFlow and launches a ProjectDataJob, so each build has side effects beyond its return
 * value.
 */
package app.editor.callbacks2

import app.ads2.ModuleRegistry
import app.project.jobs.ProjectDataJob
import app.project.sync2.EditorState
import app.project.sync2.LocationState
import app.project.sync2.ProjectMetaData
import app.project.sync2.QualityChange
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.launch

class TabsBuilder(
    private val viewModel: EditorViewModel2,
) : suspend (ProjectData, EditorState, ProjectMetaData, EditorTabType?) -> EditorViewState {
    override suspend fun invoke(
        data: ProjectData,
        editorState: EditorState,
        metaData: ProjectMetaData,
        selectedTab: EditorTabType?,
    ): EditorViewState {
        var newSelectedTab = selectedTab
        val tabs = arrayListOf<EditorTabItem>()
        // Preview counts as open in the QualityChange and LocationState states. An open preview
        // disables every editing tab and makes Preview the main tab.
        val previewOpened = editorState is QualityChange || editorState is LocationState

        // This value becomes isDarkMode in the result, which EditorViewModel2.isProjectSaved
        // reads.
        val isLegoSquare = data.isLego && data.editingMode == EditingMode.Advanced

        if (data.editingMode == EditingMode.Simple) {
            val isEmptyProject = data.screens.isEmpty()
            // Example: with screens and the preview closed, Title and Music are enabled. With no
            // screens only Media is enabled, since Preview also needs screens unless it is already
            // open.
            val screenItem = !isEmptyProject && !previewOpened

            tabs += EditorTabItem(
                editorTab = EditorTabType.Media,
                isMainTab = true,
                isEnabled = !previewOpened,
                isSelected = true,
                controller = SlidesListItem,
            )

            tabs += EditorTabItem(
                editorTab = EditorTabType.Title,
                isMainTab = false,
                isEnabled = screenItem,
                controller = TitleItem,
            )

            tabs += EditorTabItem(
                editorTab = EditorTabType.Music,
                isMainTab = false,
                isEnabled = screenItem,
                controller = viewModel.musicAction(data),
            )

            tabs += EditorTabItem(
                editorTab = EditorTabType.Preview,
                isMainTab = previewOpened,
                isEnabled = !isEmptyProject || previewOpened,
                controller = viewModel.previewAction(editorState),
            )
        } else if (data.equalizer) {
            // In this layout emptiness is judged by sounds, not screens. A project with screens
            // but no sounds therefore still has Edit, Style, Color and Preview disabled.
            val isEmptyProject = data.sounds.isEmpty()
            val previewTab = !isEmptyProject
            val musicTab = !isEmptyProject && !previewOpened

            tabs += EditorTabItem(
                editorTab = EditorTabType.Music,
                isMainTab = true,
                isEnabled = !previewOpened,
                isSelected = true,
                controller = viewModel.musicAction(data),
            )

            tabs += EditorTabItem(
                editorTab = EditorTabType.Edit,
                isMainTab = false,
                isEnabled = musicTab,
                controller = viewModel.editAction(data),
            )

            viewModel.styleAction(data, metaData)?.let {
                tabs += EditorTabItem(
                    editorTab = EditorTabType.Style,
                    isMainTab = false,
                    isEnabled = musicTab,
                    controller = it,
                )
            }

            data.projectColors?.takeIf { it.isNotEmpty() }?.let {
                tabs += EditorTabItem(
                    editorTab = EditorTabType.Color,
                    isMainTab = false,
                    isEnabled = musicTab,
                    controller = ColorItem,
                )
            }

            tabs += EditorTabItem(
                editorTab = EditorTabType.Preview,
                isMainTab = previewOpened,
                isEnabled = previewTab,
                controller = viewModel.previewAction(editorState),
            )
        } else {
            val editTab = viewModel.editAction(data)
            val isEmptyProject = data.screens.isEmpty()
            val tabEnabled = !previewOpened
            // Style, Color and Music need screens and a closed preview. Edit needs only the closed
            // preview, so an empty project can still reach it.
            val previewTab = !isEmptyProject && tabEnabled

            tabs += EditorTabItem(
                editorTab = EditorTabType.Edit,
                isMainTab = true,
                isEnabled = tabEnabled,
                controller = editTab,
            )

            viewModel.styleAction(data, metaData)?.let {
                tabs += EditorTabItem(
                    editorTab = EditorTabType.Style,
                    isMainTab = false,
                    isEnabled = previewTab,
                    controller = it,
                )
            }

            data.projectColors?.takeIf { it.isNotEmpty() }?.let {
                tabs += EditorTabItem(
                    editorTab = EditorTabType.Color,
                    isMainTab = false,
                    isEnabled = previewTab,
                    controller = ColorItem,
                )
            }

            tabs += EditorTabItem(
                editorTab = EditorTabType.Music,
                isMainTab = false,
                isEnabled = previewTab,
                controller = viewModel.musicAction(data),
            )

            tabs += EditorTabItem(
                editorTab = EditorTabType.Preview,
                isMainTab = previewOpened,
                isEnabled = !isEmptyProject || previewOpened,
                controller = viewModel.previewAction(editorState),
            )
        }

        // Every layout adds at least two tabs, so first() always finds one, and a null request
        // becomes the layout's first tab.
        newSelectedTab = newSelectedTab ?: tabs.first().editorTab
        // Keep the requested tab unless it exists but is disabled; then fall back to the first enabled tab.
        val newSelectedItem = if (!previewOpened) {
            // Example: in an empty project with the preview closed, a requested Style tab is
            // disabled, so the first enabled tab, Edit, is chosen. A requested tab the layout
            // lacks, such as Title outside Simple mode, leaves the selection null and nothing is
            // emitted.
            val currentItem = tabs.find { it.editorTab == newSelectedTab }
            if (currentItem == null || currentItem.isEnabled) {
                currentItem
            } else {
                tabs.find { it.isEnabled }
            }
        } else {
            // With the preview open, only Preview can be enabled. In the equalizer layout it also
            // needs sounds, so with none the selection is null.
            tabs.find { it.isEnabled }
        }?.also {
            // selectedFlow feeds the combine that calls this builder. A changed tab triggers one
            // more build, while the StateFlow drops an equal value.
            viewModel.selectedFlow.emit(it.editorTab)
        }

        // Each build launches a new ProjectDataJob in the view model scope with that build's data.
        viewModel.scope().launch(block = ProjectDataJob(viewModel, data, 6))

        return EditorViewState(
            selectedTab = newSelectedItem,
            tabs = tabs,
            isDarkMode = isLegoSquare,
            isPreset = ModuleRegistry.isPreset(data),
        )
    }
}
