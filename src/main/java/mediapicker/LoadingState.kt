/*
 * Pairs the general load state with the state of loading a video URL.
 */
package mediapicker

import app.stock2.LoadState

data class LoadingState(
    val loadingState: LoadState,
    val loadingVideoUrl: LoadState
)
