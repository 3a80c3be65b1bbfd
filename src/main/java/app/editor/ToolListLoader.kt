/*
 * Builds the editor's tab list for a project and picks the tab to open. The editing mode and the
 * equalizer flag decide which tabs exist and in what order. The source holder decides whether
 * editing tabs are locked and Preview is preselected. The chosen tab is emitted to the view
 * model's bindingState, preview initialisation is launched in viewModelScope, and everything is
 * returned as an EditorViewState.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import app.editor.project.ProjectMetaData
import app.editor.project.RenderQualityEvent
import app.editor.project.SourceHolder
import app.editor.project.SourceWrapper
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.videoeditor.data.models.EditingMode
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; it reads and writes only through the view model passed in.
 */
internal class ToolListLoader(
    private val viewModel: ProjectScenesViewModel
) {

    /**
     * start is the requested tab and may be null, in which case the first tab in the built list is
     * requested.
     */
    suspend fun load(
        initialProject: ProjectData,
        renderStatus: SourceHolder?,
        analytics: ProjectMetaData,
        start: ToolType?
    ): EditorViewState {
        var defaultTab = start

        val tabItems = mutableListOf<EditorTabItem>()

        // A lego source is either of these two holder types; it disables the editing tabs and
        // marks Preview as selected.
        val isLegoAnySource = renderStatus is RenderQualityEvent ||
                renderStatus is SourceWrapper

        // Simple mode builds Media, Title, Music and Preview in that order; every other mode goes
        // through the equalizer check.
        when (initialProject.editingMode) {
            EditingMode.Simple -> {
                val isScreenItemEmpty = initialProject.screens.isEmpty()
                // Title and Music need at least one screen and no lego source.
                val isTabsEnabledForSimple = isScreenItemEmpty.not() && isLegoAnySource.not()

                tabItems.add(
                    EditorTabItem(
                        tabType = ToolType.Media,
                        isSelected = true,
                        isEnabled = isLegoAnySource.not(),
                        available = true,
                        controller = SlidesListEvent
                    )
                )

                tabItems.add(
                    EditorTabItem(
                        tabType = ToolType.Title,
                        controller = TitleTab,
                        isEnabled = isTabsEnabledForSimple
                    )
                )

                tabItems.add(
                    EditorTabItem(
                        tabType = ToolType.Music,
                        isEnabled = isTabsEnabledForSimple,
                        controller = viewModel.resolveAudioMode(initialProject)
                    )
                )

                // Preview stays usable with a lego source even when there are no screens, unlike
                // the editing tabs.
                val isPreviewEnabled = isScreenItemEmpty.not() || isLegoAnySource

                val previewTab = EditorTabItem(
                    tabType = ToolType.Preview,
                    isSelected = isLegoAnySource,
                    isEnabled = isPreviewEnabled,
                    controller = viewModel.mapStatus(renderStatus)
                )

                tabItems.add(previewTab)
            }
            else -> {
                // Equalizer projects are driven by sounds instead of screens, and Music comes
                // first and is preselected.
                if (initialProject.equalizer) {
                    val isSoundsEmpty = initialProject.sounds.isEmpty()
                    // Here Preview depends only on sounds. With empty sounds and a lego source
                    // every tab is disabled, so selectedTab ends up null.
                    val isPreviewEnabled = isSoundsEmpty.not()

                    val isEditEnabled = (isSoundsEmpty.not() && isLegoAnySource.not())

                    tabItems.add(
                        EditorTabItem(
                            tabType = ToolType.Music,
                            isSelected = true,
                            isEnabled = isLegoAnySource.not(),
                            available = true,
                            controller = viewModel.resolveAudioMode(initialProject)
                        )
                    )

                    tabItems.add(
                        EditorTabItem(
                            tabType = ToolType.Edit,
                            isEnabled = isEditEnabled,
                            controller = viewModel.resolveScreenMode(initialProject)
                        )
                    )

                    // The Style tab is added only when resolveStyleState returns non-null.
                    viewModel.resolveStyleState(initialProject, analytics)?.let {
                        tabItems.add(
                            EditorTabItem(
                                tabType = ToolType.Style,
                                isEnabled = isEditEnabled,
                                controller = it
                            )
                        )
                    }

                    // The Color tab is added only for a non-null, non-empty color list.
                    initialProject.projectColors?.takeIf { it.isNotEmpty() }?.let {
                        tabItems.add(
                            EditorTabItem(
                                tabType = ToolType.Color,
                                isEnabled = isEditEnabled,
                                controller = ColorEvent
                            )
                        )
                    }

                    tabItems.add(
                        EditorTabItem(
                            isEnabled = isPreviewEnabled,
                            isSelected = isLegoAnySource,
                            tabType = ToolType.Preview,
                            controller = viewModel.mapStatus(renderStatus)
                        )
                    )
                } else {
                    // Non-equalizer advanced projects start with Edit preselected, followed by
                    // optional Style and Color, then Music and Preview.
                    val editTab = EditorTabItem(
                        tabType = ToolType.Edit,
                        isSelected = true,
                        isEnabled = isLegoAnySource.not(),
                        controller = viewModel.resolveScreenMode(initialProject)
                    )

                    tabItems.add(editTab)

                    val isTabsEnabled =
                        initialProject.screens.isEmpty().not() && isLegoAnySource.not()

                    viewModel.resolveStyleState(initialProject, analytics)?.let {
                        tabItems.add(
                            EditorTabItem(
                                tabType = ToolType.Style,
                                isEnabled = isTabsEnabled,
                                controller = it
                            )
                        )
                    }

                    initialProject.projectColors?.takeIf { it.isNotEmpty() }?.let {
                        tabItems.add(
                            EditorTabItem(
                                tabType = ToolType.Color,
                                isEnabled = isTabsEnabled,
                                controller = ColorEvent
                            )
                        )
                    }

                    tabItems.add(
                        EditorTabItem(
                            tabType = ToolType.Music,
                            isEnabled = isTabsEnabled,
                            controller = viewModel.resolveAudioMode(initialProject)
                        )
                    )

                    val isScreensEmpty = initialProject.screens.isEmpty()

                    val isPreviewEnabled = isScreensEmpty.not() || isLegoAnySource

                    tabItems.add(
                        EditorTabItem(
                            tabType = ToolType.Preview,
                            isSelected = isLegoAnySource,
                            isEnabled = isPreviewEnabled,
                            controller = viewModel.mapStatus(renderStatus)
                        )
                    )
                }
            }
        }

        // Every branch adds at least one tab, so first() has an element. Example: Simple mode,
        // start null, screens present and no lego source gives Media, which is enabled and is
        // kept.
        val newValueTab = defaultTab ?: tabItems.first().tabType

        // The requested tab is kept unless a lego source is set or the tab is disabled;
        // otherwise the first enabled tab is taken.
        val matchingTab = tabItems.find { it.tabType == newValueTab }

        // If the requested tab is not in the list, for example Color when the project has no
        // colors, the first enabled tab is taken. With a lego source in Simple mode,
        // Media, Title and Music are all disabled, so Preview is chosen. If no tab is enabled, the
        // result is null.
        val selectedTab =
            if (!isLegoAnySource && matchingTab != null && matchingTab.isEnabled) {
                matchingTab
            } else {
                tabItems.find { it.isEnabled }
            }

        // Nothing is emitted when no tab is enabled.
        selectedTab?.run {
            tabType.also {
                viewModel.bindingState.emit(it)
            }
        }

        // initPreview is launched and not awaited, so the state is returned before preview setup
        // finishes.
        viewModel.viewModelScope.launch {
            viewModel.initPreview(initialProject)
        }

        // Only lego projects in Advanced mode use the bottom change mode.
        val isLegoBottomChangeMode =
            initialProject.isLego && initialProject.editingMode == EditingMode.Advanced

        val isAdvancedLegoProject = b_2.f(initialProject)

        return EditorViewState(
            selectedTab = selectedTab,
            tabItems = tabItems,
            isLegoBottomChangeMode = isLegoBottomChangeMode,
            isAdvancedLegoProject = isAdvancedLegoProject
        )
    }
}
