/*
 * A function object over (o_2, Int). Its mode is fixed at construction and picks which body runs
 * on every invoke. Most modes guard on targetTake.S, called with bits of genreFlags, and then
 * either run content or call targetTake.V(). Modes 2, 3 and 5 ignore the flags and pass content,
 * targetTake and a p_2.H value to a helper. Mode 7 builds a node step by step before running
 * content.
 */
package app.ui.compose3

import app.theme2.ThemeDefaults
import app.ui.layout.LayoutHelpers
import app.ui.templates.ColorPickerCancelListener
import app.ui.templates.ValueHolder
import app.ui.theme.Dimensions
import app.compose4.f_2
import com.google.android.gms.internal.measurement.g4
import app.compose5.c_2
import app.compose5.s_2
import app.compose5.u0_2
import app.ui.modifier.a_2
import app.ui.modifier.d_2
import app.ui.modifier.n_2
import app.fragment.g_2
import app.runtime.o_2
import app.runtime.p_2

@Suppress("unused")
class ComposeSwitchLambda(
    private val content: f_2,
    private val mode: Int
) : (o_2, Int) -> Unit {

    /**
     * Takes key and discards it, so a three-argument call builds the same object as the primary
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(content: f_2, key: Int, mode: Int) : this(content, mode)

    override operator fun invoke(
        targetTake: o_2,

        genreFlags: Int,
    ) {

        // Modes 0 and 6 and the else branch run the same body. Mode 4 adds one call after content.
        when (mode) {
            0 -> {
                // The first argument is the low bit of genreFlags, and the second is whether the
                // low two bits differ from 2. For example, flags 3 give (1, true) and flags 6 give
                // (0, false).
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    content.invoke(targetTake, 0)
                } else targetTake.V()
            }
            1 -> {
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    // In this mode content takes three arguments: u0_2.a first, then targetTake,
                    // then 6 in place of the 0 used by the other modes.
                    content.invoke(u0_2.a, targetTake, 0b0110 /* 6 */)
                } else targetTake.V()
            }
            2 -> {
                // This mode uses p_2.H(7), as mode 3 does, while mode 5 uses p_2.H(55).
                ValueHolder.provide(
                    target = content,
                    composer = targetTake,
                    changed = p_2.H(7)
                )
            }
            3 -> {
                ThemeDefaults.ThemeContent(
                    content = content,
                    composer = targetTake,
                    changed = p_2.H(7)
                )
            }
            4 -> {
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    content.invoke(targetTake, 0)
                    // g4.b runs only after content returns, and only when the guard passed.
                    g4.b(0, targetTake)
                } else targetTake.V()
            }
            5 -> {
                ColorPickerCancelListener.apply(
                    target = content,
                    composer = targetTake,
                    changed = p_2.H(55)
                )
            }
            6 -> {
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    content.invoke(targetTake, 0)
                } else targetTake.V()
            }
            7 -> {
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    // Emits a layout node and runs the content inside it
                    val modifier = c_2.H(n_2.g, 0.0f, 0.0f, 0.0f, Dimensions.bottomPadding, 7)
                    val measurePolicy = s_2.d(d_2.g, false)
                    // The hash is taken before the node starts, and at the update step below it is
                    // compared with targetTake.N().
                    val compositeKeyHash = targetTake.T.hashCode()
                    val localMap = targetTake.l()
                    val materializedModifier = a_2.c(modifier, targetTake)
                    val factory = g_2.b
                    // f0 runs before either branch below. When S is true, k gets the factory;
                    // otherwise p0 runs.
                    targetTake.f0()
                    if (targetTake.S) {
                        targetTake.k(factory)
                    } else {
                        targetTake.p0()
                    }
                    // The measure policy, local map, key hash and modifier are passed in this
                    // order. The modifier is passed last, after the hash check.
                    p_2.E(g_2.f, measurePolicy, targetTake)
                    p_2.E(g_2.e, localMap, targetTake)
                    val setCompositeKeyHash = g_2.g
                    // The update happens when S is true or when the value from N() differs from
                    // the hash computed at the start.
                    if (targetTake.S || targetTake.N() != compositeKeyHash) {
                        LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, targetTake, compositeKeyHash, setCompositeKeyHash)
                    }
                    p_2.E(g_2.d, materializedModifier, targetTake)
                    // Runs content with targetTake only after every property above has been
                    // passed.
                    LayoutHelpers.invokeContentAndEnd(0, content, targetTake, true)
                } else targetTake.V()
            }
            else -> {
                if (targetTake.S(genreFlags and 1, (genreFlags and 3 != 2))) {
                    content.invoke(targetTake, 0)
                } else targetTake.V()
            }
        }
    }
}
