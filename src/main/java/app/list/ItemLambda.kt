/*
 * Builds a NoneStyleChip whose selected state comes from the key and whose click handler wraps the
 * item callback in a ClickLambda. The invoke method casts its arguments and branches on kind. It
 * reuses the value from O unless g reports the item changed or that value is k.a; in either of
 * those cases it passes a fresh ClickLambda to n0. The two branches differ only in the number
 * handed to ClickLambda.
 */
package app.list

import app.core2.Action
import app.core2.Callback
import app.core2.ComposeFunction
import app.profile.ClickLambda
import app.coroutine2.k
import app.coroutine2.o_2

class ItemLambda(
    private val key: Long?,
    private val item: Callback,
    private val kind: Int,
) : ComposeFunction {
    /**
     * Throws ClassCastException unless composer is an o_2 and changed is an Int.
     */
    override fun invoke(scope: Any, composer: Any, changed: Any): Any {
        val composerImpl = composer as o_2
        val changedFlags = changed as Int
        when (kind) {
            // For changed = 16, changed and 0x11 is 16, so T gets false as its second argument;
            // for changed = 17 the result is 17, so it gets true.
            0 -> {
                // Compose the chip unless this group can be skipped
                if (composerImpl.T(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // A key of null or 0L marks the chip selected, while a key of 5L leaves it
                    // unselected.
                    val selected = key == null || key == 0L
                    val itemChanged = composerImpl.g(item)
                    var onClick = composerImpl.O()
                    // Remembered click handler, rebuilt when the callback changes
                    if (itemChanged || onClick === k.a) {
                        onClick = ClickLambda(item, 15)
                        composerImpl.n0(onClick)
                    }
                    GenAiStyleComposables.NoneStyleChip(
                        0,
                        null,
                        composerImpl,
                        onClick = onClick as Action,
                        selected = selected,
                    )
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                // Compose the chip unless this group can be skipped
                if (composerImpl.T(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val selected = key == null || key == 0L
                    val itemChanged = composerImpl.g(item)
                    var onClick = composerImpl.O()
                    // Remembered click handler, rebuilt when the callback changes
                    if (itemChanged || onClick === k.a) {
                        // Any kind other than 0 lands here, so kinds 1 and -3 both give 16.
                        onClick = ClickLambda(item, 16)
                        composerImpl.n0(onClick)
                    }
                    GenAiStyleComposables.NoneStyleChip(
                        0,
                        null,
                        composerImpl,
                        onClick = onClick as Action,
                        selected = selected,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
        // Returns Unit from both branches, whether the chip was built or W was called.
        return Unit
    }
}
