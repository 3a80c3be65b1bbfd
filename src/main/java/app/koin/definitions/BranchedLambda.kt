/*
 * Runs one of six small bodies chosen by kind, casting first, second and the argument to the types
 * that body expects, with flag picking a variant inside each body. Kind 0 registers two actions
 * built by m_2, kinds 1 and 2 write text and actions onto an r3.b0_2 receiver, kind 3 registers an
 * observer, and kind 4 fires one of two callbacks. Any other kind places list elements through
 * m1.l. Every branch returns Unit except kind 3, which returns the result of d.g_2.
 */
package app.koin.definitions

import app.paywall.analytics.PaywallAnalyticsData
import app.project.sync2.ProjectErrorAlerts
import app.ui3.m1
import app.ui3.n1_2
import kotlinx.coroutines.CoroutineScope
import app.koin.definitions.m_2
import app.koin.definitions.z_2
import app.ui6.i8_2

/**
 * Several small lambda bodies sharing one class; [kind] selects which one runs.
 */
class BranchedLambda : (Any?) -> Any? {

    /**
     * Values 0 to 4 have their own branch; every other value, negative ones included, falls into
     * the placement branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val flag: Boolean

    @JvmField
    val second: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Sets the same four fields as the first constructor; only the order of first and flag
     * differs, so callers may pass either one first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The casts throw ClassCastException when first, second or arg do not match the
                // kind the instance was built with.
                val state = first as z_2
                val scope = second as CoroutineScope
                val receiver = arg as r3.b0_2
                // Vertical and horizontal paging register different action pairs.
                if (flag) {
                    // m_2 gets codes 0 and 1 when flag is set and codes 2 and 3 otherwise, each
                    // pair registered under its own two r3.n_2 keys.
                    val backward = m_2(0, scope, state)
                    receiver.b(r3.n_2.y, r3.a_2(null, backward))
                    val forward = m_2(1, scope, state)
                    receiver.b(r3.n_2.A, r3.a_2(null, forward))
                } else {
                    val backward = m_2(2, scope, state)
                    receiver.b(r3.n_2.z, r3.a_2(null, backward))
                    val forward = m_2(3, scope, state)
                    receiver.b(r3.n_2.B, r3.a_2(null, forward))
                }
                Unit
            }

            1 -> {
                val text = first as String
                val secondText = second as String
                val receiver = arg as r3.b0_2
                r3.y_2.d(receiver, text)
                // text is always applied, while secondText is written only when flag is true.
                if (flag) {
                    receiver.b(r3.w_2.b, secondText)
                }
                Unit
            }

            2 -> {
                val text = first as String
                val target = second as i8_2
                val receiver = arg as r3.b0_2
                // y_2.f runs before the action and text are registered, and only when flag is set.
                if (flag) {
                    r3.y_2.f(receiver, 0)
                }
                val action = jb.j_2(23, target)
                receiver.b(r3.n_2.v, r3.a_2(null, action))
                r3.y_2.g(receiver, text)
                Unit
            }

            3 -> {
                val entry = first as o9.k
                val list = second as List<*>
                // The observer is registered on entry.N.j before it is passed to d.g_2 with 12.
                val observer = q9.k(flag, list, entry)
                entry.N.j.i(observer)
                d.g_2(entry, 12, observer)
            }

            4 -> {
                val alerts = first as ProjectErrorAlerts
                val data = second as PaywallAnalyticsData
                // The safe calls mean a null callback makes the click do nothing; onClick takes no
                // argument, while onItemClick receives data.
                if (flag) {
                    alerts.onClick?.invoke()
                } else {
                    alerts.onItemClick?.invoke(data)
                }
                Unit
            }

            else -> {
                val optionalPlaceables = first as ArrayList<*>
                val placeables = second as ArrayList<*>
                val scope = arg as m1
                // Optional elements are placed only when flag is set, and always before those in
                // placeables, each at offset 0,0.
                if (flag) {
                    val size = optionalPlaceables.size
                    var i = 0
                    while (i < size) {
                        val item = optionalPlaceables[i]
                        i++
                        m1.l(scope, item as n1_2, 0, 0)
                    }
                }
                // With two optional elements, three placeables and flag true, m1.l runs five
                // times; with flag false it runs three times.
                val size = placeables.size
                var i = 0
                while (i < size) {
                    val item = placeables[i]
                    i++
                    m1.l(scope, item as n1_2, 0, 0)
                }
                Unit
            }
        }
    }
}
