@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy


/**
 * Both kinds run the same body: an outer box styled by mode around an inner box styled by
 * labelStyle, with content inside.
 */
class BeforeAfterRow(
    val mode: ConnectivityFlow,
    val beforeStyle: Modifier,
    val afterStyle: Modifier,
    val labelStyle: Modifier,
    val content: ComposableLambda,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val changed = second as Int
        when (kind) {
            0 -> {
                // Bit 0 and bits 0-1 of changed decide whether the body runs; otherwise
                // composer.W() runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Outer box with the mode's modifier, inner box with the label modifier around the content.
                    val boxModifier = if (mode == ConnectivityFlow.BeforeAfter) beforeStyle else afterStyle
                    val alignment = Alignment.TopStart
                    // Outer and inner boxes use the same alignment and the same false flag.
                    val outerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // The node is created with nodeFactory only when composer.S is true; otherwise
                    // composer.q0() runs instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when composer.S is true or the stored value
                    // differs from this box's hash.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                    // The inner box repeats the outer sequence; setPolicy, setLocals, setKeyHash,
                    // setModifier and nodeFactory are reused from it.
                    val innerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = composer.materialize(labelStyle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                    // Content gets 0 as its changed flags, so no change state is passed down.
                    content.invoke(composer, 0)
                    // These two calls match the two composer.g0() calls above, one per box; keep
                    // the counts equal when adding or removing a box.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same body as kind 0; a change to one branch has to be made in both.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // beforeStyle applies only in ConnectivityFlow.BeforeAfter mode; every other
                    // mode uses afterStyle.
                    val boxModifier = if (mode == ConnectivityFlow.BeforeAfter) beforeStyle else afterStyle
                    val alignment = Alignment.TopStart
                    val outerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val outerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                    val innerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = composer.materialize(labelStyle)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        app.state.actions.LayoutNodeOutline.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                    content.invoke(composer, 0)
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
