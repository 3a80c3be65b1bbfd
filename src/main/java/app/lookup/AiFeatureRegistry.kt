package app.lookup

import app.ai.HistoryItem
import app.ai.ModelItem
import app.aimodels.AIImageModelSource
import app.galvavo.MivoViaModelApi
import kotlinx.coroutines.flow.first

/**
 * The AI models of one feature, as an AI history item's details ask for the model that made the item
 * (missing from the tree; written from its caller, the details' loadModel, and the Koin definitions
 * that bind one to each feature: the image editor's, the video editor's): null when the model is not
 * (or no longer) offered.
 */
interface AiFeatureRegistry {
    suspend fun fetchModel(item: HistoryItem): ModelItem?
}

/** The AI image models (the AI image service's `image-models`, with the user's plans). */
class ImageModelRegistry(private val models: AIImageModelSource) : AiFeatureRegistry {
    override suspend fun fetchModel(item: HistoryItem): ModelItem? =
        models.observeModels().first().firstOrNull { it.code.value == item.model }
}

/** The AI video models (the generators' `ai-video-components/models`). */
class VideoModelRegistry(private val api: MivoViaModelApi) : AiFeatureRegistry {
    override suspend fun fetchModel(item: HistoryItem): ModelItem? {
        val models = runCatching { api.getModels(null).takeIf { it.isSuccessful }?.body()?.data }.getOrNull().orEmpty()
        val model = models.firstOrNull { it.model == item.model || it.code == item.model } ?: return null
        return object : ModelItem {
            override val id = model.id
            override val name: String? = model.name
            override val isUserEligible = 0 in model.tariffPlans
            override val isDefault = model.isDefaultFor.orEmpty().contains("free")
        }
    }
}
