/*
 * Modifier element holding elevation, shape, clip and two colors, which become a layer block
 * x_2(20, this) that captures the element itself. b wraps a fresh block in a new p2.n_2. f puts a
 * new block on an existing node and, once attached, also hands it to the node's coordinator.
 * equals compares elevation and the colors through helper comparisons instead of raw equality, and
 * hashCode folds the same five fields.
 */
package app.graphics.modifiers

import app.cache.store.x_2

class ShadowGraphicsLayerElement(
    @JvmField val elevation: Float,
    @JvmField val shape: p2.n0_2,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long
) : j3.w0_2<p2.n_2>() {
    override fun b(): p2.n_2 {
        return p2.n_2(x_2(20, this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowGraphicsLayerElement) return false
        return h4.f_2.b(elevation, other.elevation) && shape == other.shape && clip == other.clip &&
            p2.s_2.c(ambientColor, other.ambientColor) && p2.s_2.c(spotColor, other.spotColor)
    }

    override fun f(node: p2.n_2) {
        // A new block is built from this element so the node picks up its current field values.
        val block = x_2(20, this)
        node.U = block
        // Only an attached node has a coordinator whose layer block can be replaced.
        if (node.g.T) {
            val coordinator = j3.l.t(node, 2).V
            // When there is no coordinator, only node.U is updated.
            if (coordinator != null) {
                coordinator.B1(true, block)
            }
        }
    }

    override fun hashCode(): Int {
        val elevationHash = elevation.hashCode() * 31
        val withClip = v4.d_2.e((shape.hashCode() + elevationHash) * 31, 31, clip)
        p2.s_2.i
        val withAmbientColor = v4.d_2.f(withClip, ambientColor, 31)
        return spotColor.hashCode() + withAmbientColor
    }

    override fun toString(): String {
        val buffer = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        a0.w_2.q(elevation, buffer, ", shape=")
        buffer.append(shape)
        buffer.append(", clip=")
        buffer.append(clip)
        buffer.append(", ambientColor=")
        a0.w_2.t(ambientColor, ", spotColor=", buffer)
        // spotColor is formatted through p2.s_2.i, while ambientColor goes through a0.w_2.t.
        buffer.append(p2.s_2.i(spotColor))
        buffer.append(')')
        return buffer.toString()
    }
}
