/*
 * Routes many unrelated callback interfaces through one class: the integer kind picks a branch,
 * and target is cast to whatever that branch needs, so a wrong pairing of kind and target only
 * fails with a ClassCastException when the callback fires. The task callbacks (resolve,
 * onComplete, mapResult) count down a latch, parse a registration bundle, chain another task, or
 * finish an intent, request or scheduled future. Media callbacks forward caption bytes, export and
 * frame-processing errors, trim ranges, permission and picker results, and player events. Several
 * methods, including send and decodeFrame, ignore kind, so for them only target matters.
 */
package app.callback

import activityresult.ResultCallback
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.transformer.ExportException
import animated.AnimatedImageFactory
import backend.TransportBackend
import blocks.SwitchingBlock
import bytes.PooledBuffer
import callables.TaskCall
import captions.CaptionUtil
import captions.SeiConsumer
import com.bumptech.glide.d_2
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.android.gms.internal.ads.i5_2
import com.google.android.gms.internal.ads.x0_2
import com.google.firebase.encoders.EncodingException
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import compose.ObservedValue
import coroutines.Builders
import cues.CueSet
import decoding.DecodeOptions
import delegates.LazyMutableLiveData
import dispatch.DispatchingBlock
import dispatch.DispatchingRunnable
import exportjob.ExportCallbacks
import app.export.ExportViewModel
import extractor.SeiReader
import functions.ValueCallback
import app.jpeg.FrameDecoder
import images.DecodedImage
import images.EncodedFrame
import images.ImageQuality
import json.JsonEncoderConfig
import json.JsonValueWriter
import logging.LogBatch
import logging.LogResponse
import mediautil.Consumer
import mediautil.ListenerEvent
import mediautil.MediaUtil
import mediautil.ParsableBytes
import messaging.PendingRequest
import messaging.WakefulIntents
import music.AddMusicViewModel
import music.VisualizerViewModel
import options.CallbackOptions
import owners.CallbackOwner
import pipeline.PipelineHolder
import player.MetadataInfo
import player.PlayerListener
import player.TrackInfo
import app.audioeffects.RecordStatus
import recording.RecordStatusEvent
import references.ByteReference
import results.CachedResult
import seeking.SampleIndexMapper
import suppliers.DispatchingSupplier
import taskutil.TaskResults
import tasks.AsyncResult
import tasks.CompletionListener
import tasks.SuccessMapper
import tasks.TaskContinuation
import transformer.FrameErrorListener
import transformer.FramePipeline
import transport.RequestHolder
import trimming.TrimListener
import trimming.TrimState
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the object each behaviour acts on.
 */
class DispatchingCallback(val kind: Int, val target: Any?) : TaskContinuation, CompletionListener, ResultCallback, SeiConsumer, SuccessMapper, SampleIndexMapper, FrameDecoder, TrimListener, FrameErrorListener, Consumer, ListenerEvent {

  /**
   * Wraps the owner as a kind-24 callback; in invoke, kind 24 leaves the value untouched.
   */
  constructor(owner: CallbackOwner, options: CallbackOptions) : this(24, owner)

  public override fun onTimeUpdate(playerTimestamp: Long, trackType: ParsableBytes) {
    // Kind 14 goes through consume and every other kind through consumeCcData; both hand the same
    // timestamp and bytes to the reader's outputs.
    when (kind) {
      14 -> CaptionUtil.consume(playerTimestamp, trackType, (target as SeiReader).outputs)
      
      else -> CaptionUtil.consumeCcData(playerTimestamp, trackType, (target as SeiReader).outputs)
    }
  }

  /**
   * Ignores kind; s must be an ExportException, or the cast throws before the error reaches the
   * export callbacks.
   */
  public override fun accept(s: Any?) {
    (target as ExportCallbacks).onError(s as ExportException)
  }

  public override fun onError(e: VideoFrameProcessingException) {
    // The error is not handled here: it is wrapped in a kind-28 runnable and handed to the
    // pipeline's executor, so handling happens on that executor.
    val t = (target as PipelineHolder).pipeline as FramePipeline
    t.executor.execute(DispatchingRunnable(t, 28, e))
  }

  @Throws(java.io.IOException::class)
  public override fun resolve(task: AsyncResult): Any? {
    // Kind 1 only counts the latch down and falls through to return null; kind 2 parses a
    // registration bundle; kind 6 returns the task produced by target; any other kind runs target
    // and returns a completed result.
    when (kind) {
      1 -> {
        (target as CountDownLatch).countDown()
      }
      
      2 -> {
        // A null bundle is reported as SERVICE_NOT_AVAILABLE.
        val result = task.getResultOrThrow(java.io.IOException::class.java) as Bundle? ?: throw java.io.IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in the order registration_id, unregistered, error, and the first
        // present string wins, so a bundle carrying both registration_id and error still returns
        // the token.
        var token = result.getString("registration_id")
        val firstCheckedToken = token
        if(firstCheckedToken != null) {
          return token
        } else {
          token = result.getString("unregistered")
          val secondCheckedToken = token
          if(secondCheckedToken != null) {
            return token
          } else {
            val err = result.getString("error")
            // RST is mapped to INSTANCE_ID_RESET; any other non-null error text becomes the
            // exception message unchanged, e.g. error=FOO throws IOException("FOO").
            if ("RST" == err) {
              throw java.io.IOException("INSTANCE_ID_RESET")
            } else if (err != null) {
              throw java.io.IOException(err)
            } else {
              // When none of the three keys is present, the whole bundle is logged with a stack
              // trace before failing as SERVICE_NOT_AVAILABLE.
              Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
              throw java.io.IOException("SERVICE_NOT_AVAILABLE")
            }
          }
        }
      }
      
      6 -> return (target as TaskCall).call() as AsyncResult
      
      else -> {
        (target as Runnable).run()
        // Returns a completed task holding null, so callers that expect a task still get one after
        // target has run synchronously.
        return TaskResults.completed(null)
      }
    }
    return null
  }

  public override fun onComplete(task: AsyncResult) {
    // Kind 3 completes the wakeful intent, kind 4 resolves the pending request with null, and any
    // other kind cancels the scheduled future without interrupting it; the finished task's own
    // outcome is never inspected.
    when (kind) {
      3 -> WakefulIntents.complete(target as Intent)
      
      4 -> (target as PendingRequest).completion.setResult(null)
      
      else -> (target as ScheduledFuture<*>).cancel(false)
    }
  }

  /**
   * Ignores both kind and the argument and always returns a completed task around target.
   */
  public override fun mapResult(runnable: Any?): AsyncResult {
    return TaskResults.completed(target as CachedResult)
  }

  /**
   * Posts the gzip-compressed JSON batch to the request's URL and maps the outcome to a response:
   * 500 when the connection cannot be opened, 400 when the request cannot be encoded.
   */
  fun send(e: RequestHolder): i5_2 {
    val backend = target as TransportBackend
    val url = e.url as URL
    val tag = "TRuntime." + "CctTransportBackend"
    if (Log.isLoggable(tag, 4)) {
      Log.i(tag, String.format("Making request to: %s", url))
    }
    val connection = url.openConnection() as HttpURLConnection
    // The connect timeout is fixed at 30000 ms while the read timeout comes from the backend;
    // redirects are not followed automatically, so 301, 302 and 307 reach the branch below.
    connection.connectTimeout = 30000
    connection.readTimeout = backend.readTimeout
    connection.doOutput = true
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
    connection.setRequestProperty("Content-Encoding", "gzip")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("Accept-Encoding", "gzip")
    // The API key header is added only when the request carries one.
    val apiKey = e.apiKey as String?
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey)
    }
    try {
      // The JSON goes through GZIP into the connection's output stream, and both streams are
      // closed by the use blocks before the status code is read.
      connection.outputStream.use { outputStream ->
        GZIPOutputStream(outputStream).use { stream ->
          val payload = e.payload as LogBatch
          val config = backend.encoderHolder.config as JsonEncoderConfig
          val writer = JsonValueWriter(
                  BufferedWriter(OutputStreamWriter(stream)),
                  config.objectEncoders,
                  config.valueEncoders,
                  config.fallbackEncoder,
                  config.ignoreNullValues
          )
          writer.add(payload)
          writer.finish()
          // The buffered writer sits above the gzip stream and is never closed itself, so this
          // flush is what moves the buffered JSON into the gzip stream before it closes.
          writer.writer.flush()
        }
      }
    } catch (ex: ConnectException) {
      // ConnectException and UnknownHostException are caught before the general IOException, which
      // covers both, so connection failures map to 500 while other I/O failures during writing map
      // to 400.
      d_2.D("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
      return i5_2(500, null, 0L)
    } catch (ex: UnknownHostException) {
      d_2.D("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
      return i5_2(500, null, 0L)
    } catch (ex: EncodingException) {
      d_2.D("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
      return i5_2(400, null, 0L)
    } catch (ex: IOException) {
      d_2.D("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
      return i5_2(400, null, 0L)
    }
    // The status code is read only after the body has been fully written and the output streams
    // closed.
    val responseCode = connection.responseCode
    val statusTag = "TRuntime." + "CctTransportBackend"
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode))
    }
    d_2.C("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
    d_2.C("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
    // Codes that are neither a redirect nor 200 return at once with no wait, e.g. 503 yields (503,
    // null, 0).
    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
      if (responseCode != 200) {
        return i5_2(responseCode, null, 0L)
      }
      connection.inputStream.use { inputStream ->
        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
          GZIPInputStream(inputStream)
        } else {
          inputStream
        }
        stream.use {
          // Only a 200 response carries the parsed wait time; every other path returns 0.
          val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
          return i5_2(responseCode, null, waitMillis)
        }
      }
    }
    // For 301, 302 and 307, the Location header is returned as the URL, with zero wait.
    val location = connection.getHeaderField("Location")
    return i5_2(responseCode, URL(location), 0L)
  }

  public override fun setTrimRange(lower: Float, higher: Float, player: TrimState) {
    // Ignores kind and writes lower, higher and the state to the fragment's trim view model in
    // that order; no check that lower is below higher is made here.
    val fragment = target as TrimFragment
    fragment.trimViewModel().startPosition.update(null, lower)
    fragment.trimViewModel().endPosition.update(null, higher)
    fragment.trimViewModel().trimState.update(null, player)
  }

  public override fun toSampleIndex(us: Long): Long {
    val playerWrapper = target as x0_2
    // Multiplies by the wrapper's e before dividing by one million, then clamps the result to
    // 0..j-1; e.g. with e=30 and j=100, 2,500,000 us gives 75, and 10,000,000 us gives 300, which
    // is clamped to 99.
    return MediaUtil.constrain(
            us * playerWrapper.e / 1000000L,
            0L,
            playerWrapper.j - 1L
    )
  }

  public override fun onResult(result: Any?) {
    when (kind) {
      10 -> ((target as ObservedValue).value as ValueCallback).invoke(result)

      19 -> {
        // A true result posts Initial and false posts PermissionNotGranted to the record state.
        val permissionGranted = result as Boolean
        val viewModel = (target as RecordFragment).recordViewModel()
        val permissionState = if (permissionGranted) RecordStatus.Initial else RecordStatus.PermissionNotGranted
        viewModel.recordState.post(RecordStatusEvent(permissionState))
      }

      21 -> {
        val fm = target as ExportFragment
        val filePath = fm.filePath
        val reelId = fm.reelId
        // The export job starts only when both the file path and the reel id are set, but the
        // activity is finished in either case.
        if (filePath != null && reelId != null) {
          val wm = ((fm.viewModelLazy as LazyMutableLiveData).value as ExportViewModel)
          Builders.launch(wm.scope(), null, null, SwitchingBlock(wm, filePath, reelId, null, 19), 3)
        }
        fm.requireActivity().finish()
      }

      22 -> {
        val fragment = target as VisualizerFragment
        (result as Uri?)?.let {
          val vm = ((fragment.viewModelLazy as LazyMutableLiveData).value as VisualizerViewModel)
          Builders.launch(vm.viewModelScope, null, null, DispatchingBlock(vm, it, null, 21), 3)
        }
      }

      else -> {
        // Every other kind assumes an AddMusicFragment target; block kind 20 here, against 21 for
        // the visualizer, selects the action run on the chosen Uri.
        val fragment = target as AddMusicFragment
        (result as Uri?)?.let {
          val vm = ((fragment.viewModelLazy as LazyMutableLiveData).value as AddMusicViewModel)
          Builders.launch(vm.scope(), null, null, DispatchingBlock(vm, it, null, 20), 3)
        }
      }
    }
  }

  public override operator fun invoke(value: Any?) {
    // Kinds 27, 28 and the default each deliver target to the listener passed in, as metadata,
    // tracks or cues respectively.
    when (kind) {
      // Nothing is dispatched for this kind.
      24 -> {}
      
      27 -> (value as PlayerListener).onMetadataChanged(target as MetadataInfo)
      
      28 -> (value as PlayerListener).onTracksChanged(target as TrackInfo)
      
      else -> (value as PlayerListener).onCues(target as CueSet)
    }
  }

  public override fun decodeFrame(encodedImage: EncodedFrame, length: Int, qualityInfo: ImageQuality, bitmapOptions: DecodeOptions): DecodedImage {
    val factory = target as AnimatedFactoryV2Impl
    // The factory's e is created on the first decode and reused afterwards.
    if (factory.e == null) {
      factory.e = AnimatedImageFactory(DispatchingSupplier(0, factory), factory.a, factory.k)
    }
    // The decoder is read statically from AnimatedImageFactory; when it is absent, decoding fails
    // with UnsupportedOperationException instead of returning a fallback image.
    val decoder = AnimatedImageFactory.decoder
          ?: throw UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module")
    // use closes the copied reference once decoding finishes or throws.
    ByteReference.copyOf(encodedImage.bytesRef).use { closeableReference ->
      val staticBitmap = (closeableReference.get() as PooledBuffer).let {
        // A buffer that exposes a ByteBuffer is decoded from it directly; otherwise the native
        // pointer and size are used.
        if (it.byteBuffer() != null) {
          decoder.decodeBuffer(it.byteBuffer(), bitmapOptions)
        } else {
          decoder.decodePointer(it.nativePointer(), it.size(), bitmapOptions)
        }
      }
      // The decoded result is wrapped with the encoded frame's metadata and the same decode
      // options.
      return AnimatedImageFactory.createImage(
              encodedImage.metadata, bitmapOptions, staticBitmap
      )
    }
  }
}
