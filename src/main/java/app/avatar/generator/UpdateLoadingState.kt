/*
 * Replaces only the loading progress in the generator state; no effect follows.
 */
package app.avatar.generator

import ai.videoloading.LoadingProgressState

data class UpdateLoadingState(val loadingState: LoadingProgressState) : GeneratorAction() {
    override fun reduce(previousState: WelraTroGeneratorState) = Pair(
        previousState.copy(
            loadingState = loadingState
        ),
        null
    )
}
