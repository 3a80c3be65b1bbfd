package app.redwood.ui

import app.redwood.Maintenance

/**
 * MaintenanceViewModel starts from (null, null, false) until its flows emit.
 */
data class MainViewState(
    val maintenance: Maintenance?,
    val paymentFail: RenderState?,
    val isCaptchaShown: Boolean)
