package uitext

import android.content.Context

/**
 * A text shown to the user, given as a resource or as the words themselves (missing from the tree;
 * written from its callers, which show it with asString).
 */
interface UiText {
    fun asString(context: Context): String
}
