/*
 * Describes a border of a given width, brush and shape as a Compose modifier element. create
 * builds a BorderModifierNode from the three values. When the element changes, update copies only
 * the fields that differ into the existing node and invalidates its draw cache. Structural equals
 * and hashCode over the same three fields let Compose skip update when nothing changed.
 */
package app.coroutine

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import nodes.invalidateNode

class BorderModifierElement(
    val width: Dp,
    val brush: Brush,
    val shape: Shape,
) : ModifierNodeElement<BorderModifierNode>() {

    override fun create(): BorderModifierNode {
        return BorderModifierNode(width, brush, shape)
    }

    override fun update(node: BorderModifierNode) {
        val drawCache = node.drawCacheNode
        if (node.width != width) {
            node.width = width
            drawCache.invalidateDrawCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            drawCache.invalidateDrawCache()
        }
        // A shape change also calls invalidateNode on the node, beyond the draw-cache invalidation
        // that width and brush changes get.
        if (node.shape != shape) {
            node.shape = shape
            drawCache.invalidateDrawCache()
            invalidateNode(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BorderModifierElement) {
                if (width == other.width && brush == other.brush && shape == other.shape) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode() * 31
        result = (brush.hashCode() + result) * 31
        return shape.hashCode() + result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
