package le

/** The dialog action that does nothing (showEventDialog's default). */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
