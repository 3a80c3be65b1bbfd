/*
 * Stores a new avatar list and always clears the loading flag.
 */
package app.avatar.generator

import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class UpdateAvatars(val avatars: List<app.welratro.model.WelraTroModel>?) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState): Pair<WelraTroGeneratorState, Effect?> {
        // A null list keeps the previous avatars and emits a general error message effect; a
        // non-null list, even empty, replaces them.
        return Pair(
            previousState.copy(
                avatars = avatars ?: previousState.avatars,
                isAvatarsLoading = false
            ),
            if (avatars == null) DragCallback(message = ResourceText(R.string.general_somethingWrong)) else null
        )
    }
}
