package app.imagedata

import app.ai.HistoryItemType
import app.aihistory.AiMediaRepository
import app.historydata.HistoryRepository

/** The AI images' history (missing from the tree; written from its callers, the image history's page and the details). */
class ImageHistoryRepository(media: AiMediaRepository) : HistoryRepository(HistoryItemType.IMAGE, media)
