package app.text

import android.content.Context
import uitext.UiText

/** A text given as a string resource (the generators' messages name theirs so). */
data class ResourceText(val resId: Int) : UiText {
    override fun asString(context: Context): String = context.getString(resId)
}
