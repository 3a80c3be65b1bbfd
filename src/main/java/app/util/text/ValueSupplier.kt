/*
 * Gathers many unrelated interface implementations into one class. The constructor's type value
 * picks which setting a() returns. For 21 to 29 the companion offers named shared instances. The
 * other overrides ignore type: they delegate, return fixed or fresh values, or do nothing. They
 * cover SoLoader recovery, Conscrypt socket checks, alpha pairs and map creation. The companion
 * also builds ViewModelProviders, a styled instance from theme attributes, and AspectRatio
 * lookups.
 */
package app.util.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.model.AspectRatio

import com.facebook.soloader.c0_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.y6_2

import app.media.tasks.l0_2

import java.util.LinkedHashMap

import javax.net.ssl.SSLSocket

import o6.f0_2

import org.conscrypt.Conscrypt

/**
 * type is read only by a(); every other method behaves the same for all instances.
 */
class ValueSupplier(@JvmField val type: Int) : ce.n_2, eo.a_2, fm.a_2, hh.b_2, ie.g_2, l0_2, lj0.j_2, pg.n_2, pq.n_2, qm.u_2 {
    /**
     * Each branch first evaluates qm.i0_2.a and a get() and then yields its last expression.
     * Example: type 22 returns the Long from a7_2.T.b(), and a null there would make the non-null
     * cast throw.
     */
    override fun a(): Any? {
        return when(type) {
            21 -> {
                qm.i0_2.a
                y6_2.r.get()
                // String? casts allow null here and in case 26; the Long and Boolean casts do not.
                a7_2.e.b() as String?
            }
            22 -> {
                qm.i0_2.a
                y6_2.r.get()
                a7_2.T.b() as Long
            }
            23 -> {
                qm.i0_2.a
                y6_2.r.get()
                a7_2.f.b() as Long
            }
            24 -> {
                qm.i0_2.a
                y6_2.r.get()
                a7_2.t0.b() as Long
            }
            25 -> {
                qm.i0_2.a
                i8_2.r.get()
                k8_2.b.b() as Long
            }
            26 -> {
                qm.i0_2.a
                y6_2.r.get()
                a7_2.c0.b() as String?
            }
            // The Long is narrowed with toInt, which keeps the low 32 bits, so values outside the
            // Int range wrap.
            27 -> {
                qm.i0_2.a
                y6_2.r.get()
                (a7_2.w.b() as Long).toInt()
            }
            28 -> {
                qm.i0_2.a
                // A failed cast to c7_2 throws before the value is read.
                b7_2.r.g.g as c7_2
                (d7_2.a.b() as Long).toInt()
            }
            else -> {
                // Every type other than 21 to 28 ends here and yields a Boolean, including
                // instances built with type 4.
                qm.i0_2.a
                h7_2.r.g.g as i7_2
                j7_2.b.b() as Boolean
            }
        }
    }

    /**
     * The methods d, l and n are deliberate no-ops and ignore their arguments.
     */
    override fun d(f0: f0_2) {
    }

    override fun e(context: Context, s: String, v: Boolean): Int {
        return fm.c_2.d(context, s, v)
    }

    override fun k(context: Context, s: String): Int {
        return fm.c_2.a(context, s)
    }

    /**
     * Returns a new, empty, insertion-ordered map on each call, so callers never share it.
     */
    override fun x(): Any {
        return LinkedHashMap<Any, Any>()
    }

    override fun h(e: UnsatisfiedLinkError, soSources: Array<com.facebook.soloader.w_2>): Boolean {
        // Returns false unless the error is a v_2 that is not also a u_2, leaving the caller to
        // handle it.
        if (e !is com.facebook.soloader.v_2 || e is com.facebook.soloader.u_2) {
            return false
        }
        val libraryName = e.g
        Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to " + e + if (libraryName == null) "" else ", retrying for specific library $libraryName")
        for (soSource in soSources) {
            // Only c0_2 sources that are not soloader c_2 are processed; all others are skipped.
            if (soSource !is c0_2 || soSource is com.facebook.soloader.c_2) {
                continue
            }
            try {
                Log.e("SoLoader", "Runpacking " + soSource.b())
                // Logged as reunpacking the source; d is called with 2 for each matching source in
                // array order.
                soSource.d(2)
            } catch (ex: Exception) {
                Log.e(
                    "SoLoader",
                    "Encountered an exception while reunpacking " + soSource.b() + " for library "
                            + libraryName + ": ", ex
                )
                // The first failure stops the loop, and sources already processed are not rolled
                // back.
                return false
            }
        }
        // Returns true even when no source matched the filter.
        return true
    }

    override fun c(value: Any): Int {
        // Any value that is not a wg.c_2 throws ClassCastException.
        val entry = value as wg.c_2
        return entry.o()
    }

    override fun l() {
    }

    override fun n(bitmap: Bitmap?, systemUICallback: wd.a_2) {
    }

    override fun f(socket: SSLSocket?): lj0.l {
        return lj0.i_2()
    }

    /**
     * True only when lj0.i_2.b is set and Conscrypt reports the socket as its own; a plain
     * platform socket gives false.
     */
    override fun b(socket: SSLSocket): Boolean {
        return lj0.i_2.b && Conscrypt.isConscrypt(socket)
    }

    /**
     * Both values come from the same three inputs with the 255 and 0 ends swapped, so one runs 255
     * to 0 and the other 0 to 255.
     */
    override fun i(defStyleAttr: Float, bounds: Float, defStyleRes: Float): w2_2 {
        val startAlpha = eo.q_2.e(255, 0, bounds, defStyleRes, defStyleAttr)
        val endAlpha = eo.q_2.e(0, 255, bounds, defStyleRes, defStyleAttr)
        return w2_2(startAlpha, endAlpha, false)
    }

    companion object {
        @JvmField
        val STRING_SETTING = ValueSupplier(21)
        @JvmField
        val LONG_SETTING = ValueSupplier(22)
        @JvmField
        val SECOND_LONG_SETTING = ValueSupplier(23)
        @JvmField
        val THIRD_LONG_SETTING = ValueSupplier(24)
        @JvmField
        val FOURTH_LONG_SETTING = ValueSupplier(25)
        @JvmField
        val SECOND_STRING_SETTING = ValueSupplier(26)
        @JvmField
        val INT_SETTING = ValueSupplier(27)
        @JvmField
        val SECOND_INT_SETTING = ValueSupplier(28)
        @JvmField
        val BOOLEAN_SETTING = ValueSupplier(29)

        /**
         * If the owner implements HasDefaultViewModelProviderFactory, its default factory and
         * creation extras are used; otherwise x6.a_2.a and v6.a_2.b are used.
         */
        @JvmStatic
        fun viewModel(
            storeOwner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory else x6.a_2.a
        ): ViewModelProvider {
            val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else v6.a_2.b
            return ViewModelProvider(storeOwner.viewModelStore, factory, extras)
        }

        @JvmField
        var cached: ValueSupplier? = null

        @JvmStatic
        fun createFromStyle(context: Context, view: Int): ValueSupplier {
            // A style id of 0 is rejected by r70.a_2.j with the given message before any
            // attributes are read.
            r70.a_2.j(view != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val resourceId = context.obtainStyledAttributes(view, vm.a_2.t)

            val marginStart = resourceId.getDimensionPixelOffset(0, 0)
            val marginEnd = resourceId.getDimensionPixelOffset(2, 0)

            val caretMarginEnd = resourceId.getDimensionPixelOffset(1, 0)
            val caretMarginBottom = resourceId.getDimensionPixelOffset(3, 0)
            // Attribute indices 0, 2, 1 and 3 become left, top, right and bottom in that order;
            // missing attributes default to 0.
            val margins = Rect(marginStart, marginEnd, caretMarginEnd, caretMarginBottom)

            rb.i0_2.n(context, resourceId, 4)
            rb.i0_2.n(context, resourceId, 9)
            rb.i0_2.n(context, resourceId, 7)

            val caretWidth = resourceId.getDimensionPixelSize(8, 0)

            val marginInsetParent = resourceId.getResourceId(5, 0)

            val marginInsetEnd = resourceId.getResourceId(6, 0)

            vn.o_2.a(context, marginInsetParent, marginInsetEnd).a()

            // The TypedArray must be recycled only after the last read; reading from it afterwards
            // is not allowed.
            resourceId.recycle()

            // The returned instance has type 4, so its a() takes the final Boolean branch.
            val i = ValueSupplier(4)

            r70.a_2.k(margins.left)
            r70.a_2.k(margins.top)
            r70.a_2.k(margins.right)
            r70.a_2.k(margins.bottom)

            return i
        }

        @JvmStatic
        fun fromValue(value: String): AspectRatio {
            return AspectRatio.BY_VALUE[value] as AspectRatio? ?: AspectRatio.WIDE_SCREEN
        }
    }
}
