/*
 * Defines an editor menu entry for copying a video id, with a copy icon and a title resource.
 * Equality, hashing and the text form depend only on the id, so two items with the same id compare
 * equal.
 */
package app.options

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.CopyIcon
import com.lanrovo.jalvomex.R

class CopyVideoIdItem(val id: String) : EditorClick() {
    override val icon: ImageVector = CopyIcon
    override val title = R.string.projects_copyVideoId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyVideoIdItem) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // Shows only the id, for example Copy(id=abc).
        return "Copy(id=$id)"
    }
}
