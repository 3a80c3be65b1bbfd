/*
 * Pairs the search load state with the video URL load state.
 */
package app.flow2

import app.stock2.LoadState

data class LoadingState(
    val loadingState: LoadState,
    val loadingVideoUrl: LoadState
)
