/*
 * Turns one view-model effect into a UI action: a dialog on the queue, a snackbar, a caller
 * callback or opening the options sheet. A new instance is made per effect and handle() is called
 * once on it. Effects are matched by type in a single when statement.
 */
package app.history

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ai.HistoryItem
import app.aihistory.ContinueInVideoEditorEffect
import app.aihistory.DownloadSuccessEffect
import app.aihistory.Effect
import app.aihistory.LoadingEffect
import app.aihistory.ModifyEffect
import app.aihistory.NavigateToDetailEffect
import app.aihistory.NotifyRemoveHistoryItemEffect
import app.aihistory.OpenProjectEffect
import app.aihistory.ShowConfirmDeleteDialogEffect
import app.aihistory.ShowMessageEffect
import dialog.ConfirmationRequest
import dialog.DialogQueue
import dialog.SimpleDialog
import app.sideeffects.showDownloadSuccessMessage
import app.viewmodel.ProcessingUseCase
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.ContextCompat
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The callback parameters are named differently from what historyPage passes in: onOpenProject
 * receives reCreate, onListLoaded continueInVideoEditor, onSelect notifyRemoveHistoryItem,
 * onAction modify, and onOpen navigateToDetail.
 */
class HistoryEventHandler(
    private val event: Effect,
    private val navigator: DialogQueue,
    private val context: Context,
    private val onOpenProject: (HistoryItem) -> Unit,
    private val scope: CoroutineScope,
    private val onListLoaded: (List<HistoryItem>) -> Unit,
    private val onSelect: ((HistoryItem) -> Unit)?,
    private val onAction: ((HistoryItem) -> Unit)?,
    private val onOpen: (HistoryItem) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ProcessingUseCase
) {
    fun handle() {
        when(event) {
            is ShowMessageEffect -> navigator.show(
                SimpleDialog(
                    event.message.asString(context)
                )
            )

            is OpenProjectEffect -> onOpenProject(event.historyItem)
            DownloadSuccessEffect -> {
                // Runs inside scope.launch, so handle() returns without waiting for the message.
                scope.launch {
                    showDownloadSuccessMessage(snackbarHostState, context)
                }
            }

            is ContinueInVideoEditorEffect -> onListLoaded(event.items)
            is ShowConfirmDeleteDialogEffect -> navigator.show(
                ConfirmationRequest(
                    message = ContextCompat.getString(context, R.string.projects_delete),
                    isErrorConfirm = true,
                    confirmText = R.string.general_delete,
                    dismissText = R.string.general_cancel,
                    onConfirm = { viewModel.confirmDelete(event) }
                )
            )

            is NotifyRemoveHistoryItemEffect -> onSelect?.invoke(event.historyItem)
            is ModifyEffect -> onAction?.invoke(event.items.first())
            is NavigateToDetailEffect -> onOpen(event.historyItem)
            is LoadingEffect -> isLoading.value = true
        }
    }
}
