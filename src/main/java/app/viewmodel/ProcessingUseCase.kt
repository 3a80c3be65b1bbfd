package app.viewmodel

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.aihistory.AIHistoryPageState
import app.aihistory.Action
import app.aihistory.ChangeLoadingState
import app.aihistory.ContinueInVideoEditorEffect
import app.aihistory.DeleteCompleted
import app.aihistory.DownloadSuccessEffect
import app.aihistory.Effect
import app.aihistory.EnterSelectionMode
import app.aihistory.ModifyEffect
import app.aihistory.NavigateToDetailEffect
import app.aihistory.NoEffect
import app.aihistory.OnDownloadCompleted
import app.aihistory.OpenProjectEffect
import app.aihistory.ShowConfirmDeleteDialogEffect
import app.aihistory.ShowOptionsBottomSheet
import app.aihistory.UpdateDownloadProgress
import app.aihistory.UpdateHistory
import app.aihistory.UpdateSelectedItems
import app.aihistory.UpdateSignInState
import app.aihistory.options.OptionDetails
import app.aihistory.AiMediaRepository
import app.choice.ChoiceOption
import app.download.MediaDownloader
import app.historydata.HistoryRepository
import app.network2.UserSessionManager
import app.permission.MediaPermissionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The AI history page's view model (missing from the tree; written from its callers: the history
 * page, its effect handler and the merged callbacks of its list, ReceiverCallback kinds 14-16): the
 * signed-in user's history of one kind ([history], a Koin parameter) a page at a time, the
 * selection, the options of the selected items, their download and their delete. The actions are
 * the tree's (app.aihistory); their effects go to the page.
 */
class ProcessingUseCase(
    session: UserSessionManager,
    private val history: HistoryRepository,
    private val downloader: MediaDownloader,
    private val context: Context,
) : ScopedViewModel() {

    private val state = MutableStateFlow(AIHistoryPageState(null, emptyList(), emptyList(), false, false, false, null))
    val uiState: StateFlow<AIHistoryPageState> = state.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /** The items whose download waits for the storage permission. */
    private var pendingDownload: List<HistoryItem> = emptyList()

    init {
        viewModelScope.launch {
            session.userFlow.collect { signedIn ->
                dispatch(UpdateSignInState(signedIn))
                dispatch(UpdateHistory(null))
                if (signedIn) loadMore()
            }
        }
    }

    fun dispatch(action: Action) {
        val effect = synchronized(state) {
            val (next, effect) = action.reduce(state.value)
            state.value = next
            effect
        }
        if (effect != null && effect != NoEffect) sendEffect(effect)
    }

    fun sendEffect(effect: Effect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    /** The next page of the history (nothing while one loads or when none is left). */
    fun loadMore() {
        val current = state.value.history ?: AIHistoryState()
        if (current.isLoading || !current.hasMore) return
        dispatch(UpdateHistory(current.copy(isLoading = true)))
        viewModelScope.launch {
            val page = history.page(current.historyItems.size)
            val now = state.value.history ?: current
            dispatch(
                UpdateHistory(
                    if (page == null) now.copy(isLoading = false, hasMore = false)
                    else now.copy(historyItems = now.historyItems + page, hasMore = page.size >= AiMediaRepository.PAGE, isLoading = false)
                )
            )
        }
    }

    /** A tap: in selection mode it toggles the item, else it opens the item's details. */
    fun onItemClick(item: HistoryItem) {
        if (state.value.isSelectionMode) toggle(item) else sendEffect(NavigateToDetailEffect(item))
    }

    /** A long press: selection mode, with the item toggled. */
    fun toggleSelection(item: HistoryItem) {
        dispatch(EnterSelectionMode())
        toggle(item)
    }

    private fun toggle(item: HistoryItem) {
        val selected = state.value.selectedItems
        dispatch(UpdateSelectedItems(if (selected.any { it.id == item.id }) selected.filter { it.id != item.id } else selected + item))
    }

    fun clearSelection() {
        dispatch(UpdateSelectedItems(emptyList()))
    }

    /** The options of [item] (in selection mode, of the selected items). */
    fun onMoreClick(item: HistoryItem) {
        dispatch(ShowOptionsBottomSheet(if (state.value.isSelectionMode) null else item, NO_REFERENCES, history.type))
    }

    fun onOptionSelected(option: ChoiceOption, permissionState: MediaPermissionState, launcher: ActivityResultLauncher<String>) {
        val selected = state.value.selectedItems
        if (selected.isEmpty()) return
        when (option.getValue() as OptionDetails) {
            OptionDetails.CONTINUE_IN_VIDEO_EDITOR -> sendEffect(ContinueInVideoEditorEffect(selected))
            OptionDetails.RE_CREATE, OptionDetails.RE_GENERATE -> sendEffect(OpenProjectEffect(selected.first()))
            OptionDetails.MODIFY -> sendEffect(ModifyEffect(selected))
            OptionDetails.DELETE -> sendEffect(ShowConfirmDeleteDialogEffect(selected.first()))
            OptionDetails.USE_AS_REFERENCE -> Unit
            OptionDetails.DOWNLOAD -> if (permissionState.isGranted) {
                downloadAll(selected)
            } else {
                pendingDownload = selected
                launcher.launch(permissionState.permission)
            }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        val items = pendingDownload
        pendingDownload = emptyList()
        if (granted && items.isNotEmpty()) downloadAll(items)
    }

    fun download(item: HistoryItem, mediaDownloader: MediaDownloader, context: Context) = downloadAll(listOf(item), mediaDownloader, context)

    fun downloadSelected(mediaDownloader: MediaDownloader, context: Context) = downloadAll(state.value.selectedItems, mediaDownloader, context)

    /** Saves [items] on the device, telling their average progress; a failed one fails the download. */
    private fun downloadAll(items: List<HistoryItem>, mediaDownloader: MediaDownloader = downloader, context: Context = this.context) {
        if (items.isEmpty()) return
        dispatch(UpdateDownloadProgress(0))
        viewModelScope.launch {
            val progress = IntArray(items.size)
            var ok = true
            items.forEachIndexed { index, item ->
                val file = mediaDownloader.download(context, item) { percent ->
                    progress[index] = percent
                    dispatch(UpdateDownloadProgress(progress.sum() / items.size))
                }
                if (file == null) ok = false
                progress[index] = 100
            }
            dispatch(OnDownloadCompleted(ok))
            if (ok) sendEffect(DownloadSuccessEffect)
            clearSelection()
        }
    }

    /** Delete, asked for the selected items (confirmed first). */
    fun deleteSelected() {
        state.value.selectedItems.firstOrNull()?.let { sendEffect(ShowConfirmDeleteDialogEffect(it)) }
    }

    /** The delete confirmed: the selected items (else the effect's item) go with their projects. */
    fun confirmDelete(effect: ShowConfirmDeleteDialogEffect) {
        val items = state.value.selectedItems.ifEmpty { listOf(effect.historyItem) }
        dispatch(ChangeLoadingState())
        viewModelScope.launch {
            items.distinctBy { it.projectId }.forEach { item ->
                val deleted = history.delete(item)
                if (deleted) {
                    state.value.history?.let { list ->
                        dispatch(UpdateHistory(list.copy(historyItems = list.historyItems.filterNot { (it as HistoryItem).projectId == item.projectId })))
                    }
                }
                dispatch(DeleteCompleted(deleted, item))
            }
            clearSelection()
        }
    }

    private companion object {
        /** Items used as references: none, the generators' reference pickers are not in the build. */
        const val NO_REFERENCES = 0
    }
}
