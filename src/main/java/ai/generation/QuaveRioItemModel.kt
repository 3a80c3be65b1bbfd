/*
 * Holds one generated video item: its size, prompt, status, output URLs, model, quality and the
 * reference images, videos and audio attached to it. The derived URL properties split
 * referenceImages by ReferenceMediaType, keeping first-frame, last-frame and plain reference
 * images apart. Where no typed reference image exists, they fall back to the single imageUrl.
 * isReady treats either kind of input as enough. equals and hashCode are built from every
 * constructor value and not from the derived properties, which only read those values.
 */
package ai.generation

class QuaveRioItemModel(
    override val id: Long,
    val createdAt: String?,
    override val height: Float?,
    override val prompt: String?,
    val updatedAt: String?,

    override val width: Float?,
    override val aspectRatio: VideoSource?,
    override val displayAspectRatio: VideoSource?,
    override val status: ItemStatus,
    override val thumbnail: String?,

    val externalVideoId: String?,
    val imageUrl: String?,
    val type: String?,
    val userId: Int?,
    val quality: Int?,
    val calculatedQuality: QuaveRioCalculatedQuality?,
    val videoDurationSeconds: Double?,
    val videoModel: AIModelValue?,
    val videoSizeBytes: Int?,
    val videoSource: String?,
    val videoUrl: String?,
    val failureReason: String?,
    val welraTroProjectId: Long?,
    val sourceProjectId: Long?,
    val referenceAudio: QuaveRioReferenceAudio?,
    val referenceAudios: List<QuaveRioReferenceAudio>,
    val referenceImages: List<QuaveRioReferenceMedia>,
    val referenceVideos: List<QuaveRioReferenceMedia>,
) : VideoItem {
    /**
     * True when imageUrl is non-empty or referenceImages has any entry of any type. A list holding
     * only a FirstFrame entry therefore counts, and an empty imageUrl string counts as absent.
     */
    override val isReady: Boolean
        get() = !imageUrl.isNullOrEmpty() || referenceImages.isNotEmpty()

    /**
     * Takes the first FirstFrame entry in list order and ignores any later ones. Null when there
     * is none.
     */
    val firstFrameUrl: String?
        get() {
            return referenceImages
                .firstOrNull { it.type == ReferenceMediaType.FirstFrame }
                ?.url
        }

    /**
     * Same rule as firstFrameUrl but for LastFrame entries. Only the first match in list order is
     * used.
     */
    val lastFrameUrl: String?
        get() {
            return referenceImages
                .firstOrNull { it.type == ReferenceMediaType.LastFrame }
                ?.url
        }

    /**
     * Only entries typed ReferenceImage are returned, in list order, so first- and last-frame
     * images never appear here.
     */
    val referenceImageUrls: List<String>
        get() {
            val urls = referenceImages
                .filter { it.type == ReferenceMediaType.ReferenceImage }
                .map { it.url }
            // With no typed reference image, falls back to a one-item list of imageUrl when it is
            // non-empty, else an empty list. Example: referenceImages holding only a FirstFrame
            // entry plus imageUrl "a" gives ["a"].
            return urls.ifEmpty { listOfNotNull(imageUrl?.takeIf { it.isNotEmpty() }) }
        }

    /**
     * Every reference video URL in list order, with no type filtering, unlike referenceImageUrls.
     */
    val referenceVideoUrls: List<String>
        get() = referenceVideos.map { it.url }

    /**
     * Compares each constructor value in turn. The reference lists must hold equal entries in the
     * same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuaveRioItemModel) return false

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (height != other.height) return false
        if (prompt != other.prompt) return false
        if (updatedAt != other.updatedAt) return false
        if (width != other.width) return false
        if (aspectRatio != other.aspectRatio) return false
        if (displayAspectRatio != other.displayAspectRatio) return false
        if (status != other.status) return false
        if (thumbnail != other.thumbnail) return false
        if (externalVideoId != other.externalVideoId) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (userId != other.userId) return false
        if (quality != other.quality) return false
        if (calculatedQuality != other.calculatedQuality) return false
        if (videoDurationSeconds != other.videoDurationSeconds) return false
        if (videoModel != other.videoModel) return false
        if (videoSizeBytes != other.videoSizeBytes) return false
        if (videoSource != other.videoSource) return false
        if (videoUrl != other.videoUrl) return false
        if (failureReason != other.failureReason) return false
        if (welraTroProjectId != other.welraTroProjectId) return false
        if (sourceProjectId != other.sourceProjectId) return false
        if (referenceAudio != other.referenceAudio) return false
        if (referenceAudios != other.referenceAudios) return false
        if (referenceImages != other.referenceImages) return false
        if (referenceVideos != other.referenceVideos) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with null fields adding 0 and the lists
     * hashed by content.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (displayAspectRatio?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (externalVideoId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (calculatedQuality?.hashCode() ?: 0)
        result = 31 * result + (videoDurationSeconds?.hashCode() ?: 0)
        result = 31 * result + (videoModel?.hashCode() ?: 0)
        result = 31 * result + (videoSizeBytes?.hashCode() ?: 0)
        result = 31 * result + (videoSource?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (welraTroProjectId?.hashCode() ?: 0)
        result = 31 * result + (sourceProjectId?.hashCode() ?: 0)
        result = 31 * result + (referenceAudio?.hashCode() ?: 0)
        result = 31 * result + referenceAudios.hashCode()
        result = 31 * result + referenceImages.hashCode()
        result = 31 * result + referenceVideos.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuaveRioItemModel(id=$id, createdAt=$createdAt, height=$height, prompt=$prompt, " +
                "updatedAt=$updatedAt, width=$width, aspectRatio=$aspectRatio, " +
                "displayAspectRatio=$displayAspectRatio, status=$status, thumbnail=$thumbnail, " +
                "externalVideoId=$externalVideoId, imageUrl=$imageUrl, type=$type, userId=$userId, " +
                "quality=$quality, calculatedQuality=$calculatedQuality, " +
                "videoDurationSeconds=$videoDurationSeconds, videoModel=$videoModel, " +
                "videoSizeBytes=$videoSizeBytes, videoSource=$videoSource, videoUrl=$videoUrl, " +
                "failureReason=$failureReason, welraTroProjectId=$welraTroProjectId, " +
                "sourceProjectId=$sourceProjectId, referenceAudio=$referenceAudio, " +
                "referenceAudios=$referenceAudios, referenceImages=$referenceImages, " +
                "referenceVideos=$referenceVideos)"
    }
}
