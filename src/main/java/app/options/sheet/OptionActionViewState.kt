/*
 * Holds a project id, its option items and a visibility flag, and compares by all three fields;
 * EMPTY uses id -1, no items and hidden.
 */
package app.options.sheet

class OptionActionViewState(
	val projectId: Long,
	val items: List<OptionActionItem>,
	val isVisible: Boolean,
) {

	companion object {
		val EMPTY = OptionActionViewState(-1L, emptyList(), false)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OptionActionViewState) return false
		if (projectId != other.projectId) return false
		if (isVisible != other.isVisible) return false
		if (items != other.items) return false
		return true
	}

	override fun hashCode(): Int {
		var result = projectId.hashCode()
		// The fields are folded with factor 31 in the order projectId, isVisible, items, which are
		// the same fields equals checks.
		result = result * 31 + isVisible.hashCode()
		result = result * 31 + items.hashCode()
		return result
	}

	override fun toString(): String = "OptionActionViewState(" + "projectId=$projectId, " + "isVisible=$isVisible, " + "items=$items)"
}
