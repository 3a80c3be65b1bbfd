package app.viewmodel

import app.media.MediaFile

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.media3.MediaType2
import app.media.selection.FolderData
import app.media.selection.LocalMedia
import app.state.LoadState
import com.lanrovo.redwood.media.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The media picker's device tabs (its parent fragment's, shared by "my media" and the folders):
 * the device's photos and videos by folder, the folder shown (all of them at first), and the media
 * picked, in the order picked. The device is read once access is granted (fully or in part).
 */
class MyMediaViewModel(private val context: Context) : ScopedViewModel() {
    private val folders = MutableStateFlow<List<FolderData>>(emptyList())
    private val folderId = MutableStateFlow(ALL)
    private val selected = MutableStateFlow<List<LocalMedia>>(emptyList())

    val viewState: Flow<ViewState> = combine(folders, folderId, selected) { all, id, picked ->
        val media = if (id == ALL) all.flatMap { it.folderItemList }.sortedByDescending { it.dateAdded } else all.firstOrNull { it.id == id }?.folderItemList.orEmpty()
        ViewState(media.map { item -> item.copy(isSelected = picked.any { it.id == item.id }) }, picked, all)
    }

    /** The folders' tab reads the same state. */
    val state: Flow<ViewState> get() = viewState

    val scope: CoroutineScope get() = scope()

    fun workScope(): CoroutineScope = scope()

    fun onLoadStateChanged(state: LoadState) {
        if (state == LoadState.Granted || state == LoadState.Partial) scope().launch { loadMedia() }
    }

    /** Reads the device's photos and videos, grouped by folder. */
    suspend fun loadMedia() {
        val media = withContext(Dispatchers.IO) { query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType2.IMAGE) + query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType2.VIDEO) }
        folders.value = media.groupBy { it.folderName }.entries.mapIndexed { index, (name, items) -> FolderData(index, name, items.size, items) }
    }

    private fun query(uri: android.net.Uri, type: MediaType2): List<LocalMedia> {
        val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DURATION,
        )
        val cursor = context.contentResolver.query(uri, columns, null, null, null) ?: return emptyList()
        return cursor.use {
            generateSequence { if (it.moveToNext()) it else null }.map { row ->
                val id = row.getLong(0)
                LocalMedia(
                    id, ContentUris.withAppendedId(uri, id), row.getString(1).orEmpty(),
                    if (type == MediaType2.VIDEO) row.getInt(6) else null, row.getInt(2), row.getString(3).orEmpty(),
                    type, false, row.getLong(4), false, row.getString(5).orEmpty(),
                )
            }.toList()
        }
    }

    /** The media picked on the tab, as the picker hands them back (their content addresses). */
    fun pickedFiles(): List<MediaFile> = selected.value.map { MediaFile(it.id, (it.uri ?: android.net.Uri.EMPTY).toString(), null, it.duration) }

    /** A tapped item is picked, or given back when it was. */
    fun onViewMediaDetail(item: LocalMedia) {
        selected.value = if (selected.value.any { it.id == item.id }) selected.value.filter { it.id != item.id } else selected.value + item
    }

    fun onSelectedMediaRemoved(item: LocalMedia) {
        selected.value = selected.value.filter { it.id != item.id }
    }

    fun onMediaSelected(id: Long) {
        folders.value.flatMap { it.folderItemList }.firstOrNull { it.id == id }?.let(::onViewMediaDetail)
    }

    /** The folder at [index] of the device's folders is shown. */
    fun selectFolder(index: Int) {
        folderId.value = folders.value.getOrNull(index)?.id ?: ALL
    }

    companion object {
        const val ALL = -3
    }
}
