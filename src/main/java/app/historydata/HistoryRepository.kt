package app.historydata

import app.ai.HistoryItem
import app.ai.HistoryItemType
import app.aihistory.AiMediaRepository

/**
 * The user's AI history of one kind (missing from the tree; written from its callers: the history
 * pages that list it and the details' view model, which reads one item and reads it again while it
 * is being made): the AI images or the AI clips, read a page at a time from the generators
 * (AiMediaRepository).
 */
open class HistoryRepository(val type: HistoryItemType, private val media: AiMediaRepository) {

    /** The page of this kind's items from [offset], newest first; null when it can't be read. */
    suspend fun page(offset: Int): List<HistoryItem>? = media.page(type, offset)

    /** Deletes [item] with its project; whether the backend did. */
    suspend fun delete(item: HistoryItem): Boolean = media.delete(type, item.projectId)

    /** The item [id] of this kind, found page by page, newest first; null when none is (or can't be read). */
    suspend fun getHistoryItem(id: Long): HistoryItem? {
        var offset = 0
        while (true) {
            val page = media.page(type, offset) ?: return null
            page.firstOrNull { it.id == id }?.let { return it }
            if (page.size < AiMediaRepository.PAGE) return null
            offset += page.size
        }
    }

    /** The item [id] again as it stands now (its status, once made its file), as the details read it while it is being made. */
    suspend fun getUploadedBytes(id: Long): HistoryItem? = getHistoryItem(id)
}
