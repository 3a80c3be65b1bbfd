/*
 * Acts as a click callback that picks one of two actions by caseIndex and launches a
 * VideoActionHandler on the controller's dispatcher. Case 0 treats the value as an EditorClick for
 * the option-action video; any other case treats it as a String for the edit-name dialog's video.
 */
package editor.handlers

import kotlinx.coroutines.launch
import app.options.EditorClick
import app.videos.Editor
import app.videos.VideoActionHandler
import app.videos.VideoScreenViewState

class ClickHandlerLambda(
    val controller: Editor,
    val durations: VideoScreenViewState,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The casts are unchecked until runtime, so an argument of the wrong type for the chosen
        // case throws ClassCastException.
        when (caseIndex) {
            0 -> controller.dispatcher.launch(
              block = VideoActionHandler(
                  controller,
                  value as EditorClick,
                  durations.optionActionViewState.videoId,
                  null,
                  0
              )
            )
            else -> controller.dispatcher.launch(
              block = VideoActionHandler(
                  controller,
                  value as String,
                  durations.editNameDialogState.videoId,
                  null,
                  1
              )
            )
        }
    }
}
