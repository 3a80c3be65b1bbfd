/*
 * Looks up the video model whose model name equals a history item's recorded name. It reads a
 * model list shared from the source that replays its last value, so each lookup suspends until the
 * first list has arrived.
 */
package app.ai.model

import ai.generation.MivoViaModel
import ai.generation.QuaveRioItemModel
import ai.generation.ModelSelector
import ai.generation.VideoItem
import mivovia.mapping.VideoModelSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

/**
 * Resolves image-to-video history items to their video model by model name.
 */
class FallbackResolver(
    modelSource: VideoModelSource,
    scope: CoroutineScope,
    fallback: ModelSelector
) : ItemResolver {
    /**
     * The list is collected eagerly from construction, and every lookup reads the cached latest
     * list.
     */
    private val items = modelSource.selectEnabled(fallback).shareIn(scope, SharingStarted.Eagerly, 1)
    override suspend fun getVersion(): Int = 1

    override suspend fun resolveItem(
        item: VideoItem
    ): MivoViaModel? {
        val historyItem = item as? QuaveRioItemModel ?: return null
        return findByName(historyItem.videoModel)
    }

    suspend fun findByName(name: String?): MivoViaModel? {
        // A null name matches nothing, and the first entry that matches wins.
        return items.first()?.firstOrNull { name != null && it.model == name }
    }
}
