/*
 * Offset callback that ignores its argument; IndicatorPlacementCoroutine passes it to e1_2.f.
 */
package app.ui.indicator

import androidx.compose.ui.geometry.Offset

object OffsetNoopLambda : (Offset) -> Unit {
  override fun invoke(offset: Offset) {
  }
}
