/*
 * Composables for a debug menu. DebugMenuCard calls p1.v5_2.b with a CardContentLambda titled by
 * titleRes. DebugMenuScreen resolves or reuses a DebugLogViewModel, collects its state and
 * effects, and shows a TopBarContent and ScreenContent. SettingsSection lists a ListContent inside
 * padding. Each computes dirty bits from changed and per-argument composer checks, skips through
 * V() when S returns false, then stores a restart object on the scope from s().
 */
package debugmenu

import android.content.Context
import androidx.datastore.preferences.protobuf.i1
import commonui.ContextEffectHandler
import commonui.RecomposeCallback
import commonui.ScreenContent
import app.support2.DebugLogViewModel
import debugmenumodel.DebugState
import effects.EffectCollector
import lists.ListContent
import screens.ScreenRestart
import shared.TopBarContent
import unnamed.DefaultActions

@Suppress("UNCHECKED_CAST")
object DebugMenuComposables {
    @JvmField
    val cachedContent: c2.f_2 = c2.f_2(-1723149885, i0.g_2(21), false)

    @JvmStatic
    fun DebugMenuCard(
        modifier: i2.q_2?,
        titleRes: Int,
        onClick: (() -> Unit)?,
        content: c2.f_2,
        composer: u1.o_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.d0(-575267483)
        // Bit 1 of defaults marks modifier as defaulted and bit 4 marks onClick. Defaulted
        // arguments get fixed dirty bits (6, 0x180) with no composer comparison.
        val defaultModifier = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        if (defaultModifier != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            // The comparison runs only when the caller left modifier's two bits clear: 4 if f
            // reports a change, 2 if not.
            dirty = changed or (if (composer.f(modifier)) 4 else 2)
        } else {
            dirty = changed
        }
        dirty = dirty or (if (composer.d(titleRes)) 32 else 16)
        val defaultOnClick = defaults and 4
        var currentOnClick = onClick
        if (defaultOnClick != 0) {
            dirty = dirty or 0x180
        } else {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        // 0x493 keeps bit 1 plus the same-value bit of four slots. 1170 (0x492) means modifier,
        // titleRes and onClick are all unchanged and bit 0x400 came in through changed.
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            if (defaultModifier != 0) {
                currentModifier = i2.n_2.g
            }
            if (defaultOnClick != 0) {
                // A DefaultActions(21) is created and stored with m0 only when N() returns u1.k.a.
                // Otherwise the stored instance is read back and reused.
                var cached = composer.N()
                if (cached == u1.k.a) {
                    cached = DefaultActions(21)
                    composer.m0(cached)
                }
                currentOnClick = cached as () -> Unit
            }
            // (dirty shr 6) and 0xe moves onClick's bits to the first slot and (dirty shl 3) and
            // 0x70 moves modifier's to the second. For example, dirty 0x186 gives 6 | 0x30 |
            // 0x6000000.
            p1.v5_2.b(
                currentOnClick, currentModifier, false, null, null, null, null,
                c2.g_2.d(1979122778, CardContentLambda(content, titleRes, 0), composer), composer,
                ((dirty shr 6) and 0xe) or 0x6000000 or ((dirty shl 3) and 0x70), 252,
            )
        } else {
            composer.V()
        }
        // Registers the restart block for the next recomposition
        val scope = composer.s()
        if (scope != null) {
            // Passes the resolved currentModifier and currentOnClick while defaults keeps its
            // original bits, so a restart repeats the same choices.
            scope.d = DebugMenuCardRestart(currentModifier, titleRes, currentOnClick, content, changed, defaults)
        }
    }

    @JvmStatic
    fun DebugMenuScreen(onBackAction: () -> Unit, viewModel: DebugLogViewModel?, composer: u1.o_2, changed: Int) {
        composer.d0(-1116974998)
        // viewModel's slot always gets 0x10 without any comparison.
        val dirty = changed or (if (composer.h(onBackAction)) 4 else 2) or 0x10
        val model: DebugLogViewModel?
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            composer.X()
            // With changed bit 1 set and A() false, the supplied viewModel is used as is.
            // Otherwise one is resolved through qr.d_2.B from the store owner's viewModelStore and
            // extras.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                model = viewModel
            } else {
                val storeOwner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = wn.a_2.g(storeOwner)
                val koinScope = fk0.b_2.a(composer)
                model = qr.d_2.B(DebugLogViewModel::class, storeOwner.viewModelStore, null, extras, null, koinScope, null) as DebugLogViewModel
            }
            composer.r()
            // model!! throws NullPointerException when the supplied viewModel is taken as is and
            // is null.
            val state = ei.b_2.e(model!!.state, composer) as DebugState
            val context = composer.j(k3.m0_2.b) as Context
            val effects = model.effects
            val contextChanged = composer.h(context)
            var handler = composer.N()
            // The handler is rebuilt whenever the context differs, so effects are handled with the
            // current Context.
            if (contextChanged || handler == u1.k.a) {
                handler = ContextEffectHandler(context, null, 8)
                composer.m0(handler)
            }
            EffectCollector.collect(effects, null, null, null, handler as (Any?, Any?, Any?) -> Any?, composer, 0, 14)
            p1.e6_2.a(
                null, c2.g_2.d(1390166822, TopBarContent(false, 2, onBackAction), composer), null, null, null, 0, 0L, 0L,
                null, c2.g_2.d(-480152837, ScreenContent(state, 15, model), composer), composer, 805306416, 509,
            )
        } else {
            composer.V()
            // On skip the previous viewModel argument is carried into the restart block.
            model = viewModel
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ScreenRestart(onBackAction, model, changed, 2)
        }
    }

    @JvmStatic
    fun SettingsSection(
        modifier: i2.q_2,
        state: DebugState,
        onToggle: () -> Unit,
        onAction: () -> Unit,
        composer: u1.o_2,
        changed: Int,
    ) {
        composer.d0(1437036261)
        // All four arguments are compared, filling successive slots with 4/2, 32/16, 256/128 and
        // 2048/1024.
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(state)) 32 else 16) or
            (if (composer.h(onToggle)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val paddedModifier = i0.c_2.F(modifier, 16f, 0.0f, 2)
            // Only state, onToggle or onAction rebuild the ListContent. For example, dirty 0x494
            // (only modifier changed) leaves invalid false and reuses the stored one.
            val invalid = (dirty and 0x70) == 32 || (dirty and 0x380) == 256 || (dirty and 0x1c00) == 2048
            var content = composer.N()
            if (invalid || content == u1.k.a) {
                content = ListContent(state, onToggle, onAction, 22)
                composer.m0(content)
            }
            i1.a(paddedModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 0, 510)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = RecomposeCallback(modifier, state, onToggle, onAction, changed, 11)
        }
    }
}
