/*
 * All screen state is one TtsViewState in a MutableStateFlow, changed only through update so that
 * writes from parallel coroutines don't overwrite each other's fields. One-time navigation and
 * error events go through a buffered channel that the screen collects as a flow. At init, three
 * independent loads fill in the voices, tones and credits. A lazily built ExoPlayer plays speaker
 * samples, and its listener feeds the playing state back into the selected speaker.
 */
package app.tts

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.billing.RecurrencePeriod
import app.credit.network.UserCreditApi
import app.flow3.SubscriptionRepository
import app.generation.target.EditorTarget
import app.generation.target.GeneratedTTSResult
import app.home.SubscriptionState
import app.network2.SessionManager
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.speaker.SelectedSpeakerItemState
import app.tts.network.TtsApi
import app.upgrade.CreditExpired
import app.upgrade.OpenAuth
import app.upgrade.OpenHelpAndSupport
import app.upgrade.OpenPaywall
import app.upgrade.ResultEvent
import app.upgrade.ShowErrorMessage
import app.upgrade.SubscriptionExpired
import app.upgrade.TtsCredits
import app.upgrade.TtsViewState
import app.upgrade.ViewEvent
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.VoiceGenderEnum
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.network.tts.model.LanguageMatchRequest
import com.lanrovo.core.network.tts.model.TTSRequest
import com.lanrovo.core.network.tts.model.VoiceDto
import com.lanrovo.feature.tts.model.UpgradeOption
import com.lanrovo.jalvomex.R
import home.HomeViewModel
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playerpool.ContentItem
import timber.log.Timber
import tts.models.ToneModel
import kotlin.math.roundToInt

/**
 * The text-to-speech screen's view model (TtsScreen): written from the screen, its effects
 * (UiEffectHandler) and the generation's rules the tree keeps in its merged lambdas. It loads the
 * voices, the tones and the user's minutes of speech; it starts from what the caller hands over
 * ("tts_input_params_key": the text, speaker, speed and tone of a TTS item edited again); a tapped
 * speaker is selected and its sample plays (a second tap stops it). Generate checks, in order: a
 * signed-in user, a premium speaker's plan, the minutes left, and that the text is written in the
 * speaker's language (the service's language match), then has the speech made and hands it on.
 */
class TtsViewModel(
    handle: SavedStateHandle,
    private val api: TtsApi,
    private val creditApi: UserCreditApi,
    private val session: SessionManager,
    private val subscriptions: SubscriptionRepository,
    private val context: Context,
) : ViewModel() {

    /**
     * This is null when the screen is opened without input, and it also decides which paywall
     * source is reported.
     */
    private val target: EditorTarget? = handle.get<EditorTarget>("tts_input_params_key")

    private val _state = MutableStateFlow(
        TtsViewState(
            text = target?.text.orEmpty(),
            selectedSpeed = target?.speed ?: 1.0f,
            instruction = target?.toneInstruction.orEmpty(),
        )
    )
    val state: StateFlow<TtsViewState> = _state.asStateFlow()

    /**
     * Each event goes to one collector once and is never replayed; events sent before the screen
     * collects wait in the buffer.
     */
    private val effects = Channel<ViewEvent>(Channel.BUFFERED)
    val sideEffect: Flow<ViewEvent> = effects.receiveAsFlow()

    /** The voices as the service gives them (tone support is theirs alone). */
    private var voices: Map<Int, VoiceDto> = emptyMap()

    /** Plays the speakers' samples; made at the first sample. */
    private var samplePlayer: ExoPlayer? = null

    /**
     * Only the first access builds the player, stores it and adds the listener; later accesses
     * return the stored one. Code that must not create it uses samplePlayer instead.
     */
    private val player: ExoPlayer get() = samplePlayer ?: ExoPlayer.Builder(context).build().also { samplePlayer = it }.apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // In this scope playbackState is the player's own state; a player that stops
                    // playing while buffering is shown as LOADING, otherwise as PAUSED.
                    playing(if (isPlaying) ContentItem.PLAYING else if (playbackState == Player.STATE_BUFFERING) ContentItem.LOADING else ContentItem.PAUSED)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // An ended sample and stop() (which returns the player to idle) both set the
                    // selected speaker back to PAUSED.
                    if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) playing(ContentItem.PAUSED)
                }
            })
        }

    /**
     * The three loads can finish in any order; loadTones reads the instruction that was set from
     * the target at construction.
     */
    init {
        viewModelScope.launch { loadVoices() }
        viewModelScope.launch { loadTones() }
        viewModelScope.launch { loadCredits() }
    }

    private suspend fun loadVoices() {
        // A failed call is logged and a null body is ignored, and either way the speaker list
        // stays empty.
        val list = runCatching { api.getVoices(null, null).body()?.data }.onFailure { Timber.e(it) }.getOrNull() ?: return
        voices = list.associateBy { it.id }
        val speakers = list.map { it.toSpeaker() }
        // The edited item's speaker is selected without playing its sample; if that id isn't in
        // the list, nothing is selected.
        val preselected = target?.speakerId?.let { id -> speakers.firstOrNull { it.id == id } }
        _state.update {
            it.copy(
                speakers = speakers,
                selectedSpeaker = preselected?.let { speaker -> SelectedSpeakerItemState(speaker, ContentItem.PAUSED) },
                isToneOptionsVisible = preselected != null && voices[preselected.id]?.hasEmotion == true,
            )
        }
    }

    private suspend fun loadTones() {
        // Tones are requested in the device's language.
        val tones = runCatching { api.getTones(Locale.getDefault().language).body()?.data }.onFailure { Timber.e(it) }.getOrNull() ?: return
        val models = tones.map { ToneModel(it.id, it.name, it.instructions) }
        val instruction = _state.value.instruction
        // The starting instruction selects the tone with exactly the same text; an empty
        // instruction selects none.
        _state.update { it.copy(tones = models, selectedTone = models.firstOrNull { tone -> tone.instructions == instruction && instruction.isNotEmpty() }) }
    }

    /** The user's minutes, as the bottom bar tells them (signed-in users only). */
    private suspend fun loadCredits() {
        // A null or false token state counts as signed out, so credits stay null.
        if (session.tokenState.first() != true) return
        val seconds = runCatching { creditApi.getFeatureCredits(CREDIT_FEATURE).body()?.data?.availableCredits }.getOrNull() ?: return
        val plans = plans()
        // Weekly wording is used only when the user has exactly one plan and it is weekly.
        val weeklyOnly = plans.size == 1 && plans.single().recurrencePeriod == RecurrencePeriod.Weekly
        val action = if (isTopPlan(plans)) UpgradeOption.CONTACT_US else UpgradeOption.UPGRADE
        val countText = if (weeklyOnly) R.string.tts_credit_weekly_count else R.string.tts_credit_monthly_count
        // For example, 30 s gives 0.5 min, the "less than one minute" message with an action; 200
        // s gives 3.33 min, shown as 3 with an action; 600 s gives 10 min with no action.
        val minutes = seconds / 60
        val credits = when {
            minutes == 0.0 -> TtsCredits(seconds, R.string.tts_no_credits, null, action)
            minutes < 1.0 -> TtsCredits(seconds, R.string.tts_less_one_min, null, action)
            minutes < 5.0 -> TtsCredits(seconds, countText, minutes.roundToInt(), action)
            else -> TtsCredits(seconds, countText, minutes.roundToInt(), null)
        }
        _state.update { it.copy(credits = credits) }
    }

    /**
     * A missing or failing plan flow counts as no plans.
     */
    private suspend fun plans(): List<SubscriptionData> =
        runCatching { subscriptions.planFlow.firstOrNull() }.getOrNull().orEmpty()

    /** A user on the top plan (as the home screen tells it) can't upgrade: support helps instead. */
    private fun isTopPlan(plans: List<SubscriptionData>) = HomeViewModel.subscriptionState(plans) == SubscriptionState.NONE

    fun onTextChanged(text: String) {
        _state.update { it.copy(text = text) }
    }

    fun onClickSpeakerItem(speaker: TTSVoiceDto) {
        val selected = _state.value.selectedSpeaker
        // A second tap on the same speaker stops it while it is loading or playing; a tap on it
        // while paused plays the sample again.
        if (selected?.speaker == speaker && selected.playingState != ContentItem.PAUSED) {
            player.stop()
            playing(ContentItem.PAUSED)
            return
        }
        // The speaker is set to LOADING first, and the player listener moves it to PLAYING once
        // audio starts.
        _state.update {
            it.copy(
                selectedSpeaker = SelectedSpeakerItemState(speaker, ContentItem.LOADING),
                isToneOptionsVisible = voices[speaker.id]?.hasEmotion == true,
            )
        }
        // The new sample replaces any previous one on the same player.
        player.setMediaItem(MediaItem.fromUri(speaker.sample))
        player.prepare()
        player.play()
    }

    private fun playing(playing: ContentItem) {
        _state.update { state -> state.copy(selectedSpeaker = state.selectedSpeaker?.copy(playingState = playing)) }
    }

    fun onClickSpeed(speed: Float) {
        _state.update { it.copy(selectedSpeed = speed) }
    }

    fun onClickToneItem(tone: ToneModel) {
        _state.update { it.copy(selectedTone = tone, instruction = tone.instructions) }
    }

    fun onChangedInstruction(instruction: String) {
        // An instruction that matches no tone's text clears the selected tone.
        _state.update { it.copy(instruction = instruction, selectedTone = it.tones.firstOrNull { tone -> tone.instructions == instruction }) }
    }

    fun onUpgradeActionClick(option: com.lanrovo.feature.tts.model.UpgradeOption) {
        // send can suspend, so it runs in a coroutine.
        viewModelScope.launch {
            effects.send(
                when (option) {
                    UpgradeOption.UPGRADE -> OpenPaywall(paywall(PaywallReason.LOW_TTS_CREDITS))
                    UpgradeOption.CONTACT_US -> OpenHelpAndSupport
                }
            )
        }
    }

    fun onClickGenerateSpeech() {
        // The checks and the request use this snapshot, so edits made while they run don't change
        // what is sent.
        val state = _state.value
        val speaker = state.selectedSpeaker?.speaker ?: return
        if (state.text.isBlank() || state.isGenerating) return
        viewModelScope.launch {
            if (session.tokenState.first() != true) {
                effects.send(OpenAuth)
                return@launch
            }
            val plans = plans()
            if (speaker.isPremium && plans.isEmpty()) {
                effects.send(OpenPaywall(paywall(PaywallReason.PREMIUM_SPEAKER)))
                return@launch
            }
            // Credits that are not loaded pass this check, and only exactly zero seconds stops
            // here; a 402 from the service covers the other cases.
            if (state.credits?.seconds == 0.0) {
                effects.send(noCredits(plans))
                return@launch
            }
            // This stops a sample only if the player already exists; it never builds one.
            samplePlayer?.stop()
            _state.update { it.copy(isGenerating = true, selectedSpeaker = it.selectedSpeaker?.copy(playingState = ContentItem.PAUSED)) }
            // The instruction is sent only for a speaker with tone options and only if it isn't
            // blank; otherwise null is sent.
            val instruction = state.instruction.takeIf { it.isNotBlank() && state.isToneOptionsVisible }
            val effect = runCatching {
                val match = api.matchLanguage(LanguageMatchRequest(speaker.id, state.text))
                // Only an explicit "no match" stops generation; a failed match call or an empty
                // body still goes on to generate.
                if (match.isSuccessful && match.body()?.data?.isMatch == false) {
                    return@runCatching ShowErrorMessage(R.string.language_mismatch_message)
                }
                val response = api.generateSpeech(TTSRequest(speaker.id, state.text, state.selectedSpeed, instruction))
                val speech = response.body()?.data
                when {
                    response.code() == 402 -> noCredits(plans)
                    speech == null -> ShowErrorMessage(R.string.general_somethingWrong)
                    else -> ResultEvent(
                        GeneratedTTSResult(state.text, speaker.id, state.selectedSpeed, instruction, speech.url, speech.duration ?: 0.0)
                    )
                }
            }.getOrElse {
                Timber.e(it)
                ShowErrorMessage(R.string.general_somethingWrong)
            }
            // Every path after generation started resets isGenerating before its effect is sent,
            // so the button is enabled again.
            _state.update { it.copy(isGenerating = false) }
            effects.send(effect)
        }
    }

    /** No minutes left: the paywall for a user without a plan, the upgrade for one with a plan, support for the top plan. */
    private fun noCredits(plans: List<SubscriptionData>): ViewEvent = when {
        plans.isEmpty() -> OpenPaywall(paywall(PaywallReason.LOW_TTS_CREDITS))
        isTopPlan(plans) -> CreditExpired
        else -> SubscriptionExpired(paywall(PaywallReason.LOW_TTS_CREDITS))
    }

    /**
     * The source is REDWOOD for no target or a VideoEditor target, and TEMPLATE_EDITOR for any
     * other target.
     */
    private fun paywall(reason: PaywallReason) = PaywallAnalyticsData(
        if (target == null || target is app.generation.target.VideoEditor) PaywallAnalyticsSource.REDWOOD else PaywallAnalyticsSource.TEMPLATE_EDITOR,
        null,
        reason,
    )

    override fun onCleared() {
        // The player is released only if a sample ever created it.
        samplePlayer?.release()
    }

    /**
     * Gender is converted by constant name, so both gender enums must have the same constant
     * names.
     */
    private fun VoiceDto.toSpeaker() = TTSVoiceDto(
        id, displayName, VoiceGenderEnum.valueOf(gender.name), voiceName, sample, icon, langName, isPremium, language, country,
    )

    private companion object {
        /** The feature of the user's credits that text to speech uses (seconds of speech). */
        const val CREDIT_FEATURE = "tts"
    }
}
