package app.media

/**
 * One item a picker tab lists: a file of the device's media, or a photo or clip the stock search
 * found (app.picker.MediaSearchRepository). id tells the items of one list apart, path is where
 * the file is read or fetched from, thumbnail what the list shows, duration a clip's length in
 * milliseconds (null for a photo), stock the stock result it is (its preview's, null for others).
 */
data class MediaFile(
    val id: Long,
    val path: String,
    val thumbnail: String?,
    val duration: Int?,
    val stock: com.lanrovo.redwood.media.network.StockData? = null,
)
