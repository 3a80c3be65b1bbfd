package app.videodata

import app.ai.HistoryItemType
import app.aihistory.AiMediaRepository
import app.historydata.HistoryRepository

/** The AI clips' history (missing from the tree; written from its callers, the clip history's page and the details). */
class VideoHistoryRepository(media: AiMediaRepository) : HistoryRepository(HistoryItemType.VIDEO, media)
