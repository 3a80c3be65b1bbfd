/*
 * Loads the voice list for one request, keyed by the request plus a language string taken from the
 * repository's context. The repository's read mutex is held for the whole lookup, so a second
 * concurrent call for the same key waits and then finds the first call's result in the shared map.
 */
package app.coroutine.step

import app.tts.model.VoiceRequest
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.network.tts.model.VoiceDto
import kotlinx.coroutines.sync.withLock

class LoadVoicesCoroutine(
    private val repository: VoiceRepository,
    private val initialRequest: VoiceRequest
) {
    suspend fun load(): List<VoiceDto> {
        repository.readMutex.withLock {
            val language = b_2.m(b_2.k(repository.context))
            val defaultDataKey = Pair(initialRequest, language)

            val memoryCacheValue = repository.memoryCache[defaultDataKey]
            if (memoryCacheValue != null) {
                return memoryCacheValue
            }

            val response = repository.voiceCache.getVoices(language, initialRequest.type)
            response.data?.let {
                repository.memoryCache[defaultDataKey] = it
            }

            // When the response data is null, nothing is stored, so this returns an empty list and
            // the next call goes to the network again.
            return repository.memoryCache[defaultDataKey] ?: emptyList()
        }
    }
}
