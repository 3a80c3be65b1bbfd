@file:JvmName("ViewLookups")

package app.compose

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

// Moved out of the merged TemplateUiKt; typed by its callers (the view found, as the type they
// name).

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findViewByIdRecursive(@IdRes id: Int): T? {
    if (this is ViewGroup) {
        // A receiver that is not a ViewGroup always yields null, even when its own id matches.
        for (i in 0 until childCount) {
            // findViewById searches each child and its descendants and returns the first match in
            // child order. The receiver's own id is never checked.
            val childView = getChildAt(i).findViewById<View>(id)
            if (childView != null) {
                return childView as T
            }
        }
    }
    return null
}
