/*
 * Draw node for a shape shadow. U is the shape and V the shadow, while W holds a painter built
 * from them on first draw and reused after that.
 */
package app.graphics.modifiers

import j3.h0_2
import k3.u_2
import app.color.n0_2

class p_2 : i2.p_2(), j3.n_2, j3.f1_2 {

  @JvmField var U: n0_2? = null
  @JvmField var V: v2.d_2? = null
  @JvmField var W: v2.b_2? = null

  override fun H0(scope: h0_2) {
    // The shadow painter is created lazily and kept until the reads change.
    val shadowPainter: u2.b_2 = W ?: run {
      // The cast throws ClassCastException if j3.l.w(this) is not a u_2.
      val graphicsContext = (j3.l.w(this) as u_2).graphicsContext.b()
      v2.b_2(U, V, graphicsContext).also { W = it }
    }
    // The shadow painter draws first, and scope.a() runs after it.
    shadowPainter.g(scope, scope.g.g(), 1.0f, null)
    scope.a()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is p_2) return false

    if (U != other.U) return false
    if (V != other.V) return false

    return true
  }

  override fun hashCode(): Int {
    // Both U and V must be set, as SimpleDropShadowElement.b does right after construction; a bare
    // p_2() throws here.
    var result = U!!.hashCode()
    result = 31 * result + V!!.hashCode()
    return result
  }

  /**
   * Clearing W forces the painter to be rebuilt on the next H0.
   */
  override fun s0() {
    W = null
    j3.l.k(this)
  }
}
