/*
 * Runs one of two suspending behaviours chosen at construction. Both constructors fill the same
 * six untyped fields with different meanings, and invoke casts them back according to caseIndex.
 * The five-argument constructor always sets 0. The six-argument one takes the index from its
 * caller. The CoroutineScope argument that invoke receives is not used.
 */
package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.dispatch3.IntSizeValue
import app.scroll.scrollToIndex
import kotlinx.coroutines.CoroutineScope
import app.ui6.q_2
import app.ui6.u_2
import s1.w_2

// Three variants selected by [caseIndex]:
//  * 0: scrolls [target] to the entry of [extra] that equals [threshold]. When [enabled] and the
//    [source] state is still false, it only sets that state to true.
//  * 1, 2: moves the [source] animatable to [threshold], snapping when not [enabled] and otherwise
//    animating from the interaction that matches its current target.
class ValueSelectionContinuation : suspend (CoroutineScope) -> Unit {
    /**
     * 0 selects the scroll branch. Any other value selects the animation branch, where 1 reads
     * target as q_2 and every other value reads it as u_2.
     */
    val caseIndex: Int
    /**
     * Holds a MutableState<Boolean> when caseIndex is 0 and an Animatable<Dp, AnimationVector1D>
     * otherwise; a mismatch fails at the cast in invoke.
     */
    val source: Any?
    val threshold: Float
    val enabled: Boolean
    /**
     * Holds an IntSizeValue for case 0, and otherwise the q_2 or u_2 object whose properties are
     * compared with the animatable's target.
     */
    val target: Any?
    val extra: Any?

    constructor(
        animatable: Animatable<Dp, AnimationVector1D>,
        number: Float,
        boolean: Boolean,
        elevation: Any?,
        interaction: Interaction?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.source = animatable
        this.threshold = number
        this.enabled = boolean
        this.target = elevation
        this.extra = interaction
    }

    /**
     * No caseIndex parameter here, so objects built this way always run the scroll branch.
     */
    constructor(
        boolean: Boolean,
        selectedState: MutableState<Boolean>,
        int_size_value: IntSizeValue,
        list_of_sliders: List<Float>,
        number: Float
    ) {
        this.caseIndex = 0
        this.enabled = boolean
        this.source = selectedState
        this.target = int_size_value
        this.extra = list_of_sliders
        this.threshold = number
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (this.caseIndex) {
            0 -> {
                val selectedState = source as MutableState<Boolean>
                // When enabled and the state is still false, the first invocation only flips the
                // state; a later invocation, with the state now true, performs the scroll.
                if (!enabled || selectedState.value) {
                    // Exact Float equality is used. With [0f, 0.5f, 1f] and threshold 0.5f the
                    // index is 1, while a threshold missing from the list gives -1, which is
                    // passed to scrollToIndex unchanged.
                    val index: Int = (extra as List<Float>).indexOfFirst { it == threshold }
                    scrollToIndex(target as IntSizeValue, index)
                } else {
                    selectedState.value = true
                }
            }
            else -> {
                val animatable = source as Animatable<Dp, AnimationVector1D>
                // If the animatable already targets threshold, nothing happens, so repeated calls
                // with the same value neither snap nor start another move.
                if (animatable.targetValue != Dp(threshold)) {
                    if (!enabled) {
                        // snapTo jumps straight to the new value without animating.
                        animatable.snapTo(Dp(threshold))
                    } else {
                        // The current target is read before the change and mapped to a fresh
                        // interaction by comparing it with target's b, d, c and, for u_2, e. The
                        // first match in that order wins, and no match gives null.
                        val color_container_size = animatable.targetValue

                        val dragListener: Interaction? = if (caseIndex == 1) {
                            val temp = target as q_2
                            when (color_container_size) {
                                temp.b -> PressInteraction.Press(Offset.Zero)
                                temp.d -> HoverInteraction.Enter()
                                temp.c -> FocusInteraction.Focus()
                                else -> null
                            }
                        } else {
                            val temp = target as u_2
                            when (color_container_size) {
                                temp.b -> PressInteraction.Press(Offset.Zero)
                                temp.d -> HoverInteraction.Enter()
                                temp.c -> FocusInteraction.Focus()
                                temp.e -> DragInteraction.Start()
                                else -> null
                            }
                        }
                        // The interaction built from the old target and extra, the nullable
                        // interaction given at construction, are passed along with the new Dp
                        // target.
                        w_2.a(
                            animatable,
                            Dp(threshold),
                            dragListener,
                            extra as Interaction?
                        )
                    }
                }
            }
        }
    }
}
