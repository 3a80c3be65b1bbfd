@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package debugmenu

import android.content.Context
import androidx.datastore.preferences.protobuf.i1
import commonui.ContextEffectHandler
import commonui.RecomposeCallback
import ui.compose.ScreenContent
import app.support2.DebugLogViewModel
import debugmenumodel.DebugState
import effects.EffectCollector
import app.ui.compose2.ListContent
import screens.ScreenRestart
import app.ui6.TopBarContent
import unnamed.DefaultActions
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalContext

@Suppress("UNCHECKED_CAST")
object DebugMenuComposables {
    @JvmField
    val cachedContent: ComposableLambda = composableLambdaInstance(-1723149885, false, i0.g_2(21))

    @JvmStatic
    fun DebugMenuCard(
        modifier: Modifier?,
        titleRes: Int,
        onClick: (() -> Unit)?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-575267483)
        val defaultModifier = defaults and 1
        // Each parameter has its own bit pair: modifier 0x6, titleRes 0x30, onClick 0x180. A
        // defaulted parameter gets both bits of its pair set.
        var dirty: Int
        var currentModifier = modifier
        if (defaultModifier != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(modifier)) 4 else 2)
        } else {
            dirty = changed
        }
        dirty = dirty or (if (composer.changed(titleRes)) 32 else 16)
        val defaultOnClick = defaults and 4
        var currentOnClick = onClick
        if (defaultOnClick != 0) {
            dirty = dirty or 0x180
        } else {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        // The body is skipped only when bit 0 is clear and the bits under mask 0x493 equal 0x492.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            if (defaultModifier != 0) {
                currentModifier = Modifier
            }
            if (defaultOnClick != 0) {
                var cached = composer.rememberedValue()
                // The slot holds u1.k.a until the first composition, so DefaultActions(21) is
                // created once and reused afterwards.
                if (cached == Composer.Empty) {
                    cached = DefaultActions(21)
                    composer.updateRememberedValue(cached)
                }
                currentOnClick = cached as () -> Unit
            }
            // The flags move the onClick bits down and the modifier bits up. A changed onClick
            // gives 256 shr 6 = 4, and a changed modifier gives 4 shl 3 = 32.
            p1.v5_2.b(
                currentOnClick, currentModifier, false, null, null, null, null,
                composableLambda(composer, 1979122778, true, CardContentLambda(content, titleRes, 0)), composer,
                ((dirty shr 6) and 0xe) or 0x6000000 or ((dirty shl 3) and 0x70), 252,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Registers the restart block for the next recomposition
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart gets the original changed and defaults, so defaulted parameters are
            // resolved again on the next run.
            scope.updateScope(DebugMenuCardRestart(currentModifier, titleRes, currentOnClick, content, changed, defaults))
        }
    }

    @JvmStatic
    fun DebugMenuScreen(onBackAction: () -> Unit, viewModel: DebugLogViewModel?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1116974998)
        val dirty = changed or (if (composer.changedInstance(onBackAction)) 4 else 2) or 0x10
        val model: DebugLogViewModel?
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            composer.startDefaults()
            // When bit 0 of changed is set and composer.A() is false, the passed viewModel is kept
            // and no lookup runs.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                model = viewModel
            } else {
                // Otherwise the view model is resolved through Koin from the current
                // ViewModelStoreOwner. With no owner provided, this throws IllegalStateException.
                val storeOwner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = wn.a_2.g(storeOwner)
                val koinScope = fk0.b_2.a(composer)
                model = qr.d_2.B(DebugLogViewModel::class, storeOwner.viewModelStore, null, extras, null, koinScope, null) as DebugLogViewModel
            }
            composer.endDefaults()
            val state = ei.b_2.e(model!!.state, composer) as DebugState
            val context = composer.consume(LocalContext) as Context
            val effects = model.effects
            val contextChanged = composer.changedInstance(context)
            var handler = composer.rememberedValue()
            // The handler is rebuilt whenever the context changes, so effects always see the
            // current Context.
            if (contextChanged || handler == Composer.Empty) {
                handler = ContextEffectHandler(context, null, 8)
                composer.updateRememberedValue(handler)
            }
            EffectCollector.collect(effects, null, null, null, handler as (Any?, Any?, Any?) -> Any?, composer, 0, 14)
            p1.e6_2.a(
                null, composableLambda(composer, 1390166822, true, TopBarContent(false, 2, onBackAction)), null, null, null, 0, 0L, 0L,
                null, composableLambda(composer, -480152837, true, ScreenContent(state, 15, model)), composer, 805306416, 509,
            )
        } else {
            composer.skipToGroupEnd()
            model = viewModel
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ScreenRestart(onBackAction, model, changed, 2))
        }
    }

    @JvmStatic
    fun SettingsSection(
        modifier: Modifier,
        state: DebugState,
        onToggle: () -> Unit,
        onAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1437036261)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
            (if (composer.changedInstance(onToggle)) 256 else 128) or (if (composer.changedInstance(onAction)) 2048 else 1024)
        // For example, modifier 2, state 16, onToggle 128 and onAction 1024 sum to 1170, meaning
        // every parameter is unchanged, so the body is skipped unless bit 0 is set.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val paddedModifier = modifier.padding(horizontal = 16f.dp)
            // The modifier is left out because the list content does not capture it. A change in
            // state, onToggle or onAction rebuilds the content.
            val invalid = (dirty and 0x70) == 32 || (dirty and 0x380) == 256 || (dirty and 0x1c00) == 2048
            var content = composer.rememberedValue()
            if (invalid || content == Composer.Empty) {
                content = ListContent(state, onToggle, onAction, 22)
                composer.updateRememberedValue(content)
            }
            i1.a(paddedModifier, null, null, null, null, null, false, null, content as (Any?) -> Unit, composer, 0, 510)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RecomposeCallback(modifier, state, onToggle, onAction, changed, 11))
        }
    }
}
