/*
 * Gathers standalone helpers used across the UI layer. Some write to a Bundle. Two hand map-like
 * containers to a callback 999 entries at a time. Others cover small array, string and MIME
 * checks, a proxy factory, translation dispatch and animation-value parsers. Most of the file is
 * composable-style functions that share one pattern: build a dirty bitmask from the Boolean that
 * composer.i, g, h or d returns for each argument, let composer.T choose between running the body
 * and calling composer.W, cache objects in slots read with composer.O() and written with
 * composer.n0 (rebuilt when a change flag is set or the read value equals u1.k.a), and finally
 * store a restart lambda in the scope from composer.t(). Each argument owns a three-bit slot above
 * bit 0, with its low bit (2, 16, 128, ...) set when the call returned false and the next bit (4,
 * 32, 256, ...) when it returned true, so shifted copies of a slot are forwarded to callees.
 */
package app.ui.util

import app.dispatch.i0_2
import app.dispatch.r0_2
import app.dispatch.x_2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.LongSparseArray
import android.view.View
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.exoplayer.ExoPlayer

import app.ui.a0_2
import app.ui.a1_2
import app.ui.u_2

import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.jalvomex.R

import dp.t1_2

import app.saveable.m_2

import app.text.g0_2

import app.ui.layout.k2_2
import app.ui.layout.l

import app.combinators.d_2
import app.combinators.n_2

import app.ui.compose4.s0_2

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

import k3.j1
import k3.l0_2

import kotlin.reflect.KType

import kotlinx.serialization.serializer

import o9.j_2
import o9.k

import app.provider.u1_2

import app.layout2.ga_2
import app.layout2.q5_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.layout2.z5_2

import app.color.s_2

import r0.f_2

import app.coroutine2.d1_2
import app.coroutine2.l1
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.q2_2

import app.navigation.screens.g_2

import v.e_2
import v.r_2
import v.u0_2

import app.media.picker.j0_2

/**
 * Stores the list as an ArrayList under key. A list that already is an ArrayList is passed on as
 * it is, and any other list is first copied into a new ArrayList, so only the second case makes a
 * copy here.
 */
fun putStringList(bundle: Bundle, key: String?, list: List<String>) {
    bundle.putStringArrayList(key, list as? ArrayList<String> ?: ArrayList(list))
}

// Hands the entries to block in batches of at most 999.
fun forEachArrayMapChunk(map: e_2<Any?, Any?>, block: (u0_2<Any?, Any?>) -> Unit) {
    // One chunk object is reused for every batch and is cleared right after block returns, so
    // block must copy anything it wants to keep rather than hold on to the chunk itself.
    val chunk: u0_2<Any?, Any?> = e_2(999)
    val size = map.y
    var index = 0
    var count = 0
    while (index < size) {
        chunk.put(map.f(index), map.j(index))
        index++
        if (++count == 999) {
            block(chunk)
            chunk.clear()
            count = 0
        }
    }
    // Sends the final partial batch. An empty map, or a size that is an exact multiple of 999,
    // leaves count at 0, so block is not called again with an empty chunk.
    if (count > 0) {
        block(chunk)
    }
}

// Hands the entries to block in batches of at most 999.
fun forEachLongSparseArrayChunk(map: r_2<Any?>, block: (r_2<Any?>) -> Unit) {
    // Same batching as forEachArrayMapChunk with the same reused chunk, here cleared through
    // chunk.a() after each full batch. Each entry goes to chunk.i with map.p(index) first and
    // map.h(index) second.
    val chunk = r_2<Any?>(999)
    val size = map.n()
    var index = 0
    var count = 0
    while (index < size) {
        val key = map.h(index)
        chunk.i(map.p(index), key)
        index++
        if (++count == 999) {
            block(chunk)
            chunk.a()
            count = 0
        }
    }
    if (count > 0) {
        block(chunk)
    }
}

/**
 * Sets every element from fromIndex up to, but not including, toIndex to null. When fromIndex >=
 * toIndex nothing changes, and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Builds a value of routeType from saved arguments: a Bundle, a map of argument types and a
 * kotlinx.serialization serializer go to g_2, and g_2(bundle, typeMap).a(routeSerializer) is
 * returned.
 */
fun k.toRoute(routeType: KType): Any? {
    // Falls back to nf.a_2.i() only when N.a() returns null.
    val bundle = N.a() ?: nf.a_2.i()
    // Every value must be a j_2, or the cast throws ClassCastException. Keys are kept and each
    // value is replaced by its a field.
    val typeMap = r.f().mapValues { (it.value as j_2).a }
    // serializer(KType) throws when no serializer can be found for the type, so routeType must be
    // serializable.
    val routeSerializer = serializer(routeType)
    return g_2(bundle, typeMap).a(routeSerializer)
}

// True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
fun isNotTrailByte(byte: Byte): Boolean = byte > -65

/**
 * Shows one option as a button. Its label and icon are built from option, and enabled is used both
 * by lo.o_2.p on the modifier and as the button's third argument. The click lambda is built from
 * onSelect and option.
 */
fun OptionButton(
    modifier: i2.q_2,
    onSelect: (ex.c_2) -> Unit,
    option: ex.c_2,
    enabled: Boolean,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1567583455)
    // modifier gets no computed slot here, so its bits come only from changed. Example: changed =
    // 2 with all three calls false gives 2|16|128|1024 = 1170.
    val dirty = changed or (if (composer.i(onSelect)) 32 else 16) or (if (composer.i(option)) 256 else 128) or
        (if (composer.h(enabled)) 2048 else 1024)
    // 0x493 keeps bit 0 and the low bit of slots 0 to 3, so the second argument is false only when
    // bit 0 is clear and every slot has its low bit set. With the 1170 from the example above it
    // is false.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.k(l0_2.b) as Context
        val buttonModifier = lo.o_2.p(modifier, enabled)
        val colorScheme = w_2.a
        val containerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val disabledContainerColor = bk0.v_2.E(composer.k(colorScheme) as v_2)
        val contentColor = (composer.k(colorScheme) as v_2).b
        val disabledContentColor = (composer.k(colorScheme) as v_2).b
        // The first two colours come from the same bk0.v_2.E call and the last three all read the
        // scheme's field b, so the enabled and disabled values passed here are equal.
        val colors = u_2.a(
            containerColor, disabledContainerColor, (composer.k(colorScheme) as v_2).b, disabledContentColor,
            contentColor, composer, 2016,
        )
        val contentPadding = u_2.c(14f, 0.0f, 0.0f, 5, 14)
        val shape = f_2.a(8f)
        val label = c2.f_2.d(-1078647602, k70.a_2(option, 26, context), composer)
        val icon = c2.f_2.d(1741535700, i70.b_2(23, option), composer)
        // The click lambda is rebuilt when onSelect's slot has its second bit (32) set or
        // composer.i(option) returns true. Otherwise the cached lambda is reused, so no new one is
        // made on each run.
        val clickChanged = ((dirty and 0x70) == 32) or composer.i(option)
        var onClick = composer.O()
        if (clickChanged || onClick == u1.k.a) {
            onClick = nh0.f_2(onSelect, 12, option)
            composer.n0(onClick)
        }
        // (dirty shr 3) and 0x380 moves enabled's slot from bits 10–12 down to bits 7–9, the slot
        // of the callee's third argument, which is enabled here.
        a0_2.a(
            label, buttonModifier, enabled, false, null, null, icon, null, colors, contentPadding, 0.0f, 0.0f, shape,
            null, onClick as () -> Unit, composer, ((dirty shr 3) and 0x380) or 0x180006, 0, 11448,
        )
    } else {
        composer.W()
    }
    val scope = composer.t()
    // composer.t() may return null, in which case no restart lambda is stored.
    if (scope != null) {
        scope.d = a30.c_2(changed, 14, modifier, onSelect, option, enabled)
    }
}

/**
 * Shows a titled row of aspect-ratio choices. The position of selectedAspectRatio in aspectRatios
 * sets the list state's start. Two cached lambdas go to p_2.g, one together with that index and
 * one together with the scrolling flag. a1_2 keeps all four arguments for a restart.
 */
fun AspectRatioSelector(
    modifier: i2.q_2,
    aspectRatios: List<Any?>,
    selectedAspectRatio: ex.c_2?,
    onAspectRatioSelected: (Any?) -> Unit,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    composer.e0(-1639023020)
    // Bit 0 of defaults means the caller left modifier out. Its slot is then forced to 6 so it is
    // never compared, and the body swaps in n_2.g.
    val modifierDefault = defaults and 1
    var dirty: Int
    var resolvedModifier: i2.q_2
    if (modifierDefault != 0) {
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 6) == 0) {
        resolvedModifier = modifier
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
        dirty = changed
    }
    // A slot is computed only when changed leaves it at 0; any non-zero bits from the caller are
    // kept as they are.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(aspectRatios)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(selectedAspectRatio)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onAspectRatioSelected)) 2048 else 1024)
    }
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val companion = n_2.g
        // The default replaces resolvedModifier only inside the body, so when the body is skipped
        // the restart lambda receives the caller's modifier value.
        if (modifierDefault != 0) {
            resolvedModifier = companion
        }
        // The index is recomputed when either the list or the selection differs. It can be null,
        // and then the list state starts at index 0.
        val selectionChanged = composer.g(selectedAspectRatio) or composer.g(aspectRatios)
        var selectedIndexValue = composer.O()
        val empty = u1.k.a
        if (selectionChanged || selectedIndexValue == empty) {
            selectedIndexValue = com.facebook.imagepipeline.nativecode.b_2.o(aspectRatios, selectedAspectRatio)
            composer.n0(selectedIndexValue)
        }
        val selectedIndex = selectedIndexValue as Int?
        val listState = k0.y_2.a(selectedIndex ?: 0, 0, composer, 0, 2)
        var expandedFactory = composer.O()
        // expandedFactory uses no argument, so it is made once with no change check.
        if (expandedFactory == empty) {
            expandedFactory = u1_2(26)
            composer.n0(expandedFactory)
        }
        val expanded = m_2.e(arrayOf<Any>(), expandedFactory as () -> Any?, composer, 48) as u1.u0_2<Any?>
        var scrollingValue = composer.O()
        if (scrollingValue == empty) {
            scrollingValue = km0.c_2.r(listState)
            composer.n0(scrollingValue)
        }
        val scrolling = scrollingValue as q2_2<Any?>
        // scrollEffect is rebuilt when selectedIndex or listState differs and goes to p_2.g
        // together with selectedIndex. collapseEffect below likewise goes together with
        // isScrolling and depends on scrolling and expanded.
        val indexChanged = composer.g(selectedIndex) or composer.g(listState)
        var scrollEffect = composer.O()
        if (indexChanged || scrollEffect == empty) {
            scrollEffect = a60.e_2(selectedIndex, listState, null, 5)
            composer.n0(scrollEffect)
        }
        p_2.g(selectedIndex, composer, scrollEffect as Function2<Any?, Any?, Any?>)
        val isScrolling = scrolling.value as Boolean
        val expandedChanged = composer.g(expanded)
        var collapseEffect = composer.O()
        if (expandedChanged || collapseEffect == empty) {
            collapseEffect = a60.f_2(scrolling, expanded, null, 3)
            composer.n0(collapseEffect)
        }
        p_2.g(isScrolling, composer, collapseEffect as Function2<Any?, Any?, Any?>)
        // From here on, the calls g0, then l or q0 depending on composer.S, then the five p_2
        // setters with j3.g_2 fields, and composer.r(true) after the children, form the same
        // sequence used by every layout in this file.
        val measurePolicy = i0.y_2.a(l.g(12f), d_2.S, composer, 6)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(resolvedModifier, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        val titleModifier = i0.c_2.F(companion, 16f, 0.0f, 2)
        val title = t1_2.F(R.string.filters_aspectRatio, composer)
        val titleStyle = (composer.k(xa_2.a) as wa_2).g
        ga_2.b(
            title, titleModifier, (composer.k(w_2.a) as v_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
            0, titleStyle, composer, 48, 0, 131064,
        )
        bv.r_2.d(
            k2_2.d(companion, 48f, 0.0f, 2).x(k2_2.a), 0L, expanded.value as Boolean,
            c2.f_2.d(-944611746, a60.b_2(listState, aspectRatios, onAspectRatioSelected, selectedAspectRatio), composer),
            composer, 3078,
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // When the default applied and the body ran, resolvedModifier holds n_2.g, so a restart
        // receives that value rather than the caller's modifier.
        scope.d = a1_2(resolvedModifier, aspectRatios, selectedAspectRatio, onAspectRatioSelected, changed, defaults, 5)
    }
}

/**
 * Hosts the main screen. It reads uiState from viewModel.J and builds a pager state, a player,
 * dialog and preview states and a result launcher. It hands viewModel.M to z80.a_2.a together with
 * one large collector lambda. It then lays out the page content, the add-media menu, the
 * generating-state view and two optional dialogs.
 */
fun QuaveRioScreen(
    screenArgs: f20.g_2?,
    setQuaveRioResult: (Any?) -> Unit,
    viewModel: f60.a0_2,
    quaveRioConfig: k60.b_2?,
    callbacks: fi.c_2?,
    saveableStateHolder: f2.d_2?,
    navigator: d20.b_2?,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1557078554)
    // Slot 3 (quaveRioConfig) is fixed at 0x400, its "unchanged" value, so that argument is
    // never compared here.
    val dirty = changed or (if (composer.i(screenArgs)) 4 else 2) or (if (composer.i(setQuaveRioResult)) 32 else 16) or
        (if (composer.i(viewModel)) 256 else 128) or 0x400 or (if (composer.i(callbacks)) 16384 else 8192) or
        (if (composer.i(saveableStateHolder)) 131072 else 65536) or (if (composer.i(navigator)) 1048576 else 524288)
    // Starts true and is set to false only by the limit checks after the layout; the skipped-body
    // branch never reads it.
    var canAddMore = true
    val resolvedConfig: k60.b_2?
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.Y()
        val config: k60.b_2?
        val dirtyMasked: Int
        // The caller's quaveRioConfig is used only on this branch. Otherwise the value comes
        // from j60.b_2.a.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.W()
            // Both branches clear slot 3 (bits 10–12), so the quaveRioConfig bits can never
            // satisfy a later slot test.
            dirtyMasked = dirty and 0x1c00.inv()
            config = quaveRioConfig
        } else {
            config = composer.k(j60.b_2.a) as k60.b_2
            dirtyMasked = dirty and 0x1c00.inv()
        }
        composer.s()
        resolvedConfig = config
        // uiState is read through ei.b_2.e on every run, and most cached values below use it as a
        // change trigger.
        val uiState = ei.b_2.e(viewModel.J, composer) as g60.t1_2
        val pageCount = uiState.F
        val uiStateChanged = composer.g(uiState)
        var pageCountProvider = composer.O()
        val empty = u1.k.a
        if (uiStateChanged || pageCountProvider == empty) {
            pageCountProvider = r0_2(9, uiState)
            composer.n0(pageCountProvider)
        }
        // The page-count provider is rebuilt whenever uiState differs, so it captures the current
        // state. pageCount from uiState.F is passed alongside it.
        val pagerState = o0.b0_2.b(pageCount, pageCountProvider as () -> Any?, composer, 0, 2)
        val focusManager = composer.k(j1.i) as n2.n_2
        val notifier = composer.k(r00.a_2.a) as r00.n_2
        val context = composer.k(l0_2.b) as Context
        // The player is built once from context and is never rebuilt, even if context differs on a
        // later run. playerEffect is rebuilt when viewModel or player differs.
        var playerValue = composer.O()
        if (playerValue == empty) {
            playerValue = k7.m_2(context).a()
            composer.n0(playerValue)
        }
        val player = playerValue as ExoPlayer
        val playerChanged = composer.i(viewModel) or composer.i(player)
        var playerEffect = composer.O()
        if (playerChanged || playerEffect == empty) {
            playerEffect = a0.b_2(player, 7, viewModel)
            composer.n0(playerEffect)
        }
        p_2.d(player, playerEffect as (Any?) -> Any?, composer)
        val koinScope = em0.b_2.a(composer)
        val koinChanged = composer.g(null) or composer.g(koinScope)
        var injectedValue = composer.O()
        if (koinChanged || injectedValue == empty) {
            injectedValue = pj.d_2.c(gg0.c_2::class.java, koinScope, null, null, composer)
        }
        val injected = injectedValue as gg0.c_2
        val mode = composer.k(j60.b_2.b) as QuaveRioMode
        val scrollState = bk0.v_2.a0(composer)
        // The dialog flag, pending dialog, selected preview and selected index are each created
        // once with no change check, and later runs reuse the same state objects.
        var showDialogFactory = composer.O()
        if (showDialogFactory == empty) {
            showDialogFactory = unnamed.a_2(13)
            composer.n0(showDialogFactory)
        }
        val showDialog = m_2.e(arrayOf<Any>(), showDialogFactory as () -> Any?, composer, 48) as u1.u0_2<Any?>
        var pendingDialogValue = composer.O()
        var addVideoLabel: Int? = null
        if (pendingDialogValue == empty) {
            pendingDialogValue = p_2.y(null)
            composer.n0(pendingDialogValue)
        }
        val pendingDialog = pendingDialogValue as u1.u0_2<Any?>
        var selectedPreviewValue = composer.O()
        if (selectedPreviewValue == empty) {
            selectedPreviewValue = p_2.y(null)
            composer.n0(selectedPreviewValue)
        }
        val selectedPreview = selectedPreviewValue as u1.u0_2<Any?>
        var selectedIndexValue = composer.O()
        if (selectedIndexValue == empty) {
            selectedIndexValue = u1.a1_2(0)
            composer.n0(selectedIndexValue)
        }
        val selectedIndexState = selectedIndexValue as u1.a1_2
        val contract = h.a_2(4)
        val resultChanged = composer.i(viewModel)
        var onResult = composer.O()
        if (resultChanged || onResult == empty) {
            onResult = b60.f_2(viewModel, 0)
            composer.n0(onResult)
        }
        // onResult is rebuilt when viewModel differs. The launcher from a4_2.y is one of the
        // inputs whose change rebuilds the event collector below.
        val launcher = a4_2.y(contract, onResult as (Any?) -> Unit, composer)
        val events = viewModel.M
        // The masked slot checks are navigator (0x380000 == 1048576), screenArgs (0xe == 4),
        // callbacks (0xe000 == 16384) and setQuaveRioResult (0x70 == 32). Any one differing
        // rebuilds the collector.
        val effectChanged = composer.i(notifier) or composer.i(context) or composer.g(showDialog) or
            composer.i(viewModel) or composer.i(player) or composer.i(launcher) or
            ((dirtyMasked and 0x380000) == 1048576) or composer.i(config) or ((dirtyMasked and 0xe) == 4) or
            composer.i(injected) or ((dirtyMasked and 0xe000) == 16384) or ((dirtyMasked and 0x70) == 32) or
            composer.g(scrollState) or composer.g(uiState) or composer.g(pagerState)
        var eventCollector = composer.O()
        // The collector captures every value it may use, including pendingDialog and navigator,
        // and is passed with events to z80.a_2.a.
        if (effectChanged || eventCollector == empty) {
            val collector = b60.h_2(
                notifier, context, showDialog, viewModel, player, pendingDialog, launcher, navigator, config,
                screenArgs, injected, callbacks, setQuaveRioResult, scrollState, uiState, pagerState, null,
            )
            composer.n0(collector)
            eventCollector = collector
        }
        z80.a_2.a(events, null, null, null, eventCollector as Function3<Any?, Any?, Any?, Any?>, composer, 0, 14)
        val focusChanged = composer.i(focusManager)
        var pointerHandler = composer.O()
        if (focusChanged || pointerHandler == empty) {
            pointerHandler = b60.j_2(focusManager, 0)
            composer.n0(pointerHandler)
        }
        val handler = pointerHandler as PointerInputEventHandler
        // handler goes to d3.f0_2.b with Unit on n_2.g. The two c2.f_2.d calls wrap lambdas built
        // from viewModel, uiState and the pager and scroll states, each with its own fixed
        // integer.
        z5_2.a(
            d3.f0_2.b(n_2.g, Unit, handler), c2.f_2.d(1649878494, b20.a_2(viewModel, 4, uiState), composer), null,
            null, null, 0, 0L, 0L, null,
            c2.f_2.d(
                1315224041,
                b60.g_2(
                    viewModel, config, uiState, pagerState, scrollState, saveableStateHolder, selectedPreview,
                    selectedIndexState, 0,
                ),
                composer,
            ),
            composer, 805306416, 508,
        )
        val addMediaMenuOpen = uiState.o
        val preview = selectedPreview.value as o2.b_2?
        if (uiState.c.size < lo.p_2.r(uiState.u)) {
            // Reached only while uiState.c.size is below lo.p_2.r(uiState.u). Example: 3 items
            // against 5 with uiState.i() returning 0 turns canAddMore off, while 5 items against 5
            // turns it off without calling i(). A null from i() leaves it true.
            val remaining = uiState.i()
            if (remaining != null && remaining.toInt() <= 0) {
                canAddMore = false
            }
        } else {
            canAddMore = false
        }
        val hasMedia = uiState.a()
        val dismissChanged = composer.i(viewModel)
        var dismissAddMediaMenu = composer.O()
        if (dismissChanged || dismissAddMediaMenu == empty) {
            // Each b40.g_2 reference names a viewModel method by name and JVM descriptor. All four
            // descriptors take no arguments and return a kotlinx.coroutines Job. Each reference is
            // rebuilt only when viewModel differs, and the trailing integer differs per reference.
            val reference = b40.g_2(
                0, viewModel, f60.a0_2::class.java, "dismissAddMediaMenu",
                "dismissAddMediaMenu()Lkotlinx/coroutines/Job;", 8, 11,
            )
            composer.n0(reference)
            dismissAddMediaMenu = reference
        }
        val onDismissAddMediaMenu = dismissAddMediaMenu as () -> Unit
        val mediaChanged = composer.i(viewModel)
        var openMediaSelection = composer.O()
        if (mediaChanged || openMediaSelection == empty) {
            val reference = b40.g_2(
                0, viewModel, f60.a0_2::class.java, "openMediaSelection",
                "openMediaSelection()Lkotlinx/coroutines/Job;", 8, 12,
            )
            composer.n0(reference)
            openMediaSelection = reference
        }
        val onOpenMediaSelection = openMediaSelection as () -> Unit
        val musicChanged = composer.i(viewModel)
        var openMusicSelection = composer.O()
        if (musicChanged || openMusicSelection == empty) {
            val reference = b40.g_2(
                0, viewModel, f60.a0_2::class.java, "openMusicSelection",
                "openMusicSelection()Lkotlinx/coroutines/Job;", 8, 13,
            )
            composer.n0(reference)
            openMusicSelection = reference
        }
        val onOpenMusicSelection = openMusicSelection as () -> Unit
        val hasAudio = uiState.b()
        val addVideoText = R.string.reference_media_add_video
        // addVideoLabel stays null unless uiState.o() is true, in which case it carries the
        // add-video string id.
        if (uiState.o()) {
            addVideoLabel = addVideoText
        }
        val videoChanged = composer.i(viewModel)
        var openVideoSelection = composer.O()
        if (videoChanged || openVideoSelection == empty) {
            val reference = b40.g_2(
                0, viewModel, f60.a0_2::class.java, "openVideoSelection",
                "openVideoSelection()Lkotlinx/coroutines/Job;", 8, 1,
            )
            composer.n0(reference)
            openVideoSelection = reference
        }
        // Besides uiState fields, this call receives canAddMore and addVideoLabel from the checks
        // above, the four method references and selectedIndexState.m(). The literals and the three
        // trailing masks are passed unchanged.
        n30.h_2.c(
            null, addMediaMenuOpen, preview, canAddMore, hasMedia, R.string.reference_media_add_audio,
            R.string.reference_media_story_audio_info, onDismissAddMediaMenu, onOpenMediaSelection,
            onOpenMusicSelection, hasAudio, addVideoLabel, openVideoSelection as () -> Unit, uiState.n(), false, true,
            selectedIndexState.m(), 0.0f, 0.0f, 0.0f, composer, 0, 14155776, 3670017,
        )
        // modeEnabled is derived from the QuaveRioMode read through j60.b_2.b and passed with
        // uiState.z, uiState.A and the closeGeneratingState reference to c5_2.a.
        val modeEnabled = com.bumptech.glide.c_2.p(mode)
        val generatingState = uiState.z
        val isGenerating = uiState.A
        val closeChanged = composer.i(viewModel)
        var closeGeneratingState = composer.O()
        if (closeChanged || closeGeneratingState == empty) {
            val reference = b40.g_2(
                0, viewModel, f60.a0_2::class.java, "closeGeneratingState",
                "closeGeneratingState()Lkotlinx/coroutines/Job;", 8, 2,
            )
            composer.n0(reference)
            closeGeneratingState = reference
        }
        c5_2.a(modeEnabled, generatingState, isGenerating, closeGeneratingState as () -> Unit, composer, 0)
        // Each branch calls composer.c0 with its own constant, and both share the single
        // composer.r(false) below, so the dialog and no-dialog paths make matching calls.
        if (showDialog.value as Boolean) {
            composer.c0(1289332424)
            val dialogItem = uiState.I
            // onConfirm depends on viewModel and showDialog, while onDismiss depends only on
            // showDialog.
            val confirmChanged = composer.i(viewModel) or composer.g(showDialog)
            var onConfirm = composer.O()
            if (confirmChanged || onConfirm == empty) {
                onConfirm = a0.y_2(viewModel, 7, showDialog)
                composer.n0(onConfirm)
            }
            val confirm = onConfirm as () -> Unit
            val dialogChanged = composer.g(showDialog)
            var onDismiss = composer.O()
            if (dialogChanged || onDismiss == empty) {
                onDismiss = b60.a_2(showDialog, 1)
                composer.n0(onDismiss)
            }
            s20.b_2.c(dialogItem, confirm, onDismiss as () -> Unit, null, null, null, composer, 0, 56)
        } else {
            composer.c0(1273948488)
        }
        composer.r(false)
        // The pending dialog uses the same pairing: null and non-null each call c0 with a distinct
        // constant, followed by one composer.r(false).
        val pending = pendingDialog.value as s20.g_2?
        if (pending == null) {
            composer.c0(1289716327)
        } else {
            composer.c0(1289716328)
            val pendingChanged = composer.i(viewModel)
            var onPendingResult = composer.O()
            if (pendingChanged || onPendingResult == empty) {
                onPendingResult = b60.f_2(viewModel, 1)
                composer.n0(onPendingResult)
            }
            val pendingResult = onPendingResult as (Any?) -> Unit
            // onPendingDismiss is cached once with no change check, because pendingDialog is
            // itself created once and never replaced.
            var onPendingDismiss = composer.O()
            if (onPendingDismiss == empty) {
                onPendingDismiss = b60.a_2(pendingDialog, 0)
                composer.n0(onPendingDismiss)
            }
            s20.b_2.f(pending, pendingResult, onPendingDismiss as () -> Unit, null, composer, 384)
        }
        composer.r(false)
    } else {
        composer.W()
        // The restart lambda receives the caller's quaveRioConfig when the body is skipped.
        resolvedConfig = quaveRioConfig
    }
    val scope = composer.t()
    if (scope != null) {
        // callbacks and saveableStateHolder are cast to Function<*>; a non-null value that is not
        // a function makes the cast throw ClassCastException.
        scope.d = b60.e_2(
            screenArgs, setQuaveRioResult, viewModel, resolvedConfig, callbacks as Function<*>,
            saveableStateHolder as Function<*>, navigator, changed, 0,
        )
    }
}

/**
 * Builds one layout from modifier and l.g(28f). It adds a page indicator only when uiState.b holds
 * more than one item, then a pager from s0_2.a whose page lambda receives every callback and state
 * passed in here.
 */
fun QuaveRioContent(
    modifier: i2.q_2,
    uiState: g60.t1_2,
    pagerState: o0.y_2,
    onAddMedia: () -> Unit,
    onMediaMoved: (Any?, Any?) -> Unit,
    onMediaClick: (Any?) -> Unit,
    onMediaRemove: (Any?) -> Unit,
    onMediaReplace: (Any?) -> Unit,
    onMediaEdit: (Any?) -> Unit,
    onPickMusic: () -> Unit,
    onRemoveMusic: () -> Unit,
    onPromptChange: (Any?) -> Unit,
    onStyleSelected: (Any?) -> Unit,
    onAspectRatioSelected: (Any?) -> Unit,
    scrollState: n0.u_2,
    onDurationSelected: (Any?) -> Unit,
    onQualitySelected: (Any?) -> Unit,
    onVoiceSelected: (Any?) -> Unit,
    onLanguageSelected: (Any?) -> Unit,
    saveableStateHolder: f2.d_2,
    onTextChange: (Any?) -> Unit,
    onGenerate: () -> Unit,
    onPreview: () -> Unit,
    onReset: () -> Unit,
    onToggleSubtitles: (Any?) -> Unit,
    onToggleMusic: (Any?) -> Unit,
    onToggleVoice: (Any?) -> Unit,
    onVolumeChange: (Any?) -> Unit,
    onTabSelected: (Any?) -> Unit,
    onShowInfo: () -> Unit,
    onHideInfo: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-1557824756)
    // With 33 parameters the flags need four ints of up to ten slots each. Only dirty folds in
    // changed; dirty1 to dirty3 are built from the per-argument calls alone.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(uiState)) 32 else 16) or
        (if (composer.g(pagerState)) 256 else 128) or (if (composer.i(onAddMedia)) 2048 else 1024) or
        (if (composer.i(onMediaClick)) 131072 else 65536) or (if (composer.i(onMediaRemove)) 1048576 else 524288) or
        (if (composer.i(onMediaReplace)) 8388608 else 4194304) or (if (composer.i(onMediaEdit)) 67108864 else 33554432) or
        (if (composer.i(onPickMusic)) 536870912 else 268435456)
    val dirty1 = (if (composer.i(onRemoveMusic)) 4 else 2) or (if (composer.i(onPromptChange)) 32 else 16) or
        (if (composer.i(onStyleSelected)) 256 else 128) or (if (composer.i(onAspectRatioSelected)) 2048 else 1024) or
        (if (composer.g(scrollState)) 16384 else 8192) or (if (composer.i(onDurationSelected)) 131072 else 65536) or
        (if (composer.i(onQualitySelected)) 1048576 else 524288) or
        (if (composer.i(onVoiceSelected)) 8388608 else 4194304) or
        (if (composer.i(onLanguageSelected)) 67108864 else 33554432) or
        (if (composer.i(saveableStateHolder)) 536870912 else 268435456)
    val dirty2 = (if (composer.i(onTextChange)) 4 else 2) or (if (composer.i(onGenerate)) 32 else 16) or
        (if (composer.i(onPreview)) 256 else 128) or (if (composer.i(onReset)) 2048 else 1024) or
        (if (composer.i(onToggleSubtitles)) 16384 else 8192) or (if (composer.i(onToggleMusic)) 131072 else 65536) or
        (if (composer.i(onToggleVoice)) 1048576 else 524288) or
        (if (composer.i(onVolumeChange)) 8388608 else 4194304) or
        (if (composer.i(onTabSelected)) 67108864 else 33554432) or
        (if (composer.i(onShowInfo)) 536870912 else 268435456)
    val dirty3 = if (!composer.i(onHideInfo)) 2 else 4
    // 0x12492493 keeps bit 0 and the low bit of all ten slots in a word, and 306783378 is that
    // mask without bit 0, so a word counts as unchanged only at that value. dirty3 has one slot: 4
    // and 3 is 0, so a differing onHideInfo alone makes the test true.
    if (composer.T(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x12492493) != 306783378 || (dirty3 and 3) != 2,
        )
    ) {
        val mediaItems = uiState.b
        // The scope from p_2.o(composer) is created once and reused, and it is one of the change
        // triggers of the page-selection lambda.
        var scopeValue = composer.O()
        val empty = u1.k.a
        if (scopeValue == empty) {
            scopeValue = p_2.o(composer)
            composer.n0(scopeValue)
        }
        val coroutineScope = scopeValue as lk0.y_2
        val focusManager = composer.k(j1.i) as n2.n_2
        val measurePolicy = i0.y_2.a(l.g(28f), d_2.S, composer, 6)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(modifier, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        // The indicator needs two or more media items. Its c0 call and the other branch's c0 share
        // the composer.r(false) after the if.
        if (uiState.b.size > 1) {
            composer.c0(-585983529)
            val indicatorModifier = i0.c_2.F(n_2.g, 8f, 0.0f, 2)
            // (dirty and 0x380) == 256 means pagerState's slot has its second bit set.
            val indicatorChanged = composer.i(coroutineScope) or ((dirty and 0x380) == 256) or
                composer.i(focusManager)
            var onPageSelected = composer.O()
            if (indicatorChanged || onPageSelected == empty) {
                onPageSelected = b60.b_2(coroutineScope, pagerState, focusManager, 0)
                composer.n0(onPageSelected)
            }
            val pageSelected = onPageSelected as (Any?) -> Unit
            // The current page is read from pagerState.u as a Number and truncated with toInt.
            lo.p_2.d((pagerState.u.value as Number).toInt(), 6, indicatorModifier, mediaItems, composer, pageSelected)
        } else {
            composer.c0(-603787232)
        }
        composer.r(false)
        // (dirty shr 6) and 0xe moves pagerState's slot from bits 7–9 to bits 1–3, the first
        // argument's slot, since pagerState is passed first.
        s0_2.a(
            pagerState, null, null, null, 0, 0.0f, null, null, false, null, null, null, null,
            c2.f_2.d(
                1248948803,
                b60.c_2(
                    mediaItems, uiState, onAddMedia, onMediaMoved, onMediaClick, onMediaRemove, onMediaReplace,
                    onMediaEdit, onPickMusic, onRemoveMusic, onPromptChange, onStyleSelected, onDurationSelected,
                    onQualitySelected, onVoiceSelected, onLanguageSelected, onGenerate, onPreview, onReset,
                    onToggleSubtitles, onToggleMusic, onToggleVoice, onVolumeChange, onTabSelected, onShowInfo,
                    onHideInfo, onAspectRatioSelected, scrollState, coroutineScope, pagerState, focusManager,
                    onTextChange, saveableStateHolder,
                ),
                composer,
            ),
            composer, ((dirty shr 6) and 0xe) or 0x6000000, 16126,
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = b60.d_2(
            modifier, uiState, pagerState, onAddMedia, onMediaMoved, onMediaClick, onMediaRemove, onMediaReplace,
            onMediaEdit, onPickMusic, onRemoveMusic, onPromptChange, onStyleSelected, onAspectRatioSelected,
            scrollState, onDurationSelected, onQualitySelected, onVoiceSelected, onLanguageSelected,
            saveableStateHolder, onTextChange, onGenerate, onPreview, onReset, onToggleSubtitles, onToggleMusic,
            onToggleVoice, onVolumeChange, onTabSelected, onShowInfo, onHideInfo, changed,
        )
    }
}

/**
 * Keeps a nullable state created once with policy u1.e_2.J and a holder from rememberStateHolder.
 * It then passes local.a(holder), with a content lambda built from modifier, state, content and
 * holder, to p_2.a.
 */
fun ProvideLocalContent(modifier: i2.q_2, local: l1<Any?>, content: c2.e_2, composer: o_2, changed: Int) {
    composer.e0(-714464401)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(local)) 32 else 16)
    }
    val defaultContentBits = changed and 0x180
    // The holder is built from the fixed x0.h_2.a rather than from an argument, and slot 2 is
    // filled by a call on that same value.
    val defaultContent = x0.h_2.a
    if (defaultContentBits == 0) {
        dirty = dirty or (if (composer.i(defaultContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(content)) 2048 else 1024)
    }
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        var stateValue = composer.O()
        if (stateValue == u1.k.a) {
            val policy = u1.e_2.J
            val created = d1_2<Any?>(null, policy)
            composer.n0(created)
            stateValue = created
        }
        val state = stateValue as u1.u0_2<Any?>
        // (dirty shr 6) and 0xe moves slot 2 into slot 0 for rememberStateHolder, whose first
        // argument is that fixed content.
        val holder = rememberStateHolder(defaultContent, composer, (dirty shr 6) and 0xe)
        p_2.a(local.a(holder), c2.f_2.d(274270255, r1.j_2(modifier, state, content, holder), composer), composer, 56)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = w50.a_2(modifier, local, content, changed, 4)
    }
}

/**
 * Shows text inside a box that is clipped, then given s_2.b(0.6f, scheme.C) through x_2.h, then
 * passed to i0.c_2.E. Unlike its neighbours, changed comes first in this signature.
 */
fun LabelBadge(changed: Int, modifier: i2.q_2, text: String?, composer: o_2) {
    composer.e0(1413283799)
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(text)) 32 else 16)
    // 0x13 keeps bit 0 and the low bits of both slots, so 18 means both arguments unchanged and
    // bit 0 clear.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val cornerRadius = 4f
        // The same 4f goes to the clip shape f_2.a and as the last argument of i0.c_2.E.
        val clipped = m2.g_2.b(modifier, f_2.a(cornerRadius))
        val colorScheme = w_2.a
        val padded = i0.c_2.E(
            x_2.h(clipped, s_2.b(0.6f, (composer.k(colorScheme) as v_2).C), p2.y_2.b), 6f, cornerRadius,
        )
        val measurePolicy = i0.s_2.d(d_2.g, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(padded, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        val companion = n_2.g
        val center = d_2.M
        // (dirty shr 3) and 0xe moves text's slot from bits 4–6 into slot 0, matching text as the
        // first argument.
        ga_2.b(
            text, i0.w_2.a.a(companion, center), (composer.k(colorScheme) as v_2).u, null, 0L, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, (composer.k(xa_2.a) as wa_2).o, composer, (dirty shr 3) and 0xe, 0, 131064,
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = e30.d_2(modifier, text, changed, 1)
    }
}

/**
 * Wraps one export item in q5_2.c with onClick. The item is dimmed to 0.4 alpha and given a 2f
 * border in scheme colour a when selected, and its content is built from isPlaying, player,
 * userExportItem and togglePlay.
 */
fun UserExportItemCard(
    modifier: i2.q_2,
    isSelected: Boolean,
    isPlaying: Boolean,
    player: ExoPlayer?,
    userExportItem: px.u_2,
    onClick: () -> Unit,
    togglePlay: (Any?) -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.e0(183943863)
    // ORing in 6 sets both bits of slot 0, so modifier is never compared.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(isSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(isPlaying)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(player)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(userExportItem)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 131072 else 65536)
    }
    // togglePlay is the seventh slot, bits 19–21, which is tested here with 0x180000.
    val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (composer.i(togglePlay)) 1048576 else 524288) else dirty
    val resolvedModifier: i2.q_2
    if (composer.T(dirtyAll and 1, (dirtyAll and 0x92493) != 599186)) {
        val alpha = if (isSelected) 0.4f else 1.0f
        val companion = n_2.g
        val alphaModifier = m2.g_2.a(companion, alpha)
        val shape = f_2.a(8f)
        // Each branch calls c0 with its own constant and is followed by composer.r(false), so the
        // selected and unselected paths make matching calls.
        val border: i0_2?
        if (isSelected) {
            composer.c0(676404820)
            border = x_2.a(2f, (composer.k(w_2.a) as v_2).a)
            composer.r(false)
        } else {
            composer.c0(-506222362)
            composer.r(false)
            border = null
        }
        val transparent = s_2.g
        resolvedModifier = companion
        // (dirtyAll shr 15) and 0xe moves onClick's slot from bits 16–18 into slot 0, matching
        // onClick as the first argument.
        q5_2.c(
            onClick, alphaModifier, false, shape, q5_2.s(transparent, 0L, 0L, composer, 6, 14), null, border,
            c2.f_2.d(-929189652, j80.a_2(isPlaying, player, userExportItem, togglePlay), composer), composer,
            ((dirtyAll shr 15) and 0xe) or 0x6000000, 164,
        )
    } else {
        composer.W()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = p1.i1(resolvedModifier, isSelected, isPlaying, player, userExportItem, onClick, togglePlay, changed)
    }
}

/**
 * Fits the box to aspectRatio through i0.c_2.l and clips it with f_2.a(8f). When isPlaying is true
 * it passes player to l10.a_2.b, otherwise it passes thumbnailUrl to bv.r_2.c. In both cases it
 * then calls lo.o_2.d with onTogglePlay and isPlaying.
 */
fun VideoPreview(
    modifier: i2.q_2,
    isPlaying: Boolean,
    player: ExoPlayer?,
    aspectRatio: Float,
    thumbnailUrl: String?,
    onTogglePlay: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-1496987456)
    val dirty = changed or (if (composer.h(isPlaying)) 32 else 16) or (if (composer.i(player)) 256 else 128) or
        (if (composer.d(aspectRatio)) 2048 else 1024) or (if (composer.g(thumbnailUrl)) 16384 else 8192) or
        (if (composer.i(onTogglePlay)) 131072 else 65536)
    // 0x12493 covers bit 0 and six slots, and 74898 is that mask without bit 0. Example: if only
    // isPlaying differs, bit 5 is set instead of bit 4, so the masked value is 74898 - 16 = 74882
    // and the test is true.
    if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        val ratioModifier = i0.c_2.l(modifier, aspectRatio)
        val spacing = 8f
        val clipped = m2.g_2.b(ratioModifier, f_2.a(spacing))
        val measurePolicy = i0.s_2.d(d_2.g, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(clipped, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        if (isPlaying) {
            composer.c0(-1634975153)
            // (dirty shr 3) and 0x70 moves player's slot from bits 7–9 to bits 4–6, the slot of
            // player as the second argument.
            l10.a_2.b(null, player, 0L, null, 0, null, null, composer, (dirty shr 3) and 0x70, 125)
            composer.r(false)
        } else {
            composer.c0(-1634922422)
            // (dirty shr 9) and 0x70 moves thumbnailUrl's slot from bits 13–15 to the
            // second-argument slot, and the 6 fills slot 0 for the constant k2_2.c.
            bv.r_2.c(k2_2.c, thumbnailUrl, 0.0f, null, null, null, null, null, null, composer, ((dirty shr 9) and 0x70) or 6, 508)
            composer.r(false)
        }
        val buttonPadding = i0.c_2.D(n_2.g, spacing)
        val alignment = d_2.O
        // isPlaying's slot stays at bits 4–6, and onTogglePlay's slot moves from bits 16–18 down
        // to bits 7–9.
        lo.o_2.d(
            (dirty and 0x70) or ((dirty shr 9) and 0x380), k2_2.j(i0.w_2.a.a(buttonPadding, alignment), 28f),
            composer, onTogglePlay, isPlaying,
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = j80.b_2(modifier, isPlaying, player, aspectRatio, thumbnailUrl, onTogglePlay, changed)
    }
}

/**
 * Returns true at the first char that Character.isLetter accepts or whose code is 128 or more. A
 * string made only of ASCII digits, spaces and symbols gives false.
 */
fun hasLetterOrNonAscii(s: String): Boolean {
    for (index in 0 until s.length) {
        val ch = s[index]
        if (ch.code >= 128 || Character.isLetter(ch)) {
            return true
        }
    }
    return false
}

/**
 * Formats length elements starting at offset as a bracketed, comma-separated list; for example,
 * the elements 1 and 2 give "[1, 2]". offset + length must stay within the array, or the read
 * throws.
 */
fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: gj0.g_2<*>): String {
    // The capacity assumes about three chars per element plus the brackets; the builder grows if
    // elements print longer.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // A self-reference is printed as fixed text, because appending the collection would call
        // its toString and re-enter this formatting without end.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/**
 * Returns a z0.c_2 wrapping content, replaced whenever content counts as changed. A cached y0.i_2
 * lambda is passed together with the holder to p_2.d.
 */
fun rememberStateHolder(content: c2.e_2, composer: o_2, changed: Int): z0.c_2 {
    // The decision depends on (changed and 0xe). With 0 or 8, 0 xor 6 = 6 and 8 xor 6 = 14 are
    // both above 4, so composer.g(content) is asked. With 2 the xor gives 4, so it counts as
    // unchanged. With 4 it counts as changed through (changed and 6) == 4. With 6 the xor gives 0
    // and 6 and 6 is not 4, so it counts as unchanged.
    val contentChanged = (((changed and 0xe) xor 6) > 4 && composer.g(content)) || (changed and 6) == 4
    var holderValue = composer.O()
    val empty = u1.k.a
    if (contentChanged || holderValue == empty) {
        holderValue = z0.c_2(content)
        composer.n0(holderValue)
    }
    val holder = holderValue as z0.c_2
    // disposeEffect is rebuilt whenever a new holder is made, so it always refers to the current
    // holder.
    val holderChanged = composer.g(holder)
    var disposeEffect = composer.O()
    if (holderChanged || disposeEffect == empty) {
        disposeEffect = y0.i_2(4, holder)
        composer.n0(disposeEffect)
    }
    p_2.d(holder, disposeEffect as (Any?) -> Any?, composer)
    return holder
}

/**
 * Returns null for a null handler. Otherwise it creates a java.lang.reflect.Proxy implementing
 * type, whose calls all go to handler; Proxy.newProxyInstance throws IllegalArgumentException when
 * type is not an interface.
 */
fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
    if (handler == null) {
        return null
    }
    // The proxy is defined in the class loader that loaded this file.
    return type.cast(Proxy.newProxyInstance(ProxyLoaderAnchor::class.java.classLoader, arrayOf(type), handler))
}

/**
 * Exists only to supply a class loader to createProxy.
 */
private object ProxyLoaderAnchor

/**
 * For each key, passes the translated text to the handler stored under r3.n_2.l in the matching
 * node's config. A null anywhere along the chain (response, value, text, node info, node, action,
 * handler) skips that key without error.
 */
fun applyTranslationResponses(contentCaptureManager: k2.e_2, responses: LongSparseArray<ViewTranslationResponse>) {
    val size = responses.size()
    for (index in 0 until size) {
        val key = responses.keyAt(index)
        val response = responses.get(key)
        if (response != null) {
            val value: TranslationResponseValue? = k2.b_2.k(response)
            if (value != null) {
                val text = value.text
                if (text != null) {
                    // The Long key is narrowed with toInt, so a key outside the Int range wraps to
                    // a different id.
                    val nodeInfo = contentCaptureManager.e().b(key.toInt()) as r3.t_2?
                    if (nodeInfo != null) {
                        val node = nodeInfo.a
                        if (node != null) {
                            val config = node.d
                            val actionKey = r3.n_2.l
                            val action = config.g.g(actionKey) as r3.a_2?
                            if (action != null) {
                                val onTranslated = action.b as ((u3.g_2) -> Boolean)?
                                if (onTranslated != null) {
                                    // The Boolean returned by the handler is ignored.
                                    onTranslated(u3.g_2(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Passes a new g0_2(6) together with key to store.b, suspending for as long as store.b does.
 */
suspend fun applyToKey(store: ga.n_2, key: String) {
    store.b(key, g0_2(6))
}

/**
 * Matching is exact and case-sensitive: only the five listed strings are rejected, so upper-case
 * forms such as "video/AVI" are accepted.
 */
fun String.isSupportedMimeType(): Boolean {
    if (this == "video/avi") {
        return false
    }
    if (this == "video/x-msvideo") {
        return false
    }
    if (this == "image/svg+xml") {
        return false
    }
    if (this == "image/svg") {
        return false
    }
    return this != "image/gif"
}

/**
 * Sets up the dialog's views in order. It adds query and search-press listeners when a search bar
 * exists, then a layout-change listener on view. It makes the base view transparent and the
 * overlay invisible, applies the fragment elevation to both, and finally calls xj.g_2.w(this).
 */
fun xj.b_2.setupDialogViews(view: View) {
    // The getter is called once per listener and each result is null-checked, so a missing search
    // bar skips both listeners.
    val searchBar = `getSearchBar$giphy_ui_2_3_18_release`()
    if (searchBar != null) {
        // vf0.a_2 wraps a reference to the xj.f_2 method named by the string. Its descriptor takes
        // the dialog view and a String and returns void.
        searchBar.setQueryListener(
            vf0.a_2(
                1, this, xj.f_2::class.java, "queryChangedFromSearchBar",
                "queryChangedFromSearchBar(Lcom/giphy/sdk/ui/views/dialogview/GiphyDialogView;Ljava/lang/String;)V",
                1, 25,
            ),
        )
    }
    val searchBarForClick = `getSearchBar$giphy_ui_2_3_18_release`()
    if (searchBarForClick != null) {
        searchBarForClick.setOnSearchClickAction(
            vf0.a_2(
                1, this, xj.f_2::class.java, "onSearchPressed",
                "onSearchPressed(Lcom/giphy/sdk/ui/views/dialogview/GiphyDialogView;Ljava/lang/String;)V", 1, 26,
            ),
        )
    }
    view.addOnLayoutChangeListener(en.a_2(4, this))
    // In Android's ARGB colour ints, 0 is fully transparent.
    `getBaseView$giphy_ui_2_3_18_release`().setBackgroundColor(0)
    // 4 is View.INVISIBLE, so the overlay keeps its layout space while hidden.
    `getBaseViewOverlay$giphy_ui_2_3_18_release`().setVisibility(4)
    val baseView: j0_2 = `getBaseView$giphy_ui_2_3_18_release`()
    val elevation = `getFragmentElevation$giphy_ui_2_3_18_release`()
    q5.f0_2.j(baseView, elevation)
    q5.f0_2.j(`getBaseViewOverlay$giphy_ui_2_3_18_release`(), `getFragmentElevation$giphy_ui_2_3_18_release`())
    // Runs only after all listeners, colours, visibility and elevation are set.
    xj.g_2.w(this)
}

/**
 * The four parsers share fd.n_2.a with the same reader and composition. They differ in the scale,
 * the fd.e_2 parser and the integer passed to bd.a_2: integers and colours use scale 1.0f, while
 * points use hd.f_2.c().
 */
fun parseIntegerValue(reader: gd.c_2, composition: vc.f_2): bd.a_2 =
    bd.a_2(fd.n_2.a(reader, composition, 1.0f, fd.e_2.r), 0)

/**
 * When isDp is true, the scale is hd.f_2.c(); otherwise values are read unscaled with 1.0f.
 */
fun parseFloatValue(reader: gd.b_2, composition: vc.f_2, isDp: Boolean): bd.b_2 =
    bd.b_2(fd.n_2.a(reader, composition, if (isDp) hd.f_2.c() else 1.0f, fd.e_2.y))

fun parseColorValue(reader: gd.c_2, composition: vc.f_2): bd.a_2 =
    bd.a_2(fd.n_2.a(reader, composition, 1.0f, fd.e_2.J), 2)

fun parsePointValue(reader: gd.c_2, composition: vc.f_2): bd.a_2 =
    bd.a_2(fd.n_2.a(reader, composition, hd.f_2.c(), fd.e_2.L), 3)


/**
 * Writes an explicit null under key, so containsKey(key) becomes true while getString(key) returns
 * null.
 */
fun putNullString(key: String, bundle: Bundle) {
    bundle.putString(key, null)
}

/**
 * Uses the fixed key "android-support-nav:controller:deepLinkIntent", and a null intent is stored
 * as a null entry.
 */
fun putDeepLinkIntent(bundle: Bundle, intent: Intent?) {
    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
}

/**
 * Passes straight through to Bundle.putBundle, so any existing entry under key is replaced.
 */
fun putBundle(bundle: Bundle, key: String, value: Bundle) {
    bundle.putBundle(key, value)
}

fun putString(key: String, bundle: Bundle, value: String) {
    bundle.putString(key, value)
}

fun putStringArray(bundle: Bundle, key: String, value: Array<String>) {
    bundle.putStringArray(key, value)
}
