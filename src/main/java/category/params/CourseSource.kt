package category.params

/**
 * The templates-with-categories repository the background sync (SyncWorker) refreshes: it
 * fetches the template categories and their templates into the local database. Nothing in the
 * tree implements it yet (the template sync's repositories and DAOs are missing).
 */
interface CourseSource {
    /** Returns whether the sync succeeded. */
    suspend fun sync(): Boolean
}
