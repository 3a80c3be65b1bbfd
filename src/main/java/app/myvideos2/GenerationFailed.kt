/*
 * On a failed generation, clears generatingProgress to null and emits a ShowError action carrying
 * the general_somethingWrong string resource, both in one step.
 */
package app.myvideos2

import com.lanrovo.jalvomex.R
import text.ResourceText

data object GenerationFailed : ProjectFlowFactory() {
    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> =
        Pair(
            previousState.copy(
                generatingProgress = null
            ),
            ShowError(
                message = ResourceText(R.string.general_somethingWrong),
            )
        )
}
