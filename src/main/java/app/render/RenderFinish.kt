/*
 * Event after a successful render request, carrying the returned queue id.
 */
package app.render

data class RenderFinish(
    override val projectId: Long,
    val queueId: Long?
) : PendingFrame()
