/*
 * Wraps the StockApi video calls and passes 20 with each request. On success it returns the
 * payload list, or an empty list if the payload is missing. It returns null when the result check
 * fails or any exception, including a failed cast, is thrown.
 */
package app.stock

import app.stockapi.StockApi
import com.lanrovo.core.ApiResponse
import com.lanrovo.videoeditor.data.stock.retrofit.StockVideoDataResponse

class StockVideoRepository(
	private val api: StockApi
) {
	suspend fun fetchVideos(query: String, page: Int, lang: String) = try {
		val result = api.searchVideos(query, page, 20, lang)
		if (result.a.V) {
			((result.b as ApiResponse?)?.data as List<Any?>?) ?: emptyList()
		} else {
			null
		}
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}

	suspend fun fetchVideo(videoId: Int, imagesApiType: String) = try {
		val result = api.getVideo(imagesApiType, videoId, 20)
		if (result.a.V) {
			((result.b as ApiResponse?)?.data as StockVideoDataResponse?)?.info ?: emptyList()
		} else {
			null
		}
	} catch (e: Exception) {
		e.printStackTrace()
		null
	}
}
