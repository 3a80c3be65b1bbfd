/*
 * Editor option that requests a save at the chosen render video quality.
 */
package app.editor3

import app.media3.VideoQuality

internal data class OnSave(
    val renderQuality: VideoQuality
) : EditorOption()
