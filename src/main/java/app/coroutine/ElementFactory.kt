/*
 * Builds and refreshes PaintedNode instances from a position source, a selection listener and an
 * anchor factory. create makes a fresh node from the three inputs. update writes them onto an
 * existing node, resets its other fields to fixed values and refreshes the node's instance.
 * Equality is by identity only, so two factories with equal inputs never compare equal, while
 * hashCode mixes the inputs with the same fixed values.
 */
package app.coroutine

import hashing.HashUtils
import node.NodeElement
import node.NodeUtils
import selection.SelectionListener
import sources.PositionSource
import unit.DpValue

class ElementFactory(
    val spec: PositionSource,
    val provider: SelectionListener,
    val anchor: AnchorFactory
) : NodeElement<PaintedNode>() {

    override fun create(): PaintedNode {
        return PaintedNode(this.spec, this.provider, this.anchor)
    }

    override fun update(node: PaintedNode) {
        // The old field values are captured before the reset so they can be compared with the new
        // ones afterwards.
        val blockA = node.paintSize
        val blockB = node.cachedSize
        val blockC = node.alpha
        val blockD = node.shouldAutoMirror
        val blockE = node.cachedLayoutDirection
        val blockF = node.cachedColorFilter
        val blockG = node.painter
        val blockH = node.cachedPainterState
        val blockI = node.pendingPainterState
        node.positionSource = spec
        node.paintSize = Float.NaN
        node.shouldAutoMirror = true
        // two NaN floats packed into one long
        node.cachedSize = 9205357640488583168L
        node.alpha = Float.NaN
        node.cachedLayoutDirection = Float.NaN
        node.cachedColorFilter = true
        node.selectionListener = provider
        node.painter = anchor
        val view = NodeUtils.requireView(node)
        val density = NodeUtils.requireLayoutNode(node).density
        // Only a node with an active instance is invalidated. That happens when a captured value
        // differs from what was just written, or from the current view or density.
        if (node.activeInstance != null) {
            if ((!Float.NaN.isNaN() || !blockA.isNaN()) && Float.NaN != blockA && !anchor.isEnabled() ||
                9205357640488583168L != blockB ||
                !DpValue.equalsValue(Float.NaN, blockC) || !DpValue.equalsValue(Float.NaN, blockE) ||
                true != blockD || true != blockF ||
                anchor != blockG || view != blockH || density != blockI
            ) {
                node.invalidateInstance()
            }
        }
        // The instance is updated whether or not it was invalidated.
        node.updateInstance()
    }

    override fun equals(selector: Any?): Boolean {
        return this === selector
    }

    /**
     * The hash mixes spec, the fixed NaN, boolean and packed values, the provider and the anchor.
     * Because equals is identity-based, equal hashes never make two factories equal.
     */
    override fun hashCode(): Int {
        return anchor.hashCode() + ((provider.hashCode() + HashUtils.mixBoolean(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixLong(HashUtils.mixBoolean(HashUtils.mixFloat(spec.hashCode() * 961, Float.NaN, 31), 31, true), 9205357640488583168L, 31), Float.NaN, 31), Float.NaN, 31), 31, true)) * 31)
    }
}
