/*
 * Builds a history screen from a composer-driven UI toolkit. BasicHistoryScreen and
 * EditableHistoryScreen each get their own source object and pass it to HistoryScreen, which
 * resolves a HistoryViewModel built from that source and reads its uiState and events. It then
 * lays out a scaffold whose body is HistoryScaffoldContent, plus a confirm dialog and an optional
 * progress overlay. The dialogVisible flag is shared: HistoryEventHandler and DismissActionLambda
 * both receive it, and the dialog reads its value. All four functions build a dirty bit mask from
 * changed and composer checks, run or skip their body, and then store a restart object built from
 * their arguments in scope.d.
 */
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
import app.historyevents.HistoryEventHandler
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
import app.ui.layout.k2_2
import app.ui.layout.s_2
import app.ui.layout.w_2
import j3.g_2
import k3.j1
import k3.l0_2
import lk0.y_2
import n0.u_2
import app.layout2.c8_2
import app.layout2.z5_2
import app.util3.j0_2
import rh.l
import app.coroutine2.k
import app.coroutine2.o_2
import app.coroutine2.p_2
import app.coroutine2.q2_2
import app.coroutine2.u0_2

/**
 * Each function here takes composer and changed as trailing arguments, and HistoryScreen also
 * takes defaults; each packs one small bit slot per parameter into an Int.
 */
object HistoryScreen {
    @JvmField
    val contentLambda: e_2 = e_2(HistoryContentLambda(4), false, 938112298)

    /**
     * Resolves the view model, result launcher, event handler and dialog state, then shows the
     * scaffold, the confirm dialog and, when uiState has a progress value, a progress overlay.
     */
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
        composer: o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.e0(-337386723)
        var dirty: Int
        // The source slot is bits 1-3. Bit 8 of changed picks whether composer.g or composer.i
        // checks source; a true result writes 4 into the slot and a false one writes 2.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.g(source) else composer.i(source)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onEvent)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(reCreate)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(scrollToGenerate)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(historyListState)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.i(continueInVideoEditor)) 131072 else 65536)
        }
        // Bits 0x40, 0x80 and 0x100 of defaults mark modify, animate and notifyRemoveHistoryItem
        // as defaulted. Their slots are then filled with all ones, for example 0x180000 for
        // modify, and in the non-reuse branch the parameter is replaced with null.
        val modifyDefault = defaults and 0x40
        var currentModify: ((Any?) -> Any?)?
        if (modifyDefault != 0) {
            dirty = dirty or 0x180000
            currentModify = modify
        } else {
            currentModify = modify
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.i(modify)) 1048576 else 524288)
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
                dirty = dirty or (if (composer.i(animate)) 8388608 else 4194304)
            }
        }
        val notifyDefault = defaults and 0x100
        if (notifyDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.i(notifyRemoveHistoryItem)) 67108864 else 33554432)
        }
        // The view model slot has no composer check; when changed leaves it empty, 0x10000000 is
        // set in its place.
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or 0x10000000
        }
        val currentViewModel: HistoryViewModel?
        val currentNotify: ((Any?) -> Any?)?
        if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            composer.Y()
            val empty = k.a
            val maskedDirty: Int
            val resolvedViewModel: HistoryViewModel?
            if ((changed and 1) != 0 && !composer.B()) {
                composer.W()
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
                // Either the source slot holds 4, or bit 8 is set and composer.i(source) returns
                // true.
                val sourceChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.i(source))
                var parameters = composer.O()
                // The factory is rebuilt only when source changed or the stored value is k.a, so
                // each new source yields a fresh ParametersLambda that captures it.
                if (sourceChanged || parameters === empty) {
                    parameters = ParametersLambda(28, source)
                    composer.n0(parameters)
                }
                @Suppress("UNCHECKED_CAST")
                val parametersFactory = parameters as () -> Any?
                val owner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = j0_2.w(owner)
                val viewModelScope = em0.b_2.a(composer)
                // The view model class, the owner's viewModelStore, its extras, the scope and the
                // parameters factory all go to l.E. Its result is cast, so any other type fails
                // with ClassCastException.
                resolvedViewModel = l.E(
                    HistoryViewModel::class, owner.viewModelStore, null, extras, null, viewModelScope, parametersFactory
                ) as HistoryViewModel
                // Clearing bits 0x70000000 drops the view model slot, so the later handlerChanged
                // test reads only the callback slots.
                maskedDirty = dirty and 0x8fffffff.toInt()
            }
            composer.s()
            val koinScope = em0.b_2.a(composer)
            // The helper is fetched again whenever the scope from em0.b_2.a differs or nothing is
            // stored yet.
            val helperChanged = composer.g(null) or composer.g(koinScope)
            val cachedHelper = composer.O()
            val helper = (if (helperChanged || cachedHelper === empty) {
                pj.d_2.c(HistoryHelper::class.java, koinScope, null, null, composer)
            } else {
                cachedHelper
            }) as HistoryHelper
            // The view model must be non-null here: a null viewModel kept by the reuse branch
            // throws NullPointerException from the !! operator.
            val state = ei.b_2.e(resolvedViewModel!!.uiState, composer) as HistoryUiState
            // The snackbar state is made only when the stored value is k.a, so the same c8_2
            // instance is given to the event handler and to SnackbarHostLambda.
            var snackbar = composer.O()
            if (snackbar === empty) {
                snackbar = c8_2()
                composer.n0(snackbar)
            }
            val snackbarHostState = snackbar as c8_2
            val context = composer.k(l0_2.b) as Context
            var scopeHolder = composer.O()
            if (scopeHolder === empty) {
                scopeHolder = p_2.o(composer)
                composer.n0(scopeHolder)
            }
            val coroutineScope = scopeHolder as y_2
            val imageLoader = com.bumptech.glide.e_2.A(composer)
            val noInputs = arrayOf<Any?>()
            var stateFactory = composer.O()
            if (stateFactory === empty) {
                stateFactory = SaveableStateFactory(27)
                composer.n0(stateFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val dialogVisible = m_2.e(noInputs, stateFactory as () -> Any?, composer, 48) as u0_2
            val contract = h.a_2(3)
            val viewModelChanged = composer.i(resolvedViewModel)
            var resultCallback = composer.O()
            // The callback captures the view model, so a different view model gives a new
            // ResultCallbackLambda before a4_2.y builds the launcher from it.
            if (viewModelChanged || resultCallback === empty) {
                resultCallback = ResultCallbackLambda(8, resolvedViewModel)
                composer.n0(resultCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val launcher = a4_2.y(contract, resultCallback as (Any?) -> Any?, composer)
            val controller = composer.k(ControllerLocals.localController) as Controller
            val selectionMode = state.isSelectionMode
            val clearSelectionChanged = composer.i(resolvedViewModel)
            var clearSelection = composer.O()
            if (clearSelectionChanged || clearSelection === empty) {
                clearSelection = resolvedViewModel::clearSelection
                composer.n0(clearSelection)
            }
            // back press leaves selection mode
            @Suppress("UNCHECKED_CAST")
            h4_2.a(selectionMode, clearSelection as () -> Any?, composer, 0, 0)
            val events = resolvedViewModel.events
            // Each masked test matches the value a slot gets when its composer check returned
            // true. For example, composer.i(reCreate) true puts 256 in 0x380, and notify true puts
            // 67108864 in 0xe000000. Any such hit, or a changed controller, context, scope, view
            // model or dialog flag, rebuilds the handler.
            val handlerChanged = ((maskedDirty and 0x380) == 256) or (composer.i(controller) or composer.i(context)) or
                composer.i(coroutineScope) or ((maskedDirty and 0x70000) == 131072) or composer.i(resolvedViewModel) or
                ((maskedDirty and 0xe000000) == 67108864) or ((maskedDirty and 0x380000) == 1048576) or
                ((maskedDirty and 0x1c00000) == 8388608) or ((maskedDirty and 0x70) == 32) or composer.g(dialogVisible)
            var handler = composer.O()
            if (handlerChanged || handler === empty) {
                // The handler gets the already-defaulted callbacks, so callbacks marked by
                // defaults arrive as null.
                handler = HistoryEventHandler(
                    controller, context, reCreate, coroutineScope, continueInVideoEditor, currentNotify, currentModify,
                    currentAnimate, onEvent, dialogVisible, snackbarHostState, resolvedViewModel, null
                )
                composer.n0(handler)
            }
            // collects the view model's one-off events
            @Suppress("UNCHECKED_CAST")
            EventEffects.collectEvents(events, null, null, null, handler as (Any?, Any?) -> Any?, composer, 0, 14)
            val insets = i0.c_2.c
            // Two composable lambdas are given here: one wraps the snackbar state and the other
            // wraps the view model, ui state, helper, context, list state and scroll callback,
            // each under its own fixed key.
            z5_2.a(
                null, null, null,
                c2.f_2.d(1405415575, SnackbarHostLambda(snackbarHostState, 1), composer),
                null, 0, 0L, 0L, insets,
                c2.f_2.d(
                    -645822674,
                    HistoryScaffoldContent(resolvedViewModel, state, helper, context, historyListState, scrollToGenerate),
                    composer
                ),
                composer, 805309440, 247
            )
            val selectedItems = state.selectedItems
            // The flag's current value is read on each pass through this branch, so any write to
            // it by the handler or the dismiss lambda shows or hides the dialog.
            val showDialog = dialogVisible.value as Boolean
            val confirmChanged = composer.g(imageLoader) or composer.i(launcher) or composer.i(resolvedViewModel)
            var confirm = composer.O()
            // The confirm lambda is rebuilt when the Glide value, the launcher or the view model
            // changes. It gets the launcher built above and the resolved view model.
            if (confirmChanged || confirm === empty) {
                confirm = ConfirmActionLambda(imageLoader, launcher, resolvedViewModel, 20)
                composer.n0(confirm)
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = confirm as (Any?) -> Any?
            val dismissChanged = composer.g(dialogVisible)
            var dismiss = composer.O()
            if (dismissChanged || dismiss === empty) {
                dismiss = DismissActionLambda(dialogVisible, 2)
                composer.n0(dismiss)
            }
            @Suppress("UNCHECKED_CAST")
            HistoryDialog.ConfirmDialog(null, showDialog, selectedItems, onConfirm, dismiss as () -> Any?, composer, 0)
            val progress = state.progress
            // Both branches call composer.c0 with different keys and share the single
            // composer.r(false) that follows. A non-null progress is truncated with toInt() before
            // it reaches ProgressOverlay.
            if (progress == null) {
                composer.c0(-860129194)
            } else {
                composer.c0(-860129193)
                CommonComposables.ProgressOverlay(progress.toInt(), 0, composer, null)
            }
            composer.r(false)
            // The restart object gets the resolved view model rather than the parameter, so a
            // later run passes the view model already found.
            currentViewModel = resolvedViewModel
        } else {
            // In the skip branch nothing is resolved, and the original viewModel and notify
            // arguments go to the restart object.
            composer.W()
            currentNotify = notifyRemoveHistoryItem
            currentViewModel = viewModel
        }
        val scope = composer.t()
        if (scope != null) {
            // The restart object gets the current callbacks, so defaulted ones are stored as null
            // together with the unchanged changed and defaults values.
            scope.d = HistoryScreenRestart(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, currentModify,
                currentAnimate, currentNotify, currentViewModel, changed, defaults
            )
        }
    }

    /**
     * Renders the history grid or an empty state, with a selection bar that animates in at the
     * bottom and a loading indicator on top. All of these read the same HistoryUiState passed in
     * by the caller.
     */
    @JvmStatic
    fun HistoryContent(
        modifier: i2.q_2,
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
        composer: o_2,
        changed: Int
    ) {
        composer.e0(894981597)
        // Unlike HistoryScreen, every parameter is checked whatever changed says, and the result
        // is OR-ed into changed. Slots run from modifier (4/2) up to onSelectionPrimary
        // (536870912/268435456).
        val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.i(state)) 32 else 16) or
            (if (composer.i(onItemClick)) 256 else 128) or (if (composer.i(onToggleSelection)) 2048 else 1024) or
            (if (composer.i(onEmptyStateAction)) 16384 else 8192) or (if (composer.i(onItemMenu)) 131072 else 65536) or
            (if (composer.g(historyListState)) 1048576 else 524288) or (if (composer.i(onItemRetry)) 8388608 else 4194304) or
            (if (composer.i(onLoadMore)) 67108864 else 33554432) or
            (if (composer.i(onSelectionPrimary)) 536870912 else 268435456)
        // There is no room left in the first Int, so onSelectionSecondary gets its own value: 4
        // when composer.i reports it, otherwise 2.
        val dirtyLast = if (!composer.i(onSelectionSecondary)) 2 else 4
        // The body runs when composer.T returns true. Its second argument is true if any slot of
        // dirty is off its lower value or if dirtyLast is not 2.
        if (composer.T(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirtyLast and 3) != 2)) {
            // The size holder starts from h4.f_2(0) and is made only once. The grid reads its g
            // field, and the same holder goes to SelectionBarLambda.
            var sizeHolder = composer.O()
            if (sizeHolder === k.a) {
                sizeHolder = p_2.y(h4.f_2(0))
                composer.n0(sizeHolder)
            }
            val measuredSize: q2_2 = sizeHolder as u0_2
            val density = composer.k(j1.h) as h4.c_2
            val fillModifier = modifier.x(k2_2.c)
            val measurePolicy = s_2.d(i2.d_2.g, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = i2.a_2.c(fillModifier, composer)
            val constructor = g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.q0()
            }
            p_2.E(measurePolicy, composer, g_2.f)
            p_2.E(localMap, composer, g_2.e)
            p_2.v(composer, keyHash, g_2.g)
            p_2.A(composer, g_2.h)
            p_2.E(materialized, composer, g_2.d)
            if (state.showHistory) {
                composer.c0(2084505058)
                // Slots are moved to match HistoryGrid's parameter order. historyListState 1048576
                // shr 15 gives 32 in 0x70; onItemClick 256 shl 9 gives 131072 in 0x70000;
                // onItemMenu 131072 shl 3 gives 1048576; onToggleSelection 2048 shl 12 gives
                // 8388608; onLoadMore stays at 67108864; onItemRetry 8388608 shl 6 gives
                // 536870912.
                HistoryList.HistoryGrid(
                    null, historyListState, state.items, state.isSelectionMode, state.selection, onItemClick, onItemMenu,
                    onToggleSelection, onLoadMore, onItemRetry, (measuredSize.value as h4.f_2).g, composer,
                    ((dirty shr 15) and 0x70) or ((dirty shl 9) and 0x70000) or ((dirty shl 3) and 0x380000) or
                        ((dirty shl 12) and 0x1c00000) or (dirty and 0xe000000) or (0x70000000 and (dirty shl 6))
                )
                composer.r(false)
            } else {
                composer.c0(2084973871)
                // onEmptyStateAction's slot value 16384 shr 9 gives 32, which lands in 0x70, the
                // slot of the callback's second position.
                EmptyState.EmptyStateView(
                    null, onEmptyStateAction, R.drawable.img_no_templates, R.string.no_media_no_sign_in_title, composer,
                    (dirty shr 9) and 0x70, 1
                )
                composer.r(false)
            }
            val selectionMode = state.isSelectionMode
            val companion = i2.n_2.g
            val alignment = i2.d_2.N
            // selection actions shown at the bottom while in selection mode
            CommonComposables.BottomAnimatedContent(
                w_2.a.a(companion, alignment),
                selectionMode,
                0,
                c2.f_2.d(
                    -747373584,
                    SelectionBarLambda(density, state, onSelectionPrimary, onSelectionSecondary, measuredSize, 4),
                    composer
                ),
                composer,
                3072
            )
            // When not loading, composer.c0 still runs with another key, so both branches reach
            // the same composer.r(false).
            if (state.isLoading) {
                composer.c0(2085747631)
                Loading.LoadingIndicator(0, 1, null, composer)
            } else {
                composer.c0(2073350731)
            }
            // The first call closes the loading branch and the second pairs with composer.g0()
            // from the layout setup above.
            composer.r(false)
            composer.r(true)
        } else {
            composer.W()
        }
        // The restart object keeps the original changed, not dirty, so the composer checks run
        // again on restart.
        val scope = composer.t()
        if (scope != null) {
            scope.d = HistoryContentRestart(
                modifier, state, onItemClick, onToggleSelection, onEmptyStateAction, onItemMenu, historyListState,
                onItemRetry, onLoadMore, onSelectionPrimary, onSelectionSecondary, changed
            )
        }
    }

    /**
     * Fetches a BasicHistorySource and calls HistoryScreen with no edit callbacks and no view
     * model.
     */
    @JvmStatic
    fun BasicHistoryScreen(
        reCreate: (Any?) -> Any?,
        historyListState: u_2,
        scrollToGenerate: () -> Any?,
        continueInVideoEditor: (Any?) -> Any?,
        onEvent: f2.d_2?,
        composer: o_2,
        changed: Int
    ) {
        composer.e0(183995489)
        val dirty = changed or (if (composer.i(reCreate)) 4 else 2) or (if (composer.g(historyListState)) 32 else 16) or
            (if (composer.i(scrollToGenerate)) 256 else 128) or (if (composer.i(continueInVideoEditor)) 2048 else 1024) or
            (if (composer.i(onEvent)) 16384 else 8192)
        // 9362 is 0x2492, the mask minus bit 0, so this matches the check in HistoryScreen but
        // covers five slots.
        if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
            val koinScope = em0.b_2.a(composer)
            val scopeChanged = composer.g(null) or composer.g(koinScope)
            val cached = composer.O()
            // The source is fetched again whenever the scope differs or nothing is stored; its
            // class decides which source HistoryScreen builds its view model from.
            val source = (if (scopeChanged || cached === k.a) {
                pj.d_2.c(BasicHistorySource::class.java, koinScope, null, null, composer)
            } else {
                cached
            }) as BasicHistorySource
            val shifted = dirty shl 6
            // Slots are remapped into HistoryScreen's layout. reCreate 4 shl 6 gives 256;
            // historyListState 32 shl 9 gives 16384; scrollToGenerate 256 shl 3 gives 2048;
            // continueInVideoEditor 2048 shl 6 gives 131072; onEvent 16384 shr 9 gives 32. 960
            // sets 0x40, 0x80 and 0x100, so modify, animate and notify are replaced with null.
            HistoryScreen(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, null, null, null,
                null, composer,
                ((dirty shl 9) and 0xe000) or (((dirty shr 9) and 0x70) or (shifted and 0x380) or ((dirty shl 3) and 0x1c00)) or
                    (0x70000 and shifted),
                960
            )
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            // The restart object stores this function's own arguments and changed, not the
            // remapped values.
            scope.d = BasicScreenRestart(reCreate, historyListState, scrollToGenerate, continueInVideoEditor, onEvent, changed, 15)
        }
    }

    /**
     * Same as BasicHistoryScreen but with an EditableHistorySource and real modify, animate and
     * notify callbacks.
     */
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
        composer: o_2,
        changed: Int
    ) {
        composer.e0(-919185560)
        val dirty = changed or (if (composer.i(reCreate)) 4 else 2) or (if (composer.g(historyListState)) 32 else 16) or
            (if (composer.i(scrollToGenerate)) 256 else 128) or (if (composer.i(continueInVideoEditor)) 2048 else 1024) or
            (if (composer.i(onEvent)) 16384 else 8192) or (if (composer.i(modify)) 131072 else 65536) or
            (if (composer.i(animate)) 1048576 else 524288) or (if (composer.i(notifyRemoveHistoryItem)) 8388608 else 4194304)
        if (composer.T(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val koinScope = em0.b_2.a(composer)
            val scopeChanged = composer.g(null) or composer.g(koinScope)
            val cached = composer.O()
            val source = (if (scopeChanged || cached === k.a) {
                pj.d_2.c(EditableHistorySource::class.java, koinScope, null, null, composer)
            } else {
                cached
            }) as EditableHistorySource
            val shiftedBy6 = dirty shl 6
            val shiftedBy3 = dirty shl 3
            // Beyond the shared remaps, modify 131072, animate 1048576 and notify 8388608 each
            // shift left by 3, to 1048576, 8388608 and 67108864. defaults 512 sets none of 0x40,
            // 0x80 or 0x100, so all three callbacks reach the event handler.
            HistoryScreen(
                source, onEvent, reCreate, scrollToGenerate, historyListState, continueInVideoEditor, modify, animate,
                notifyRemoveHistoryItem, null, composer,
                ((dirty shl 9) and 0xe000) or (((dirty shr 9) and 0x70) or (shiftedBy6 and 0x380) or (shiftedBy3 and 0x1c00)) or
                    (0x70000 and shiftedBy6) or (0x380000 and shiftedBy3) or (0x1c00000 and shiftedBy3) or
                    (0xe000000 and shiftedBy3),
                512
            )
        } else {
            composer.W()
        }
        val scope = composer.t()
        if (scope != null) {
            // Like the basic variant, the restart object keeps the unmapped arguments and the
            // original changed value.
            scope.d = EditableScreenRestart(
                reCreate, historyListState, scrollToGenerate, continueInVideoEditor, onEvent, modify, animate,
                notifyRemoveHistoryItem, changed, 8
            )
        }
    }
}
