package media.download

/** Represents progress during a media download operation. */
data class DownloadResult(
    val progress: Int,
    val data: Any? = null,
    val exception: Throwable? = null
) {
    /**
     * The printed label differs from the class name; anything matching logged text depends on this
     * label.
     */
    override fun toString(): String =
        "RedwoodFileDownloaderResult(progress=$progress, data=$data, exception=$exception)"
}
