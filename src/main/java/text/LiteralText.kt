package text

import android.content.Context

/** A text given as it is (missing from the tree; written from its callers: a clip ratio's title, an error's message). */
data class LiteralText(val text: String) : UiText {
    override fun asString(context: Context): String = text
}
