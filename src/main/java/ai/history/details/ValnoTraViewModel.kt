/*
 * MVI view model for one history item's details. It reads its route from the saved state and, on
 * creation, loads the item from the history repository and dispatches it. It then starts model
 * loading, only when editing is allowed, and upload-status sync as child coroutines, so the two
 * run concurrently after the item is set.
 */
package ai.history.details

import androidx.lifecycle.SavedStateHandle
import app.lookup.AiFeatureRegistry
import history.HistoryAction
import app.historydata.HistoryRepository
import androidx.navigation.toRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import history.HistoryDetailsState
import history.UpdateHistoryItemAction
import kotlinx.coroutines.launch

class ValnoTraViewModel(
    savedStateHandle: SavedStateHandle,
    val historyRepository: HistoryRepository,
    val detailsRepository: AiFeatureRegistry,
    val canEdit: Boolean
) : BaseMviViewModel<HistoryDetailsState, HistoryAction, Nothing>(HistoryDetailsState(null, emptyList(), null, null, canEdit), HistoryAction.Reducer) {

    /**
     * This is declared above init, so it is already set when init reads the item by
     * route.historyItemId.
     */
    internal val route: ValnoTraRoute =
        savedStateHandle.toRoute<ValnoTraRoute>()

    init {
        scope().launch {
            // If the repository has no item for the id, nothing further is launched and the state
            // keeps its initial values.
            val item = historyRepository.getHistoryItem(route.historyItemId) ?: return@launch
            dispatch(UpdateHistoryItemAction(item))
            if (canEdit) launch { loadModel(item) }
            launch { syncUploadStatus(item) }
        }
    }
}
