/*
 * Modifier element that carries a painter with its alignment, content scale, alpha and optional
 * color filter, and copies them onto an m_2 node. b creates a node, while f updates an existing
 * one and asks for a remeasure only when the painter's intrinsic size differs. equals and hashCode
 * decide when two elements count as the same. The node's V flag is set to true in both paths and
 * is not a constructor parameter, yet hashCode and toString include it as a fixed true.
 */
package app.graphics.modifiers

import kotlin.jvm.internal.Intrinsics

internal class PainterElement(
    @JvmField val painter: u2.b_2,
    @JvmField val alignment: i2.e_2,
    @JvmField val contentScale: h3.k,
    @JvmField val alpha: Float,
    @JvmField val colorFilter: p2.l?
) : j3.w0_2<m_2>() {
    override fun b(): m_2 {
        val node = m_2()
        node.U = painter
        node.V = true
        node.W = alignment
        node.X = contentScale
        node.Y = alpha
        node.Z = colorFilter
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        if (!Intrinsics.areEqual(painter, other.painter)) return false
        if (!Intrinsics.areEqual(alignment, other.alignment)) return false
        if (!Intrinsics.areEqual(contentScale, other.contentScale)) return false
        // Unlike ==, Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (alpha.compareTo(other.alpha) != 0) return false
        return Intrinsics.areEqual(colorFilter, other.colorFilter)
    }

    override fun hashCode(): Int {
        // The literal true stands in for the node's always-true V flag, keeping the hash in step
        // with toString.
        val withSizeToIntrinsics = v4.d_2.e(painter.hashCode() * 31, 31, true)
        val withAlignment = (alignment.hashCode() + withSizeToIntrinsics) * 31
        val withAlpha = v4.d_2.b((contentScale.hashCode() + withAlignment) * 31, alpha, 31)
        // A null colorFilter adds 0 to the hash.
        return withAlpha + (colorFilter?.hashCode() ?: 0)
    }

    override fun f(node: m_2) {
        // The layout only needs remeasuring when the intrinsic size changes.
        val intrinsicsUnchanged = node.V && o2.e_2.b(node.U.h(), painter.h())
        node.U = painter
        node.V = true
        node.W = alignment
        node.X = contentScale
        node.Y = alpha
        node.Z = colorFilter
        if (!intrinsicsUnchanged) {
            j3.l.l(node)
        }
        // This runs on every update, whether or not the size check passed.
        j3.l.k(node)
    }

    override fun toString(): String {
        val buffer = StringBuilder("PainterElement(painter=")
        buffer.append(painter)
        buffer.append(", sizeToIntrinsics=")
        buffer.append(true)
        buffer.append(", alignment=")
        buffer.append(alignment)
        buffer.append(", contentScale=")
        buffer.append(contentScale)
        buffer.append(", alpha=")
        buffer.append(alpha)
        buffer.append(", colorFilter=")
        buffer.append(colorFilter)
        buffer.append(')')
        return buffer.toString()
    }
}
