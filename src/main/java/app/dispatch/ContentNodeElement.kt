/*
 * Builds and refreshes an OverlayNode from a source center, a size listener and an overlay
 * factory. create passes the three fields into a new node. update first records the node's
 * previous settings. It then writes fixed defaults and the element's fields onto the node, and
 * compares old against new together with the current view and density. The overlay is recreated
 * only when one already exists and something differs, and updateOverlay runs after that in every
 * case. Equality is identity, and hashCode mixes the same fixed defaults with the three fields.
 */
package app.dispatch

import android.view.View
import lambdas.SourceCenter
import listeners.SizeListener
import modifier.ModifierNode
import node.NodeElement
import node.NodeUtils
import semantics.SemanticsKey
import unit.DpValues
import unit.ScreenDensity
import v4.HashCodes

/**
 * The three fields are copied as they are onto the node by create and by every update.
 */
class ContentNodeElement(
    @JvmField val sourceCenter: SourceCenter,
    @JvmField val sizeListener: SizeListener,
    @JvmField val factory: OverlayFactory
) : NodeElement() {

    override fun create(): ModifierNode {
        return OverlayNode(sourceCenter, sizeListener, factory)
    }

    /**
     * With identity equality, two separately built elements never compare equal, even when their
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun update(node: ModifierNode) {
        // The cast expects a node made by create of this element type; any other node type throws
        // ClassCastException.
        val overlayNode = node as OverlayNode
        // The old values are read before any field is overwritten, because the change check below
        // compares against them.
        val f = overlayNode.zoom
        val l1 = overlayNode.size
        val f1 = overlayNode.cornerRadius
        val z = overlayNode.useTextDefault
        val elevation = overlayNode.elevation
        val b0 = overlayNode.clippingEnabled
        val c0 = overlayNode.factory
        val d0 = overlayNode.view
        val e0: ScreenDensity? = overlayNode.density
        overlayNode.sourceCenter = sourceCenter
        overlayNode.zoom = Float.NaN
        overlayNode.useTextDefault = true
        overlayNode.size = 9205357640488583168L
        overlayNode.cornerRadius = Float.NaN
        overlayNode.elevation = Float.NaN
        overlayNode.clippingEnabled = true
        overlayNode.sizeListener = sizeListener
        val factory = this.factory
        overlayNode.factory = factory
        // The view and density are read fresh here and compared with the ones the node already
        // holds.
        val view: View = NodeUtils.requireView(overlayNode)
        val f0: ScreenDensity = NodeUtils.requireLayoutNode(overlayNode).density
        // With no overlay yet there is nothing to rebuild, so only updateOverlay runs.
        if (overlayNode.overlay != null) {
            val semanticsKey: SemanticsKey = OverlaySemantics.key
            // The overlay is rebuilt when any setting it was created with differs
            if ((!Float.NaN.isNaN() || !f.isNaN()) && Float.NaN != f && !factory.supportsZoom() || 9205357640488583168L != l1
                    || !DpValues.isEqual(Float.NaN, f1) || !DpValues.isEqual(Float.NaN, elevation) || true != z || true != b0
                    || factory != c0 || view != d0 || f0 != e0) {
                overlayNode.recreateOverlay()
            }
        }
        overlayNode.updateOverlay()
    }

    /**
     * The hash starts from sourceCenter's hash times 961, folds in the fixed values that update
     * writes, then adds sizeListener and factory with a factor of 31.
     */
    override fun hashCode(): Int {
        val e = HashCodes.mixBoolean(HashCodes.mixFloat(HashCodes.mixFloat(HashCodes.mixLong(HashCodes.mixBoolean(HashCodes.mixFloat(sourceCenter.hashCode() * 961, Float.NaN, 31), 31, true),
                9205357640488583168L, 31), Float.NaN, 31), Float.NaN, 31), 31, true)
        val i = (sizeListener.hashCode() + e) * 31
        return factory.hashCode() + i
    }
}
