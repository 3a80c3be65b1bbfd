/*
 * State of the videos screen: its tabs, a loader flag, and a generating progress value that
 * reducers clear by setting it to null.
 */
package app.myvideos2

import app.dispatch2.UiState

data class MyVideosScreenViewState(
    val myVideosTabs: List<MyVideosTab>,
    val showLoader: Boolean,
    val generatingProgress: Int?
) : UiState {

    companion object {
        val INITIAL = MyVideosScreenViewState(
            myVideosTabs = emptyList(),
            showLoader = false,
            generatingProgress = null
        )
    }
}
