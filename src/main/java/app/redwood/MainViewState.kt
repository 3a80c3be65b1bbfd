package app.redwood

/**
 * Null fields mean no maintenance or payment failure has been reported yet.
 */
data class MainViewState(
    val maintenance: Maintenance?,
    val paymentFail: PaymentFail?,
    val isCaptchaShown: Boolean
)
