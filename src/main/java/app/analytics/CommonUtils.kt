/*
 * Groups unrelated top-level helpers, mostly a reader for length-prefixed Parcel fields, plus one
 * open class of overridable device queries. The Parcel helpers are meant to run in order:
 * readObjectHeader validates the outer header and returns the end offset; each field header int
 * then goes to a read*, enforce* or skipField helper, which all size it through readHeaderSize;
 * checkParcelEnd finally confirms the reader stopped exactly at that end. The other helpers cover
 * a synchronous ffprobe run, clamping and range building, dependency-injection component
 * definitions, media picker launch, and Compose hosts for fragments and overlays. The only mutable
 * shared state is the nullable instance property.
 */
package app.analytics

import app.injection.ActivityHost
import adslog.AdsLog
import adsruntime.AndroidResourceMetadataKeys
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AuthFormElement
import form.validation.FormElementsState
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.internal.measurement.MeasurementPreconditions
import com.google.android.gms.internal.play_billing.ParcelGuards
import com.lanrovo.feature.myvideos.cloud.model.CloudProjectItemState
import com.lanrovo.feature.myvideos.local.model.LocalProjectUiItem
import com.lanrovo.feature.myvideos.model.MyVideosTab
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import componentfactory.ComponentCallback
import components.ComponentDefinition
import components.ComponentKey
import app.crashreport.SessionFileStore
import events.ObserveEvents
import ffprobe.MediaProbeSession
import flowbuild.PagedFlow
import flowops.PagedEmission
import app.di10.StateFlowReader
import fragmenthost.FragmentAttachEffect
import fragmenthost.FragmentContainerHolder
import fragmenthost.FragmentState
import fragments.FragmentHostManager
import hostview.HostContainerView
import imaging.AndroidBitmapImage
import app.editor.LibraryVersion
import app.media.selection.LimitedSelection
import app.media.selection.MediaPickerState
import app.media.selection.SingleSelection
import app.media3.MediaType2
import messages.ShowMessage
import myvideos.MyVideosUiState
import myvideos.MyVideosViewModel
import myvideosui.MyVideosPage
import myvideosui.MyVideosTabs
import myvideosui.handleMyVideosEvent
import navigation.LocalAppNavigator
import org.koin.androidx.compose.koinViewModel
import overlay.OverlayHost
import overlaydefaults.OverlayDefaults
import overlayeffect.OverlayHostEffect
import overlayui.OverlayContainer
import painting.BitmapImagePainter
import pointerinput.PointerEventReader
import pointerinput.PointerPass
import pointerinput.isSettled
import providerfactory.ProviderFactory
import providers.ProviderCallback
import results.ReturnCodeHolder
import screenheader.ScreenHeader
import errors.ThrowableFormatter
import stateutil.collectStateValue
import tabrow.LoadingIndicator
import tabrow.PageTabRow
import tabsync.syncSelectedTab
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Process-wide mutable holder that starts as null; nothing in this file assigns it, so every
 * reader must handle null.
 */
@JvmField
var instance: SessionFileStore? = null

/**
 * Called with the end offset from readObjectHeader after all fields are read, so any over- or
 * under-read is reported instead of silently shifting later reads.
 */
fun checkParcelEnd(parcel: Parcel, expectedEnd: Int) {
    val currentPosition = parcel.dataPosition()
    if (currentPosition != expectedEnd) {
        throw ParseException(
            "Overread allowed size end=$expectedEnd",
            parcel
        )
    }
}

/**
 * Runs ffprobe synchronously on the calling thread and never throws for a failed run: success
 * leaves state 4 and a return code on the session, while an exception leaves state 3, a formatted
 * stack trace and a warning log, and both paths set endTime.
 */
fun probeMedia(path: String): MediaProbeSession {

    val command = FFmpegKitConfig.parseArguments(path)
    val session = MediaProbeSession(FFmpegKitConfig.getLogRedirectionStrategy(), command)
    // The state and start time are set before the native call so that a failing run still carries
    // its start time and arguments.
    session.state = 2
    session.startTime = Date()
    val arguments = session.arguments
    try {
        // The native call gets the session id and the argument array that the session holds.
        val returnCode =
            FFmpegKitConfig.nativeFFprobeExecute(session.id, arguments)
        session.returnCode =
            ReturnCodeHolder(returnCode, 17)
        session.state = 4
        session.endTime = Date()
    } catch (e: Exception) {
        session.failStackTrace = ThrowableFormatter.format(e)
        session.state = 3
        session.endTime = Date()
        Log.w(
            "ffmpeg-kit",
            "FFprobe execute failed: " + FFmpegKitConfig.argumentsToString(arguments) + "." +
                ThrowableFormatter.format(e)
        )
    }

    return session
}

/**
 * Duplicate keys keep the last element with that key, as associateBy does.
 */
public fun associateByKey(elements: List<AuthFormElement>): FormElementsState =
    FormElementsState(elements.associateBy { it.key })

/**
 * Returns mm:ss, or hh:mm:ss once at least one hour is reached; hours come out as a total and do
 * not wrap at 24. For example, 61.2 s rounds to 62 s and gives "01:02", while 3725 s gives
 * "01:02:05".
 */
public fun formatDuration(duration: Duration): String {

    // rounded up to whole seconds
    val rounded = ceil(duration.toDouble(DurationUnit.SECONDS)).toDuration(DurationUnit.SECONDS)

    return rounded.toComponents { hh, mm, ss, _ ->
        if (hh > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hh, mm, ss)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", mm, ss)
        }
    }
}

/**
 * Wraps the reader and offset in a PagedEmission with the remaining arguments fixed, so callers
 * can vary only the flow and the offset.
 */
fun createPagedFlow(flow: StateFlowReader, daoOffset: Long): PagedFlow =
    PagedFlow(PagedEmission(flow, daoOffset, null, 5))

/**
 * Builds a LibraryVersion definition that declares a Context dependency and leaves construction to
 * a ProviderCallback over the given key and factory.
 */
fun registerProviderComponent(
    customKey: String,
    provider: ProviderFactory
): ComponentDefinition<LibraryVersion> {

    val builder = ComponentDefinition.of(LibraryVersion::class.java)
    builder.type = 1
    builder.add(ComponentKey.of(Context::class.java))
    builder.factory = ProviderCallback(customKey, 2, provider)

    return builder.build()
}

/**
 * Unlike registerProviderComponent, the LibraryVersion is built eagerly here with no dependencies,
 * and the callback is given that one instance.
 */
fun createNamedComponent(
    collectionName: String,
    documentKey: String
): ComponentDefinition<LibraryVersion> {

    val version = LibraryVersion(collectionName, documentKey)

    val builder = ComponentDefinition.of(LibraryVersion::class.java)
    builder.type = 1
    builder.factory = ComponentCallback(version)
    return builder.build()
}

/**
 * The future must already be done, otherwise this throws IllegalStateException instead of
 * blocking. An ExecutionException from get passes through to the caller.
 */
@Throws(ExecutionException::class)
fun getUninterruptibly(future: Future<*>): Any? {
    if (!future.isDone) {
        throw IllegalStateException(
            ParcelGuards.format("Future was expected to be done: %s", future)
        )
    }
    var interrupted = false
    try {
        // get is retried after each interrupt, so the result is still returned even when the
        // thread is interrupted.
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // The interrupt flag is restored in finally, so callers further up still see the interrupt
        // whether this returns or throws.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * The parameter is the field header int that was already read. A size of 0 means the field is
 * absent, so this returns null without reading.
 */
fun readBinder(parcel: Parcel, field: Int): IBinder? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val binder: IBinder? = parcel.readStrongBinder()
    // Jumps to the declared end instead of trusting the read position, so padding or unread bytes
    // in the field never shift the next header. The other read helpers below follow the same
    // pattern.
    parcel.setDataPosition(position + size)
    return binder
}

/**
 * Same header-then-jump pattern as readBinder, reading a Bundle.
 */
fun readBundle(parcel: Parcel, field: Int): Bundle? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bundle: Bundle? = parcel.readBundle()
    parcel.setDataPosition(position + size)
    return bundle
}

/**
 * Same header-then-jump pattern, reading a length-prefixed byte array.
 */
fun readByteArray(parcel: Parcel, field: Int): ByteArray? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val byteArray: ByteArray? = parcel.createByteArray()
    parcel.setDataPosition(position + size)
    return byteArray
}

/**
 * Inside the field, a count int comes first and then that many ints. For example, data 3, 7, 8, 9
 * yields [7, 8, 9].
 */
fun readIntList(parcel: Parcel, field: Int): ArrayList<Int>? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = ArrayList<Int>()
    val length: Int = parcel.readInt()
    for (i in 0 until length) {
        list.add(parcel.readInt())
    }
    parcel.setDataPosition(position + size)
    return list
}

/**
 * The creator reads the object in place. The cast fails if it produces something that is not a
 * Parcelable.
 */
fun readParcelable(parcel: Parcel, field: Int, creator: Parcelable.Creator<*>): Parcelable? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val t: Parcelable = creator.createFromParcel(parcel) as Parcelable
    parcel.setDataPosition(position + size)
    return t
}

/**
 * A non-empty field can still yield a null string if the encoded string itself is null.
 */
fun readString(parcel: Parcel, field: Int): String? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val string: String? = parcel.readString()
    parcel.setDataPosition(position + size)
    return string
}

/**
 * Same header-then-jump pattern, reading a String array.
 */
fun readStringArray(parcel: Parcel, field: Int): Array<String>? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val stringArray: Array<String>? = parcel.createStringArray()
    parcel.setDataPosition(position + size)
    return stringArray
}

/**
 * Same header-then-jump pattern, reading a String list.
 */
fun readStringList(parcel: Parcel, field: Int): ArrayList<String>? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val stringArrayList: ArrayList<String>? = parcel.createStringArrayList()
    parcel.setDataPosition(position + size)
    return stringArrayList
}

/**
 * Elements are built with the given creator. The outer size still decides where reading resumes.
 */
fun <T> readTypedArray(
    parcel: Parcel,
    field: Int,
    creator: Parcelable.Creator<T>,
): Array<T>? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val tArray: Array<T>? = parcel.createTypedArray(creator)
    parcel.setDataPosition(position + size)
    return tArray
}

/**
 * List counterpart of readTypedArray.
 */
fun <T> readTypedList(
    parcel: Parcel,
    field: Int,
    creator: Parcelable.Creator<T>,
): ArrayList<T>? {
    val size = readHeaderSize(parcel, field)
    val position: Int = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val tArrayList: ArrayList<T>? = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(position + size)
    return tArrayList
}

/**
 * Used for fixed-width primitives: the header's declared size must match the width exactly, or
 * this throws with the size shown in decimal and hex.
 */
fun enforceReadSize(parcel: Parcel, header: Int, expected: Int) {
    val got = readHeaderSize(parcel, header)
    if (got != expected) {
        val hex = Integer.toHexString(got)
        throw ParseException("Expected size $expected got $got (0x$hex)", parcel)
    }
}

/**
 * Same check as enforceReadSize, for a size the caller has already decoded.
 */
fun enforceExpectedSize(parcel: Parcel, got: Int, expected: Int) {
    if (got != expected) {
        val hex = Integer.toHexString(got)
        throw ParseException("Expected size $expected got $got (0x$hex)", parcel)
    }
}

/**
 * If the high 16 bits of the header are not all ones, they are the size, for example 0x00080003
 * gives 8. If they are all ones, for example 0xFFFF0003, the real size is the next int in the
 * parcel, and reading it moves the position.
 */
fun readHeaderSize(parcel: Parcel, value: Int): Int {
    return if (value and 0xFFFF.inv() != -0x10000) {
        value shr 16 and 0xFFFF
    } else {
        parcel.readInt()
    }
}

/**
 * The position captured after the size is read is where the payload starts, so the returned end
 * equals payload start plus size.
 */
fun readObjectHeader(parcel: Parcel): Int {
    val temp: Int = parcel.readInt()
    val size = readHeaderSize(parcel, temp)
    val start: Int = parcel.dataPosition()
    // The low 16 bits of the header must equal 0x4F45, or this is not treated as an object.
    if (temp and 0xFFFF != 0x4F45) {
        throw ParseException("Expected object header. Got 0x" + Integer.toHexString(temp), parcel)
    }
    val end = start + size
    // end < start catches int overflow from a huge size. end > dataSize rejects a size that points
    // past the buffer.
    if (end < start || end > parcel.dataSize()) {
        throw ParseException("Size read is invalid start=$start end=$end", parcel)
    }
    return end
}

/**
 * Any non-zero int reads as true.
 */
fun readBoolean(parcel: Parcel, field: Int): Boolean {
    enforceReadSize(parcel, field, 4)
    return parcel.readInt() != 0
}

fun readIntField(parcel: Parcel, field: Int): Int {
    enforceReadSize(parcel, field, 4)
    return parcel.readInt()
}

/**
 * The declared size must be 8 for a long, against 4 for the int and boolean readers.
 */
fun readLongField(parcel: Parcel, field: Int): Long {
    enforceReadSize(parcel, field, 8)
    return parcel.readLong()
}

/**
 * Lets callers pass over unknown fields. Because the size comes from the header, this works for
 * both the short and the extended header forms.
 */
fun skipField(parcel: Parcel, field: Int) {
    val size = readHeaderSize(parcel, field)
    val position = parcel.dataPosition()
    parcel.setDataPosition(position + size)
}

/**
 * Always asks for images. A limit of exactly one is sent as SingleSelection, and any other count
 * passes the LimitedSelection through unchanged.
 */
fun launchMediaSelection(
    host: ActivityHost,
    context: Context,
    contentType: LimitedSelection
) {

    val state = MediaPickerState(
        selectionOption = if (contentType.count == 1) SingleSelection else contentType
    )
    val intent = Intent(context, MediaSelectionActivity::class.java).apply {
        putExtra("media_type_key", MediaType2.Image as Parcelable)
        putExtra("media_selection_option_key", state)
    }
    host.launch(intent)
}

/**
 * Builds start..endExclusive-1; for example, (2, 5) gives 2..4. Int.MIN_VALUE is special-cased
 * because subtracting 1 would wrap around to Int.MAX_VALUE.
 */
fun rangeUntil(start: Int, endExclusive: Int): IntRange {
    return if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(
        start,
        endExclusive - 1
    )
}

/**
 * Keeps the range's direction and endpoints and only replaces the step magnitude. For example, 10
 * downTo 1 with step 3 yields 10, 7, 4, 1. A step of zero or less is rejected.
 */
fun stepRange(step: Int, range: IntRange): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    } else {
        val start = range.first
        val end = range.last
        val stepValue = if (range.step > 0) step else -step
        return IntProgression.fromClosedRange(start, end, stepValue)
    }
}

/**
 * The bounds are inclusive, and min > max throws. For example, 15 with (0, 10) gives 10 and -3
 * gives 0.
 */
fun Int.coerceInInt(min: Int, max: Int): Int {
    if (min <= max) {
        if (min > this) {
            return min
        }

        return if (this > max) max else this
    } else {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
}

@Suppress("UNCHECKED_CAST")
fun Int.coerceInIntRange(range: IntRange): Int {
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        return this.coerceInRange((range as Any) as ClosedFloatingPointRange<Int>)
    } else if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    } else {
        return if (this < range.first) {
            range.first
        } else {
            if (this > range.last) range.last else this
        }
    }
}

/**
 * Long version of coerceInInt with the same inclusive bounds and the same exception.
 */
fun Long.coerceInLong(min: Long, max: Long): Long {
    if (min <= max) {
        if (min > this) {
            return min
        }

        return if (this > max) max else this
    } else {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }

}

@Suppress("UNCHECKED_CAST")
fun Long.coerceInLongRange(range: LongRange): Long {
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        return this.coerceInRange((range as Any) as ClosedFloatingPointRange<Long>)
    } else if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    } else {
        return if (this < range.first) {
            range.first
        } else {
            if (this > range.last) range.last else this
        }
    }
}

/**
 * this shr 8 == 0 holds only for 0..255, because negatives keep their sign bits. That condition is
 * passed to checkArgument. 255 converts to the byte -1.
 */
fun Long.toByteChecked(): Byte {
    MeasurementPreconditions.checkArgument(this, "out of range: %s", this shr 8 == 0L)
    return toByte()
}

/**
 * Compares with < and >, so a NaN value fails both tests and is returned unchanged.
 */
fun Float.coerceInFloat(min: Float, max: Float): Float {
    if (min <= max) {
        if (min > this) {
            return min
        }

        return if (this > max) max else this
    } else {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }

}

/**
 * Double version of coerceInFloat, with the same NaN pass-through.
 */
fun Double.coerceInDouble(min: Double, max: Double): Double {
    if (min <= max) {
        if (min > this) {
            return min
        }

        return if (this > max) max else this
    } else {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
}

/**
 * Comparisons go through the range's own lessThanOrEquals, so its ordering decides the result. A
 * value below start per that ordering returns start, a value above endInclusive returns
 * endInclusive, and anything else is returned as is.
 */
fun <T : Comparable<T>> T.coerceInRange(range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    } else if (range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(
            range.start,
            this
        )
    ) {
        return range.start
    } else {
        return if (range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(
                this,
                range.endInclusive
            )
        ) range.endInclusive else this
    }
}

/**
 * A null bound means no limit on that side, and the min > max check runs only when both bounds are
 * present. For example, 5 with (null, 3) gives 3.
 */
fun <T : Comparable<T>> T.coerceInNullableRange(minimumValue: T?, maximumValue: T?): T {
    if (minimumValue != null && maximumValue != null) {
        if (minimumValue.compareTo(maximumValue) > 0) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        }

        if (this.compareTo(minimumValue) < 0) {
            return minimumValue
        }

        if (this.compareTo(maximumValue) > 0) {
            return maximumValue
        }
    } else {
        if (minimumValue != null && this.compareTo(minimumValue) < 0) {
            return minimumValue
        }

        if (maximumValue != null && this.compareTo(maximumValue) > 0) {
            return maximumValue
        }
    }
    return this

}

/**
 * Gives positions from 0 in list order on copies, leaving the input screens unchanged.
 */
fun withScreenIndices(list: List<Screen>): List<Screen> =
    list.mapIndexed { index, screen -> screen.copy(position = index) }

/**
 * Returns null instead of throwing. The platform call is wrapped because obtaining the manager can
 * fail, and each failure is logged and sent to the error reporter under a fixed tag.
 */
fun getCookieManagerSafely(): CookieManager? {
    val services = AndroidResourceMetadataKeys.instance
    val platformUtils = services.platformUtils
    val uid = android.os.Process.myUid()
    // root and system uids get no cookie manager
    if (uid != 0 && uid != 1000) {
        return try {
            CookieManager.getInstance()
        } catch (e1: Throwable) {
            AdsLog.error("Failed to obtain CookieManager.", e1)
            services.errorReporter.report("ApiLevelUtil.getCookieManager", e1)
            null
        }
    }
    return null
}

/**
 * Hosts a Fragment of the given class inside a composable container and passes each created
 * instance to onUpdate.
 */
@Composable
fun <T> FragmentContent(
    fragmentClass: Class<T>,
    modifier: Modifier,
    fragmentState: FragmentState,
    arguments: Bundle,
    onUpdate: (T) -> Unit,
) {
    // The effect reads the latest onUpdate through this state, so a new lambda does not restart
    // the effect.
    val updateCallback = rememberUpdatedState(onUpdate)
    // The composite key hash identifies this container across recompositions, and it is also
    // handed to the attach effect.
    val hashKey = currentCompositeKeyHash
    val view = LocalView.current
    val fragmentManager = remember(view) { FragmentHostManager.fromView(view) }
    val context = LocalContext.current
    val containerHolder = remember { FragmentContainerHolder(hashKey) }
    HostContainerView(containerHolder, modifier, null)
    // The effect restarts only when one of these four keys changes. A change to context, arguments
    // or the hash alone rebuilds the remembered effect object but does not restart the running
    // effect.
    DisposableEffect(
        fragmentManager,
        containerHolder,
        fragmentClass,
        fragmentState,
        effect = remember(
            fragmentManager,
            containerHolder,
            context,
            fragmentClass,
            fragmentState,
            arguments,
            hashKey,
            updateCallback
        ) {
            FragmentAttachEffect(
                fragmentManager,
                containerHolder,
                context,
                fragmentClass,
                updateCallback,
                fragmentState,
                arguments,
                hashKey
            )
        },
    )
}

/**
 * For example, a 100×50 bitmap packs to 0x0000006400000032. The mask keeps the height from
 * sign-extending into the width bits.
 */
fun createBitmapPainter(image: AndroidBitmapImage, filterQuality: Int): BitmapImagePainter {
    val bitmap = image.bitmap
    // width in the high 32 bits, height in the low 32 bits
    val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
    val painter = BitmapImagePainter(image, size)
    painter.filterQuality = filterQuality
    return painter
}

/**
 * Content and its descendants read the host through hostLocal, and overlayState starts as null for
 * the container to use.
 */
@Composable
fun OverlayLayer(
    modifier: Modifier,
    hostLocal: ProvidableCompositionLocal<OverlayHost>,
    content: @Composable () -> Unit,
) {
    val overlayState = remember { mutableStateOf<Any?>(null) }
    val host = rememberOverlayHost(OverlayDefaults.content)
    CompositionLocalProvider(hostLocal provides host) {
        OverlayContainer(modifier, overlayState, content, host)
    }
}

/**
 * Waits on the main pass and returns the event's first change. Only cancellation of the calling
 * coroutine ends the wait without a match.
 */
suspend fun awaitSettledPointers(reader: PointerEventReader): Any? {
    // reads events until one matching the type mask has every change settled
    while (true) {
        val event = reader.awaitEvent(PointerPass.Main)
        val changes = event.changes
        if (event.flags and 0x42 != 0 && changes.all { isSettled(it) }) {
            return changes[0]
        }
    }
}

/**
 * A new host is created whenever the content lambda's identity changes. The effect is keyed on
 * that host, so it restarts for each new host.
 */
@Composable
fun rememberOverlayHost(content: @Composable () -> Unit): OverlayHost {
    val host = remember(content) { OverlayHost(content) }
    DisposableEffect(host, effect = remember(host) { OverlayHostEffect(1, host) })
    return host
}

/**
 * All members are open so subclasses can replace these defaults.
 */
open class CommonUtils {

    /**
     * Does nothing by default.
     */
    open fun onActivityReady(activity: Activity) {
    }

    /**
     * Returns 0 whatever the AudioManager reports.
     */
    open fun getAudioStreamType(audioManager: AudioManager): Int {
        return 0
    }

    /**
     * The !! throws NullPointerException when no telephony service is available, for example on a
     * device without one.
     */
    open fun getNetworkType2(context: Context): Int {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyManager!!.getNetworkType()
    }
}
