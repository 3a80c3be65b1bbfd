package com.lanrovo.videoeditor.ui.screen.single

import editor.ScreenEditState

/*
 * The text position tab's binding of its scene (TextPositionFragment: bindScreenState), which the
 * fragment's file calls and does not hold.
 */

/** The scene's text place marked: 2 or 3 the top one, 1 or 4 the middle one, 5 the bottom one. */
internal fun TextPositionFragment.bindScreenState(state: ScreenEditState) {
    when (state.screen.iconAdjustable) {
        2, 3 -> highlightSelectedPosition(binding.topLeft)
        1, 4 -> highlightSelectedPosition(binding.bottomLeft)
        5 -> highlightSelectedPosition(binding.bottomRight)
    }
}
