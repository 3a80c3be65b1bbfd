/*
 * Modifier element that puts a shape and a shadow on a p_2 node. When either value changes, it
 * drops the node's cached painter W, and p_2.H0 rebuilds that painter on the next draw.
 */
package app.graphics.modifiers

import app.ui.DownCaretShape

class SimpleDropShadowElement(
  shape: DownCaretShape,
  shadow: v2.d_2
): j3.w0_2<p_2>() {

  /**
   * The constructor takes a DownCaretShape, but the field is typed as the wider p2.n0_2.
   */
  @JvmField val shape: p2.n0_2 = shape
  @JvmField val shadow: v2.d_2 = shadow

  override fun b(): p_2 {
    return p_2().also {
      it.U = shape
      it.V = shadow
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SimpleDropShadowElement) return false

    if (shape != other.shape) return false
    if (shadow != other.shadow) return false

    return true
  }

  override fun f(node: p_2) {
    // Unchanged values keep the cached painter, so an equal update costs no rebuild.
    if (node.U != shape || node.V != shadow) {
      node.W = null
    }

    node.U = shape
    node.V = shadow
  }

  override fun hashCode(): Int {
    var result = shape.hashCode()
    result = 31 * result + shadow.hashCode()
    return result
  }

  override fun toString(): String {
    return "SimpleDropShadowElement(shape=$shape, shadow=$shadow)"
  }
}
