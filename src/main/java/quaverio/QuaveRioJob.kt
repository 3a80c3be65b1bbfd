/*
 * Runs one generation request through the view model's repository, cast to QuaveRioRepository, and
 * turns the result into the caller's next step. isLocal picks the path. The local path awaits
 * requestGeneration inside the repository's own scope and gets a string back. That string goes
 * either to submitGeneration or to a generation-item lookup. The other path calls generateVideo,
 * which returns the item directly. When c_2.p(mode) holds, both paths end in
 * ContinueGeneratingInEditor. Any unsuccessful response or missing data ends in
 * ComposeUtils.throwGeneratingFailed, which returns Nothing.
 */
package quaverio

import app.async.ComposeUtils
import app.editor.references.ContinueGeneratingInEditor
import app.editor.references.SetGeneratingDismissible
import app.generation.isFailed
import ai.generation.MivoViaModel
import ai.generation.QuaveRioQuality
import ai.generation.VideoSource2
import com.bumptech.glide.c_2
import com.lanrovo.core.model.obmelio.ReferenceImage
import kotlinx.coroutines.async
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every constructor value except isLocal and viewModel is forwarded unchanged, in the same order,
 * to the repository call of whichever path runs.
 */
internal class QuaveRioJob(
    private val isLocal: Boolean,
    private val viewModel: QuaveRioViewModel,
    private val items: ArrayList<ReferenceImage>,
    private val requestKey: String?,
    private val count: Int,
    private val config: MivoViaModel?,
    private val options: VideoSource2?,
    private val settings: QuaveRioQuality,
    private val enabled: Boolean?,
) {
    /**
     * Returns Any? because the three outcomes differ: the result of submitGeneration, a
     * ContinueGeneratingInEditor, or the result of openGeneratedItem.
     */
    suspend fun invoke(): Any? {
        val mode = viewModel.mode
        val repository = viewModel.aiRepository

        if (isLocal) {
            val source = mode.source.value
            val imageRepository = repository as QuaveRioRepository
            // The request runs in the repository's scope and is awaited at once. If this caller is
            // cancelled, only the await stops; the async work keeps running under the repository
            // scope's job.
            val response = imageRepository.scope.async {
                imageRepository.requestGeneration(
                    items,
                    requestKey,
                    count,
                    config,
                    options,
                    settings,
                    source,
                    enabled,
                )
            }.await()
            // The response data is cast to String?, so data of another type throws
            // ClassCastException instead of reaching the failure check.
            val url = response.data as String?
            if (!response.isSuccess || url == null) {
                ComposeUtils.throwGeneratingFailed(errorCode = response.error)
            }
            // When c_2.p(mode) is false, the string goes straight to submitGeneration and the item
            // lookup below is skipped.
            if (!c_2.p(mode)) {
                return viewModel.submitGeneration(remoteUrl = url)
            }
            // The returned string is used as the key for fetching the generation item. A null
            // result fails without an error code.
            val task = repository.getGenerationItem(url)
                ?: ComposeUtils.throwGeneratingFailed()
            if (task.isFailed()) {
                ComposeUtils.throwGeneratingFailed(message = task.errorMessage)
            }
            // Sent only after the item is known not to have failed, so a failed item never marks
            // generation dismissible.
            viewModel.sendEvent(SetGeneratingDismissible(value = true))
            val editorMode = mode as? QuaveRioRequestKeyHolder
            // requestKey is null when mode is not an QuaveRioRequestKeyHolder. The estimate is
            // in milliseconds, e.g. 90 s gives 90_000.
            return ContinueGeneratingInEditor(
                creditCost = task.cost?.toInt() ?: 0,
                jobId = task.itemId,
                estimatedDurationMs = settings.generationAvgDurationSeconds
                    .toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                requestKey = editorMode?.getRequestKey(),
            )
        } else {
            val source = mode.source.value
            // Called directly on the current coroutine, without the repository scope used by the
            // local path. Its data is expected to be the item itself.
            val response = (repository as QuaveRioRepository).generateVideo(
                items,
                requestKey,
                count,
                config,
                options,
                settings,
                source,
                enabled,
            )
            val task = response.data as QuaveRioItemModel?
            if (!response.isSuccess || task == null) {
                ComposeUtils.throwGeneratingFailed(errorCode = response.error)
            }
            // Sent before the mode check, so both the editor and the open-item outcomes get it.
            viewModel.sendEvent(SetGeneratingDismissible(value = true))
            if (c_2.p(mode)) {
                val editorMode = mode as? QuaveRioRequestKeyHolder
                // A null cost becomes a credit cost of 0.
                return ContinueGeneratingInEditor(
                    creditCost = task.cost?.toInt() ?: 0,
                    jobId = task.itemId,
                    estimatedDurationMs = settings.generationAvgDurationSeconds
                        .toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                    requestKey = editorMode?.getRequestKey(),
                )
            }
            // Reached only when c_2.p(mode) is false. The item is opened by its id.
            return viewModel.openGeneratedItem(itemId = task.itemId)
        }
    }
}
