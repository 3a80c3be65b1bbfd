/*
 * Renders the templates screen: TemplatesScreen gets a CourseViewModel, collects its state and
 * effects, and passes the state and callbacks to TemplatesContent. If no view model is supplied,
 * it resolves one from Koin. TemplatesContent lays out a full-size column with an animated
 * section, a header and, unless a saved flag is set, the category list. Both functions read packed
 * change flags to decide whether to run their body or skip it. They keep lambdas in remembered
 * slots that are rebuilt only when their inputs change, and those slots must be read in the same
 * order on every pass. Each function registers a restarter with its own arguments so that it can
 * be rerun alone.
 */
package app.state.actions

import androidx.lifecycle.ViewModelStoreOwner
import app.animation.AnimatedVisibilityKt
import app.callbacks.BottomBarVisibilityHandler
import app.callbacks.TemplatesScreenRestarter
import app.compose.BoundActionReference
import app.compose.ComposableLambdaDispatcher
import app.coroutine2.Callback
import app.coroutine2.ContentLambda
import app.coroutine2.Function0
import app.coroutine2.Function2
import app.coroutine2.Function3
import app.effects.EffectCollector
import app.flow.EffectFlow
import app.initializers.StateInitializer
import app.jobs2.CourseViewModel
import app.jobs2.TemplatesState
import app.koin.KoinScope
import app.koin.ViewModelResolver
import app.lambdas.ScreenContentLambda
import app.layout.lazy.LazyListState
import app.layout.lazy.LazyListStateKt
import app.references.BoundCallbackReference
import app.restart.TemplatesContentRestarter
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composables
import app.coroutine2.Composer
import app.runtime.CompositionLocalMap
import app.coroutine2.EmptySlot
import app.coroutine2.MutableState
import app.coroutine2.ScopeUpdateScope
import app.saveable.RememberSaveableKt
import app.state.header.TemplatesHeader
import app.templates.list.TemplateCategoryList
import app.texttoimage.KoinProvider
import app.ui.core.Alignments
import app.ui.core.Modifier
import app.ui.core.ModifierCompanion
import app.ui.core.ModifierMaterializer
import app.ui.layout.Arrangements
import app.ui.layout.ColumnLayoutUtil
import app.ui.layout.ColumnMeasurePolicy
import app.ui.layout.Modifiers
import app.ui.layout.SizeModifiers
import app.ui.node.NodeFactory
import app.ui.node.NodeSetters
import app.util3.CoreHelpers
import app.viewmodel.compose.ViewModelStoreOwners
import app.viewmodel2.CreationExtras
import com.lanrovo.core.base.mvi.BaseMviViewModel

abstract class TemplatesScreen2 {

    companion object {
        /**
         * Content of the animated-visibility block in TemplatesContent, built once when the
         * companion object initializes.
         */
        @JvmField
        val visibilityContent: ComposableLambdaDispatcher

        init {
            val content = ScreenContentLambda(15)
            visibilityContent = ComposableLambdaDispatcher(content, false, -883450165)
        }

        /**
         * viewModel may be null; a default is then resolved. changedFlags carries the caller's
         * change info for each parameter in packed fields.
         */
        @JvmStatic
        fun TemplatesScreen(
            viewModel: CourseViewModel?,
            changeBottomBarVisibility: Callback,
            openSeeAll: Function2,
            onTemplateClick: ContentLambda,
            showTemplateFiltersBottomSheetClick: Function0,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(162545773)
            // The bit 2 is ORed in for the viewModel field. Each callback gets a three-bit field
            // starting at bit 4, set to its "changed" value (32, 256, 2048, 16384) when the
            // instance differs from the last pass, and to half that value otherwise.
            val dirty = changedFlags or 2 or
                (if (composer.changedInstance(changeBottomBarVisibility)) 32 else 16) or
                (if (composer.changedInstance(openSeeAll)) 256 else 128) or
                (if (composer.changedInstance(onTemplateClick)) 2048 else 1024) or
                (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 16384 else 8192)
            val model: BaseMviViewModel?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                val resolvedModel: BaseMviViewModel
                // When bit 0 of changedFlags is set and the defaults are still valid, default
                // resolution is skipped, so viewModel must be non-null or !! throws.
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clears bits 1 to 3, the viewModel field, so later masks see no change info
                    // for it.
                    dirtyDefaults = dirty and 0xe.inv()
                    resolvedModel = viewModel!!
                } else {
                    // Default view model comes from Koin, scoped to the current ViewModelStoreOwner
                    val owner: ViewModelStoreOwner = ViewModelStoreOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: CreationExtras = CoreHelpers.defaultExtras(owner)
                    val koinScope: KoinScope = KoinProvider.currentKoinScope(composer)
                    // The model is resolved by class in the current Koin scope and store owner,
                    // with no qualifier, key or parameters.
                    resolvedModel = ViewModelResolver.resolveViewModel(
                        CourseViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null
                    ) as CourseViewModel
                    dirtyDefaults = dirty and 0xe.inv()
                }
                composer.endDefaults()
                val state = StateCollector.collectValue(resolvedModel.state, composer) as TemplatesState
                val effects: EffectFlow = resolvedModel.effects
                // 0x380 isolates the openSeeAll field (bits 7 to 9), and 256 is its changed value.
                // A new openSeeAll instance therefore rebuilds the effect handler.
                val seeAllChanged = (dirtyDefaults and 0x380) == 256
                var effectHandler = composer.rememberedValue()
                val emptySlot: EmptySlot = Composables.empty
                if (seeAllChanged || effectHandler === emptySlot) {
                    effectHandler = SeeAllEffectHandler(openSeeAll, null, 0)
                    composer.updateRememberedValue(effectHandler)
                }
                // Model effects go to the remembered handler, which wraps the caller's openSeeAll.
                // This is the only place in the body where the caller's openSeeAll is used.
                EffectCollector.collect(effects, null, null, null, effectHandler as Function3, composer, 0, 14)
                val modelChanged = composer.changedInstance(resolvedModel)
                var seeAllAction = composer.rememberedValue()
                // Both branches use the same model. The bound reference is rebuilt only for a new
                // model instance or an empty slot.
                if (!modelChanged && seeAllAction !== emptySlot) {
                    model = resolvedModel
                } else {
                    model = resolvedModel
                    // A reference bound to this model's openSeeAllClick. It replaces the caller's
                    // openSeeAll in the content, so see-all clicks go to the model.
                    seeAllAction = BoundActionReference(
                        2, model, CourseViewModel::class.java, "openSeeAllClick",
                        "openSeeAllClick-T0ijPNc(Lcom/lanrovo/core/ui/templates/utils/TemplateDetailScreenSource;I)Lkotlinx/coroutines/Job;",
                        8, 3
                    )
                    composer.updateRememberedValue(seeAllAction)
                }
                val openSeeAllAction = seeAllAction as Function2
                val scrollModelChanged = composer.changedInstance(model)
                var scrollAction = composer.rememberedValue()
                // Bound to the model's onCategoryListScrollChange, and rebuilt under the same rule
                // as the see-all action.
                if (scrollModelChanged || scrollAction === emptySlot) {
                    scrollAction = BoundCallbackReference(
                        1, model, CourseViewModel::class.java, "onCategoryListScrollChange",
                        "onCategoryListScrollChange-MF6Z4QY(I)Lkotlinx/coroutines/Job;", 8, 21
                    )
                    composer.updateRememberedValue(scrollAction)
                }
                // Shifting by 3 moves each callback field into TemplatesContent's layout. The mask
                // 0x7e380 keeps only changeBottomBarVisibility (bits 7 to 9), onTemplateClick and
                // the filters callback (bits 13 to 18). The openSeeAll, state and scroll fields
                // stay zero, so TemplatesContent checks those arguments itself.
                TemplatesContent(
                    null, state, changeBottomBarVisibility, openSeeAllAction, onTemplateClick,
                    showTemplateFiltersBottomSheetClick, scrollAction as Callback, composer,
                    (dirtyDefaults shl 3) and 0x7e380
                )
            } else {
                composer.skipToGroupEnd()
                // On skip, the passed viewModel, possibly null, is what the restarter receives.
                model = viewModel
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // model is the resolved instance when the body ran, so a rerun does not resolve
                // the view model again.
                restartScope.updateScope = TemplatesScreenRestarter(
                    model, changeBottomBarVisibility, openSeeAll, onTemplateClick,
                    showTemplateFiltersBottomSheetClick, changedFlags, 2
                )
            }
        }

        /**
         * Builds the screen body from state. The modifier argument is not applied in the body.
         */
        @JvmStatic
        fun TemplatesContent(
            modifier: Modifier?,
            state: TemplatesState,
            changeBottomBarVisibility: Callback,
            openSeeAll: Function2,
            onTemplateClick: ContentLambda,
            showTemplateFiltersBottomSheetClick: Function0,
            onCategoryListScrollChange: Callback,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(-1452721063)
            // 6 marks the modifier field as static. Every other argument is compared only when the
            // caller left its field in changedFlags at zero.
            var dirty = changedFlags or 6
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(changeBottomBarVisibility)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(openSeeAll)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTemplateClick)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 131072 else 65536)
            }
            if ((0x180000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCategoryListScrollChange)) 1048576 else 524288)
            }
            val resultModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Remembered outside the list branch, so it stays in this function's slots while
                // the list is hidden.
                val listState: LazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                val companion: ModifierCompanion = ModifierCompanion.instance
                val columnModifier: Modifier = Modifiers.insetsPadding(companion).then(SizeModifiers.fillWholeMaxSize)
                val measurePolicy: ColumnMeasurePolicy =
                    ColumnLayoutUtil.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ModifierMaterializer.materialize(columnModifier, composer)
                val factory: NodeFactory = NodeSetters.nodeConstructor
                // Column node holding the header and the category list
                composer.startReusableNode()
                // On first insertion a column node is created; on later passes the existing node
                // is reused before its setters run.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(measurePolicy, composer, NodeSetters.setMeasurePolicy)
                ComposeUpdater.set(localMap, composer, NodeSetters.setCompositionLocals)
                ComposeUpdater.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeUpdater.applyCheck(composer, NodeSetters.deactivationCheck)
                ComposeUpdater.set(materialized, composer, NodeSetters.setModifier)
                // With no inputs, the saved flag is never reset by input changes. The initializer
                // is remembered once and only used when nothing is saved.
                val inputs = arrayOfNulls<Any>(0)
                var initializer = composer.rememberedValue()
                val emptySlot: EmptySlot = Composables.empty
                if (initializer === emptySlot) {
                    initializer = StateInitializer(11)
                    composer.updateRememberedValue(initializer)
                }
                // Saved flag; while true the category list is hidden
                val collapsedState = RememberSaveableKt.rememberSaveable(
                    inputs, initializer as Function0, composer, 48
                ) as MutableState
                // The animated section is visible exactly when the saved flag is false.
                AnimatedVisibilityKt.animatedVisibility(
                    !(collapsedState.value as Boolean), null, null, null, null,
                    visibilityContent, composer, 1572870, 30
                )
                val barModifier: Modifier = Modifiers.paddingSymmetricDefault(SizeModifiers.fillWholeMaxWidth, 16f, 0.0f, 2)
                val filtersActive = state.filtersActive
                // 0x380 is the changeBottomBarVisibility field (bits 7 to 9), and 256 is its
                // changed value. A new callback or a different saved-state object rebuilds the
                // handler given to the header.
                val visibilityChanged = ((dirty and 0x380) == 256) or composer.changed(collapsedState)
                var onVisibilityChange = composer.rememberedValue()
                if (visibilityChanged || onVisibilityChange === emptySlot) {
                    onVisibilityChange = BottomBarVisibilityHandler(changeBottomBarVisibility, collapsedState)
                    composer.updateRememberedValue(onVisibilityChange)
                }
                // Shifting by 6 moves onTemplateClick (bits 13 to 15) to bits 7 to 9 and the
                // filters callback (bits 16 to 18) to bits 10 to 12, matching the header's
                // parameter order. 6 marks its modifier field static.
                val headerDirty = dirty shr 6
                TemplatesHeader.header(
                    barModifier, onVisibilityChange as Callback, onTemplateClick,
                    showTemplateFiltersBottomSheetClick, filtersActive, null, composer,
                    (headerDirty and 0x380) or 6 or (headerDirty and 0x1c00)
                )
                if (!(collapsedState.value as Boolean)) {
                    composer.startReplaceGroup(-949977879)
                    resultModifier = companion
                    // The flags pass through unshifted, because openSeeAll, onTemplateClick and
                    // the scroll callback already sit at the same bit positions in categoryList's
                    // parameter order.
                    TemplateCategoryList.categoryList(
                        Modifiers.paddingDefault(resultModifier, 0.0f, 6f, 0.0f, 0.0f, 13), listState,
                        state.categories, openSeeAll, onTemplateClick, null, onCategoryListScrollChange, composer,
                        6 or (dirty and 0x1c00) or (0xe000 and dirty) or (dirty and 0x380000), 32
                    )
                } else {
                    resultModifier = companion
                    // Each branch uses its own replace-group key, so toggling the flag replaces
                    // the list's slots instead of reusing them.
                    composer.startReplaceGroup(-954182657)
                }
                composer.endGroup(false)
                // Closes the replace group, then the column node opened above.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                // On skip, the incoming modifier is kept for the restarter.
                resultModifier = modifier
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // The restarter gets the same arguments and the original changedFlags, so a rerun
                // repeats the same checks.
                restartScope.updateScope = TemplatesContentRestarter(
                    resultModifier, state, changeBottomBarVisibility, openSeeAll, onTemplateClick,
                    showTemplateFiltersBottomSheetClick, onCategoryListScrollChange, changedFlags
                )
            }
        }
    }
}
