/*
 * Adapts one object to many unrelated callback interfaces, and each method treats `target` as
 * whatever object it needs: a TimelineView, CropImageLayout, ProfileInstallReceiver,
 * CoordinatorLayout, InputStream, byte array and so on. Calling a method on an instance whose
 * target is a different type throws ClassCastException. The constructors fix `kind` and `target`
 * together, and `kind` picks the behaviour only in the network callbacks C and s. The timeline
 * methods share state through the TimelineView's layerLayout.trimSession. onTrimBegin creates it,
 * applyEdit reads it to reposition layers while a trim is in progress, and onTrimEnd clears it.
 */
package app.editor

import app.coroutine.d1_2

import app.player.e_2

import aj0.z_2

import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import ap.l

import app.timeline.DownloadState
import app.timeline.Frame
import app.timeline.ItemType
import app.timeline.LayerItem
import app.timeline.MainTrackEditingState
import app.timeline.TransitionInstruction2

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.internal.ads.jw_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout

import app.editor.widgets.TimelineController

import ej0.u_2
import ej0.v_2

import app.genai.generator.PromptAction
import app.genai.generator.GenTordeVanState

import hm.PreferenceStore

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.DurationUnit

import app.redwood.params.ItemRole

import q5.u1_2

import retrofit2.HttpException

class EditorCallbacks(val kind: Int, var target: Any?) :
    q5.p_2, pc.j_2, jw_2, um.f_2, ce.k, cl.g_2, cl0.h_2, cl0.g_2,
    l4.d0_2, da.c_2, TimelineController, v_2, cs.d_2 {
    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on other threads; JvmField
         * exposes it to Java as a plain static field.
         */
        @Volatile
        @JvmField
        var instance: EditorCallbacks? = null

        /**
         * For example, EditorCallbacks(13) starts with a counter at 0 and EditorCallbacks(11) with
         * a null target; any kind other than 11, 13 or 20 gets an empty HashSet.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            11 -> null
            13 -> AtomicInteger(0)
            20 -> HashMap<Any, Any>()
            else -> HashSet<Any>()
        }

        /**
         * The numeric settings are passed exactly as given; the extra builder calls run only on
         * API 29+ and API 32+, before build().
         */
        private fun audioAttributes(): AudioAttributes = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
            .apply {
                if (Build.VERSION.SDK_INT >= 29) d1_2.r(this)
                if (Build.VERSION.SDK_INT >= 32) {
                    a7.d_2.m(this)
                    a7.d_2.e(this)
                }
            }
            .build()
    }

    constructor(pool: e_2) : this(2, audioAttributes())

    constructor(damping: l, stiffness: String) : this(7, damping)

    /**
     * Lets the target be derived from the kind, so EditorCallbacks(20) holds an empty HashMap.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    constructor(workDatabase: WorkDatabase) : this(3, workDatabase)

    override fun setScrollingEnabled(enabled: Boolean) {
        (target as TimelineView).scrollView.setScrollingEnabled(enabled)
    }

    /**
     * Positions a popup. `border` and both Long sizes pack an x value in the upper 32 bits and a y
     * value in the lower 32. Each axis goes through d0.b_2.a with the anchor coordinate plus the
     * border offset, the popup extent and the window extent. The x axis passes whether the layout
     * is left-to-right, and the y axis always passes true.
     */
    override fun E(
        anchorBounds: h4.k,
        windowSize: Long,
        layoutDirection: h4.m_2,
        popupContentSize: Long
    ): Long {
        val border = ((target as Function0<*>).invoke() as h4.j_2).a
        val newX = d0.b_2.a(
            anchorBounds.a + (border shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == h4.m_2.Ltr
        )
        // The y result is masked to 32 bits so a negative value cannot overwrite x with sign bits;
        // for example x=10 and y=-1 give 0x0000000AFFFFFFFF.
        return (newX.toLong() shl 32) or (
            d0.b_2.a(
                anchorBounds.b + (border.toInt() and -1),
                (popupContentSize and 4294967295L).toInt(),
                (windowSize and 4294967295L).toInt(),
                true
            ).toLong() and 4294967295L
            )
    }

    /**
     * This and i, x, y, B and n all forward to the ej0.r_2 held in target.
     */
    override fun F(url: z_2): Boolean {
        return (target as ej0.r_2).F(url)
    }

    /**
     * Order matters: items are replaced first, so that transitions are rebuilt against the new
     * item boundaries before the track and layers are refreshed.
     */
    override fun applyEdit(edit: MainTrackEditingState) {
        val newTrimInstructions = target as TimelineView
        newTrimInstructions.mainTrackItems = edit.applyEditingDirection().toMutableList()
        val trimStartsMicro = newTrimInstructions.transitions
        // Each transition runs from the start of its "to" item to the end of its "from" item, in
        // microseconds; a start of 2 s and an end of 3 s give 2_000_000 and 3_000_000. The call to
        // first throws if a transition names an item that is missing from the new list.
        val trimInstructions = trimStartsMicro.map { transition ->
            val start = newTrimInstructions.mainTrackItems.first { it.id == transition.toItemId }.start
            val end = newTrimInstructions.mainTrackItems.first { it.id == transition.fromItemId }.end
            val startMicros = start.toLong(DurationUnit.MICROSECONDS)
            val endMicros = end.toLong(DurationUnit.MICROSECONDS)
            TransitionInstruction2(
                transition.id,
                transition.fromItemId,
                transition.toItemId,
                startMicros,
                endMicros,
                transition.type
            )
        }
        newTrimInstructions.transitions = trimInstructions.toMutableList()
        newTrimInstructions.refreshTrack()
        newTrimInstructions.refreshLayers(false)
        val videoTrackUiData = newTrimInstructions.layerLayout
        // The session is non-null only between onTrimBegin and onTrimEnd, so outside a trim no
        // layer is repositioned.
        val session = videoTrackUiData.trimSession
        if (session != null) {
            session.edit = edit
            val totalDuration = edit.getTotalDuration()
            val layers = session.layers as List<LayerItem>
            // Each layer is recomputed from its entry in originalLayers and not from its current
            // value, so repeated edits within one trim do not add up.
            for (layer in layers) {
                val editedItem = (session.edit as MainTrackEditingState).items.first {
                    it.id == (session.edit as MainTrackEditingState).itemId
                }
                // The edited item must also be present in the edited result.
                (session.edit as MainTrackEditingState).applyEditingDirection().first {
                    it.id == (session.edit as MainTrackEditingState).itemId
                }
                val original = (session.originalLayers as ArrayList<LayerItem>).first { it.id == layer.id }
                val originalTime = original.trackTime
                val layerTime = layer.trackTime
                val editDirection = (session.edit as MainTrackEditingState).direction.ordinal
                // Direction ordinal 0 is handled below. Ordinal 1 only clamps layers that run past
                // the new total: with an original end of 12 s, a total of 10 s and a layer start
                // of 8 s, the end becomes 10 s. Every other ordinal leaves the layer unchanged.
                if (editDirection != 0) {
                    if (editDirection == 1 && original.end > totalDuration && layer.start <= totalDuration) {
                        val after = original.end - totalDuration
                        layer.end = original.end - after
                        if (layerTime != null) {
                            // The `!!` throws if the layer has a trackTime but its original did
                            // not.
                            layerTime.end = originalTime!!.end - after
                        }
                    }
                    continue
                }
                // Layers that began after the edited item shift earlier by the Duration that
                // dm.a_2.z derives from minDuration and the gap, and keep their length. They are
                // then clamped to the total as above.
                if (original.start > editedItem.start) {
                    val after = original.start - editedItem.start
                    layer.start = original.start -
                        (dm.a_2.z((session.edit as MainTrackEditingState).minDuration, after) as Duration)
                    layer.end = original.end -
                        (dm.a_2.z((session.edit as MainTrackEditingState).minDuration, after) as Duration)
                    if (layer.end > totalDuration && layer.start <= totalDuration) {
                        val afterDuration = layer.end - totalDuration
                        layer.end = layer.end - afterDuration
                        if (layerTime != null) {
                            layerTime.end = originalTime!!.end - afterDuration
                        }
                    }
                } else if (original.end > totalDuration && layer.start <= totalDuration) {
                    val duration = original.end - totalDuration
                    layer.end = original.end - duration
                    if (layerTime != null) {
                        layerTime.end = originalTime!!.end - duration
                    }
                }
            }
            // The adjusted list is reassigned and the visible range is redrawn, with true passed
            // as the last argument.
            videoTrackUiData.layers = layers.toMutableList()
            videoTrackUiData.renderLayers(videoTrackUiData.visibleStart, videoTrackUiData.visibleEnd, true)
        }
        // The listener is notified on every edit, whether or not a trim session exists.
        newTrimInstructions.mainTrackTrimProcessListener?.invoke(edit)
    }

    /**
     * Only horizontal scrolling is driven here; the vertical offset is always 0.
     */
    override fun scrollTo(scrollX: Int) {
        val scrollOffsetMicro = target as TimelineView
        scrollOffsetMicro.scrollView.scrollTo(scrollX, 0)
    }

    /**
     * f and onSuccess fire the same image-load listener.
     */
    override fun f() {
        val croppingOffset = target as CropImageLayout
        croppingOffset.imageLoadListener?.invoke()
    }

    override fun onSuccess() {
        val croppingOffset = target as CropImageLayout
        croppingOffset.imageLoadListener?.invoke()
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Unknown codes, including 9, log an empty message. The receiver's result code is set after
     * logging in every case.
     */
    override fun h(resultCode: Int, errorMessage: Any?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 carry the failure cause.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // errorMessage must be null or a Throwable, otherwise the cast throws.
            Log.e("ProfileInstaller", message, errorMessage as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun i(): Boolean {
        return (target as ej0.r_2).Q.n()
    }

    /**
     * The insets are dispatched only when they differ from the stored ones. When they are equal,
     * the input is returned untouched and no layout is requested.
     */
    override fun j(view: View, insets: u1_2): u1_2 {
        val impl = insets.a
        val layout = target as CoordinatorLayout
        var applied = insets
        if (!Objects.equals(layout.S, insets)) {
            layout.S = insets
            val hasTopInset = insets.d() > 0
            layout.T = hasTopInset
            // Drawing is skipped only when there is neither a top inset to paint nor a background.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!impl.o()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    val behavior = (child.layoutParams as a5.e_2).a
                    // Each behavior of a child that fits system windows gets the insets in turn;
                    // one that consumes them ends the dispatch.
                    if (child.fitsSystemWindows && behavior != null) {
                        applied = behavior.onApplyWindowInsets(layout, child, applied)
                        if (applied.a.o()) break
                    }
                }
            }
            layout.requestLayout()
        }
        return applied
    }

    /**
     * Returns null when no frame supplier is installed.
     */
    override fun getFrameAt(index: Int, duration: Duration): Frame? {
        return (target as TimelineView).frameForDuration?.invoke(index, duration) as Frame?
    }

    /**
     * All arguments are ignored; t0 runs only when J is set.
     */
    override fun H(first: String?, code: Int, second: String?, flag: Boolean) {
        (target as al.c_2).J?.t0()
    }

    override fun getScrollX(): Int {
        return (target as TimelineView).scrollView.getScrollX()
    }

    /**
     * Scrolling is switched off on the root scroll view so that dragging after the long press does
     * not scroll the timeline. The open context menu is closed before the long click is forwarded.
     */
    override fun onLongPress(event: MotionEvent, index: Int) {
        val newIndex = target as TimelineView
        (newIndex.binding.root as TimelineScrollView).setScrollingEnabled(false)
        newIndex.onDeactivateContextMenu?.invoke()
        newIndex.onMainTrackItemLongClick.invoke(index, event)
    }

    /**
     * Kind 17 fails the future held in target; every other kind resumes a continuation with the
     * failure.
     */
    override fun C(call: cl0.e_2, t: Throwable) {
        when (kind) {
            17 -> (target as cl0.j_2).completeExceptionally(t)
            else -> (target as Continuation<Any?>).resumeWith(Result.failure(t))
        }
    }

    override fun s(call: cl0.e_2, response: cl0.o0_2) {
        when (kind) {
            17 -> {
                val future = target as cl0.j_2
                // When response.a.V is false, the future fails with an HttpException built from
                // the response, and body b is not delivered.
                if (response.a.V) {
                    future.complete(response.b)
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }
            else -> (target as Continuation<Any?>).resume(response)
        }
    }

    fun onBitmapReady(bitmap: Bitmap?) {}

    /**
     * Must run before applyEdit for the layers to follow the trim. The session captures the
     * current layers together with the edit.
     */
    override fun onTrimBegin(edit: MainTrackEditingState) {
        val newIndex = target as TimelineView
        newIndex.layerLayout.trimSession = PreferenceStore(newIndex.layerLayout.layers, edit)
        newIndex.mainTrackTrimBeginListener?.invoke(edit)
        newIndex.onDeactivateContextMenu?.invoke()
    }

    /**
     * The future is returned at once and completes later through the callback registered with
     * call.B.
     */
    override fun r(call: cl0.y_2): Any {
        val future = cl0.j_2(call)
        call.B(rl.i_2(12, future))
        return future
    }

    /**
     * The session is cleared before the listener runs, and the listener receives the layers as
     * left by the last applyEdit.
     */
    override fun onTrimEnd(edit: MainTrackEditingState) {
        val newIndex = target as TimelineView
        newIndex.layerLayout.trimSession = null
        newIndex.mainTrackTrimEndListener?.invoke(edit, newIndex.layerLayout.layers)
    }

    /**
     * Menu flags are derived from the item. An Intro or Outro item disallows transitions but
     * allows opacity. An item with a role that is not Ready disallows transitions. Any other item
     * allows opacity only when more than one non-Intro/Outro item exists, so a track with just an
     * intro and one clip gives that clip no opacity option.
     */
    override fun onActivateItem(videoItem: View, itemId: Int) {
        val newIndex = target as TimelineView
        val newItemIndex = newIndex.mainTrackItems.first { it.id == itemId }
        val trimmedVideoItems = newIndex.mainTrackItems.filter {
            it.role != ItemRole.Intro && it.role != ItemRole.Outro
        }
        val role = newItemIndex.role
        val aiContext = newItemIndex.aiContext
        val hasRole = role != null
        val isTransition = role == ItemRole.Intro || role == ItemRole.Outro
        val isNotReady = hasRole && newItemIndex.state != DownloadState.Ready
        val isTransitionAllowed = !isTransition && !isNotReady
        val isOpacityAllowed = isTransition || trimmedVideoItems.size > 1
        val type = newItemIndex.type
        val menuItems = newIndex.createContextMenuItems(
            itemId = itemId,
            isOpacityAllowed = isOpacityAllowed,
            isTransitionAllowed = isTransitionAllowed,
            hasRole = hasRole,
            isNotReady = isNotReady,
            isTransformAllowed = type == ItemType.Image && aiContext != null,
            isFontAllowed = type == ItemType.Video && aiContext != null,
            isMovable = aiContext?.content
        )
        newIndex.onActivateContextMenu?.invoke(itemId, videoItem, menuItems)
    }

    /**
     * An "open" packet moves Q from 1 to 2 and emits "open". It is still reported as a packet and
     * returns true. A "close" packet sets Q to 3 and returns false. Every other packet returns
     * true.
     */
    fun handlePacket(packet: dh0.b_2): Boolean {
        val token = target as ch0.e_2
        if (token.Q == 1 && "open" == packet.a) {
            token.Q = 2
            token.r = true
            token.p("open")
        }
        if ("close" == packet.a) {
            token.Q = 3
            token.p("close")
            return false
        } else {
            token.p("packet", packet)
            return true
        }
    }

    override fun onItemClick(itemIndex: Int) {
        val newIndex = target as TimelineView
        // Clicking the item that is already selected is ignored.
        if (itemIndex == newIndex.selectedIndex) return
        newIndex.onItemClick.invoke(itemIndex)
    }

    /**
     * Both entries present delegates to the comparer. Exactly one present throws AssertionError,
     * and neither present counts as the same.
     */
    fun areItemsTheSame(asset: Int, track: Int): Boolean {
        val newAsset = target as fa.c_2
        val prevAsset = newAsset.y[asset]
        val newTrack = newAsset.J[track]
        return if (prevAsset != null && newTrack != null) {
            ((newAsset.L as fa.d_2).b.y as fa.b_2).a(prevAsset, newTrack)
        } else if (prevAsset != null || newTrack != null) {
            throw AssertionError()
        } else {
            true
        }
    }

    /**
     * Unlike areItemsTheSame, a mismatch where one side is null returns false instead of throwing.
     */
    fun areContentsTheSame(asset: Int, track: Int): Boolean {
        val newAsset = target as fa.c_2
        val prevAsset = newAsset.y[asset]
        val newTrack = newAsset.J[track]
        return if (prevAsset != null && newTrack != null) {
            ((newAsset.L as fa.d_2).b.y as fa.b_2).b(prevAsset, newTrack)
        } else prevAsset == null && newTrack == null
    }

    override fun p(state: cs.c_2): Any {
        // Throws ClassCastException for any other state type.
        return state as GenTordeVanState
    }

    override fun w(state: cs.c_2, action: cs.b_2): lh0.k {
        val generatorState = state as GenTordeVanState
        return (action as PromptAction).a(generatorState, target as PromptAnalyzerModel)
    }

    override fun x(): mh0.k {
        return (target as ej0.r_2).U
    }

    override fun y(): u_2 {
        return (target as ej0.r_2).a()
    }

    @Throws(IOException::class)
    override fun A(byteCount: Int, buffer: ByteArray): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            lastRead = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (lastRead == -1) break
            totalRead += lastRead
        }
        if (totalRead == 0 && lastRead == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return totalRead
    }

    /**
     * With null settings it logs a warning and returns lo.p_2.p(null). Otherwise it combines two
     * results through lo.p_2.A.
     */
    override fun o(o: Any?): um.m_2 {
        val settings = o as ip.a_2?
        val settingsProvider = (target as l).e
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return lo.p_2.p(null)
        }
        val crashlyticsCore = ap.n_2.a(settingsProvider)
        val queryMap = settingsProvider.m.n(settingsProvider.e.a, null)
        return lo.p_2.A(Arrays.asList(crashlyticsCore, queryMap))
    }

    override fun B(p: ej0.p_2): Boolean {
        return (target as ej0.r_2).B(p)
    }

    override fun n(): aj0.a_2 {
        return (target as ej0.r_2).O
    }

    @Throws(IOException::class)
    override fun e(): Int {
        return (v().toInt() shl 8) or v().toInt()
    }

    override fun m(): Type {
        return target as Type
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val stream = target as InputStream
        if (n < 0L) {
            return 0L
        }
        var remaining = n
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // Skipping made no progress; fall back to reading a single byte.
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return n - remaining
    }

    @Throws(IOException::class)
    override fun v(): Short {
        val read = (target as InputStream).read()
        if (read == -1) throw DefaultImageHeaderParser.Reader.EndOfFileException()
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun u(writer: JsonWriter) {
        writer.name("params").beginObject()
        val body = target as ByteArray
        val bodySize = body.size
        val encodedBody = Base64.encodeToString(body, 0)
        if (bodySize < 10_000) {
            writer.name("body").value(encodedBody)
        } else {
            val bodyDigest = cl.f_2.d(encodedBody, "MD5")
            if (bodyDigest != null) {
                writer.name("bodydigest").value(bodyDigest)
            }
        }
        writer.name("bodylength").value(bodySize.toLong())
        writer.endObject()
    }

    fun getChangePayload(asset: Int, track: Int): Any? {
        // Throws AssertionError unless both entries are present.
        val newAsset = target as fa.c_2
        val prevAsset = newAsset.y[asset]
        val newTrack = newAsset.J[track]
        return if (prevAsset != null && newTrack != null) {
            ((newAsset.L as fa.d_2).b.y as fa.b_2).f(prevAsset, newTrack)
        } else {
            throw AssertionError()
        }
    }
}
