/*
 * Editor state that carries a newly chosen video quality.
 */
package app.project.sync2

import app.media3.VideoQuality

class QualityChange(override val quality: VideoQuality) : EditorState()
