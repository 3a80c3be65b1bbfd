package repository

import com.lanrovo.core.models.TTSVoiceDto

/** The speakers of the app's language, as the customize screen's view model reads them ([get]). */
data class SpeakersResult(val get: List<TTSVoiceDto>)
