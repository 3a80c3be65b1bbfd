/*
 * Converts a GenAIStoryInput model into the GenerateStoryRequestBody network body. Most fields are
 * copied as they are, while typed values become their wire values or descriptions. The style
 * becomes a nested body that fills either the suggested or the system style. Media without a
 * source are dropped, and videoType is withheld for music clips.
 */
package genai.request.serializers

import com.lanrovo.core.model.genai.GenAIStoryInput
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody
import com.lanrovo.core.network.genai.request.GenerateStoryStyleRequestBody
import com.lanrovo.core.network.genai.request.PromptAnalyzerMedia
import com.lanrovo.core.network.genai.request.SuggestedStyleRequestBody
import com.lanrovo.core.network.genai.request.SystemStyleRequestBody

fun GenAIStoryInput.toRequestBody(): GenerateStoryRequestBody {
    // soundUsage is read once, so the same value fills the soundUsage field and drives the
    // videoType check below.
    val soundUsageType = this.soundUsage
    return GenerateStoryRequestBody(
        prompt = this.prompt,
        enhanceScript = this.enhanceScript,
        speakerId = this.speakerId,
        aspectRatio = this.videoSource?.description,
        style = when (val style = this.style) {
            is GenAIStyleItem.SuggestedStyle -> {
                // Only suggestedStyle is passed, and systemStyle is left at its default.
                GenerateStoryStyleRequestBody(
                    type = style.type.value,
                    suggestedStyle = SuggestedStyleRequestBody(id = style.id)
                )
            }
            is GenAIStyleItem.SystemStyle -> {
                // Only systemStyle is passed, and suggestedStyle is left at its default.
                GenerateStoryStyleRequestBody(
                    type = style.type.value,
                    systemStyle = SystemStyleRequestBody(id = style.id)
                )
            }
            // With no style chosen, the request carries a null style.
            null -> null
        },
        language = this.language,
        duration = this.duration,
        soundUsage = soundUsageType?.value,
        soundId = this.soundId,
        soundStart = this.soundStart,
        soundEnd = this.soundEnd,
        voiceType = this.voiceType,
        medias = this.medias.mapNotNull {
            // The return@mapNotNull skips any media whose mediaSource is null. For example, three
            // medias with one null source yield two entries.
            PromptAnalyzerMedia(
                assetId = it.assetId,
                description = it.mediaSource ?: return@mapNotNull null
            )
        },
        model = this.mivoViaModel?.model,
        storyType = this.storyType.value,
        quality = this.imageQuality?.quality,
        fastTrack = this.fastTrack,
        videoType = if (soundUsageType == SoundUsageType.MUSIC_CLIP) {
            // A MUSIC_CLIP sound usage sends a null videoType whatever the input holds. Any other
            // usage, including none, passes videoType through.
            null
        } else this.videoType,
        useWebSearch = this.useWebSearch,
        isPriority = this.isPriority
    )
}
