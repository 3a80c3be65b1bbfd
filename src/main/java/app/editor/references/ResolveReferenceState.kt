/*
 * Derives a consistent generator state from the user's current choices each time computeState
 * runs. It re-resolves the model, duration option, quality and aspect ratio against what the model
 * offers, adjusts the reference mode to the model's support, decides whether generation may start,
 * keeps the voice-over start time inside the playable window and computes the credit figures. The
 * voice-over is checked for readiness before its start time is adjusted, so the readiness rules
 * see the unadjusted value. dispatch does no derivation: it hands each action to its own reduce.
 */
package app.editor.references

import ai.generation.CreditEstimate
import app.favorites.frame.FilterEvent
import app.invalidation.Action
import app.invalidation.PageState
import app.invalidation.StateHandler
import app.models.fixedReferenceImages
import app.models.matchesFilter
import app.projects2.AppUtils
import app.tasks4.ComposeUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

class ResolveReferenceState : StateHandler {
    override fun computeState(pageState: PageState): PageState {
        // Only QuaveRioGeneratorState is handled; any other PageState makes this cast throw
        // ClassCastException.
        val currentState = pageState as QuaveRioGeneratorState

        // The prompt text is read from inputPromptValue.source.url; its length and blankness drive
        // the limit check, the blank-prompt rule for klingOmniModels and the plain-prompt
        // fallbacks below.
        val processedScript = currentState.inputPromptValue.source.url

        // Kept as a var because it is replaced after the start-time adjustment, while every
        // readiness check above that step uses this original value.
        var updatedVoiceOver = currentState.voiceOver

        // Re-looks up the model by id in the current aiModels list, so the result is that list's
        // instance, or null when the stored model is no longer offered.
        val selectedModel = currentState.aiModels.firstOrNull { it.id == currentState.selectedModel?.id }

        // Fallback order: the option whose duration equals the stored option's, else the model's
        // defaultOption's, else the first option; first() throws if videoOptions is an empty list.
        // Example: nothing stored, default 5, options [5, 10] gives 5.
        val selectedOption = selectedModel?.videoOptions
            ?.firstOrNull { it.duration == (currentState.selectedOption ?: selectedModel?.defaultOption)?.duration }
            ?: selectedModel?.videoOptions?.first()

        // Qualities are matched on calculatedQuality.quality, using the stored quality, else the
        // model's default, else the option's first quality.
        val selectedQuality = selectedOption?.qualities
            ?.firstOrNull { it.calculatedQuality.quality == (currentState.selectedQuality ?: selectedModel?.defaultQuality)?.calculatedQuality?.quality }
            ?: selectedOption?.qualities?.first()

        val matchesFilter = selectedModel.matchesFilter(
            selectedQuality = selectedQuality,
            selectedOption = selectedOption
        )

        // Media becomes StartEndFrame when the model lacks reference support but matchesFilter
        // holds; StartEndFrame falls back to Media when matchesFilter is false; every other case
        // keeps the stored mode.
        var currentReferenceOption = if (currentState.referenceOption == FilterEvent.Media
            && selectedModel != null && !selectedModel.capabilities.referenceSupport.isSupported && matchesFilter
        ) FilterEvent.StartEndFrame else {
            if (currentState.referenceOption == FilterEvent.StartEndFrame && !matchesFilter) FilterEvent.Media
            else currentState.referenceOption
        }

        // User-added references are combined with the model's fixedReferenceImages, so fixed
        // images count toward the emptiness and upload checks.
        val referenceImages = currentState.referenceImages + selectedModel.fixedReferenceImages

        val mediaSupportsResizing = selectedModel?.capabilities?.referenceSupport?.isSupported ?: false

        // True only in Media mode with at least one reference image on a model without reference
        // support; a null model counts as unsupported.
        val mediaResizingInactive =
            currentReferenceOption == FilterEvent.Media && referenceImages.isNotEmpty() && !mediaSupportsResizing

        // When the model also does not support media resizing, the aspect-ratio list is cleared,
        // which makes the resolved aspect ratio null too.
        val possibleAspectRatios = if (!(selectedModel?.isMediaResizingSupported
                ?: false) && mediaResizingInactive
        ) {
            null
        } else {
            selectedModel?.possibleAspectRatios
        }

        // Keeps the stored aspect ratio if still offered, else the first offered one, else null.
        val referenceAspectRatio = possibleAspectRatios
            ?.firstOrNull { it == currentState.selectedAspectRatio }
            ?: possibleAspectRatios?.firstOrNull()

        // The model's maxScriptLimit overrides the state's limit and is written back to
        // promptInputMaxLimit.
        val maxLimit = selectedModel?.maxScriptLimit ?: currentState.promptInputMaxLimit

        // The limit is inclusive: with a limit of 500, a 500-character prompt passes and 501
        // blocks generation.
        val processedLimit = processedScript.length <= maxLimit

        // Kling omni models cannot generate from a blank prompt
        val klingExtraRequirement = selectedModel?.model in klingOmniModels && processedScript.isBlank()

        // These hold the music and reference-video lists themselves; the checks below test their
        // emptiness and call isUploaded on each item.
        val isReferenceMusicUploaded = currentState.referenceMusic

        val isReferenceVideoUploaded = currentState.referenceVideos

        val hasZenreVelSpeechWithText = selectedModel != null && ComposeUtils.hasInput(selectedModel)
                && currentState.isZenreVelEnabled
                && currentState.zenreVelMode == SceneEvent.Speech
                && currentState.zenreVelSpeech.text.isNotBlank()

        // Audio mode only needs a voice-over to exist here; whether it is still loading is checked
        // separately.
        val hasZenreVelAudio = selectedModel != null && ComposeUtils.hasInput(selectedModel)
                && currentState.isZenreVelEnabled
                && currentState.zenreVelMode == SceneEvent.Audio
                && updatedVoiceOver != null

        // Lip sync is enabled but its speech text or voice-over is not ready yet
        val zenreVelOverlapInActive = when {
            selectedModel != null && ComposeUtils.hasInput(selectedModel) && currentState.isZenreVelEnabled -> {
                if (currentState.zenreVelMode == SceneEvent.Speech)
                    // Speech mode is blocked only by blank text; any other mode needs a voice-over
                    // that is not loading, has a non-empty url and has either a known duration or
                    // hasUnknownDuration set.
                    currentState.zenreVelSpeech.text.isBlank()
                else updatedVoiceOver == null
                        || updatedVoiceOver.isLoading
                        || updatedVoiceOver.url.isEmpty()
                        || (updatedVoiceOver.durationSeconds == null && !updatedVoiceOver.hasUnknownDuration)
            }

            else -> false
        }

        // Any global blocker (image processing, no model, prompt over limit, blank prompt on an
        // omni model, zenreVel input not ready) disables generation before the mode rules run.
        val isCorrectReferenceType = if (!currentState.imageIsProcessing && selectedModel != null && processedLimit && !klingExtraRequirement && !zenreVelOverlapInActive) {
            when (currentReferenceOption) {
                // Rules are tried in order: audio-only input on a model whose audio reference
                // needs a visual one is rejected; any reference or zenreVel input then requires
                // every item uploaded; otherwise a non-blank prompt suffices. Example: one
                // uploaded image plus one still-uploading track gives false.
                FilterEvent.Media -> when {
                    (selectedModel.capabilities.referenceSupport.audioReference?.requiresVisualReference == true)
                            && isReferenceMusicUploaded.isNotEmpty() && referenceImages.isEmpty() && isReferenceVideoUploaded.isEmpty() -> false

                    referenceImages.isNotEmpty() || isReferenceMusicUploaded.isNotEmpty() || isReferenceVideoUploaded.isNotEmpty() || hasZenreVelAudio || hasZenreVelSpeechWithText -> {
                        referenceImages.all { it.isUploaded() }
                            && isReferenceMusicUploaded.all { it.isUploaded() }
                            && isReferenceVideoUploaded.all { it.isUploaded() }
                            && !(hasZenreVelAudio && !(updatedVoiceOver != null && !updatedVoiceOver.isLoading))
                    }

                    else -> processedScript.isNotBlank()
                }

                FilterEvent.StartEndFrame -> {
                    val frameList = listOfNotNull(currentState.startFrame, currentState.endFrame)

                    when {
                        // An end frame without a start frame is always rejected, even if uploaded.
                        currentState.endFrame != null && currentState.startFrame == null -> false
                        // With a start frame, every set frame must be uploaded and the prompt is
                        // not checked.
                        frameList.isNotEmpty() -> frameList.all {
                            it.isUploaded()
                        }

                        // With no frames, zenreVel input alone can enable generation; in audio
                        // mode the voice-over must also not be loading.
                        hasZenreVelAudio || hasZenreVelSpeechWithText ->
                            !(hasZenreVelAudio && !(updatedVoiceOver != null && !updatedVoiceOver.isLoading))

                        else -> processedScript.isNotBlank()
                    }
                }
            }
        } else false

        // ── Fast Track ──────────────────────────────────────────────────────────
        val fastTrackState = currentState.fastTrackState
        // Fast track applies only when the user enabled it and the model supports it.
        val fastTrackActive = fastTrackState.enabled && fastTrackState.supported

        // ── Reference video durations ───────────────────────────────────────────
        // Only uploaded reference videos with a positive duration are counted.
        val effectiveReferenceVideoDurations = if (currentReferenceOption == FilterEvent.Media) {
            // StartEndFrame mode passes an empty list, so reference videos never enter its cost;
            // durations become seconds as Double, e.g. 4.5 s gives 4.5, and zero or missing ones
            // are dropped.
            currentState.referenceVideos
                .filter { it.networkPath != null }
                .mapNotNull { it.duration?.toDouble(DurationUnit.SECONDS)?.takeIf { d -> d > 0 } }
        } else emptyList()

        // Speech mode regardless of text; it drives zenreVelReady and skips the voice-over
        // start-time adjustment.
        val hasZenreVelSpeechOnly = selectedModel != null && ComposeUtils.hasInput(selectedModel)
                && currentState.isZenreVelEnabled
                && currentState.zenreVelMode == SceneEvent.Speech

        // Speech mode with blank text forces a zero-credit estimate below.
        val hasZenreVelSpeechWithoutText = hasZenreVelSpeechOnly
                && currentState.zenreVelSpeech.text.isBlank()

        // ── Lip sync duration estimate ──────────────────────────────────────────
        // In speech mode with text, the duration is estimated from the speech text
        // and the model's available durations.
        val zenreVelV3EstimatedDuration: Int? =
            if (hasZenreVelSpeechOnly && !hasZenreVelSpeechWithoutText) {
                val estimationText = currentState.zenreVelSpeech.text
                // The candidate durations are those of every video option of the selected model.
                AppUtils.selectCountForText(estimationText, (selectedModel?.videoOptions ?: emptyList()).map { it.duration })
            } else null
        // Effective duration for cost/limit = estimate when available, else selected option
        val effectiveDuration: Int? = zenreVelV3EstimatedDuration ?: selectedOption?.duration
        val effectiveQualityInt: Int? = selectedQuality?.quality
        val effectiveAspectRatio: String? = referenceAspectRatio?.name

        // ── Voice-over start time ───────────────────────────────────────────────
        // Rounds the start time to two decimals and keeps it no later than the
        // audio duration minus the effective video duration.
        if (!hasZenreVelSpeechOnly) {
            // In speech mode the voice-over is left untouched.
            updatedVoiceOver = updatedVoiceOver?.let { voiceOver ->
                val startTime = voiceOver.audioStartTime
                val currentDuration = voiceOver.durationSeconds
                // Rounds to two decimals and clamps negatives: 3.456 gives round(345.6) = 346,
                // i.e. 3.46; -1.2 gives 0.0.
                var voiceTrimmedTime = max(0.0, (startTime * 100).roundToInt() / 100.0)
                if (currentDuration != null && currentDuration.isFinite() && effectiveDuration != null) {
                    // Latest allowed start is audio length minus video length, floored to
                    // hundredths: 12.0 s audio and 10 s video give 2.0, so 3.46 becomes 2.0; audio
                    // shorter than the video gives 0.0. Infinite or NaN durations skip this clamp.
                    voiceTrimmedTime = min(voiceTrimmedTime, max(0.0, floor((currentDuration - effectiveDuration) * 100) / 100))
                }
                // A copy is made only when the value changed; otherwise the same instance is kept.
                if (voiceTrimmedTime != startTime) voiceOver.copy(audioStartTime = voiceTrimmedTime) else voiceOver
            }
        }

        // Blank speech text yields zero credits; otherwise a cost is computed only when model,
        // duration and quality are all known, else null.
        val creditEstimate: CreditEstimate? = when {
            hasZenreVelSpeechWithoutText -> CreditEstimate(0, false)
            selectedModel != null && effectiveDuration != null && effectiveQualityInt != null ->
                ComposeUtils.computeCost(
                    quaveRioModel = selectedModel,
                    duration              = effectiveDuration,
                    quality               = effectiveQualityInt,
                    aspect_ratio          = effectiveAspectRatio,
                    reference_video_durations  = effectiveReferenceVideoDurations,
                    fast_track            = fastTrackActive
                )

            else -> null
        }

        val fastTrackCaps = selectedModel?.capabilities?.fastTrack
        val fastTrackMultiplier: Double? = fastTrackCaps?.multiplier

        // ── Credit estimation ───────────────────────────────────────────────────
        val adjustedCredits: Int? = selectedModel?.let { model ->
            selectedQuality?.let { quality ->
                val base = quality.baseCredit
                // Null unless the model supports fast track; then the fast-track cost from
                // computeCost, falling back to ceil(baseCredit × multiplier, default 1.0) when
                // duration, quality or that cost is missing. Example: base 7 with multiplier 1.5
                // gives ceil(10.5) = 11.
                if (fastTrackCaps?.isSupported != true) null
                else effectiveDuration?.let { dur ->
                    effectiveQualityInt?.let { qual ->
                        ComposeUtils.computeCost(
                            quaveRioModel = model,
                            duration              = dur,
                            quality               = qual,
                            aspect_ratio          = effectiveAspectRatio,
                            reference_video_durations  = effectiveReferenceVideoDurations,
                            fast_track            = true
                        )?.credits
                    }
                } ?: ceil(base * (fastTrackMultiplier ?: 1.0)).toInt()
            }
        }

        // The computed estimate wins; without one, active fast track with a multiplier gives
        // ceil(multiplier × baseCredit), otherwise the quality's own credit; no quality gives
        // null.
        val finalCredits: Int? = when {
            creditEstimate != null -> creditEstimate.credits
            selectedQuality != null -> {
                when {
                    fastTrackActive && fastTrackMultiplier != null ->
                        ceil(fastTrackMultiplier * selectedQuality.baseCredit).toInt()

                    else -> selectedQuality.credit
                }
            }

            else -> null
        }

        // Resolved selections are written back, so the next computation starts from them;
        // zenreVelReady is true in speech mode or when the estimate is approximate.
        return currentState.copy(
            voiceOver = updatedVoiceOver,
            promptInputMaxLimit = maxLimit,
            selectedModel = selectedModel,
            generateIsActive = isCorrectReferenceType,
            selectedOption = selectedOption,
            selectedQuality = selectedQuality,
            selectedAspectRatio = referenceAspectRatio,
            possibleAspectRatios = possibleAspectRatios,
            credits = finalCredits,
            zenreVelReady = hasZenreVelSpeechOnly || (creditEstimate?.approximate ?: false),
            adjustedCredits = adjustedCredits,
        )
    }

    /**
     * Both casts throw ClassCastException for other types; the action's own reduce produces the
     * result.
     */
    override fun dispatch(pageState: PageState, action: Action): ReducerResult {
        val currentState = pageState as QuaveRioGeneratorState
        return (action as EditAction).reduce(currentState)
    }

    companion object {
        /**
         * Compared against selectedModel.model to apply the blank-prompt rule.
         */
        val klingOmniModels = setOf("kling-v3-omni", "kling-v3-omni-with-sound")
    }
}
