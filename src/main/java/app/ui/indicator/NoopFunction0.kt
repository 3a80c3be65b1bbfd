/*
 * Zero-argument callback that does nothing; IndicatorPlacementCoroutine passes it to e1_2.f.
 */
package app.ui.indicator

object NoopFunction0 : () -> Unit {
  override fun invoke() {}
}
