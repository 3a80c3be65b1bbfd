/*
 * Gathers stateless helpers in a companion object: packing and halving two floats in a Long,
 * sampled bitmap decoding with EXIF rotation, URL encoding, clamping, duration text, view height
 * expansion, and Handler creation. It also holds a composable that connects a speaker list and
 * settings dialog to a view model obtained from Koin. That composable passes each changed input to
 * the view model through its own keyed effect, and returns speaker choices through the view
 * model's events. The only shared state is the mutable sharedInstance field. Subclasses must
 * implement the five abstract members at the end.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.ParserException
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import anim.HeightAnimation
import com.lanrovo.jalvomex.R
import events.ObserveEvents
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import loading.LocalLoadingState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.color.s_2
import progress.LoadingOverlay
import speaker.SpeakerListMode
import speakerlist.SpeakerList
import pelvomex.PelvoMexViewModel
import speakersettings.SpeakerSettingsDialog
import app.coroutine2.h2_2
import uistate.collectValue
import voiceover.AudioMode
import voiceover.VoiceoverItem
import voiceover.VoiceoverType

abstract class AppUtils() {

    /**
     * The variant argument is ignored; this simply delegates to the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    companion object {
        // Public mutable static field that starts as null; any caller can read or replace it.
        @JvmField
        var sharedInstance: w2.e_2? = null

        // Reads the loading state from the composition local, so the overlay appears or disappears
        // as isLoading changes.
        @JvmStatic
        @Composable
        fun maybeShowLoading() {
            if (LocalLoadingState.current.isLoading.value) {
                LoadingOverlay()
            }
        }

        // Treats the high 32 bits and the low 32 bits as two separate floats and halves each one,
        // so a pair holding 4f and 10f becomes 2f and 5f.
        @JvmStatic
        fun halveFloatPair(v: Long): Long {
            val first = java.lang.Float.intBitsToFloat((v shr 32).toInt()) / 2
            val second =
                java.lang.Float.intBitsToFloat((v and 0xFFFFFFFFL).toInt()) / 2
            return packFloatPair(first, second)
        }

        // The low half is masked after toLong because sign extension of a negative bit pattern
        // would otherwise fill the high 32 bits with ones and corrupt the first float.
        @JvmStatic
        fun packFloatPair(a:Float, b:Float) =
            (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL)

        // Each input reaches the view model through its own keyed effect, so changing one input
        // does not replay the others.
        @JvmStatic
        @Composable
        fun speakerSelectionDialog(
            modifier: Modifier = Modifier,
            visible: VoiceoverItem,
            onDismiss: VoiceoverType? = null,
            boxWidth: Int?,
            playAudio: AudioMode,
            onSpeakerSelected: (Int) -> Unit,
            modeWrapper: SpeakerListMode? = SpeakerListMode.Background,
            selectedSpeaker: Int = 0
        ) {
            val speakerViewModel =
                koinViewModel<PelvoMexViewModel>(parameters = { parametersOf(playAudio) })
            val speakerState = collectValue(speakerViewModel.uiState)
            // The effects keyed on visible and onDismiss read these holders, so they see the
            // latest box width and dismiss value without restarting when those change.
            val currentBoxWidth by rememberUpdatedState(boxWidth)
            val currentOnDismiss by rememberUpdatedState(onDismiss)

            LaunchedEffect(visible) {
                speakerViewModel.setVoiceoverItem(visible, currentOnDismiss, currentBoxWidth)
            }
            LaunchedEffect(onDismiss) {
                speakerViewModel.setVoiceoverType(onDismiss, visible, currentBoxWidth)
            }
            LaunchedEffect(boxWidth) {
                speakerViewModel.setBoxWidth(boxWidth)
            }
            // Stops playback when the composable leaves the composition.
            DisposableEffect(Unit) {
                onDispose { speakerViewModel.stopPlayback() }
            }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the owner, so a new owner removes the old observer and registers a fresh
            // one; lifecycle events are forwarded to the view model.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    speakerViewModel.onLifecycleEvent(event)
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            LaunchedEffect(selectedSpeaker) {
                speakerViewModel.setSelectedSpeaker(selectedSpeaker)
            }
            // Each event from the view model is handed to onSpeakerSelected.
            ObserveEvents(speakerViewModel.events) { event ->
                onSpeakerSelected(event)
            }

            SpeakerList(
                modifier,
                speakerState.speakers,
                boxWidth,
                modeWrapper,
                speakerViewModel::onClickSpeaker,
                speakerViewModel::onClickSeeAll
            )
            // The settings dialog stays composed for as long as the UI state's showDialog flag is
            // true.
            if (speakerState.showDialog) {
                SpeakerSettingsDialog(
                    boxWidth,
                    visible,
                    playAudio,
                    modeWrapper,
                    speakerViewModel::onDismissDialog,
                    speakerViewModel::onApply
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeSampledBitmap(
            data: ByteArray,
            limit: Int,
            maxDimension: Int,
            options: BitmapFactory.Options?
        ): Bitmap {
            var outOptions = options
            // A maxDimension of -1 skips the bounds pass and decodes at full size with whatever
            // options the caller passed.
            if (maxDimension != -1) {
                outOptions = if (outOptions == null) BitmapFactory.Options() else outOptions
                outOptions.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, limit, outOptions)
                // The bounds-only decode fills outWidth and outHeight without allocating pixels,
                // and only the larger side drives the sample size.
                val srcDimension = max(outOptions.outWidth, outOptions.outHeight)
                var decodedSampleSize = 1
                outOptions.inJustDecodeBounds = false
                outOptions.inSampleSize = decodedSampleSize
                var decodedDimension = srcDimension
                // Doubles the sample size until the halved dimension is no larger than the limit,
                // so a 4000 px side with a limit of 1000 gives 2000, then 1000, and stops at a
                // sample size of 4.
                while (decodedDimension > maxDimension) {
                    decodedSampleSize *= 2
                    decodedDimension /= 2
                    outOptions.inSampleSize = decodedSampleSize
                }
            }
            var decodedBitmap = BitmapFactory.decodeByteArray(data, 0, limit, outOptions)
            // Resets the sample size so that reused options do not silently downsample a later
            // decode.
            outOptions?.inSampleSize = 1
            // A null result means BitmapFactory could not decode the bytes, and this surfaces as
            // an exception rather than a null return.
            if (decodedBitmap == null)
                throw ParserException.a(IllegalStateException(), "Could not decode image data")

            val metadata = ByteArrayInputStream(data).use { stream -> m6.g_2(stream) }

            // EXIF orientation to clockwise rotation in degrees
            val rotationDegrees = when (metadata.c()) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }

            // Orientation values outside 3 to 8 give 0, and the decoded bitmap is returned
            // unchanged.
            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // Builds a new rotated copy of the full bitmap without filtering; for 90 or 270
                // degrees the width and height swap.
                decodedBitmap = Bitmap.createBitmap(
                    decodedBitmap, 0,
                    0,
                    decodedBitmap.width,
                    decodedBitmap.height,
                    matrix,
                    false
                )
            }

            return decodedBitmap
        }

        // Maps 0..4 to 1..5 and anything else to 0.
        @JvmStatic
        fun mapIndexToCode(index: Int): Int {
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        // URLEncoder produces form encoding, and the replacements rewrite it into percent
        // encoding, so "a b(c)" becomes "a+b%28c%29" and then "a%20b(c)".
        @JvmStatic
        fun urlEncode(url: String): String {
            try {
                val result = URLEncoder.encode(url, "UTF-8")
                // A literal plus sign in the input is already encoded as %2B, so replacing "+"
                // only affects encoded spaces.
                return result
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 is always supported by the JVM, so this wrap should not occur in practice.
                throw RuntimeException(e)
            }
        }

        // Checks min first, so clampInt(15, 0, 10) returns 10, and when min exceeds max any value
        // below min returns min.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            return if (value < min) min else if (value > max) max else value
        }

        // A NaN value fails both comparisons and is returned as NaN.
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return if (value < min) min else if (value > max) max else value
        }

        @JvmStatic
        fun createProgressDrawable(context: Context): CircularProgressDrawable {
            return CircularProgressDrawable(context).apply {
                setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.glide_progress_bar_width).toFloat())
                setCenterRadius(context.resources.getDimensionPixelSize(R.dimen.glide_progress_bar_size).toFloat())
                setColorSchemeColors(context.getColor(R.color.colorProgressBar))
                // The drawable is returned already animating.
                start()
            }
        }

        // A NaN scale or a scale of at least 1 returns the duration unchanged; only smaller scales
        // are handed to s_2.
        @JvmStatic
        fun scaleDuration(durationScale: Float, duration: Long): Long {
           return if (durationScale.isNaN() || durationScale >= 1) {
               duration
           } else s_2.b(s_2.d(duration) * durationScale, duration)
        }

        @JvmStatic
        fun expandViewHeight(view: View, durationMs: Long?) {
            // The parent must be a View, or this cast throws ClassCastException.
            val parent = (view.parent as View)

            // Measuring at the parent's exact width with an unspecified height yields the view's
            // natural wrapped height, which is the target of the animation.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val endHeight = view.measuredHeight
            // Starts the view at a height of 1 px, so it grows from almost collapsed to its
            // measured height.
            view.layoutParams.height = 1
            val sizeAnimation = HeightAnimation(view, endHeight, 1)

            // Without an explicit duration, the height in dp is used as milliseconds, so 300 px at
            // density 2 gives 150 ms.
            sizeAnimation.duration =
                if (durationMs == null) (endHeight / view.context.resources.displayMetrics.density).toInt()
                    .toLong() else durationMs

            view.startAnimation(sizeAnimation)
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            val hours = ek0.b_2.y(duration, ek0.d_2.HOURS)
            val mins = ek0.b_2.i(duration)
            val secs = ek0.b_2.n(duration)
            ek0.b_2.j(duration)
            // Uses zero-padded HH:MM:SS only when hours is positive and MM:SS otherwise, so hours
            // 1, minutes 5 and seconds 9 give "01:05:09".
            val d = if (hours > 0) String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                mins,
                secs
            ) else String.format(Locale.getDefault(), "%02d:%02d", mins, secs)
            return d
        }

        // Creates an asynchronous Handler for the given looper.
        @JvmStatic
        fun createHandlerCompat(looper: Looper): Handler {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                return e5.a_2.a(looper)
            } else {
                // Below API 28, reflection reaches the three-argument constructor, whose true
                // argument requests asynchronous messages.
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType!!
                    )

                    val handler = constructor
                        .newInstance(looper, null as Handler.Callback?, true)
                    return handler
                } catch (e: IllegalAccessException) {
                    // When reflection fails, the fallback is an ordinary synchronous Handler on
                    // the same looper, and a warning is logged.
                    android.util.Log.w(
                        "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    return Handler(looper)
                } catch (e: InstantiationException) {
                    android.util.Log.w(
                        "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    return Handler(looper)
                } catch (e: NoSuchMethodException) {
                    android.util.Log.w(
                        "HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    return Handler(looper)
                } catch (e: InvocationTargetException) {
                    // Unwraps the constructor's own failure, so callers see the original
                    // RuntimeException or Error instead of the reflection wrapper.
                    val cause: Throwable? = e.cause
                    if (cause is RuntimeException) {
                        throw cause as RuntimeException
                    } else if (cause is Error) {
                        throw cause as Error
                    } else {
                        throw RuntimeException(cause)
                    }
                }

            }
        }

        @JvmStatic
        fun <T> createSourceFlow(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T
        ): m4.k<T> {
            // The coroutine is passed with default start, together with the given context and
            // block, and the result is wrapped by o60.a_2.o.
            val start = CoroutineStart.DEFAULT
            return o60.a_2.o(aq.p_2(context, start, block))
        }

        // Closes groups until the writer's current parent group contains the given index.
        @JvmStatic
        fun popUntilIndex(
            key: h2_2,
            call: u1.c_2<*>,
            index: Int
        ) {
            while (true) {
                val currentIndex = key.v_3
                // Because && binds tighter than ||, this returns when index lies strictly between
                // v_3 and u, or when both v_3 and index are 0; the loop has no other exit.
                if (index > currentIndex && index < key.u || currentIndex == 0 && index == 0) {
                    return
                }
                key.O()
                // call.l() runs only when key.y returns true for the current v_3, between the O
                // and j calls.
                if (key.y(key.v_3)) {
                    call.l()
                }
                key.j()
            }
        }
    }

    /**
     * These abstract members have no shared implementation here; each concrete subclass must
     * supply all five.
     */
    abstract fun isEquivalent(
        context:m4.g_2?,
        boxWidth: m4.c_2?,
        key: m4.c_2?
    ): Boolean

    abstract fun isSameValue(
        context:m4.g_2?,
        boxWidth: Any?,
        key: Any?
    ): Boolean

    abstract fun canMergeRegion(base: m4.g_2?, key: m4.f_2?, condition: m4.f_2?): Boolean
    abstract fun onChildAdded(data: m4.f_2?, parent: m4.f_2?)
    abstract fun onOwnerChanged(instance: m4.f_2?, target: Thread?)
}
