/*
 * Event carrying the topic, the enhance-script flag and the chosen video type.
 */
package mivovia.customize

import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import app.invalidation.EventHolder

data class OpenMivoViaCustomizeScreen(
    val topic: String,
    val isEnhanceScript: Boolean,
    val videoType: AiVideTypeModel,
) : EventHolder
