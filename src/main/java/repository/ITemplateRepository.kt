package repository

import app.model.AspectRatio
import app.model.ListState
import kotlinx.coroutines.flow.Flow

/**
 * What the AI video's customize screen chooses a template and a speaker from (missing from the tree;
 * written from `MivoViaCustomizeViewModel`, which collects it as the templates' list, follows its
 * speakers and tells it the aspect ratio chosen): the templates of that aspect ratio.
 */
interface ITemplateRepository : Flow<ListState> {
    fun getTTSLanguageSpeakerRealtime(): Flow<SpeakersResult>

    suspend fun changeAspectRatio(aspectRatio: AspectRatio)
}
