/*
 * Applies the result of a screen or template editing flow to otherViewModel's timeline while
 * viewModel's loading flag is set. Kind 0 takes a RedwoodTemplatesOutput and either applies a new
 * Template or syncs the returned screen parameters into the layers, logging analytics events. Any
 * other kind takes a TemplateProjectStyleResult and either re-renders an intro or outro layer or
 * refreshes the affected scene layers. viewModel only carries the loading state, and every
 * timeline change goes through otherViewModel.
 */
package app.redwood

import android.os.Parcelable
import androidx.core.os.bundleOf
import app.editor.state.TemplateProjectStyleResult
import app.media3.RenderQuality
import app.redwood.params.RedwoodTemplatesOutput
import app.redwood.params.ScreenAdd
import app.redwood.params.ScreenEdit
import app.redwood.params.Template
import kotlinx.coroutines.launch
import logging.AppLog

class ScreenUpdateContinuation(
    val kind: Int,
    val viewModel: TimelineViewModel,
    val otherViewModel: TimelineViewModel,
    val input: Parcelable?,
    val mode: Int
) {
    suspend fun run() {
        // The flag is cleared in finally, so every early return and any exception still resets it.
        viewModel.isLoadingFlow.value = true
        try {
            when (kind) {
                0 -> {
                    // A null input ends the run without changes, and a non-null value of another
                    // type throws on the cast.
                    val editResult = this.input as RedwoodTemplatesOutput? ?: return

                    val analytics = otherViewModel.analytics
                    // Waits for the pending sync job before reading or changing layers.
                    otherViewModel.syncJob.await()

                    val newTemplate = editResult.outputParams.filterIsInstance<Template>().firstOrNull()
                    if (newTemplate != null) {
                        // A Template takes priority over all other outputs; applyTemplate is only
                        // launched, so the loading flag clears before it finishes.
                        otherViewModel.coroutineScope.launch {
                            otherViewModel.applyTemplate(newTemplate)
                        }
                        return
                    }

                    val quality = RenderQuality.resolveQuality(otherViewModel.dispatchers)
                    val output = editResult.outputParams
                    if (output.isEmpty()) {
                        return
                    }
                    val eventParams = bundleOf("project_id" to otherViewModel.frameGenerator.durationUs)
                    // Only the first ScreenAdd becomes a new scene, and the full output list,
                    // including that entry, still goes to syncLayers below.
                    output.filterIsInstance<ScreenAdd>().firstOrNull()?.let {
                        analytics.trackAction("ai_video_add_screen", eventParams)
                        otherViewModel.addSceneFromBitmap(it, quality)
                    }
                    // Modes 103 and 104 each log one extra event, and other modes log none.
                    val eventName = when (mode) {
                        103 -> "ai_video_edited_screen"
                        104 -> "ai_video_replaced_screen"
                        else -> null
                    }
                    if (eventName != null) {
                        analytics.trackAction(eventName, eventParams)
                    }
                    otherViewModel.syncLayers(output, quality)
                    otherViewModel.editor.notifyListeners()
                }

                else -> {
                    // Throws if input is null or not a TemplateProjectStyleResult.
                    val input = input as TemplateProjectStyleResult
                    val affectedScreenIds = input.affectedScreenIdList
                    val templateProjectId = input.projectId
                    AppLog.logger.debug("affectedScreenIds: ${
                        affectedScreenIds.joinToString(
                            ", "
                        )
                    }, rend quality: ${input.renderQuality}")
                    if (affectedScreenIds.isEmpty()) {
                        return
                    }
                    val layers = otherViewModel.editor.timeline.layers
                    // The first layer matching both the project id and the template type is used,
                    // and if none matches the run ends.
                    val layer = layers.firstOrNull {
                        it.templateProjectId == templateProjectId && it.templateType == input.templateType
                    } ?: return
                    if (layer.isIntroOrOutro()) {
                        // Intro and outro layers are re-rendered at the result's own quality and
                        // reopened for editing instead of being synced.
                        otherViewModel.renderQueue.enqueue(templateProjectId, input.renderQuality, true)
                        otherViewModel.startEditing(
                            layer.templateType,
                            layer.templateProjectId,
                            layer.itemId,
                            input.renderQuality
                        )
                        return
                    }
                    // Keeps only ids belonging to scene layers: for example, affected [a, b, c]
                    // against scenes [b, c, d] gives ScreenEdit entries for b and c. If none
                    // match, syncLayers still runs with an empty list.
                    val validScreenIds = layers.filter { it.isScene() }.map { it.screenId }
                    val screenIds = affectedScreenIds.filter {
                        it in validScreenIds
                    }
                    val attachments = screenIds.map {
                        ScreenEdit(it, null, null)
                    }
                    val rendQuality = RenderQuality.resolveQuality(otherViewModel.dispatchers)
                    otherViewModel.syncLayers(attachments, rendQuality)
                    otherViewModel.editor.notifyListeners()
                }
            }
        } finally {
            viewModel.isLoadingFlow.value = false
        }
    }
}
