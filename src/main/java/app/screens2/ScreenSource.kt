/*
 * Sealed state type for the screen picker, and each variant must report its filter.
 */
package app.screens2

import screenfilter.ScreenFilterType

sealed interface ScreenSource {
    val source: ScreenFilterType
}
