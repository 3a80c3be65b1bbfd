/*
 * Suspend routines used across the app: they cache audio waveform peaks, download files while
 * reporting progress through a producer channel, upload reference, library and voice media, and
 * apply generation and billing results. Others drive text input, predictive back, lifecycle-bound
 * collection, recomposer runs and seekable transitions, and build support and share effects. The
 * class keeps no state of its own, so every method works only on the objects passed in and reports
 * back through view model dispatch, sendEffect, event channels or producer sends. The upload
 * methods share one order: check the resolver, resolve the local file, check the quota, await the
 * upload gate, build a multipart body, then map ApiSuccess or ApiError to events.
 */
package app.jobs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.net.Uri
import android.os.Bundle
import androidx.activity.BackEventCompat
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.recommendationmodel.TemplateAudio
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.jalvomex.R
import app.json.serializers.GenerationErrorCode
import app.json.serializers.GenerationInput
import app.json.serializers.MediaType
import aitools.AiToolViewModel
import aitools.CostEstimated
import app.analytics.AnalyticsTracker
import analytics.ExternalTracker
import billing.PurchaseCompleted
import billing.PurchaseStatus
import billing.SubscriptionViewModel
import cache.MemoryCache
import core.UploadTargets
import download.DownloadCompleted
import download.FileDownloader
import editor.AudioFileDownloader
import editor.DownloadedAudio
import editor.EditorDependencies
import editor.ProjectAudio
import editor.TimelineEditor
import generation.GenerationItem
import generation.GenerationOutcome
import generation.GenerationSummary
import generation.GenerationViewModel
import geometry.Bounds
import gestures.DragState
import gestures.GestureLoop
import gestures.PointerScope
import imageloading.ImageLoadRequest
import imageloading.ImageLoaderCore
import imageloading.InterceptorChain
import imageloading.LoadEventListener
import imageloading.TargetSize
import json.JsonValidator
import library.MediaLibraryViewModel
import library.events.ImageUploadFailed
import library.events.ImageUploaded
import library.events.SoundUploadFailed
import library.events.SoundUploaded
import library.model.ImageUploadRequest
import library.model.SoundUploadRequest
import logging.Logger
import media.MediaPrefetcher
import media.PrefetchStatus
import medialoader.LoadConfig
import medialoader.LoadFailed
import medialoader.LoadProgress
import medialoader.MediaLoader
import navigation.BackStackItem
import navigation.ScreenNavigator
import network.ApiError
import network.ApiSuccess
import network.ProgressInterceptor
import okhttp3.Request
import okhttp3.internal.closeQuietly
import okio.buffer
import okio.sink
import org.json.JSONException
import player.PlayerController
import pricing.ModelPricing
import project.ProjectSettings
import recording.VoiceRecording
import reference.ReferenceMediaViewModel
import reference.contract.AudioUploadError
import reference.contract.AudioUploadResult
import reference.contract.MusicUploadFailed
import reference.contract.MusicUploaded
import app.editor.references.ShowError
import reference.contract.UploadLimitReached
import reference.contract.VideoUploadFailed
import reference.contract.VideoUploaded
import reporting.CrashReporter
import app.relocation.BringIntoViewRequester
import share.ShareMedia
import share.ShareViewModel
import sheet.BottomSheetController
import support.NoLogsFound
import support.OpenEmailComposer
import support.SupportViewModel
import text.TextRanges
import text.TextResource
import textfield.DefaultTextSize
import textfield.LayoutHolder
import textfield.TextFieldCleanup
import textfield.TextFieldController
import textfield.TextFieldInput
import textinput.EditBuffer
import textinput.FieldValue
import textinput.ImeConfig
import textinput.InputMethodManagerWrapper
import textinput.InputSessionHolder
import textinput.LegacyInputRequest
import textinput.OffsetTranslator
import textinput.PlatformTextInputSession
import textinput.TextInputFlags
import textinput.TextInputHost
import textinput.TextInputRequestCallback
import textinput.TextInputState
import timeline.PreviewQuality
import transition.FloatVector
import transition.SeekableState
import transition.SeekingAnimation
import transition.TransitionController
import upload.ContentRequestBody
import upload.MultipartParts
import util.UrlChecks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CoroutineTask {

    /**
     * Returns up to 100 normalized peak values for an audio uri and fills the cache shared through
     * AudioWaveform.peaksCache. When the track reports a duration it averages bucketed sums;
     * otherwise it reads raw amplitudes and shrinks them to 100 points.
     */
    suspend fun loadWaveformPeaks(uri: Uri, context: Context): List<Float> {
        val peaksCache: MemoryCache = AudioWaveform.peaksCache
        // The key includes the point count of 100, so peaks stored for the same uri at another
        // resolution would not collide with these.
        val key = "$uri@100"
        // The cache map is read and written only while holding the cache object's lock. The lock
        // is released before the slow decode, so other callers are not blocked while this one
        // extracts audio.
        val cached = synchronized(peaksCache) {
            peaksCache.map[key]
        }
        if (cached != null) {
            return cached
        }
        val applicationContext = context.applicationContext
        // The extractor is used only to read the track format and is released in finally whether
        // or not the lookup throws.
        val extractor = MediaExtractor()
        val trackInfo: AudioTrackInfo? = try {
            AudioWaveform.setDataSource(extractor, applicationContext, uri)
            val format = AudioWaveform.findAudioFormat(extractor)
            val mime = format?.getString("mime")
            if (format == null || mime == null) {
                null
            } else {
                // A format without durationUs yields 0, which sends the work down the amplitude
                // path below instead of the bucket path.
                val durationUs = if (format.containsKey("durationUs")) format.getLong("durationUs") else 0L
                AudioTrackInfo(durationUs, mime)
            }
        } catch (e: Exception) {
            // Any failure while probing the source is reported and becomes null, which the caller
            // sees as an empty list.
            CrashReporter.getInstance().recordException(e)
            null
        } finally {
            extractor.release()
        }
        if (trackInfo == null) {
            return emptyList()
        }
        val durationUs = trackInfo.durationUs
        val peaks: List<Float> = if (durationUs > 0L) {
            // Each bucket carries parallel sums and counts arrays with one slot per output point;
            // the total of all counts tells whether any sample was read.
            val buckets = AudioWaveform.readPeakBuckets(applicationContext, uri, durationUs, trackInfo.mime, 100)
            var total = 0
            for (bucket in buckets) {
                total += bucket.counts.sum()
            }
            // If no samples were counted anywhere the result is empty, and an empty result is not
            // cached.
            if (total == 0) {
                emptyList()
            } else {
                // Each point averages its slot across all buckets. Example: slot 5 holds sum 2.0
                // and count 4 in one bucket and sum 1.0 and count 1 in another, giving 3.0 / 5 =
                // 0.6. A slot with zero count becomes 0f instead of dividing by zero.
                val averages = (0 until 100).map { index ->
                    var sum = 0f
                    var count = 0
                    for (bucket in buckets) {
                        sum += bucket.sums[index]
                        count += bucket.counts[index]
                    }
                    if (count > 0) sum / count else 0f
                }
                AudioWaveform.normalize(averages)
            }
        } else {
            // Without a duration, raw amplitudes are read instead; lists of 100 or fewer go to
            // normalize at their own length.
            var samples = AudioWaveform.readAmplitudes(applicationContext, uri)
            if (samples.isEmpty()) {
                samples = emptyList()
            } else if (samples.size > 100) {
                // Squeeze the samples into 100 points by averaging each slice
                val step = samples.size.toFloat() / 100
                val reduced = ArrayList<Float>(100)
                // Example: 250 samples give a step of 2.5, so point 1 averages indices 2 until 5
                // and point 2 averages indices 5 until 7. The end is clamped to the list size.
                for (i in 0 until 100) {
                    var start = (i * step).toInt()
                    val end = minOf(((i + 1) * step).toInt(), samples.size)
                    val value = if (end <= start) {
                        val lastIndex = samples.lastIndex
                        if (start > lastIndex) {
                            start = lastIndex
                        }
                        samples[start]
                    } else {
                        samples.subList(start, end).average().toFloat()
                    }
                    reduced.add(value)
                }
                samples = reduced
            }
            AudioWaveform.normalize(samples)
        }
        // Only non-empty results are stored, so a failed or silent read is tried again on the next
        // call.
        synchronized(peaksCache) {
            if (peaks.isNotEmpty()) {
                peaksCache.map[key] = peaks
            }
        }
        return peaks
    }

    /**
     * Typed Nothing, so it never returns normally and ends only by throwing, usually on
     * cancellation. startInputMethod suspends for the life of the session, and finally clears
     * holder.activeRequest afterwards. onRequestCreated sees the request before it is published to
     * the holder and before the input method starts. When monitoring is enabled, cursor tracking
     * runs as a child coroutine in the receiver scope, so it is cancelled together with this call.
     */
    suspend fun CoroutineScope.startTextInput(
        session: PlatformTextInputSession,
        onRequestCreated: ((LegacyInputRequest) -> Unit)?,
        holder: InputSessionHolder,
        inputState: TextInputState
    ): Nothing {
        val inputMethodManager = InputMethodManagerWrapper(session.view)
        val request = LegacyInputRequest(session.view, TextInputRequestCallback(inputState), inputMethodManager)
        if (TextInputFlags.isInputMonitoringEnabled) {
            launch { holder.trackCursorUpdates(inputMethodManager) }
        }
        onRequestCreated?.invoke(request)
        holder.activeRequest = request
        try {
            session.startInputMethod(request)
        } finally {
            holder.activeRequest = null
        }
    }

    /**
     * Downloads url to filePath and reports through the producer. An existing file counts as
     * already downloaded: DownloadCompleted is sent at once and the call then waits until the
     * collector closes the channel.
     */
    suspend fun downloadFile(producer: ProducerScope<Any>, filePath: String, url: String, downloader: FileDownloader) {
        val file = File(filePath)
        if (file.exists()) {
            producer.send(DownloadCompleted)
            producer.awaitClose()
            return
        }
        file.parentFile?.mkdirs()
        val request = Request.Builder().url(url).build()
        // Builds a derived client with no cache and all application and network interceptors
        // removed, leaving one ProgressInterceptor that sends progress into the producer. OkHttp's
        // newBuilder copies the interceptor lists, so clearing them leaves downloader.client as it
        // was.
        val builder = downloader.client.newBuilder()
        val networkInterceptors = builder.networkInterceptors()
        builder.cache(null)
        builder.interceptors().clear()
        networkInterceptors.clear()
        networkInterceptors.add(ProgressInterceptor(1, producer))
        // execute blocks the current thread, so this runs on whatever dispatcher the caller uses.
        val response = builder.build().newCall(request).execute()
        // A non-success status closes the response and throws with the code and message; no file
        // is written in that case.
        if (!response.isSuccessful) {
            val code = response.code
            val message = response.message
            response.closeQuietly()
            throw IllegalStateException("Download failed for $url with HTTP $code $message")
        }
        try {
            val source = response.body.source()
            file.sink().buffer().use { it.writeAll(source) }
        } catch (e: Throwable) {
            // A partial file is deleted on a write failure so the exists check at the top does not
            // mistake it for a finished download next time.
            file.delete()
            response.closeQuietly()
            throw IllegalStateException("Failed to write download for $url", e)
        }
        producer.send(DownloadCompleted)
        // The producer stays open after completion until the collector cancels; only then is the
        // response closed.
        producer.awaitClose { response.closeQuietly() }
    }

    /**
     * Runs the drag handler once per gesture in pointerScope. It passes the receiver scope so the
     * handler can launch work that outlives a single pointer event.
     */
    suspend fun CoroutineScope.detectDrag(
        pointerScope: PointerScope,
        onDrag: suspend (Any?, Any?) -> Unit,
        onDragEnd: (Any?) -> Unit,
        dragState: DragState
    ) {
        val scope = this
        GestureLoop.forEachGesture(pointerScope) { dragState.handleGesture(scope, onDrag, onDragEnd) }
    }

    suspend fun runInterceptors(
        request: ImageLoadRequest,
        loader: ImageLoaderCore,
        size: TargetSize,
        eventListener: LoadEventListener,
        placeholder: Bitmap?
    ): Any? {
        // The chain starts at interceptor index 0, with the request passed both as the initial and
        // the current request. The flag tells the chain whether a placeholder bitmap was supplied.
        val chain = InterceptorChain(request, loader.interceptors, 0, request, size, eventListener, placeholder != null)
        return chain.proceed(request)
    }

    /**
     * Uploads a piece of reference music unless it is already uploaded. A missing resolver or an
     * unresolvable file shows a generic error effect. A quota miss dispatches a failure carrying
     * 403 and LimitExceedsError, the same code and name that server errors carry.
     */
    suspend fun uploadReferenceMusic(music: ReferenceMusic, viewModel: ReferenceMediaViewModel) {
        if (music.isUploaded) {
            return
        }
        val resolver = viewModel.appContext.contentResolver
        if (resolver == null) {
            viewModel.sendEffect(ShowError(TextResource(R.string.general_somethingWrong)))
            return
        }
        val localFile = viewModel.resolveFile(music.uri)
        if (localFile == null) {
            viewModel.sendEffect(ShowError(TextResource(R.string.general_somethingWrong)))
            return
        }
        if (!viewModel.uploadQuota.hasQuotaFor(localFile)) {
            viewModel.dispatch(MusicUploadFailed(403, "LimitExceedsError", music.id))
            return
        }
        // Every upload in this class waits on the view model's gate only after its local checks
        // pass, so rejected files never hold a place in the queue.
        viewModel.uploadGate.await()
        // The file length is passed as the body's content length; the empty callback means no
        // progress is reported.
        val body = ContentRequestBody(localFile.length(), resolver, localFile.uri) { }
        val part = MultipartParts.create(music.name, localFile.type, body)
        when (val result = viewModel.mediaUploader.upload(part)) {
            is ApiSuccess -> {
                // A success response with no sounds dispatches nothing, so the item keeps its
                // current state.
                val sound = result.body.data.sounds.firstOrNull()
                if (sound != null) {
                    val updated = music.copy(
                        mediaId = sound.id,
                        peaksUrl = sound.peaks?.url,
                        remotePath = sound.path
                    )
                    viewModel.dispatch(MusicUploaded(updated))
                }
            }
            is ApiError -> {
                // Code and error name are both null when the error body is absent.
                val code = result.errorBody()?.code
                val errorName = result.errorBody()?.meta?.name
                viewModel.dispatch(MusicUploadFailed(code, errorName, music.id))
            }
        }
    }

    /**
     * Same flow as the music upload, for a reference video, plus filling in the duration.
     */
    suspend fun uploadReferenceVideo(video: ReferenceVideo, viewModel: ReferenceMediaViewModel) {
        if (video.isUploaded) {
            return
        }
        val resolver = viewModel.appContext.contentResolver
        if (resolver == null) {
            viewModel.sendEffect(ShowError(TextResource(R.string.general_somethingWrong)))
            return
        }
        val localFile = viewModel.resolveFile(video.uri)
        if (localFile == null) {
            viewModel.sendEffect(ShowError(TextResource(R.string.general_somethingWrong)))
            return
        }
        if (!viewModel.uploadQuota.hasQuotaFor(localFile)) {
            viewModel.dispatch(VideoUploadFailed(403, "LimitExceedsError", video.id))
            return
        }
        viewModel.uploadGate.await()
        val body = ContentRequestBody(localFile.length(), resolver, localFile.uri) { }
        val part = MultipartParts.create(video.name, localFile.type, body)
        when (val result = viewModel.mediaUploader.upload(part)) {
            is ApiSuccess -> {
                val uploadedVideo = result.body.data.videos.firstOrNull()
                if (uploadedVideo != null) {
                    val path = uploadedVideo.path
                    // Keeps the locally known duration and falls back to the server's duration in
                    // seconds.
                    val duration = video.duration
                        ?: uploadedVideo.durationSeconds?.toDuration(DurationUnit.SECONDS)
                    val updated = video.copy(
                        mediaId = uploadedVideo.id,
                        duration = duration,
                        remotePath = path
                    )
                    viewModel.dispatch(VideoUploaded(updated))
                    // When neither source gave a duration, it is fetched from the remote path on
                    // the view model's scope. This call therefore returns without waiting for that
                    // fetch.
                    if (updated.duration == null) {
                        val id = updated.id
                        viewModel.scope.launch { viewModel.fetchVideoDuration(id, path) }
                    }
                }
            }
            is ApiError -> {
                val code = result.errorBody()?.code
                val errorName = result.errorBody()?.meta?.name
                viewModel.dispatch(VideoUploadFailed(code, errorName, video.id))
            }
        }
    }

    /**
     * Uploads a voice recording. Missing resolver or file dispatch an AudioUploadResult with no
     * error message, while a quota miss sends both the limit effect and AudioUploadError.
     */
    suspend fun uploadVoiceRecording(viewModel: ReferenceMediaViewModel, recording: VoiceRecording) {
        val resolver = viewModel.appContext.contentResolver
        if (resolver == null) {
            viewModel.dispatch(AudioUploadResult(errorMessage = null))
            return
        }
        val localFile = viewModel.resolveFile(recording.contentUri())
        if (localFile == null) {
            viewModel.dispatch(AudioUploadResult(errorMessage = null))
            return
        }
        if (!viewModel.uploadQuota.hasQuotaFor(localFile)) {
            viewModel.sendEffect(UploadLimitReached)
            viewModel.dispatch(AudioUploadError)
            return
        }
        viewModel.uploadGate.await()
        val body = ContentRequestBody(localFile.length(), resolver, localFile.uri) { }
        val part = MultipartParts.create(recording.name, localFile.type, body)
        when (val result = viewModel.mediaUploader.upload(part)) {
            is ApiSuccess -> {
                val sound = result.body.data.sounds.firstOrNull()
                if (sound == null) {
                    viewModel.dispatch(AudioUploadError)
                    return
                }
                viewModel.dispatch(AudioUploadResult(path = sound.path, name = recording.name, errorMessage = null))
                // Audio info is fetched, and awaited, only when the state has no duration yet.
                if (viewModel.state.value.audio?.duration != null) {
                    return
                }
                viewModel.fetchAudioInfo(sound.path)
            }
            is ApiError -> {
                val errorBody = result.errorBody()
                // The limit effect is shown only for a 403 whose error name is LimitExceedsError;
                // AudioUploadError is dispatched for every API error.
                if (errorBody != null && errorBody.code == 403) {
                    if (result.errorBody()?.meta?.name == "LimitExceedsError") {
                        viewModel.sendEffect(UploadLimitReached)
                    }
                }
                viewModel.dispatch(AudioUploadError)
            }
        }
    }

    suspend fun TimelineEditor.applyProject(
        settings: ProjectSettings,
        data: ProjectData,
        dependencies: EditorDependencies,
        quality: PreviewQuality
    ) {
        a4_2.r(this, settings.layout, settings.style)
        val editor = this
        val audioDownloader = dependencies.audioDownloader
        // coroutineScope waits until every download started by ProjectAudio.download has finished
        // before the next step runs. A failure in any of them cancels the rest and is rethrown
        // here.
        coroutineScope { ProjectAudio.download(this, data, editor, audioDownloader) }
        a4_2.s(this, data, settings, quality)
    }

    /**
     * Runs one generation per item at the same time with the selected model, then sends a single
     * GenerationSummary. The summary flags the items rejected for the concurrent limit and gives
     * the credits needed to retry them.
     */
    suspend fun CoroutineScope.generateAll(
        viewModel: GenerationViewModel,
        items: ArrayList<GenerationItem>,
        isRetry: Boolean?
    ) {
        // Takes only the first emission of the model list; with no selected model, credits and
        // pricing stay null for every item.
        val models = viewModel.modelStore.models.first()
        val model = models?.firstOrNull { it.isSelected }
        val defaultCredits = model?.creditInfo?.credits
        val requests = items.map { item ->
            val pricingPair = model?.let { ModelPricing.pricingFor(it, item.templateId) }
            val credits = pricingPair?.first?.credits ?: defaultCredits
            val pricing = pricingPair?.second ?: model?.pricing
            Triple(item, credits, pricing)
        }
        // awaitAll fails as soon as any generate call throws, which cancels the others and skips
        // the summary.
        val results = requests.map { (item, credits, pricing) ->
            async { viewModel.generate(item, model, pricing, credits, isRetry) }
        }.awaitAll()
        // Outcomes mark an item as limited when it is equal to one of the items whose response
        // carried the concurrent-limit error code.
        val limitedItems = results
            .filter { it.second.errorCode == GenerationErrorCode.VIDEO_GENERATION_CONCURRENT_LIMIT_EXCEEDED }
            .map { it.first }
        val outcomes = results.map { (item, response) ->
            GenerationOutcome(item.id, response.result, limitedItems.contains(item))
        }
        var retryCredits: Int? = null
        // retryCredits stays null unless a model exists and at least one item hit the limit.
        if (model != null && limitedItems.isNotEmpty()) {
            retryCredits = viewModel.creditsFor(model, limitedItems.map { it.templateId })
        }
        // trySend does not suspend; whether the summary is delivered depends on the channel's
        // capacity and whether it is still open.
        viewModel.events.trySend(GenerationSummary(retryCredits, outcomes))
    }

    /**
     * Uploads a library image keyed by its uri; a request that already has an uploadedId is
     * skipped. The quota is consumed only after the server returns an image.
     */
    suspend fun uploadLibraryImage(request: ImageUploadRequest, viewModel: MediaLibraryViewModel) {
        val uploadQuota = viewModel.uploadQuota
        if (request.uploadedId != null) {
            return
        }
        val uri = request.uri
        val resolver = viewModel.appContext.contentResolver
        if (resolver == null) {
            viewModel.dispatch(ImageUploadFailed(uri, null, null))
            return
        }
        val localFile = viewModel.resolveFile(uri)
        if (localFile == null) {
            viewModel.dispatch(ImageUploadFailed(uri, null, null))
            return
        }
        if (!uploadQuota.hasQuotaFor(localFile)) {
            viewModel.dispatch(ImageUploadFailed(uri, 403, "LimitExceedsError"))
            return
        }
        viewModel.uploadGate.await()
        val body = ContentRequestBody(localFile.length(), resolver, uri) { }
        val part = MultipartParts.create(request.name, localFile.type, body)
        when (val result = viewModel.mediaUploader.upload(part)) {
            is ApiSuccess -> {
                // A success response with no images is treated as a failure with null code and
                // name.
                val image = result.body.data.images.firstOrNull()
                if (image == null) {
                    viewModel.dispatch(ImageUploadFailed(uri, null, null))
                    return
                }
                viewModel.dispatch(ImageUploaded(uri, image.id, image.path))
                uploadQuota.consume()
            }
            is ApiError -> {
                val code = result.errorBody()?.code
                val errorName = result.errorBody()?.meta?.name
                viewModel.dispatch(ImageUploadFailed(uri, code, errorName))
            }
        }
    }

    /**
     * Same flow for a library sound, but with no already-uploaded check. The upload is called with
     * the extra flag set and the sounds target, and the quota is consumed only after a sound comes
     * back.
     */
    suspend fun uploadLibrarySound(request: SoundUploadRequest, viewModel: MediaLibraryViewModel) {
        val uri = request.uri
        val resolver = viewModel.appContext.contentResolver
        if (resolver == null) {
            viewModel.dispatch(SoundUploadFailed(uri, null, null))
            return
        }
        val localFile = viewModel.resolveFile(uri)
        if (localFile == null) {
            viewModel.dispatch(SoundUploadFailed(uri, null, null))
            return
        }
        if (!viewModel.uploadQuota.hasQuotaFor(localFile)) {
            viewModel.dispatch(SoundUploadFailed(uri, 403, "LimitExceedsError"))
            return
        }
        viewModel.uploadGate.await()
        val body = ContentRequestBody(localFile.length(), resolver, uri) { }
        val part = MultipartParts.create(request.name, localFile.type, body)
        when (val result = viewModel.mediaUploader.upload(part, true, UploadTargets.sounds())) {
            is ApiSuccess -> {
                val sound = result.body.data.sounds.firstOrNull()
                if (sound == null) {
                    viewModel.dispatch(SoundUploadFailed(uri, null, null))
                    return
                }
                viewModel.dispatch(SoundUploaded(uri, sound.id, sound.path))
                viewModel.uploadQuota.consume()
            }
            is ApiError -> {
                val code = result.errorBody()?.code
                val errorName = result.errorBody()?.meta?.name
                viewModel.dispatch(SoundUploadFailed(uri, code, errorName))
            }
        }
    }

    suspend fun handlePurchaseResult(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
        viewModel: SubscriptionViewModel
    ) {
        val responseCode = billingResult.responseCode
        // Only code 0 with a non-null purchase list takes the success path; code 0 with null
        // purchases falls through to the generic failure at the end.
        if (responseCode == 0 && purchases != null) {
            Logger.debug("Successful purchase")
            // PurchaseCompleted is emitted before any purchase is acknowledged. Acknowledgements
            // then run one by one on the io dispatcher.
            viewModel.purchaseEvents.emit(PurchaseCompleted)
            for (purchase in purchases) {
                withContext(viewModel.dispatchers.io) { viewModel.acknowledgePurchase(purchase) }
                val productId = purchase.products.firstOrNull()
                if (productId != null) {
                    // Product details are queried as a subscription for the first product id of
                    // each purchase; a purchase with no products is skipped.
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductType("subs")
                        .setProductId(productId)
                        .build()
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(listOf(product))
                        .build()
                    viewModel.billingClient.queryProductDetails(params).productDetailsList?.firstOrNull()
                }
            }
            viewModel.refreshSubscription()
            return
        }
        // This branch logs a user cancellation. It emits the same FAILED status as other errors,
        // so collectors cannot tell the two apart from the status alone.
        if (responseCode == 1) {
            Logger.debug("User cancelled")
            viewModel.purchaseEvents.emit(PurchaseStatus.FAILED)
            viewModel.refreshSubscription()
            return
        }
        Logger.debug("Response Code: " + billingResult.responseCode)
        viewModel.purchaseEvents.emit(PurchaseStatus.FAILED)
        // Every branch ends with refreshSubscription, so subscription state is reloaded whatever
        // the outcome.
        viewModel.refreshSubscription()
    }

    /**
     * Downloads template audio into the file the editor's file store gives for the current project
     * id, and returns the audio paired with that file once the download completes.
     */
    suspend fun downloadTemplateAudio(
        audio: TemplateAudio,
        editor: TimelineEditor,
        downloader: AudioFileDownloader
    ): DownloadedAudio {
        val file = editor.fileStore.audioFileFor(editor.project.id)
        downloader.download(audio.url, file)
        return DownloadedAudio(audio, file)
    }

    /**
     * Prefetches every local uri referenced by any area of any screen, and returns the
     * prefetcher's own prefetched list rather than a copy.
     */
    suspend fun CoroutineScope.prefetchProjectMedia(
        projectData: ProjectData,
        prefetcher: MediaPrefetcher
    ): List<Any> {
        val prefetched = prefetcher.prefetched
        val localUris = projectData.screens.flatMap { it.areas }.mapNotNull { it.localUri }
        val pending = ArrayList<Uri>()
        for (uri in localUris) {
            val prefetchedUris = prefetched.map { it.uri }
            // A uri is skipped if it is already prefetched, has failed before, or is being fetched
            // by another call; the inProgress set lets concurrent calls avoid fetching the same
            // uri twice.
            if (!prefetchedUris.contains(uri) && !prefetcher.failed.contains(uri) && !prefetcher.inProgress.contains(uri)) {
                pending.add(uri)
            }
        }
        if (pending.isEmpty()) {
            return prefetched
        }
        prefetcher.status.emit(PrefetchStatus.Working)
        prefetcher.inProgress.addAll(pending)
        // All pending uris are fetched at the same time. finally clears them from inProgress and
        // sets the status back to Idle even when a fetch throws or the call is cancelled.
        val fetched = try {
            pending.map { uri -> async { prefetcher.prefetch(uri) } }.awaitAll()
        } finally {
            prefetcher.inProgress.removeAll(pending)
            prefetcher.status.emit(PrefetchStatus.Idle)
        }
        prefetched.addAll(fetched)
        return prefetched
    }

    suspend fun loadMedia(
        producer: ProducerScope<Any>,
        url: String?,
        loader: MediaLoader,
        destination: String,
        config: LoadConfig
    ) {
        // The check reads as: null, or neither a remote url nor a local uri. Such a url ends at
        // once with LoadFailed.
        if (url == null || !UrlChecks.isRemoteUrl(url) && !UrlChecks.isLocalUri(url)) {
            producer.trySend(LoadFailed(Exception("Invalid media URL: $url")))
            return
        }
        // Progress 0 is sent before waiting on the loader's gate, so collectors see a started load
        // while it is still queued; every later update from the loader is forwarded unchanged.
        producer.trySend(LoadProgress(0))
        loader.gate.await()
        loader.load(url, destination, config) { producer.trySend(it) }
    }

    /**
     * Reloads the player's timeline for the controller's current project. isTimelineLoaded is set
     * only at the very end, so it stays unchanged if any earlier step throws.
     */
    suspend fun loadTimeline(controller: PlayerController) {
        val projectId = controller.projectId
        val timelineEditor = controller.timelineEditor
        val clips = timelineEditor.clips
        // Existing clips are removed one by one and committed once, rather than once per clip.
        if (clips.isNotEmpty()) {
            for (clip in clips) {
                timelineEditor.removeClip(clip, null)
            }
            timelineEditor.commit()
        }
        // The player is reset in both branches; a null project id stops right after the reset,
        // leaving an empty timeline.
        if (projectId == null) {
            controller.resetPlayer()
            return
        }
        controller.resetPlayer()
        val timeline = controller.timelineRepository.load(projectId)
        timelineEditor.setTimeline(timeline)
        val thumbnailGenerator = controller.thumbnailGenerator
        val quality = PreviewQuality.fromSettings(controller.settings)
        // Thumbnails are generated at the size derived from the preview quality setting and
        // applied before listeners learn the timeline is loaded.
        val thumbnails = thumbnailGenerator.generate(timeline, false, PreviewQuality.sizeOf(quality))
        timelineEditor.applyThumbnails(thumbnails, false)
        controller.onTimelineLoaded(timeline)
        val previewBinding = controller.previewBinding
        // Track panels are refreshed only when a preview is bound.
        if (previewBinding != null) {
            val panel = previewBinding.panel
            panel.videoTrack.refresh()
            panel.audioTrack.refresh()
            panel.textTrack.refresh()
        }
        controller.isTimelineLoaded = true
    }

    /**
     * The callback runs first; after a 100 ms pause the sheet is hidden and onDismiss is called in
     * a coroutine launched on the given scope, so this call does not wait for the sheet to close.
     */
    suspend fun selectVoice(
        onVoiceSelected: (TTSVoiceDto) -> Unit,
        voice: TTSVoiceDto,
        scope: CoroutineScope,
        sheetController: BottomSheetController,
        onDismiss: () -> Unit
    ) {
        onVoiceSelected(voice)
        delay(100L)
        scope.launch {
            sheetController.hide()
            onDismiss()
        }
    }

    /**
     * Drives a predictive back gesture. Each event updates progress while the stack has at least
     * two entries, normal completion of the flow pops the entry that was on top when the gesture
     * began, and cancellation only clears the in-progress flag.
     */
    suspend fun handlePredictiveBack(
        backEvents: Flow<BackEventCompat>,
        navigator: ScreenNavigator,
        backStack: State<List<BackStackItem>>,
        inPredictiveBack: MutableState<Boolean>,
        progress: MutableFloatState
    ) {
        val currentEntry: BackStackItem?
        if (backStack.value.size > 1) {
            progress.floatValue = 0f
            currentEntry = backStack.value.lastOrNull()
            navigator.navigatorState.prepareForTransition(currentEntry!!)
            val previousEntry = backStack.value[backStack.value.size - 2]
            navigator.navigatorState.prepareForTransition(previousEntry)
        } else {
            currentEntry = null
        }
        try {
            backEvents.collect { event ->
                if (backStack.value.size > 1) {
                    inPredictiveBack.value = true
                    progress.floatValue = event.progress
                }
            }
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
                navigator.popBackStack(currentEntry!!, false)
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
            }
        }
    }

    suspend fun <T> collectWithLifecycle(
        owner: LifecycleOwner,
        minState: Lifecycle.State,
        context: CoroutineContext,
        flow: Flow<T>,
        action: suspend CoroutineScope.(T) -> Unit
    ) {
        // repeatOnLifecycle starts the block each time the lifecycle reaches minState and cancels
        // it when the lifecycle drops below. Each restart collects the flow from the beginning, in
        // the given context. The call returns only once the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(minState) {
            withContext(context) { flow.collect { action(it) } }
        }
    }

    suspend fun observeTextInput(
        controller: TextFieldController,
        enabledState: MutableState<Boolean>,
        inputHost: TextInputHost,
        imeConfig: ImeConfig,
        editBuffer: EditBuffer
    ) {
        try {
            // snapshotFlow emits the enabled value when it changes, and each change is forwarded
            // to the focus handler.
            snapshotFlow { enabledState.value }.collect { enabled ->
                TextFieldInput.onFocusChanged(controller, inputHost, imeConfig, editBuffer, enabled)
            }
        } finally {
            // The controller is released when collection ends, which in practice means on
            // cancellation.
            TextFieldCleanup.release(controller)
        }
    }

    /**
     * Scrolls the caret at the end of the selection into view. The selection's larger end is
     * mapped to the transformed text. An offset inside the text uses that character's box; an
     * offset at the end uses the previous character's box. Example: in text "abc" offset 3 uses
     * the box of index 2. Only offset 0 at the end of the text falls to the default measurement.
     */
    suspend fun bringSelectionIntoView(
        requester: BringIntoViewRequester,
        value: FieldValue,
        controller: TextFieldController,
        layoutHolder: LayoutHolder,
        offsetTranslator: OffsetTranslator
    ) {
        val textDelegate = controller.textDelegate
        val layout = layoutHolder.layout
        val offset = offsetTranslator.originalToTransformed(TextRanges.max(value.selection))
        val bounds = if (offset < layout.input.text.raw.length) {
            layout.boundingBox(offset)
        } else if (offset != 0) {
            layout.boundingBox(offset - 1)
        } else {
            // Caret in empty text: use the height of a default line
            val size = DefaultTextSize.measure(textDelegate.style, textDelegate.density, textDelegate.fontResolver)
            // The measurement packs two values into a Long; masking with 0xffffffffL keeps the low
            // 32 bits, which become the box's last coordinate, with a width of 1.
            Bounds(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(bounds)
    }

    /**
     * Same lifecycle-bound collection as collectWithLifecycle, but each item is written to the
     * produce-state value; the last value stays visible while collection is stopped.
     */
    suspend fun <T> ProduceStateScope<T>.collectStateWithLifecycle(
        lifecycle: Lifecycle,
        minState: Lifecycle.State,
        context: CoroutineContext,
        flow: Flow<T>
    ) {
        val produceScope = this
        lifecycle.repeatOnLifecycle(minState) {
            withContext(context) { flow.collect { produceScope.value = it } }
        }
    }

    /**
     * Makes the calling job the recomposer's runner for as long as block runs. Under the state
     * lock it rejects a closed, shutting-down or already-running recomposer before claiming
     * runnerJob.
     */
    suspend fun CoroutineScope.runRecomposer(
        recomposer: Recomposer,
        block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
        parentFrameClock: MonotonicFrameClock
    ) {
        val callingJob = coroutineContext.job
        synchronized(recomposer.stateLock) {
            val closeCause = recomposer.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            // The comparison relies on the enum order of Recomposer.State, where ShutDown and
            // ShuttingDown are the lowest values.
            if (recomposer.state.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runnerJob = callingJob
            recomposer.deriveStateLocked()
        }
        // While running, every applied snapshot's changed set is recorded so affected compositions
        // can be scheduled.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            recomposer.recordApplied(changed)
        }
        val info = recomposer.info
        // Lock-free add to the global running set. If add returns the same instance, the info was
        // already present and nothing is written; otherwise compareAndSet is retried until no
        // other thread changed the set in between.
        while (true) {
            val running = Recomposer.runningRecomposers.value
            val updated = running.add(info)
            if (running === updated || Recomposer.runningRecomposers.compareAndSet(running, updated)) {
                break
            }
        }
        try {
            val compositions = synchronized(recomposer.stateLock) {
                recomposer.knownCompositions()
            }
            // All known compositions are invalidated so they recompose under this runner.
            for (index in compositions.indices) {
                compositions[index].invalidateAll()
            }
            coroutineScope { block(parentFrameClock) }
        } finally {
            unregisterApplyObserver.dispose()
            synchronized(recomposer.stateLock) {
                // runnerJob is cleared only if it still belongs to this call, so a later runner
                // that took over is not undone; the state is then derived again and the info is
                // removed from the running set.
                if (recomposer.runnerJob === callingJob) {
                    recomposer.runnerJob = null
                }
                recomposer.deriveStateLocked()
            }
            Recomposer.removeRunning(recomposer.info)
        }
    }

    /**
     * Builds an email intent with the app's non-empty log files attached. When the logs folder is
     * missing, cannot be listed, or holds only empty files, NoLogsFound is sent instead.
     */
    suspend fun sendIssueReport(viewModel: SupportViewModel) {
        val context = viewModel.contextProvider.context
        val logsDir = File(context.filesDir.path + "/logs")
        var logUris: Collection<Uri> = emptyList()
        if (logsDir.exists() && logsDir.isDirectory) {
            val files = logsDir.listFiles()
            if (files != null) {
                val nonEmpty = files.filter { it.length() > 0L }
                // Each file is passed along with an authority made of the package name plus
                // ".fileprovider", and the resulting uris become the STREAM attachments.
                logUris = nonEmpty.map { FileProvider.d(context, it, context.packageName + ".fileprovider") }
            }
        }
        val attachments = ArrayList(logUris)
        if (attachments.isEmpty()) {
            viewModel.sendEffect(NoLogsFound)
            return
        }
        val intent = Intent("android.intent.action.SEND_MULTIPLE")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", "Issue report")
        intent.putExtra("android.intent.extra.TEXT", viewModel.collectDiagnostics())
        intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@app.example"))
        intent.addFlags(1)
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments)
        viewModel.sendEffect(OpenEmailComposer(intent))
    }

    /**
     * Shares the items selected for key. It returns without any effect while the item list is
     * still null.
     */
    suspend fun shareSelectedMedia(viewModel: ShareViewModel, key: String, context: Context) {
        val mediaSelection = viewModel.mediaSelection
        val items = mediaSelection.items.value ?: return
        val selected = mediaSelection.selectedFor(key, items)
        // The context is held weakly so the queued effect does not keep it alive.
        val contextRef = WeakReference(context)
        val aspectRatio = viewModel.loadAspectRatio()
        viewModel.sendEffect(ShareMedia(selected, contextRef, aspectRatio))
    }

    /**
     * Sends the given items as a share effect, holding the context weakly and including the loaded
     * aspect ratio.
     */
    suspend fun shareMedia(items: ArrayList<Any>, context: Context, viewModel: ShareViewModel) {
        val contextRef = WeakReference(context)
        val aspectRatio = viewModel.loadAspectRatio()
        viewModel.sendEffect(ShareMedia(items, contextRef, aspectRatio))
    }

    /**
     * Only image tools get a credit estimate; other tool types dispatch null credits together with
     * the loaded balance.
     */
    suspend fun estimateGenerationCost(viewModel: AiToolViewModel, input: GenerationInput) {
        var credits: Int? = null
        if (viewModel.tool.type == MediaType.IMAGE) {
            // Waits for the first non-null model list.
            val models = viewModel.modelStore.models.first { it != null }
            val model = models?.let { ModelPricing.defaultModel(it) }
            val pricing = model?.let { ModelPricing.pricingOf(it) }
            val option = model?.settings?.option
            if (pricing != null) {
                // The selected option's cost is used when an option is set and costFor returns a
                // value; otherwise the base cost.
                credits = option?.let { pricing.costFor(it) } ?: pricing.baseCost
            }
        }
        val balance = viewModel.balanceLoader.balance()
        viewModel.dispatch(CostEstimated(input, balance, credits, viewModel.tool.type))
    }

    /**
     * Animates a seekable transition to targetState. It first retargets the transition, then waits
     * for the duration and composition when the pending target changed, then runs a seeking
     * animation from the current fraction, and finally resets the fraction to 0.
     */
    suspend fun <S> seekToTarget(state: SeekableState<S>, targetState: S, controller: TransitionController<S>) {
        val currentState = state.currentStateHolder.value
        // On a new target, any running seek is cancelled and play restarts from fraction 0. The
        // old state becomes the composed one while the holder already reports the new target.
        if (targetState != currentState) {
            state.cancelSeekingAnimation()
            state.setFraction(0f)
            controller.updateTarget(targetState)
            controller.setPlayTimeNanos(0L)
            state.setComposedState(currentState)
            state.currentStateHolder.value = targetState
        }
        // pendingTarget is read under the state's mutex.
        val pendingTarget = state.mutex.withLock { state.pendingTarget }
        if (targetState != pendingTarget) {
            // Long.MIN_VALUE marks a duration that is not known yet; waiting one frame runs
            // onFrame, otherwise the duration is recalculated directly.
            if (state.durationNanos == Long.MIN_VALUE) {
                coroutineContext.monotonicFrameClock.withFrameNanos(state.onFrame)
            } else {
                state.recalculateDuration()
            }
            state.waitForComposition()
        }
        val fractionState = state.fractionState
        // Nothing else is needed when the transition already targets this state.
        if (state.targetStateHolder.value == targetState) {
            return
        }
        if (fractionState.floatValue < 1f) {
            var animation = state.seekingAnimation
            // A new setup happens when there is no animation or the existing one has a spec; an
            // animation without a spec keeps running as it is.
            if (animation == null || animation.spec != null) {
                val spec = animation?.spec
                var velocity: FloatVector = SeekableState.ZeroVelocity
                if (spec != null) {
                    val initialVelocity = animation!!.initialVelocity ?: velocity
                    velocity = spec.velocityAt(
                        animation.progressNanos,
                        animation.startValue,
                        SeekableState.TargetVector,
                        initialVelocity
                    ) as FloatVector
                } else if (animation != null && animation.progressNanos != 0L) {
                    // With a spec-free animation in progress, velocity is one full fraction per
                    // animation length. Example: 500_000_000 ns is 0.5 s, giving a velocity of 2.
                    val duration = animation.durationNanos
                    val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1E09f
                    if (!(seconds <= 0f)) {
                        velocity = FloatVector(1f / seconds)
                    }
                }
                if (animation == null) {
                    animation = SeekingAnimation()
                }
                val startValue = animation.startValue
                animation.spec = null
                animation.isComplete = false
                animation.startFraction = fractionState.floatValue
                startValue.set(0, fractionState.floatValue)
                val totalDuration = state.totalDurationNanos
                animation.durationNanos = totalDuration
                animation.progressNanos = 0L
                animation.initialVelocity = velocity
                // Remaining time covers only what is left of the fraction. Example: fraction 0.25
                // and total 400_000_000 ns give 300_000_000 ns.
                animation.remainingNanos = ((1.0 - fractionState.floatValue) * totalDuration).roundToLong()
                state.seekingAnimation = animation
            }
        }
        // After the animation runs, the target becomes the composed state, seeking finishes and
        // the fraction goes back to 0 for the next seek.
        state.runSeekingAnimation()
        state.setComposedState(targetState)
        state.finishSeeking()
        state.setFraction(0f)
    }

    /**
     * Logs an event with the tracker's common parameters merged with extraParams. Extra values
     * replace common ones that share a key.
     */
    suspend fun logAnalyticsEvent(tracker: AnalyticsTracker, extraParams: Bundle?, eventName: String) {
        val bundle = Bundle()
        bundle.putAll(tracker.commonParameters())
        if (extraParams != null) {
            bundle.putAll(extraParams)
        }
        tracker.firebaseAnalytics.logEvent(eventName, bundle)
        val properties = HashMap<String, Any>()
        // Every non-null value is checked by JsonValidator before it goes into the map, and a null
        // key throws JSONException, so an invalid parameter fails the call after the Firebase
        // event is already logged.
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            if (key == null) {
                throw JSONException("Null key.")
            }
            if (value != null) {
                JsonValidator.validate(value)
                properties[key] = value
                continue
            }
            properties.remove(key)
        }
        // Any throwable from the external tracker is caught, so its failures never reach the
        // caller.
        try {
            if (ExternalTracker.isEnabled()) {
                ExternalTracker.track(eventName)
            }
        } catch (e: Throwable) {
        }
    }
}
