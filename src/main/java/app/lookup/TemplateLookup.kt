package app.lookup

import app.ai.AIStyleModel
import app.ai.FeatureFlag
import app.obmelio.ObmeLioApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The AI image styles of one feature (missing from the tree; written from its callers: the Koin
 * definitions that make one for the image editor or the AI image pack, and the view models that
 * read its [items] or [observe] it): the AI image service's styles (`image-styles`), read once.
 */
class TemplateLookup(
    private val api: ObmeLioApi,
    scope: CoroutineScope,
    val feature: FeatureFlag,
) {
    private val styles = MutableStateFlow<List<AIStyleModel>>(emptyList())
    val items: StateFlow<List<AIStyleModel>> = styles

    init {
        scope.launch(Dispatchers.IO) {
            val response = runCatching { api.getImageStyles() }.getOrNull()
            styles.value = response?.takeIf { it.isSuccessful }?.body()?.data.orEmpty().map {
                AIStyleModel(it.id, it.landscapeUrl, it.name, it.previewUrl, it.squarePreviewUrl, it.thumbnailUrl)
            }
        }
    }

    fun observe(): Flow<List<AIStyleModel>> = items
}
