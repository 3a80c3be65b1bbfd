/*
 * One class picks one of three suspend routines by an integer mode, which is fixed by whichever
 * secondary constructor built it, and invoke dispatches on that mode without using its scope
 * argument. The repository routine refreshes a token, fetches screens and wraps the outcome in a
 * Resource with SUCCESS, ERROR or FAILURE status. The two editor routines set loadingOwner's
 * loading flag before their work and clear it in a finally block, so the flag is reset on early
 * returns and on exceptions. Both editor routines finish by regenerating screens and refreshing
 * the editor state.
 */
package app.video

import androidx.core.os.bundleOf

import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse

import er.NoEffect

import app.template.ScreenAdd
import app.template.ScreenChangeSet
import app.template.ScreenEdit
import app.template.ScreenRegenerate

import j00.Injector

import js.ApiError
import js.ErrorCode
import js.ErrorMessage
import js.Resource
import js.Status

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

import app.tasks7.ContinuationTask

import app.redwood.ui.EditorViewModel

import app.projects3.RenderQuality

import yk.LogOutline

/**
 * Coroutine body shared by three screen requests: loading the screens that are still
 * processing (mode 0), applying screen changes in the editor (mode 1) and regenerating
 * the screens affected by a render request (mode 2).
 */
class ScreenRequestCoroutine private constructor(
    private val mode: Int,
    private val repository: ScreenRepository?,
    private val screenId: String?,
    private val loadingOwner: EditorViewModel?,
    private val renderRequest: NoEffect?,
    private val changeSet: ScreenChangeSet?,
    private val viewModel: EditorViewModel?,
    private val requestCode: Int,
) {

    /**
     * Mode 0 leaves every editor field null; later code reads only repository and screenId, both
     * through !!.
     */
    constructor(repository: ScreenRepository, screenId: String) :
        this(0, repository, screenId, null, null, null, null, 0)

    /**
     * Mode 2 needs renderRequest, which regenerateAffectedScreens reads through !!.
     */
    constructor(loadingOwner: EditorViewModel, renderRequest: NoEffect, viewModel: EditorViewModel) :
        this(2, null, null, loadingOwner, renderRequest, null, viewModel, 0)

    /**
     * Mode 1 accepts a null changeSet; applyScreenChanges then only toggles the loading flag and
     * returns Unit.
     */
    constructor(loadingOwner: EditorViewModel, changeSet: ScreenChangeSet?, viewModel: EditorViewModel, requestCode: Int) :
        this(1, null, null, loadingOwner, null, changeSet, viewModel, requestCode)

    /**
     * Any mode other than 0 or 1 goes to regeneration; the constructors only ever produce 0, 1 or
     * 2.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> requestProcessingScreens()
        1 -> applyScreenChanges()
        else -> regenerateAffectedScreens()
    }

    private suspend fun requestProcessingScreens(): Any? {
        val repository = repository!!
        val screenId = screenId!!
        val json = repository.json
        // The token refresh sits outside the try, so an exception it throws propagates instead of
        // becoming a FAILURE Resource.
        Injector().tokenRefresher.value.refresh()
        try {
            val response = repository.api.getScreens(screenId, "processing", 1)
            if (response.a.V) {
                val body = response.b as NetworkResponse<*>?
                return Resource(body?.data, null, status = Status.SUCCESS)
            }
            // An empty error body is treated as no error body
            val errorBody = response.c?.k()?.takeIf { it.isNotEmpty() }
            // If the error body fails to decode, the exception goes to the catch below, so the
            // result is FAILURE rather than ERROR.
            val errorResponse = errorBody?.let { json.decodeFromString<ErrorResponse>(it) }
            val raw = response.a
            return Resource(
                null,
                ApiError(errorResponse, ErrorMessage(raw.y), ErrorCode(raw.J)),
                status = Status.ERROR,
            )
        } catch (e: Exception) {
            val logger = gn0.d_2.a
            logger.b(
                LogOutline.start(logger, "parseNetworkResponse", "Model: ", List::class.java, " -> Exception ")
                    .append(e)
                    .toString()
            )
            // Any Exception from the request or parsing is returned inside a FAILURE Resource
            // instead of being rethrown.
            return Resource(null, exception = e, status = Status.FAILURE)
        }
    }

    private suspend fun applyScreenChanges(): Any? {
        val changeSet = changeSet
        val isLoading = loadingOwner!!.isLoading
        val viewModel = viewModel!!
        val analytics = viewModel.analytics
        // The flag is set before the try so that the finally always pairs it with a reset to
        // false.
        isLoading.value = true
        try {
            if (changeSet == null) {
                return Unit
            }
            viewModel.tokenRefresher.refresh()
            // A ScreenAdd takes priority: only the first one is passed to a launched
            // ContinuationTask, and the other changes are skipped.
            val add = changeSet.changes.filterIsInstance<ScreenAdd>().firstOrNull()
            if (add != null) {
                viewModel.scope().launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    ContinuationTask(viewModel, null, viewModel, add, 10),
                )
                // The call returns without waiting for the launched task, so the loading flag
                // clears while the add may still be running.
                return Unit
            }
            val quality = RenderQuality.fromSettings(viewModel.settingsStore)
            val changes = changeSet.changes
            if (changes.isEmpty()) {
                return Unit
            }
            val bundle = bundleOf("project_id" to viewModel.projectState.id())
            val edit = changes.filterIsInstance<ScreenEdit>().firstOrNull()
            // Only the first ScreenEdit is edited directly, but every change, that edit included,
            // is still passed to regenerateScreens below.
            if (edit != null) {
                analytics.logEvent("ai_video_add_screen", bundle)
                viewModel.editScreen(edit, quality)
            }
            // For example, requestCode 103 logs ai_video_edited_screen and 104 logs
            // ai_video_replaced_screen; any other code logs no second event.
            val eventName = when (requestCode) {
                103 -> "ai_video_edited_screen"
                104 -> "ai_video_replaced_screen"
                else -> null
            }
            if (eventName != null) {
                analytics.logEvent(eventName, bundle)
            }
            viewModel.regenerateScreens(changes, quality)
            viewModel.editorState().refresh()
            return Unit
        } finally {
            isLoading.value = false
        }
    }

    private suspend fun regenerateAffectedScreens(): Any? {
        val isLoading = loadingOwner!!.isLoading
        val viewModel = viewModel!!
        isLoading.value = true
        try {
            val request = renderRequest!!
            val logger = gn0.d_2.a
            val affectedScreenIds = request.affectedScreenIds
            val itemId = request.itemId
            val quality = request.quality
            logger.b("affectedScreenIds: " + affectedScreenIds.joinToString(", ") + ", rend quality: " + quality)
            if (affectedScreenIds.isEmpty()) {
                return Unit
            }
            // The item must match both itemId and groupId; with no match the call returns Unit and
            // regenerates nothing.
            val item = viewModel.editorState().timeline.items
                .firstOrNull { it.itemId == itemId && it.groupId == request.groupId }
                ?: return Unit
            // A whole-video item is marked in renderStatus and rendered at the request's quality
            // instead of having its screens regenerated one by one.
            if (item.isWholeVideo()) {
                viewModel.renderStatus.update(itemId, quality, true)
                viewModel.renderScreen(item.groupId, item.itemId, item.payload, request.quality)
                return Unit
            }
            // Only screens that can be regenerated are sent again
            val regenerableIds = viewModel.editorState().timeline.items
                .filter { it.isRegenerable() }
                .map { it.screenId }
            // String ids become Long to match the timeline's screenIds, for example affected
            // ["4","7"] with regenerable [7] sends only ScreenRegenerate(7, null, null); a
            // non-numeric id makes toLong throw.
            val screens = affectedScreenIds
                .filter { regenerableIds.contains(it.toLong()) }
                .map { ScreenRegenerate(it.toLong(), null, null) }
            // This quality comes from settings; request.quality is only logged and used for
            // whole-video items.
            val renderQuality = RenderQuality.fromSettings(viewModel.settingsStore)
            viewModel.regenerateScreens(screens, renderQuality)
            viewModel.editorState().refresh()
            return Unit
        } finally {
            isLoading.value = false
        }
    }
}
