/*
 * Action carrying analytics data and an optional chosen template video for creating a project.
 */
package editor.sheets

import px.TemplateVideo
import app.analytics.AnalyticsData

data class CreateProject(
    val analyticsData: AnalyticsData,
    val selectedDuration: TemplateVideo?
) : ScreenAction()
