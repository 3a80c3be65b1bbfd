/*
 * Stores an incoming value in the owner under one of the owner's two mutexes, chosen by kind. Kind
 * 0 records an AiProgressUpdate's progress in pendingLayers by project id. Other kinds put a
 * Long-to-DownloadState pair into pendingRemovals.
 */
package app.redwood

import app.peltera.AiProgressUpdate
import kotlinx.coroutines.sync.withLock

/** Collects progress updates and stores them in the owning timeline view model. */
class ProgressUpdateCollector(private val kind: Int, private val owner: TimelineViewModel) {

	private val mutex = owner.mutex
	private val layersMutex = owner.layersMutex

	suspend fun collect(value: Any?) {
		if (kind == 0) {
			val progress = value as AiProgressUpdate
			layersMutex.withLock {
				hl0.d_2.a.b("Received AI progress update - projectId: ${progress.projectId}, progress: ${progress.progress}")
				owner.pendingLayers[progress.projectId] = progress.progress.toDouble()
			}
		} else {
			// The casts throw unless the pair holds a Long and a DownloadState.
			val pending = value as Pair<*, *>
			mutex.withLock {
				(owner).pendingRemovals[pending.first as Long] = pending.second as DownloadState
			}
		}
	}
}
