package app.picker

import app.media.MediaFile
import app.stock2.LoadState
import app.stock2.StockApi
import com.lanrovo.redwood.media.network.StockData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The media picker's stock search (mediapicker.MediaSearchViewModel): photos and clips from the
 * backend's stock endpoints (StockApi), page by page, as StockMediaRepository pages them. Searching
 * the same words again loads their next page and adds it; other words, or the other kind, start
 * again at page 1.
 */
class MediaSearchRepository(
    private val api: StockApi,
) {
    private val _videoResults = MutableStateFlow<List<MediaFile>>(emptyList())
    private val _imageResults = MutableStateFlow<List<MediaFile>>(emptyList())
    val videoResults: StateFlow<List<MediaFile>> = _videoResults
    val imageResults: StateFlow<List<MediaFile>> = _imageResults

    /**
     * Where the last stock call stands: page 1 on its way is FirstLoad, a later page Loading, then
     * Success or Failure.
     */
    val videoUrlLoadingState = MutableStateFlow(LoadState.Unknown)

    /** A search is on its way; another one asked meanwhile is dropped. */
    var loading = false

    /** The last page loaded of the current search, 0 before the first. */
    var page = 0

    /** What the current search found, all its pages so far. */
    val items = mutableListOf<MediaFile>()

    /** The paths in items, so that an item a later page repeats is listed once. */
    val cache = mutableSetOf<String>()

    private var current: String? = null
    private var endReached = false
    private val pageSize = 20

    /** Searches the stock photos. */
    suspend fun search(search: String) = searchPhotos(search, null)

    /** Searches the stock photos of one orientation (landscape, portrait, square), or of any. */
    suspend fun searchPhotos(search: String, orientation: String?) {
        load("photos:$orientation:$search") { page ->
            val response = api.searchStockPhotos(search, page, pageSize, orientation)
            if (!response.isSuccessful) return@load null
            response.body()!!.data.map {
                MediaFile(0, it.qualities.regular, it.qualities.thumb, null, StockData(photo = it))
            }
        }?.let { _imageResults.value = it }
    }

    /** Searches the stock clips; userName is not part of the stock call. */
    suspend fun search(search: String, userName: String?) {
        load("footage:$search") { page ->
            val response = api.searchStockFootage(search, page, pageSize)
            if (!response.isSuccessful) return@load null
            response.body()!!.data.info.map {
                MediaFile(it.id, it.previewUrl, it.thumbnailUrl, it.durationMs.toInt(), StockData(video = it))
            }
        }?.let { _videoResults.value = it }
    }

    /** The address of a clip's full file (the results list its preview), or null when the call failed. */
    suspend fun downloadUrl(stockId: Long): String? = try {
        val response = api.getStockFootageDownloadUrl(stockId)
        if (response.isSuccessful) response.body()!!.data.url else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Loads the next page of [key]'s search, or page 1 of a new one; returns every item found so
     * far, or null when the call failed, the last page was already in, or a search was on its way.
     * A photo's id is its place in the list, from 1; a clip keeps the backend's id.
     */
    private suspend fun load(key: String, call: suspend (Int) -> List<MediaFile>?): List<MediaFile>? {
        if (loading) return null
        if (key != current) {
            current = key
            page = 0
            endReached = false
            items.clear()
            cache.clear()
        }
        if (endReached) return null
        loading = true
        try {
            videoUrlLoadingState.value = if (page == 0) LoadState.FirstLoad else LoadState.Loading
            val found = call(page + 1)
            if (found == null) {
                videoUrlLoadingState.value = LoadState.Failure
                return null
            }
            page++
            // A page shorter than the size asked for is the last one.
            endReached = found.size < pageSize
            for (file in found) {
                if (cache.add(file.path)) {
                    items.add(if (file.id == 0L) file.copy(id = items.size + 1L) else file)
                }
            }
            videoUrlLoadingState.value = LoadState.Success
            return items.toList()
        } catch (e: Exception) {
            videoUrlLoadingState.value = LoadState.Failure
            e.printStackTrace()
            return null
        } finally {
            loading = false
        }
    }
}
