package text

import android.content.Context
import androidx.annotation.StringRes

/** A string resource with its arguments; none (null) without a resource. */
class ResourceText(@StringRes val resId: Int?, vararg val args: Any) : UiText {
    override fun asString(context: Context): String? = resId?.let { context.getString(it, *args) }
}
