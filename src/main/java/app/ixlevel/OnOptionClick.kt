/*
 * Builds the option bottom sheet for one project: it finds the project in the state's project list
 * by id and picks the sheet items from the kind of that project's status. It returns a state copy
 * whose option view state holds those items and is marked visible. When no project has that id,
 * the previous state comes back unchanged, so a click on an id that is no longer listed opens
 * nothing.
 */
package app.ixlevel

import app.options.CopyVideoIdItem
import app.options.DividerOption
import app.options.ExportOption
import app.options.ExportOptionEnd
import app.options.LayoutOption
import app.options.OptionActionBottomSheetItem
import app.options.OptionActionViewState
import app.options.PreviewOption
import app.options.PrivacyOption
import app.options.RenderOption
import app.options.ShareOption
import app.options.StatusOption
import app.project.Privacy
import app.project.RenderMode
import app.reducer.ReducerResult
import genai2.EditableProject
import genai2.SolneVikStatus
import genai2.ProjectStatus
import genai2.ReadOnlyProject

/**
 * Open options bottom sheet for user clicked item
 */
internal data class OnOptionClick(val projectId: Long) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        // find returns the first match, so if two entries share an id only the first one decides
        // the items.
        val template = previousState.projects.find { it.projectId == projectId }
            ?: return ReducerResult(previousState)

        val id = template.projectId

        val combinedItems = buildList<OptionActionBottomSheetItem> {
            val status = template.status
            // List order is the order handed to the sheet. An editable project in REND mode with
            // PRIVATE privacy gives Render, Export, ExportEnd, Preview, Share, Privacy(true),
            // Layout(false), CopyVideoId and Divider. Without REND, ExportEnd and Layout are left
            // out.
            when (status) {
                is EditableProject -> {
                    val isRenderMode = status.renderMode == RenderMode.REND
                    val isPrivate = status.privacy == Privacy.PRIVATE
                    add(OptionActionBottomSheetItem(RenderOption(isRenderMode)))
                    add(OptionActionBottomSheetItem(ExportOption(isRenderMode)))
                    if (isRenderMode) add(OptionActionBottomSheetItem(ExportOptionEnd))
                    add(OptionActionBottomSheetItem(PreviewOption))
                    add(OptionActionBottomSheetItem(ShareOption))
                    add(OptionActionBottomSheetItem(PrivacyOption(isPrivate)))
                    // The layout flag is the inverse of the privacy flag, the same rule
                    // UpdatePrivacyOption applies when privacy changes.
                    if (isRenderMode) add(OptionActionBottomSheetItem(LayoutOption(!isPrivate)))
                    // For id 42 the text is " (#42)", including the leading space.
                    add(OptionActionBottomSheetItem(CopyVideoIdItem(" (#$id)")))
                    add(OptionActionBottomSheetItem(DividerOption))
                }
                is ReadOnlyProject -> {
                    add(OptionActionBottomSheetItem(PreviewOption))
                    add(OptionActionBottomSheetItem(ShareOption))
                    add(OptionActionBottomSheetItem(DividerOption))
                }
                is SolneVikStatus -> {
                    // Any other status adds nothing, so the sheet is still made visible but with
                    // an empty list.
                    if (status.status == ProjectStatus.SCHEDULED) {
                        add(OptionActionBottomSheetItem(StatusOption))
                    }
                }
            }
        }

        return ReducerResult(
            previousState.copy(
                optionActionViewState = OptionActionViewState(
                    projectId = id,
                    items = combinedItems,
                    isVisible = true
                )
            )
        )
    }
}
