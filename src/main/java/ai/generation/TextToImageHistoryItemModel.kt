/*
 * One text-to-image history entry, adapted to VideoItem so it can be used wherever video items are
 * expected. Each VideoItem member reads one of this entry's own fields and stores nothing
 * separately.
 */
package ai.generation

import com.lanrovo.core.model.obmelio.AIModelCodeValue

data class TextToImageHistoryItemModel(
    override val id: Long,
    override val prompt: String? = null,
    override val width: Float,
    val height: Float,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val aspectRatio: VideoSource2? = null,
    val displayAspectRatio: VideoSource2? = null,
    override val status: ItemStatus,
    val thumbnail: String? = null,
    val modelCode: AIModelCodeValue? = null,
    val refImages: List<TextToImageHistoryImageModel>? = null,
    val styleId: Long? = null,
    val styleName: String? = null,
    val resolution: String? = null,
    val images: List<TextToImageHistoryImageModel>? = null,
    val meta: TextToImageMeta? = null,
) : VideoItem {
    /**
     * videoInfo reads aspectRatio, while thumbnailInfo below reads displayAspectRatio; both are
     * null by default.
     */
    override val videoInfo: VideoSource2?
        get() = aspectRatio

    /**
     * progress returns height unchanged, so its range is whatever height holds.
     */
    override val progress: Float
        get() = height

    /**
     * True only when refImages has at least one entry; null or empty gives false, and images is
     * not checked.
     */
    override val isReady: Boolean
        get() = refImages.isNullOrEmpty().not()

    override val url: String?
        get() = thumbnail

    override val thumbnailInfo: VideoSource2?
        get() = displayAspectRatio
}
