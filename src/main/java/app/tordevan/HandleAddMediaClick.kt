/*
 * Opens the add-media menu, or, when media is full, leaves state as is and emits a limit-reached
 * ShowError.
 */
package app.tordevan

import com.lanrovo.jalvomex.R
import uitext.ResourceText

data object HandleAddMediaClick : EffectHandler() {
    override fun handle(
        previousState: JalroBexState
    ): Pair<JalroBexState, MediaSelectionBase?> {
        // Both limits must hold: 15 images without music still opens the menu.
        if (previousState.referenceImages.size >= 15 &&
            previousState.referenceMusic != null
        ) {
            val newState = previousState
            val effect = ShowError(
                ResourceText(R.string.reference_media_limit_reached)
            )
            return newState to effect
        }

        val newState = previousState.copy(showAddMediaMenu = true)
        return newState to null
    }
}
