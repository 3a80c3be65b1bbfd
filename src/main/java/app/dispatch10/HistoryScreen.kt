@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch10

import android.content.Context
import app.basichistory.BasicHistorySource
import app.common.BasicScreenRestart
import app.common.CommonComposables
import app.confirmaction.ConfirmActionLambda
import app.contentrestart.HistoryContentRestart
import app.controller.Controller
import app.controller.ControllerLocals
import app.dismissaction.DismissActionLambda
import app.editablehistory.EditableHistorySource
import app.editablerestart.EditableScreenRestart
import app.emptystate.EmptyState
import app.eventeffects.EventEffects
import app.historydialog.HistoryDialog
import app.history.HistoryEventHandler
import app.historyhelper.HistoryHelper
import app.historylambdas.HistoryContentLambda
import app.historylist.HistoryList
import app.historyrestart.HistoryScreenRestart
import app.historyscaffold.HistoryScaffoldContent
import app.historysource.HistorySource
import app.historystate.HistoryUiState
import app.historyviewmodel.HistoryViewModel
import app.loading.Loading
import app.resultcallback.ResultCallbackLambda
import app.selectionbar.SelectionBarLambda
import app.snackbar.SnackbarHostLambda
import app.statefactory.SaveableStateFactory
import app.viewmodelparams.ParametersLambda
import app.ui.actions.e_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.jalvomex.R
import app.saveable.m_2
import kotlinx.coroutines.CoroutineScope
import n0.u_2
import app.layout2.c8_2
import app.layout2.z5_2
import app.util3.j0_2
import rh.l
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

object HistoryScreen {
    @JvmField
    val contentLambda: e_2 = e_2(HistoryContentLambda(4), false, 938112298)

    @JvmStatic
    fun HistoryScreen(
        source: HistorySource,
        onEvent: ((Any?) -> Any?)?,
        reCreate: (Any?) -> Any?,
        scrollToGenerate: () -> Any?,
        historyListState: u_2,
        continueInVideoEditor: (Any?) -> Any?,
        modify: ((Any?) -> Any?)?,
        animate: ((Any?) -> Any?)?,
        notifyRemoveHistoryItem: ((Any?) -> Any?)?,
        viewModel: HistoryViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-337386723)
        var dirty: Int
        // Each parameter owns a 3-bit slot in dirty: source at bits 1–3, onEvent at 4–6, reCreate
        // at 7–9, and so on up to viewModel at 28–30. A slot left as 0 by the caller is filled
        // here with the 4 or 2 pattern.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(source) else composer.changedInstance(source)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onEvent)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(reCreate)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(scrollToGenerate)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(historyListState)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(continueInVideoEditor)) 131072 else 65536)
        }
        // The defaults bits follow parameter order: 0x40 is modify (7th), 0x80 animate, 0x100
        // notifyRemoveHistoryItem and 0x200 viewModel. A defaulted parameter has its slot forced
        // to 0b011, and its value becomes null at 142–148.
        val modifyDefault = defaults and 0x40
        var currentModify: ((Any?) -> Any?)?
        if (modifyDefault != 0) {
            dirty = dirty or 0x180000
            currentModify = modify
        } else {
            currentModify = modify
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(modify)) 1048576 else 524288)
            }
        }
        val animateDefault = defaults and 0x80
        var currentAnimate: ((Any?) -> Any?)?
        if (animateDefault != 0) {
            dirty = dirty or 0xc00000
            currentAnimate = animate
        } else {
            currentAnimate = animate
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(animate)) 8388608 else 4194304)
            }
        }
        val notifyDefault = defaults and 0x100
        if (notifyDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(notifyRemoveHistoryItem)) 67108864 else 33554432)
        }
        // viewModel's slot is never compared, only marked. Clearing bits 28–30 with 0x8fffffff at
        // 138/164 drops it before the mask is used further.
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or 0x10000000
        }
        val currentViewModel: HistoryViewModel?
        val currentNotify: ((Any?) -> Any?)?
        if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            composer.startDefaults()
            val empty = Composer.Empty
            val maskedDirty: Int
            val resolvedViewModel: HistoryViewModel?
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                maskedDirty = dirty and 0x8fffffff.toInt()
                currentNotify = notifyRemoveHistoryItem
                resolvedViewModel = viewModel
            } else {
                if (modifyDefault != 0) {
                    currentModify = null
                }
                if (animateDefault != 0) {
                    currentAnimate = null
                }
                currentNotify = if (notifyDefault != 0) null else notifyRemoveHistoryItem
                // Bit 8 of changed means the source slot could not be decided by the caller, so it
                // is checked here. The parameters factory is rebuilt only when source differs, so
                // the resolved view model receives the current source.
                val sourceChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(source))
                var parameters = composer.rememberedValue()
                if (sourceChanged || parameters === empty) {
                    parameters = ParametersLambda(28, source)
                    composer.updateRememberedValue(parameters)
                }
                @Suppress("UNCHECKED_CAST")
                val parametersFactory = parameters as () -> Any?
                val owner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = j0_2.w(owner)
                val viewModelScope = em0.b_2.a(composer)
                resolvedViewModel = l.E(
                    HistoryViewModel::class, owner.viewModelStore, null, extras, null, viewModelScope, parametersFactory
                ) as HistoryViewModel
                maskedDirty = dirty and 0x8fffffff.toInt()
            }
            composer.endDefaults()
            val koinScope = em0.b_2.a(composer)
            val helperChanged = composer.changed(null) or composer.changed(koinScope)
            val cachedHelper = composer.rememberedValue()
            // The stored helper is reused unless the scope check at 168 reports a change or
            // nothing is stored yet.
            val helper = (if (helperChanged || cachedHelper === empty) {
                pj.d_2.c(HistoryHelper::class.java, koinScope, null, null, composer)
            } else {
                cachedHelper
            }) as HistoryHelper
            val state = ei.b_2.e(resolvedViewModel!!.uiState, composer) as HistoryUiState
            var snackbar = composer.rememberedValue()
            if (snackbar === empty) {
                snackbar = c8_2()
                composer.updateRememberedValue(snackbar)
            }
            val snackbarHostState = snackbar as c8_2
            val context = composer.consume(LocalContext) as Context
            var scopeHolder = composer.rememberedValue()
            if (scopeHolder === empty) {
                scopeHolder = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeHolder)
            }
            val coroutineScope = scopeHolder as CoroutineScope
            val imageLoader = com.bumptech.glide.e_2.A(composer)
            val noInputs = arrayOf<Any?>()
            var stateFactory = composer.rememberedValue()
            if (stateFactory === empty) {
                stateFactory = SaveableStateFactory(27)
                composer.updateRememberedValue(stateFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val dialogVisible = m_2.e(noInputs, stateFactory as () -> Any?, composer, 48) as MutableState<Any?>
            val contract = h.a_2(3)
            val viewModelChanged = composer.changedInstance(resolvedViewModel)
            var resultCallback = composer.rememberedValue()
            // The result callback captures resolvedViewModel, so it is rebuilt whenever that
            // instance differs.
            if (viewModelChanged || resultCallback === empty) {
                resultCallback = ResultCallbackLambda(8, resolvedViewModel)
                composer.updateRememberedValue(resultCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val launcher = a4_2.y(contract, resultCallback as (Any?) -> Any?, composer)
            val controller = composer.consume(ControllerLocals.localController) as Controller
            val selectionMode = state.isSelectionMode
            val clearSelectionChanged = composer.changedInstance(resolvedViewModel)
            var clearSelection = composer.rememberedValue()
            // The bound reference is rebuilt per view model instance so that a back press clears
            // selection on the current one.
            if (clearSelectionChanged || clearSelection === empty) {
                clearSelection = resolvedViewModel::clearSelection
                composer.updateRememberedValue(clearSelection)
            }
            // back press leaves selection mode
            @Suppress("UNCHECKED_CAST")
            h4_2.a(selectionMode, clearSelection as () -> Any?, composer, 0, 0)
            val events = resolvedViewModel.events
            // Each slot test reads as "this argument's slot holds its 4 value". Keep this list in
            // step with the HistoryEventHandler constructor arguments, or the cached handler keeps
            // stale callbacks. snackbarHostState is left out because it is stored once at 176.
            val handlerChanged = ((maskedDirty and 0x380) == 256) or (composer.changedInstance(controller) or composer.changedInstance(context)) or
                composer.changedInstance(coroutineScope) or ((maskedDirty and 0x70000) == 131072) or composer.changedInstance(resolvedViewModel) or
                ((maskedDirty and 0xe000000) == 67108864) or ((maskedDirty and 0x380000) == 1048576) or
                ((maskedDirty and 0x1c00000) == 8388608) or ((maskedDirty and 0x70) == 32) or composer.changed(dialogVisible)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === empty) {
                handler = HistoryEventHandler(
                    controller, context, reCreate, coroutineScope, continueInVideoEditor, currentNotify, currentModify,
                    currentAnimate, onEvent, dialogVisible, snackbarHostState, resolvedViewModel, null
                )
                composer.updateRememberedValue(handler)
            }
            // collects the view model's one-off events
            @Suppress("UNCHECKED_CAST")
            EventEffects.collectEvents(events, null, null, null, handler as (Any?, Any?) -> Any?, composer, 0, 14)
            val insets = i0.c_2.c
            z5_2.a(
                null, null, null,
                composableLambda(composer, 1405415575, true, SnackbarHostLambda(snackbarHostState, 1)),
                null, 0, 0L, 0L, insets,
                composableLambda(composer, -645822674, true, HistoryScaffoldContent(resolvedViewModel, state, helper, context, historyListState, scrollToGenerate)),
                composer, 805309440, 247
            )
            val selectedItems = state.selectedItems
            val showDialog = dialogVisible.value as Boolean
            // The confirm action captures all three values, so any change to one of them rebuilds
            // it.
            val confirmChanged = composer.changed(imageLoader) or composer.changedInstance(launcher) or composer.changedInstance(resolvedViewModel)
            var confirm = composer.rememberedValue()
            if (confirmChanged || confirm === empty) {
                confirm = ConfirmActionLambda(imageLoader, launcher, resolvedViewModel, 20)
                composer.updateRememberedValue(confirm)
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = confirm as (Any?) -> Any?
            val dismissChanged = composer.changed(dialogVisible)
            var dismiss = composer.rememberedValue()
            if (dismissChanged || dismiss === empty) {
                dismiss = DismissActionLambda(dialogVisible, 2)
                composer.updateRememberedValue(dismiss)
            }
            @Suppress("UNCHECKED_CAST")
            HistoryDialog.ConfirmDialog(null, showDialog, selectedItems, onConfirm, dismiss as () -> Any?, composer, 0)
            val progress = state.progress
            // The two branches pass different keys, and the single r(false) at 271 closes
            // whichever ran. Each branch must keep exactly one c0 call.
            if (progress == null) {
                composer.startReplaceGroup(-860129194)
            } else {
                composer.startReplaceGroup(-860129193)
                CommonComposables.ProgressOverlay(progress.toInt(), 0, composer, null)
            }
            composer.endReplaceGroup()
            currentViewModel = resolvedViewModel
        } else {
            composer.skipToGroupEnd()
            currentNotify = notifyRemoveHistoryItem
            currentViewModel = viewModel
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart captures the resolved modify, animate, notify and viewModel together
            // with the original changed and defaults, so a restart goes through the same default
            // handling.
            scope.updateScope(HistoryScreenRestart(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, currentModify,
                currentAnimate, currentNotify, currentViewModel, changed, defaults
            ))
        }
    }

    @JvmStatic
    fun HistoryContent(
        modifier: Modifier,
        state: HistoryUiState,
        onItemClick: (Any?) -> Any?,
        onToggleSelection: (Any?) -> Any?,
        onEmptyStateAction: () -> Any?,
        onItemMenu: (Any?) -> Any?,
        historyListState: u_2,
        onItemRetry: (Any?) -> Any?,
        onLoadMore: () -> Any?,
        onSelectionPrimary: () -> Any?,
        onSelectionSecondary: () -> Any?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(894981597)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(state)) 32 else 16) or
            (if (composer.changedInstance(onItemClick)) 256 else 128) or (if (composer.changedInstance(onToggleSelection)) 2048 else 1024) or
            (if (composer.changedInstance(onEmptyStateAction)) 16384 else 8192) or (if (composer.changedInstance(onItemMenu)) 131072 else 65536) or
            (if (composer.changed(historyListState)) 1048576 else 524288) or (if (composer.changedInstance(onItemRetry)) 8388608 else 4194304) or
            (if (composer.changedInstance(onLoadMore)) 67108864 else 33554432) or
            (if (composer.changedInstance(onSelectionPrimary)) 536870912 else 268435456)
        // A 32-bit Int holds bit 0 plus ten 3-bit slots, so the eleventh parameter,
        // onSelectionSecondary, gets its own value. It is checked at 311 alongside the main mask.
        val dirtyLast = if (!composer.changedInstance(onSelectionSecondary)) 2 else 4
        if (composer.shouldExecute((0x12492493 and dirty) != 306783378 || (dirtyLast and 3) != 2, dirty and 1)) {
            // One holder is shared by HistoryGrid and the selection bar, so both see the same size
            // value. Its initial value is h4.f_2(0).
            var sizeHolder = composer.rememberedValue()
            if (sizeHolder === Composer.Empty) {
                sizeHolder = mutableStateOf(Dp(0))
                composer.updateRememberedValue(sizeHolder)
            }
            val measuredSize: State<Any?> = sizeHolder as MutableState<Any?>
            val density = composer.consume(LocalDensity) as Density
            val fillModifier = modifier.then(Modifier.fillMaxSize())
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // Both branches must be followed by the p_2 calls at 331–335 and closed by r(true) at
            // 376.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Exactly one of HistoryGrid or EmptyStateView is shown; each branch uses its own c0
            // key and closes with r(false).
            if (state.showHistory) {
                composer.startReplaceGroup(2084505058)
                // The trailing mask moves this function's slots to HistoryGrid's parameter
                // positions. historyListState is 7th here (bits 19–21) and 2nd in the grid (bits
                // 4–6), hence shr 15. Reordering either parameter list means redoing these shifts.
                HistoryList.HistoryGrid(
                    null, historyListState, state.items, state.isSelectionMode, state.selection, onItemClick, onItemMenu,
                    onToggleSelection, onLoadMore, onItemRetry, (measuredSize.value as Dp).value, composer,
                    ((dirty shr 15) and 0x70) or ((dirty shl 9) and 0x70000) or ((dirty shl 3) and 0x380000) or
                        ((dirty shl 12) and 0x1c00000) or (dirty and 0xe000000) or (0x70000000 and (dirty shl 6))
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2084973871)
                // (dirty shr 9) and 0x70 moves onEmptyStateAction's slot (bits 13–15) to bits 4–6,
                // matching its 2nd position in EmptyStateView.
                EmptyState.EmptyStateView(
                    null, onEmptyStateAction, R.drawable.img_no_templates, R.string.no_media_no_sign_in_title, composer,
                    (dirty shr 9) and 0x70, 1
                )
                composer.endReplaceGroup()
            }
            val selectionMode = state.isSelectionMode
            val companion = Modifier
            val alignment = Alignment.BottomCenter
            // selection actions shown at the bottom while in selection mode
            CommonComposables.BottomAnimatedContent(
                BoxScopeInstance.align(companion, alignment),
                selectionMode,
                0,
                composableLambda(composer, -747373584, true, SelectionBarLambda(density, state, onSelectionPrimary, onSelectionSecondary, measuredSize, 4)),
                composer,
                3072
            )
            // Each branch opens with a distinct key so that the shared r(false) at 375 closes
            // either one.
            if (state.isLoading) {
                composer.startReplaceGroup(2085747631)
                Loading.LoadingIndicator(0, 1, null, composer)
            } else {
                composer.startReplaceGroup(2073350731)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(HistoryContentRestart(
                modifier, state, onItemClick, onToggleSelection, onEmptyStateAction, onItemMenu, historyListState,
                onItemRetry, onLoadMore, onSelectionPrimary, onSelectionSecondary, changed
            ))
        }
    }

    @JvmStatic
    fun BasicHistoryScreen(
        reCreate: (Any?) -> Any?,
        historyListState: u_2,
        scrollToGenerate: () -> Any?,
        continueInVideoEditor: (Any?) -> Any?,
        onEvent: f2.d_2?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(183995489)
        val dirty = changed or (if (composer.changedInstance(reCreate)) 4 else 2) or (if (composer.changed(historyListState)) 32 else 16) or
            (if (composer.changedInstance(scrollToGenerate)) 256 else 128) or (if (composer.changedInstance(continueInVideoEditor)) 2048 else 1024) or
            (if (composer.changedInstance(onEvent)) 16384 else 8192)
        // 9362 is 0x2492, the low-bit pattern for five slots. 0x2493 is that pattern plus bit 0.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val koinScope = em0.b_2.a(composer)
            val scopeChanged = composer.changed(null) or composer.changed(koinScope)
            val cached = composer.rememberedValue()
            // The source is looked up again only when the scope check reports a change or nothing
            // is stored yet; otherwise the stored instance is passed on.
            val source = (if (scopeChanged || cached === Composer.Empty) {
                pj.d_2.c(BasicHistorySource::class.java, koinScope, null, null, composer)
            } else {
                cached
            }) as BasicHistorySource
            val shifted = dirty shl 6
            // This re-packs this function's slots into HistoryScreen's positions. For example,
            // reCreate moves from bits 1–3 to bits 7–9 (shl 6), and onEvent moves from bits 13–15
            // to bits 4–6 (shr 9). The source slot stays 0. Defaults 960 (0x3C0) mark modify,
            // animate, notify and viewModel as defaulted.
            HistoryScreen(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, null, null, null,
                null, composer,
                ((dirty shl 9) and 0xe000) or (((dirty shr 9) and 0x70) or (shifted and 0x380) or ((dirty shl 3) and 0x1c00)) or
                    (0x70000 and shifted),
                960
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(BasicScreenRestart(reCreate, historyListState, scrollToGenerate, continueInVideoEditor, onEvent, changed, 15))
        }
    }

    @JvmStatic
    fun EditableHistoryScreen(
        reCreate: (Any?) -> Any?,
        historyListState: u_2,
        scrollToGenerate: () -> Any?,
        continueInVideoEditor: (Any?) -> Any?,
        onEvent: a0.d0_2?,
        modify: (Any?) -> Any?,
        animate: (Any?) -> Any?,
        notifyRemoveHistoryItem: (Any?) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-919185560)
        val dirty = changed or (if (composer.changedInstance(reCreate)) 4 else 2) or (if (composer.changed(historyListState)) 32 else 16) or
            (if (composer.changedInstance(scrollToGenerate)) 256 else 128) or (if (composer.changedInstance(continueInVideoEditor)) 2048 else 1024) or
            (if (composer.changedInstance(onEvent)) 16384 else 8192) or (if (composer.changedInstance(modify)) 131072 else 65536) or
            (if (composer.changedInstance(animate)) 1048576 else 524288) or (if (composer.changedInstance(notifyRemoveHistoryItem)) 8388608 else 4194304)
        // 4793490 is 0x492492. The mask 0x492493 tests the low bit of all eight slots plus bit 0.
        if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            val koinScope = em0.b_2.a(composer)
            val scopeChanged = composer.changed(null) or composer.changed(koinScope)
            val cached = composer.rememberedValue()
            val source = (if (scopeChanged || cached === Composer.Empty) {
                pj.d_2.c(EditableHistorySource::class.java, koinScope, null, null, composer)
            } else {
                cached
            }) as EditableHistorySource
            val shiftedBy6 = dirty shl 6
            val shiftedBy3 = dirty shl 3
            // This uses the same re-packing as BasicHistoryScreen. Here modify, animate and notify
            // move up one slot each (shl 3). Defaults 512 (0x200) marks only viewModel as
            // defaulted.
            HistoryScreen(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, modify, animate,
                notifyRemoveHistoryItem, null, composer,
                ((dirty shl 9) and 0xe000) or (((dirty shr 9) and 0x70) or (shiftedBy6 and 0x380) or (shiftedBy3 and 0x1c00)) or
                    (0x70000 and shiftedBy6) or (0x380000 and shiftedBy3) or (0x1c00000 and shiftedBy3) or
                    (0xe000000 and shiftedBy3),
                512
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(EditableScreenRestart(
                reCreate, historyListState, scrollToGenerate, continueInVideoEditor, onEvent, modify, animate,
                notifyRemoveHistoryItem, changed, 8
            ))
        }
    }
}
