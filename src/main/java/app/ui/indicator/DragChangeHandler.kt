/*
 * Handles each horizontal drag update for the indicator: it reads the pointer x, maps it to one of
 * five slots, and mirrors the slot for right-to-left layouts. It then reports the slot through
 * onIndexChanged and records it in lastIndex so a later reader sees the final slot.
 */
package app.ui.indicator

import com.google.android.gms.internal.measurement.h4_2
import d3.s_2
import app.coroutine2.u0_2

class DragChangeHandler(
  private val startX: Float,
  private val endX: Float,
  private val layoutDirection: h4.m_2,
  private val onIndexChanged: (Float) -> Unit,
  private val containerSize: u0_2<o2.e_2>,
  private val lastIndex: u0_2<Float>,
) : (s_2, Float) -> Unit {
  override fun invoke(change: s_2, dragAmount: Float) {
    change.a()
    // The x coordinate is the float stored in the upper 32 bits of the packed position.
    val touchX = h4_2.g(
      java.lang.Float.intBitsToFloat((change.c shr 32).toInt()),
      -1.0f,
      o2.e_2.e(containerSize.getValue().a),
    )

    // Calculate the index of the indicator "point" we're over.
    var index = 0f
    if (touchX > 0f) {
      // Each slot is 2*startX+endX wide; with startX 4 and endX 12 a slot is 20, so x 45 gives
      // slot 3, while x at or below 0, or at or beyond 100, leaves index 0.
      val indicatorSpacingSum = 2 * startX + endX
      var i = 1
      while (true) {
        val divider = i.toFloat()
        if (touchX < divider * indicatorSpacingSum) {
          index = divider
          break
        }
        if (i == 5) break
        i++
      }
    }

    // Mirrors the index as 6 - index, so 1 becomes 5 and 5 becomes 1; 0 becomes 5.
    if (layoutDirection == h4.m_2.Rtl) {
      index = if (index == 0f) 5f else 6 - index
    }

    onIndexChanged(index)
    lastIndex.setValue(index)
  }
}
