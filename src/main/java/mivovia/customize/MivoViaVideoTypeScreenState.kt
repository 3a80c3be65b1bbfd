/*
 * Screen state holding the selectable video types. DEFAULT lists every AiVideTypeModel entry in
 * declaration order.
 */
package mivovia.customize

import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import app.invalidation.PageState

data class MivoViaVideoTypeScreenState(
    val videoTypes: List<AiVideTypeModel>,
) : PageState {
    companion object {
        val DEFAULT = MivoViaVideoTypeScreenState(AiVideTypeModel.entries)
    }
}
