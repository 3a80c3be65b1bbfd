package app.ai

/**
 * One of the user's AI media (the AI history's item, as NavigateToDetailEffect and the details'
 * view model name it): an AI image (an image project of the AI image generator) or an AI clip (a
 * video of the AI video generator). [id] is the image's or the clip's id, [projectId] the project
 * it belongs to (an image project; a clip is its own), [url] the finished file, null while it is
 * made.
 */
data class HistoryItem(
    val id: Long,
    val type: HistoryItemType,
    val projectId: Long,
    val prompt: String?,
    val url: String?,
    val thumbnail: String?,
    val width: Float?,
    val height: Float?,
    val durationSeconds: Double?,
    val status: ItemStatus,
    /** The AI model that made it (the image project's model, the clip's video model). */
    val model: String? = null,
) {
    /** The ratio shown when its size is in none of the generators' ratios: the model's own choice. */
    fun defaultAspectRatio(): AspectRatio = AutoRatio()
}

enum class HistoryItemType { IMAGE, VIDEO }

/** A generation's state: still being made, done, or failed. */
enum class ItemStatus {
    PROCESSING, COMPLETED, FAILED;

    companion object {
        fun from(status: String?): ItemStatus = when (status) {
            "completed", "finished", "done" -> COMPLETED
            "failed", "error" -> FAILED
            else -> PROCESSING
        }
    }
}
