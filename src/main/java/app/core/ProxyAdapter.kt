/*
 * Gives one class many single-method roles, with each constructor setting a kind code and storing
 * in target the object that role needs. The roles shown are a bitmap pool tracked by identity,
 * fling-decay maths over an en.e_2 calculator, billing-readiness flags, window-inset forwarding,
 * navigation delegation, carousel edge checks, asset and resource loader factories, and turning
 * analytics events into breadcrumbs. Every method casts target to the type its own role expects,
 * so calling a method that belongs to another kind fails with a ClassCastException. The only state
 * is kind and target, and u is the only method shown that replaces target after construction.
 */
package app.core

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ap.s_2

import billing.BillingConnection

import carousel.CarouselBinding

import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.j_2

import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute

import common.ScreenHelpers

import app.collect.t_2

import insets.InsetsState

import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap

import navigation.TorvoToBlock
import navigation.NavigationHost

import o9.y_2

import app.stock.q1_2

import org.json.JSONException

import q5.v1_2

import routes.RouteContent

import app.core.c_2
import app.core.p_2

import vh.c0_2
import vh.d0_2

import ui.b1_2
import ui.w0_2

import app.core2.a0_2
import app.core2.b0_2
import app.core2.q_2
import app.core2.z_2

import zd.r_2
import zd.w_2

/**
 * Multi-purpose adapter: [kind] selects the role and [target] holds the delegate it works on.
 */
class ProxyAdapter(
    val kind: Int,
    var target: Any?,
)
    : qe.a_2,
    c0_2,
    a0_2,
    c_2,
    q_2,
    NavigationHost,
    yg.e_2,
    yk0.a_2,
    q5.p_2,
    yo.b_2,
    zo.a_2,
    jd.d_2, r_2,
    zd.a_2
 {
    companion object {
        @JvmStatic
        fun eventToJson(name: String, bundle: Bundle): String {
            val event = wl0.b_2()
            val parameters = wl0.b_2()
            val iterator = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                parameters.t(bundle[key], key)
            }
            event.t(name, "name")
            event.t(parameters, "parameters")
            return event.toString()
        }
    }

    // Makes this adapter a kind-11 navigation proxy over host. It registers the
    // MyFilesWebViewRoute screen around TorvoToBlock(this, 0) and the remaining routes with
    // TorvoToBlock(this, 1), all on the host's graph builder.
    constructor(host: NavigationHost) : this(11, host) {
        val scope: y_2 = host.graphBuilder()
        val inner = TorvoToBlock(this, 0)
        val block = RouteContent(19, inner)
        val lambda = c2.e_2(block, true, -1626502622)
        com.bumptech.glide.f_2.o(scope, MyFilesWebViewRoute::class, t_2.g, null, null, null, null, lambda)
        ScreenHelpers.registerRoutes(scope, TorvoToBlock(this, 1))
    }
    // Sets up a kind-6 fling calculator whose r grows linearly with density. For example, density
    // 2.0 gives r = 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
    constructor(config: h4.c_2) : this(6, null) {
        val friction = b1_2.a
        val calculator = en.e_2()
        calculator.g = friction
        val density = config.b()
        val rate = w0_2.a
        calculator.r = density * 386.0878F * 160.0F * 0.84F
        target = calculator
    }

    // Chooses target from kind: 12 gives an identity set of bitmaps, 15 gives null, 18 gives
    // zd.n_2(500L, 3), and every other kind gives an ArrayDeque. The identity set tracks two
    // bitmaps separately even when they compare equal.
    constructor(kind: Int) : this(kind, run {
        when (kind) {
            12 -> {
                val set = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
                set
            }
            15 -> {
                null
            }
            18 -> {
                zd.n_2(500L, 3)
            }
            else -> {
                ArrayDeque<Any>()
            }
        }
    })
    // Kind 10 holds spring parameters with a fixed threshold of 0.01, and get returns them.
    constructor(dampingRatio: Float, stiffness: Float) : this(10, b0_2(dampingRatio, stiffness, 0.01F)) {
    }
    override fun allocate(size: Int): Any {
        // Creates a bitmap one pixel wide and ceil(size/2) pixels tall in RGB_565, which uses two
        // bytes per pixel, so size 5 gives height 3 and 6 bytes. The bitmap is recorded so that b
        // can release it later.
        val bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (target as MutableSet<Bitmap>).add(bitmap)
        return bitmap
    }

    // Returns the same spring whatever i is. The a() that follows returns true once the carousel
    // can no longer scroll toward the end, which is direction 1.
    override fun get(i: Int): z_2 {
        return target as b0_2
    } override fun a(): Boolean = !((((target as CarouselBinding).recyclerView) as RecyclerView).canScrollHorizontally(1))
    // Removes the bitmap from the tracked set before recycling it, so the bitmap must not be used
    // after this call.
    override fun b(value: Any?) {
        val bitmap = value as Bitmap
        (target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }
    override fun c(): Float = 0.0F
    override fun graphBuilder(): y_2 = (target as NavigationHost).graphBuilder()
    // Converts nanoseconds to milliseconds and uses elapsed/duration as the fraction, or 1 when
    // duration is not positive. It scales the spline's b value by distance/duration and multiplies
    // by 1000 to give a per-second velocity, with the sign taken from fling.a.
    override fun f(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000
        val fling = (target as en.e_2).a(initialVelocity)
        val duration = fling.c
        val velocityFactor = x.b_2.a(if (duration > 0) playTimeMillis.toFloat() / duration else 1.0F).b
        return Math.signum(fling.a) * velocityFactor * fling.b / duration * 1000.0f
    }

    // Only response code 0 marks the connection ready; other codes leave the flag unchanged.
    override fun h(billingResult: jd.g_2) {
        if (billingResult.a == 0) {
            val ready: q1_2 = (target as BillingConnection).isReady
            val value = true
            ready.m(null, value)
        }
    }

    // Copies only the left, top and right insets into state before applying them. It returns
    // insets unchanged so later listeners still receive them.
    override fun i(view: View, insets: v1_2): v1_2 {
        val state = target as InsetsState
        val left = insets.a()
        state.insetLeft = left
        val top = insets.b()
        state.insetTop = top
        val right = insets.c()
        state.insetRight = right
        state.applyInsets()
        return insets
    }

     override fun j(): Any? {
         val holder = target as a3.a_2
         val primary = holder.y as tl.g_2
         val secondary = holder.J as oc.f_2
         return vd.h_2(primary, secondary)
     }

    // Position equals initialValue plus the signed distance times the spline's a value at the
    // elapsed fraction. For example, initial 100, distance 300 and a spline value of 0.5 give 250
    // for a positive fling.
    override fun l(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val fling = (target as en.e_2).a(initialVelocity)
        val duration = fling.c
        val fraction = if (duration > 0) playTimeMillis.toFloat() / duration else 1.0f
        val distance = fling.b
        return initialValue + Math.signum(fling.a) * distance * x.b_2.a(fraction).a
    }

    // Resumes the continuation only when the task succeeded and produced a non-null String;
    // otherwise it stays suspended.
    override fun m(task: p_2) {
        if (task.l()) {
            val result = task.i() as String?
            if (result != null) {
                (target as jj0.j_2).resumeWith(result)
            }
        }
    }

    // Returns true at the start edge, where the carousel cannot scroll in direction -1.
    override fun n(): Boolean = !((((target as CarouselBinding).recyclerView) as RecyclerView).canScrollHorizontally(-1))
    override fun o(manager: AssetManager, path: String): d_2 {
        return j_2(manager, path, 1)
    }

    // Kind 17 reads from an AssetManager and passes this adapter as the opener, so method o opens
    // the files. Other kinds read Resources through the factory's Uri-to-InputStream loader.
    override fun p(factory: w_2): zd.q_2 =
        when(kind) {
            17 ->
                zd.b_2(target as AssetManager, 0, this)
            else ->
                zd.b_2(target as Resources, factory.b(Uri::class.java, InputStream::class.java))
        }

    // Takes the duration in milliseconds as exp(b(v)/(w0_2.a − 1)) × 1000, truncates it to a whole
    // number, and only then multiplies by 1,000,000 to get nanoseconds.
    override fun q(initialVelocity: Float): Long =
    (Math.exp((target as en.e_2).b(initialVelocity) / (w0_2.a - 1.0)) * 1000.0).toLong() * 1000000L


    // Final position is initialValue plus sign(v) × exp(rate/(rate−1) × b(v)) × g × r. Its sign
    // comes from initialVelocity, while f and l take theirs from fling.a.
    override fun r(initialValue: Float, initialVelocity: Float): Float {
        val calculator = target as en.e_2
        val deceleration = calculator.b(initialVelocity).toDouble()

        val decelerationRate = w0_2.a.toDouble()
        val coefficient = (calculator.g * calculator.r).toDouble()
        val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * deceleration) * coefficient).toFloat()

        return initialValue + Math.signum(initialVelocity) * distance
    }


    override fun navController(): o9.a0_2 = (target as NavigationHost).navController()

    override fun t(container: vh.f_2): Any? {
        val component = (target as d0_2).J
        return component.b0(container)
    }

    // Replaces target with the receiver, and a null receiver makes y drop later events. The debug
    // log is written only when the tag is loggable at level 3.
    override fun u(receiver: ap.r_2?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    override fun v() {
        val ready: q1_2 = (target as BillingConnection).isReady
        val value = false
        ready.m(null, value)
    }

    override fun handleBack(): Boolean = (target as NavigationHost).handleBack()

    // Prefixes the JSON with "$A$:" and stamps it with the milliseconds elapsed since core.d
    // before queueing it on core.o.a. When serialization fails, it logs a warning and drops the
    // event.
    override fun y(name: String, bundle: Bundle) {
        val receiver = target as ap.r_2?
        if (receiver != null) {
            try {
                val event = "\$A\$:" + eventToJson(name, bundle)
                val core: s_2 = receiver.a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(ap.q_2(core, elapsed, event, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }
}
