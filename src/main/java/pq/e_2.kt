/*
 * Implements many callback interfaces in one class, where the constructor fixes an integer kind
 * and a target object, and each method casts target to the one type it needs. Calling a method on
 * an instance built for a different kind therefore fails with ClassCastException. The methods
 * cover reflective no-argument object creation, socket reconnect and packet handling, canvas
 * transforms that use floats packed into longs, latch countdowns, timeline touch, trim and
 * context-menu callbacks, crop-image load results, preview drawables, and ContentInfo accessors.
 * Trim callbacks share state through layerLayout.timeline: onTrimBegin sets it, onTrimProcess
 * reads it, and onTrimEnd clears it, so they are meant to run in that order.
 */
package pq

import android.content.ClipData
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MotionEvent
import android.view.View
import android.view.Window

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope

import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R

import io.socket.client.SocketIOException

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CountDownLatch

import kotlin.time.Duration
import kotlin.time.DurationUnit

import kotlinx.coroutines.launch

import q5.w1_2
import q5.x1_2
import q5.y1_2

import app.timeline.Frame
import app.timeline.ImageState
import app.timeline.ItemType
import app.timeline.LoadState
import app.timeline.MainTrackViewEditingState
import app.timeline.TransitionSegment

import app.template.TemplateType

import app.transition.TrackTouchCallback

import app.music3.AudioViewModel

import app.util2.ImageParams

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class e_2(@JvmField val kind: Int, @JvmField var target: Any?) :
    n_2,
    q5.f_2,
    pc.j_2,
    qm.a1_2,
    o6.a1_2,
    q5.i_2,
    TrackTouchCallback,
    rc.b_2,
    um.e_2,
    um.d_2,
    um.b_2,
    qe.a_2,
    vh.c0_2 {

    /**
     * The flag argument is ignored and target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 10 stores the result of ob.k(17, listener) rather than the listener itself.
     */
    constructor(listener: qm.z_2) : this(10, ob.k(17, listener))

    /**
     * Kind 23 stores the id string; an empty id makes require throw IllegalArgumentException after
     * the primary constructor has run.
     */
    constructor(userId: String) : this(23, userId) {
        require(userId.isNotEmpty()) { "userId should not be empty" }
    }

    /**
     * Kind 3 starts with a null target and then replaces it with one of three implementations
     * chosen by SDK level: 35 and up gives y1_2, 30 to 34 gives x1_2, and anything lower gives
     * w1_2. For example, SDK 33 selects x1_2.
     */
    constructor(view: View, window: Window) : this(3, null) {
        val keyboardController = ob.k(view)
        val sdk = Build.VERSION.SDK_INT
        target = if (sdk >= 35) {
            y1_2(window, keyboardController)
        } else if (sdk >= 30) {
            x1_2(window, keyboardController)
        } else {
            w1_2(window, keyboardController)
        }
    }

    /**
     * Derives target from kind. The latch for kind 22 has a count of one, so a single call to X, e
     * or s releases every waiter. Kinds other than 21, 22 and 27 get a null target.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            21 -> qm.f1_2(17)
            22 -> CountDownLatch(1)
            27 -> Collections.synchronizedMap<Any, Any>(v.e_2(0))
            else -> null
        }
    )

    /**
     * Kind 2 wraps a ContentInfo, which b, w, x, z and toString read.
     */
    constructor(info: ContentInfo) : this(2, info)

    override fun A(): Float {
        // Returns the negated scroll factor, so a factor of 3.0 yields -3.0.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * Kind 0 treats target as a Class and delegates to s_2.a.a. Every other kind treats target as
     * a Constructor and invokes it with no arguments. Each failure is rethrown as a
     * RuntimeException that names the type or the constructor.
     */
    override fun B(): Any? {
        return when (kind) {
            0 -> {
                val type = target as Class<*>
                try {
                    s_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + sq.c_2.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // Passes e.cause instead of e, so the exception thrown inside the constructor
                    // becomes the reported cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + sq.c_2.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    sq.c_2.a
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Stops any fling already in progress; u calls this before starting a new one.
     */
    override fun C() {
        (target as NestedScrollView).J.abortAnimation()
    }

    /**
     * target's r field holds the engine, and its own r holds the manager. Both paths set the
     * manager's J to false. On error, P is called and a reconnect_error event is emitted with the
     * exception. On success, the backoff attempt count is read before it is reset to 0, so a third
     * successful try emits "reconnect" with 3.
     */
    fun onReconnectAttempt(error: SocketIOException?) {
        val engine = (target as o.l2_2).r as ti0.e_2
        if (error != null) {
            ti0.h_2.X.fine("reconnect attempt error")
            val manager = engine.r as ti0.h_2
            manager.J = false
            manager.P()
            (engine.r as ti0.h_2).o("reconnect_error", error)
            return
        }

        ti0.h_2.X.fine("reconnect success")
        val manager = engine.r as ti0.h_2
        val backoff = manager.M
        val attempts = backoff.d
        manager.J = false
        backoff.d = 0
        manager.o("reconnect", attempts)
    }

    /**
     * Q moves from 1 to 2 on the first "open" packet. An open packet is then also emitted as
     * "packet" and returns true. A "close" packet sets Q to 3, emits only "close" and returns
     * false; every other packet returns true.
     */
    fun onEnginePacket(packet: xi0.b_2): Boolean {
        val session = target as wi0.f_2
        if (session.Q == 1 && "open" == packet.a) {
            session.Q = 2
            session.r = true
            session.o("open")
        }
        if ("close" == packet.a) {
            session.Q = 3
            session.o("close")
            return false
        }
        session.o("packet", packet)
        return true
    }

    /**
     * q() packs width in the upper 32 bits and height in the lower 32 bits. The insets are
     * subtracted from those values: a 100×80 size with left 10, right 5, top 4 and bottom 6
     * becomes 85×70. The canvas is then translated by (left, top). A negative or NaN result is
     * reported through p2.b0_2.a before D stores the size.
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as oc.f_2
        val canvas = drawContext.j()
        val width = Float.fromBits((drawContext.q() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawContext.q() and 0xffffffffL).toInt()) - (bottom + top)
        // Width and height packed into one long, width in the upper 32 bits.
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            p2.b0_2.a("Width and height must be greater than or equal to zero")
        }
        drawContext.D(size)
        canvas.n(left, top)
    }

    /**
     * Translating to the pivot, rotating, then translating back rotates about the pivot rather
     * than the origin. The pivot packs x in its upper 32 bits and y in its lower 32 bits.
     */
    fun rotate(degrees: Float, pivot: Long) {
        val canvas = (target as oc.f_2).j()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        canvas.n(pivotX, pivotY)
        canvas.d(degrees)
        canvas.n(-pivotX, -pivotY)
    }

    /**
     * Uses the same translate-operate-untranslate sequence as rotate, so the scale is centred on
     * the pivot.
     */
    fun scale(sx: Float, sy: Float, pivot: Long) {
        val canvas = (target as oc.f_2).j()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        canvas.n(pivotX, pivotY)
        canvas.c(sx, sy)
        canvas.n(-pivotX, -pivotY)
    }

    fun translate(dx: Float, dy: Float) {
        (target as oc.f_2).j().n(dx, dy)
    }

    /**
     * Counts down on failure as well, the same way e and s do on success, so a waiter is released
     * either way.
     */
    override fun X(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Turns timeline scrolling off before the long-click handler runs; setScrollingEnabled is what
     * turns it back on.
     */
    override fun onItemLongPress(event: MotionEvent, layerId: Int) {
        val timeline = (target as TimelineView)
        (timeline.binding.timelineScroll as TimelineScrollView).setScrollingEnabled(false)
        timeline.onDeactivateContextMenu?.invoke()
        timeline.onMainTrackItemLongClick.invoke(layerId, event)
    }

    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Does nothing when the fragment result has no "voice_recorder_uri". A missing name becomes an
     * empty string. The recording is added in a coroutine bound to the view model's scope.
     */
    override fun d(requestKey: String, result: Bundle) {
        val uriString = result.getString("voice_recorder_uri")
        val uri = if (uriString != null) Uri.parse(uriString) else null
        if (uri != null) {
            val name = result.getString("voice_recorder_name") ?: ""
            val viewModel = target as AudioViewModel
            viewModel.viewModelScope.launch {
                viewModel.addVoiceRecording(uri, name)
            }
        }
    }

    override fun e(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun getScrollX(): Int {
        return (target as TimelineView).scrollView.scrollX
    }

    /**
     * Both branches invoke the image-load listener. Only the non-4 branch also passes the
     * "CropImageLayout" tag and an onError message to gn0.d_2.a, after invoking the listener.
     */
    override fun g() {
        when (kind) {
            4 -> {
                (target as RedwoodCropImageLayout).imageLoadListener?.invoke()
            }
            else -> {
                (target as CropImageLayout).imageLoadListener?.invoke()
                val forest = gn0.d_2.a
                forest.p("CropImageLayout")
                forest.b("--url-- onError")
            }
        }
    }

    /**
     * Clearing layerLayout.timeline ends the snapshot that onTrimProcess adjusts; the listener
     * then receives the layer items as they were last laid out.
     */
    override fun onTrimEnd(
        edit: MainTrackViewEditingState
    ) {
        val timeline = (target as TimelineView)
        val layerLayout = timeline.layerLayout
        layerLayout.timeline = null
        val finalItems = layerLayout.items
        timeline.mainTrackTrimEndListener?.invoke(edit, finalItems)
    }

    override fun scrollToX(scrollX: Int) {
        (target as TimelineView).scrollView.scrollTo(scrollX, 0)
    }

    /**
     * Each of the seven holder fields is cast to a fixed type, so a field holding anything else
     * throws ClassCastException.
     */
    override fun j(): Any {
        val holder = target as gp.c_2
        return vd.o_2(
            holder.r as yd.d_2,
            holder.y as yd.d_2,
            holder.J as yd.d_2,
            holder.K as yd.d_2,
            holder.L as vd.k,
            holder.M as vd.k,
            holder.N as oc.f_2
        )
    }

    /**
     * Returns null when frameForDuration is not set.
     */
    override fun getFrameAt(frameCount: Int, duration: Duration): Frame? {
        return (target as TimelineView).frameForDuration?.invoke(frameCount, duration)
    }

    /**
     * A click on the layer that is already selected is ignored.
     */
    override fun onItemClick(layerId: Int) {
        val timeline = (target as TimelineView)
        if (layerId == timeline.selectedLayerId) return
        timeline.onItemClick.invoke(layerId)
    }

    /**
     * On load, shows the drawable in the preview and clears the placeholder. Any exception, such
     * as from accessing the binding, is printed and not rethrown.
     */
    override fun m(drawable: Drawable) {
        val fragment = (target as VideoAreaFragment)
        try {
            fragment.getBinding33().previewImage.setImageDrawable(drawable)
            fragment.getBinding33().placeholderImage.setImageDrawable(null)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Snapshots the current layer items together with the edit. onTrimProcess reads this snapshot
     * back as items and initialItems.
     */
    override fun onTrimBegin(edit: MainTrackViewEditingState) {
        val timeline = (target as TimelineView)
        val layerLayout = timeline.layerLayout
        layerLayout.timeline =
            ImageParams(layerLayout.items, edit)
        timeline.mainTrackTrimBeginListener?.invoke(edit)
        timeline.onDeactivateContextMenu?.invoke()
    }

    /**
     * Replaces the main track with the edit's items, then rebuilds each transition in
     * microseconds. Its start comes from the item after the transition (endTimelineId) and its end
     * from the item before it (startTimelineId). If the clip before ends at 5 s and the clip after
     * starts at 4 s, the transition spans 4,000,000 to 5,000,000. A missing id makes first throw
     * NoSuchElementException.
     */
    override fun onTrimProcess(edit: MainTrackViewEditingState) {
        val timeline = (target as TimelineView)
        timeline.mainTrackItems = ArrayList(edit.items())
        timeline.transitionItems = ArrayList(
            timeline.transitionItems.map { transitionItem ->
                val startTime =
                    timeline.mainTrackItems.first { it.id == transitionItem.endTimelineId }.startTime
                val endTime =
                    timeline.mainTrackItems.first { it.id == transitionItem.startTimelineId }.endTime
                TransitionSegment(
                    id = transitionItem.id,
                    startTimelineId = transitionItem.startTimelineId,
                    endTimelineId = transitionItem.endTimelineId,
                    startTime = startTime.toLong(DurationUnit.MICROSECONDS),
                    endTime = endTime.toLong(DurationUnit.MICROSECONDS),
                    type = transitionItem.type
                )
            }
        )
        // Widths are recomputed only after both lists are replaced, so the layout reflects the
        // trimmed items.
        timeline.updateViewWidths()
        timeline.updateSecView(false)

        // Layer items are adjusted only while a trim is in progress, that is, between onTrimBegin
        // and onTrimEnd.
        val layerLayout = timeline.layerLayout
        val editingState = layerLayout.timeline
        if (editingState != null) {
            editingState.edit = edit
            // maxEndTime is the limit that no adjusted layer item may end beyond.
            val finalStartTime = edit.maxEndTime()
            val layerItems = editingState.items
            for (layerItem in layerItems) {
                // Throws if no render item carries the editing id.
                val editedItem = edit.renderItems.first { it.id == edit.editingItemId }
                edit.items().first { it.id == edit.editingItemId }
                val original = editingState.initialItems.first { it.id == layerItem.id }
                val originalTrim = original.trim
                val layerTrim = layerItem.trim
                // Ordinal 0 shifts and clamps, ordinal 1 only clamps, and any other ordinal leaves
                // the items as they are.
                when (edit.direction.ordinal) {
                    0 -> {
                        // Positions are always recomputed from the original snapshot, so repeated
                        // process calls do not accumulate. For example, with original 10–14,
                        // edited start 6 and endOffset 3, the shift of 4 is capped at 3, giving
                        // 7–11. If the limit is 9, the overflow of 2 trims the end to 9 and the
                        // trim end by 2.
                        if (original.start > editedItem.startTime) {
                            val shift = original.start - editedItem.startTime
                            layerItem.start = original.start - minOf(edit.endOffset, shift)
                            layerItem.end = original.end - minOf(edit.endOffset, shift)
                            if (layerItem.end > finalStartTime && layerItem.start <= finalStartTime) {
                                val overflow = layerItem.end - finalStartTime
                                layerItem.end = layerItem.end - overflow
                                if (layerTrim != null) {
                                    // Assumes the original item has a trim whenever the layer item
                                    // has one; otherwise the !! throws.
                                    layerTrim.end = originalTrim!!.end - overflow
                                }
                            }
                        } else if (original.end > finalStartTime && layerItem.start <= finalStartTime) {
                            val overflow = original.end - finalStartTime
                            layerItem.end = original.end - overflow
                            if (layerTrim != null) {
                                layerTrim.end = originalTrim!!.end - overflow
                            }
                        }
                    }
                    1 -> {
                        if (original.end > finalStartTime && layerItem.start <= finalStartTime) {
                            val overflow = original.end - finalStartTime
                            layerItem.end = original.end - overflow
                            if (layerTrim != null) {
                                layerTrim.end = originalTrim!!.end - overflow
                            }
                        }
                    }
                }
            }
            // Copies the adjusted items into a new list before re-laying out the tracks at the
            // current scale.
            layerLayout.items = ArrayList(layerItems)
            layerLayout.updateLayout(layerLayout.tracks, layerLayout.scale, true)
        }
        timeline.mainTrackTrimProcessListener?.invoke(edit)
    }

    /**
     * Mirrors g, but the non-4 branch logs its onSuccess message before invoking the listener
     * instead of after.
     */
    override fun onSuccess() {
        when (kind) {
            4 -> {
                (target as RedwoodCropImageLayout).imageLoadListener?.invoke()
            }
            else -> {
                val forest = gn0.d_2.a
                forest.p("CropImageLayout")
                forest.b("--url-- onSuccess")
                (target as CropImageLayout).imageLoadListener?.invoke()
            }
        }
    }

    /**
     * Forwards all five arguments unchanged.
     */
    override fun p(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        (target as qm.a4_2).A(url, status, error, body, headers)
    }

    /**
     * The reverse of m: shows the placeholder resource and clears the preview, printing any
     * exception.
     */
    override fun q(drawable: Drawable?) {
        val fragment = (target as VideoAreaFragment)
        try {
            fragment.getBinding33().placeholderImage.setImageResource(R.drawable.ic_video_thumb_placeholder)
            fragment.getBinding33().previewImage.setImageDrawable(null)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun r(drawable: Drawable?) {}

    override fun s() {
        (target as CountDownLatch).countDown()
    }

    override fun t(container: vh.f_2): Any? {
        return (target as vh.d0_2).J.P(container)
    }

    /**
     * Kinds 2 and 14 get labelled descriptions; every other kind falls back to the default Object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "ContentInfoCompat{$target}"
            14 -> "DecoderReuseEvaluation(result=$target)"
            else -> super.toString()
        }
    }

    /**
     * Zero velocity returns false and changes nothing. Otherwise the running animation is stopped
     * first and the velocity is truncated to an Int, so 1234.9 becomes 1234.
     */
    override fun u(velocityY: Float): Boolean {
        if (velocityY == 0f) {
            return false
        }
        C()
        (target as NestedScrollView).j(velocityY.toInt())

        return true
    }

    /**
     * Intro and outro items can always be deleted. Any other item can be deleted only while more
     * than one non-intro/outro item remains, so with an intro and a single clip, the clip cannot
     * be deleted. Duplication is refused for intro/outro items and for templates whose rendering
     * is not Ready. Clear is offered only while such rendering is pending.
     */
    override fun onShowContextMenu(videoItem: View, id: Int) {
        val timeline = (target as TimelineView)
        val item = timeline.mainTrackItems.first { it.id == id }
        val mediaItems = timeline.mainTrackItems.filterNot {
            it.templateType == TemplateType.Intro || it.templateType == TemplateType.Outro
        }
        val templateType = item.templateType
        val aiContext = item.aiContext
        val hasTemplate = templateType != null
        val isIntroOrOutroTemplate = templateType == TemplateType.Intro || templateType == TemplateType.Outro
        val isRendering = hasTemplate && item.renderingState != LoadState.Ready
        val canDuplicate = !isIntroOrOutroTemplate && !isRendering
        val canDelete = isIntroOrOutroTemplate || mediaItems.size > 1

        val menuItems = timeline.buildContextMenuItems(
            id = id,
            canDelete = canDelete,
            canDuplicate = canDuplicate,
            canReplace = hasTemplate,
            canClear = isRendering,
            isBackgroundChangeVisible = item.type == ItemType.Image && aiContext != null,
            isTransformVisible = item.type == ItemType.Video && aiContext != null,
            aiLabel = aiContext?.label,
            isCloudReverse = item.imageState == ImageState.PREPARING,
        )

        // The menu receives the item id, its view and the built menu entries.
        timeline.onActivateContextMenu?.invoke(
            id,
            videoItem,
            menuItems
        )
    }

    override fun w(): Int {
        return (target as ContentInfo).flags
    }

    override fun x(): ContentInfo {
        return target as ContentInfo
    }

    override fun setScrollingEnabled(enabled: Boolean) {
        (target as TimelineView).scrollView.setScrollingEnabled(enabled)
    }

    override fun z(): Int {
        return (target as ContentInfo).source
    }
}
