@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.templates

import app.animation.VisibilityAnimations
import app.compose.TemplateCategoryList
import app.defaults.ExtrasDefaults
import app.di.ScopeProvider
import app.events.EventCollector
import app.compose.lambdas.ActionCallback
import app.compose.lambda.ComposeLambda3
import app.functions.EventCallback
import kotlin.Function2
import kotlin.Function1
import app.handlers.EventHandlerLambda
import app.adapters.ScaffoldLambda
import app.layout.ColumnLayout
import app.layout.PaddingModifiers
import app.lazylist.ListScrollStates
import app.refs.ViewModelFunctionRef
import app.resolve.ViewModelResolver
import app.restart.TemplateListContentRestart
import app.runtime.StateHolder
import app.saveable.SaveableState
import app.screens.ScrollFunctionRef
import app.screens.TemplateListScreenRestart
import app.state.StateInitializer
import app.templates.StickerLayer
import app.templates.ui.TemplatesScreenState
import app.ui.composables.ComposeSlotLambda
import app.ui.header.TemplatesHeader
import app.viewmodel.ViewModelStoreOwners
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding

/**
 * Content for the animated visibility block in TemplateListContent. Held at top level so every
 * recomposition passes the same instance.
 */
val listBackgroundLambda: ComposeSlotLambda = ComposeSlotLambda(-883450165, ScaffoldLambda(11), false)

/**
 * Resolves a StickerLayer when none is supplied, collects its state and events, and hands
 * callbacks that stay the same across recompositions to TemplateListContent.
 */
fun TemplateListScreen(
    viewModel: StickerLayer?,
    changeBottomBarVisibility: Function1<Any?, Any?>,
    openSeeAll: Function2<Any?, Any?, Any?>,
    onTemplateClick: ComposeLambda3,
    showTemplateFiltersBottomSheetClick: ActionCallback,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(162545773)
    // Each parameter has a three-bit slot: the higher value when the instance differs from last
    // composition (32 for changeBottomBarVisibility), the lower when it matches (16). viewModel's
    // slot is always ORed with 2.
    val dirty = changed or 2 or
        (if (composer.changedInstance(changeBottomBarVisibility)) 32 else 16) or
        (if (composer.changedInstance(openSeeAll)) 256 else 128) or
        (if (composer.changedInstance(onTemplateClick)) 2048 else 1024) or
        (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 16384 else 8192)
    val resolvedViewModel: StickerLayer?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        composer.startDefaults()
        val dirtyWithoutDefaults: Int
        val currentViewModel: StickerLayer
        // With bit 0 of changed set and valid defaults, the default is not recomputed and the
        // passed viewModel is used, so it must be non-null on this path.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyWithoutDefaults = dirty and 0xe.inv()
            currentViewModel = viewModel!!
        } else {
            // Outside a ViewModelStoreOwner this throws instead of building a view model.
            val owner = ViewModelStoreOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ExtrasDefaults.defaultExtras(owner)
            val scope = ScopeProvider.currentScope(composer)
            currentViewModel = ViewModelResolver.resolve(
                StickerLayer::class, owner.viewModelStore, null, extras, null, scope, null
            ) as StickerLayer
            // Clears viewModel's slot (bits 1 to 3) so later masks see only the callbacks.
            dirtyWithoutDefaults = dirty and 0xe.inv()
        }
        composer.endDefaults()
        val templatesState = collectState(currentViewModel.uiState, composer) as TemplatesScreenState
        val events = currentViewModel.events
        // 256 in mask 0x380 means openSeeAll changed. The handler is rebuilt then, or on first
        // composition, so events reach the latest openSeeAll.
        val openSeeAllChanged = (dirtyWithoutDefaults and 0x380) == 256
        // Remembered values are read by position: event handler, then seeAllClick, then
        // scrollChange. Reordering these reads or making them conditional shifts which value each
        // one gets.
        var eventHandler = composer.rememberedValue()
        val empty = Composer.Empty
        if (openSeeAllChanged || eventHandler === empty) {
            eventHandler = EventHandlerLambda(openSeeAll, null, 4)
            composer.updateRememberedValue(eventHandler)
        }
        EventCollector.collect(events, null, null, null, eventHandler as EventCallback, composer, 0, 14)
        val viewModelChanged = composer.changedInstance(currentViewModel)
        var seeAllClick = composer.rememberedValue()
        resolvedViewModel = currentViewModel
        // The function references are rebuilt only when the view model instance changes, so
        // children see a stable callback otherwise.
        if (viewModelChanged || seeAllClick === empty) {
            seeAllClick = ViewModelFunctionRef(
                2, currentViewModel, StickerLayer::class.java, "openSeeAllClick",
                "openSeeAllClick-T0ijPNc(Lcom/lanrovo/core/ui/templates/utils/TemplateDetailScreenSource;I)Lkotlinx/coroutines/Job;",
                8, 7
            )
            composer.updateRememberedValue(seeAllClick)
        }
        val seeAllCallback = seeAllClick as Function2<Any?, Any?, Any?>
        val scrollChangeChanged = composer.changedInstance(currentViewModel)
        var scrollChange = composer.rememberedValue()
        if (scrollChangeChanged || scrollChange === empty) {
            scrollChange = ScrollFunctionRef(
                1, currentViewModel, StickerLayer::class.java, "onCategoryListScrollChange",
                "onCategoryListScrollChange-MF6Z4QY(I)Lkotlinx/coroutines/Job;", 8, 12
            )
            composer.updateRememberedValue(scrollChange)
        }
        TemplateListContent(
            null, templatesState,
            changeBottomBarVisibility,
            seeAllCallback,
            onTemplateClick,
            showTemplateFiltersBottomSheetClick,
            scrollChange as Function1<Any?, Any?>,
            composer,
            (dirtyWithoutDefaults shl 3) and 0x7e380
        )
    } else {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block reuses the resolved view model and the caller's original changed bits.
        restartScope.restartBlock = TemplateListScreenRestart(
            resolvedViewModel, changeBottomBarVisibility, openSeeAll, onTemplateClick,
            showTemplateFiltersBottomSheetClick, changed
        )
    }
}

fun TemplateListContent(
    modifier: Modifier.Companion?,
    state: TemplatesScreenState,
    changeBottomBarVisibility: Function1<Any?, Any?>,
    openSeeAll: Function2<Any?, Any?, Any?>,
    onTemplateClick: ComposeLambda3,
    showTemplateFiltersBottomSheetClick: ActionCallback,
    onCategoryListScrollChange: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1452721063)
    // Unlike the other parameters, modifier's slot is set to 6 rather than compared.
    var dirty = changed or 6
    // A slot is compared only when the caller left it zero. state is compared with changed()
    // (equality), the callbacks with changedInstance (identity).
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(changeBottomBarVisibility)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(openSeeAll)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTemplateClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCategoryListScrollChange)) 1048576 else 524288)
    }
    val resolvedModifier: Modifier.Companion?
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // Remembered outside the visibility branch, so the list state is kept while the list is
        // hidden.
        val listState = ListScrollStates.rememberState(0, 3, composer)
        val emptyModifier = Modifier
        val columnModifier = PaddingModifiers.insetsPadding(emptyModifier).then(Modifier.fillMaxSize())
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localValues = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localValues, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val inputs = arrayOfNulls<Any>(0)
        var initializer = composer.rememberedValue()
        val empty = Composer.Empty
        // The initializer is remembered once, and with no inputs, isListHidden is created only
        // once.
        if (initializer === empty) {
            initializer = StateInitializer(4)
            composer.updateRememberedValue(initializer)
        }
        val isListHidden = SaveableState.rememberSaved(inputs, initializer as ActionCallback, composer, 48) as StateHolder
        VisibilityAnimations.animatedVisibility(
            !(isListHidden.value as Boolean), null, null, null, null, listBackgroundLambda, composer, 1572870, 30
        )
        val headerModifier = (Modifier.fillMaxWidth()).padding(horizontal = 16f.dp)
        val isFilterActive = state.isFilterActive
        // Rebuilt when changeBottomBarVisibility changed (256 in mask 0x380) or the isListHidden
        // holder changed.
        val callbackChanged = ((dirty and 0x380) == 256) or composer.changed(isListHidden)
        var visibilityCallback = composer.rememberedValue()
        if (callbackChanged || visibilityCallback === empty) {
            visibilityCallback = ToggleFilterCallback(changeBottomBarVisibility, isListHidden)
            composer.updateRememberedValue(visibilityCallback)
        }
        val headerCallback = visibilityCallback as Function1<Any?, Any?>
        val shiftedDirty = dirty shr 6
        TemplatesHeader(
            headerModifier, headerCallback, onTemplateClick, showTemplateFiltersBottomSheetClick, isFilterActive, null,
            composer, (shiftedDirty and 0x380) or 6 or (shiftedDirty and 0x1c00)
        )
        // Each branch opens a replace group with its own key, so switching visibility swaps the
        // category list in or out instead of mixing slots.
        if (!(isListHidden.value as Boolean)) {
            composer.startReplaceGroup(-949977879)
            resolvedModifier = emptyModifier
            TemplateCategoryList(
                resolvedModifier.padding(top = 6f.dp), listState, state.categories,
                openSeeAll, onTemplateClick, null, onCategoryListScrollChange, composer,
                6 or (dirty and 0x1c00) or (0xe000 and dirty) or (dirty and 0x380000), 32
            )
        } else {
            resolvedModifier = emptyModifier
            // The empty branch still opens a group, so both paths close the same number below.
            composer.startReplaceGroup(-954182657)
        }
        // Closes the replace group opened in either branch.
        composer.endReplaceGroup()
        // Closes the column node started before the node setters.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = TemplateListContentRestart(
            resolvedModifier, state, changeBottomBarVisibility, openSeeAll, onTemplateClick,
            showTemplateFiltersBottomSheetClick, onCategoryListScrollChange, changed
        )
    }
}
