/*
 * Keeps the current sound list in a replayed shared flow and edits it through read, change and
 * re-emit steps. durationsState maps each session state to a sounds flow and shares the latest
 * value with new subscribers. mapDurations turns each value of another flow into a snapshot of the
 * current list.
 */
package app.project.sync2

import android.content.Context
import com.lanrovo.videoeditor.data.models.Sound
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import music.MusicLibrary
import sounds.MediaLibrary
import sounds.SoundDurations
import sounds.SoundsSource
import app.network2.SharedAccess
import app.network2.UserSessionManager

class SoundRepository(
    private val mediaLibrary: MediaLibrary,
    private val soundsSource: SoundsSource,
    private val soundDurations: SoundDurations,
    private val soundsFlow: MusicLibrary,
    private val scope: CoroutineScope,
    private val resourcesSource: SharedAccess,
    private val context: Context,
    private val resources: UserSessionManager,
) {

    /**
     * Starts empty with no value. removeSoundById and mapDurations call first(), which suspends
     * until some list has been emitted.
     */
    val soundsState = MutableSharedFlow<List<Sound>>(replay = 1)

    /**
     * flatMapConcat runs each inner sounds flow to completion before starting the next, so a later
     * session state waits for the previous one to finish.
     */
    val durationsState = resources.sessionState
        .flatMapConcat { state -> soundsSource.sounds(state) }
        .shareIn(scope, pi0.i1.b, 1)

    private val contentResolverRef = WeakReference(context.contentResolver)

    /**
     * Removes only the first sound with that id. An unknown id leaves the flow untouched and emits
     * nothing.
     */
    suspend fun removeSoundById(id: Long) {
        val list = soundsState.first().toMutableList()
        val index = list.indexOfFirst { it.id == id }
        if (index == -1) return
        list.removeAt(index)
        soundsState.emit(list)
    }

    /**
     * Each value from durationFlow triggers one emission of the list as it is at that moment.
     */
    fun mapDurations(durationFlow: Flow<Long>): SharedFlow<List<Sound>> =
        flow {
            durationFlow.collect {
                emit(soundsState.first())
            }
        }.shareIn(scope, pi0.i1.a(1), 1)
}
