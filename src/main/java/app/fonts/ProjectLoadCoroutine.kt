/*
 * Runs one of thirteen suspend tasks picked by kind: twelve numbered branches from 0 to 11, plus a
 * fallback for every other value, negatives included. Each branch first casts payload to the type
 * that branch needs and treats projectId as its single numeric input, which may be an id, an
 * offset, a delay or a seek position. Kinds 0, 1 and 10 wrap a successful response body in
 * FatalError and turn failures and caught exceptions into ErrorFactory.createError results. Most
 * other branches return Unit after their side effect.
 */
package app.fonts

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.actions.ProjectAction
import app.billing.EmptyParams
import app.billing.ParamsMap
import app.billing.SubscriptionUseCase
import app.categoryevents.ChangeCurrentCategory
import app.categoryevents.InspirationPresetStore
import app.flows.withContextCall
import app.media3.VideoQuality
import app.myvideos2.TemplateProjectsViewModel
import app.network2.ErrorFactory
import app.network2.FatalError
import app.project.sync2.ProjectLoader
import app.status.ProjectStatus
import app.texttoimage.TextToImageViewModel
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.lanrovo.RedwoodFragment
import hl0.d_2
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.microseconds

/**
 * Runs one of several suspend tasks, chosen by [kind], against [payload] using [projectId].
 */
class ProjectLoadCoroutine(
    private val kind: Int,
    private val projectId: Long,
    private val payload: Any?,
) {
    /**
     * If payload does not match the type the branch expects, the cast throws ClassCastException
     * before any request or side effect. The result is untyped, so each caller casts it to what
     * its kind produces.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val repo = payload as ProjectRepository
            try {
                val resp = repo.fontsApi.getFontsList(projectId)
                // A successful response with no body throws on the !! inside the try, so it is
                // caught and reported through createError like any other exception.
                if (resp.isSuccessful) FatalError(resp.body()!!.data, null, null)
                else ErrorFactory.createError(n1_2.l(resp))
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorFactory.createError(throwable = e)
            }
        }

        1 -> {
            val ds = payload as SoundStateHolder
            try {
                val resp = ds.templateStylingApi.getTemplateStyling(projectId)
                if (resp.isSuccessful) {
                    val body = resp.body()!!
                    FatalError(body.data, null, null)
                } else {
                    ErrorFactory.createError(n1_2.l(resp))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorFactory.createError(throwable = e)
            }
        }

        2 -> {
            val ctx = payload as UploadQueue
            // The credentials wait comes before the request, so getProjectData is not sent until
            // awaitCredentials returns.
            ctx.settingsRepository.awaitCredentials()
            // This branch has no try, so request failures propagate to the caller. A missing body
            // or missing nested data yields null instead of an error.
            val resp = ctx.projectDataapi.getProjectData(projectId)
            val body = resp.body()
            body?.data?.data?.copy(projectId, ProjectStatus.CRATED)
        }

        3 -> {
            val srv = payload as InspirationPresetStore
            srv.presetFlow.send(ChangeCurrentCategory(projectId))
        }

        4 -> {
            val ctx = payload as d1.h_2
            ctx.b0.animateTo(Offset(projectId), g1.j0_2.d)
            Unit
        }

        5 -> {
            val body = payload as d3.h0_2
            // The two delays add up to projectId milliseconds, for example 100 gives 92 and then
            // 8. When projectId is below 8, the first delay is zero or negative and returns at
            // once.
            delay(projectId - 8L)
            delay(8L)
            // If y is null, nothing is resumed and the branch only waits.
            body.y?.resumeWith(
                kotlin.Result.failure(PointerEventTimeoutCancellationException(projectId))
            )
            Unit
        }

        6 -> {
            val animatable = payload as Animatable<Offset, *>
            animatable.animateTo(Offset(projectId), g1.j0_2.d)
            Unit
        }

        7 -> {
            val vm = payload as TextToImageViewModel
            val found = vm.initialHistoryItemRepository.fetchLatest(projectId).data
            // A null data value from fetchLatest sends no event.
            if (found != null) vm.handleEvent(found)
            Unit
        }

        8 -> {
            val svc = payload as k4.i_2
            svc.g.b(projectId)
            Unit
        }

        9 -> {
            val svc = payload as SubscriptionUseCase
            val resp = svc.revisionsApi.getCredits(projectId)
            if (resp.isSuccessful) {
                // When several keys map to the same quality, for example "480" and "360" both
                // becoming FastPreview, mapKeys keeps only the value of the later entry.
                val revisions = resp.body()!!.data
                // Revision keys are resolution names; anything unknown counts as a fast preview.
                ParamsMap(
                    revisions.availableRevisions.mapKeys { (k, _) ->
                        when (k) {
                            "720" -> VideoQuality.HD720
                            "1080" -> VideoQuality.HD1080
                            "2160" -> VideoQuality.HD2160
                            "0" -> VideoQuality.HD720Watermark
                            else -> VideoQuality.FastPreview
                        }
                    }
                )
            } else EmptyParams
        }

        10 -> {
            val svc = payload as ProjectLoader
            try {
                val resp = svc.projectDataApi.getTemplateImagesAndAudio(projectId)
                if (resp.isSuccessful) FatalError(resp.body()!!.data, null, null)
                else ErrorFactory.createError("")
            } catch (e: Exception) {
                d_2.a.c(e)
                ErrorFactory.createError(throwable = e)
            }
        }

        11 -> {
            val vm = payload as TemplateProjectsViewModel
            // Returns Unit whatever duplicateProject produces.
            vm.duplicateProject(projectId, null, ProjectAction.DUPLICATE, null)
            Unit
        }

        else -> {
            // Playback is switched off and the loading flag is raised before the seek is posted.
            // projectId is read as microseconds, so 1_500_000 seeks to 1.5 seconds.
            val screen = payload as RedwoodFragment
            screen.playerManager.playWhenReadyView.withContextCall(false)
            screen.isPlayerLoading = true
            screen.playerManager.seekRequests
                .post(projectId.microseconds)
            Unit
        }
    }

}
