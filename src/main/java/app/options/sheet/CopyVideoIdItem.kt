package app.options.sheet

import app.icons.AppIcons
import com.lanrovo.jalvomex.R
import androidx.compose.ui.graphics.vector.ImageVector

class CopyVideoIdItem(val id: String) : OptionActionItem() {
	/**
	 * The icon is read once, when the item is built.
	 */
	val iconVector: ImageVector = AppIcons.copy.value

	override fun getIcon(): ImageVector = iconVector

	override fun getTitleRes(): Int = R.string.projects_copyVideoId

	/**
	 * Only id counts, so two copy items with the same id are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CopyVideoIdItem) return false
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int = id.hashCode()
	override fun toString(): String = "Copy(id=$id)"
}
