package app.media.album

import app.stock2.LoadState
import app.stock2.StockApi
import com.lanrovo.redwood.media.network.StockImageData
import com.lanrovo.redwood.media.network.StockVideoData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each successful load appends its page to an in-memory list and then emits the whole list, so
 * every emission holds all pages loaded so far; a page 1 load starts a new search, so it first
 * clears the list and endReached.
 */
class StockMediaRepository(
    private val api: StockApi,
) {
    private val _imagesFlow = MutableStateFlow<List<StockImageData>?>(null)
    private val _loadStateFlow = MutableStateFlow<LoadState>(LoadState.Unknown)
    private val _videosFlow = MutableStateFlow<List<StockVideoData>?>(null)
    val loadStateFlow = _loadStateFlow
    val imagesFlow = _imagesFlow
    val videosFlow = _videosFlow

    private val images = mutableListOf<StockImageData>()
    private val videos = mutableListOf<StockVideoData>()
    var currentPage = 0
    var endReached = false
    private val pageSize = 20

    suspend fun loadImages(query: String, page: Int, language: String) {
        try {
            updateLoadingState(page)
            val response = api.searchStockPhotos(query, page, pageSize, language)
            if (!response.isSuccessful) {
                _loadStateFlow.emit(LoadState.Failure)
                return
            }
            _loadStateFlow.emit(LoadState.Success)
            if (page == 1) { images.clear(); endReached = false }
            response.body()?.data?.let { images.addAll(it) }
            // A new list of copied items is emitted, so collectors never hold the backing list.
            _imagesFlow.emit(
                images.map {
                    it.copy()
                },
            )
            // A page shorter than the requested size means there is nothing more to load
            if (response.body()?.data?.let { it.size < pageSize } == true) {
                endReached = true
            }
        } catch (e: Exception) {
            _loadStateFlow.emit(LoadState.Failure)
            e.printStackTrace()
        }
    }

    suspend fun loadVideos(query: String, page: Int) {
        try {
            updateLoadingState(page)
            val response = api.searchStockFootage(query, page, pageSize)
            if (!response.isSuccessful) {
                _loadStateFlow.emit(LoadState.Failure)
                return
            }
            _loadStateFlow.emit(LoadState.Success)
            if (page == 1) { videos.clear(); endReached = false }
            response.body()?.data?.info?.let { videos.addAll(it) }
            _videosFlow.emit(
                videos.map {
                    it.copy()
                },
            )
            // A page shorter than the requested size means there is nothing more to load
            if (response.body()?.data?.info?.let { it.size < pageSize } == true) {
                endReached = true
            }
        } catch (e: Exception) {
            _loadStateFlow.emit(LoadState.Failure)
            e.printStackTrace()
        }
    }

    /**
     * Page 1 reports FirstLoad, and any other page number, including 0, reports Loading.
     */
    private suspend fun updateLoadingState(page: Int) {
        if (page == 1) {
            _loadStateFlow.emit(LoadState.FirstLoad)
        } else {
            _loadStateFlow.emit(LoadState.Loading)
        }
    }

    /**
     * Returns an empty string when the response failed or has no URL, so callers must check for
     * it. Unlike the load functions, exceptions from the call are not caught here.
     */
    suspend fun getDownloadUrl(stockFootageId: Long): String {
        val urlResponse = api.getStockFootageDownloadUrl(stockFootageId)
        if (urlResponse.isSuccessful) {
            return urlResponse.body()?.data?.url ?: ""
        }
        return ""
    }
}
