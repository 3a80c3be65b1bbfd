/*
 * Holds the sound list in a shared flow that replays one value and exposes it per session.
 * stateFlow switches to channel each time sessionFlow emits, drops consecutive equal lists, and
 * starts lazily in scope. Mutations read the latest list with first(), copy it and emit the
 * changed copy. Because first() waits for a value, channel must have emitted once before
 * removeSound or importSound can proceed.
 */
package app.editor.project

import android.content.Context
import app.api.SoundsDownloader
import app.api.SoundsLocalStore
import app.api.SoundsUploader
import app.common.DispatcherProvider
import app.common.SessionManager
import app.data.AudioTypesDao
import com.lanrovo.videoeditor.data.models.Sound
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

class SoundsRepository(
    val localStore: SoundsLocalStore,
    val uploader: SoundsUploader,
    val downloader: SoundsDownloader,
    val preferences: AudioTypesDao,
    val scope: CoroutineScope,
    val config: DispatcherProvider,
    val context: Context,
    val resultFactory: SessionManager,
) {
    val channel = MutableSharedFlow<List<Sound>>(1)

    val stateFlow: SharedFlow<List<Sound>> =
        resultFactory.sessionFlow
            .flatMapLatest { channel }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Lazily, 1)

    /**
     * Weak reference, so get() may return null; importSound reads it at call time.
     */
    val resolverRef = WeakReference(context.contentResolver)

    suspend fun fetchSounds(withPlaceholder: Boolean? = null, cleanSounds: Boolean? = null) =
        withContext(config.io) { retrieveSounds(withPlaceholder, cleanSounds) }

    /**
     * An id not in the list leaves the flow unchanged and emits nothing.
     */
    suspend fun removeSound(soundId: Long) {
        val currentList = channel.first().toMutableList()
        val index = currentList.indexOfFirst { it.id == soundId }
        if (index != -1) {
            currentList.removeAt(index)
            channel.emit(currentList)
        }
    }

    /**
     * Maps each duration list to Doubles and shares it while subscribed, replaying the latest
     * list.
     */
    fun shareDurations(durationFlow: Flow<List<Long>>): SharedFlow<List<Double>> =
        flow {
            durationFlow.collect { durations -> emit(durations.map { it.toDouble() }) }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)
}
