/*
 * Resolves text-to-image history items to image models by code, and offers other queries over one
 * shared model list. That list is collected eagerly and replays its latest value. Every query
 * awaits it with first(), so calls suspend until the source has emitted once. A null list makes
 * each query return null.
 */
package app.ai.model

import ai.generation.AIImageModel
import ai.generation.ModelSelector
import ai.generation.TextToImageHistoryItem
import ai.generation.VideoItem
import aimodels.ImageModelSource
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

class ModelResolver(
    modelSource: ImageModelSource,
    scope: CoroutineScope,
    fallback: ModelSelector,
    keySelector: ModelSelector
) : ItemResolver {
    private val items = modelSource.asItems(fallback, keySelector).shareIn(scope, SharingStarted.Eagerly, 1)

    override suspend fun getVersion(): Int {
        // The version is the highest referenceImagesCount among the models, or 0 when there is no
        // list or it is empty.
        return getLatestItem()?.referenceImagesCount ?: 0
    }

    override suspend fun resolveItem(item: VideoItem): AIImageModel? {
        val historyItem = item as? TextToImageHistoryItem ?: return null
        return findByCode(historyItem.modelCode)
    }

    suspend fun getFirstItem(): AIImageModel? {
        return items.first()?.findFirstEnabled()
    }

    suspend fun getLatestItem(): AIImageModel? {
        // maxByOrNull keeps the first item when several share the maximum.
        return items.first()?.maxByOrNull { it.referenceImagesCount }
    }

    suspend fun findByCode(code: AIModelCodeValue?): AIImageModel? {
        return items.first()?.firstOrNull {
            code != null && it.code == code
        }
    }

    suspend fun findByCodeOrFirst(code: AIModelCodeValue?): AIImageModel? {
        val values = items.first()
        return values?.firstOrNull {
            code != null && it.code == code
        } ?: values?.findFirstEnabled()
    }

    suspend fun findFirstAtLeast(minValue: Int?): AIImageModel? {
        // A null minValue counts as 0, so any item with a non-negative count qualifies.
        return items.first()?.firstOrNull { it.referenceImagesCount >= (minValue ?: 0) }
    }
}
