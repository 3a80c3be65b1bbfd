/*
 * A single Producer whose invoke switches on id to run one small action against receiver and
 * argument, each cast to the type that branch expects. An id paired with the wrong argument throws
 * ClassCastException, and any id not listed is treated as a home event callback. Most branches
 * forward an event to a callback or handler, or set some state, and then return Done.INSTANCE.
 * Others return computed values: a sign-flipping product, a single-line text transform, a packed
 * handle position, a decoded drawable and screen content. The HTTP/2 branches deliver new streams
 * and merge peer settings, and id 27 queues id 28 to report the merged settings.
 */
package app.dispatch

import action.Action
import adapter.GridAdapter
import adapter.GridItem
import adapter.GridViewHolder
import adapter.ItemAdapter
import adapter.ItemViewHolder
import adapter.TagViewHolder
import android.content.Context
import android.graphics.ImageDecoder
import bytes.BufferedInput
import bytes.Streams
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import concurrent.TaskQueues
import core.Done
import coroutines.Launcher
import coroutines.Scope
import database.WorkStore
import decoder.AnimatedImageDecoder
import decoder.BufferedImageSource
import decoder.ForwardingInput
import decoder.HeaderListener
import decoder.ImageSignatures
import dialog.DialogEvent
import editor.EditorJob
import editor.EditorViewModel
import export.ExportAction
import export.ExportEvent
import functions.Callback
import functions.Handler
import functions.Producer
import geometry.Point
import handlers.BackHandlerHolder
import handlers.ResultHandlerHolder
import home.HomeEvent
import http2.Connection
import http2.PeerSettings
import http2.Stream
import http2.StreamError
import imagesource.ImageSourceHandle
import jobs.LoadJob
import listing.ListEvent
import loading.LoadRequest
import logging.PlatformLog
import navigation.NavigatorState
import node.DrawScopeHost
import node.NodeUtils
import platform.PlatformLocals
import playback.PlaybackController
import preview.PreviewEvent
import readers.SettingsReader
import ui.scroll.ItemHolder
import runnables.DispatchRunnable
import screen.ScreenEvent
import screens.ImageToVideoScreens
import selection.TextSelectionManager
import session.SessionState
import state.MutableValue
import tags.TagAdapter
import tasks.WorkIdTask
import text.RangeValue
import textfield.Affinity
import textfield.OffsetMappingBuilder
import textfield.SingleLineCodepoints
import textfield.TextFieldNode
import textfield.TextFieldStateHolder
import textfield.TextHost
import textfield.TransformedSnapshot
import textinput.TextSnapshot
import textlayout.HandleType
import editor.sheets.FlagState
import editor.sheets.UiLocals
import unit.PackedSize
import views.ViewUtils
import work.SchedulingUtils
import work.WorkController
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.z_2

/** Shared lambda body; [id] selects which action runs on [receiver] and [argument]. */
class DispatchLambda(
    @JvmField val receiver: Any?,
    @JvmField val id: Int,
    @JvmField val argument: Any?
) : Producer {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val r = receiver as ShapeNode
                val y1 = argument as DrawScopeHost
                // The outline is rebuilt from the current draw size and layout direction and
                // stored on the node.
                r.outline = r.shape.createOutline(y1.drawScope.size(), y1.layoutDirection, y1)
                return Done.INSTANCE
            }
            1 -> {
                val ref = receiver as Ref.ObjectRef<Any?>
                // The result goes into the caller's ref rather than being returned, so the caller
                // reads it after invoke.
                ref.element = NodeUtils.currentValueOf(argument as PlatformNode, PlatformLocals.current)
                return Done.INSTANCE
            }
            2 -> {
                (receiver as viewmodel.ActionHandler).onAction(argument as Action)
                return Done.INSTANCE
            }
            3 -> {
                (receiver as Callback).invoke(argument as ScreenEvent)
                return Done.INSTANCE
            }
            4 -> {
                (receiver as Callback).invoke(argument as DialogEvent)
                return Done.INSTANCE
            }
            5 -> {
                val r = receiver as PlaybackController
                // The MutableValue must hold a Boolean: true starts playback and false stops it.
                if ((argument as MutableValue).value as Boolean) {
                    r.start()
                } else {
                    r.stop()
                }
                return Done.INSTANCE
            }
            6 -> {
                val r = receiver as WorkController
                val y1 = argument as UUID
                val u: WorkStore = r.workDatabase
                val task = WorkIdTask(r, y1)
                // The task runs through runInTransaction first; scheduling then uses the
                // controller's configuration, database and scheduler list.
                u.runInTransaction(DispatchRunnable(11, task))
                SchedulingUtils.schedule(r.workConfiguration, r.workDatabase, r.schedulerList)
                return Done.INSTANCE
            }
            7 -> {
                val r = receiver as EditorViewModel
                val y1 = argument as MutableValue
                Launcher.launch(r.coroutineScope(), null, null, EditorJob(r, null, 1), 3)
                // The flag is cleared right after the launch call, without waiting for the job.
                y1.value = false
                return Done.INSTANCE
            }
            8 -> {
                (receiver as Callback).invoke(argument as ListEvent)
                return Done.INSTANCE
            }
            9 -> {
                val r: ItemHolder = receiver as ItemViewHolder
                val y1 = argument as ItemAdapter
                val c2 = r.position()
                // A position of -1 is treated as no position and the click is dropped; the grid
                // and tag branches below do the same.
                if (c2 != -1) {
                    val e1 = y1.onItemClick
                    val o1 = y1.getItem(c2)
                    e1.invoke(o1)
                }
                return Done.INSTANCE
            }
            10 -> {
                val r = receiver as GridAdapter
                val y1: ItemHolder = argument as GridViewHolder
                if (y1.position() == -1) return Done.INSTANCE
                val g = r.getItem(y1.position()) as GridItem
                val e1 = r.onItemClick
                e1.invoke(g, y1.position())
                return Done.INSTANCE
            }
            11 -> {
                val r = receiver as TagAdapter
                if ((argument as TagViewHolder).position() == -1) return Done.INSTANCE
                val s = r.getItem((argument as TagViewHolder).position()) as String
                val f2 = r.onTagClick as Callback
                f2.invoke(s)
                return Done.INSTANCE
            }
            12 -> {
                val r = receiver as TextFieldNode
                val y1 = argument as Ref.IntRef
                // The return value is the factor times the ref's value before its sign flips. With
                // element 3 and factor 2, calls return 6, then -6, then 6, while the ref
                // alternates between -3 and 3.
                r.tracker.refresh()
                // The factor is 1 when the node is attached and the UiLocals.flag state is set,
                // and 2 otherwise.
                val i4 = if (r.isAttached && (NodeUtils.currentValueOf(r, UiLocals.flag) as FlagState).isSet()) 1 else 2
                val g3 = y1.element
                y1.element = g3 * -1
                return i4 * g3
            }
            13 -> {
                val r = receiver as SessionState
                val y1 = argument as TextHost
                // The host view is released only while the session is not disposed and its node is
                // attached.
                if (!r.isDisposed) {
                    val f01 = y1.platformNode
                    if (f01.isAttached) {
                        ViewUtils.release(f01.hostView)
                    }
                }
                return Done.INSTANCE
            }
            14 -> {
                val r = receiver as TextFieldStateHolder
                val y1 = argument as SingleLineCodepoints
                // Builds a single-line form of the text by walking it code point by code point.
                // For example "a\nb" becomes "a b", with one change recorded at offset 1.
                val snapshot = r.state.snapshot()
                val value = r.affinity.value as Affinity
                val mapping = OffsetMappingBuilder(0, false)
                val builder = StringBuilder()
                var changed = false
                var i3 = 0
                while (i3 < snapshot.text.length) {
                    val codePointAt = Character.codePointAt(snapshot, i3)
                    // Line feeds become spaces, carriage returns become zero-width no-break spaces
                    val i5 = if (codePointAt == 10) {
                        32
                    } else if (codePointAt == 13) {
                        65279
                    } else {
                        codePointAt
                    }
                    val charCount = Character.charCount(codePointAt)
                    if (i5 != codePointAt) {
                        val charCount1 = Character.charCount(i5)
                        // builder.length matches the source offset here because every replacement
                        // has the same char count as the code point it replaces.
                        mapping.recordChange(builder.length, builder.length + charCount, charCount1)
                        changed = true
                    }
                    builder.appendCodePoint(i5)
                    i3 += charCount
                }
                val s = builder.toString()
                // If nothing changed, the original snapshot is kept, and the identity check below
                // then returns null to mean no transform.
                val sequence: CharSequence = if (changed) s else snapshot
                var o: Any? = null
                if (sequence !== snapshot) {
                    // Selection and composition are moved through the recorded mapping using the
                    // current affinity.
                    val b2 = SingleLineCodepoints.mapRange(snapshot.selection, mapping, value)
                    var range: RangeValue? = null
                    val composition = snapshot.composition
                    if (composition != null) {
                        val b3 = SingleLineCodepoints.mapRange(composition.packed, mapping, value)
                        range = RangeValue(b3)
                    }
                    val transformed = TextSnapshot(sequence, b2, range, null, null, null, 56)
                    o = TransformedSnapshot(transformed, mapping)
                }
                return o
            }
            15 -> {
                val r = receiver as NavigatorState
                val y1 = argument as Producer
                // The action is skipped entirely while the navigator reports busy.
                if (!r.isBusy()) {
                    y1.invoke()
                }
                return Done.INSTANCE
            }
            16 -> {
                (receiver as BackHandlerHolder).onBack = argument as Producer
                return Done.INSTANCE
            }
            17 -> {
                (receiver as ResultHandlerHolder).onResult = argument as Handler
                return Done.INSTANCE
            }
            18 -> {
                (receiver as Callback).invoke(argument as ExportEvent)
                return Done.INSTANCE
            }
            19 -> {
                val r = receiver as Scope
                val y1 = argument as LoadRequest
                Launcher.launch(r, null, null, LoadJob(y1, null, 6), 3)
                return Done.INSTANCE
            }
            // Returns the built screen content rather than Done.
            20 -> return ImageToVideoScreens.content(receiver as QuaveRioMode, argument as Producer)
            21 -> {
                (receiver as Callback).invoke(argument as PreviewEvent)
                return Done.INSTANCE
            }
            22 -> {
                (receiver as Callback).invoke(argument as List<*>)
                return Done.INSTANCE
            }
            23 -> {
                (receiver as Callback).invoke(argument as ExportAction)
                return Done.INSTANCE
            }
            // Finds where to show the dragged handle. It returns a fallback constant whenever
            // something is missing: no drag position, empty text, no handle, no layout or no text.
            24 -> {
                val r = receiver as TextSelectionManager
                val a2 = ((argument as MutableValue).value as PackedSize).packed
                val drag = r.dragPosition()
                val l1 = run l1@{
                    if (drag != null) {
                        val a3 = drag.packed
                        val g = r.transformedText()
                        if (g != null && g.text.length != 0) {
                            val value = r.draggingHandle.value as HandleType?
                            if (value != null) {
                                val l2: Long = when (value) {
                                    // The selection holds start in the upper 32 bits and end in
                                    // the lower 32 bits; the cursor and start handles use the
                                    // start.
                                    HandleType.Cursor, HandleType.SelectionStart -> r.textValue().selection shr 32
                                    HandleType.SelectionEnd -> r.textValue().selection and 0xffffffffL
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val i5 = l2.toInt()
                                val d2 = r.textState
                                if (d2 != null) {
                                    val layout = d2.layoutResult()
                                    if (layout != null) {
                                        val d3 = r.textState
                                        if (d3 != null) {
                                            val a4 = d3.textDelegate.text
                                            if (a4 != null) {
                                                val h = h4_2.h(r.offsetMapping.toTransformed(i5), 0, a4.text.length)
                                                // The upper 32 bits of the local drag position hold
                                                // the bits of its x float.
                                                val intBitsToFloat = Float.fromBits((layout.toLocal(a3) shr 32).toInt())
                                                val a5 = layout.result
                                                val b2 = a5.paragraphs
                                                val d4 = b2.lineForOffset(h)
                                                val e1 = a5.lineLeft(d4)
                                                val f2 = a5.lineRight(d4)
                                                val g3 = h4_2.g(intBitsToFloat, Math.min(e1, f2), Math.max(e1, f2))
                                                // The point is used when the size is zero or the
                                                // line x is within half the stored width of the drag
                                                // x. For example, with width 40, a drag x of 100 and
                                                // a line x of 115 differ by 15, which is under 20.
                                                if (PackedSize.isEqual(a2, 0L) || !(Math.abs(intBitsToFloat - g3)
                                                            > (a2 shr 32).toInt() / 2)) {
                                                    val f3 = b2.lineTop(d4)
                                                    // y is the middle of the line: top 10 and bottom 30
                                                    // give 20.
                                                    val f4 = (b2.lineBottom(d4) - f3) / 2 + f3
                                                    // x bits go in the upper half and y bits in the
                                                    // lower; the mask stops a negative y from filling
                                                    // the upper half.
                                                    return@l1 (g3.toRawBits().toLong() shl 32) or
                                                            (f4.toRawBits().toLong() and 0xffffffffL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    9205357640488583168L
                }
                return Point(l1)
            }
            25 -> {
                val r = receiver as AnimatedImageDecoder
                val y1 = argument as z_2
                // HeaderListener stores the platform decoder here so the finally block can close
                // it.
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                var a2: ImageSourceHandle = r.source
                val input: BufferedInput = a2.source()
                // A source starting with either known signature is wrapped again in a buffered
                // source before decoding.
                if (input.rangeEquals(0L, ImageSignatures.secondary) || input.rangeEquals(0L, ImageSignatures.primary)) {
                    val buffered = Streams.buffer(ForwardingInput(a2.source()))
                    val a3: Context = r.options.context
                    a2 = BufferedImageSource(buffered, lambdas.ContextLambda(a3, 3), null)
                }
                try {
                    return ImageDecoder.decodeDrawable(r.toDecoderSource(a2), HeaderListener(decoderRef, r, y1))
                } finally {
                    val g3 = decoderRef.element
                    if (g3 != null) {
                        g3.close()
                    }
                    a2.close()
                }
            }
            26 -> {
                val r = receiver as Connection
                val y1 = argument as Stream
                try {
                    // Only IOException is caught: it is logged and the stream is closed with
                    // PROTOCOL_ERROR, while other exceptions propagate.
                    r.listener.onStream(y1)
                } catch (e1: IOException) {
                    PlatformLog.INSTANCE.log(4, "Http2Connection.Listener failure for " + r.connectionName, e1)
                    try {
                        y1.close(StreamError.PROTOCOL_ERROR, e1)
                    } catch (e2: IOException) {
                        // A failure while closing the failed stream is ignored
                    }
                }
                return Done.INSTANCE
            }
            27 -> {
                val r = receiver as SettingsReader
                val y1 = argument as PeerSettings
                val settingsRef = Ref.ObjectRef<PeerSettings>()
                val y2 = r.connection as Connection
                var l1 = 0L
                var streams: Array<Stream>? = null
                // The writer lock is taken before the connection lock, and the merge, the stored
                // settings and the listener task all happen under both.
                synchronized(y2.writer) {
                    synchronized(y2) {
                        val previous = y2.peerSettings
                        val merged = PeerSettings()
                        // Incoming settings are merged over the previous ones, so values missing
                        // from the new frame keep their old setting.
                        merged.merge(previous)
                        merged.merge(y1)
                        settingsRef.element = merged
                        // This window delta is added to every open stream: previous 65535 and new
                        // 131070 give 65535.
                        l1 = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (l1 != 0L && !y2.streams.isEmpty()) {
                            // Streams are copied only when the delta is nonzero and streams exist,
                            // so the loop below runs outside both connection locks.
                            streams = y2.streams.values.toTypedArray()
                        }
                        y2.peerSettings = settingsRef.element
                        // The listener report is queued on listenerQueue as id 28 with the same
                        // ref, instead of being called here.
                        TaskQueues.execute(y2.listenerQueue, y2.connectionName + " onSettings", 0L, DispatchLambda(y2, 28, settingsRef), 6)
                    }
                    try {
                        // The settings are applied to the writer while it is still locked; an
                        // IOException closes the whole connection with PROTOCOL_ERROR.
                        y2.writer.applySettings(settingsRef.element)
                    } catch (e1: IOException) {
                        val error = StreamError.PROTOCOL_ERROR
                        y2.close(error, error, e1)
                    }
                }
                val found = streams
                if (found != null) {
                    for (w in found) {
                        // Each stream's send window changes under that stream's own monitor, and
                        // waiting threads are woken only when the window grows.
                        synchronized(w) {
                            w.sendWindow += l1
                            if (l1 > 0L) {
                                (w as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Done.INSTANCE
            }
            28 -> {
                val r = receiver as Connection
                val y1 = argument as Ref.ObjectRef<*>
                // Receives the ref filled by id 27 and hands the merged settings to the listener.
                r.listener.onSettings(r, y1.element as PeerSettings)
                return Done.INSTANCE
            }
            else -> {
                (receiver as Callback).invoke(argument as HomeEvent)
                return Done.INSTANCE
            }
        }
    }
}
