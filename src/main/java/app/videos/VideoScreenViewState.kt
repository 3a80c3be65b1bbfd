/*
 * Holds the video screen's lists of videos and active generations, plus the option-menu and
 * name-dialog states. EMPTY is the starting value, with empty lists and each nested state's empty
 * value.
 */
package app.videos

import app.options.OptionActionViewState
import app.editname.EditNameDialogState
import app.invalidation.PageState

data class VideoScreenViewState(
    val videos: List<Any>,
    val activeGenerations: List<Any>,
    val optionActionViewState: OptionActionViewState,
    val editNameDialogState: EditNameDialogState,
) : PageState {

    companion object {
        val EMPTY = VideoScreenViewState(
            videos = emptyList(),
            activeGenerations = emptyList(),
            optionActionViewState = OptionActionViewState.EMPTY,
            editNameDialogState = EditNameDialogState.empty
        )
    }
}
