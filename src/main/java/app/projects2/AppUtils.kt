/*
 * Collects shared helpers: metadata decoding, motion-easing lookup, bundle building, date and math
 * helpers, image-pipeline setup, and the Compose screen for the avatar generator. The companion
 * object holds state shared across callers: initFresco sets the image loader and the initialized
 * flag, and everything else reads those fields. toByteArray and fromByteArray use writeValue and
 * readValue to store WorkData as a tag, a version, a count and then one type byte, value and key
 * per entry, so both directions must keep the same type codes and order. WelraTroGeneratorScreen
 * owns the dialog and overlay flags and the activity launchers, hands view-model callbacks to
 * WelraTroGeneratorContent, and shows dialogs and loaders on top based on those flags and the
 * collected ui state.
 */
package app.projects2

import welratro.WelraTroGeneratorViewModel
import welratro.ui.WelraTroBottomBar
import welratro.ui.WelraTroGeneratorBody
import welratro.ui.WelraTroTopBar
import welratro.ui.avatarLifecycleEffect
import welratro.ui.cameraLaunchAction
import welratro.ui.confirmRemoveAction
import welratro.ui.dismissRemoveAction
import welratro.ui.galleryLaunchAction
import welratro.ui.handleGeneratorEvent
import welratro.ui.loaderCloseAction
import welratro.ui.mediaResultHandler
import aiavatarentry.SceneEntryPoint
import aiavatarentry.VideoEditorEntryPoint
import aiavatarnav.AvatarNavigator
import aiavatarstate.WelraTroGeneratorUiState
import analytics.AvatarAnalytics
import android.animation.TimeInterpolator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import assertions.Verify
import avatardialogs.MediaSourceDialog
import avatardialogs.RemoveConfirmDialog
import avatarloader.GenerationLoader
import avatarloader.ProgressOverlay
import avatarsheet.AvatarPickerSheet
import clip.ClipRange
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2
import com.lanrovo.core.model.obmelio.QuaveRioQuality
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.tts.TTSLanguageModel
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.feature.welratro.generator.model.WelraTroVoiceOption
import com.lanrovo.feature.speakers.model.SpeakerItem
import com.lanrovo.jalvomex.R
import components.FullScreenLoader
import conditions.Conditions
import contracts.AppResultContract
import diagnostics.LogSink
import drawee.ControllerSupplier
import events.ObserveEvents
import geometry.RoundedBounds
import graphics.PathData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import logging.LogConfig
import logging.LogWriter
import mediabuffer.MetadataBuffer
import mediameta.DecodedMetadata
import nativedelegate.LoaderDelegate
import nativeloader.NativeLibraries
import org.koin.compose.koinInject
import pipeline.PipelineConfig
import pipeline.PipelineConfigBuilder
import pipeline.PipelineFactory
import referencemedia.AddReferenceMediaButton
import referencemedia.ReferenceMediaPreview
import result.PickerResult
import scripting.ArgumentCount
import snackbar.LocalSnackbarController
import stateflow.collectValue
import templates.TemplateOrientation
import templates.TemplatePlaybackState
import templates.TemplateSection
import templates.templatePreviewItems
import texttoimage.TextToImageResult
import theme.ThemeAttrs
import timing.DurationRange
import trace.Tracer
import work.InstallationStore
import work.WorkData
import work.WorkLogger
import work.WorkTags

abstract class AppUtils {

    /**
     * Checks the buffer layout before handing the input to the abstract overload, so every
     * subclass gets an array-backed buffer whose backing array starts at index 0 and is read from
     * position 0.
     */
    fun decode(input: MetadataBuffer): DecodedMetadata? {
        // A null data field fails here with a NullPointerException before the layout check runs.
        val buffer = input.data!!
        // All three conditions must hold together; a sliced buffer (nonzero arrayOffset) or an
        // already advanced one (position > 0) throws instead of being decoded.
        Verify.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(input, buffer)
    }

    /**
     * Called through the checked overload above, which guarantees position 0, a backing array and
     * arrayOffset 0; returns null when the implementation cannot decode.
     */
    abstract fun decode(input: MetadataBuffer, buffer: ByteBuffer): DecodedMetadata?

    companion object {
        // Assigned by initFresco to the controller supplier it builds; stays null until that runs.
        @JvmStatic
        var imageLoader: ControllerSupplier? = null

        // Set by the first initFresco call and never reset here; @Volatile makes a write from one
        // thread visible to reads on others.
        @Volatile
        @JvmStatic
        var initialized = false

        @JvmStatic
        var sharedLogger: LogSink? = null

        // Resolves a theme attribute to an interpolator; an unresolved attribute gives the
        // default, a string value is parsed as cubic-bezier(...) or path(...), and any other
        // string loads an interpolator by its resource id.
        @JvmStatic
        fun resolveMotionEasing(context: Context, attrResId: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator {
            val value = TypedValue()
            // The third argument true resolves references, so value describes the final value, not
            // the reference.
            if (!context.theme.resolveAttribute(attrResId, value, true)) return defaultInterpolator

            // Any resolved type other than a string is rejected with an exception, so a color or
            // dimension by mistake fails loudly rather than falling back to the default.
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }

            val stringValue = value.string.toString()
            return when {
                isFunctionCall(stringValue, "cubic-bezier") -> {
                    // 13 is the length of "cubic-bezier(" and the last character is the closing
                    // parenthesis, so "cubic-bezier(0.4,0,0.2,1)" becomes "0.4,0,0.2,1" and splits
                    // into four parts; trailing empty parts are dropped first.
                    val split = stringValue.substring(13, stringValue.length - 1).split(",")
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // "cubic-bezier(0.4,0,1)" gives three parts and throws, as does a list with
                    // five.
                    if (split.size != 4) {
                        throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${split.size}")
                    }
                    // The four parts are passed in order as x1, y1, x2, y2, and parseControlPoint
                    // rejects any value outside 0..1.
                    PathInterpolator(
                        parseControlPoint(0, split),
                        parseControlPoint(1, split),
                        parseControlPoint(2, split),
                        parseControlPoint(3, split)
                    )
                }
                isFunctionCall(stringValue, "path") -> {
                    // 5 is the length of "path(", so "path(M 0,0 L 1,1)" hands "M 0,0 L 1,1" to
                    // PathData.parse.
                    PathInterpolator(PathData.parse(stringValue.substring(5, stringValue.length - 1)))
                }
                else -> AnimationUtils.loadInterpolator(context, value.resourceId)
            }
        }

        // Both the opening "name(" and a final ")" are required; "path(M0,0" fails because it
        // lacks the closing parenthesis.
        @JvmStatic
        fun isFunctionCall(value: String, functionName: String): Boolean {
            return value.startsWith("$functionName(") && value.endsWith(")")
        }

        // Builds a range that starts at zero and ends at the given millisecond count; 1500 gives a
        // 0 ms to 1500 ms range.
        @JvmStatic
        fun millisToRange(millis: Long): ClipRange {
            return ClipRange(DurationRange(0L.milliseconds, millis.milliseconds))
        }

        // ============================================================
        // Data serialization
        // ============================================================

        /**
         * Creates a byte array from the given data; returns an empty array on I/O errors.
         */
        @JvmStatic
        fun toByteArray(data: WorkData): ByteArray {
            val values = data.values
            return try {
                // The in-memory stream collects everything the DataOutputStream writes, and its
                // bytes are returned once the size check passes.
                val byteArrayOutputStream = ByteArrayOutputStream()
                DataOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    val tag: Short = -21521
                    // fromByteArray requires exactly this tag and version, so changing either
                    // without updating the reader makes every stored value unreadable.
                    val version: Short = 1

                    objectOutputStream.writeShort(tag.toInt())
                    objectOutputStream.writeShort(version.toInt())
                    // The count comes first so the reader knows how many type, value and key
                    // groups follow.
                    objectOutputStream.writeInt(values.size)

                    // Each entry is written as a type byte, then the value, then the key, matching
                    // the read order in fromByteArray.
                    for ((key, value) in values) {
                        objectOutputStream.writeValue(key, value)
                    }

                    objectOutputStream.flush()

                    // The check runs after all writing, so oversized data throws
                    // IllegalStateException, which the IOException catch does not handle; a caller
                    // gets an exception, not an empty array.
                    check(objectOutputStream.size() <= 10240) {
                        "Data cannot occupy more than 10240 bytes when serialized"
                    }

                    byteArrayOutputStream.toByteArray()
                }
            } catch (e: IOException) {
                // An IOException, such as writeUTF refusing a string whose encoding exceeds 65535
                // bytes, is logged and yields an empty array, which fromByteArray turns back into
                // WorkData.EMPTY.
                WorkLogger.get().error(WorkTags.TAG, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        /**
         * Writes a value to the DataOutputStream based on its type.
         */
        @JvmStatic
        fun DataOutputStream.writeValue(key: String, value: Any?) {
            // The type codes 0 to 14 written here must match the branches in readValue; for
            // example an Int becomes byte 3 followed by four bytes.
            when (value) {
                null -> writeByte(0)
                is Boolean -> {
                    writeByte(1)
                    writeBoolean(value)
                }

                is Byte -> {
                    writeByte(2)
                    writeByte(value.toInt())
                }

                is Int -> {
                    writeByte(3)
                    writeInt(value)
                }

                is Long -> {
                    writeByte(4)
                    writeLong(value)
                }

                is Float -> {
                    writeByte(5)
                    writeFloat(value)
                }

                is Double -> {
                    writeByte(6)
                    writeDouble(value)
                }

                is String -> {
                    writeByte(7)
                    writeUTF(value)
                }

                is Array<*> -> {
                    // Only boxed object arrays reach this branch; primitive arrays such as
                    // IntArray are not Array<*>, so they hit the final else and throw.
                    val type = when (value::class) {
                        Array<Boolean>::class -> 8
                        Array<Byte>::class -> 9
                        Array<Int>::class -> 10
                        Array<Long>::class -> 11
                        Array<Float>::class -> 12
                        Array<Double>::class -> 13
                        Array<String>::class -> 14
                        else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
                    }

                    writeByte(type)
                    writeInt(value.size)

                    // The element code is chosen once for the whole array, and a null element in a
                    // numeric or Boolean array is written as zero or false, so it reads back as
                    // that value, not as null.
                    for (item in value) {
                        when (type) {
                            8 -> writeBoolean(item as? Boolean ?: false)
                            9 -> writeByte((item as? Byte)?.toInt() ?: 0)
                            10 -> writeInt(item as? Int ?: 0)
                            11 -> writeLong(item as? Long ?: 0L)
                            12 -> writeFloat(item as? Float ?: 0f)
                            13 -> writeDouble(item as? Double ?: 0.0)
                            // Null strings are written as a marker value.
                            14 -> writeUTF((item as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                        }
                    }
                }

                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            // The key follows the value, so a key is always read after its value's bytes.
            writeUTF(key)
        }

        /**
         * Creates the data from a byte array; I/O and class errors are logged.
         */
        @JvmStatic
        fun fromByteArray(byteArray: ByteArray): WorkData {
            // The size limit is checked before the empty case, so an input over 10240 bytes throws
            // IllegalStateException even though it is never parsed.
            check(byteArray.size <= 10240) {
                "Data cannot occupy more than 10240 bytes when serialized"
            }

            // A zero-length array is what toByteArray returns after an I/O error, so it maps
            // straight to the empty data.
            if (byteArray.isEmpty()) return WorkData.EMPTY

            val values = mutableMapOf<String, Any?>()

            try {
                val inputStream = ByteArrayInputStream(byteArray)
                val magicNumber = ByteArray(2)
                // Only the first two bytes are read to pick the format; a one-byte input leaves
                // the second slot at zero.
                inputStream.read(magicNumber)

                // Java object serialization streams start with 0xAC 0xED.
                val isJava = magicNumber[0] == 0xAC.toByte() && magicNumber[1] == 0xED.toByte()
                // ByteArrayInputStream.reset() returns to the mark, which is the start when no
                // mark was set, so the chosen reader sees the whole input again.
                inputStream.reset()

                if (isJava) {
                    // In the Java-serialization path, an int count is followed by a UTF key and
                    // then an object for each entry.
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        val size = objectInputStream.readInt()
                        repeat(size) {
                            val key = objectInputStream.readUTF()
                            val value = objectInputStream.readObject()
                            values[key] = value
                        }
                    }
                } else {
                    // In the compact path the layout written by toByteArray is read back: tag,
                    // version, count, then type byte, value and key per entry.
                    DataInputStream(inputStream).use { objectInputStream ->
                        val magic = objectInputStream.readShort()
                        // A wrong tag or version throws IllegalStateException, which the catches
                        // below do not handle, so the call fails instead of returning partial
                        // data.
                        check(magic == (-21521).toShort()) { "Magic number doesn't match: $magic" }

                        val version = objectInputStream.readShort()
                        check(version == 1.toShort()) { "Unsupported version number: $version" }

                        val size = objectInputStream.readInt()
                        repeat(size) {
                            // The type byte must be read first because readValue uses it to decide
                            // how many bytes the value takes.
                            val type = objectInputStream.readByte()
                            val value = objectInputStream.readValue(type)
                            val key = objectInputStream.readUTF()
                            values[key] = value
                        }
                    }
                }
            } catch (e: IOException) {
                // After a truncated stream or an unknown class, the error is logged and the
                // entries read so far are still returned.
                WorkLogger.get().error(WorkTags.TAG, "Error in Data#fromByteArray: ", e)
            } catch (e: ClassNotFoundException) {
                WorkLogger.get().error(WorkTags.TAG, "Error in Data#fromByteArray: ", e)
            }

            return WorkData(values)
        }

        /**
         * Reads a value from the DataInputStream based on its type.
         */
        @JvmStatic
        fun DataInputStream.readValue(type: Byte): Any? {
            // Mirrors the codes in writeValue; an unknown code throws IllegalStateException, which
            // fromByteArray does not catch.
            return when (type.toInt()) {
                0 -> null
                1 -> readBoolean()
                2 -> readByte()
                3 -> readInt()
                4 -> readLong()
                5 -> readFloat()
                6 -> readDouble()
                7 -> readUTF()
                // Each array begins with an int length, and the elements come back boxed in an
                // Array, not as a primitive array.
                8 -> Array(readInt()) { readBoolean() }
                9 -> Array(readInt()) { readByte() }
                10 -> Array(readInt()) { readInt() }
                11 -> Array(readInt()) { readLong() }
                12 -> Array(readInt()) { readFloat() }
                13 -> Array(readInt()) { readDouble() }
                // The marker string that writeValue uses for null elements is turned back into
                // null, so only string arrays keep null elements.
                14 -> Array(readInt()) {
                    val utf = readUTF()
                    if (utf == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else utf
                }
                else -> throw IllegalStateException("Unsupported type $type")
            }
        }

        // Folds the callback over the entries of thisArray, front to back when ascending is true
        // and back to front otherwise, and returns the final accumulator.
        @JvmStatic
        fun reduceArray(
            thisArray: e_2,
            context: ds_2,
            params: ArrayList<*>,
            ascending: Boolean
        ): o_2? {
            // One or two parameters are accepted: the callback and an optional initial value.
            ArgumentCount.requireAtLeast(1, "reduce", params)
            ArgumentCount.requireAtMost(2, "reduce", params)

            // The callback parameter is passed through c on context.y; anything that does not come
            // back as an i_2 throws.
            val callbackWrapper = params[0] as o_2
            val callback = (context.y as u_2).c(context, callbackWrapper)
            if (callback !is i_2) throw IllegalArgumentException("Callback should be a method")

            var accumulator: o_2?
            if (params.size == 2) {
                // An initial value, when given, goes through the same call, and a g_2 result
                // throws.
                val secondParam = params[1] as o_2
                accumulator = (context.y as u_2).c(context, secondParam)
                if (accumulator is g_2) throw IllegalArgumentException("Failed to parse initial value")
            } else {
                // With no initial value, a zero from o() throws, since there would be no element
                // to start from.
                if (thisArray.o() == 0) throw IllegalStateException("Empty array with no initial value error")
                accumulator = null
            }

            val length = thisArray.o()
            // With length 3, ascending gives start 0, end 2, step 1, and descending gives start 2,
            // end 0, step -1.
            val (start, end, step) = if (ascending) Triple(0, length - 1, 1) else Triple(length - 1, 0, -1)

            var i = start
            // With no initial value, the first visited entry becomes the accumulator and is
            // skipped by the loop, so descending over three entries starts from index 2 and calls
            // the callback for 1 and 0.
            if (accumulator == null) {
                accumulator = thisArray.p(i)
                i += step
            }

            // Multiplying by step makes one test serve both directions: ascending, 2 - i >= 0
            // allows i = 0 to 2; descending, (0 - i) * -1 >= 0 allows i = 2 down to 0.
            while ((end - i) * step >= 0) {
                // Indices for which r(i) is false are passed over without calling the callback.
                if (thisArray.r(i)) {
                    // The callback receives the accumulator, the entry, its index wrapped in h_2
                    // as a double, and the array itself.
                    val args = listOf(accumulator, thisArray.p(i), h_2(i.toDouble()), thisArray)
                    accumulator = callback.a(context, args)
                    // A g_2 result from any step ends the fold with an exception.
                    if (accumulator is g_2) throw IllegalStateException("Reduce operation failed")
                }
                i += step
            }

            // When the initial entry comes from thisArray.p and no other index passes r, that
            // entry is returned as is.
            return accumulator
        }

        // Calls the callback for each index from the iterator and stores chosen callback results
        // in a new e_2 at their original indices.
        @JvmStatic
        fun filterArray(
            thisArray: e_2,
            context: ds_2,
            callback: n_2,
            stopValue: Boolean?,
            expectedValue: Boolean?
        ): e_2 {
            val filteredArray = e_2()

            // Indices come from thisArray.n() and are cast to Int, so the result keeps whatever
            // order that iterator yields.
            val iterator = thisArray.n()
            while (iterator.hasNext()) {
                val i = iterator.next() as Int
                // Indices for which r(i) is false are skipped without calling the callback.
                if (!thisArray.r(i)) continue
                val item = thisArray.p(i)
                val params = listOf(item, h_2(i.toDouble()), thisArray)
                val result = callback.a(context, params)

                // A result whose b() equals stopValue ends the loop at once, and that result is
                // not stored; a null stopValue stops only when b() is also null.
                if (result.b() == stopValue) break
                // A null expectedValue keeps every result that did not stop the loop; otherwise
                // only results whose b() matches are stored.
                if (expectedValue != null && result.b() != expectedValue) continue
                // The callback's result, not the original entry, is stored under index i.
                filteredArray.q(i, result)
            }

            return filteredArray
        }

        // Collects the view model's ui state, wires its callbacks into WelraTroGeneratorContent,
        // and shows the remove dialog, loaders, progress overlay, media source dialog and avatar
        // sheet, each controlled by a flag held here.
        @Composable
        @JvmStatic
        fun WelraTroGeneratorScreen(
            modifier: Modifier,
            viewModel: WelraTroGeneratorViewModel,
            onBackAction: () -> Unit,
            onFinish: () -> Unit,
            navigator: AvatarNavigator,
            openSignIn: () -> Unit,
            onOpenPaywall: (String) -> Unit,
            onOpenProject: (String, String) -> Unit
        ) {
            val entryPoint = viewModel.entryPoint
            // The collected state drives both the content and which overlays below are shown.
            val uiState = viewModel.uiState.collectValue()
            val context = LocalContext.current
            val snackbarController = LocalSnackbarController.current
            // These flags are plain remembered state, not saveable state, so they reset to false
            // if the activity is recreated; handleGeneratorEvent and the dialog actions change
            // them.
            val showMediaSourceDialog = remember { mutableStateOf(false) }
            val showAvatarSheet = remember { mutableStateOf(false) }
            val showRemoveDialog = remember { mutableStateOf(false) }
            val showProgress = remember { mutableStateOf(false) }
            val wasPaused = remember { mutableStateOf(false) }

            val lifecycleOwner = LocalLifecycleOwner.current
            // The effect restarts when the lifecycle owner changes and receives the wasPaused and
            // showProgress flags.
            DisposableEffect(lifecycleOwner, effect = avatarLifecycleEffect(lifecycleOwner, viewModel, wasPaused, showProgress))

            // The media picker result goes to a handler built from the view model.
            val mediaLauncher = rememberLauncherForActivityResult(AppResultContract(4), mediaResultHandler(viewModel))

            // Camera capture: the photo is written to a saved uri and reported when the capture succeeds.
            val onImageCaptured: (Uri) -> Unit = viewModel::onImageCaptured
            val cameraContext = LocalContext.current
            // The launcher callback reads this holder, so it always calls the latest
            // onImageCaptured even though the callback was created only once.
            val currentOnImageCaptured = rememberUpdatedState(onImageCaptured)
            // The capture uri is saveable so it survives activity recreation while the camera app
            // is open; without it the result would arrive with a null uri and be dropped.
            val captureUri = rememberSaveable { mutableStateOf<Uri?>(null) }
            // The photo is reported only when the contract reports success and a uri was stored; a
            // cancelled capture does nothing.
            val takePictureLauncher = rememberLauncherForActivityResult(AppResultContract(6)) { saved: Boolean ->
                val uri = captureUri.value
                if (saved && uri != null) currentOnImageCaptured.value(uri)
            }
            // The camera action is rebuilt only when the launcher or context changes.
            val launchCamera: () -> Unit = remember(takePictureLauncher, cameraContext) {
                cameraLaunchAction(cameraContext, takePictureLauncher, captureUri)
            }

            val analytics: AvatarAnalytics = koinInject()

            // Each event from the view model goes to handleGeneratorEvent together with the
            // navigation callbacks, the snackbar controller and every overlay flag, so events can
            // open or close dialogs.
            ObserveEvents(viewModel.events) { event ->
                handleGeneratorEvent(
                    event, onFinish, openSignIn, navigator, snackbarController, context, viewModel, onOpenProject,
                    analytics, onOpenPaywall, showAvatarSheet, showMediaSourceDialog, wasPaused, showRemoveDialog,
                    showProgress
                )
            }

            // The Box holds only the content; the dialogs and overlays below are emitted after it,
            // outside this Box.
            Box(modifier) {
            WelraTroGeneratorContent(
                uiState = uiState,
                credits = uiState.credits,
                showCredits = entryPoint !is VideoEditorEntryPoint,
                isSceneMode = entryPoint is SceneEntryPoint,
                onBackAction = onBackAction,
                onCreditsClick = viewModel::handleRefillAction,
                onAddAvatarClick = viewModel::onAddAvatarClick,
                onPublicAvatarsClick = viewModel::onPublicAvatarsClick,
                onRemoveAvatarClick = viewModel::onRemoveAvatar,
                onLanguageSelected = viewModel::onLanguageSelected,
                onSpeakerSelected = viewModel::onSpeakerSelected,
                onVoiceOptionSelected = viewModel::onVoiceOptionSelected,
                onAddVoiceFileClick = viewModel::onAddVoiceFileClick,
                onVoiceClonePlayClick = viewModel::onVoiceClonePlayClick,
                onRemoveVoiceCloneClick = viewModel::onRemoveVoiceClone,
                onSpeechTextChanged = viewModel::onSpeechTextChanged,
                onPlaySpeechClick = viewModel::onPlaySpeechClick,
                onUpgradeInfoClick = viewModel::onUpgradeInfoClick,
                onQualitySelected = viewModel::onQualitySelected,
                onGenerateClick = viewModel::onGenerateClick
            )
            }

            // The confirm and dismiss actions receive the flag so they can close the dialog as
            // part of their work.
            if (showRemoveDialog.value) {
                RemoveConfirmDialog(
                    confirmRemoveAction(viewModel, showRemoveDialog),
                    dismissRemoveAction(viewModel, showRemoveDialog)
                )
            }

            // A loader state is used only while isLoaderVisible is true; otherwise nothing is
            // drawn even if loaderState is set.
            val loaderState = uiState.loaderState?.takeIf { uiState.isLoaderVisible }
            if (loaderState != null) {
                // Entry points other than the video editor get the plain full-screen loader; the
                // video editor gets the loader with a title, subtitle and close actions.
                if (entryPoint !is VideoEditorEntryPoint) {
                    FullScreenLoader()
                } else {
                    // Spaces become non-breaking spaces, so the title is not split across lines
                    // when it is inserted into the subtitle.
                    val title = stringResource(R.string.ai_avatar_loading_video_editor).replace(' ', '\u00a0')
                    val subtitle = stringResource(R.string.ai_avatar_loading_subtitle, title)
                    GenerationLoader(
                        loaderState,
                        subtitle,
                        title,
                        uiState.isLoaderClosable,
                        loaderCloseAction(viewModel, showProgress),
                        viewModel::onLoaderClose
                    )
                }
            }

            // The progress overlay is drawn after the loaders, so it sits on top of them.
            if (showProgress.value) {
                ProgressOverlay()
            }

            if (showMediaSourceDialog.value) {
                MediaSourceDialog(
                    null,
                    galleryLaunchAction(mediaLauncher, context, showMediaSourceDialog),
                    {
                        // The dialog is closed before the camera is launched, so it is not still
                        // showing when the user returns.
                        showMediaSourceDialog.value = false
                        launchCamera()
                    },
                    { showMediaSourceDialog.value = false }
                )
            }

            // The sheet closes only through its dismiss callback, which clears the flag.
            if (showAvatarSheet.value) {
                AvatarPickerSheet(
                    null,
                    uiState.avatars,
                    uiState.isAvatarsLoading,
                    uiState.selectedAspectRatio,
                    viewModel::onAspectRatioSelected,
                    viewModel::onAvatarSelected,
                    { showAvatarSheet.value = false }
                )
            }
        }

        // Lays out a Scaffold with the top bar, bottom bar and body, passing each piece only the
        // callbacks and state it uses.
        @Composable
        @JvmStatic
        fun WelraTroGeneratorContent(
            uiState: WelraTroGeneratorUiState,
            credits: Int,
            showCredits: Boolean,
            isSceneMode: Boolean,
            onBackAction: () -> Unit,
            onCreditsClick: () -> Unit,
            onAddAvatarClick: () -> Unit,
            onPublicAvatarsClick: () -> Unit,
            onRemoveAvatarClick: () -> Unit,
            onLanguageSelected: (TTSLanguageModel) -> Unit,
            onSpeakerSelected: (SpeakerItem) -> Unit,
            onVoiceOptionSelected: (WelraTroVoiceOption) -> Unit,
            onAddVoiceFileClick: () -> Unit,
            onVoiceClonePlayClick: () -> Unit,
            onRemoveVoiceCloneClick: () -> Unit,
            onSpeechTextChanged: (TextFieldValue) -> Unit,
            onPlaySpeechClick: () -> Unit,
            onUpgradeInfoClick: () -> Unit,
            onQualitySelected: (QuaveRioQuality) -> Unit,
            onGenerateClick: () -> Unit
        ) {
            val focusManager = LocalFocusManager.current
            // imePadding keeps the content above the on-screen keyboard.
            Scaffold(
                // Tapping outside of an input clears the focus.
                modifier = Modifier.imePadding().pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
                topBar = { WelraTroTopBar(onBackAction, showCredits, uiState, onCreditsClick) },
                bottomBar = { WelraTroBottomBar(uiState, onGenerateClick) },
                content = { padding ->
                    WelraTroGeneratorBody(
                        padding, uiState, onAddAvatarClick, onPublicAvatarsClick, onRemoveAvatarClick,
                        onLanguageSelected, onVoiceOptionSelected, isSceneMode, onSpeakerSelected, credits,
                        onAddVoiceFileClick, onVoiceClonePlayClick, onRemoveVoiceCloneClick, onSpeechTextChanged,
                        onPlaySpeechClick, onUpgradeInfoClick, onQualitySelected
                    )
                }
            )
        }

        // Shows a section's templates in a horizontal list and reports the first visible index
        // each time scrolling stops.
        @Composable
        @JvmStatic
        fun TemplatePreviewRow(
            modifier: Modifier,
            section: TemplateSection,
            onTemplateClick: (Any?, Any?, Any?, Any?) -> Unit,
            playbackState: TemplatePlaybackState,
            player: ExoPlayer,
            togglePlay: (Any?) -> Unit,
            onScrollChange: (Int) -> Unit,
            contentPadding: PaddingValues
        ) {
            val listState = rememberLazyListState()
            // derivedStateOf turns the scroll flag into state that changes only when scrolling
            // starts or stops, not on every scroll offset.
            val scrollState = remember { derivedStateOf { listState.isScrollInProgress } }
            val isScrolling = scrollState.value
            // The effect restarts each time the flag flips and also runs on the first composition,
            // so the starting index is reported before any scroll.
            LaunchedEffect(isScrolling) {
                // The value is read again here, and the index is reported only when the row is not
                // scrolling.
                if (!scrollState.value) onScrollChange(listState.firstVisibleItemIndex)
            }
            // Portrait sections are capped at 236 dp in height and all others at 120 dp.
            val maxHeight = if (section.orientation == TemplateOrientation.PORTRAIT) 236 else 120
            LazyRow(
                modifier = Modifier.heightIn(max = maxHeight.dp),
                state = listState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                templatePreviewItems(section, onTemplateClick, playbackState, player, togglePlay)
            }
        }

        // Shows an optional title and then either an add button or a preview of the current
        // reference image.
        @Composable
        @JvmStatic
        fun ReferenceImageSection(
            modifier: Modifier,
            image: ReferenceImage?,
            onAddMediaClick: () -> Unit,
            enabled: Boolean,
            showTitle: Boolean,
            removeReferenceMedia: (ReferenceImage) -> Unit
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (showTitle) {
                    Text(
                        text = stringResource(R.string.ai_components_reference_image),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // A null image shows the add button, which respects enabled; an existing image
                // shows the preview with its remove action.
                if (image == null) {
                    AddReferenceMediaButton(onClick = onAddMediaClick, enabled = enabled)
                } else {
                    ReferenceMediaPreview(image = image, onRemove = removeReferenceMedia)
                }
            }
        }

        // Builds bounds whose four corners share one packed radius, with the x radius's float bits
        // in the high 32 bits of radii and the y radius's in the low 32 bits.
        @JvmStatic
        fun createRoundedRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            radii: Long
        ): RoundedBounds {
            // The shift takes the high half for x, and the toInt truncation takes the low half for
            // y.
            val cornerRadiusX = Float.fromBits((radii shr 32).toInt())
            val cornerRadiusY = Float.fromBits(radii.toInt())
            // Repacking puts x back in the high half and masks y to 32 bits so its sign bit does
            // not spread into the high half; the result has the same layout as radii.
            val cornerRadius = (cornerRadiusX.toRawBits().toLong() shl 32) or (cornerRadiusY.toRawBits().toLong() and 0xffffffffL)

            // The same packed value is used for all four corners, so hasUniformCorners is true for
            // the result whenever x and y are equal.
            return RoundedBounds(
                left,
                top,
                right,
                bottom,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
        }

        // Returns how many items fit from start: start 8, maxCount 5, total 10 gives min(2, 5) =
        // 2, and a start past total gives 0 instead of a negative count.
        @JvmStatic
        fun clampCount(start: Int, maxCount: Int, total: Int): Int =
            minOf(maxOf(0, total - start), maxCount)

        // Copies the id, file path, error, height and width from the socket event into the result,
        // one field each.
        @JvmStatic
        fun TextToImageSocketEventDto.toTextToImageResult() = TextToImageResult(
            imageId,
            filePath,
            error,
            height,
            width
        )

        @JvmStatic
        fun emptyBundle() = Bundle(0)

        // Puts each pair into a Bundle sized to the number of pairs, choosing the typed put method
        // from the runtime type of the value.
        @JvmStatic
        fun toBundle(vararg pair: Pair<String, Any?>) = Bundle(pair.size).apply {
            for (i in pair.indices) {
                val key = pair[i].first
                // Order matters: Bundle comes before Parcelable, primitive and object arrays come
                // before Serializable (JVM arrays are Serializable), and a type that matches no
                // branch throws.
                when (pair[i].second) {
                    // A null value is stored as a null string under its key, so the key is present
                    // with a null value.
                    null -> putString(key, null)
                    is Boolean -> putBoolean(key, pair[i].second as Boolean)
                    is Byte -> putByte(key, pair[i].second as Byte)
                    is Char -> putChar(key, pair[i].second as Char)
                    is Double -> putDouble(key, pair[i].second as Double)
                    is Float -> putFloat(key, pair[i].second as Float)
                    is Int -> putInt(key, pair[i].second as Int)
                    is Long -> putLong(key, pair[i].second as Long)
                    is Short -> putShort(key, pair[i].second as Short)
                    is Bundle -> putBundle(key, pair[i].second as Bundle)
                    is CharSequence -> putCharSequence(key, pair[i].second as CharSequence)
                    is Parcelable -> putParcelable(key, pair[i].second as Parcelable)
                    is BooleanArray -> putBooleanArray(key, pair[i].second as BooleanArray)
                    is ByteArray -> putByteArray(key, pair[i].second as ByteArray)
                    is CharArray -> putCharArray(key, pair[i].second as CharArray)
                    is DoubleArray -> putDoubleArray(key, pair[i].second as DoubleArray)
                    is FloatArray -> putFloatArray(key, pair[i].second as FloatArray)
                    is IntArray -> putIntArray(key, pair[i].second as IntArray)
                    is LongArray -> putLongArray(key, pair[i].second as LongArray)
                    is ShortArray -> putShortArray(key, pair[i].second as ShortArray)
                    is Array<*> -> {
                        // An object array's element type comes from its runtime class, so an
                        // Array<Any> that holds strings still fails the String check below.
                        val componentType = pair[i].second!!::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                putParcelableArray(key, pair[i].second as Array<Parcelable>)
                            }
                            // String is tested before CharSequence, so a String array goes to
                            // putStringArray, not putCharSequenceArray.
                            String::class.java.isAssignableFrom(componentType) -> {
                                putStringArray(key, pair[i].second as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                putCharSequenceArray(key, pair[i].second as Array<CharSequence>)
                            }
                            // Other arrays of Serializable elements are stored whole as a single
                            // Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, pair[i].second as Serializable)
                            }
                            else -> {
                                // An array whose elements fit none of these types throws, naming
                                // the element type and key.
                                throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                            }
                        }
                    }
                    is Serializable -> putSerializable(key, pair[i].second as Serializable)
                    is IBinder -> putBinder(key, pair[i].second as IBinder)
                    is Size -> putSize(key, pair[i].second as Size)
                    is SizeF -> putSizeF(key, pair[i].second as SizeF)
                    else -> throw IllegalArgumentException("Illegal value type ${pair[i].second!!::class.java.canonicalName} for key \"$key\"")
                }
            }
        }

        /**
         * Checks array bounds for batch operations.
         */
        @JvmStatic
        fun checkArrayRange(startIndex1: Int, size1: Int, startIndex2: Int, count: Int, maxIndex: Int) {
            // Each failed condition throws through Conditions.checkArgument with the values put
            // into its message.
            Conditions.checkArgument(count >= 0, "count (%d) ! >= 0", count)
            Conditions.checkArgument(startIndex1 >= 0, "offset (%d) ! >= 0", startIndex1)
            Conditions.checkArgument(startIndex2 >= 0, "otherOffset (%d) ! >= 0", startIndex2)
            // The first range must end at or before maxIndex: startIndex1 2, count 3, maxIndex 4
            // fails because 5 > 4.
            Conditions.checkArgument(startIndex1 + count <= maxIndex, "offset (%d) + count (%d) ! <= %d", startIndex1, count, maxIndex)
            // The second range is bounded by size1, not maxIndex.
            Conditions.checkArgument(startIndex2 + count <= size1, "otherOffset (%d) + count (%d) ! <= %d", startIndex2, count, size1)
        }

        // Reads a UTC ISO timestamp with milliseconds and a literal Z and formats it as
        // month.day.year hour:minute in the device's zone and locale.
        @JvmStatic
        fun formatIsoDate(isoString: String): String? {
            // A fixed POSIX US locale keeps digit parsing independent of the device locale, and
            // GMT applies because the Z is matched as a literal, not as a zone.
            val isoFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale("en", "US", "POSIX")
            ).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }

            // Both formatters are created on each call, so no SimpleDateFormat instance is shared
            // between threads.
            val customFormat = SimpleDateFormat(
                "MM.dd.yyyy HH:mm",
                Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getDefault()
            }

            // Input that does not match the pattern makes parse throw ParseException, which is not
            // caught here.
            val parsedDate = isoFormat.parse(isoString)
            return parsedDate?.let {
                customFormat.format(it)
            }
        }

        /**
         * Selects an appropriate count based on the length of the given text.
         * The function returns the first provided length that is sufficient for the text,
         * or the last count available if no option is sufficient.
         *
         * @param text The text whose length determines the count.
         * @param lengths A list of available lengths.
         * @return The calculated count.
         */
        @JvmStatic
        fun selectCountForText(text: String, lengths: ArrayList<*>): Int? {
            val trimmedText = text.trim()

            // The estimate is one unit per 12 characters plus one: 30 characters give 30 / 12 + 1
            // = 3.5.
            val estimatedDuration =
                if (trimmedText.isEmpty()) 0.0 else (trimmedText.length / 12.0) + 1.0
            // Empty or whitespace-only text, or an empty list, gives null.
            if (estimatedDuration <= 0 || lengths.isEmpty()) return null

            // With lengths [3, 5, 10] and an estimate of 3.5, the sufficient entries are [5, 10]
            // and 5 is returned; 200 characters give about 17.7, none is sufficient, and the last
            // entry, 10, is returned.
            val sufficientLengths = lengths.filter { (it as Number).toInt() >= estimatedDuration }
            val firstSufficient = sufficientLengths.firstOrNull() as Int?

            return firstSufficient ?: (lengths.last() as Number).toInt()
        }

        /**
         * Fast approximation of cube root using integer bit manipulation.
         */
        @JvmStatic
        fun fastCubeRoot(x: Float): Float {
            // The float's bit pattern, taken as a number and divided by three, gives a rough cube
            // root that the steps below refine.
            val f = (java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3
            // The added constant offsets the divided bits into a starting estimate; without it,
            // the first guess would be far from the cube root.
            var r = java.lang.Float.intBitsToFloat(f.toInt() + 709952852)
            // Two iterations of Newton's method for better precision.
            r -= 0.33333334f * (r - x / (r * r))
            r -= 0.33333334f * (r - x / (r * r))
            return r
        }

        @OptIn(ExperimentalUnsignedTypes::class)
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun getInstallationIdHash(): String {
            // A missing or empty id is replaced by a new random UUID, so later calls hash the same
            // stored id.
            val storedId = InstallationStore.getInstallationId()
            if (storedId.isNullOrEmpty()) {
                InstallationStore.setInstallationId(UUID.randomUUID().toString())
            }
            // The id is read back from the store, not taken from the local UUID, so the stored
            // value is always the one hashed.
            val installationId = InstallationStore.getInstallationId()!!
            // getInstance throws NoSuchAlgorithmException when MD5 is unavailable, which is why
            // the method declares it.
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(installationId.toByteArray(Charsets.UTF_8))
            val digest = md5.digest()
            // Unsigned bytes keep toString(16) from producing negative values, and padStart keeps
            // two digits per byte, so the 16-byte digest always becomes 32 lowercase hex
            // characters.
            return digest.asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
        }

        /**
         * Parses a control point from the string array.
         */
        @JvmStatic
        fun parseControlPoint(index: Int, values: Array<String>): Float {
            // A part that is not a number makes toFloat throw NumberFormatException.
            val value = values[index].toFloat()
            // Values are limited to 0..1 inclusive, so 1.2 throws and both 0 and 1 pass.
            if (value < 0 || value > 1) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }
            return value
        }

        // Returns the "media" list extra, or an empty list when data is null or the extra is
        // missing.
        @JvmStatic
        fun PickerResult.getSelectedMedia(): List<Parcelable> =
            data?.getParcelableArrayListExtra<Parcelable>("media") ?: emptyList()

        // Sets the initialized flag, makes sure native libraries are loaded, initializes the image
        // pipeline, and stores the resulting controller supplier in imageLoader and
        // SimpleDraweeView.O.
        @JvmStatic
        fun Context.initFresco(pipelineConfig: PipelineConfig?) {
            Tracer.isTracing()
            // A repeated call only logs a warning at level 5 and then runs the full setup again.
            if (initialized) {
                if (LogConfig.delegate.isLoggable(5)) {
                    LogWriter.println(
                        5,
                        AppUtils::class.java.simpleName,
                        "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                    )
                }
            } else {
                initialized = true
            }

            // The check is synchronized on NativeLibraries, so it reads the delegate under that
            // class lock.
            val nativeLoaded = synchronized(NativeLibraries::class.java) {
                NativeLibraries.delegate != null
            }
            if (!nativeLoaded) {
                Tracer.isTracing()
                // The native initializer is found and called by reflection with this context, so
                // the code compiles even without that class on the classpath.
                try {
                    Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context::class.java).invoke(null, this@initFresco)
                } catch (e: ClassNotFoundException) {
                    // Each of the four reflection failures leads to the same fallback:
                    // NativeLibraries.init with LoaderDelegate(10).
                    NativeLibraries.init(LoaderDelegate(10))
                } catch (e: IllegalAccessException) {
                    NativeLibraries.init(LoaderDelegate(10))
                } catch (e: InvocationTargetException) {
                    NativeLibraries.init(LoaderDelegate(10))
                } catch (e: NoSuchMethodException) {
                    NativeLibraries.init(LoaderDelegate(10))
                } finally {
                    Tracer.isTracing()
                }
            }

            // The application context is used for the pipeline and supplier, so they do not hold
            // the calling Activity.
            val appContext = applicationContext

            // With no config, a default one is built from the application context while the
            // PipelineFactory class lock is held; a given config is passed to initialize without
            // that lock.
            if (pipelineConfig == null) {
                synchronized(PipelineFactory::class.java) {
                    Tracer.isTracing()
                    PipelineFactory.initialize(PipelineConfig(PipelineConfigBuilder(appContext)))
                    Tracer.isTracing()
                }
            } else {
                PipelineFactory.initialize(pipelineConfig)
            }

            Tracer.isTracing()
            // The same supplier instance is stored in two places, so imageLoader and
            // SimpleDraweeView.O refer to one object.
            val supplier = ControllerSupplier(appContext, 24)
            imageLoader = supplier
            SimpleDraweeView.O = supplier
            Tracer.isTracing()
            Tracer.isTracing()
        }

        // Raw float bits are compared, so 0.0 and -0.0 count as different radii.
        @JvmStatic
        fun RoundedBounds.hasUniformCorners(): Boolean {
            // Infix ushr and and bind tighter than ==, so the first test compares the high half (x
            // radius) with the low half (y radius) of the top-left corner, and the rest require
            // all four corners to be equal.
            val corners = topLeftRadius
            return corners ushr 32 == corners and 0xFFFFFFFFL &&
                    corners == topRightRadius &&
                    corners == bottomRightRadius &&
                    corners == bottomLeftRadius
        }

        /**
         * Interpolates between two float values.
         */
        @JvmStatic
        fun interpolateFloat(start: Float, end: Float, fraction: Float): Float {
            // At fraction 0 this gives start and at 1 gives end exactly; start 10, end 20,
            // fraction 0.25 gives 12.5.
            return start * (1 - fraction) + end * fraction
        }

        /**
         * Interpolates between two integer values.
         */
        @JvmStatic
        fun interpolateInt(start: Int, fraction: Float, end: Int): Int {
            // The fraction is the second parameter; start 10, fraction 0.25, end 20 gives 10 +
            // round(2.5) = 13, since Math.round rounds halves up.
            return start + Math.round((end - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attr: Int, defaultValue: Int): Int {
            val attribute = ThemeAttrs.resolve(context, attr)
            // Only a decimal integer attribute is used; a hex integer, a reference that did not
            // resolve, or any other type returns defaultValue.
            if (attribute != null && attribute.type == TypedValue.TYPE_INT_DEC) {
                return attribute.data
            }
            return defaultValue
        }
    }
}
