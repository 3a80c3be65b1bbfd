/*
 * Acts as a general holder whose four untyped slots (primary, secondary, tertiary, quaternary)
 * take a different meaning for each constructor. Each method casts the slots to the types one
 * constructor stored. Calling a method on an instance built by a different constructor fails with
 * a ClassCastException or a NullPointerException. The roles are: a store of added and active
 * fragments, a Bundle kept as a string under a preferences key, per-dimension vector evaluation
 * through a q_2 list, action-mode callback wrapping, a deduplicated request queue in front of a
 * v9.g_2 dispatcher, and any-getter property writing.
 */
package app.autofill

import android.content.Context
import android.media.metrics.LogSessionId
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.internal.ads.bw_2
import com.google.android.gms.internal.ads.zl1
import com.google.android.gms.internal.measurement.m8_2
import app.export.handler.v_2
import j6.t_2
import app.task.m0_2
import java.util.Arrays
import java.util.Collections
import kotlinx.serialization.KSerializer
import app.menu.a0_2
import app.menu.s_2
import o6.b0_2
import o6.c1_2
import o6.v0_2
import o6.y0_2
import org.json.JSONException
import qh.u_2
import app.dispatch8.d1_2
import app.dispatch8.k0_2
import app.dispatch8.n1_2
import v.r_2
import v.u0_2
import app.media.picker.d0_2
import wl.z_2
import app.core2.b2_2
import app.core2.p_2
import app.core2.q_2

/**
 * The class implements the c, d, i, m and s overrides. Fragment, bundle, queue and action-mode
 * methods are plain members that rely on the slot layout of their constructor.
 */
class FragmentStateHolder : StateHolderContract, j9.a_2, b2_2 {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Stores the four arguments into the four slots in order, for callers that set up their own
     * layout.
     */
    constructor(belowCut: Any?, aboveCut: Any?, position: Any?, duration: Any?) {
        this.primary = belowCut
        this.secondary = aboveCut
        this.tertiary = position
        this.quaternary = duration
    }

    /**
     * Bundle-persistence layout. The preference key goes in primary, an empty default Bundle in
     * secondary and the d1_2 in quaternary. Tertiary stays null, so the first loadBundle call
     * reads the stored value.
     */
    constructor(f0: d1_2, s: String) {
        this.quaternary = f0
        z_2.e(s)
        this.primary = s
        this.secondary = Bundle()
    }

    /**
     * Each element of t.y is copied through df.b_2.e1 into a new list, and so is t.r. A null t.y
     * leaves quaternary null rather than holding an empty list.
     */
    constructor(t: t_2) {
        val d = t.g as jg.a_2
        this.primary = d
        this.tertiary = df.b_2.e1(t.r as df.b_2)
        val list = t.y as ArrayList<*>?
        val list2 = if (list == null) {
            null
        } else {
            val copies = ArrayList<Any?>(list.size)
            for (item in list) {
                copies.add(df.b_2.e1(item as df.b_2))
            }
            copies
        }
        this.quaternary = list2
        this.secondary = t.J as String?
    }

    /**
     * Only kind 15 selects the first layout. Any other value builds the fragment-store layout: an
     * added list, an active map keyed by who, and a third map used by putBundle, with quaternary
     * left null.
     */
    constructor(kind: Int) {
        when (kind) {
            15 -> {
                this.primary = v.e_2(0)
                this.secondary = SparseArray<Any?>()
                this.tertiary = r_2(null)
                this.quaternary = v.e_2(0)
            }
            else -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Tertiary and quaternary start as empty strings. Because of this, the first appendParam call
     * uses "?" as its separator.
     */
    constructor(i: KSerializer<*>) {
        this.tertiary = ""
        this.quaternary = ""
        this.primary = i
        this.secondary = i.descriptor.serialName
    }

    /**
     * The empty LinkedHashSet in quaternary makes enqueue ignore requests already seen and keeps
     * them in insertion order.
     */
    constructor(localRules: zf.a_2, networkRules: pg.e_2) {
        this.primary = localRules
        this.secondary = networkRules
        this.quaternary = LinkedHashSet<Any?>()
        this.tertiary = hb.i_2(18, this)
    }

    /**
     * The q_2 list holds one element per vector dimension, which the c, i, m and s overrides index
     * by position.
     */
    constructor(v: q_2) {
        this.primary = v
    }

    /**
     * Wraps the y.z_2 in d0_2 and reuses the single-q_2 constructor.
     */
    constructor(v: y.z_2) : this(d0_2(v))

    /**
     * Leaves all four slots null. The i, m and s overrides then fill their cache slots on first
     * use.
     */
    constructor()

    companion object {
        @JvmStatic
        fun registerHandler(holder: FragmentStateHolder, handler: v9.d_2) {
            if ((holder.tertiary as LinkedHashSet<Any?>).add(handler)) {
                val dispatcher = holder.secondary as v9.g_2
                require(handler.c == null) { "Handler '$handler' is already registered with a dispatcher" }
                dispatcher.e.addFirst(handler)
                handler.c = holder
                dispatcher.b()
            }
        }
    }

    /**
     * The call runs while holding the lock on primary, so a null primary throws before anything is
     * sent. A RemoteException is swallowed, and the message is dropped without notice.
     */
    fun sendMessage(message: String) {
        val bundle = Bundle()
        synchronized(primary!!) {
            try {
                val service = secondary as b.d_2
                val callback = tertiary as s.f_2
                (service as b.b_2).m0(callback, message, bundle)
            } catch (e: RemoteException) {
                return
            }
        }
    }

    /**
     * A non-null template replaces the stored one and returns the previous one. A null template
     * removes the entry and returns what was removed, or null if nothing was stored.
     */
    fun putBundle(featureId: String, requestTemplate: Bundle?): Bundle? {
        val mbi = tertiary as HashMap<String, Bundle>
        return if (requestTemplate != null) mbi.put(featureId, requestTemplate)
        else mbi.remove(featureId)
    }

    /**
     * Loads the stored string once and caches the result in tertiary. Each stored entry carries a
     * name "n", a type tag "t" and a value "v". For example, n="count", t="l", v="5" becomes
     * putLong("count", 5L). A bad entry is logged and skipped. A parse failure of the whole string
     * is logged, and the default Bundle from secondary is used instead.
     */
    fun loadBundle(): Bundle {
        val f0 = quaternary as d1_2
        if (tertiary == null) {
            val str = primary as String
            val prefsHelper = f0.Q()
            val mConfig = f0.g as n1_2
            val string = prefsHelper.getString(str, null)
            if (string != null) {
                try {
                    val newBuilder = Bundle()
                    val nodeStr = wl0.a_2(string)
                    for (i in 0 until nodeStr.a.size) {
                        try {
                            val q = nodeStr.d(i)
                            val h = q.h("n")
                            val h2 = q.h("t")
                            when (h2) {
                                "d" -> newBuilder.putDouble(h, q.h("v").toDouble())
                                "l" -> newBuilder.putLong(h, q.h("v").toLong())
                                "s" -> newBuilder.putString(h, q.h("v"))
                                "ia" -> {
                                    // Entries tagged "ia" and "la" are only restored when the
                                    // k0_2.Q0 check passes. Otherwise they are dropped without
                                    // logging.
                                    m8_2.a()
                                    if (mConfig.J.W(null, k0_2.Q0)) {
                                        val node2 = wl0.a_2(q.h("v"))
                                        val size = node2.a.size
                                        val intArray = IntArray(size)
                                        for (i2 in 0 until size) {
                                            intArray[i2] = node2.g(i2)
                                        }
                                        newBuilder.putIntArray(h, intArray)
                                    }
                                }
                                "la" -> {
                                    m8_2.a()
                                    if (mConfig.J.W(null, k0_2.Q0)) {
                                        val k = wl0.a_2(q.h("v"))
                                        val size = k.a.size
                                        val longArray = LongArray(size)
                                        for (i1 in 0 until size) {
                                            var value = 0L
                                            try {
                                                val element = k.a(i1)
                                                // Numeric elements are converted directly, and
                                                // others are read through k.c. Any exception leaves
                                                // that slot at 0, so the array length always matches
                                                // the stored list.
                                                value = if (element is Number) element.toLong() else k.c(i1).toLong()
                                            } catch (e: Exception) {
                                                // Unreadable entries are stored as 0.
                                            }
                                            longArray[i1] = value
                                        }
                                        newBuilder.putLongArray(h, longArray)
                                    }
                                }
                                else -> {
                                    // Unknown tags are logged together with the tag and skipped.
                                    // The rest of the list is still read.
                                    val mLogger = mConfig.L
                                    n1_2.l(mLogger)
                                    mLogger.L.f(h2, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e2: JSONException) {
                            val mLogger2 = mConfig.L
                            n1_2.l(mLogger2)
                            mLogger2.L.e("Error reading value from SharedPreferences. Value dropped")
                        } catch (e3: NumberFormatException) {
                            val mLogger3 = mConfig.L
                            n1_2.l(mLogger3)
                            mLogger3.L.e("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // The cache is set only after the whole list has been walked. An outer
                    // JSONException therefore leaves tertiary null for the fallback below.
                    tertiary = newBuilder
                } catch (e4: JSONException) {
                    val mLogger4 = mConfig.L
                    n1_2.l(mLogger4)
                    mLogger4.L.e("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // Reached when nothing was stored or parsing failed. The default Bundle then becomes
            // the cached value.
            if (tertiary == null) {
                tertiary = secondary as Bundle?
            }
        }
        val bundle = tertiary as Bundle?
        z_2.h(bundle)
        // Returns a copy, so callers cannot change the cached Bundle.
        return Bundle(bundle)
    }

    /**
     * Works on a copy of the argument. A null or empty bundle removes the key entirely instead of
     * writing an empty list.
     */
    fun saveBundle(bundle: Bundle?) {
        val obj1 = primary as String
        val f0 = quaternary as d1_2
        val newBuilder = if (bundle == null) Bundle() else Bundle(bundle)
        val prefsHelper = f0.Q()
        val mConfig = f0.g as n1_2
        val editor = prefsHelper.edit()
        if (newBuilder.size() == 0) {
            editor.remove(obj1)
        } else {
            val nodeStr = wl0.a_2()
            // Null values are skipped. Each other value becomes one entry with its key under "n",
            // its text under "v" and its type tag under "t".
            for (next in newBuilder.keySet()) {
                val any = newBuilder.get(next)
                if (any != null) {
                    try {
                        val obj = wl0.b_2()
                        obj.t(next, "n")
                        m8_2.a()
                        // With the flag on, IntArray and LongArray are also accepted and written
                        // with Arrays.toString. For example, intArrayOf(1, 2) becomes "[1, 2]",
                        // which loadBundle reads back through wl0.a_2. With the flag off, only
                        // String, Long and Double are written.
                        if (mConfig.J.W(null, k0_2.Q0)) {
                            if (any is String) {
                                obj.t(any.toString(), "v")
                                obj.t("s", "t")
                            } else if (any is Long) {
                                obj.t(any.toString(), "v")
                                obj.t("l", "t")
                            } else if (any is IntArray) {
                                obj.t(Arrays.toString(any), "v")
                                obj.t("ia", "t")
                            } else if (any is LongArray) {
                                obj.t(Arrays.toString(any), "v")
                                obj.t("la", "t")
                            } else if (any is Double) {
                                obj.t(any.toString(), "v")
                                obj.t("d", "t")
                            } else {
                                val mLogger = mConfig.L
                                n1_2.l(mLogger)
                                mLogger.L.f(any.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                // The continue skips nodeStr.k, so an unsupported value is logged
                                // by its class and left out of the stored list.
                                continue
                            }
                        } else {
                            obj.t(any.toString(), "v")
                            if (any is String) {
                                obj.t("s", "t")
                            } else if (any is Long) {
                                obj.t("l", "t")
                            } else if (any is Double) {
                                obj.t("d", "t")
                            } else {
                                val mLogger2 = mConfig.L
                                n1_2.l(mLogger2)
                                mLogger2.L.f(any.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                        }
                        nodeStr.k(obj)
                    } catch (e: JSONException) {
                        val mLogger3 = mConfig.L
                        n1_2.l(mLogger3)
                        mLogger3.L.f(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(obj1, nodeStr.toString())
        }
        // After apply, the copy becomes the cached bundle, so the next loadBundle returns it
        // without reading preferences again.
        editor.apply()
        tertiary = newBuilder
    }

    /**
     * Adding the same fragment twice throws an IllegalStateException. The add happens under the
     * list lock, which copyAddedFragments also takes, and then the fragment's R flag is set.
     */
    fun addFragment(b1: b0_2) {
        val added = primary as ArrayList<b0_2>
        if (added.contains(b1)) {
            throw IllegalStateException("Fragment already added: " + b1)
        }
        synchronized(added) {
            added.add(b1)
        }
        b1.R = true
    }

    /**
     * Returns the largest per-dimension c result, starting from 0. For example, dimensions
     * returning 120 and 300 give 300, and a vector with no dimensions gives 0.
     */
    override fun c(p0: p_2, p1: p_2, p2: p_2): Long {
        var max = 0L
        val size = p0.b()
        for (i in 0 until size) {
            max = Math.max(max, (primary as q_2).get(i).c(p0.a(i), p1.a(i), p2.a(i)))
        }
        return max
    }

    /**
     * Builds the r7.t_2 from the Context in primary and a new y7.h_2, and a t7.j_2 from a t7.i_2
     * with s true and z false. These are passed with the other slots to bl.q_2.
     */
    override fun d(source: j9.z_2, looper: Looper?, b2: j9.b_2?, b3: bw_2): j9.c_2 {
        val mArg2 = y7.h_2()
        val mArg1 = r7.t_2(primary as Context, mArg2)
        val i = t7.i_2()
        i.s = true
        i.z = false
        val t = t7.j_2(i)
        val t3 = m0_2(t)
        return bl.q_2(
            primary as Context,
            source,
            mArg1,
            secondary as j9.j_2,
            b3.g,
            looper,
            b2,
            tertiary as v_2,
            t3,
            quaternary as LogSessionId?
        )
    }

    /**
     * A request already present in the quaternary set is ignored. New ones are passed to the
     * dispatcher with priority -1.
     */
    fun enqueue(v: v9.f_2) {
        if ((quaternary as LinkedHashSet<Any?>).add(v)) {
            (secondary as v9.g_2).a(this, v, -1)
        }
    }

    /**
     * Only 0 and 1 are accepted. For example, 2 throws before the request is recorded.
     */
    fun enqueueWithPriority(request: v9.j_2, priority: Int) {
        if (priority != 1 && priority != 0) {
            throw IllegalArgumentException("Unsupported priority value: $priority")
        }
        if ((quaternary as LinkedHashSet<Any?>).add(request)) {
            (secondary as v9.g_2).a(this, request, priority)
        }
    }

    /**
     * The value vector is created from v1.c() on the first call and then reused. Each call
     * overwrites and returns the same object, so an earlier result changes too.
     */
    override fun i(v0: Long, v1: p_2, v2: p_2, v3: p_2): p_2 {
        if (secondary == null) {
            secondary = v1.c()
        }
        val valueVector = secondary as p_2
        for (i in 0 until valueVector.b()) {
            valueVector.e(i, (primary as q_2).get(i).e(v0, v1.a(i), v2.a(i), v3.a(i)))
        }
        return valueVector
    }

    /**
     * The separator depends on whether anything was appended yet. Starting from "", appending
     * ("a", "b") then ("c", "d") gives "?a=b&c=d". Names and values are not encoded.
     */
    fun appendParam(a: String, b: String) {
        val sep = if ((quaternary as String).isEmpty()) "?" else "&"
        this.quaternary = (quaternary as String) + sep + a + "=" + b
    }

    /**
     * Does something only while dispatcher.g is 0. It then sets g to -1, stores the handler from
     * c(-1) and the request, and forwards a non-null duration to both the handler and the
     * dispatcher's state.
     */
    fun startRequest(request: v9.f_2, duration: v9.b_2?) {
        val dispatcher = secondary as v9.g_2
        if (dispatcher.g == 0) {
            val handler = dispatcher.c(-1)
            dispatcher.f = handler
            dispatcher.g = -1
            dispatcher.h = request
            if (duration != null) {
                handler?.d(duration)
                val state = dispatcher.a_3
                state.m(null, v9.i_2(duration))
            }
        }
    }

    /**
     * Returns null both when the who is unknown and when its entry was cleared to null by
     * removeFromActive.
     */
    fun findActiveFragment(who: String): b0_2? {
        val state = (secondary as HashMap<String, c1_2?>).get(who)
        return state?.c
    }

    /**
     * Same lazy reuse as i, with the velocity vector cached in tertiary.
     */
    override fun m(v0: Long, v1: p_2, v2: p_2, v3: p_2): p_2 {
        if (tertiary == null) {
            tertiary = v3.c()
        }
        val velocityVector = tertiary as p_2
        for (i in 0 until velocityVector.b()) {
            velocityVector.e(i, (primary as q_2).get(i).b(v0, v1.a(i), v2.a(i), v3.a(i)))
        }
        return velocityVector
    }

    /**
     * Searches depth-first. Each active fragment is checked, then its child manager's store. The
     * first match in HashMap iteration order wins.
     */
    fun findFragmentByWho(who: String): b0_2? {
        for (s in (secondary as HashMap<String, c1_2?>).values) {
            if (s != null) {
                val fragment = s.c
                // Each active fragment's who is checked first, then its child manager is searched.
                val findFragmentByWho = if (who == fragment.L) fragment else fragment.d0.c.findFragmentByWho(who)
                if (findFragmentByWho != null) {
                    return findFragmentByWho
                }
            }
        }
        return null
    }

    /**
     * Wrappers are matched by identity to the action mode. A miss creates one and keeps it, so
     * later callbacks for the same mode get the same wrapper.
     */
    fun getOrCreateActionModeView(actionMode: m.a_2): m.e_2 {
        val arrayList = tertiary as ArrayList<Any?>
        for (index in 0 until arrayList.size) {
            val wrapper = arrayList[index] as m.e_2?
            if (wrapper != null && wrapper.b === actionMode) {
                return wrapper
            }
        }
        val newInstance = m.e_2(secondary as Context, actionMode)
        arrayList.add(newInstance)
        return newInstance
    }

    /**
     * Cleared entries are left out, so the list holds only live states.
     */
    fun getActiveFragments(): ArrayList<c1_2> {
        val list = ArrayList<c1_2>()
        for (s in (secondary as HashMap<String, c1_2?>).values) {
            if (s != null) {
                list.add(s)
            }
        }
        return list
    }

    /**
     * Cleared entries are kept as null, so the list size equals the number of keys ever added.
     */
    fun getFragmentList(): ArrayList<b0_2?> {
        val list = ArrayList<b0_2?>()
        for (s in (secondary as HashMap<String, c1_2?>).values) {
            if (s != null) {
                list.add(s.c)
            } else {
                list.add(null)
            }
        }
        return list
    }

    /**
     * Same lazy reuse as i, with the result cached in quaternary.
     */
    override fun s(p0: p_2, p1: p_2, p2: p_2): p_2 {
        if (quaternary == null) {
            quaternary = p2.c()
        }
        val endVelocityVector = quaternary as p_2
        for (i2 in 0 until endVelocityVector.b()) {
            endVelocityVector.e(i2, (primary as q_2).get(i2).d(p0.a(i2), p1.a(i2), p2.a(i2)))
        }
        return endVelocityVector
    }

    /**
     * A null value writes nothing. A value that is not a Map is reported through context.x and
     * then throws. When set, the serializer in quaternary takes priority over tertiary.
     */
    fun writeAnyProperty(bean: Any?, jg: jh.e_2, context: u_2) {
        val accessor = secondary as vh.f_2
        val value = accessor.p(bean) ?: return
        if (value !is Map<*, *>) {
            context.x("Value returned by 'any-getter' " + accessor.e() + "() not java.util.Map but " + value.javaClass.name)
            throw NullPointerException()
        }
        val mapSerializer = quaternary as bi.n_2?
        if (mapSerializer != null) {
            mapSerializer.s(value as Map<Any?, Any?>, jg, context)
            return
        }
        (tertiary as qh.j_2).f(value, jg, context)
    }

    /**
     * Takes the oldest id from the queue under this holder's lock, then looks it up in the cache
     * under the cache's lock. Ids missing from the cache are dropped and the loop tries the next
     * one. Null is returned only once the queue is empty. zl1.f runs after the cache lock is
     * released.
     */
    fun pollNextRequest(): df.b_2? {
        var result: df.b_2?
        do {
            var next: ue.a_2? = null
            result = null
            synchronized(this) {
                val iterator = (quaternary as LinkedHashSet<Any?>).iterator()
                if (iterator.hasNext()) {
                    next = iterator.next() as ue.a_2
                    iterator.remove()
                }
            }
            val id = next ?: return null
            val cache = secondary as zl1
            var removed = false
            var entry: pg.d_2? = null
            synchronized(cache) {
                val found = (cache.r as a3.a_2).M(id) as pg.d_2?
                entry = found
                if (found != null) {
                    val removedEntry = (cache.y as a3.a_2).M(id) as pg.d_2
                    ze.h_2.e(removedEntry.c == 0)
                    result = removedEntry.b
                    removed = true
                }
            }
            if (removed) {
                zl1.f(entry)
            }
        } while (result == null)
        return result
    }

    /**
     * An empty list returns the shared immutable empty list. Otherwise it returns a snapshot taken
     * under the same lock addFragment uses.
     */
    fun copyAddedFragments(): List<b0_2?> {
        val added = primary as ArrayList<b0_2?>
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    /**
     * Entries are keyed by the fragment's L. An existing non-null entry is kept, so a second add
     * is ignored without logging.
     */
    fun addToActive(b1: c1_2) {
        val fragment = b1.c
        val list = secondary as HashMap<String, c1_2?>
        if (list[fragment.L] != null) {
            return
        }
        list[fragment.L] = b1
        if (v0_2.Q(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * When k0 is set, the fragment is passed to the y0_2 in quaternary. The entry is cleared only
     * if it holds this exact state, and it is set to null rather than removed, so getFragmentList
     * still reports the key.
     */
    fun removeFromActive(b1: c1_2) {
        val m = secondary as HashMap<String, c1_2?>
        val fragment = b1.c
        if (fragment.k0) {
            (quaternary as y0_2).i(fragment)
        }
        if (m[fragment.L] === b1 && m.put(fragment.L, null) != null && v0_2.Q(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * The menu item is wrapped in s_2, and the mode in the shared wrapper from
     * getOrCreateActionModeView, before the platform callback sees them.
     */
    fun onActionItemClicked2(actionMode: m.a_2, menuItem: MenuItem): Boolean {
        val mActionMode = primary as ActionMode.Callback
        val host = getOrCreateActionModeView(actionMode)
        val context = secondary as Context
        val call = s_2(context, menuItem as i5.a_2)
        return mActionMode.onActionItemClicked(host, call)
    }

    /**
     * Wrapped menus are cached in the quaternary map under the original menu, so repeated calls
     * reuse one a0_2 wrapper per menu.
     */
    fun onCreateActionMode(actionMode: m.a_2, menu: Menu): Boolean {
        val mActionMode = primary as ActionMode.Callback
        val host = getOrCreateActionModeView(actionMode)
        val map = quaternary as u0_2
        var wrappedMenu = map.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = a0_2(secondary as Context, menu as n.l)
            map.put(menu, wrappedMenu)
        }
        return mActionMode.onCreateActionMode(host, wrappedMenu)
    }
}
