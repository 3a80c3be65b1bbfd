/*
 * Action carrying a template dialog type and paywall analytics data.
 */
package app.myvideos2

import app.paywall.analytics.PaywallAnalyticsData
import cloud.TemplateDialogType

data class ShowDialog(
    val templateDialogType: TemplateDialogType,
    val analyticsData: PaywallAnalyticsData
) : ProjectAction()
