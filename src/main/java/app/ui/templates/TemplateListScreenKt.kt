/*
 * Composable template-list screen built through explicit composer calls. TemplateListScreen
 * resolves a StickerLayer when none is supplied, collects its state and events, and passes on
 * callbacks bound to it. TemplateListContent builds a column with an animated background, the
 * header and, while the list is not hidden, the category list. Both functions pack per-parameter
 * change flags into a dirty word and skip when nothing changed. Both also register a restart block
 * that repeats the call.
 */
package app.ui.templates

import app.animation.VisibilityAnimations
import app.compose.TemplateCategoryList
import app.defaults.ExtrasDefaults
import app.di.ScopeProvider
import app.events.EventCollector
import app.functions.ActionCallback
import app.functions.ComposeLambda3
import app.functions.EventCallback
import app.functions.SuspendFunction2
import app.functions.ValueCallback
import app.handlers.EventHandlerLambda
import app.adapters.ScaffoldLambda
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.FillModifiers
import app.layout.PaddingModifiers
import app.lazylist.ListScrollStates
import app.node.NodeOps
import app.refs.ViewModelFunctionRef
import app.resolve.ViewModelResolver
import app.restart.TemplateListContentRestart
import app.runtime.ComposeContext
import app.runtime.ComposerKeys
import app.runtime.NodeUpdater
import app.runtime.StateHolder
import app.saveable.SaveableState
import app.screens.ScrollFunctionRef
import app.screens.TemplateListScreenRestart
import app.state.StateInitializer
import app.templates.StickerLayer
import app.templates.ui.TemplatesScreenState
import app.ui.composables.ComposeSlotLambda
import app.ui.header.TemplatesHeader
import app.ui.modifier.Alignments
import app.ui.modifier.EmptyModifier
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.UiModifier
import app.viewmodel.ViewModelStoreOwners

/**
 * Kept at top level so each composition passes the same slot lambda instance to
 * animatedVisibility.
 */
val listBackgroundLambda: ComposeSlotLambda = ComposeSlotLambda(-883450165, ScaffoldLambda(11), false)

fun TemplateListScreen(
    viewModel: StickerLayer?,
    changeBottomBarVisibility: ValueCallback,
    openSeeAll: SuspendFunction2,
    onTemplateClick: ComposeLambda3,
    showTemplateFiltersBottomSheetClick: ActionCallback,
    composer: ComposeContext,
    changed: Int
) {
    composer.startRestartGroup(162545773)
    // Each parameter owns a three-bit field in dirty: the view model uses bits 1 to 3, and each
    // callback has its own field from bit 4 up. The higher value of each pair marks a changed
    // instance, the lower one an unchanged instance.
    val dirty = changed or 2 or
        (if (composer.changedInstance(changeBottomBarVisibility)) 32 else 16) or
        (if (composer.changedInstance(openSeeAll)) 256 else 128) or
        (if (composer.changedInstance(onTemplateClick)) 2048 else 1024) or
        (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 16384 else 8192)
    val resolvedViewModel: StickerLayer?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val dirtyWithoutDefaults: Int
        val currentViewModel: StickerLayer
        // If bit 0 of changed is set and defaults are still valid, the supplied view model is
        // reused and must be non-null. Otherwise one is resolved from the current
        // ViewModelStoreOwner, which throws IllegalStateException when none is provided.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            dirtyWithoutDefaults = dirty and 0xe.inv()
            currentViewModel = viewModel!!
        } else {
            val owner = ViewModelStoreOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = ExtrasDefaults.defaultExtras(owner)
            val scope = ScopeProvider.currentScope(composer)
            currentViewModel = ViewModelResolver.resolve(
                StickerLayer::class, owner.viewModelStore, null, extras, null, scope, null
            ) as StickerLayer
            dirtyWithoutDefaults = dirty and 0xe.inv()
        }
        composer.endDefaults()
        val templatesState = collectState(currentViewModel.uiState, composer) as TemplatesScreenState
        val events = currentViewModel.events
        // True only when the openSeeAll field holds the changed value 256. In that case the event
        // handler is rebuilt; otherwise it is reused.
        val openSeeAllChanged = (dirtyWithoutDefaults and 0x380) == 256
        var eventHandler = composer.rememberedValue()
        val empty = ComposerKeys.empty
        // The remembered reads run in a fixed order: event handler, see-all reference, scroll
        // reference. Each read therefore meets the value stored by the same call on an earlier
        // pass.
        if (openSeeAllChanged || eventHandler === empty) {
            eventHandler = EventHandlerLambda(openSeeAll, null, 4)
            composer.updateRememberedValue(eventHandler)
        }
        EventCollector.collect(events, null, null, null, eventHandler as EventCallback, composer, 0, 14)
        val viewModelChanged = composer.changedInstance(currentViewModel)
        var seeAllClick = composer.rememberedValue()
        resolvedViewModel = currentViewModel
        // The bound references are rebuilt only when the view model instance changes or nothing is
        // stored yet.
        if (viewModelChanged || seeAllClick === empty) {
            seeAllClick = ViewModelFunctionRef(
                2, currentViewModel, StickerLayer::class.java, "openSeeAllClick",
                "openSeeAllClick-T0ijPNc(Lcom/lanrovo/core/ui/templates/utils/TemplateDetailScreenSource;I)Lkotlinx/coroutines/Job;",
                8, 7
            )
            composer.updateRememberedValue(seeAllClick)
        }
        val seeAllCallback = seeAllClick as SuspendFunction2
        val scrollChangeChanged = composer.changedInstance(currentViewModel)
        var scrollChange = composer.rememberedValue()
        if (scrollChangeChanged || scrollChange === empty) {
            scrollChange = ScrollFunctionRef(
                1, currentViewModel, StickerLayer::class.java, "onCategoryListScrollChange",
                "onCategoryListScrollChange-MF6Z4QY(I)Lkotlinx/coroutines/Job;", 8, 12
            )
            composer.updateRememberedValue(scrollChange)
        }
        // Shifting by 3 moves each callback field to its place in TemplateListContent, which takes
        // modifier and state first. The mask keeps the fields of changeBottomBarVisibility,
        // onTemplateClick and showTemplateFiltersBottomSheetClick but drops openSeeAll's, since
        // seeAllCallback is another object. Example: an unchanged changeBottomBarVisibility, 16
        // here, arrives as 128.
        TemplateListContent(
            null, templatesState,
            changeBottomBarVisibility,
            seeAllCallback,
            onTemplateClick,
            showTemplateFiltersBottomSheetClick,
            scrollChange as ValueCallback,
            composer,
            (dirtyWithoutDefaults shl 3) and 0x7e380
        )
    } else {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.restartBlock = TemplateListScreenRestart(
            resolvedViewModel, changeBottomBarVisibility, openSeeAll, onTemplateClick,
            showTemplateFiltersBottomSheetClick, changed
        )
    }
}

fun TemplateListContent(
    modifier: UiModifier?,
    state: TemplatesScreenState,
    changeBottomBarVisibility: ValueCallback,
    openSeeAll: SuspendFunction2,
    onTemplateClick: ComposeLambda3,
    showTemplateFiltersBottomSheetClick: ActionCallback,
    onCategoryListScrollChange: ValueCallback,
    composer: ComposeContext,
    changed: Int
) {
    composer.startRestartGroup(-1452721063)
    // The value 6 marks the modifier's field as settled without comparing it.
    var dirty = changed or 6
    // A field is compared only when the caller left it zero. A caller that already knows whether
    // an argument changed, such as TemplateListScreen, passes that answer in changed.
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
    val resolvedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val listState = ListScrollStates.rememberState(0, 3, composer)
        val emptyModifier = EmptyModifier.instance
        val columnModifier = PaddingModifiers.insetsPadding(emptyModifier).then(FillModifiers.fillSize)
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.columnAlignment, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localValues = composer.currentLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(columnModifier, composer)
        val nodeConstructor = NodeOps.constructor
        // Creates the column node on first insertion, otherwise reuses the existing one, then
        // pushes measure policy, locals, key hash and modifier into it. The node stays open until
        // end(true) below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(NodeOps.setMeasurePolicy, measurePolicy, composer)
        NodeUpdater.set(NodeOps.setLocalValues, localValues, composer)
        NodeUpdater.setCompositeHash(composer, keyHash, NodeOps.setCompositeKeyHash)
        NodeUpdater.applyBlock(composer, NodeOps.onAttach)
        NodeUpdater.set(NodeOps.setModifier, materializedModifier, composer)
        val inputs = arrayOfNulls<Any>(0)
        var initializer = composer.rememberedValue()
        val empty = ComposerKeys.empty
        if (initializer === empty) {
            initializer = StateInitializer(4)
            composer.updateRememberedValue(initializer)
        }
        val isListHidden = SaveableState.rememberSaved(inputs, initializer as ActionCallback, composer, 48) as StateHolder
        VisibilityAnimations.animatedVisibility(
            !(isListHidden.value as Boolean), null, null, null, null, listBackgroundLambda, composer, 1572870, 30
        )
        val headerModifier = PaddingModifiers.paddingSymmetric(FillModifiers.fillWidth, 16f, 0.0f, 2)
        val isFilterActive = state.isFilterActive
        // The toggle callback is rebuilt when the changeBottomBarVisibility field reports a change
        // (256) or the state holder differs.
        val callbackChanged = ((dirty and 0x380) == 256) or composer.changed(isListHidden)
        var visibilityCallback = composer.rememberedValue()
        if (callbackChanged || visibilityCallback === empty) {
            visibilityCallback = ToggleFilterCallback(changeBottomBarVisibility, isListHidden)
            composer.updateRememberedValue(visibilityCallback)
        }
        val headerCallback = visibilityCallback as ValueCallback
        val shiftedDirty = dirty shr 6
        // Shifting right by 6 moves the onTemplateClick field from bits 13–15 to bits 7–9, and the
        // filter callback's field from bits 16–18 to bits 10–12.
        TemplatesHeader(
            headerModifier, headerCallback, onTemplateClick, showTemplateFiltersBottomSheetClick, isFilterActive, null,
            composer, (shiftedDirty and 0x380) or 6 or (shiftedDirty and 0x1c00)
        )
        if (!(isListHidden.value as Boolean)) {
            // The shown and hidden branches use different group keys, so switching between them
            // replaces the group's content.
            composer.startReplaceGroup(-949977879)
            resolvedModifier = emptyModifier
            // The flags reuse dirty unshifted, because openSeeAll, onTemplateClick and
            // onCategoryListScrollChange sit in the same fields here as in this function's own
            // parameters.
            TemplateCategoryList(
                PaddingModifiers.paddingSides(resolvedModifier, 0.0f, 6f, 0.0f, 0.0f, 13), listState, state.categories,
                openSeeAll, onTemplateClick, null, onCategoryListScrollChange, composer,
                6 or (dirty and 0x1c00) or (0xe000 and dirty) or (dirty and 0x380000), 32
            )
        } else {
            resolvedModifier = emptyModifier
            composer.startReplaceGroup(-954182657)
        }
        // end(false) closes the replace group opened in either branch, then end(true) closes the
        // column node.
        composer.end(false)
        composer.end(true)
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
