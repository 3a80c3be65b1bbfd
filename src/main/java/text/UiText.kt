package text

import android.content.Context

/** A text for the screen, read in the screen's context: none where it gives null. */
interface UiText {
    fun asString(context: Context): String?
}
