package mivovia.sync

import app.dispatch2.UiState
import app.prompt.model.RecommendedTopic
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.jalrobex.JalroBexMode
import textinput.TextInputValue

/**
 * What the AI video generator shows (missing from the tree; written from `JalroBexViewModel`, which
 * starts it from the route's mode, and `SubmitMivoViaAction`): the generator's mode, the signed-in
 * user's name, the prompt, whether the script is to be enhanced, the recommended topics, the
 * reference media added (the images mirrored into [referenceImages]), the reference music, the
 * prompt's analysis while it runs, and whether the add-media menu is open.
 */
data class GenAiSyncState(
    val mode: JalroBexMode,
    val userName: String?,
    val inputTopicValue: TextInputValue,
    val isEnhanceScript: Boolean,
    val recommendedTopics: List<RecommendedTopic>,
    val referenceMedia: List<ReferenceMedia>,
    val referenceMusic: ReferenceMusic?,
    val thinking: PromptThinking?,
    val isAddMediaMenuShown: Boolean,
    val referenceImages: List<ReferenceMedia> = emptyList(),
) : UiState
