/*
 * Wraps an OptionActionItem as a ChoiceOption: value is the item, enabled is read once at
 * construction, and the title is the item's string resource.
 */
package app.options.sheet

import app.choice.ChoiceOption
import app.runtime.o_2

data class OptionActionBottomSheetItem(val item: OptionActionItem) : ChoiceOption() {
	val enabled = item.isEnabled()

	override fun value(): Any = item

	override fun title(composer: o_2): String {
		composer.b0(-641975636)
		val title = wn.a_2.s(item.getTitleRes(), composer)
		// The copy action shows the id after its title
		val result = if (item is CopyVideoIdItem) title + item.id else title
		composer.q(false)
		return result
	}

	override fun isEnabled(): Boolean = enabled
}
