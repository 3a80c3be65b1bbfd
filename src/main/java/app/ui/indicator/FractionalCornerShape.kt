/*
 * Builds the indicator outline from fractions of the size and hands f0_2 an o2.c_2 built from the
 * two derived corner values.
 */
package app.ui.indicator

import app.color.f0_2
import app.color.n0_2
import app.color.y_2

class FractionalCornerShape(
  val horizontalFraction: Float,
  val verticalFraction: Float,
) : n0_2 {
  override fun a(
    size: Long,
    layoutDirection: h4.m_2,
    density: h4.c_2,
  ): y_2 {
    // Both corners scale o2.e_2.e(size); with 100, a horizontal fraction of 1.2 gives 120, capped
    // to 99, and a vertical fraction of 0.005 gives 0.5, raised to 1.
    val cornerX = (o2.e_2.e(size) * horizontalFraction).coerceAtMost(o2.e_2.e(size) - 1f)
    val cornerY = (o2.e_2.e(size) * verticalFraction).coerceAtLeast(1f)
    return f0_2(
      o2.c_2(
        cornerX,
        0f,
        cornerY,
        o2.e_2.c(size),
      ),
    )
  }
}
