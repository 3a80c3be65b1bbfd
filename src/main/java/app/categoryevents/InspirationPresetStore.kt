/*
 * Loads one page of inspiration presets for a category and passes them on as a SetInspirations
 * message through presetFlow. The state flow holds the current category model. loadPresets reads
 * it to decide whether to fetch at all, then marks it as loading before calling the api. Each
 * returned record is mapped field by field into an InspirationPresetModel. A raw model code is
 * wrapped in AIModelCodeValue.
 */
package app.categoryevents

import app.coroutine.SwitchingCoroutine
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import app.inspiration.InspirationPresetMetaModel
import app.inspiration.InspirationPresetModel
import app.inspiration.InspirationWithCategoryModel
import app.ui2.GenAiScreens
import kotlinx.coroutines.flow.MutableStateFlow
import app.coroutine4.CloseableCoroutineScope
import uy.InspirationApi

class InspirationPresetStore(
    private val api: InspirationApi,
    private val scope: CloseableCoroutineScope
) {
    private val state = MutableStateFlow<InspirationWithCategoryModel?>(null)
    private val cache = LinkedHashMap<Long, Any>()
    private val presetFlow = GenAiScreens.createSessionState(scope, SwitchingCoroutine(this, null, 16))

    suspend fun loadPresets(load: LoadMore) {
        val current = state.value
        // Only a present model with hasMore false stops the load. A null state still lets the
        // fetch go ahead.
        if (current != null && !current.hasMore) return
        // The loop retries compareAndSet until no concurrent write slipped in between the read and
        // the update. When the state is null, the copy is also null, so the first try succeeds.
        while (true) {
            val old = state.value
            val updated = old?.copy(isLoading = true)
            if (state.compareAndSet(old, updated)) break
        }
        val result = api.fetchPresets(listOf(load.categoryId), load.offset)
        // A response with null data ends the call without sending anything to presetFlow.
        val data = result.data ?: return
        val list = ArrayList<InspirationPresetModel>(data.size)
        for (dto in data) {
            val meta = dto.meta

            list.add(
                InspirationPresetModel(
                    id = dto.id,
                    title = dto.title,
                    sourceEntityId = dto.sourceEntityId,
                    sourceEntityTypeId = dto.sourceEntityTypeId,
                    isPublished = dto.isPublished,
                    thumbnail = dto.thumbnail,
                    description = dto.description,
                    meta = InspirationPresetMetaModel(
                        refImages = meta.refImages,
                        width = meta.width,
                        height = meta.height,
                        styleId = meta.styleId,
                        modelCode = meta.modelCode?.let { AIModelCodeValue(it) }
                    ),
                    createdAt = dto.createdAt,
                    updatedAt = dto.updatedAt
                )
            )
        }
        // The list keeps the order of the api response.
        presetFlow.send(SetInspirations(load.categoryId, list))
    }
}
