package com.lanrovo.redwood.media.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A stock result as the stock tab's preview shows it (StocksPreviewFragment, under
 * "stock_data_preview"): a photo or a clip of the stock search, the address it is shown from, its
 * size, who made it and their page (the preview's author link).
 */
@Parcelize
data class StockData(
    val photo: StockImageData? = null,
    val video: StockVideoData? = null,
) : Parcelable {
    /** A photo's regular size, a clip's preview. */
    val url: String? get() = photo?.qualities?.regular ?: video?.previewUrl

    val width: Long? get() = photo?.width

    val height: Long? get() = photo?.height

    /** A photo's author, a clip's title. */
    val author: String? get() = photo?.author ?: video?.title

    /** The author's page (the photo's portfolio). */
    val pageUrl: String? get() = photo?.portfolio
}
