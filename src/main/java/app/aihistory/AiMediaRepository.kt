package app.aihistory

import app.ai.HistoryItem
import app.ai.HistoryItemType
import app.ai.ItemStatus
import app.network.parse.TextToImageApi
import app.video.QuaveRioApi
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's AI media, a page at a time, newest first: the AI images (the AI image generator's
 * projects, `image-generator/user-images`) and the AI clips of the image-to-video generator
 * (`videos` of its origin). A page that can't be read (signed out, offline) is null.
 */
class AiMediaRepository(private val images: TextToImageApi, private val videos: QuaveRioApi) {

    suspend fun page(type: HistoryItemType, offset: Int, limit: Int = PAGE): List<HistoryItem>? = withContext(Dispatchers.IO) {
        runCatching {
            when (type) {
                HistoryItemType.IMAGE -> images.fetchHistory(limit, offset).takeIf { it.isSuccessful }?.body()?.data
                    ?.imageProjects?.flatMap { it.toItems() }
                HistoryItemType.VIDEO -> videos.getVideosPage(limit, offset, VIDEO_ORIGIN).takeIf { it.isSuccessful }?.body()?.data
                    ?.mapNotNull { it.toItem() }
            }
        }.getOrNull()
    }

    /** One item again, as it stands now (its status, once made its file). */
    suspend fun item(type: HistoryItemType, id: Long, projectId: Long): HistoryItem? = withContext(Dispatchers.IO) {
        runCatching {
            when (type) {
                HistoryItemType.IMAGE -> images.fetchHistoryByProjectIds(listOf(projectId)).body()?.data?.imageProjects
                    ?.flatMap { it.toItems() }?.firstOrNull { it.id == id }
                HistoryItemType.VIDEO -> videos.getVideosByProjectIds(listOf(projectId)).body()?.data
                    ?.mapNotNull { it.toItem() }?.firstOrNull { it.id == id }
            }
        }.getOrNull()
    }

    /** Deletes the project [projectId] of [type] (an AI image's project, with its images); the clips' API holds no delete. */
    suspend fun delete(type: HistoryItemType, projectId: Long): Boolean = withContext(Dispatchers.IO) {
        when (type) {
            HistoryItemType.IMAGE -> runCatching { images.deleteProject(projectId).isSuccessful }.getOrDefault(false)
            HistoryItemType.VIDEO -> false
        }
    }

    companion object {
        const val PAGE = 20

        /** The origin the image-to-video generator gives its clips. */
        const val VIDEO_ORIGIN = "quaverio"

        /** Each image of a project, with the project's prompt and size; a project not made yet is one item in progress. */
        fun TextToImageHistoryItemDto.toItems(): List<HistoryItem> {
            val made = images.orEmpty()
            if (made.isEmpty()) {
                return listOf(HistoryItem(id, HistoryItemType.IMAGE, id, prompt, null, null, width, height, null, ItemStatus.from(status), model))
            }
            return made.map { image ->
                HistoryItem(
                    image.id, HistoryItemType.IMAGE, id, prompt, image.filePath, image.thumbnailPath ?: image.filePath,
                    width, height, null, ItemStatus.from(image.status ?: status), model,
                )
            }
        }

        fun QuaveRioItemDto.toItem(): HistoryItem? {
            val id = id ?: return null
            return HistoryItem(id, HistoryItemType.VIDEO, id, prompt, videoUrl, thumbnail ?: imageUrl, width, height, videoDurationSeconds, ItemStatus.from(status), videoModel)
        }
    }
}
