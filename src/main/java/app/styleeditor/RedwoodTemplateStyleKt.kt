@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.styleeditor

import app.ui.lambda.ComposeLambda
import app.ui.composables.ComposeSlotLambda2
import android.content.Context
import app.core.ShimmerComposables
import com.lanrovo.jalvomex.R
import app.common.AppUtils
import app.ui.compose2.EditorDialogs
import app.ui.templates.ComposeStateHelper
import app.editor.state.TemplateProjectEditViewState
import app.support.AppHelpers
import app.editor3.EditorErrorState
import app.editor3.TemplateEditorViewModel
import app.ui.appbar.ProUiComponents
import app.redwood.params.TemplateType
import nf.TopBarIcons
import app.ui6.m8_2
import unnamed.ActionCallbackImpl
import app.ads2.ModuleRegistry
import app.ui.card.DialogController
import app.ui.card.DialogPresets
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import app.compose.lowered.MaterialThemeKt

val composableLambda = composableLambdaInstance(-2026563447, false, ComposeSlotLambda2(2))

fun RedwoodStyleEditorContent(
    state: TemplateProjectEditViewState,
    onDismiss: () -> Unit,
    onTemplate: () -> Unit,
    onApply: (Any?) -> Unit,
    contentFactory: () -> Unit,
    onStyle: (Any?, Any?) -> Unit,
    muted: (Any?) -> Unit,
    contentProvider: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    paddingRight: (Any?) -> Unit,
    footer: (Any?, Any?) -> Unit,
    onBack: () -> Unit,
    onAction: (Any?, Any?) -> Unit,
    onChoose: (Any?) -> Unit,
    spinner: () -> Unit,
    composer: Composer,
    dismiss: Int,
) {
    composer.startRestartGroup(1220242475)
    // Per-parameter change flags: only parameters not already known by the caller are checked
    var dirty = if ((dismiss and 0x6) == 0) (if (composer.changed(state)) 4 else 2) or dismiss else dismiss
    // Each parameter has its own 3-bit group starting at bit 1: state at 0x6, onDismiss at 0x30,
    // and so on up to paddingRight at 0x30000000. A group already set in dismiss is kept as passed
    // and not checked again.
    if ((dismiss and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
    }
    if ((dismiss and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTemplate)) 256 else 128)
    }
    if ((dismiss and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onApply)) 2048 else 1024)
    }
    if ((dismiss and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentFactory)) 16384 else 8192)
    }
    if ((dismiss and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onStyle)) 131072 else 65536)
    }
    if ((dismiss and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(muted)) 1048576 else 524288)
    }
    if ((dismiss and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentProvider)) 8388608 else 4194304)
    }
    if ((dismiss and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 67108864 else 33554432)
    }
    if ((dismiss and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(paddingRight)) 536870912 else 268435456)
    }
    // The last five lambdas do not fit in dirty, so dirty1 starts again at bit 1. These are
    // checked every time, whatever dismiss holds.
    val dirty1 = (if (composer.changedInstance(footer)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
            (if (composer.changedInstance(onAction)) 256 else 128) or (if (composer.changedInstance(onChoose)) 2048 else 1024) or
            (if (composer.changedInstance(spinner)) 16384 else 8192)
    // 306783378 is 0x12492492 and 9362 is 0x2492. The masked value differs from them unless bit 0
    // of dirty is clear and every group in both words holds only its low flag (2, 16, 128, ...). A
    // single high flag (4, 32, 256, ...) makes the comparison true.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362, dirty and 1)) {
        val modifier = (Modifier.fillMaxSize()).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background, RectangleShape)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpaceBetween, Alignment.Start, composer, 6)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val screenWidthDp = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(screenWidthDp, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val s = wn.a_2.s(R.string.editor_style, composer)
        val insets = AppHelpers.contentInsets()
        // (dirty shl 3) and 0x380 moves onDismiss's group from bits 4-6 to bits 7-9, the slot of
        // ScreenScaffold's third argument.
        ProUiComponents.ScreenScaffold(null, s, onDismiss, TopBarIcons.navigationIcon(), null, null, null, null, insets,
            composableLambda(composer, -796515103, true, ComposeLambda(state, 2, onTemplate)),
            composer, ((dirty shl 3) and 0x380) or 0x30000000, 241)
        // shifted moves onApply's group from bits 10-12 to bits 4-6, the second slot of
        // StyleEditorBody. It pulls the following lambdas down by the same two slots. onDismiss
        // and onTemplate are masked out. footer and onBack come from dirty1 shl 24, into bits
        // 25-30, and onAction comes from dirty1 shr 6, into bits 1-3 of the second word.
        val shifted = dirty shr 6
        val shifted1 = dirty1 shl 24
        val shifted2 = dirty1 shr 6
        ModuleRegistry.StyleEditorBody(
            state,
            onApply,
            contentFactory,
            onStyle,
            muted,
            contentProvider,
            onSelect,
            paddingRight,
            footer,
            onBack,
            onAction,
            composer,
            (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted and 0x1c00000) or (shifted1 and 0xe000000) or (shifted1 and 0x70000000),
            shifted2 and 0xe)
        // shifted2 and 0x3f0 places onChoose (dirty1 bits 10-12) at bits 4-6 and spinner (bits
        // 13-15) at bits 7-9. These are the second and third slots, after state.qualityDialog.
        EditorDialogs.QualityPickerSheet(state.qualityDialog, onChoose, spinner, composer, shifted2 and 0x3f0)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // dismiss is stored rather than dirty, so flags computed in this run are not carried into
        // the next one.
        scope.updateScope(RedwoodStyleEditorContentRestart(
            state,
            onDismiss,
            onTemplate,
            onApply,
            contentFactory,
            onStyle,
            muted,
            contentProvider,
            onSelect,
            paddingRight,
            footer,
            onBack,
            onAction,
            onChoose,
            spinner,
            dismiss))
    }
}

fun RedwoodTemplateStyleScreen(
    tabs: TemplateType,
    projectId: Long,
    templateId: Long,
    onSendResult: (Any?) -> Unit,
    onClose: () -> Unit,
    onOpenPaywall: (Any?) -> Unit,
    state: Composer,
    m: Int,
) {
    state.startRestartGroup(1967289971)
    // Same 3-bit layout: tabs by ordinal at bits 1-3, then projectId, templateId, onSendResult,
    // onClose and onOpenPaywall. All six are checked regardless of m.
    val selectedKeysState = m or (if (state.changed(tabs.ordinal)) 4 else 2) or (if (state.changed(projectId)) 32 else 16) or
            (if (state.changed(templateId)) 256 else 128) or (if (state.changedInstance(onSendResult)) 2048 else 1024) or
            (if (state.changedInstance(onClose)) 16384 else 8192) or (if (state.changedInstance(onOpenPaywall)) 131072 else 65536)
    // 74899 is 0x12493 and 74898 is 0x12492. The block runs unless bit 0 is clear and all six
    // groups hold their low flag.
    if (state.shouldExecute((selectedKeysState and 74899) != 74898, selectedKeysState and 1)) {
        val projectIdFlags = selectedKeysState and 112
        val templateIdFlags = selectedKeysState and 896
        // paramsChanged is 1 when tabs, projectId or templateId holds its high flag (4, 32 or
        // 256). Only then, or when the slot holds composerEmpty, is the key holder rebuilt.
        val paramsChanged = (if ((selectedKeysState and 14) == 4) 1 else 0) or
                (if (projectIdFlags == 32) 1 else 0) or (if (templateIdFlags == 256) 1 else 0)
        var cachedParams = state.rememberedValue()
        val composerEmpty = Composer.Empty
        if (paramsChanged != 0 || cachedParams === composerEmpty) {
            cachedParams = SingletonArrayDeque(tabs, projectId, templateId)
            state.updateRememberedValue(cachedParams)
        }
        val parameters = cachedParams as () -> Any?
        val localViewModelStoreOwner = w6.a_2.a(state)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = wn.a_2.g(localViewModelStoreOwner)
        val koinScope = fk0.b_2.a(state)
        val firstIdentifier = TemplateEditorViewModel::class
        val viewModelStore = localViewModelStoreOwner.l()
        val model = qr.d_2.B(firstIdentifier, viewModelStore, null, extras, null, koinScope, parameters)
                as TemplateEditorViewModel
        // EditorErrorState's holder uses only projectId and templateId, so a change of tabs alone
        // keeps the cached holder.
        val templateIdChanged = templateIdFlags == 256
        val projectIdChanged = projectIdFlags == 32
        var cachedParams1 = state.rememberedValue()
        if (templateIdChanged or projectIdChanged or (cachedParams1 === composerEmpty)) {
            cachedParams1 = LongPairSupplier(projectId, templateId, 0)
            state.updateRememberedValue(cachedParams1)
        }
        val parameters1 = cachedParams1 as () -> Any?
        val localViewModelStoreOwner1 = w6.a_2.a(state)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras1 = wn.a_2.g(localViewModelStoreOwner1)
        val koinScope1 = fk0.b_2.a(state)
        val firstIdentifier1 = EditorErrorState::class
        val viewModelStore1 = localViewModelStoreOwner1.l()
        val editorErrorState = qr.d_2.B(firstIdentifier1, viewModelStore1, null, extras1, null, koinScope1, parameters1)
                as EditorErrorState
        val appHelpers = ComposeStateHelper.collectState(model.uiState, state) as TemplateProjectEditViewState
        val dialogController = state.consume(DialogPresets.LocalDialogController) as DialogController
        val context = state.consume(LocalContext) as Context
        val isLoading = appHelpers.isLoading
        val onBannerTap = model.effects
        // 458752 is 0x70000 (onOpenPaywall's group) and 7168 is 0x1c00 (onSendResult's group). The
        // handler is rebuilt only when something it captures reports a change; onClose and tabs
        // play no part.
        val handlerChanged = ((selectedKeysState and 458752) == 131072) or
                (((selectedKeysState and 7168) == 2048) or state.changedInstance(editorErrorState)) or
                state.changedInstance(dialogController) or state.changedInstance(context)
        var handler = state.rememberedValue()
        if (handlerChanged || handler === composerEmpty) {
            // Built with a null completion. invoke makes a fresh instance per action, so this one
            // only carries the captured values.
            val bannerComposeView = StyleActionSuspendLambda(
                editorErrorState, onSendResult, onOpenPaywall, dialogController, context, null)
            state.updateRememberedValue(bannerComposeView)
            handler = bannerComposeView
        }
        AppUtils.CollectEffects(
            onBannerTap, null, null, null,
            handler as (Any?, Any?, Any?) -> Any?, state, 0, 14)
        // Each bound reference to model gets its own slot and is replaced only when state.h(model)
        // is true or the slot holds composerEmpty. Otherwise the same reference object is passed
        // down.
        val templateEditorViewModel = state.changedInstance(model)
        var cachedOnSave = state.rememberedValue()
        if (templateEditorViewModel || cachedOnSave === composerEmpty) {
            cachedOnSave = model::onSave
            state.updateRememberedValue(cachedOnSave)
        }
        val onSave = cachedOnSave as () -> Unit
        val templateEditorViewModel1 = state.changedInstance(model)
        var cachedFontDialog = state.rememberedValue()
        if (templateEditorViewModel1 || cachedFontDialog === composerEmpty) {
            cachedFontDialog = model::onOpenFontDialog
            state.updateRememberedValue(cachedFontDialog)
        }
        val applyPending = cachedFontDialog as (Any?) -> Unit
        val appliedThemeVariantId1 = state.changedInstance(model)
        var cachedDismissFont = state.rememberedValue()
        if (appliedThemeVariantId1 || cachedDismissFont === composerEmpty) {
            cachedDismissFont = model::onDismissFontDialog
            state.updateRememberedValue(cachedDismissFont)
        }
        val onDismissFont = cachedDismissFont as () -> Unit
        val tabId6 = state.changedInstance(model)
        var cachedFontSelect = state.rememberedValue()
        if (tabId6 || cachedFontSelect === composerEmpty) {
            cachedFontSelect = model::onFontSelect
            state.updateRememberedValue(cachedFontSelect)
        }
        val faceCache = cachedFontSelect as (Any?, Any?) -> Unit
        var changed = state.changedInstance(model)
        var cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onThemeSelect
            state.updateRememberedValue(cached)
        }
        val viewLifecycleScopeCompat = cached as (Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onTextStyleSelect
            state.updateRememberedValue(cached)
        }
        val windowFocused = cached as (Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onColorPresetClick
            state.updateRememberedValue(cached)
        }
        val colorPresetClick = cached as (Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onCustomColorClick
            state.updateRememberedValue(cached)
        }
        val frameSize = cached as (Any?, Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onDismissCustomColorDialog
            state.updateRememberedValue(cached)
        }
        val templateEditorContainerview = cached as () -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onSubmitColorPickerDialog
            state.updateRememberedValue(cached)
        }
        val submitColorPickerDialog = cached as (Any?, Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onQualityItemClick
            state.updateRememberedValue(cached)
        }
        val itemClick = cached as (Any?) -> Unit
        changed = state.changedInstance(model)
        cached = state.rememberedValue()
        if (changed || cached === composerEmpty) {
            cached = model::onDismissQualityDialog
            state.updateRememberedValue(cached)
        }
        val templateEditorProgress = cached as () -> Unit
        // Arguments are mapped by position, not by name: onSave fills onTemplate, onOpenFontDialog
        // fills onApply, and onOpenPaywall fills muted. In the flags, (x shr 9) and 0x70 moves
        // onClose (bits 13-15) to onDismiss's bits 4-6. (x shl 3) and 0x380000 moves onOpenPaywall
        // (bits 16-18) to muted's bits 19-21.
        RedwoodStyleEditorContent(appHelpers,
            onClose,
            onSave,
            applyPending,
            onDismissFont,
            faceCache,
            onOpenPaywall,
            viewLifecycleScopeCompat,
            windowFocused,
            colorPresetClick,
            frameSize,
            templateEditorContainerview,
            submitColorPickerDialog,
            itemClick,
            templateEditorProgress,
            state,
            ((selectedKeysState shr 9) and 0x70) or ((selectedKeysState shl 3) and 0x380000))
        if (isLoading) {
            // Each branch calls b0 with a different key, and the state.q(false) after the if runs
            // for either branch.
            state.startReplaceGroup(-1586122989)
            // Semi-transparent overlay that blocks input while loading
            val scrimColor = (MaterialThemeKt.getColorScheme(state, 0) as ColorScheme).background.value.toLong()
            val background = (Modifier.fillMaxSize()).background(Color(scrimColor.toULong()).copy(alpha = 0.7f), RectangleShape)
            val overlayModifier = background.focusable(true, null)
            var onOverlayClick = state.rememberedValue()
            // Built once and never replaced, since it depends on no argument of this call.
            if (onOverlayClick === composerEmpty) {
                onOverlayClick = ActionCallbackImpl(21)
                state.updateRememberedValue(onOverlayClick)
            }
            val clickableModifier = overlayModifier.clickable(enabled = false, onClick = onOverlayClick as () -> Unit)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val overlayHashCode = state.compositeKeyHashCode.hashCode()
            val overlayLocals = state.currentCompositionLocalMap
            val overlayMaterialized = state.materialize(clickableModifier)
            val overlayNodeFactory = ComposeUiNode.Constructor
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(overlayNodeFactory)
            } else {
                state.useNode()
            }
            Updater<ComposeUiNode>(state).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(state).set(overlayLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(state).set(overlayHashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(state).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(state).set(overlayMaterialized, ComposeUiNode.SetModifier)
            ShimmerComposables.Loading(null, 0L, 0, state, 0, 7)
            state.endNode()
        } else {
            state.startReplaceGroup(-1590746577)
        }
        state.endReplaceGroup()
    } else {
        state.skipToGroupEnd()
    }
    val scope = state.endRestartGroup()
    if (scope != null) {
        // Receives m, the caller's flags, not selectedKeysState.
        scope.updateScope(m8_2(
            tabs,
            projectId,
            templateId,
            onSendResult,
            onClose,
            onOpenPaywall,
            m))
    }
}
