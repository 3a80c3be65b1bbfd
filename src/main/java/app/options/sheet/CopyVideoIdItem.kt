/*
 * Option item that carries an id, with its icon from AppIcons.copy and a fixed title resource;
 * equals, hashCode and toString use only id, so items with the same id compare equal.
 */
package app.options.sheet

import app.icons.AppIcons
import com.lanrovo.jalvomex.R
import w2.e_2

class CopyVideoIdItem(val id: String) : OptionActionItem() {
	val iconVector: e_2 = AppIcons.copy.value

	override fun getIcon(): e_2 = iconVector

	override fun getTitleRes(): Int = R.string.projects_copyVideoId

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CopyVideoIdItem) return false
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int = id.hashCode()
	override fun toString(): String = "Copy(id=$id)"
}
