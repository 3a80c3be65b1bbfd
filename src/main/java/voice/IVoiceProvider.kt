package voice

import com.lanrovo.core.models.TTSVoiceDto

/**
 * The speakers' samples as the AI video's customize screen's view model takes it (missing from the
 * tree; the view model keeps it for its handlers): the sample of a speaker to play.
 */
interface IVoiceProvider {
    fun sampleOf(speaker: TTSVoiceDto): String
}
