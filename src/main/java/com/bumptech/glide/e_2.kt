/*
 * Collects unrelated static helpers: composable functions that keep values in the composer between
 * calls, multimap operations on a v.k0_2, a graphics-layer draw routine, a builder for a flow that
 * observes database tables, and small string, duration, header, state and platform-version
 * utilities. Most composables follow one pattern: they build a dirty bitmask from the caller's
 * changed flags and per-argument checks, skip their body when the mask shows every argument
 * unchanged, and rebuild a stored value only when its inputs changed. After the body they register
 * a lambda on composer.t() that calls them again with the same arguments. The multimap helpers f,
 * B and C share one layout: a key holds a lone value until a second distinct instance arrives, and
 * then both values move into a v.l0_2 set.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Size
import android.widget.EdgeEffect
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import java.util.Locale
import java.util.concurrent.Future
import java.util.logging.Level
import java.util.logging.Logger
import k3.l0_2
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.layout2.v_2
import app.layout2.w_2

object e_2 {

    // Remembers the permission state; in inspection mode a fixed granted state is returned instead.
    @JvmStatic
    fun A(composer: u1.o_2): zj.c_2 {
        composer.c0(923020361)
        composer.c0(1537041123)
        // The stored value is compared by identity with the sentinel u1.k.a, and only on a match
        // is a new za0.c_2(11) lambda built and written back with n0. Later calls therefore reuse
        // the same instance.
        var remembered = composer.O()
        val empty = u1.k.a
        if (remembered === empty) {
            remembered = za0.c_2(11)
            composer.n0(remembered)
        }
        val onPermissionResult = remembered as (Any?) -> Unit
        composer.r(false)
        composer.c0(-1732095526)
        val state: zj.c_2
        // When this value is true, the function returns a fixed state built from zj.e_2.a and
        // skips the context walk, the launcher and the effect entirely.
        if (composer.k(k3.u1_2.a) as Boolean) {
            state = wj.d0_2(zj.e_2.a)
        } else {
            composer.c0(1424240517)
            val context = composer.k(l0_2.b) as Context
            composer.c0(1134374053)
            var rememberedState = composer.O()
            if (rememberedState === empty) {
                // Walks up the context wrappers until the hosting activity is found.
                var current: Context = context
                // The loop ends only when it reaches an Activity. Any context in the chain that is
                // not a ContextWrapper throws, including a base context that is not one. The state
                // is built from the original context together with the activity found.
                while (true) {
                    if (current !is ContextWrapper) {
                        throw IllegalStateException("Permissions should be called in the context of an Activity")
                    }
                    if (current is Activity) {
                        rememberedState = zj.a_2(context, current)
                        composer.n0(rememberedState)
                        break
                    }
                    current = current.baseContext
                }
            }
            val permissionState = rememberedState as zj.a_2
            composer.r(false)
            f_2.i(permissionState, null, composer, 0)
            val contract = h.a_2(3)
            composer.c0(1134386901)
            // The callback is rebuilt when either check on permissionState or onPermissionResult
            // reports true, or when nothing is stored yet. This way a new result lambda reaches
            // the launcher instead of the old one.
            val callbackChanged = composer.g(permissionState) or composer.g(onPermissionResult)
            var rememberedCallback = composer.O()
            if (callbackChanged || rememberedCallback === empty) {
                rememberedCallback = y.s1_2(permissionState, 15, onPermissionResult)
                composer.n0(rememberedCallback)
            }
            val callback = rememberedCallback as (Any?) -> Unit
            composer.r(false)
            val launcher = com.google.android.gms.internal.measurement.a4_2.y(contract, callback, composer)
            composer.c0(1134391322)
            // The effect lambda depends on the launcher instance, so a new launcher causes it to
            // be rebuilt before it is handed to u1.p_2.c.
            val launcherChanged = composer.g(permissionState) or composer.i(launcher)
            var rememberedEffect = composer.O()
            if (launcherChanged || rememberedEffect === empty) {
                rememberedEffect = y0.i_2(permissionState, 9, launcher)
                composer.n0(rememberedEffect)
            }
            val effect = rememberedEffect as (Any?) -> Any?
            composer.r(false)
            u1.p_2.c(permissionState, launcher, effect, composer)
            composer.r(false)
            state = permissionState
        }
        composer.r(false)
        composer.r(false)
        return state
    }

    /**
     * Removes one value under key and reports whether anything was removed; a missing key gives
     * false. For a v.l0_2 set, the value is taken out and the key is dropped with k once the set's
     * g() check passes afterwards.
     */
    @JvmStatic
    fun B(map: v.k0_2, key: Any?, value: Any?): Boolean {
        val current = map.g(key) ?: return false
        return when {
            current is v.l0_2 -> {
                val removed = current.l(value)
                if (removed && current.g()) map.k(key)
                removed
            }
            // A lone value is matched with equals here, while C matches lone values by identity,
            // so the two can treat equal but distinct objects differently.
            current == value -> {
                map.k(key)
                true
            }
            else -> false
        }
    }

    // Scans the map's metadata groups and drops every entry whose value (or value set) ends up empty.
    @JvmStatic
    fun C(map: v.k0_2, value: Any?) {
        val metadata = map.a
        // max is the index of the last metadata word scanned. For example, an array of three words
        // scans words 0 and 1, and an array of fewer than two words gives a negative max, so
        // nothing is scanned.
        val max = metadata.size - 2
        if (max < 0) return
        var groupIndex = 0
        while (true) {
            var group = metadata[groupIndex]
            // Words that fail this mask test are skipped without reading any of their slots.
            if (group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                // Every word before max holds 8 slots and the word at max holds 7. For example,
                // with max = 2 and groupIndex = 0, (−2).inv() is 1, which shifts to 0 and gives 8;
                // at groupIndex = 2, 0.inv() is −1, which shifts to 1 and gives 7.
                val groupSize = 8 - (groupIndex - max).inv().ushr(31)
                for (slot in 0 until groupSize) {
                    // Each slot's byte sits in the low 8 bits; only bytes below 128 are examined,
                    // and shifting by 8 brings the next slot down.
                    if (group and 255L < 128L) {
                        // The index is groupIndex × 8 + slot, so word 1, slot 3 maps to entry 11
                        // of map.c.
                        val index = (groupIndex shl 3) + slot
                        val slotValue = map.c[index]
                        // A set loses value and its entry is removed once its g() check passes. A
                        // lone value is removed only when it is the same instance.
                        val removed = if (slotValue is v.l0_2) {
                            slotValue.l(value)
                            slotValue.g()
                        } else {
                            slotValue === value
                        }
                        if (removed) map.l(index)
                    }
                    group = group shr 8
                }
                // A word with fewer than 8 slots is the last one, so the scan ends there.
                if (groupSize != 8) return
            }
            if (groupIndex == max) return
            groupIndex++
        }
    }

    /**
     * Passes three values, each built from entry through w6.a_2, t6.e_2 and na.a_2, to u1.p_2.b
     * together with content wrapped using scope.
     */
    @JvmStatic
    fun a(entry: o9.k, scope: f2.c_2, content: c2.e_2, composer: u1.o_2, changed: Int) {
        composer.e0(233973821)
        // Entry contributes 4 or 2 and scope contributes 32 or 16. The body is skipped only when
        // the bits under 0x93 equal 146 (2 + 16 + 128), which needs both checks to report
        // unchanged and the 128 bit from changed, and composer.D() also returns true.
        if (((if (composer.i(entry)) 4 else 2) or changed or (if (composer.i(scope)) 32 else 16)) and 0x93 == 146 &&
            composer.D()
        ) {
            composer.W()
        } else {
            u1.p_2.b(
                arrayOf<bl.h0_2>(w6.a_2.a.a(entry), t6.e_2.a.a(entry), na.a_2.a.a(entry)),
                c2.f_2.d(1808964477, p1.p_2(scope, 11, content), composer), composer, 56
            )
        }
        // The restart lambda captures the original changed value rather than the computed one, so
        // a re-run starts from the caller's flags.
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = o40.a_2(entry, scope, content, changed, 10)
        }
    }

    /**
     * Fetches a q9.a_2 view model from the nearest store owner, points its y at scope, then hands
     * viewModel.r and content to scope.b.
     */
    @JvmStatic
    fun b(scope: f2.c_2, content: c2.e_2, composer: u1.o_2, changed: Int) {
        composer.e0(832919318)
        val dirty = (if (composer.i(scope)) 4 else 2) or changed or (if (composer.i(content)) 32 else 16)
        if (dirty and 0x13 == 18 && composer.D()) {
            composer.W()
        } else {
            var remembered = composer.O()
            if (remembered === u1.k.a) {
                remembered = p1.h5_2(17)
                composer.n0(remembered)
            }
            val initializer = remembered as (Any?) -> q9.a_2
            // Without an owner the call throws, so this must run beneath a provider of
            // LocalViewModelStoreOwner.
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val modelClass = q9.a_2::class
            val initializers = ga.t_2(2)
            initializers.a(q9.a_2::class, initializer)
            val factory = initializers.c()
            // Owners of type androidx.lifecycle.p_2 supply their own extras; every other owner
            // uses v6.a_2.b.
            val extras = if (owner is androidx.lifecycle.p_2) owner.d() else v6.a_2.b
            val store = owner.l()
            val provider = j6.t_2(store, factory, extras)
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key depends only on the class's qualified name, so every call for q9.a_2 against
            // the same store uses the same key. A local or anonymous class has no qualified name
            // and throws above.
            val viewModel =
                provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as q9.a_2
            // y is reassigned on every run that is not skipped, so it follows the current scope.
            viewModel.y = ob.k(scope)
            // The scope bits move up into the 0x380 slot and the content bits stay in 0x70. For
            // example, dirty = 36 (4 + 32) gives 2304 & 0x380 = 256 plus 32, which is 288.
            scope.b(viewModel.r, content, composer, dirty shl 6 and 0x380 or (dirty and 0x70))
        }
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = k70.a_2(scope, content, changed, 29)
        }
    }

    /**
     * Draws one screen option as a clickable p1.q5_2 surface with an 8-unit rounded shape. When
     * selected it gets a border of width 2 coloured from the v_2 read through w_2.a; otherwise it
     * has no border.
     */
    @JvmStatic
    fun c(modifier: i2.q_2, screen: Screen, selected: Boolean, onClick: () -> Unit, composer: u1.o_2, changed: Int) {
        composer.e0(260326297)
        val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(screen)) 32 else 16) or
            (if (composer.h(selected)) 256 else 128) or (if (composer.i(onClick)) 2048 else 1024)
        // The body runs unless dirty & 0x493 equals 1170, which is the unchanged value of all four
        // slots (2 + 16 + 128 + 1024).
        if (composer.T(dirty and 1, dirty and 0x493 != 1170)) {
            val shape = r0.f_2.a(8)
            val border: a0.i0_2?
            if (selected) {
                composer.c0(1065475254)
                border = a0.x_2.a(2, (composer.k(w_2.a) as v_2).a)
                composer.r(false)
            } else {
                composer.c0(-1329940796)
                composer.r(false)
                border = null
            }
            // The last flags remap the bits: modifier's bits shift into 0x70, onClick's bits shift
            // down into 0xe, and 0x6000000 is added. For example, modifier 4 and onClick 2048 give
            // 32 | 4 | 0x6000000.
            p1.q5_2.c(
                onClick, modifier, false, shape, p1.q5_2.s(p2.s_2.g, 0L, 0L, composer, 6, 14), null, border,
                c2.f_2.d(1269502660, bf0.c_2(16, screen), composer), composer,
                dirty shl 3 and 0x70 or (dirty shr 9 and 0xe or 0x6000000), 164
            )
        } else {
            composer.W()
        }
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = a30.c_2(modifier, screen, selected, onClick, changed, 12)
        }
    }

    /**
     * Shows screens in a list inside a padded column with a background. The list state starts at
     * the selected screen's index, and each item's width comes from aspectRatio's ordinal.
     */
    @JvmStatic
    fun d(
        modifier: i2.q_2?,
        screens: List<Screen>,
        screen: Screen?,
        aspectRatio: px.a_2,
        onScreenSelected: (Screen) -> Unit,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.e0(1567305492)
        // The modifier slot is forced to 6 rather than checked, so modifier never causes the body
        // to run.
        val dirty = changed or 6 or (if (composer.i(screens)) 32 else 16) or (if (composer.g(screen)) 256 else 128) or
            (if (composer.e(aspectRatio.ordinal)) 2048 else 1024) or
            (if (composer.i(onScreenSelected)) 16384 else 8192)
        val resultModifier: i2.q_2?
        if (composer.T(dirty and 1, dirty and 0x2493 != 9362)) {
            // indexOf returns −1 when screen is null or not in screens, and that value is passed
            // through unchanged.
            val listState = k0.y_2.a(screens.indexOf(screen), 0, composer, 0, 2)
            val screenBits = dirty and 0x380
            // A screenBits value of 256 means screen was reported as changed. The scroll effect is
            // rebuilt when the list, the selection or the list state differs.
            val scrollChanged = composer.i(screens) or (screenBits == 256) or composer.g(listState)
            var remembered = composer.O()
            val empty = u1.k.a
            if (scrollChanged || remembered === empty) {
                val scrollEffect = kg0.q0_2(screens, screen, listState, null, 20)
                composer.n0(scrollEffect)
                remembered = scrollEffect
            }
            u1.p_2.g(screen, composer, remembered as (Any?, Any?) -> Any?)
            val background = (composer.k(w_2.a) as v_2).f
            val backgroundShape = p2.y_2.b
            val baseModifier = i2.n_2.g
            val columnModifier = i0.c_2.F(a0.x_2.h(baseModifier, background, backgroundShape), 0.0f, 24, 1)
            val measurePolicy = i0.y_2.a(i0.l.c, i2.d_2.S, composer, 0)
            val compoundKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = i2.a_2.c(columnModifier, composer)
            val nodeFactory = j3.g_2.b
            // The branch on composer.S, the five u1.p_2 calls and the r(true) after the list
            // belong together; moving any of them would break the pairing around the column's
            // content.
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            u1.p_2.E(measurePolicy, composer, j3.g_2.f)
            u1.p_2.E(localMap, composer, j3.g_2.e)
            u1.p_2.v(composer, compoundKeyHash, j3.g_2.g)
            u1.p_2.A(composer, j3.g_2.h)
            u1.p_2.E(materialized, composer, j3.g_2.d)
            // Ordinals 0, 1 and 2 give widths 63, 86 and 60. Any further ordinal throws, so adding
            // an aspect ratio needs a width here.
            val itemWidth = when (aspectRatio.ordinal) {
                0 -> 63
                1 -> 86
                2 -> 60
                else -> throw NoWhenBranchMatchedException()
            }
            val itemModifier = i0.k2_2.b(baseModifier, itemWidth)
            val spacing = i0.l.g(12)
            val padding = i0.c_2.e(16, 0.0f, 2)
            // A value of 2048 under 0x1c00 marks aspectRatio as changed, and 16384 under 0xe000
            // marks the callback. A change in any of the four inputs rebuilds the item lambda.
            val itemsChanged = composer.i(screens) or (dirty and 0x1c00 == 2048) or (screenBits == 256) or
                (0xe000 and dirty == 16384)
            var rememberedItems = composer.O()
            if (itemsChanged || rememberedItems === empty) {
                val items = bv.l0_2(screens, aspectRatio, screen, onScreenSelected, 11)
                composer.n0(items)
                rememberedItems = items
            }
            com.google.android.gms.internal.play_billing.n1_2.f(
                itemModifier, listState, padding, spacing, null, null, false, null,
                rememberedItems as (Any?) -> Unit, composer, 24960, 488
            )
            composer.r(true)
            // After a real run the restart lambda receives baseModifier; after a skip it receives
            // the modifier that was passed in.
            resultModifier = baseModifier
        } else {
            composer.W()
            resultModifier = modifier
        }
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = bv.j_2(resultModifier, screens, screen, aspectRatio, onScreenSelected, changed, 8)
        }
    }

    /**
     * Shows a layout whose top part is built from title and onBack and whose body is built from
     * webViewState and navigator. Two stored effects load url and report when loading finishes.
     */
    @JvmStatic
    fun e(
        title: Int,
        url: String,
        webViewState: m10.l,
        navigator: m10.k,
        onBack: (() -> Unit)?,
        onPageFinished: (() -> Unit)?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.e0(-438068153)
        // Each parameter is checked only when the caller left its slot in changed at 0; otherwise
        // the caller's bits are kept as they are.
        var dirty = if (changed and 6 == 0) (if (composer.e(title)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.g(url)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.g(webViewState)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.g(navigator)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composer.i(onBack)) 16384 else 8192)
        }
        // Bit 0x20 of defaults marks onPageFinished as omitted. In that case its slot is forced to
        // 0x30000 and a stored bx.d_2(22) lambda stands in for it.
        val finishedDefault = defaults and 0x20
        var onFinished = onPageFinished
        if (finishedDefault != 0) {
            dirty = dirty or 0x30000
        } else if (0x30000 and changed == 0) {
            dirty = dirty or (if (composer.i(onPageFinished)) 131072 else 65536)
        }
        // 74898 is the unchanged value of all six slots (2 + 16 + 128 + 1024 + 8192 + 65536); the
        // body is skipped only when dirty matches it under the mask.
        if (composer.T(dirty and 1, 0x12493 and dirty != 74898)) {
            val empty = u1.k.a
            if (finishedDefault != 0) {
                var remembered = composer.O()
                if (remembered === empty) {
                    remembered = bx.d_2(22)
                    composer.n0(remembered)
                }
                onFinished = remembered as () -> Unit
            }
            val stateBits = dirty and 0x380
            // The load effect is rebuilt when webViewState, navigator or url was reported as
            // changed.
            val loadChanged = (stateBits == 256) or (dirty and 0x1c00 == 2048) or (dirty and 0x70 == 32)
            var rememberedLoad = composer.O()
            if (loadChanged || rememberedLoad === empty) {
                val loadEffect = a90.d_2(webViewState, navigator, url, null, 0)
                composer.n0(loadEffect)
                rememberedLoad = loadEffect
            }
            u1.p_2.g(navigator, composer, rememberedLoad as (Any?, Any?) -> Any?)
            val loadingState = webViewState.a()
            // The finish effect depends on webViewState and onFinished, and webViewState.a() is
            // passed as its key argument.
            val finishedChanged = (stateBits == 256) or (0x70000 and dirty == 131072)
            var rememberedFinished = composer.O()
            if (finishedChanged || rememberedFinished === empty) {
                rememberedFinished = a30.m_2(webViewState, onFinished, null, 2)
                composer.n0(rememberedFinished)
            }
            u1.p_2.g(loadingState, composer, rememberedFinished as (Any?, Any?) -> Any?)
            p1.z5_2.a(
                null, c2.f_2.d(-478395893, a90.a_2(title, onBack), composer), null, null, null, 0, 0L, 0L, null,
                c2.f_2.d(1288006550, a90.b_2(webViewState, 0, navigator), composer), composer, 805306416, 509
            )
        } else {
            composer.W()
        }
        // The restart lambda receives onFinished, which holds the stored default lambda when the
        // argument was omitted, along with the original changed and defaults.
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = a90.c_2(title, url, webViewState, navigator, onBack, onFinished, changed, defaults)
        }
    }

    /**
     * Adds value under key. When a second distinct instance arrives, a lone value becomes a v.l0_2
     * set, and a value already in a set is added to that set.
     */
    @JvmStatic
    fun f(map: v.k0_2, key: Any?, value: Any?) {
        // A negative index holds the insertion slot as its bitwise inverse; for example, −4 means
        // slot 3.
        val index = map.f(key)
        val existing = if (index < 0) null else map.c[index]
        var newValue = value
        if (existing != null) {
            if (existing is v.l0_2) {
                existing.a(value)
                newValue = existing
            } else if (existing !== value) {
                val multiMap = v.l0_2()
                multiMap.a(existing)
                multiMap.a(value)
                newValue = multiMap
            } else {
                newValue = existing
            }
        }
        if (index < 0) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    /**
     * Returns a stored state created from false. An effect built from interactionSource and that
     * state is passed to u1.p_2.g with interactionSource as its first argument.
     */
    @JvmStatic
    fun g(interactionSource: g0.k, composer: u1.o_2, changed: Int): u1.u0_2 {
        var remembered = composer.O()
        val empty = u1.k.a
        if (remembered === empty) {
            remembered = u1.p_2.y(false)
            composer.n0(remembered)
        }
        val isPressed = remembered as u1.u0_2
        // The slot for interactionSource decides whether to check it. With changed = 0, 0 xor 6 =
        // 6 > 4, so the argument is checked; slot 2 gives 2 xor 6 = 4, so it is not checked; slot
        // 4 always counts as changed.
        val sourceChanged =
            (changed and 0xe xor 6) > 4 && composer.g(interactionSource) || changed and 6 == 4
        var rememberedEffect = composer.O()
        if (sourceChanged || rememberedEffect === empty) {
            rememberedEffect = g0.g_2(interactionSource, isPressed, null, 0)
            composer.n0(rememberedEffect)
        }
        u1.p_2.g(interactionSource, composer, rememberedEffect as (Any?, Any?) -> Any?)
        return isPressed
    }

    @JvmStatic
    fun h(): v.k0_2 =
        v.k0_2()

    /**
     * i and o both build a uo.a_2 for cq.a_2 with y set to 1 and differ only in L. i wraps a ready
     * cq.a_2 made from uuid and name in l7.c_2, while o also declares a Context requirement and
     * sets L to aq.g_2(uuid, 2, context).
     */
    @JvmStatic
    fun i(uuid: String?, name: String?): uo.a_2 {
        val fetcher = cq.a_2(uuid, name)
        val builder = uo.a_2.a(cq.a_2::class.java)
        builder.y = 1
        builder.L = l7.c_2(fetcher)
        return builder.c()
    }

    @JvmStatic
    fun o(uuid: String?, context: m8.g_2?): uo.a_2 {
        val builder = uo.a_2.a(cq.a_2::class.java)
        builder.y = 1
        builder.b(uo.h_2.a(Context::class.java))
        builder.L = aq.g_2(uuid, 2, context)
        return builder.c()
    }

    // Expands view names to their underlying tables, resolves the table ids and builds the observing flow.
    @JvmStatic
    fun j(database: ga.u_2, inTransaction: Boolean, tableNames: Array<String>, block: (Any?) -> Any?): ia.i_2 {
        val invalidationTracker = database.g()
        val tables = tableNames.copyOf()
        val tracker = invalidationTracker.b
        // Names are matched in lowercase with Locale.ROOT. A name found in tracker.c is replaced
        // by its set of names and any other name is kept, and buildSet removes duplicates while
        // keeping first-seen order. For example, a view over a and b, followed by the table a,
        // gives [a, b].
        val expandedNames = buildSet {
            for (table in tables) {
                val viewTables = tracker.c[table.lowercase(Locale.ROOT)] as Set<String>?
                if (viewTables != null) {
                    addAll(viewTables)
                } else {
                    add(table)
                }
            }
        }.toTypedArray()
        val tableIds = IntArray(expandedNames.size)
        for (index in expandedNames.indices) {
            val name = expandedNames[index]
            // A name missing from tracker.f throws, so every expanded name must resolve to an id.
            val id = tracker.f[name.lowercase(Locale.ROOT)] as Int?
                ?: throw IllegalArgumentException("There is no table with name $name")
            tableIds[index] = id
        }
        val (resolvedTableNames, ids) = Pair(expandedNames, tableIds)
        val observer = ac.s_2(tracker, ids, resolvedTableNames, null, 12)
        val flow = ok0.o_2.h(c6.n_2(observer), -1, 2)
        // The flow is wrapped together with the database, the transaction flag and block.
        return ia.i_2(flow, database, inTransaction, block)
    }

    // Draws a graphics layer on the scope's canvas and records it as a dependency of the parent layer.
    @JvmStatic
    fun k(drawScope: r2.d_2, layer: s2.b_2) {
        val canvas = drawScope.p0().j()
        val parentLayer = drawScope.p0().y as s2.b_2?
        val impl = layer.a
        // Nothing is drawn or tracked when layer.s is set.
        if (!layer.s) {
            layer.a()
            if (!impl.p()) {
                try {
                    layer.a.l(layer.b, layer.c, layer, layer.e)
                } catch (e: Throwable) {
                }
            }
            // Positive elevation brackets all drawing between canvas.s() and the canvas.i() at the
            // end.
            val hasElevation = impl.J() > 0.0f
            if (hasElevation) {
                canvas.s()
            }
            val androidCanvas = p2.c_2.a(canvas)
            val hardwareAccelerated = androidCanvas.isHardwareAccelerated
            // Software canvases place the layer by hand. Position and size are packed longs, with
            // x or width in the high 32 bits and y or height in the low 32 bits. For example, (10
            // shl 32) or 20 gives left 10 and top 20, and a size of (100 shl 32) or 50 then gives
            // right 110 and bottom 70.
            if (!hardwareAccelerated) {
                val topLeft = layer.t
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 0xffffffffL).toInt().toFloat()
                val layerSize = layer.u
                val right = (layerSize shr 32).toInt() + left
                val bottom = (layerSize and 0xffffffffL).toInt() + top
                val alpha = impl.a()
                val colorFilter = impl.m()
                val blendMode = impl.M()
                // A plain save is used only when alpha is at least 1, the blend mode is 3, there
                // is no colour filter and impl.k() is not 1. Any other case draws into a saveLayer
                // with a cached paint carrying those values.
                if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.k() != 1) {
                    androidCanvas.save()
                } else {
                    var paint = layer.p
                    if (paint == null) {
                        paint = p2.y_2.g()
                        layer.p = paint
                    }
                    paint.z(alpha)
                    paint.A(blendMode)
                    paint.C(colorFilter)
                    androidCanvas.saveLayer(left, top, right, bottom, paint.y as Paint)
                }
                androidCanvas.translate(left, top)
                androidCanvas.concat(impl.H())
            }
            // Clipping to the outline happens only on software canvases, and only when layer.w is
            // set.
            val clip = !hardwareAccelerated && layer.w
            if (clip) {
                canvas.h()
                val outline = layer.d()
                if (outline is p2.f0_2) {
                    p2.q_2.f(canvas, outline.f)
                } else if (outline is p2.g0_2) {
                    // The path is cached on layer.m and rewound, so each draw reuses one Path
                    // object.
                    var path = layer.m
                    if (path != null) {
                        path.a.rewind()
                    } else {
                        path = p2.k.a()
                        layer.m = path
                    }
                    p2.h_2.c(path, outline.f)
                    canvas.l(path)
                } else {
                    if (outline !is p2.e0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    canvas.l(outline.f)
                }
            }
            // The parent's tracker holds the first dependency alone in b. The second dependency
            // moves both into a set in d and clears b, and later ones go straight into d.
            if (parentLayer != null) {
                val tracker = parentLayer.r
                if (!tracker.a) {
                    p2.b0_2.a("Only add dependencies during a tracking")
                }
                val dependencies = tracker.d as v.l0_2?
                if (dependencies != null) {
                    dependencies.a(layer)
                } else if (tracker.b as s2.b_2? != null) {
                    val dependencySet = v.l0_2()
                    val previous = tracker.b as s2.b_2?
                    dependencySet.a(previous!!)
                    dependencySet.a(layer)
                    tracker.d = dependencySet
                    tracker.b = null
                } else {
                    tracker.b = layer
                }
                // layer.q is incremented unless l(layer) on the previous set e reports true, or
                // layer was the previous single entry c, which is then cleared.
                val oldDependencies = tracker.e as v.l0_2?
                val added = if (oldDependencies != null) {
                    !oldDependencies.l(layer)
                } else if (tracker.c as s2.b_2? !== layer) {
                    true
                } else {
                    tracker.c = null
                    false
                }
                if (added) {
                    layer.q++
                }
            }
            // On software canvases the layer's own draw block runs on a cached r2.b_2 scope.
            // Density, direction, canvas, size and current layer are swapped in, then restored in
            // finally, so an exception in the block still leaves the draw context as it was.
            if (!p2.c_2.a(canvas).isHardwareAccelerated) {
                var layerScope = layer.o
                if (layerScope == null) {
                    layerScope = r2.b_2()
                    layer.o = layerScope
                }
                val drawContext = layerScope.r
                val density = layer.b
                val layoutDirection = layer.c
                val size = ya.p_2.D(layer.u)
                val drawParams = (drawContext.J as r2.b_2).g
                val previousDensity = drawParams.a
                val previousLayoutDirection = drawParams.b
                val previousCanvas = drawContext.j()
                val previousSize = drawContext.q()
                val previousLayer = drawContext.y as s2.b_2?
                drawContext.B(density)
                drawContext.C(layoutDirection)
                drawContext.A(canvas)
                drawContext.D(size)
                drawContext.y = layer
                canvas.h()
                try {
                    layer.c(layerScope)
                } finally {
                    canvas.o()
                    drawContext.B(previousDensity)
                    drawContext.C(previousLayoutDirection)
                    drawContext.A(previousCanvas)
                    drawContext.D(previousSize)
                    drawContext.y = previousLayer
                }
            } else {
                impl.t(canvas)
            }
            if (clip) {
                canvas.o()
            }
            if (hasElevation) {
                canvas.i()
            }
            // This restore pairs with the save or saveLayer made above for software canvases.
            if (!hardwareAccelerated) {
                androidCanvas.restore()
            }
        }
    }

    /**
     * l and m only forward to Area's fill and fit crop calculations with the image size.
     */
    @JvmStatic
    fun l(area: Area, imageWidth: Int, imageHeight: Int): ImageCropParams {
        return area.fillCropParams(imageWidth, imageHeight)
    }

    @JvmStatic
    fun m(area: Area, imageWidth: Int, imageHeight: Int): ImageCropParams {
        return area.fitCropParams(imageWidth, imageHeight)
    }

    /**
     * Rounds up to whole seconds first, so 59.2 s becomes 01:00 and 3661 s becomes 01:01:01. Hours
     * are shown only when nonzero, and digits follow the default locale.
     */
    @JvmStatic
    fun n(duration: Duration): String {
        val rounded = ceil(duration.toDouble(DurationUnit.SECONDS)).toDuration(DurationUnit.SECONDS)

        return rounded.toComponents { hours, minutes, seconds, _ ->
            if (hours > 0) {
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    hours, minutes, seconds
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    minutes, seconds
                )
            }
        }
    }

    /**
     * Extracts the 5-bit field at shift i3; for example, s(96, 5) is 3.
     */
    @JvmStatic
    fun s(i: Int, i3: Int): Int =
        i shr i3 and 31

    /**
     * Returns false only when b is absent or has f set, r is absent or has d set, and w(state) is
     * false; every other combination returns true.
     */
    @JvmStatic
    fun t(state: n50.n0_2): Boolean {
        val primary = state.b
        if (primary == null || primary.f) {
            val secondary = state.r
            if ((secondary == null || secondary.d) && !w(state)) {
                return false
            }
        }
        return true
    }

    /**
     * Rejects the listed HTTP hop-by-hop header names, ignoring case. A null header returns true,
     * because null.equals with a non-null argument is false.
     */
    @JvmStatic
    fun u(header: String?): Boolean =
        !header.equals("Connection", true) && !header.equals(
            "Keep-Alive",
            true
        ) && !header.equals("Proxy-Authenticate", true) && !header.equals(
            "Proxy-Authorization", true
        ) && !header.equals("TE", true) && !header.equals("Trailers", true) && !header.equals(
            "Transfer-Encoding",
            true
        ) && !header.equals("Upgrade", true)

    /**
     * Both a limit in state.k and a duration from d_2.G are required. The result is true only when
     * the duration does not exceed the limit, so a duration equal to the limit passes.
     */
    @JvmStatic
    fun v(state: n50.n0_2): Boolean {
        val limit = state.k ?: return false
        val duration = d_2.G(state)
        return duration != null && duration <= limit
    }

    /**
     * True only when a voice is present with h set, s is not true (null counts as not true), and
     * the voice-over type is NARRATOR.
     */
    @JvmStatic
    fun w(state: n50.n0_2): Boolean {
        val voice = state.m
        return voice != null && voice.h && state.s != true && state.p == GenAiVoiceOverType.NARRATOR
    }

    /**
     * Replaces each %s in order with the next argument rendered by y. Extra arguments are appended
     * in brackets and extra placeholders stay as written. For example, x("a %s b", 1, 2) gives "a
     * 1 b [2]".
     */
    @JvmStatic
    fun x(template: String, vararg args: Any?): String {
        // The capacity guesses 16 characters per argument; the builder grows if that falls short.
        val builder = StringBuilder((args.size * 16) + template.length)
        var argIndex = 0
        var start = 0
        while (argIndex < args.size) {
            val placeholder = template.indexOf("%s", start)
            if (placeholder == -1) {
                break
            }
            builder.append(template, start, placeholder)
            builder.append(y(args[argIndex]))
            argIndex++
            start = placeholder + 2
        }
        builder.append(template, start, template.length)
        if (argIndex < args.size) {
            builder.append(" [")
            builder.append(y(args[argIndex]))
            for (index in argIndex + 1 until args.size) {
                builder.append(", ")
                builder.append(y(args[index]))
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * A toString() that throws an Exception is logged as a warning and replaced by a marker
     * containing the class name, the identity hash in hex and the exception class. An Error still
     * propagates.
     */
    @JvmStatic
    fun y(value: Any?): String {
        return if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                val identity = value.javaClass.name + '@' + Integer.toHexString(
                    System.identityHashCode(
                        value
                    )
                )
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $identity", e)
                "<$identity threw ${e.javaClass.name}>"
            }
        }
    }

    /**
     * A ColorDrawable becomes a single-colour list. A ColorStateListDrawable is recognised only
     * from API 29, and anything else, including null, returns null.
     */
    @JvmStatic
    fun p(drawable: Drawable?): ColorStateList? {
        return when {
            drawable is ColorDrawable -> {
                ColorStateList.valueOf(drawable.color)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable -> {
                drawable.colorStateList
            }
            else -> {
                null
            }
        }
    }

    /**
     * Below API 31 the result is always 0.
     */
    @JvmStatic
    fun q(edgeEffect: EdgeEffect?): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            u5.c_2.b(edgeEffect)
        } else {
            0.0f
        }
    }

    /**
     * From API 31 the helper's result is returned; before that, u5.b_2.a is called and f itself is
     * returned.
     */
    @JvmStatic
    fun z(edgeEffect: EdgeEffect?, f: Float, f2: Float): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            u5.c_2.c(edgeEffect, f, f2)
        } else {
            u5.b_2.a(edgeEffect, f, f2)
            f
        }
    }

    /**
     * Requires a completed future and otherwise throws IllegalStateException with a message built
     * by x. Interrupts during get() are retried, and the thread's interrupt flag is set again in
     * finally. Failures from get() other than interruption propagate.
     */
    @JvmStatic
    fun r(future: Future<*>): Any? {
        var interrupted = false
        try {
            check(future.isDone) { x("Future was expected to be done: %s", future) }
            while (true) {
                return try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
