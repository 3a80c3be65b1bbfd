/*
 * Pairs optional maintenance and payment-failure values with a captcha flag.
 */
package app.redwood.ui

data class MainViewState(
    val maintenance: Maintenance?,
    val paymentFail: RenderState?,
    val isCaptchaShown: Boolean)
