/*
 * Snapshot of one loading update: a progress value from 0 to 100 and an optional message.
 */
package loading

import uitext.UiText

data class LoadingProgressState(val progress: Float, val message: UiText?)
