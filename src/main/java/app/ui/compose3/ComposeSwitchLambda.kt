@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose3

import app.theme2.ThemeDefaults
import app.ui.layout.LayoutHelpers
import app.ui.templates.ColorPickerCancelListener
import app.ui.templates.ValueHolder
import app.ui.theme.Dimensions
import app.compose4.f_2
import com.google.android.gms.internal.measurement.g4
import app.compose5.u0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.updateChangedFlags

/**
 * Body chosen by mode. Modes 0 and 6 and any unknown value behave alike.
 */
@Suppress("unused")
class ComposeSwitchLambda(
    private val content: f_2,
    private val mode: Int
) : (Composer, Int) -> Unit {

    /**
     * key is accepted and dropped, so only content and mode are kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(content: f_2, key: Int, mode: Int) : this(content, mode)

    override operator fun invoke(
        targetTake: Composer,

        genreFlags: Int,
    ) {

        when (mode) {
            0 -> {
                // The second argument is false only when the low two bits of genreFlags are 0b10,
                // for example 2 or 6. When S returns false, V runs instead of content.
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    content.invoke(targetTake, 0)
                } else targetTake.skipToGroupEnd()
            }
            1 -> {
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    // Passes u0_2.a ahead of the composer, with fixed flags 6 instead of 0.
                    content.invoke(u0_2.a, targetTake, 0b0110 /* 6 */)
                } else targetTake.skipToGroupEnd()
            }
            2 -> {
                ValueHolder.provide(
                    target = content,
                    composer = targetTake,
                    changed = updateChangedFlags(7)
                )
            }
            3 -> {
                ThemeDefaults.ThemeContent(
                    content = content,
                    composer = targetTake,
                    changed = updateChangedFlags(7)
                )
            }
            4 -> {
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    content.invoke(targetTake, 0)
                    // g4.b runs after content, and only on this branch.
                    g4.b(0, targetTake)
                } else targetTake.skipToGroupEnd()
            }
            5 -> {
                ColorPickerCancelListener.apply(
                    target = content,
                    composer = targetTake,
                    changed = updateChangedFlags(55)
                )
            }
            6 -> {
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    content.invoke(targetTake, 0)
                } else targetTake.skipToGroupEnd()
            }
            7 -> {
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    // Emits a layout node and runs the content inside it
                    val modifier = Modifier.padding(bottom = Dimensions.bottomPadding.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = targetTake.compositeKeyHashCode.hashCode()
                    val localMap = targetTake.currentCompositionLocalMap
                    val materializedModifier = targetTake.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // f0 comes before k or p0. Measure policy, locals, key hash and modifier are
                    // all written before the content is invoked.
                    targetTake.startReusableNode()
                    if (targetTake.inserting) {
                        targetTake.k(factory)
                    } else {
                        targetTake.useNode()
                    }
                    Updater<ComposeUiNode>(targetTake).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(targetTake).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is rewritten only when S is true or N() differs from the
                    // current hash.
                    if (targetTake.inserting || targetTake.rememberedValue() != compositeKeyHash) {
                        LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, targetTake, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(targetTake).set(materializedModifier, ComposeUiNode.SetModifier)
                    LayoutHelpers.invokeContentAndEnd(0, content, targetTake, true)
                } else targetTake.skipToGroupEnd()
            }
            else -> {
                if (targetTake.shouldExecute((genreFlags and 3 != 2), genreFlags and 1)) {
                    content.invoke(targetTake, 0)
                } else targetTake.skipToGroupEnd()
            }
        }
    }
}
