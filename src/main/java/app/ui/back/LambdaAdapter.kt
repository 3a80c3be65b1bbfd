/*
 * Bundles several unrelated one-argument callbacks in one class. The constructor fixes a flag, a
 * payload and switchIndex, and invoke casts payload and argument to the types the selected branch
 * expects. Branches 0 and 1 pass the flag to their payload and return a LifecycleDispatcher for
 * the given Lifecycle. Branch 2 stores an image's aspect ratio and branch 3 sets a popup value.
 * Any other index fills accessibility semantics.
 */
package app.ui.back

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.callbacks.CallbackPair
import app.image.SuccessState
import app.layout2.EmojiPicker
import app.layout2.LayoutState
import app.widget.PopupHolder
import activity.v_2
import compose.lifecycle.Lifecycle
import e.a_2
import kotlin.math.roundToInt

// switchIndex selects which of the merged lambda bodies runs.
class LambdaAdapter(val flag: Boolean, val payload: Any, val switchIndex: Int) : (Any?) -> Any? {

    /**
     * Only reorders the arguments so the CallbackPair comes first, then delegates to the primary
     * constructor.
     */
    constructor(callbacks: CallbackPair, flag: Boolean, switchIndex: Int) : this(flag, callbacks, switchIndex)

    /**
     * A payload or argument whose type does not match the selected branch throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val ctx = payload as ProjectMapper
                val scope = arg as Lifecycle
                (ctx.primaryCallback as v_2).f(flag)
                (ctx.secondaryCallback as a_2).f(flag)
                return LifecycleDispatcher(scope, ctx, 0)
            }

            1 -> {
                val this_ = payload as AppSession
                val scope = arg as Lifecycle
                this_.updateEnabled(flag)
                return LifecycleDispatcher(scope, this_, 1)
            }

            2 -> {
                val this_ = payload as MutableFloatState
                val it = arg as SuccessState
                if (flag) {
                    val painter = it.result.painter
                    val width = painter.intrinsicWidth
                    val height = painter.intrinsicHeight
                    // Images without a positive intrinsic size are skipped, which also avoids
                    // dividing by zero; for example, 1920 by 1080 stores about 1.78.
                    if (width > 0 && height > 0) {
                        this_.floatValue = width.toFloat() / height
                    }
                }
                return Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val widthProvider = payload as () -> Any?
                val target = arg as PopupHolder
                // When flag is set, the value is 1.0f and widthProvider is never called; otherwise
                // its result must be a Number.
                target.updateValue(if (flag) 1.0f else (widthProvider.invoke() as Number).toFloat())
                return Unit
            }

            else -> {
                val context = payload as LayoutState
                val cta = arg as SemanticsPropertyReceiver
                if (!flag) cta.set(SemanticsProperties.i, Unit)
                // Rounds to two decimals before converting to text, for example 0.4567 becomes
                // 45.67, then 46, then "0.46".
                val normalized = ((context.valueState.currentValue() * 100).roundToInt() / 100.0f).toString()
                cta.set(SemanticsProperties.b, normalized)
                cta.set(
                    SemanticsActions.i,
                    AccessibilityAction(
                        null,
                        EmojiPicker(context, 1)
                    )
                )
                return Unit
            }
        }
    }
}
