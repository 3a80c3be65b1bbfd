/*
 * One emitted snapshot: a percentage from 0 to 100 and an optional status text.
 */
package ai.videoloading

import uitext.UiText

data class LoadingProgressState(
    val progress: Float,
    val message: UiText?,
)
