/*
 * Exposes text-to-speech languages and voices as UI models, both built from one voice list that
 * the voice loader caches after its first successful fetch. Each public method switches to the IO
 * dispatcher from ThemeDefaults before loading, then maps the voice records.
 */
package app.coroutine3

import android.content.Context
import com.lanrovo.core.network.tts.model.VoiceDto
import com.lanrovo.core.network.tts.model.VoiceGenderTypeDto
import network.ThemeDefaults
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.network.tts.TtsClientWrapper
import ttsclient.ApiClient
import tts.models.ToneModel
import tts.models.TtsLanguageModel
import ttsmodels.TtsVoiceGender
import tts.models.TtsVoiceModel

class TtsRepository(
    internal val context: Context,
    private val api: ThemeDefaults,
    internal val service: TtsClientWrapper
) : ApiClient {
    /**
     * The loaders read and write these under the matching mutex; null means no successful load
     * yet.
     */
    internal var cachedVoices: List<VoiceDto>? = null
    internal var cachedTones: ArrayList<ToneModel>? = null
    internal val voicesMutex = Mutex()
    internal val tonesMutex = Mutex()

    suspend fun getLanguages(): List<TtsLanguageModel> {
        val voices = withContext(api.ioDispatcher()) { loadVoices() }
        val uiLanguages = voices.map {
            // A missing language code becomes an empty string; distinct then drops repeats,
            // keeping the first of each.
            TtsLanguageModel(it.langName, it.language ?: "", it.country, it.countryName)
        }.distinct()

        // The first language stays in front, the rest are sorted
        return uiLanguages.take(1) + uiLanguages.drop(1).sortedWith(compareBy { it.langName })
    }

    suspend fun getVoices(): List<TtsVoiceModel> {
        val voices = withContext(api.ioDispatcher()) { loadVoices() }
        val uiVoices = voices.map {
            TtsVoiceModel(
                it.id, it.displayName, when (it.gender) {
                    VoiceGenderTypeDto.MALE -> TtsVoiceGender.MALE
                    VoiceGenderTypeDto.FEMALE -> TtsVoiceGender.FEMALE
                },
                it.voiceName, it.sample, it.icon, it.langName, it.language, it.country, it.countryName, it.hasEmotion, it.isPremium
            )
        }

        return uiVoices
    }
}
