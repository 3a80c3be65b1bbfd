/*
 * State emitted while a search runs, carrying only the filter being loaded.
 */
package app.screens2

import screenfilter.ScreenFilterType

data class Loading(
    val selectedScreenFilterType: ScreenFilterType,
): ScreenSource {
    override val source: ScreenFilterType
        get() = selectedScreenFilterType
}
