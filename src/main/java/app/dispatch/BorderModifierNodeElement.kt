/*
 * Describes a border of a given width, brush and shape, creating a BorderModifierNode and later
 * pushing changed values into an existing one. update compares each property on its own and writes
 * only the ones that differ, dropping the draw cache on each change. equals and hashCode use the
 * same three properties.
 */
package app.dispatch

import app.color.Brush
import app.color.Shape
import app.node.NodeElement
import app.node.NodeUtils
import app.unit.Dimension

class BorderModifierNodeElement(
    val width: Float,
    val brush: Brush,
    val shape: Shape
) : NodeElement<BorderModifierNode>() {
    override fun create() = BorderModifierNode(width, brush, shape)

    override fun update(node: BorderModifierNode) {
        val cacheNode = node.drawCacheNode
        // Width is compared with Dimension.areEqual, the same test equals uses, rather than plain
        // float equality.
        if (!Dimension.areEqual(node.width, width)) {
            node.width = width
            cacheNode.invalidateCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            cacheNode.invalidateCache()
        }
        if (node.shape != shape) {
            node.shape = shape
            cacheNode.invalidateCache()
            // A shape change also invalidates the node itself through NodeUtils, beyond its draw
            // cache. Width and brush changes only drop the cache.
            NodeUtils.invalidate(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? BorderModifierNodeElement ?: return false
        return Dimension.areEqual(width, otherModifier.width) &&
            brush == otherModifier.brush &&
            shape == otherModifier.shape
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderModifierNodeElement(width=")
        StringBuilderUtils.appendWithSuffix(width, builder, ", brush=")
        return builder.append(brush).append(", shape=").append(shape).append(')').toString()
    }

}
