/*
 * Immutable page state for the avatar generator, replaced by the copies that GeneratorAction
 * reducers return. Besides the stored fields, it derives values each time they are read.
 * canGenerate gates generation on avatar, voice, text and quality input. estimateDuration turns
 * the length of the speech text into seconds, and videoFrameRate uses that estimate with the
 * selected quality to look up generationAvgDurationSeconds in videoOptions. INITIAL is the
 * starting value, with nothing selected.
 */
package app.avatar.generator

import ai.avatar.MediaItem
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.videoloading.LoadingProgressState
import app.welratro.model.WelraTroGiftModel
import app.welratro.model.WelraTroModel
import app.welratro.model.AvatarSize
import app.welratro.model.UserAvatarImage
import app.welratro.model.UserVoiceClone
import app.credits.CreditsResult
import app.invalidation.PageState
import app.project.action.AudioSourceType
import app.project.action.PlaybackSource
import kotlin.math.ceil

data class WelraTroGeneratorState(
    val userCreditState: CreditsResult?,
    val avatars: List<WelraTroModel>,
    val isAvatarsLoading: Boolean,
    val selectedAvatar: WelraTroModel?,
    val selectedAspectRatio: AvatarSize,
    val userAvatarImage: UserAvatarImage?,
    val selectedLanguage: ItemModel?,
    val selectedSpeaker: Speaker?,
    val voiceOption: AudioSourceType,
    val voiceClone: UserVoiceClone?,
    val playbackSource: PlaybackSource?,
    val speechText: MediaItem,
    val isSignedIn: Boolean,
    val isPaidUser: Boolean,
    val isTrialLoading: Boolean,
    val trialWarnings: List<WelraTroGenerationWarning>,
    val videoOptions: List<QuaveRioOptions>,
    val qualities: List<QuaveRioQuality>,
    val selectedQuality: QuaveRioQuality?,
    val gift: WelraTroGiftModel?,
    val isAwaitingGift: Boolean,
    val speakerStopSignal: Int,
    val isGenerating: Boolean,
    val isGenerationStarted: Boolean,
    val loadingState: LoadingProgressState?
) : PageState {
    val canGenerate: Boolean
        get() {
            val selectedImage = userAvatarImage
            // An avatar image takes priority over the library avatar: once userAvatarImage is set,
            // selectedAvatar is ignored, and the image needs an uploaded asset id or a network
            // path and must not still be processing.
            val hasAvatarInput = if (selectedImage != null) {
                (selectedImage.uploadedAssetId != null || selectedImage.networkPath != null) && !selectedImage.isProcessing
            } else {
                selectedAvatar != null
            }
            if (!hasAvatarInput) {
                return false
            }
            val hasValidVoiceInput = when (voiceOption) {
                AudioSourceType.VoiceLibrary -> selectedSpeaker != null
                // A missing clone or a clone that is still processing blocks generation.
                AudioSourceType.VoiceClone -> voiceClone?.isProcessing == false
            }
            // Text counts only if it has a non-whitespace character, so text made only of spaces
            // blocks generation.
            return hasValidVoiceInput &&
                !speechText.content.text.isBlank() &&
                selectedQuality != null
        }

    // Rough speech length in seconds: one second per 12 characters, plus one.
    val estimateDuration: Double
        get() {
            // Trimming first means leading and trailing whitespace does not add to the estimate.
            val normalizedText = speechText.content.text.trim().toString()
            // Example: 24 characters give 24 / 12.0 + 1 = 3.0 seconds and 30 give 3.5, while empty
            // text gives 0.0 rather than 1.0.
            return if (normalizedText.isEmpty()) 0.0 else (normalizedText.length / 12.0) + 1
        }

    // Falls back to 120 when no quality is selected or no matching option exists.
    val videoFrameRate: Int
        get() {
            val selectedQualityValue = selectedQuality ?: return 120
            // Rounds the estimate up to whole seconds, with a minimum of 1: 3.5 becomes 4, and
            // empty text (0.0) becomes 1.
            val durationSeconds = maxOf(1, ceil(estimateDuration).toInt())
            // Prefers the option whose duration matches exactly and otherwise takes the first
            // option; if videoOptions is empty, the result is 120.
            val durationOption = videoOptions.firstOrNull { it.duration == durationSeconds } ?: videoOptions.firstOrNull()
            // Takes generationAvgDurationSeconds from the entry whose quality equals the selected
            // quality's value, or 120 if no entry matches.
            return durationOption
                ?.qualities
                ?.firstOrNull { it.quality == selectedQualityValue.quality }
                ?.generationAvgDurationSeconds
                ?: 120
        }

    /**
     * True only for a signed-in user who is not paid and whose gift is present and accessible; a
     * null gift gives false.
     */
    val isGiftAvailable: Boolean
        get() = isSignedIn && !isPaidUser && gift?.isAccessible == true

    companion object {
        /**
         * Starting state: portrait ratio, VoiceLibrary voice option, empty lists, nothing selected
         * and every flag false, so canGenerate is false until an avatar is chosen.
         */
        val INITIAL: WelraTroGeneratorState = WelraTroGeneratorState(
            userCreditState = null,
            avatars = emptyList(),
            isAvatarsLoading = false,
            selectedAvatar = null,
            selectedAspectRatio = AvatarSize.PORTRAIT,
            userAvatarImage = null,
            selectedLanguage = null,
            selectedSpeaker = null,
            voiceOption = AudioSourceType.VoiceLibrary,
            voiceClone = null,
            playbackSource = null,
            speechText = ai.avatar.MediaItem(),
            isSignedIn = false,
            isPaidUser = false,
            isTrialLoading = false,
            trialWarnings = emptyList(),
            videoOptions = emptyList(),
            qualities = emptyList(),
            selectedQuality = null,
            gift = null,
            isAwaitingGift = false,
            speakerStopSignal = 0,
            isGenerating = false,
            isGenerationStarted = false,
            loadingState = null
        )
    }
}
