/*
 * Renders the template style editor. RedwoodTemplateStyleScreen resolves a TemplateEditorViewModel
 * and an EditorErrorState, reads the view model's uiState, and routes its effects to a
 * StyleActionSuspendLambda. It then hands that state and cached method references to
 * RedwoodStyleEditorContent, which emits a scaffold titled with the style string, the
 * StyleEditorBody and the quality picker sheet. Both functions pack per-parameter change flags
 * into 3-bit slots and shift those slots so each callee gets its arguments' flags at the positions
 * it expects. While the state reports loading, a dimmed overlay with a loading indicator is drawn
 * on top.
 */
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

val composableLambda = c2.f_2(-2026563447, ComposeSlotLambda2(2), false)

/**
 * Takes the view state, fourteen callbacks, the composer and dismiss, which holds the caller's
 * flags for the first ten parameters. The callback names do not match what
 * RedwoodTemplateStyleScreen passes; for example, muted receives onOpenPaywall.
 */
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
    composer: u1.o_2,
    dismiss: Int,
) {
    composer.d0(1220242475)
    // Per-parameter change flags: only parameters not already known by the caller are checked
    var dirty = if ((dismiss and 0x6) == 0) (if (composer.f(state)) 4 else 2) or dismiss else dismiss
    // A check runs only when the caller left the slot in dismiss at 0. state owns bits 1-3 and
    // onDismiss bits 4-6, continuing in steps of three; a true check sets 4 shl 3k and a false one
    // 2 shl 3k.
    if ((dismiss and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
    }
    if ((dismiss and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onTemplate)) 256 else 128)
    }
    if ((dismiss and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onApply)) 2048 else 1024)
    }
    if ((dismiss and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(contentFactory)) 16384 else 8192)
    }
    if ((dismiss and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(onStyle)) 131072 else 65536)
    }
    if ((dismiss and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(muted)) 1048576 else 524288)
    }
    if ((dismiss and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(contentProvider)) 8388608 else 4194304)
    }
    if ((dismiss and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onSelect)) 67108864 else 33554432)
    }
    if ((dismiss and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(paddingRight)) 536870912 else 268435456)
    }
    // footer through spinner have no caller flags, so they are always checked and packed into
    // dirty1 from bit 1: footer 4/2, onBack 32/16, onAction 256/128 and so on.
    val dirty1 = (if (composer.h(footer)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
            (if (composer.h(onAction)) 256 else 128) or (if (composer.h(onChoose)) 2048 else 1024) or
            (if (composer.h(spinner)) 16384 else 8192)
    // 0x12492492 is the value 2 in all ten slots with bit 0 clear, and 0x2492 is the same for
    // dirty1's five slots. The second argument is false only when every slot holds 2; when S
    // returns false, the else branch calls V() and emits nothing.
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
        val modifier = a0.x_2.g(
            i0.j2_2.c,
            (composer.j(p1.z_2.a) as p1.y_2).n,
            p2.x_2.b)
        val measurePolicy = i0.z_2.a(i0.m_2.g, i2.d_2.S, composer, 6)
        // These four values are read before f0() and written into the node by the u1.p_2 calls
        // after it, with S choosing k(nodeFactory) or p0() in between.
        val hashCode = composer.T.hashCode()
        val screenWidthDp = composer.l()
        val materialized = i2.a_2.c(modifier, composer)
        val nodeFactory = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        u1.p_2.E(j3.g_2.f, measurePolicy, composer)
        u1.p_2.E(j3.g_2.e, screenWidthDp, composer)
        u1.p_2.v(composer, hashCode, j3.g_2.g)
        u1.p_2.A(composer, j3.g_2.h)
        u1.p_2.E(j3.g_2.d, materialized, composer)
        val s = wn.a_2.s(R.string.editor_style, composer)
        val insets = AppHelpers.contentInsets()
        // (dirty shl 3) and 0x380 moves onDismiss's slot into the third slot, where ScreenScaffold
        // takes it. For example, a changed onDismiss gives 32, which becomes 256.
        ProUiComponents.ScreenScaffold(null, s, onDismiss, TopBarIcons.navigationIcon(), null, null, null, null, insets,
            c2.g_2.d(-796515103, ComposeLambda(state, 2, onTemplate), composer),
            composer, ((dirty shl 3) and 0x380) or 0x30000000, 241)
        // Shifting right by 6 moves onApply's 0x1c00 slot to 0x70, and likewise moves
        // contentFactory through paddingRight down two slots, matching StyleEditorBody's order;
        // state stays in 0xe.
        val shifted = dirty shr 6
        // footer and onBack move from dirty1's first two slots to slots nine and ten (0xe000000,
        // 0x70000000).
        val shifted1 = dirty1 shl 24
        // onAction's 0x380 slot drops to 0xe, the first slot of StyleEditorBody's second flag
        // argument.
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
        // With the mask 0x3f0, onChoose's slot (0x1c00 shifted to 0x70) and spinner's slot (0xe000
        // shifted to 0x380) land on the sheet's second and third parameters; state.qualityDialog
        // gets no flag.
        EditorDialogs.QualityPickerSheet(state.qualityDialog, onChoose, spinner, composer, shifted2 and 0x3f0)
        composer.q(true)
    } else {
        composer.V()
    }
    // This runs whether or not the body was skipped. The scope receives every argument except the
    // composer, together with the caller's dismiss rather than dirty.
    val scope = composer.s()
    if (scope != null) {
        scope.d = RedwoodStyleEditorContentRestart(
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
            dismiss)
    }
}

/**
 * All six parameters are checked regardless of m, and their flags are or-ed onto m.
 */
fun RedwoodTemplateStyleScreen(
    tabs: TemplateType,
    projectId: Long,
    templateId: Long,
    onSendResult: (Any?) -> Unit,
    onClose: () -> Unit,
    onOpenPaywall: (Any?) -> Unit,
    state: u1.o_2,
    m: Int,
) {
    state.d0(1967289971)
    // tabs is checked through its ordinal with d and owns bits 1-3; projectId (bits 4-6) and
    // templateId (bits 7-9) use e, followed by the three callbacks.
    val selectedKeysState = m or (if (state.d(tabs.ordinal)) 4 else 2) or (if (state.e(projectId)) 32 else 16) or
            (if (state.e(templateId)) 256 else 128) or (if (state.h(onSendResult)) 2048 else 1024) or
            (if (state.h(onClose)) 16384 else 8192) or (if (state.h(onOpenPaywall)) 131072 else 65536)
    // 74898 is 0x12492, the value 2 in all six slots.
    if (state.S(selectedKeysState and 1, (selectedKeysState and 74899) != 74898)) {
        val projectIdFlags = selectedKeysState and 112
        val templateIdFlags = selectedKeysState and 896
        // This is 1 when tabs, projectId or templateId checked true; for example, a new projectId
        // puts 32 in its slot and rebuilds the parameter holder.
        val paramsChanged = (if ((selectedKeysState and 14) == 4) 1 else 0) or
                (if (projectIdFlags == 32) 1 else 0) or (if (templateIdFlags == 256) 1 else 0)
        var cachedParams = state.N()
        val composerEmpty = u1.k.a
        // The holder is rebuilt on a change, or when N() returns the u1.k.a marker instead of a
        // stored value; otherwise the stored SingletonArrayDeque is reused.
        if (paramsChanged != 0 || cachedParams === composerEmpty) {
            cachedParams = SingletonArrayDeque(tabs, projectId, templateId)
            state.m0(cachedParams)
        }
        val parameters = cachedParams as () -> Any?
        val localViewModelStoreOwner = w6.a_2.a(state)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = wn.a_2.g(localViewModelStoreOwner)
        val koinScope = fk0.b_2.a(state)
        val firstIdentifier = TemplateEditorViewModel::class
        val viewModelStore = localViewModelStoreOwner.l()
        // The resolution uses the owner's store, its extras, the fk0.b_2.a scope and the cached
        // parameters. A missing owner has already thrown IllegalStateException above.
        val model = qr.d_2.B(firstIdentifier, viewModelStore, null, extras, null, koinScope, parameters)
                as TemplateEditorViewModel
        // EditorErrorState depends only on the two ids: a new tabs value keeps the stored
        // LongPairSupplier.
        val templateIdChanged = templateIdFlags == 256
        val projectIdChanged = projectIdFlags == 32
        var cachedParams1 = state.N()
        if (templateIdChanged or projectIdChanged or (cachedParams1 === composerEmpty)) {
            cachedParams1 = LongPairSupplier(projectId, templateId, 0)
            state.m0(cachedParams1)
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
        val dialogController = state.j(DialogPresets.LocalDialogController) as DialogController
        val context = state.j(k3.m0_2.b) as Context
        val isLoading = appHelpers.isLoading
        val onBannerTap = model.effects
        // The handler is rebuilt when onOpenPaywall's slot is 131072, when onSendResult's slot is
        // 2048, or when editorErrorState, dialogController or context checks true; onClose is not
        // part of this check. The non-short-circuit or runs every h call each time.
        val handlerChanged = ((selectedKeysState and 458752) == 131072) or
                (((selectedKeysState and 7168) == 2048) or state.h(editorErrorState)) or
                state.h(dialogController) or state.h(context)
        var handler = state.N()
        if (handlerChanged || handler === composerEmpty) {
            // It has a null completion because invoke copies it with each call's continuation
            // instead of running this instance.
            val bannerComposeView = StyleActionSuspendLambda(
                editorErrorState, onSendResult, onOpenPaywall, dialogController, context, null)
            state.m0(bannerComposeView)
            handler = bannerComposeView
        }
        // The handler's invoke casts each value it receives to EditorAction.
        AppUtils.CollectEffects(
            onBannerTap, null, null, null,
            handler as (Any?, Any?, Any?) -> Any?, state, 0, 14)
        // The ten blocks below share one pattern: a stored value is replaced by a fresh bound
        // reference through m0 when h(model) is true or N() returns the marker. An unchanged model
        // therefore reuses the stored references.
        val templateEditorViewModel = state.h(model)
        var cachedOnSave = state.N()
        if (templateEditorViewModel || cachedOnSave === composerEmpty) {
            cachedOnSave = model::onSave
            state.m0(cachedOnSave)
        }
        val onSave = cachedOnSave as () -> Unit
        val templateEditorViewModel1 = state.h(model)
        var cachedFontDialog = state.N()
        if (templateEditorViewModel1 || cachedFontDialog === composerEmpty) {
            cachedFontDialog = model::onOpenFontDialog
            state.m0(cachedFontDialog)
        }
        val applyPending = cachedFontDialog as (Any?) -> Unit
        val appliedThemeVariantId1 = state.h(model)
        var cachedDismissFont = state.N()
        if (appliedThemeVariantId1 || cachedDismissFont === composerEmpty) {
            cachedDismissFont = model::onDismissFontDialog
            state.m0(cachedDismissFont)
        }
        val onDismissFont = cachedDismissFont as () -> Unit
        val tabId6 = state.h(model)
        var cachedFontSelect = state.N()
        if (tabId6 || cachedFontSelect === composerEmpty) {
            cachedFontSelect = model::onFontSelect
            state.m0(cachedFontSelect)
        }
        // onFontSelect takes two arguments, as do onCustomColorClick and onSubmitColorPickerDialog
        // below, hence the two-argument casts.
        val faceCache = cachedFontSelect as (Any?, Any?) -> Unit
        var changed = state.h(model)
        var cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onThemeSelect
            state.m0(cached)
        }
        val viewLifecycleScopeCompat = cached as (Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onTextStyleSelect
            state.m0(cached)
        }
        val windowFocused = cached as (Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onColorPresetClick
            state.m0(cached)
        }
        val colorPresetClick = cached as (Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onCustomColorClick
            state.m0(cached)
        }
        val frameSize = cached as (Any?, Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onDismissCustomColorDialog
            state.m0(cached)
        }
        val templateEditorContainerview = cached as () -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onSubmitColorPickerDialog
            state.m0(cached)
        }
        val submitColorPickerDialog = cached as (Any?, Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onQualityItemClick
            state.m0(cached)
        }
        val itemClick = cached as (Any?) -> Unit
        changed = state.h(model)
        cached = state.N()
        if (changed || cached === composerEmpty) {
            cached = model::onDismissQualityDialog
            state.m0(cached)
        }
        val templateEditorProgress = cached as () -> Unit
        // Arguments bind by position, not by name: onOpenFontDialog goes to onApply,
        // onDismissFontDialog to contentFactory, and onDismissQualityDialog to spinner. Only two
        // flags pass: onClose's 0xe000 shifted right by 9 lands in onDismiss's 0x70, and
        // onOpenPaywall's 0x70000 shifted left by 3 lands in muted's 0x380000.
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
        // Each branch opens a group with b0 under its own key, and the q(false) after the if
        // follows either one.
        if (isLoading) {
            state.b0(-1586122989)
            // Semi-transparent overlay that blocks input while loading
            val scrimColor = (state.j(p1.z_2.a) as p1.y_2).n
            val background = a0.x_2.g(i0.j2_2.c, p2.r_2.b(0.7f, scrimColor), p2.x_2.b)
            val overlayModifier = a0.x_2.n(background, true, null)
            var onOverlayClick = state.N()
            // The callback has no inputs, so it is created only on the marker read and then
            // reused.
            if (onOverlayClick === composerEmpty) {
                onOverlayClick = ActionCallbackImpl(21)
                state.m0(onOverlayClick)
            }
            val clickableModifier = a0.x_2.l(overlayModifier, false, null, onOverlayClick as () -> Unit, 14)
            val boxPolicy = i0.s_2.d(i2.d_2.K, false)
            val overlayHashCode = state.T.hashCode()
            val overlayLocals = state.l()
            val overlayMaterialized = i2.a_2.c(clickableModifier, state)
            val overlayNodeFactory = j3.g_2.b
            state.f0()
            if (state.S) {
                state.k(overlayNodeFactory)
            } else {
                state.p0()
            }
            u1.p_2.E(j3.g_2.f, boxPolicy, state)
            u1.p_2.E(j3.g_2.e, overlayLocals, state)
            u1.p_2.v(state, overlayHashCode, j3.g_2.g)
            u1.p_2.A(state, j3.g_2.h)
            u1.p_2.E(j3.g_2.d, overlayMaterialized, state)
            ShimmerComposables.Loading(null, 0L, 0, state, 0, 7)
            state.q(true)
        } else {
            state.b0(-1590746577)
        }
        state.q(false)
    } else {
        state.V()
    }
    // As in RedwoodStyleEditorContent, the scope gets the six parameters with the caller's m
    // rather than selectedKeysState.
    val scope = state.s()
    if (scope != null) {
        scope.d = m8_2(
            tabs,
            projectId,
            templateId,
            onSendResult,
            onClose,
            onOpenPaywall,
            m)
    }
}
