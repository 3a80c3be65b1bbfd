/*
 * Serves the AI video screen its template list and speaker list from the backend. The template
 * list is driven by a state flow holding the chosen aspect ratio, and nothing is emitted until
 * changeAspectRatio sets one. From then on, each new ratio emits a loading state followed by the
 * list or the empty state, and a ratio chosen mid-request cancels the older request. Speakers are
 * fetched once per collection. Both lists read the language from the app locale at request time,
 * so a locale change shows up on the next load.
 */
package repository

import android.content.Context
import app.model.AspectRatio
import app.model.ListAvailable
import app.model.ListEmptyState
import app.model.ListState
import app.model.LoadingState
import app.network.templates.TemplateApi
import app.network.tts.TtsApi
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.VoiceGenderEnum
import com.lanrovo.core.network.tts.model.VoiceDto
import com.lanrovo.core.network.tts.model.VoiceGenderTypeDto
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import mappers.ItemSelector
import repositories.templateEntity

/**
 * The AI video's templates and speakers ([ITemplateRepository]): the templates of the aspect ratio
 * chosen (the backend's template search, its first page, in the app's language), loaded again when
 * another ratio is chosen; the speakers of the app's language (v1/text-to-speech/voices).
 */
class AiVideoTemplateRepository(
    private val templateApi: TemplateApi,
    private val ttsApi: TtsApi,
    private val context: Context,
) : ITemplateRepository {

    /**
     * Null until the first changeAspectRatio. Setting the same ratio again does not reload, since
     * a state flow drops values equal to its current one.
     */
    private val aspectRatio = MutableStateFlow<AspectRatio?>(null)

    /**
     * A getter, so each request reads the current app locale rather than the locale at
     * construction.
     */
    private val language: String get() = ScreenHelpers.languageCode(ScreenHelpers.appLocale(context))

    /**
     * transformLatest cancels the block for the previous ratio when a new one arrives, so an older
     * ratio's response is not emitted after a newer ratio was chosen.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val templates: Flow<ListState> = aspectRatio.filterNotNull().transformLatest { ratio ->
        emit(LoadingState.INSTANCE)
        // A thrown request error becomes null, which ends in the empty state, the same as an
        // unsuccessful response.
        val response = runCatching {
            // Only the page (0), the language and the aspect ratio's value are filled in; every
            // other search filter is passed as null.
            templateApi.searchTemplates(0, null, null, null, language, ratio.value, null, null, null, null, null, null, null, null)
        }.getOrNull()
        // A null at any step (response, body, data or templates) collapses to an empty list.
        val found = response?.takeIf { it.isSuccessful }?.body()?.data?.templates.orEmpty()
        // Each template becomes a list item tagged with the ratio being served. A search with no
        // results shows the empty state rather than an empty list.
        emit(
            if (found.isEmpty()) ListEmptyState.INSTANCE
            else ListAvailable(found.map { ItemSelector.createItem(templateEntity(it), ratio) }, false, ratio)
        )
    }

    /**
     * Collecting the repository collects the ratio-driven flow, so each collector runs its own
     * pipeline over the shared ratio state.
     */
    override suspend fun collect(collector: FlowCollector<ListState>) = templates.collect(collector)

    /**
     * Cold flow: each collection calls the voices endpoint again and emits exactly one result. A
     * failed call emits an empty speaker list, not an error.
     */
    override fun getTTSLanguageSpeakerRealtime(): Flow<SpeakersResult> = flow {
        val voices = runCatching { ttsApi.fetchVoices(language) }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
        emit(SpeakersResult(voices.map(::speaker)))
    }

    /**
     * Only writes the state; the reload itself happens in the collectors of the templates flow.
     */
    override suspend fun changeAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio.value = aspectRatio
    }

    /**
     * Every gender value other than MALE maps to FEMALE.
     */
    private fun speaker(voice: VoiceDto) = TTSVoiceDto(
        voice.id, voice.displayName,
        if (voice.gender == VoiceGenderTypeDto.MALE) VoiceGenderEnum.MALE else VoiceGenderEnum.FEMALE,
        voice.voiceName, voice.sample, voice.icon, voice.langName, voice.isPremium, voice.language, voice.country,
    )
}
