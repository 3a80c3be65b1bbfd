/*
 * A DialogController that holds a project id, an Owner render quality value and paywall analytics
 * data.
 */
package app.editor.project

import app.analytics.AnalyticsData
import app.projects3.Owner

data class SingleExportPurchase (
    val projectId: Long,
    val renderQuality: Owner,
    val paywallAnalyticsData: AnalyticsData,
) : DialogController
