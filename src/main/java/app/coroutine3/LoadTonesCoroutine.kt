/*
 * Fetches the tone and voice lists for the current locale's language code, running the list call
 * on the service's IO dispatcher and caching each result on the repository. Each loader holds its
 * own mutex across check, fetch and store, so concurrent callers wait and then share one cached
 * list.
 */
package app.coroutine3

import com.lanrovo.core.network.tts.model.VoiceDto
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.auth.LocaleUtils
import app.network.tts.ListTtsCall
import tts.models.ToneModel

suspend fun TtsRepository.loadTones(): List<ToneModel> = tonesMutex.withLock {
    cachedTones?.let { return@withLock it }
    val locale = LocaleUtils.languageCode(LocaleUtils.currentLocale(context))
    val result = withContext(service.delegate.ioDispatcher()) {
        ListTtsCall(service, locale, 1)
    }
    result.data?.let { tones ->
        cachedTones = tones.map { ToneModel(it.id, it.name, it.instructions) }.toCollection(ArrayList())
    }
    // With no data the cache stays null, so an empty list comes back and the next call tries
    // again.
    return@withLock cachedTones ?: emptyList<ToneModel>()
}

suspend fun TtsRepository.loadVoices(): List<VoiceDto> = voicesMutex.withLock {
    cachedVoices?.let { return@withLock it }
    val locale = LocaleUtils.languageCode(
        LocaleUtils.currentLocale(context)
    )
    val result = withContext(service.delegate.ioDispatcher()) {
        ListTtsCall(service, locale, 0)
    }
    result.data?.let { cachedVoices = it }
    return@withLock cachedVoices ?: emptyList<VoiceDto>()
}
