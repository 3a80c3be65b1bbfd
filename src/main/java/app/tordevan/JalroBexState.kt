/*
 * Holds the screen state that the EffectHandler classes read and replace through copy rather than
 * change.
 */
package app.tordevan

import app.dispatch2.UiState
import app.prompt.model.RecommendedTopic
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.jalrobex.JalroBexMode
import textfield.TextFieldValue

data class JalroBexState(
    val mode: JalroBexMode,
    val userName: String?,
    val inputTopicValue: TextFieldValue,
    val isEnhanceScript: Boolean,
    val recommendedTopics: List<RecommendedTopic>,
    val referenceImages: List<ReferenceMedia>,
    val referenceMusic: ReferenceMusic?,
    val imagesIsProcessing: Boolean = false,
    val maxReferenceImagesCount: Int = 15,
    val thinking: ThinkingState?,
    val scriptInputMaxLimit: Int = 10000,
    val showAddMediaMenu: Boolean,
) : UiState
