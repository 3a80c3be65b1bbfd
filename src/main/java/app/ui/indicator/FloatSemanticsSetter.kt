/*
 * Passes the stored float with NumberOfDroneCharges to target.b on each call.
 */
package app.ui.indicator

import app.semantics.b0_2

class FloatSemanticsSetter(private val value: Float) : (b0_2) -> Unit {
  override fun invoke(target: b0_2) {
    target.b(NumberOfDroneCharges, value)
  }
}
