package category.params

/**
 * The intro-templates-with-categories repository the background sync (SyncWorker) refreshes, like
 * [CourseSource] with the intro category ids. Nothing in the tree implements it yet.
 */
interface CourseRequest {
    /** Returns whether the sync succeeded. */
    suspend fun sync(): Boolean
}
