package app.render.status

/**
 * Is used to mark the finish of the export of a project
 */
data class RenderFinish(val projectId: Long, val queueId: Long?) : ProjectRenderStatus() {
    /**
     * queueId is nullable, so a finish can be recorded without a queue entry.
     */
    override fun projectId() = projectId
}
