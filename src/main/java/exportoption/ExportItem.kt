package exportoption

import app.media3.VideoQuality

/** What an export option does: render the project, or show the free preview render. */
sealed class ExportAction {
    object Render : ExportAction()
    object Preview : ExportAction()
}

/** An export option of the export screen: its action in a quality. */
data class ExportItem(val action: ExportAction, val quality: VideoQuality)
