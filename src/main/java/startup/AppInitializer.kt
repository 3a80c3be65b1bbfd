package startup

import app.sync3.SyncScheduler

/**
 * One-time start work, done when the launcher first resolves this single from Koin: it asks for
 * the background sync of templates, categories, favorites and configurations (SyncWorker); the
 * main screen asks again on each sign-in or sign-out (sync.SyncTask).
 */
class AppInitializer(syncScheduler: SyncScheduler) {
    init {
        syncScheduler.enqueueSync()
    }
}
