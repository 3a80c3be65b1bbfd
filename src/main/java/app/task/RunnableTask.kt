/*
 * Packs many unrelated short jobs into one Runnable type. The constructor stores an integer case
 * and a target object. run() switches on that case, casts the target to the type the chosen branch
 * expects, and does that branch's work on it. A case paired with a target of the wrong type fails
 * at the cast when run() executes, not when the task is built. Branches share no state with each
 * other; each one touches only its own target.
 */
package app.task

import android.content.Context
import android.graphics.Bitmap
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.util.Log
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.transformer.ExportException
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.ck1
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import app.task.d1_2
import app.task.e1_2
import app.task.f1_2
import app.task.h1
import app.task.z_2
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A runnable that performs one of several small actions on [target], selected by [caseId].
 */
class RunnableTask(
    val caseId: Int,
    val target: Any?,
) : Runnable {

    /**
     * Secondary constructor for message delivery: it selects case 10 and keeps only message as the
     * target.
     */
    constructor(internalPlayer: k7.f0_2, message: k7.v0_2) : this(10, message)

    override fun run() {
        // Any caseId outside 0..28, negative ones included, falls through to the else branch.
        when (caseId) {
            0 -> {
                // 1x1 opaque black bitmap
                (target as f1_2).i(Bitmap.createBitmap(intArrayOf(-16777216), 1, 1, Bitmap.Config.ARGB_8888))
            }
            1 -> {
                (target as d1_2).a()
            }
            2 -> {
                val owner = target as e1_2
                // Any RuntimeException thrown while switching items reaches owner.d.d as an
                // ExportException with code 1000 instead of escaping run(). This includes the
                // NullPointerException from Looper.myLooper()!! on a thread without a looper.
                try {
                    // All switching work is skipped while owner.d.a0 is set.
                    if (!owner.d.a0) {
                        owner.d.h()
                        // Adds owner.d.c0 into owner.c before the current S is released and
                        // replaced.
                        owner.c += owner.d.c0
                        owner.d.S.release()
                        val loader = owner.d
                        loader.Q = false
                        // Advances to the next item and wraps around. With items.J = 3 and R = 2,
                        // the pre-increment gives 3, so R resets to 0 and W is incremented; with R
                        // = 0, R simply becomes 1.
                        val index = ++loader.R
                        val items = loader.g
                        if (index == items.J) {
                            loader.R = 0
                            loader.W++
                        }
                        val item = items.get(loader.R) as z_2
                        // The calling thread must have a Looper; the new S is built on that looper
                        // and started immediately.
                        val looper = Looper.myLooper()!!
                        owner.d.S = owner.d.r.d(item, looper, owner.d, owner.d.y)
                        owner.d.S.start()
                    }
                } catch (e: RuntimeException) {
                    owner.d.d(ExportException.a(1000, e))
                }
            }
            // HandlerThread.quitSafely lets messages that are already due be handled before the
            // looper stops; messages scheduled for later are dropped.
            3 -> {
                (target as HandlerThread).quitSafely()
            }
            4 -> {
                val muxerWrapper = (target as h1).g
                val timeoutMs = muxerWrapper.e
                j7.i_2.a
                synchronized(j7.i_2::class.java) {}
                Locale.US
                // Uses muxerWrapper.e in the text. For example, e = 10000 yields "Abort: no output
                // sample written in the last 10000 milliseconds. DebugTrace: ...", which is
                // wrapped with code 7002.
                val message = "Abort: no output sample written in the last " + timeoutMs +
                    " milliseconds. DebugTrace: \"Tracing disabled\""
                val exportException = ExportException("Muxer error", IllegalStateException(message), 7002, 0)
                // s must already be set here; otherwise the !! throws NullPointerException out of
                // run().
                val listener = muxerWrapper.s!!
                listener.d(exportException)
            }
            5 -> {
                val manager = target as k2.e_2
                val enabled = manager.f()
                val view = manager.g
                // The whole change check runs only when manager.f() returns true; otherwise this
                // branch does nothing and T keeps its value.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.w(true)
                        // Report a disappear event for every previously captured node that is no longer present
                        val ids = manager.R
                        val keys = ids.b
                        val metadata = ids.a
                        // metadata is read as eight one-byte slots per Long, and keys holds eight
                        // entries per group, indexed as group * 8 + slot. lastGroup is the final
                        // word the scan visits, so a metadata array shorter than two words means
                        // nothing is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // A group that fails this test is skipped whole, without reading
                                // its slots.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group before lastGroup gives 8 slots. At group ==
                                    // lastGroup, (0).inv() ushr 31 is 1, so only 7 slots are read,
                                    // and that count != 8 ends the loop.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A slot whose low byte is below 128 holds a key. Shifting
                                        // by 8 after each slot brings the next slot's byte down
                                        // into the low position.
                                        if ((slots and 0xffL) < 128L) {
                                            val id = keys[(group shl 3) + slot]
                                            // Each id no longer present in manager.e() gets a
                                            // VIEW_DISAPPEAR event queued on J, and N is signalled
                                            // once per such event.
                                            if (!manager.e().a(id)) {
                                                manager.J.add(k2.f_2(id, manager.Q, k2.g_2.VIEW_DISAPPEAR, null))
                                                manager.N.o(Unit)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // This section is nested inside the outer one. Each section is closed in
                        // its own finally, so begin and end calls stay paired even if a step
                        // throws.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            manager.h(view.semanticsOwner.a(), manager.S)
                        } finally {
                            Trace.endSection()
                        }
                        // manager.c, manager.n and the clearing of T happen only after appear
                        // events were sent and no earlier step threw.
                        manager.c(manager.e())
                        manager.n()
                        manager.T = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            6 -> {
                val delegate = target as k3.z_2
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.J.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                // p0 is cleared only after both traced steps complete; an exception in either step
                // leaves p0 set.
                delegate.p0 = false
            }
            7 -> {
                val owner = target as aq.q_2
                (owner.y as Context).unregisterReceiver(owner.J as k7.b_2)
            }
            8 -> {
                val receiver = target as k7.b_2
                // g0(3, false) is called only while receiver.c.r is set.
                if (receiver.c.r) {
                    receiver.a.g.g0(3, false)
                }
            }
            9 -> {
                val player = target as k7.z_2
                val listeners = player.k0
                val context = player.K
                d7.a0_2.a
                // A fresh audio session id is stored on listeners.L before the event carrying it
                // is built.
                val audioSessionId: Int = gj0.y_2.n(context).generateAudioSessionId()
                listeners.L = audioSessionId
                val event = d7.c_2(listeners, audioSessionId, 0)
                val handler = listeners.y as d7.x_2
                // The event is handed over only while the handler's looper thread is still alive.
                // Otherwise the id is stored but no event is sent.
                if (handler.a.looper.thread.isAlive) {
                    handler.d(event)
                }
            }
            10 -> {
                val message = target as k7.v0_2
                try {
                    synchronized(message) {}
                    try {
                        // message.a(true) runs in the finally, so the message is marked even when
                        // delivery throws.
                        message.a.c(message.c, message.d)
                    } finally {
                        message.a(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // An ExoPlaybackException is logged and then rethrown as a RuntimeException,
                    // so it propagates out of run() on the calling thread.
                    d7.b_2.C("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            11 -> {
                val timeBar = target as DefaultTimeBar
                DefaultTimeBar.y0
                timeBar.d(false)
            }
            12 -> {
                val controlView = target as PlayerControlView
                PlayerControlView.m1
                controlView.s()
            }
            13 -> {
                (target as PlayerView).invalidate()
            }
            14 -> {
                val owner = target as ke0.j_2
                owner.g()
                owner.c()
                owner.e()
            }
            15 -> {
                val fragment = target as AddVoiceoverFragment
                (fragment.binding.recyclerView as RecyclerView).m0(0)
            }
            16 -> {
                val collector = target as l7.e_2
                collector.q(collector.j(), 1028, l7.b_2(3))
                collector.L.d()
            }
            17 -> {
                val owner = target as j2.a_2
                val future = owner.J as nk.b_2
                val listener = k7.u_2(11, owner)
                (future as mk.h_2).m(listener)
            }
            18 -> {
                (target as m40.v_2).k()
            }
            19 -> {
                val renderer = target as m7.p_2
                // h0 is compared against 300000. At 300000, the flag u1 on renderer.s.r is set and
                // h0 starts again from 0; at 299999, nothing happens.
                if (renderer.h0 >= 300000L) {
                    (renderer.s.r as m7.r_2).u1 = true
                    renderer.h0 = 0L
                }
            }
            20 -> {
                (target as p5.a_2).accept(lb.i_2(gj0.s_2.g))
            }
            21 -> {
                (target as dl0.n_2).cancel()
            }
            22 -> {
                o1.e_2.a(target as o1.e_2)
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val seekCancelLambda = target as Ref.ObjectRef<(() -> Unit)?>
                // Invokes the stored lambda only if one has been set; a null element makes this
                // case a no-op.
                seekCancelLambda.element?.invoke()
            }
            24 -> {
                o6.e1_2.a(target as ArrayList<*>, 4)
            }
            25 -> {
                val transition = target as o6.n_2
                // Verbose logging happens only when o6.v0_2.Q(2) returns true.
                if (o6.v0_2.Q(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                val operations = transition.c
                val size = operations.size
                var index = 0
                // Each operation's g receives c(transition) in list order. The list size is read
                // once, before the loop.
                while (index < size) {
                    val operation = operations[index]
                    index++
                    ((operation as o6.o_2).g as o6.o1_2).c(transition)
                }
            }
            26 -> {
                val fragment = target as o6.b0_2
                val childManager = fragment.y0
                val savedState = fragment.J
                // The saved state is handed to the child manager and then cleared, so running this
                // case again passes null rather than the same state.
                childManager.L.w(savedState)
                fragment.J = null
            }
            27 -> {
                val listeners = (target as o6.v0_2).o
                val size = listeners.size
                var index = 0
                while (index < size) {
                    val listener = listeners[index]
                    index++
                    listener as o6.q0_2
                }
            }
            28 -> {
                val counter = target as ck1
                synchronized(counter.b) {
                    // All updates happen under counter.b, and the count is left untouched while n
                    // is set.
                    if (!counter.n) {
                        counter.m -= 1L
                        val remaining = counter.m
                        // For example, m = 1 becomes 0 and counter.a() runs. m = 0 becomes -1, and
                        // an IllegalStateException is stored in counter.o instead.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(counter.b) {
                                    counter.o = error
                                }
                            } else {
                                counter.a()
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = target as RedwoodFragment
                val scale = fragment.contextMenuScale
                // contextMenuScale is applied to both axes and alpha is set to 0 before the layout
                // is made visible, so it appears fully transparent.
                fragment.binding.contextMenuLayout.scaleX = scale
                fragment.binding.contextMenuLayout.scaleY = scale
                fragment.binding.contextMenuLayout.alpha = 0.0f
                fragment.binding.contextMenuLayout.isVisible = true
            }
        }
    }
}
