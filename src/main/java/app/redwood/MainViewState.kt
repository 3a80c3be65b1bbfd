package app.redwood

/**
 * Null fields mean no maintenance or payment failure has been reported yet.
 */
data class MainViewState(
    val maintenance: Maintenance?,
    val paymentFail: PaymentFail?,
    val isCaptchaShown: Boolean,
    // True while the first load keeps the splash screen up; nothing here loads before the first
    // screen, so it stays false.
    val isLoading: Boolean = false,
)
