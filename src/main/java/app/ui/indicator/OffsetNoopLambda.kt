package app.ui.indicator

/**
 * No-op offset callback passed to e1_2.f, where this gesture step needs no action.
 */
object OffsetNoopLambda : (o2.b_2) -> Unit {
  override fun invoke(offset: o2.b_2) {
  }
}
