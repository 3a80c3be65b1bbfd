package editor.sheets

import px.TemplateVideo
import app.analytics.AnalyticsData
import app.navigation5.ScreenAction

/**
 * Action carrying analytics context and the chosen video, which may be null.
 */
data class CreateProject(
    val analyticsData: AnalyticsData,
    val selectedDuration: TemplateVideo?
) : ScreenAction()
