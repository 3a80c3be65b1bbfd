/*
 * Draws a color and a painter for the node. When the shape is p2.x_2.b it draws them unclipped;
 * otherwise it draws them inside an outline computed for the current shape. The outline is cached
 * against the draw size, layout direction and shape, and is rebuilt through y_2 on a miss, while
 * q0 resets that cache. Drawing finishes with scope.a() after the color and painter.
 */
package app.coroutine

import app.coroutine.y_2

class PainterModifierNode : i2.p_2(), j3.n_2, j3.f1_2, j3.s1_2 {
    var color: Long = 0L
    var painter: p2.n_2? = null
    var alpha: Float = 0f
    var shape: p2.l0_2? = null
    var cachedSize: Long = 0L
    var cachedLayoutDirection: h4.m_2? = null
    var cachedPainterState: p2.x_2? = null
    /**
     * Holds the shape the cached outline was built for; F0 compares it with shape by equality.
     */
    var cachedColorFilter: p2.l0_2? = null
    /**
     * Read and cleared in F0 right after the y_2 call; nothing else in this class sets it.
     */
    var pendingPainterState: p2.x_2? = null

    override fun F0(scope: j3.h0_2) {
        if (shape === p2.x_2.b) {
            if (!p2.r_2.c(color, p2.r_2.h)) {
                r2.d_2.C0(scope, color, 0L, 0L, 0.0f, 126)
            }
            val brush = painter
            if (brush != null) {
                r2.d_2.o0(scope, brush, 0L, 0L, alpha, null, 118)
            }
        } else {
            val drawScope = scope.g
            // A cache hit needs the same size, layout direction and shape; any difference rebuilds
            // the outline.
            val painterState: p2.x_2?
            if (o2.e_2.b(drawScope.f(), cachedSize) && scope.layoutDirection == cachedLayoutDirection && cachedColorFilter == shape) {
                painterState = cachedPainterState!!
            } else {
                j3.l.r(this, y_2(this, 0, scope))
                painterState = pendingPainterState
                pendingPainterState = null
            }
            cachedPainterState = painterState
            cachedSize = drawScope.f()
            cachedLayoutDirection = scope.layoutDirection
            cachedColorFilter = shape
            // The outline must be non-null here, so a rebuild that leaves pendingPainterState null
            // throws at this line.
            val outline = painterState!!

            if (!p2.r_2.c(color, p2.r_2.h)) {
                p2.x_2.l(scope, outline, color)
            }
            val brush = painter
            if (brush != null) {
                val brushAlpha = alpha
                val fill = r2.g_2.a
                if (outline is p2.e0_2) {
                    val rect = outline.f
                    val left = rect.a
                    val top = rect.b
                    // two floats packed into one long: high word first, low word second
                    val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    scope.o(brush, topLeft, p2.x_2.w(rect), brushAlpha, fill, 3)
                } else if (outline is p2.f0_2) {
                    val path = outline.g
                    if (path == null) {
                        val roundRect = outline.f
                        // The corner radius comes from the upper 32 bits of h and is packed into
                        // both halves, so the x and y radii are equal.
                        val radius = Float.fromBits((roundRect.h shr 32).toInt())
                        val left = roundRect.a
                        val top = roundRect.b
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val width = roundRect.b()
                        val height = roundRect.a()
                        scope.k(
                            brush,
                            topLeft,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                            brushAlpha,
                            fill,
                        )
                    } else {
                        scope.L(path, brush, brushAlpha, fill, 3)
                    }
                } else {
                    // Only rectangle, rounded-rectangle and path outlines are drawn with the
                    // painter; any other outline type throws.
                    if (outline !is p2.d0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    scope.L(outline.f, brush, brushAlpha, fill, 3)
                }
            }
        }
        scope.a()
    }

    override fun J0(config: r3.b0_2) {
        r3.y_2.j(config, shape)
    }

    override fun j(): Boolean = false

    override fun q0() {
        // size with both dimensions unspecified (NaN)
        cachedSize = 9205357640488583168L
        // The cached outline and its three keys are reset together before j3.l.k is called.
        cachedLayoutDirection = null
        cachedPainterState = null
        cachedColorFilter = null
        j3.l.k(this)
    }
}
