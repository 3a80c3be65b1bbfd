/*
 * Holds a highlight flag, a font bundle and two sizes that may each be null.
 */
package app.ui.dialog

import fontloader.FontBundle

class FontState(
    val highlighted: Boolean,
    val fontPair: FontBundle,
    val primarySize: Int?,
    val secondarySize: Int?
)
