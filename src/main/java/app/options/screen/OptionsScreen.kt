@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.options.screen

import android.content.Context
import app.common.AppUtils
import app.effects.BackEffectHandler
import app.lambdas.ContentLambdas
import app.lambdas.ScreenLambdas
import app.lambdas.SlotLambdas
import app.melnovex.MelnoVexList
import app.melnovex.MelnoVexListScreenState
import app.melnovex.MelnoVexViewModel
import app.ui.button.PrimaryButton
import app.ui.card.DialogController
import app.ui.card.LocalDialogController
import app.ui.composables.ComposeSlotLambda2
import app.ui.progress.LoadingOverlay
import app.compose4.f_2
import app.compose4.g_2
import app.fragment.g_2
import app.ui6.e6_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import app.compose.lowered.MaterialThemeKt

val buttonContent = f_2(
    1506340508,
    ComposeSlotLambda2(18),
    false
)

fun ActionButtonRow(
    changed: Int,
    onAction: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    enabled: Boolean,
) {
    composer.startRestartGroup(791246231)
    // The modifier is always treated as defaulted
    val dirty = changed or 6 or
        (if (composer.changed(enabled)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128)
    val resultModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val primary = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surface.value.toLong()
        val shape = RectangleShape
        val companion = Modifier
        val bar = companion.background(Color(primary.toULong()), shape)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(bar)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A new layout node is built only while inserting; otherwise the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The measure policy, locals, key hash and modifier are applied to the node before it gets
        // children.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        PrimaryButton(
            (Modifier.fillMaxWidth().navigationBarsPadding()).padding(16.dp),
            null,
            onAction,
            null,
            enabled,
            buttonContent,
            composer,
            (dirty and 0x380) or 0x30000 or ((dirty shl 9) and 0xe000),
            10
        )
        // true closes the node group opened by f0.
        composer.endNode()
        resultModifier = companion
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    // Lets the runtime re-run this function when its scope is invalidated
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ButtonRowRestartLambda(resultModifier, enabled, onAction, changed, 0))
    }
}

fun BackActionScreen(
    viewModel: MelnoVexViewModel?,
    onBackAction: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-993413302)
    val dirty = changed or 2 or (if (composer.changedInstance(onBackAction)) 32 else 16)
    val model: MelnoVexViewModel?
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startDefaults()
        val dirty2: Int
        // When defaults were already settled and the composer is skipping, the passed view model
        // is reused. Otherwise a new one is resolved.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // The view model's slot is cleared because its value is no longer tied to the
            // caller's.
            dirty2 = dirty and 0xe.inv()
            model = viewModel
        } else {
            // Resolves the view model from the current ViewModelStoreOwner
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = wn.a_2.g(owner)
            val scope = fk0.b_2.a(composer)
            model = qr.d_2.B(
                MelnoVexViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                null,
                scope,
                null
            ) as MelnoVexViewModel
            dirty2 = dirty and 0xe.inv()
        }
        composer.endDefaults()
        val state = ei.b_2.e(model!!.viewState, composer) as MelnoVexListScreenState
        val context = composer.consume(LocalContext) as Context
        val dialogController = composer.consume(LocalDialogController) as DialogController
        val effects = model.effects
        // The handler is rebuilt when onBackAction, the dialog controller or the context change,
        // and also on first use, when the slot still holds the empty marker k.a.
        val invalid = ((dirty2 and 0x70) == 32) or composer.changedInstance(dialogController) or composer.changedInstance(context)
        var effectHandler = composer.rememberedValue()
        if (invalid || effectHandler === Composer.Empty) {
            val newHandler = BackEffectHandler(onBackAction, dialogController, context, null, 1)
            composer.updateRememberedValue(newHandler)
            effectHandler = newHandler
        }
        AppUtils.collectEffects(
            effects,
            null,
            null,
            null,
            effectHandler as suspend (Any?) -> Unit,
            composer,
            0,
            14
        )
        e6_2.a(
            null,
            g_2.d(-262844922, ScreenLambdas(onBackAction, 17, state), composer),
            g_2.d(499036389, SlotLambdas(state, model, context, 15), composer),
            null,
            null,
            0,
            0L,
            0L,
            null,
            g_2.d(1344975067, ContentLambdas(state, 11, model), composer),
            composer,
            805306800,
            505
        )
        // The overlay is emitted after the scaffold, so it draws over the content.
        if (state.isLoading) {
            composer.startReplaceGroup(1845626144)
            LoadingOverlay(0, 1, null, composer)
        } else {
            composer.startReplaceGroup(1841723864)
        }
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
        model = viewModel
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(ScreenLambdas(model, onBackAction, changed, 18))
    }
}

fun ScreenContent(
    modifier: Modifier,
    state: MelnoVexListScreenState,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1469308554)
    // The modifier is compared with composer.f, and callers' bits are ORed in unchanged.
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
        (if (composer.changed(state)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        MelnoVexList(
            (modifier.then(Modifier.fillMaxSize())).padding(horizontal = 16.dp),
            state.items,
            onAction,
            state.selectedItem,
            composer,
            dirty and 0x380
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(SlotLambdas(modifier, state, onAction, changed, 16))
    }
}
