/*
 * Describes one stock image or video entry: ids, title, preview URLs, optional size and duration,
 * and a selection flag and number.
 */
package app.stock

data class StockData(
	val imageId: String? = null,
	val videoId: Long? = null,
	val title: String?,
	val durationMs: Long? = null,
	val thumbnailUrl: String?,
	val previewUrl: String?,
	val portfolioLink: String? = null,
	val width: Long? = null,
	val height: Long? = null,
	val isSelected: Boolean = false,
	val selectedNum: Int = 0
)
