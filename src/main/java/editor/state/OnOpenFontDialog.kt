/*
 * Holds the font role the font dialog opens for, as a DialogController event.
 */
package editor.state

import viewstate.FontRole

data class OnOpenFontDialog(val fontRole: FontRole) : DialogController()
