/*
 * Wraps a State holding either an action or a composable block in a two-argument function, with
 * kind choosing the use. In the composing kind it emits one box layout node that carries a
 * semantics modifier and puts the held block inside it. It skips that work when the change flags
 * say nothing changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.compose

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui6.DefinitionDispatcher

/**
 * Kind 0 runs the held action (its two arguments are ignored); any other kind composes the
 * held content inside a box layout node, taking the composer and change flags as arguments.
 */
class ScreenContent(private val stateHolder: State<Any?>, private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val action = stateHolder.value as () -> Unit
                action.invoke()
            }

            else -> content(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    private fun content(composer: Composer, changed: Int) {
        // The low two bits of changed describe this call, and 2 means unchanged. So changed=2
        // gives false and lets the group skip, changed=0 gives true and runs it, and changed and 1
        // is passed on as the force bit.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            var properties = composer.rememberedValue()
            // Composer.Empty marks the first composition of this slot. The semantics lambda is
            // therefore created once and the same instance is reused afterwards, which keeps the
            // modifier equal across recompositions.
            if (properties === Composer.Empty) {
                properties = DefinitionDispatcher(1)
                composer.updateRememberedValue(properties)
            }
            val semanticsModifier =
                Modifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
            // The box policy aligns children at TopStart and does not pass minimum constraints
            // down to them.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val finalModifier = composer.materializeModifier(semanticsModifier)
            // startReusableNode must be paired with endNode below. The node is created only while
            // inserting and otherwise reused, and every set and child call has to happen between
            // the two.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(finalModifier, ComposeUiNode.SetModifier)
            val contentBlock = stateHolder.value as (Composer, Int) -> Unit
            // The block is read from State during composition and called with changed 0, so it
            // receives no skip information from this caller.
            contentBlock.invoke(composer, 0)
            composer.endNode()
        } else {
            // When skipped, the node and its content keep what the previous composition produced.
            composer.skipToGroupEnd()
        }
    }
}
