package ai.history.details

import androidx.lifecycle.SavedStateHandle
import app.lookup.AiFeatureRegistry
import app.mvi.MviConfig
import app.upload.UploadSession
import com.bumptech.glide.d_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import history.HistoryDetailsState
import kotlinx.coroutines.launch

class ValnoTraViewModel(
    savedStateHandle: SavedStateHandle,
    val historyRepository: UploadSession,
    val detailsRepository: AiFeatureRegistry,
    val canEdit: Boolean
) : BaseMviViewModel<HistoryDetailsState>(HistoryDetailsState(null, emptyList(), null, null, canEdit), MviConfig()) {

    /**
     * This is declared above init, so it is already set when init launches loadModel with
     * route.model.
     */
    val route: ValnoTraRoute =
        d_2.v(savedStateHandle, ValnoTraRoute::class, emptyMap()) as ValnoTraRoute

    init {
        scope.launch { loadModel(route.model) }
    }
}
