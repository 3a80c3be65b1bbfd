/*
 * Status emitted for the start of a project render, carrying its quality.
 */
package app.render.status

import app.media3.VideoQuality

data class RenderStart(
    val renderQuality: VideoQuality,
    val projectId: Long
) : ProjectRenderStatus() {
    override fun projectId() = projectId
}
