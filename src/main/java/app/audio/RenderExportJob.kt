/*
 * Holds two coroutine helpers for audio and export. extractSegments splits a duration into equal
 * slices, samples them all at once with async, and returns their bins in segment order.
 * runRenderExport posts a render request for a project and turns the result into events on
 * renderEvents. A thrown exception gives a failure event, an HTTP error code is mapped to a status
 * event, and a success records state and then emits RenderStart.
 */
package app.audio

import android.content.Context
import android.net.Uri
import app.logging.AppLog
import app.media3.VideoQuality
import app.render.status.CountryBlocked
import app.render.status.NoStorage
import app.render.status.ParallelRender
import app.render.status.RenderFail
import app.render.status.RenderStart
import app.render.status.RenderViewModel
import app.render.status.TemplateNotSupported
import app.review.AppReviewManager
import app.review.RenderState
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.videocore.models.RenderRequestDto
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.extractSegments(
    segments: Int, durationMs: Long,
    context: Context, uri: Uri, samplesPerSegment: Int,
): List<WaveformBins> = (0 until segments).map { segment ->
    async {
        val startFraction = segment.toLong()
        val endExclusive = (segment + 1).toLong()
        // The start is segment*durationMs/segments, multiplied before dividing so no precision is
        // lost. The last slice ends exactly at durationMs with its flag set, so rounding never
        // drops the tail. For example, with 3 segments over 1000 ms the slices are 0–333, 333–666
        // and 666–1000.
        WaveformExtractor.sampleLevels(
            context, uri,
            startFraction * durationMs / segments,
            if (segment == segments - 1) durationMs
            else endExclusive * durationMs / segments,
            segment == segments - 1,
            durationMs,
            samplesPerSegment,
        )
    }
}.awaitAll()

internal suspend fun RenderViewModel.runRenderExport(
    quality: VideoQuality, projectId: Long,
) {
    val renderEvents = renderEvents
    val renderQueue = renderQueue
    val exportSettings = exportSettings
    val height = VideoQuality.toHeight(quality)
    val request = RenderRequestDto(height, null)
    exportSettings.fetch()
    val outcome = try {
        editorRepository.renderRequest(projectId, request)
    } catch (e: Exception) {
        // This rethrows cancellation so that a cancelled coroutine stops instead of being reported
        // as a RenderFail event. Any other exception emits one failure and returns.
        if (e is CancellationException) throw e
        AppLog.instance.error("Something went wrong")
        renderEvents.emit(RenderFail(R.string.general_somethingWrong, projectId))
        return
    }
    // 409 emits NoStorage followed by RenderFail. 403 emits TemplateNotSupported only for the
    // PREMIUM_SCREENS_USED code and ParallelRender for anything else, including a null result. 422
    // emits nothing unless both the code and the meta type match.
    if (!outcome.http.isSuccessful) {
        when (outcome.http.code) {
            409 -> {
                renderEvents.emit(NoStorage(projectId))
                renderEvents.emit(RenderFail(R.string.editor_alert_renderStorageLimit, projectId))
            }
            403 -> {
                val error = n1_2.i(outcome)
                if (error?.code == "PREMIUM_SCREENS_USED") {
                    renderEvents.emit(TemplateNotSupported(projectId))
                } else {
                    renderEvents.emit(ParallelRender(projectId))
                }
            }
            422 -> {
                val error = n1_2.i(outcome)
                if (error?.code == "COUNTRY_BLOCKED" && error.meta?.type == "low_priority_countries") {
                    renderEvents.emit(CountryBlocked(projectId))
                }
            }
            else -> renderEvents.emit(RenderFail(R.string.general_somethingWrong, projectId))
        }
    } else {
        // On success the flag, the analytics call and the review requirement are all handled
        // before RenderStart is emitted last.
        projectRepository.preferences.store.booleanPref("has_rended_project", false).set(true)
        // FastPreview is tracked as a free export with no properties. Every other quality is
        // tracked as paid, with its height attached.
        if (quality == VideoQuality.FastPreview) renderQueue.trackAction("project_export_free", null)
        else renderQueue.trackAction("project_export_paid", mapOf("quality" to VideoQuality.toHeight(quality)))
        AppReviewManager.fulfillRequirement(reviewManager, RenderState.HasRendered)
        renderEvents.emit(RenderStart(quality, projectId))
    }
}
