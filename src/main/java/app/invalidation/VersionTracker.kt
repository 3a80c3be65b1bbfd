package app.invalidation

import app.dispatch.x0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps one version counter per table and bumps the counters of changed tables.
 */
class VersionTracker {

    /**
     * Must be assigned before any call here, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versions: MutableStateFlow<IntArray>

    /**
     * Collects every version snapshot into [collector]. Never returns normally.
     */
    suspend fun emitUpdate(collector: x0_2): Nothing {
        versions.collect(collector)
    }

    /**
     * Increments the version of every table whose index is in [tableIds].
     */
    fun bumpVersions(tableIds: Set<Int>) {
        // An empty set skips the update, so collectors get no new snapshot.
        if (tableIds.isNotEmpty()) {
            // Builds a fresh array each time, so a change is always a new value. For example, [3,
            // 5, 7] with {1} becomes [3, 6, 7].
            versions.update { currentVersions ->
                IntArray(currentVersions.size) { index ->
                    if (index in tableIds) currentVersions[index] + 1 else currentVersions[index]
                }
            }
        }
    }
}
