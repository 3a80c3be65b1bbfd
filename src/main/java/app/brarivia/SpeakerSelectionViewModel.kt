/*
 * Drives a speaker picker: it loads the speakers once, picks a starting speaker and language, and
 * dispatches actions whose reducers build the view state. Control enters from the loading
 * coroutine in init, from selectLanguage calls and from the player's play and pause callbacks, and
 * each path ends in dispatch. The loaded list and the selected speaker live in private fields that
 * all three paths read. The player is created with the view model and released in onCleared.
 */
package app.brarivia

import android.content.Context
import androidx.media3.common.Player
import app.dispatch2.MviEffect
import app.parcel2.ReducerFactory
import com.lanrovo.core.base.mvi.BaseMviViewModel
import dispatch.ExoPlayerBuilder
import dispatch.PlayerImpl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.ApiClient
import playerpool.ContentItem
import resources.StringResources
import speaker.SpeakerItem
import tts.models.TtsLanguageModel

class SpeakerSelectionViewModel(
    private val dataSource: ApiClient,
    context: Context,
    selectedSpeakerIdForTesting: Int?,
    isTTSTestMode: Boolean,
) :
    BaseMviViewModel<BrariViaViewState, MviEffect>(
        initialState = BrariViaViewState(
            visibleSpeakerList = emptyList(),
            isSeeAllSpeakerVisible = false,
            visibleLanguageList = emptyList(),
            selectedLanguage = null,
            isSeeAllLanguageVisible = false,
        ),
        ReducerFactory(9),
    ) {


    /**
     * Null until the loading coroutine stores the speakers; while it is null, selectLanguage
     * changes nothing.
     */
    private var speakerList: List<SpeakerItem>? = null
    val player: PlayerImpl = ExoPlayerBuilder(context).build()

    /**
     * The speaker whose playback state is reported. It is set on load and again on each language
     * change that gets past the equality check.
     */
    private var selectedSpeaker: SpeakerItem? = null


    init {
        viewModelScope.launch {
            // Loads the speakers and selects the starting language and speaker.
            val speakers = dataSource.getSpeakers(isTTSTestMode)
            speakerList = speakers
            // The speaker with the requested test id wins, otherwise the first loaded speaker. An
            // empty list selects nothing and dispatches nothing.
            val speaker = speakers.firstOrNull { it.id == selectedSpeakerIdForTesting } ?: speakers.firstOrNull()
            if (speaker != null) {
                selectedSpeaker = speaker
                // The initial state has no selected language, so at startup this call passes
                // selectLanguage's check and dispatches the first OnClickLanguage.
                selectLanguage(speaker.language, speaker.id)
            }
        }
        // Turns player listener callbacks into a flow. The listener is added when collection
        // starts and removed when the collecting scope closes.
        val pausedStateFlow = callbackFlow {
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    trySend(if (isPlaying) ContentItem.PLAYING else ContentItem.PAUSED)
                }
            }
            player.addListener(listener)
            awaitClose { player.removeListener(listener) }
        }

        // Each play or pause change is dispatched for the currently selected speaker; changes that
        // arrive before a speaker is selected are dropped.
        pausedStateFlow.onEach { item ->
            selectedSpeaker?.id?.let {
                dispatch(
                    ChangeSelectedSpeakerState(speakerId = it, playbackState = item)
                )
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Playback is stopped and the paused state dispatched before the player is released and the
     * base class is cleared.
     */
    override fun onCleared() {
        pausePlayback()
        player.release()
        super.onCleared()
    }


    /**
     * Picks the speaker with the given id among the language's speakers, falling back to the first
     * one, then dispatches OnClickLanguage with the new lists. Passing the language that is
     * already selected does nothing.
     */
    fun selectLanguage(selectedLanguage: TtsLanguageModel, id: Int?) {
        if (state.value.selectedLanguage != selectedLanguage) {
            // Must run before selectedSpeaker is reassigned, so that the PAUSED state goes to the
            // speaker that was playing.
            pausePlayback()
            // A language that is not visible yet is shown right after the first one.
            val languageList: List<TtsLanguageModel> =
                if (state.value.visibleLanguageList.any { it == selectedLanguage }) {
                    state.value.visibleLanguageList
                } else {
                    // Example: visible [A, B, C, D, E, F] with new language G gives [A, G, B, C,
                    // D]; an empty visible list gives [G].
                    state.value.visibleLanguageList.take(4).toMutableList().also { list ->
                        list.add(minOf(1, list.size), selectedLanguage)
                    }
                }
            speakerList?.let { speakers ->
                val filteredSpeakers = StringResources.filterByLanguage(speakers, selectedLanguage)
                val index = filteredSpeakers.indexOfFirst { it.id == id }
                    .takeIf {
                        it != -1
                    }
                // A null or missing id falls back to index 0, so the filtered list must hold at
                // least one speaker.
                val realIndex = index ?: 0
                selectedSpeaker = filteredSpeakers[realIndex]
                // A selected speaker outside the first five is moved to the front.
                val speakerListToSet: List<SpeakerItem> =
                    if (realIndex <= 4) {
                        filteredSpeakers.take(5)

                    } else {
                        filteredSpeakers.take(4).toMutableList().also {
                            it.add(0, filteredSpeakers[realIndex])
                        }

                    }
                dispatch(
                    OnClickLanguage(
                        selectedLanguage = selectedLanguage,
                        speaker = filteredSpeakers[realIndex],
                        visibleLanguageList = languageList,
                        visibleSpeakerList = speakerListToSet,
                    )
                )
            }
        }
    }

    /**
     * Public, and also called from selectLanguage and onCleared. When no speaker is selected, only
     * the player is stopped.
     */
    fun pausePlayback() {
        player.stop()
        val stateToSet = ContentItem.PAUSED
        selectedSpeaker?.let {
            val selectedSpeakerId = it.id
            dispatch(
                ChangeSelectedSpeakerState(speakerId = selectedSpeakerId, stateToSet)
            )
        }
    }
}
