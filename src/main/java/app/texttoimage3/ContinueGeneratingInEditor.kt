/*
 * Leaves state untouched and only emits an effect carrying the given result URIs, so the screen
 * can return them and close.
 */
package app.texttoimage3

import android.net.Uri
import app.core.ReducerResult

data class ContinueGeneratingInEditor(val result: List<Uri>) : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        val effect = SetTextToImageResultAndClose(result)
        return ReducerResult(previousState, effect)
    }
}
