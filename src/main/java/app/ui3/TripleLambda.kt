@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui3

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope

class TripleLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // first supplies, through its a field, the composer being written to. second is
                // the composer used to materialize the captured modifier. c0 opens a group that
                // q(false) closes.
                val updaterComposer = (first as u1.b2_2).a
                val composer = second as Composer
                (third as Number).toInt()
                val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val modifier = composer.materialize(captured as Modifier)
                updaterComposer.c0(509942095)
                Updater<ComposeUiNode>(updaterComposer).set(modifier, ComposeUiNode.SetModifier)
                Updater<ComposeUiNode>(updaterComposer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                updaterComposer.q(false)
                Unit
            }
            else -> {
                val scope = first as MeasureScope
                // Measures second with the constraints in third and reports a layout of exactly
                // the placeable's width and height. The placeable is placed through c6.v0_2.
                val placeable = (second as v0_2).D((third as Constraints).value)
                val width = placeable.g
                val height = placeable.r
                val placementBlock = c6.v0_2(placeable, 18, captured as x.b0_2)
                scope.i(width, height, emptyMap<Nothing, Nothing>(), placementBlock)
            }
        }
    }
}
