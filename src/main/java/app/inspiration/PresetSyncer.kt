/*
 * Loads presets for a project page through SearchDelegateApi. The presets property is built from
 * the store and fetchPresets. load sends a ProjectMapper request into presets. fetchPresets checks
 * the shared _state, fetches that id and page, and maps each returned item to a PresetPlayback. It
 * then sends the list, tagged with the request id, back through presets.
 */
package app.inspiration

import app.delegate.SearchDelegateApi
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preset.PresetMeta
import preset.PresetPlayback
import preset.PresetState
import viewmodel.FileStorage

class PresetSyncer(
    private val api: SearchDelegateApi,
    private val store: FileStorage
) {
    private val _state = MutableStateFlow<PresetState?>(null)

    private val cache = LinkedHashMap<ProjectMapper, PresetPlayback>()

    val presets = c5_2.d(store, ::fetchPresets)

    fun load(scope: CoroutineScope, id: Long, page: Int) {
        // The send runs in a coroutine launched in the caller's scope, so load returns without
        // waiting for it.
        scope.launch { presets.send(ProjectMapper(id, page)) }
    }

    private suspend fun fetchPresets(request: ProjectMapper) {
        val current = _state.value
        // Fetching continues only while no state exists yet or the current state is still loading.
        if (current != null && !current.isLoading) return
        // While _state is null, the safe call leaves it null.
        _state.update { it?.copy(isFetching = true) }

        // A response without data ends the call without sending anything.
        val presets = api.fetchPresets(listOf(request.id), request.page).data ?: return

        val items = presets.map { preset ->
            PresetPlayback(
                id = preset.id,
                title = preset.title,
                sourceEntityId = preset.sourceEntityId,
                sourceEntityTypeId = preset.sourceEntityTypeId,
                isPublished = preset.isPublished,
                thumbnail = preset.thumbnail,
                description = preset.description,
                meta = PresetMeta(
                    refImages = preset.meta.refImages,
                    width = preset.meta.width,
                    height = preset.meta.height,
                    styleId = preset.meta.styleId,
                    modelCode = preset.meta.modelCode?.let { AIModelCodeValue(it) },
                ),
                createdAt = preset.createdAt,
                updatedAt = preset.updatedAt
            )
        }

        // this. is required because the local presets list shadows the property.
        this.presets.send(EmojiPicker(request.id, items))
    }
}
