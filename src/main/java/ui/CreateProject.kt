/*
 * Effect to create a project; the duration is null when none exists.
 */
package ui

import app.paywall.analytics.PaywallAnalyticsData
import app.model.DurationModel

data class CreateProject(val analyticsData: PaywallAnalyticsData, val selectedDuration: DurationModel?) :
    TemplatesDetailScreenPageEffect()
