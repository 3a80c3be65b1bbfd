package app.media.compose

import app.ai.AspectRatio
import app.ai.AutoRatio
import app.ai.ItemStatus
import app.ai.QuaveRioItemModel
import app.ai.Ratio
import app.text.LiteralText
import com.lanrovo.core.model.obmelio.AIModelValue
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto

/**
 * The generator's clips as the app holds them (missing from the tree; written from its callers,
 * the image-to-video repository and generate action, which turn the backend's clip into the app's).
 */
object MediaUtils {

    /** The clip of [dto]; null when there is none or it has no id. */
    fun toDomainItem(dto: QuaveRioItemDto?): QuaveRioItemModel? {
        val id = dto?.id ?: return null
        val ratio = toAspectRatio(dto.aspectRatio)
        return QuaveRioItemModel(
            id, dto.createdAt, dto.height, dto.prompt, dto.updatedAt, dto.width, ratio, ratio,
            ItemStatus.from(dto.status), dto.thumbnail, dto.externalVideoId, dto.imageUrl, dto.type, dto.userId,
            dto.quality, null, dto.videoDurationSeconds?.toInt(), dto.videoModel?.let(::AIModelValue),
            dto.videoSizeBytes, dto.videoSource, dto.videoUrl, dto.failureReason,
        )
    }

    /** "16:9" as a ratio of its figures; none as the model's own choice. */
    private fun toAspectRatio(name: String?): AspectRatio {
        val parts = name?.split(':')?.mapNotNull { it.trim().toIntOrNull() }
        if (name == null || parts == null || parts.size != 2 || parts[1] == 0) return AutoRatio()
        return Ratio(parts[0], parts[1], parts[0].toFloat() / parts[1], LiteralText(name), name, name)
    }
}
