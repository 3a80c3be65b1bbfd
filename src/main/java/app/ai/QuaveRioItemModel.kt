/*
 * Immutable data for one item, taking most of its fields from TrimmableClipView and adding
 * timestamps, video details, quality and a failure reason; only hasImageUrl is computed, the rest
 * is stored as given.
 */
package app.ai

import com.lanrovo.core.model.obmelio.AIModelValue

data class QuaveRioItemModel(
    override val id: Long,
    val createdAt: String?,
    override val height: Float?,
    override val prompt: String?,
    val updatedAt: String?,
    override val width: Float?,
    override val aspectRatio: AspectRatio?,
    override val displayAspectRatio: AspectRatio?,
    override val status: ItemStatus,
    override val thumbnail: String?,
    val externalVideoId: String?,
    val imageUrl: String?,
    val type: String?,
    val userId: Int?,
    val quality: Int?,
    val calculatedQuality: QuaveRioCalculatedQuality?,
    val videoDurationSeconds: Int?,
    val videoModel: AIModelValue?,
    val videoSizeBytes: Int?,
    val videoSource: String?,
    val videoUrl: String?,
    val failureReason: String?
) : TrimmableClipView {

    /**
     * False for null and for an empty string; any other text, even only spaces, gives true.
     */
    override val hasImageUrl: Boolean
        get() = !imageUrl.isNullOrEmpty()

}
