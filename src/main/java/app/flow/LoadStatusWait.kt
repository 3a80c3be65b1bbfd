package app.flow

import app.sync3.LoadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Suspends until the status is [value] or the fetch has failed, and returns the status it stopped
 * at: a caller that waits for SUCCESSFUL learns of an ERROR instead of waiting for ever.
 */
suspend fun Flow<LoadStatus>.collectWithValue(value: LoadStatus): LoadStatus =
    first { it == value || it == LoadStatus.ERROR }
