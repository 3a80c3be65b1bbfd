/*
 * Runs one of many small suspend tasks behind a single `suspend (Any?) -> Any?` type, chosen by
 * `caseIndex`: cases 0 to 28 and a fallback for any other index. Each call of `invoke` casts
 * `firstCaptured`, `secondCaptured` and, in some cases, the receiver to the types that case
 * expects. The tasks include text-to-speech voice loading and generation, image-to-video project
 * creation, local media import, one-shot flow emission of loaded project or style data, a blinking
 * value loop, a queued message loop, uploads and stock video lookups. Most cases return `Unit`,
 * but several return the result of the call they make, so callers must not assume `Unit`.
 */
package app.coroutine

import android.net.Uri
import assets.MediaAsset
import com.google.android.gms.internal.measurement.b5_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import com.lanrovo.jalvomex.R
import quaverio.QuaveRioViewModel
import imagetovideomodel.EditorImage
import upload.QuaveRioSource
import imagetovideostate.CreatingProject
import imagetovideostate.ProjectCreated
import imagetovideostate.ReturnImagesToEditor
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.selection.LocalMedia
import localmedia.MediaTarget
import media.AddLocalMediaBlock
import media.MediaUploadViewModel
import media.StockMediaViewModel
import media.UploadRequest
import app.media3.MediaItem
import app.media3.MediaSource
import mediamodel.MediaType
import stock.StockVideo
import stockapi.RepositoryCall
import style.ProjectDataLoader
import style.StyleDataLoader
import tracking.PaywallData
import tracking.PaywallFeature
import app.paywall.analytics.PaywallReason
import tracking.PaywallScreen
import tts.Generating
import tts.OpenCreditsPaywall
import tts.OpenLogin
import tts.OpenPaywall
import tts.OpenPlanUpgrade
import tts.ShowError
import tts.ShowMessage
import tts.SpeechGenerated
import tts.TextToSpeechViewModel
import tts.VoicesLoaded
import ttsapi.SpeechError
import ttsdata.GenerateSpeechBlock
import ttsdata.LoadVoicesBlock
import ttsdata.TextToSpeechRepositoryImpl
import ttsmodel.CreditsLimitAction
import ttsmodel.GeneratedSpeech
import ttsmodel.TextToSpeechCredits
import upload.UploadMediaBlock

/**
 * Suspend block whose work is chosen by [caseIndex]; each case reads its captured values
 * and, where it needs one, the receiver passed to [invoke].
 */
class CoroutineLambda(
    val firstCaptured: Any?,
    val secondCaptured: Any?,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves `firstCaptured` null, so use it only for cases that never read `firstCaptured`, such
     * as 3, 4, 6, 10, 13, 14 and 26.
     */
    constructor(secondCaptured: Any?, caseIndex: Int) : this(null, secondCaptured, caseIndex)

    /**
     * Fixes the index at 24, which invokes `block` with the `b` value read from `event`.
     */
    constructor(block: suspend (Any?) -> Any?, event: c6.c_2) : this(block, event, 24)

    /**
     * Fixes the index at 8, which reads `g` from `owner` and runs `block` through
     * `LifecycleRepeatBlock` on the main dispatcher.
     */
    constructor(owner: androidx.lifecycle.x_2, block: suspend CoroutineScope.() -> Unit) : this(owner, block, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // The captured values and `caseIndex` must match: a case given values of other types fails
        // with a `ClassCastException` at its first cast.
        return when (caseIndex) {
            0 -> {
                (firstCaptured as g0.l).b(secondCaptured as g0.h_2)
                Unit
            }
            1 -> {
                (firstCaptured as g0.l).b(secondCaptured as g0.i_2)
                Unit
            }
            // Returns whatever the call returns instead of `Unit`.
            2 -> com.facebook.imagepipeline.nativecode.b_2.t(
                firstCaptured as a7.y0_2,
                secondCaptured as suspend (Any?) -> Any?,
            )
            3 -> {
                val viewModel = secondCaptured as TextToSpeechViewModel
                val repository = viewModel.repository as TextToSpeechRepositoryImpl
                // Loading runs on the repository's background dispatcher; the state update that
                // follows runs back on the caller's context.
                val voices = withContext(repository.dispatchers.background, LoadVoicesBlock(repository, null, 0))
                viewModel.updateState(VoicesLoaded(voices))
                Unit
            }
            4 -> {
                val viewModel = secondCaptured as TextToSpeechViewModel
                // A missing or false login value counts as logged out, because `firstOrNull`
                // yields null when the flow completes without emitting.
                if (viewModel.account.isLoggedIn.firstOrNull() != true) {
                    viewModel.sendEffect(OpenLogin)
                    return Unit
                }
                if (viewModel.state.value.isPremiumVoice) {
                    val activePlans = viewModel.subscriptions.activePlans.firstOrNull()
                    // A null plan list is treated the same as an empty one, so a premium voice
                    // with no known active plan opens the paywall.
                    if (activePlans == null || activePlans.isEmpty()) {
                        val screen = viewModel.launchParams?.paywallScreen() ?: PaywallScreen.TEMPLATE_EDITOR
                        val paywallData = PaywallData(screen, PaywallFeature.TEXT_TO_SPEECH, PaywallReason.PREMIUM_SPEAKER)
                        viewModel.sendEffect(OpenPaywall(paywallData))
                        return Unit
                    }
                }
                // Credits of any other type, or null, end the call silently with no effect sent.
                val credits = viewModel.state.value.credits as? TextToSpeechCredits ?: return Unit
                // Example: with 0 remaining and `BUY_CREDITS`, a credits paywall opens with reason
                // `LOW_TTS_CREDITS`; with a null action, only a generic message is shown.
                if (credits.remaining == 0) {
                    when (credits.limitAction) {
                        null -> viewModel.sendEffect(ShowMessage(R.string.general_somethingWrong))
                        CreditsLimitAction.BUY_CREDITS -> {
                            val screen = viewModel.launchParams?.paywallScreen() ?: PaywallScreen.TEMPLATE_EDITOR
                            val paywallData = PaywallData(screen, PaywallFeature.TEXT_TO_SPEECH, PaywallReason.LOW_TTS_CREDITS)
                            viewModel.sendEffect(OpenCreditsPaywall(paywallData))
                        }
                        CreditsLimitAction.UPGRADE_PLAN -> viewModel.sendEffect(OpenPlanUpgrade)
                    }
                    return Unit
                }
                // Login, premium and credits checks all run before the `Generating` state is set,
                // so a blocked request never shows progress.
                viewModel.updateState(Generating)
                val repository = viewModel.repository as TextToSpeechRepositoryImpl
                // Throws a `NullPointerException` if no voice is selected by this point.
                val voiceId = viewModel.state.value.voiceId!!
                val text = viewModel.state.value.text
                val speed = viewModel.state.value.speed
                val instructions = viewModel.state.value.instructions.text
                val result = withContext(
                    repository.dispatchers.background,
                    GenerateSpeechBlock(repository, voiceId, text, speed, instructions, null),
                )
                val audio = result.data
                if (audio != null) {
                    // These values are read again after generation, so the speech records the
                    // state at completion, which matches the request only if the state did not
                    // change meanwhile.
                    val generatedText = viewModel.state.value.text
                    val generatedVoiceId = viewModel.state.value.voiceId ?: throw IllegalStateException()
                    val generatedSpeed = viewModel.state.value.speed
                    val generatedInstructions = viewModel.state.value.instructions.text
                    val speech = GeneratedSpeech(
                        generatedText,
                        generatedVoiceId,
                        generatedSpeed,
                        generatedInstructions,
                        audio.url,
                        audio.duration,
                    )
                    // Analytics is logged only when launch params exist, because the `source` key
                    // comes from them.
                    val launchParams = viewModel.launchParams
                    if (launchParams != null) {
                        viewModel.analytics.logEvent(
                            "text_to_speech_generate",
                            lo.p_2.f(
                                Pair("length", generatedText.length),
                                Pair("voice_id", generatedVoiceId),
                                Pair("speed", generatedSpeed),
                                Pair("instructions_length", generatedInstructions?.length),
                                Pair("source", launchParams.analyticsSource().key),
                            ),
                        )
                    }
                    viewModel.sendEffect(SpeechGenerated(speech))
                } else {
                    // Only `LANGUAGE_MISMATCH` gets its own message; every other error, including
                    // a null one, maps to the generic text.
                    val message = if (result.error == SpeechError.LANGUAGE_MISMATCH) {
                        R.string.language_mismatch_message
                    } else {
                        R.string.general_somethingWrong
                    }
                    viewModel.updateState(ShowError(message))
                }
                Unit
            }
            // Returns the call's result rather than `Unit`.
            5 -> (firstCaptured as aa.a_2).a.c(secondCaptured as ca.b_2)
            6 -> {
                val runner = secondCaptured as re.x1_2
                val scope = receiver as CoroutineScope
                // Builds the scope from `runner.a` and the receiver's coroutine context, so work
                // started inside it belongs to the invoking coroutine.
                val liveDataScope = androidx.lifecycle.l0_2(runner.a as androidx.lifecycle.g_2, scope.coroutineContext)
                (runner.b as androidx.lifecycle.n_2).invoke(liveDataScope)
                (runner.d as () -> Unit).invoke()
                // `runner.d` runs only after `runner.b` returns normally; if `runner.b` throws, it
                // is skipped.
                Unit
            }
            7 -> {
                (firstCaptured as Flow<Any?>).collect(androidx.lifecycle.m_2(0, secondCaptured as ProducerScope<Any?>))
                // Every value the captured flow emits is forwarded to the producer scope; the call
                // suspends until that flow completes.
                Unit
            }
            8 -> {
                val lifecycleState = (firstCaptured as androidx.lifecycle.x_2).g
                val block = secondCaptured as suspend CoroutineScope.() -> Unit
                // `Dispatchers.Main.immediate` skips re-dispatch when the caller is already on the
                // main thread.
                withContext(Dispatchers.Main.immediate, LifecycleRepeatBlock(lifecycleState, block, null))
                Unit
            }
            9 -> {
                val liveDataScope = firstCaptured as androidx.lifecycle.l0_2
                liveDataScope.a.m()
                liveDataScope.a.l(secondCaptured)
                Unit
            }
            10 -> {
                (secondCaptured as suspend (CoroutineScope) -> Any?).invoke(receiver as CoroutineScope)
                Unit
            }
            11 -> {
                val assets = secondCaptured as List<MediaAsset>
                val viewModel = firstCaptured as QuaveRioViewModel
                val mode: QuaveRioMode = viewModel.mode
                // In editor mode, images go back to the editor and no project is created.
                if (mode.source == QuaveRioSource.EDITOR) {
                    val images = ArrayList<EditorImage>(assets.size)
                    for (asset in assets) {
                        // A single asset without a URL ends the whole call: for three assets with
                        // the second URL null, nothing is sent and no project is created.
                        val url = asset.url ?: return Unit
                        // A missing position defaults to 0.
                        images.add(EditorImage(asset.id, url, asset.position ?: 0))
                    }
                    viewModel.sendEffect(ReturnImagesToEditor(images))
                    return Unit
                }
                // `CreatingProject` is set before the suspending `create` call, so the UI shows
                // progress while the project is built.
                viewModel.updateState(CreatingProject)
                val projectId = viewModel.projectCreator.create(assets)
                viewModel.events.k(ProjectCreated(projectId))
                Unit
            }
            12 -> {
                val fragment = firstCaptured as MyMediaFragment
                val localMedia = fragment.localMediaViewModel.loadLocalMedia()
                val mediaLibrary = fragment.mediaLibraryViewModel
                val target = secondCaptured as MediaTarget?
                val replaceExisting = target != null && target.replaceExisting
                val withUri = ArrayList<LocalMedia>()
                // Items without a URI are dropped: five local items with two null URIs yield three
                // media items.
                for (item in localMedia) {
                    if (item.uri != null) {
                        withUri.add(item)
                    }
                }
                val items = ArrayList<MediaItem>(withUri.size)
                for (item in withUri) {
                    val uri: Uri = item.uri!!
                    items.add(
                        MediaItem(
                            uri = uri,
                            source = MediaSource.Local,
                            type = item.type,
                            duration = item.duration ?: 0,
                            title = item.title,
                            mimeType = item.mimeType,
                        ),
                    )
                }
                // Overwrites the stored job reference without cancelling the previous job here.
                mediaLibrary.addMediaJob = mediaLibrary.scope().launch(
                    block = AddLocalMediaBlock(mediaLibrary, items, false, replaceExisting, null),
                )
                // Logged as soon as the job is launched, not when adding finishes, because
                // `launch` returns at once.
                fragment.analytics.logEvent("redwood_device_library_use", null)
                Unit
            }
            13 -> {
                val collector = receiver as FlowCollector<Any?>
                val loader = secondCaptured as ProjectDataLoader
                // Emits exactly one value per invocation: whatever loading by the loader's own
                // `id` returns.
                val data = loader.load(loader.id)
                collector.emit(data)
                Unit
            }
            14 -> {
                val collector = receiver as FlowCollector<Any?>
                val loader = secondCaptured as StyleDataLoader
                // Same single emission as case 13, but from the style loader.
                val data: StyleData = loader.load(loader.id)
                collector.emit(data)
                Unit
            }
            15 -> {
                val listState = secondCaptured as n0.v_2
                // `i` is called with 0 only when the captured list is empty and `n()` on
                // `listState.c.J` is not zero.
                if ((firstCaptured as List<*>).isEmpty() && (listState.c.J as u1.a1_2).n() != 0) {
                    n0.v_2.i(listState, 0)
                }
                Unit
            }
            16 -> {
                // Waits for the next frame before collecting.
                u1.p_2.u(coroutineContext).a(g2.a_2(FrameCallback(2), 2))
                // Returns `Unit` without collecting when `i()` gives no flow.
                val flow = (firstCaptured as c1.c_2).i() ?: return Unit
                flow.collect(c1.a_2(0, secondCaptured as c1.d0_2))
            }
            17 -> (firstCaptured as c1.t1_2).b(c1.g_2(secondCaptured as CollectorTarget))
            18 -> {
                // Waits for the next frame before collecting.
                u1.p_2.u(coroutineContext).a(g2.a_2(FrameCallback(2), 2))
                (firstCaptured as MutableSharedFlow<Any?>).collect(c1.a_2(1, secondCaptured as CollectorTarget))
            }
            19 -> {
                val blinkState = secondCaptured as c1.s_2
                val alpha = blinkState.c
                (firstCaptured as Job?)?.cancelAndJoin()
                try {
                    alpha.p(1.0f)
                    // When `blinkState.a` is false, the value stays at 1 until the coroutine is
                    // cancelled.
                    if (!blinkState.a) {
                        awaitCancellation()
                    }
                    // Toggles the value between 1 and 0 every 500 ms until cancelled.
                    while (true) {
                        delay(500L)
                        alpha.p(0.0f)
                        delay(500L)
                        alpha.p(1.0f)
                    }
                } finally {
                    // Runs on cancellation too, so the value always ends at 0 once the loop stops.
                    alpha.p(0.0f)
                }
            }
            20 -> k3.i2_2.a(firstCaptured as c1.f0_2, secondCaptured as ac.s_2)
            21 -> {
                val node = secondCaptured as c1.h1
                // Only ordinals 17, 18 and 19 trigger a call; any other ordinal does nothing.
                when ((firstCaptured as s0.t0_2).ordinal) {
                    17 -> node.Y.e(false)
                    18 -> node.Y.s()
                    19 -> node.Y.f()
                }
                Unit
            }
            22 -> {
                val node = secondCaptured as c1.h1
                // Returns the result of `C` rather than `Unit`.
                c1.g0_2.C(
                    receiver as k3.o0_2,
                    node.W,
                    node.X,
                    node.a0.c(node.c0_3),
                    node::onImeActionPerformed,
                    c1.c1_2(node, 12),
                    node.e0,
                    j3.l.h(node, k3.k1.s) as k3.u2_2,
                    c1.d1_2(node, 8),
                )
            }
            23 -> {
                b5_2.g(secondCaptured as List<*>, receiver as c6.h_2)
                Unit
            }
            // Returns the block's result, as set up by the constructor that fixes index 24.
            24 -> (firstCaptured as suspend (Any?) -> Any?).invoke((secondCaptured as c6.c_2).b)
            25 -> {
                c6.a0_2.c(secondCaptured as c6.a0_2, receiver as c6.n0_2)
                Unit
            }
            26 -> {
                val actor = secondCaptured as aq.y_2
                val remainingMessages = (actor.K as cq.c_2).r as AtomicInteger
                // Throws `IllegalStateException` when no message is counted, so a caller must
                // raise the counter before starting this loop.
                check(remainingMessages.get() > 0)
                // Handles queued messages until none are left.
                do {
                    (actor.r as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.y as suspend (Any?) -> Any?
                    val message = (actor.J as Channel<Any?>).receive()
                    // The counter drops only after the consumer returns: starting at 3, it reads
                    // 2, 1, then 0, and the loop ends after three messages.
                    consumer.invoke(message)
                } while (remainingMessages.decrementAndGet() != 0)
                Unit
            }
            27 -> {
                val viewModel = firstCaptured as MediaUploadViewModel
                // The upload runs on the uploader's background dispatcher and reports progress
                // through `updateProgress`; the call returns the upload result.
                val uploader = viewModel.uploader
                val request = secondCaptured as UploadRequest
                withContext(
                    uploader.dispatchers.background,
                    UploadMediaBlock(uploader, request.name, viewModel::updateProgress, request.type, request.url, null),
                )
            }
            28 -> {
                val viewModel = firstCaptured as StockMediaViewModel
                // `first` suspends until the login flow emits and throws `NoSuchElementException`
                // if it completes empty; a logged-out user causes a silent return.
                if (!viewModel.account.isLoggedIn.first()) {
                    return Unit
                }
                val repository = viewModel.repository
                withContext(Dispatchers.IO, RepositoryCall(repository, secondCaptured as String, null, 27))
                Unit
            }
            else -> {
                val video = secondCaptured as StockVideo
                val viewModel = firstCaptured as StockMediaViewModel
                // Throws a `NullPointerException` for a video without an id; otherwise this case
                // returns a new `UploadRequest` built from the resolved URL instead of `Unit`.
                val url = viewModel.repository.getVideoUrl(video.id!!)
                // The upload name is `stock_video_` followed by the id, so a video with id 42
                // becomes `stock_video_42`.
                UploadRequest(url, "stock_video_" + video.id, MediaType.Video)
            }
        }
    }
}
