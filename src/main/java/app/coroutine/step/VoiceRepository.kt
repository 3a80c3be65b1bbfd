/*
 * Serves voice data for a request in two shapes: flat language items and full voice entries. Both
 * methods run a fresh loader on the dispatcher from api.io() and then map each returned DTO to an
 * app model. The mutex and in-memory map live on this repository, so every short-lived loader
 * shares one lock and one cache.
 */
package app.coroutine.step

import android.content.Context
import app.sorting.SortKeyComparator
import app.theme.DefaultTokens
import app.tts.ExamRequest
import app.tts.model.ItemModel
import app.tts.model.StreamQueue
import app.tts.model.Voice
import app.tts.model.VoiceRequest
import app.tts.network.TtsClientWrapper
import app.tts.storage.VoiceStorage
import com.lanrovo.core.network.tts.model.VoiceDto
import com.lanrovo.core.network.tts.model.VoiceGenderTypeDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class VoiceRepository(
        val context: Context,
        val api: DefaultTokens,
        val voiceCache: TtsClientWrapper,
        val storage: VoiceStorage,
) : ExamRequest {

    var voices: ArrayList<Voice>? = null
    val readMutex = Mutex()
    val writeMutex = Mutex()
    /**
     * Keyed by request and language string. An empty list from the network is stored like any
     * other, so later calls get it from here without fetching again.
     */
    val memoryCache: MutableMap<Pair<VoiceRequest, String>, List<VoiceDto>> = mutableMapOf()

    override suspend fun loadVoices(request: VoiceRequest): List<ItemModel> {
        val result = withContext(api.io()) { LoadVoicesCoroutine(this@VoiceRepository, request).load() }
        // The mapping is followed by distinct(), which keeps first occurrences in order. take(1)
        // then pins the first surviving item, and only the rest go through the comparator; for
        // example [A, C, B, A] becomes A followed by the sorted pair C, B.
        return result.map { listItem ->
            ItemModel(
                    title = listItem.langName,
                    language = listItem.language.orEmpty(),
                    code = listItem.country,
                    voiceName = listItem.countryName
            )
        }.distinct().let { list ->
            // The first entry stays on top, the rest are sorted
            list.take(1) + list.drop(1).sortedWith(SortKeyComparator(26))
        }
    }

    override suspend fun loadVoiceList(request: VoiceRequest): List<Voice> {
        // Uses the same cache key as loadVoices, so calling both methods for one request fetches
        // only once.
        val result = withContext(api.io()) { LoadVoicesCoroutine(this@VoiceRepository, request).load() }

        return result.map { listItem ->
            Voice(
                id = listItem.id,
                title = listItem.displayName,
                gender = when (listItem.gender) {
                    // As an expression, this when must cover every gender constant, so adding a
                    // constant to the DTO enum stops compilation until it is mapped here.
                    VoiceGenderTypeDto.MALE -> StreamQueue.MALE
                    VoiceGenderTypeDto.FEMALE -> StreamQueue.FEMALE
                },
                name = listItem.voiceName,
                sample = listItem.sample,
                icon = listItem.icon,
                language = listItem.langName,
                code = listItem.language,
                country = listItem.country,
                countryName = listItem.countryName,
                hasEmotion = listItem.hasEmotion,
                isPremium = listItem.isPremium
            )
        }
    }
}
