/*
 * Holds text-to-image generator state in an MVI view model and feeds its data sources into
 * ModelList handlers. On creation it subscribes to the generation source, the model mapper, string
 * resources and changes of the picked-from-library flag. Each of these uses its own ModelList
 * index. It also launches a LoadAlbumsContinuation for the mode. Helper tasks read its internal
 * fields, and it exposes a project lookup and a history-item handler that runs on its coroutine
 * scope.
 */
package app.texttoimage

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.ai.HistoryItem2
import app.imagegen.effect.ButtonLabelProvider
import app.imagegen.effect.HasProjectId
import app.imagegen.state.ReducerAction
import app.imagegen.state.TextToImageGeneratorState
import app.lookup.TemplateLookup
import app.mvi.StateReducer
import app.network.AppSettings
import network.ThemeDefaults
import app.network2.UserSessionManager
import app.resource.ResourceHandle
import app.settings4.ReportableSettings
import app.flow3.SubscriptionRepository
import app.wrapper.ContentHolder
import ai.imagemodels.AiImageModelMapper
import api.service.SoundApi
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.feature.texttoimage.model.isPrefilled
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TextToImageViewModel(
    resourceHandle: ResourceHandle,

    private val projectRepository: UserSessionManager,
    internal val context: Context,
    internal val eventBus: SoundApi,
    internal val analytics: ThemeDefaults,
    internal val appSettings: AppSettings,
    private val mode: TextToImageMode,

    internal val imageGenerator: SubscriptionRepository,
    private val projectService: ReportableSettings,

    val referenceImageStore: ContentHolder,
    internal val generationSource: TemplateLookup,
    aiImageModelMapper: AiImageModelMapper,
) : BaseMviViewModel<TextToImageGeneratorState, ReducerAction>(
    TextToImageGeneratorState(
        null,
        if (mode is TextToImageMode.Create) ButtonLabelProvider.entries else {
            /**
             * Only modes other than Create reach this branch and get GENERATE alone, while Create
             * gets every ButtonLabelProvider entry.
             */
            listOf(ButtonLabelProvider.GENERATE)
        },
        mode.isPrefilled(),
        null,
        null,
        TextFieldValue(),
        mode !is TextToImageMode.Create,
        false,
        null,
        emptyList(),
        emptyList(),
        emptyList()
    ),
    StateReducer(10)
) {

    init {
        generationSource.observe()
            .onEach { ModelList(this, 2).run(it) }
            .launchIn(getCoroutineScope())

        aiImageModelMapper.observe()
            .onEach { ModelList(this, 3).run(it) }
            .launchIn(getCoroutineScope())
        resourceHandle.observeStringResource()
            .onEach { ModelList(this, 0).run(it) }
            .launchIn(getCoroutineScope())
        // The handler runs only when isImagePickedFromLibrary changes, not on every state
        // emission, though the first state value still triggers it.
        state.distinctUntilChangedBy { it.isImagePickedFromLibrary }
            .onEach { ModelList(this, 4).run(it) }
            .launchIn(getCoroutineScope())
        getCoroutineScope().launch { LoadAlbumsContinuation(mode, this@TextToImageViewModel).run() }
    }

    // Suspends while projectService fetches the project with the item's id, then returns that
    // project's data.
    internal suspend fun observePredictiveGeneration(item: HasProjectId) =
        projectService.getProject(item.projectId).data

    fun handleEvent(historyItem: HistoryItem2) {
        // The call returns at once, and the FetchImageCoroutine work runs later on the view
        // model's scope.
        getCoroutineScope().launch { FetchImageCoroutine(this@TextToImageViewModel, historyItem, 0).run() }
    }
}
