package com.lanrovo.videoeditor.ui.music

import android.view.View
import androidx.core.view.WindowInsetsCompat
import insets.InitialPadding

/**
 * The music tabs' insets (kind: which screen): the system bars' bottom is kept clear by padding the
 * view by it over its own padding.
 */
class MusicInsetsCallback(val kind: Int) : (View, WindowInsetsCompat, InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom + bars.bottom)
    }
}
