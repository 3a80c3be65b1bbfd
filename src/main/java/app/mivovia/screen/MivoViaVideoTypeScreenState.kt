/*
 * Screen state for the video-type view model, which starts from DEFAULT.
 */
package app.mivovia.screen

import app.dispatch2.UiState
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import kotlin.enums.EnumEntries

data class MivoViaVideoTypeScreenState(
    val videoTypes: EnumEntries<AiVideTypeModel>
) : UiState {
    companion object {
        /**
         * DEFAULT lists every AiVideTypeModel entry in declaration order.
         */
        val DEFAULT = MivoViaVideoTypeScreenState(
            videoTypes = AiVideTypeModel.entries
        )
    }
}
