/*
 * Holds the local media picker state: the folder list, media-type filter, selected folder,
 * selected ids and player state feed one combined uiState. That uiState stays PickerLoadingState
 * until every source has emitted, including a non-null player state. Saved-state arguments set the
 * initial folder, media types and selection limit in init. toggleSelection edits a private id set
 * and pushes a snapshot through the replaying refresh trigger. loadPreparedMedia later turns those
 * ids into the chosen folder's items, and below API 30 it reads video durations itself.
 */
package app.flow2

import android.os.Build

import androidx.lifecycle.SavedStateHandle

import app.analytics.s0_2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import media.MediaType

import app.di10.i1

import app.media.album.AlbumRepository

import selection.FolderPreselection
import app.media.selection.LimitedSelection
import app.media.selection.LocalMedia
import app.media.selection.MediaPickerState
import selection.PickerContentState
import selection.PickerLoadingState
import app.media.selection.SingleSelection

import throttle.ThrottleState

import app.viewmodel.BaseViewModel

import java.io.Serializable

class MediaPickerViewModel(
    private val repository: AlbumRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val _mediaTypes = MutableStateFlow<List<MediaType>>(listOf(MediaType.Video, MediaType.Image))
    /**
     * -3 is the fallback used when no folder preselection is given; init overwrites it from saved
     * state.
     */
    private val _selectedGroupId = MutableStateFlow(-3)
    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails, and late collectors such as combine
     * still get the latest selection snapshot.
     */
    private val _refreshTrigger = MutableSharedFlow<Set<Long>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Starts null and is filtered out in uiState, so only the loading state appears until
     * updatePlayerState is first called.
     */
    private val _playerState = MutableStateFlow<ThrottleState?>(null)

    val selectionOption: MediaPickerState? =
        savedStateHandle.get<MediaPickerState>("media_selection_option_key")

    val mediaTypeUnset: Boolean =
        savedStateHandle.get<MediaType>("media_type_key") == null

    val uiState = combine(
        repository.folders,
        _mediaTypes,
        _selectedGroupId,
        _refreshTrigger,
        _playerState.filterNotNull()
    ) { folders, mediaTypes, selectedGroupId, selection, playerState ->
        PickerContentState(folders, mediaTypes, selectedGroupId, selection, playerState)
    }.stateIn(
        coroutineScope,
        i1.a(2),
        PickerLoadingState
    )

    init {
        _selectedGroupId.value = (selectionOption?.preselection as? FolderPreselection)?.folderId ?: -3
        val mediaTypeState = savedStateHandle.get<MediaType>("media_type_key")

        val defaultMediaTypes = arrayOf(MediaType.Image, MediaType.Video)

        // Unlike the field's initial value, the unset case lists Image before Video.
        _mediaTypes.value = if (mediaTypeState == null) {
            defaultMediaTypes.asList()
        } else {
            listOf(mediaTypeState)
        }

        // Seeds the trigger with an empty selection so combine has a value from it before any
        // toggle.
        _refreshTrigger.tryEmit(HashSet())
    }

    suspend fun loadPreparedMedia(): Serializable {
        // If the repository's first folders value is null, an empty list is returned.
        val allGroups = repository.folders.first() ?: return emptyList<LocalMedia>() as Serializable

        // Only items of the selected folder whose ids are in selectedIds are kept; an unmatched
        // folder id yields an empty list.
        val selectedGroup = allGroups.firstOrNull { it.id == _selectedGroupId.value }

        val joinToString = selectedGroup?.folderItemList?.filter {
            selectedIds.contains(it.id)
        } ?: emptyList()

        // From API 30 the items are returned with the durations they already carry.
        if (Build.VERSION.SDK_INT >= 30) return joinToString as Serializable

        // Below API 30 the video durations are read with ffprobe
        return joinToString.map { item ->

            if (item.mediaType == MediaType.Video) {
                val command = "-v error -show_entries format=duration -of default=noprint_wrappers=1:nokey=1 ${item.path}"
                val output = s0_2.B(command).c()!!
                // The output is parsed as a number and scaled by 1000, so "12.5" gives 12500;
                // output that does not parse gives 0.
                val duration = output.toDoubleOrNull()?.times(1_000)?.toInt() ?: 0
                item.copy(duration = duration)
            } else {
                item
            }
        } as Serializable
    }

    fun updateMediaType(newType: ExoPlayerState) {
        _mediaTypes.value = when (newType) {
            ExoPlayerState.All -> listOf(MediaType.Image, MediaType.Video)
            ExoPlayerState.Video -> listOf(MediaType.Video)
            ExoPlayerState.Image -> listOf(MediaType.Image)
        }
    }

    fun updatePlayerState(state: ThrottleState) {
        // The loop retries compareAndSet until the swap succeeds, so prev is exactly the value
        // that was replaced.
        var prev: ThrottleState?
        do {
            prev = _playerState.value
        } while (!_playerState.compareAndSet(prev, state))
        // Refresh is skipped only when the same non-Partial state is set twice; setting Partial
        // again still refreshes.
        if (prev != ThrottleState.Partial && prev == state) return
        repository.refresh()
    }

    fun toggleSelection(id: Long) {
        val limit = selectionOption?.limit
        // Single selection replaces the whole set; otherwise the id toggles, and an add past a
        // LimitedSelection count is dropped with no emission.
        if (limit is SingleSelection) {
            selectedIds.clear()
            selectedIds.add(id)
        } else if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            if (limit is LimitedSelection && selectedIds.size >= limit.count) {
                return
            }
            selectedIds.add(id)
        }
        // A copy is emitted, so the emitted set is not changed by later edits to selectedIds.
        coroutineScope.launch {
            _refreshTrigger.emit(HashSet(selectedIds))
        }
    }

    /**
     * Initialized after the init block in declaration order, so init must not touch it; methods
     * called after construction see it ready.
     */
    private val selectedIds = mutableSetOf<Long>()
}
