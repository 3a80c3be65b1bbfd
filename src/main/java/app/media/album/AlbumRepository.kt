/*
 * Scans the device's MediaStore images and videos into LocalMedia items and publishes them grouped
 * into folders. On construction, AlbumRepository launches loadAlbums in the given scope. The query
 * runs on the source's default context under a mutex, and the merged cursor rows are mapped on
 * Dispatchers.IO. The items are then grouped into an "All" folder, a "Favorite" folder and one
 * folder per bucket name, and the list is emitted to a replaying shared flow. loadState records
 * Loading, then Success or Failure, along the way.
 */
package app.media.album

import android.content.Context
import android.database.Cursor
import android.database.MergeCursor
import android.os.Build
import android.provider.MediaStore
import app.media.selection.FolderData
import app.media.selection.LocalMedia
import app.network2.AppDispatchers
import app.network2.ProjectStatus
import app.network2.SharedAccess
import bj0.c_2
import hl0.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AlbumRepository(
    private val context: Context,
    private val scope: CoroutineScope,
    private val source: SharedAccess,
) {

    private val loadState = MutableStateFlow(ProjectStatus.Unknown)
    private val mutex = Mutex()
    /**
     * With replay 1, a late collector still receives the latest folder list. DROP_OLDEST means
     * emit never suspends; a newer list replaces an older one that has not been delivered.
     */
    private val events = MutableSharedFlow<List<FolderData>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /**
     * The scan starts as soon as the repository is built, and this is its only caller in the code
     * shown.
     */
    init {
        scope.launch {
            loadAlbums()
        }
    }

    private fun queryColumns(): Array<String> {
        val cols = buildList<String> {
            add(MediaStore.MediaColumns._ID)
            add(MediaStore.MediaColumns.DATA)
            add(MediaStore.MediaColumns.DATE_ADDED)
            add(MediaStore.MediaColumns.BUCKET_ID)
            add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            add(MediaStore.MediaColumns.DISPLAY_NAME)
            add(MediaStore.MediaColumns.SIZE)
            add(MediaStore.MediaColumns.MIME_TYPE)
            add(MediaStore.MediaColumns.DATE_ADDED)
            // IS_FAVORITE and DURATION are only projected from API 30. The favorite read in
            // loadAlbums uses the same guard, so getColumnIndexOrThrow finds the column there.
            if (Build.VERSION.SDK_INT >= 30) {
                add(MediaStore.MediaColumns.IS_FAVORITE)
                add(MediaStore.MediaColumns.DURATION)
            }
        }
        return cols.toTypedArray()
    }

    private suspend fun loadAlbums() {
        // The block returns the list filled inside the lock. If both queries return null, or an
        // exception is thrown before addAll, that list is empty.
        val items = withContext((source as AppDispatchers).defaultContext) {
            val out = ArrayList<LocalMedia>()
            // 并发限制：同一时刻仅允许一个扫描任务
            mutex.withLock {
                var imgCursor: Cursor? = null
                var vidCursor: Cursor? = null
                try {
                    loadState.emit(ProjectStatus.Loading)
                    val proj = queryColumns()
                    // The sort order has no direction, so each cursor comes back ordered by
                    // DATE_ADDED ascending.
                    imgCursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        proj,
                        null,
                        null,
                        MediaStore.MediaColumns.DATE_ADDED

                    )
                    vidCursor = context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        proj,
                        null,
                        null,
                        MediaStore.MediaColumns.DATE_ADDED
                    )
                    // A null cursor from either query is dropped. Only when both are null is the
                    // load marked Failure.
                    val cursors = arrayOf(imgCursor, vidCursor).filterNotNull()
                    if (cursors.isEmpty()) {
                        loadState.emit(ProjectStatus.Failure)
                    } else {
                        // MergeCursor walks all image rows first and then all video rows. use
                        // closes the merged cursor when the block ends.
                        MergeCursor(cursors.toTypedArray()).use { merged ->
                            // 在 IO 线程进行列映射
                            val mapped = withContext(Dispatchers.IO) {
                                val ids = HashSet<Long>()
                                val out = ArrayList<LocalMedia>()
                                // 循环游标映射为 LocalMedia
                                while (merged.moveToNext()) {
                                    val id = merged.getLong(merged.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                                    // Non-positive ids are skipped. ids.add returns false for an
                                    // id already seen, so only the first row with a given id is
                                    // kept.
                                    if (id <= 0L) continue
                                    if (!ids.add(id)) continue
                                    val path = merged.getString(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                    val mime = merged.getString(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                                    val bucketId = merged.getString(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                                    val folder = merged.getString(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                                    val name = merged.getString(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                    // Below API 30 every item is non-favorite, so the Favorite
                                    // folder never appears.
                                    val isFavorite = if (Build.VERSION.SDK_INT >= 30) merged.getLong(merged.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_FAVORITE)) == 1L else false
                                    out.add(
                                        LocalMedia(id.toInt(), path ?: "", mime ?: "", bucketId ?: "", folder ?: "", name ?: "", 0, isFavorite)
                                    )
                                }
                                out
                            }
                            // 去重：按 id 保留第一个出现的项目
                            val seen = HashSet<Long>()
                            val deduped = mapped.filter { item -> seen.add(item.id) }
                            // The result is reordered by mediaUri descending, which replaces the
                            // DATE_ADDED order from the queries.
                            out.addAll(deduped.sortedByDescending { it.mediaUri })
                            // Success is reported even when no rows were mapped.
                            loadState.emit(ProjectStatus.Success)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during the scan marks the load as Failure. The error is passed
                    // to d_2.a.c instead of being rethrown.
                    loadState.emit(ProjectStatus.Failure)
                    d_2.a.c(e)
                } finally {
                    imgCursor?.let { c_2.b(it) }
                    vidCursor?.let { c_2.b(it) }
                }
            }
            out
        }

        // 按 folderName 分组，生成 FolderData ("所有"和"收藏夹")
        val folderNames = items.map { it.folderName }.distinct()
        val list = ArrayList<FolderData>()

        // 添加 "所有" (虚拟文件夹)
        var allFolder: FolderData? = null
        // The virtual folders get negative ids (-3 and -2) so they do not clash with the 0-based
        // ids of real folders.
        if (items.isNotEmpty()) {
            allFolder = FolderData(
                folderId = -3, // 赋予一个特殊的 ID
                folderName = "All", 
                size = items.size,
                items = items
            )
        }

        // 添加 "收藏夹" (筛选出收藏的资源)
        val favoriteItems = ArrayList<LocalMedia>()
        for (item in items) {
            if (item.hasFavorite) {
                favoriteItems.add(item)
            }
        }
        
        var favoriteFolder: FolderData? = null
        if (favoriteItems.isNotEmpty()) {
            favoriteFolder = FolderData(
                folderId = -2, // 赋予一个特殊的 ID
                folderName = "Favorite", 
                size = favoriteItems.size,
                items = favoriteItems
            )
        }

        // 按照 [所有] [收藏夹] [其他文件夹] 的顺序添加到结果列表
        allFolder?.let { list.add(it) }
        favoriteFolder?.let { list.add(it) }

        // The index doubles as folderId. For example, items in [Camera, Shots, Camera] give Camera
        // with id 0 and size 2, then Shots with id 1 and size 1.
        for (i in folderNames.indices) {
            val inner = ArrayList<LocalMedia>()
            var sz = 0
            for (it in items) {
                if (it.folderName == folderNames[i]) {
                    sz++
                    inner.add(it)
                }
            }
            list.add(
                FolderData(
                    folderId = i,
                    folderName = folderNames[i],
                    size = sz,
                    items = inner
                )
            )
        }
        // The list is emitted even when empty, so collectors also see a scan that found nothing or
        // failed.
        events.emit(list)
    }
}
