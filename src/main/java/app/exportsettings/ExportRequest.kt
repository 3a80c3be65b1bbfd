package app.exportsettings

import app.media3.VideoQuality

/** An export the settings asked for: its frame rate and quality (RedwoodActivity opens the export screen for it). */
data class ExportRequest(val fps: Float, val quality: VideoQuality)
