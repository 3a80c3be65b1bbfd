/*
 * Effect type for the video-type view model, carrying a topic, an enhance flag and a video type.
 */
package app.mivovia.screen

import app.dispatch2.MviEffect
import com.lanrovo.feature.mivovia.model.AiVideTypeModel

data class OpenMivoViaCustomizeScreen(
    val topic: String,
    val isEnhanceScript: Boolean,
    val videoType: AiVideTypeModel
) : MviEffect
