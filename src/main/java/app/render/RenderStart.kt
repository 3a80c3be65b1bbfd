/*
 * Event sent when a render starts, with its quality.
 */
package app.render

import app.projects3.Owner

data class RenderStart(
    val renderQuality: Owner,
    override val projectId: Long
) : PendingFrame()
