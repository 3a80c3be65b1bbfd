/*
 * Paints a background behind a node's content: a solid color and an optional painter, both bounded
 * by a shape, with the content drawn last. Rectangle shapes draw directly into the full bounds.
 * Other shapes get an outline from the shape's painter factory, built while state reads are
 * observed for this node. That outline is cached against the draw size, layout direction and
 * shape, so it is rebuilt only when one of them changes. A reset clears the cache and asks for a
 * redraw.
 */
package app.dispatch

import app.color.ColorUtils
import app.color.ColorValue
import app.color.Painter
import app.color.PathShapePainter
import app.color.RectShapePainter
import app.color.RoundRectShapePainter
import app.color.Shape
import app.combinators.LayoutNode
import app.draw.FillPaintStyle
import app.geometry.Size
import app.node.DrawModifier
import app.node.DrawNodes
import app.node.NodeModifier
import app.node.SemanticsModifier
import app.node.ViewHolderBinder
import app.semantics.ListenerRegistry
import app.semantics.ListenerTarget
import app.ui.density.LayoutDirection
import kotlin.NoWhenBranchMatchedException

/**
 * Fills [shape] with [color] and [painter], then draws the content on top.
 */
class PainterNode : LayoutNode(), DrawModifier, SemanticsModifier, NodeModifier {

    /**
     * Drawn over the color fill; null skips this step.
     */
    var painter: Painter? = null
    var color: ColorValue = ColorValue(0L)
    var alpha: Float = 0f
    /**
     * Compared by identity to the rectangle shape to choose the direct-draw branch, and by
     * equality when deciding whether the cached outline can be reused.
     */
    var shape: Shape? = null

    // Shape painter cached together with the size, layout direction and shape it was built for.
    private var cachedPainter: ColorUtils? = null
    private var cachedSize: Size = Size(0L)
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedShape: Shape? = null

    // Painter built inside the observed read block, taken over right after it.
    private var pendingPainter: ColorUtils? = null

    /**
     * The rectangle branch never reads or updates the outline cache.
     */
    override fun draw(scope: ViewHolderBinder) {
        // Rectangle shape: plain rects, no shape painter needed.
        if (shape === ColorUtils.RectangleShape) {
            if (color != ColorValue.Transparent) {
                scope.drawRect(color = color)
            }
            painter?.let { scope.drawPainter(it, alpha = alpha) }
        } else {
            val drawContext = scope.drawContext
            val outline = if (
                drawContext.size() == cachedSize &&
                scope.layoutDirection == cachedLayoutDirection &&
                cachedShape == shape
            ) {
                // Reused only when size, layout direction and shape all match the values stored
                // after the last outline draw.
                cachedPainter!!
            } else {
                // Reads inside the block are recorded for this node, so later state changes can
                // trigger a rebuild. The result leaves the block through a field, which is cleared
                // once it is read.
                DrawNodes.observeReads(this) {
                    pendingPainter = shape?.createPainter(scope.drawContext.size(), scope.layoutDirection, scope)
                }
                pendingPainter.also { pendingPainter = null }
            }
            // The cache is written after every non-rectangle draw, including when the outline was
            // reused.
            cachedPainter = outline
            cachedSize = drawContext.size()
            cachedLayoutDirection = scope.layoutDirection
            cachedShape = shape
            val shapePainter = outline!!
            if (color != ColorValue.Transparent) {
                ColorUtils.fillWith(scope, shapePainter, color)
            }
            val brush = painter
            if (brush != null) {
                when (shapePainter) {
                    is RectShapePainter -> {
                        val rect = shapePainter.rect
                        // Packs two floats into one Long, left in the high 32 bits and top in the
                        // low. For example, left 1f (0x3F800000) and top 2f (0x40000000) give
                        // 0x3F80000040000000.
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or
                            (rect.top.toRawBits().toLong() and 0xffffffffL)
                        scope.drawPainter(brush, topLeft, ColorUtils.sizeOf(rect), alpha, FillPaintStyle, 3)
                    }
                    is RoundRectShapePainter -> {
                        val path = shapePainter.path
                        if (path == null) {
                            val roundRect = shapePainter.roundRect
                            // Horizontal radius of the top-left corner, used for every corner
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val topLeft = (roundRect.left.toRawBits().toLong() shl 32) or
                                (roundRect.top.toRawBits().toLong() and 0xffffffffL)
                            val size = (roundRect.width.toRawBits().toLong() shl 32) or
                                (roundRect.height.toRawBits().toLong() and 0xffffffffL)
                            // The same radius goes in both halves, so every corner is drawn
                            // circular.
                            val cornerRadius = (radius.toRawBits().toLong() shl 32) or
                                (radius.toRawBits().toLong() and 0xffffffffL)
                            scope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, FillPaintStyle)
                        } else {
                            // A round rect that carries its own path is drawn as that path rather
                            // than as a rect.
                            scope.drawPath(path, brush, alpha, FillPaintStyle, 3)
                        }
                    }
                    is PathShapePainter -> scope.drawPath(shapePainter.path, brush, alpha, FillPaintStyle, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Runs after both branches, so the content always lands above the fill and the painter.
        scope.drawContent()
    }

    override fun applySemantics(target: ListenerTarget) {
        ListenerRegistry.register(target, shape)
    }

    override fun shouldAutoInvalidate(): Boolean = false

    /**
     * Clearing the shape and direction means the next draw cannot match the cache, so the outline
     * is rebuilt.
     */
    override fun onReset() {
        // Unspecified size, packed as two NaN floats
        cachedSize = Size(9205357640488583168L)
        cachedLayoutDirection = null
        cachedPainter = null
        cachedShape = null
        DrawNodes.invalidateDraw(this)
    }
}
