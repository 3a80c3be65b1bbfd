package app.coroutine

import card.ItemCard
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment

/**
 * A selectable sheet's row tapped (BaseSelectableBottomSheetDialogFragment's adapter, kind 19; the
 * same body as ScreenProvider's case 19): the sheet's callback gets the row's value and the sheet
 * closes. Written from its caller.
 */
class SwitchFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            19 -> {
                val fragment = target as BaseSelectableBottomSheetDialogFragment<Any?>
                val item = p1 as ItemCard
                fragment.getOnSelected()?.invoke(item.id)
                fragment.dismiss()
            }
        }
        return Unit
    }
}
