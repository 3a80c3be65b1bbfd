package app.ui.genai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.facebook.imagepipeline.nativecode.HistoryActionBar
import com.google.android.gms.internal.measurement.TextToImageScreenContent
import com.google.android.gms.internal.play_billing.LazyListComposables
import com.lanrovo.core.model.obmelio.AIAspectRatio
import com.lanrovo.core.model.obmelio.AIImageModel
import com.lanrovo.core.model.obmelio.AIStyleModel
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.TextToImageHistoryItemModel
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.inspiration.InspirationPresetModel
import com.lanrovo.redwood.media.myaimedia.mediascreen.viewmodel.reducer.AIMediaTab
import app.texttoimage.flow.TextToImageViewModel
import app.aihistory.state.AIHistoryPageState
import input.InputState
import keyboard.KeyboardController
import layoutcallbacks.LayoutCallbacks
import listcontent.ListContentLambda
import liststate.ListState
import loading.LoadingIndicator
import mediaactions.MediaActions
import mediascreen.AIMediaViewModel
import mediastate.AIMediaState
import mediaui.AIMediaContent
import pagerstate.DefaultTabPagerState
import pagerstate.TabPagerState
import searchfield.SearchFieldState
import searchlambdas.SearchQueryLambda
import searchui.TemplateSearchContent
import shared.CallbackLambda
import shared.ScreenHost
import styleactions.StyleActions
import stylelambdas.StateSetterLambda
import styleselection.StyleSelectionState
import app.list.StyleTab
import styletabs.StyleTabsContent
import templatesearch.TemplateSearchState
import templatesearch.TemplateSearchViewModel
import texttoimage.TextToImageState
import units.DensityProvider
import kotlin.reflect.KFunction

// Composable content bodies of several generative AI screens; caseIndex selects which one runs.
class SwitchingComposableLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the stylePanel2 variant with caseIndex 6, which invoke reaches through its else
     * branch. The slot order differs from the parameter order: selectedId goes into capturedB and
     * styles into capturedC. The else branch reads them back from those same slots.
     */
    constructor(
        listState: ListState,
        selectedId: Long?,
        onStyleClick: (Any?) -> Unit,
        styles: List<*>,
        actions: StyleActions,
    ) : this(listState, selectedId, styles, onStyleClick, actions, 6)

    /**
     * Builds the stylePanel1 variant with caseIndex 2. onStyleClick is stored in capturedD and
     * selection in capturedE, the reverse of the parameter order, and case 2 reads them from those
     * same slots.
     */
    constructor(
        listState: ListState,
        styles: List<*>,
        selectedItem: GenAIStyleItem,
        selection: StyleSelectionState,
        onStyleClick: (Any?) -> Unit,
    ) : this(listState, styles, selectedItem, onStyleClick, selection, 2)

    /**
     * Builds the text-to-image variant with caseIndex 3, storing pagerState in capturedB and
     * viewModel in capturedC. Case 3 casts capturedB to TabPagerState, so the DefaultTabPagerState
     * given here must be one or the cast throws.
     */
    constructor(
        state: TextToImageState,
        viewModel: TextToImageViewModel,
        pagerState: DefaultTabPagerState,
        screenHost: ScreenHost,
        inputState: InputState,
    ) : this(state, pagerState, viewModel, screenHost, inputState, 3)

    /**
     * p1 is the padding handed to the content, p2 the Composer and p3 the Int change flags; cases
     * 1, 2, 4 and the else branch never read p1. Each captured slot is cast to the type its case
     * expects, so a slot holding another type throws ClassCastException on the first call. Any
     * caseIndex outside 0 to 5 lands in stylePanel2, and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (caseIndex) {
        // Case 0 stores a MutableState, but genAiHomeContent0 only needs read access through
        // State.
        0 -> genAiHomeContent0(
            viewModel = capturedA as AIMediaViewModel,
            pagerState = capturedB as TabPagerState,
            mediaActions = capturedC as MediaActions,
            onMediaAction = capturedD as (Any?) -> Unit,
            uiState = capturedE as MutableState<AIMediaState>,
            paddingValues = p1 as PaddingValues,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        1 -> templateScreenContent0(
            searchState = capturedA as TemplateSearchState,
            queryState = capturedB as SearchFieldState,
            viewModel = capturedC as TemplateSearchViewModel,
            keyboardController = capturedD as KeyboardController,
            onResult = capturedE as Function<*>,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        2 -> stylePanel1(
            listState = capturedA as ListState,
            styles = capturedB as List<*>,
            selectedItem = capturedC as GenAIStyleItem,
            selection = capturedE as StyleSelectionState,
            onStyleClick = capturedD as (Any?) -> Unit,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        3 -> textToImageContent0(
            state = capturedA as TextToImageState,
            viewModel = capturedC as TextToImageViewModel,
            pagerState = capturedB as TabPagerState,
            screenHost = capturedD as ScreenHost,
            inputState = capturedE as InputState,
            paddingValues = p1 as PaddingValues,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        // Case 4 does receive the flags, but templateScreenContent1 never reads them, so its body
        // runs on every invocation with no skip check.
        4 -> templateScreenContent1(
            density = capturedA as DensityProvider,
            historyState = capturedB as AIHistoryPageState,
            onClearHistory = capturedC as () -> Unit,
            onClearAll = capturedD as () -> Unit,
            heightState = capturedE as MutableState<*>,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        // Cases 0, 1, 4 and 5 have no matching secondary constructor, so callers use the primary
        // one. Here they must fill the slots in the order read below, tabs first and the
        // selected-tab state last, with caseIndex 5.
        5 -> stylePanel0(
            tabs = capturedA as List<*>,
            items = capturedB as List<*>,
            selectedId = capturedC as Long?,
            onItemClick = capturedD as (Any?) -> Unit,
            selectedTab = capturedE as MutableState<StyleTab>,
            paddingValues = p1 as PaddingValues,
            composer = p2 as Composer,
            changed = p3 as Int,
        )

        else -> stylePanel2(
            listState = capturedA as ListState,
            selectedId = capturedB as Long?,
            onStyleClick = capturedD as (Any?) -> Unit,
            styles = capturedC as List<*>,
            actions = capturedE as StyleActions,
            composer = p2 as Composer,
            changed = p3 as Int,
        )
    }

    /**
     * Renders the AI media home body: it picks the modifier by whether the list has items,
     * remembers two bound viewModel callbacks and hands everything to AIMediaContent.content.
     */
    @Suppress("UNCHECKED_CAST")
    private fun genAiHomeContent0(
        viewModel: AIMediaViewModel,
        pagerState: TabPagerState,
        mediaActions: MediaActions,
        onMediaAction: (Any?) -> Unit,
        uiState: State<AIMediaState>,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ): Unit {
        // A local copy lets the padding check below add bits without changing the argument.
        var changed: Int = changed
        // When the bits under mask 6 are zero, the caller gave no information about paddingValues,
        // so the composer is asked: 4 is set if it differs from the last composition and 2 if it
        // is equal. Example: changed = 0 with unchanged padding gives changed = 2.
        if ((changed and 6) == 0) changed = changed or if (composer.changed(paddingValues)) 4 else 2
        // Skipping is possible only when changed masked with 0x13 equals exactly 18 (bits 2 and 16
        // set, bit 1 clear) and the composer allows it. With the example changed = 2, the masked
        // value is 2, so the body runs; bit 1 always forces execution.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Reading uiState.value during composition subscribes this scope, so a new
            // AIMediaState recomposes it.
            val firstItem = uiState.value.items.firstOrNull()
            // Without items only the top bar is padded; otherwise the insets are consumed.
            val modifier = if (firstItem == null) {
                Modifier.padding(top = paddingValues.calculateTopPadding())
            } else {
                Modifier.consumeWindowInsets(paddingValues)
            }
            val state = uiState.value
            // Each changed or changedInstance call and each rememberedValue call consumes the next
            // slot of this group. These paired blocks must keep the same count and order on every
            // pass, or later reads get another callback's slot.
            val addToProjectChanged = composer.changedInstance(viewModel)
            var onAddToProject = composer.rememberedValue()
            // Composer.Empty marks the first composition. A different viewModel instance also
            // rebuilds the reference, so it never keeps calling an old receiver.
            if (addToProjectChanged || onAddToProject === Composer.Empty) {
                val reference: () -> Unit = viewModel::onAddToProject
                composer.updateRememberedValue(reference)
                onAddToProject = reference
            }
            // rememberedValue returns Any?, so the stored reference is cast back before use.
            val onAddToProjectFunction = onAddToProject as () -> Unit
            // viewModel is checked again because this call records into its own slot, separate
            // from the one read for onAddToProject.
            val navigateChanged = composer.changedInstance(viewModel)
            var onNavigateToGenerate = composer.rememberedValue()
            if (navigateChanged || onNavigateToGenerate === Composer.Empty) {
                val reference: (AIMediaTab) -> Unit = viewModel::navigateToGenerateClick
                composer.updateRememberedValue(reference)
                onNavigateToGenerate = reference
            }
            // The trailing 0 tells AIMediaContent nothing about which of its arguments changed, so
            // it makes its own comparisons.
            AIMediaContent.content(
                modifier,
                state,
                pagerState,
                mediaActions,
                onNavigateToGenerate as (AIMediaTab) -> Unit,
                onMediaAction,
                onAddToProjectFunction,
                composer,
                0
            )
        } else {
            // Nothing changed and skipping is allowed, so the composer keeps this group's output
            // from the previous pass.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Template search body: it remembers four callbacks (query edits, removing a recent search,
     * fetching templates and picking a result) and passes them with searchState to
     * TemplateSearchContent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun templateScreenContent0(
        searchState: TemplateSearchState,
        queryState: SearchFieldState,
        viewModel: TemplateSearchViewModel,
        keyboardController: KeyboardController,
        onResult: Function<*>,
        composer: Composer,
        changed: Int,
    ): Unit {
        // No argument arrives through p1 here, so the flags are used as given. The body is skipped
        // only when changed masked with 0x11 is exactly 16 (bit 16 set, bit 1 clear) and skipping
        // is allowed; for example, changed = 0 always runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // changed compares by equals rather than identity, so an equal but new queryState
            // keeps the old lambda.
            val queryChanged = composer.changed(queryState)
            var onQueryChange = composer.rememberedValue()
            if (queryChanged || onQueryChange === Composer.Empty) {
                onQueryChange = SearchQueryLambda(5, queryState)
                composer.updateRememberedValue(onQueryChange)
            }
            val onQueryChangeFunction = onQueryChange as (Any?) -> Unit
            val removeChanged = composer.changedInstance(viewModel)
            var onRemoveRecent = composer.rememberedValue()
            if (removeChanged || onRemoveRecent === Composer.Empty) {
                val reference: (String) -> Unit = viewModel::removeRecentSearchedItem
                composer.updateRememberedValue(reference)
                onRemoveRecent = reference
            }
            val onRemoveRecentFunction = onRemoveRecent as (String) -> Unit
            val fetchChanged = composer.changedInstance(viewModel)
            var onFetchTemplates = composer.rememberedValue()
            if (fetchChanged || onFetchTemplates === Composer.Empty) {
                val reference: (Int) -> Unit = viewModel::fetchTemplates
                composer.updateRememberedValue(reference)
                onFetchTemplates = reference
            }
            val onFetchTemplatesFunction = onFetchTemplates as (Int) -> Unit
            // The non-short-circuit or evaluates both checks on every pass, so both slots are
            // always written; with ||, a true first check would skip the second and shift the slot
            // layout.
            val resultChanged = composer.changed(keyboardController) or composer.changed(onResult)
            var onResultClick = composer.rememberedValue()
            if (resultChanged || onResultClick === Composer.Empty) {
                // The callback captures both keyboardController and onResult, which is why both
                // make up its key.
                onResultClick = CallbackLambda(keyboardController, 23, onResult)
                composer.updateRememberedValue(onResultClick)
            }
            TemplateSearchContent.content(
                null,
                searchState,
                onQueryChangeFunction,
                onRemoveRecentFunction,
                onFetchTemplatesFunction,
                onResultClick as (Any?) -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * History action bar body: it reports layout changes through a remembered callback built from
     * density and heightState, and shows HistoryActionBar with the history item count and the two
     * clear actions.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun templateScreenContent1(
        density: DensityProvider,
        historyState: AIHistoryPageState,
        onClearHistory: () -> Unit,
        onClearAll: () -> Unit,
        heightState: MutableState<*>,
        composer: Composer,
        changed: Int,
    ): Unit {
        // The callback is rebuilt only on first composition or when density differs by equals.
        // heightState is captured at build time and is not part of the key, so a different
        // heightState instance alone does not replace the callback.
        val densityChanged = composer.changed(density)
        var onLayoutChange = composer.rememberedValue()
        if (densityChanged || onLayoutChange === Composer.Empty) {
            onLayoutChange = MeasureCallbackLambda(density, heightState, 5)
            composer.updateRememberedValue(onLayoutChange)
        }
        val onLayoutChangeFunction = onLayoutChange as (Any?) -> Unit
        // The count is read from historyState on every pass, and an empty list passes 0.
        HistoryActionBar.content(
            LayoutCallbacks.onLayoutChange(Modifier, onLayoutChangeFunction),
            historyState.items.size,
            onClearHistory,
            onClearAll,
            composer,
            0
        )
        return Unit
    }

    /**
     * Horizontal style strip: a lazy list with 10.dp spacing and 16.dp side padding whose item
     * content is a remembered ListContentLambda over styles, the selected item and the selection
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stylePanel1(
        listState: ListState,
        styles: List<*>,
        selectedItem: GenAIStyleItem,
        selection: StyleSelectionState,
        onStyleClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val spacing = Arrangement.spacedBy(10.dp)
            val contentPadding = PaddingValues(horizontal = 16.dp)
            // styles, selectedItem and selection are compared by identity and onStyleClick by
            // equality, since all four are captured in the item content. listState goes straight
            // to lazyList and needs no key, and the non-short-circuit or keeps all four slot
            // writes on every pass.
            val contentChanged = composer.changedInstance(styles) or
                    composer.changedInstance(selectedItem) or
                    composer.changedInstance(selection) or
                    composer.changed(onStyleClick)
            var content = composer.rememberedValue()
            if (contentChanged || content === Composer.Empty) {
                val listContent = ListContentLambda(styles, selectedItem, selection, onStyleClick, 6)
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            // The same remembered content instance is passed on each pass until one of its keys
            // changes.
            LazyListComposables.lazyList(
                null,
                listState,
                contentPadding,
                spacing,
                null,
                null,
                false,
                null,
                content as (Any?) -> Unit,
                composer,
                24960,
                489
            )
        } else {
            // The list from the previous pass is kept as it is.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Text-to-image screen: it emits one layout node that fills the size below the top padding and
     * centers its child. That node shows either a loading indicator or the full content wired to
     * thirteen remembered viewModel callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    private fun textToImageContent0(
        state: TextToImageState,
        viewModel: TextToImageViewModel,
        pagerState: TabPagerState,
        screenHost: ScreenHost,
        inputState: InputState,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ): Unit {
        var changed: Int = changed
        // Flag handling matches genAiHomeContent0: an unknown padding bit pair becomes 2 or 4.
        if ((changed and 6) == 0) changed = changed or if (composer.changed(paddingValues)) 4 else 2
        // Only a masked value of 18 permits skipping.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Only the top padding is used; the bottom and side values of paddingValues are
            // ignored here.
            val modifier = Modifier.fillMaxSize().padding(top = paddingValues.calculateTopPadding())
            // Center alignment, with minimum constraints not propagated to the child.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // The key hash, the composition locals and the materialized modifier are gathered
            // first because the updater writes them onto the node below.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            // This opens the node that endNode closes at the end of this branch, and both the
            // loading and content paths must stay between the two calls.
            composer.startReusableNode()
            // inserting is true on first composition, so a new node is created; otherwise the
            // existing node at this position is reused and the updater writes only values that
            // changed.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            // init runs its block only when the node is first created.
            updater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // The two branches use different replace-group keys, so when isLoading flips, the
            // composer drops the other branch's slots. The thirteen remembered callbacks are then
            // created anew when the content returns.
            if (state.isLoading) {
                composer.startReplaceGroup(-1242308827)
                LoadingIndicator.show(0, 1, null, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1242227979)
                // The content sits 4.dp below the top padding applied to the node.
                val contentModifier = Modifier.padding(top = 4.dp)

                // Every callback below repeats one pattern, a changedInstance(viewModel) key slot
                // followed by a remembered bound reference. Their order must be identical on every
                // pass.
                val generateChanged = composer.changedInstance(viewModel)
                var onGenerateImageClick = composer.rememberedValue()
                if (generateChanged || onGenerateImageClick === Composer.Empty) {
                    val reference: () -> Unit = viewModel::onGenerateImageClick
                    composer.updateRememberedValue(reference)
                    onGenerateImageClick = reference
                }
                val onGenerateImageClickFunction = onGenerateImageClick as () -> Unit

                val inspirationChanged = composer.changedInstance(viewModel)
                var onInspirationSelected = composer.rememberedValue()
                if (inspirationChanged || onInspirationSelected === Composer.Empty) {
                    val reference: (InspirationPresetModel) -> Unit = viewModel::onInspirationSelected
                    composer.updateRememberedValue(reference)
                    onInspirationSelected = reference
                }
                val onInspirationSelectedFunction = onInspirationSelected as (InspirationPresetModel) -> Unit

                val promptChanged = composer.changedInstance(viewModel)
                var onPromptInputValueChange = composer.rememberedValue()
                if (promptChanged || onPromptInputValueChange === Composer.Empty) {
                    val reference: (TextFieldValue) -> Unit = viewModel::onPromptInputValueChange
                    composer.updateRememberedValue(reference)
                    onPromptInputValueChange = reference
                }
                val onPromptInputValueChangeFunction = onPromptInputValueChange as (TextFieldValue) -> Unit

                val modelChanged = composer.changedInstance(viewModel)
                var onModelSelected = composer.rememberedValue()
                if (modelChanged || onModelSelected === Composer.Empty) {
                    // No type is declared here, so the reference stays a KFunction until it is
                    // cast at the call.
                    val reference = viewModel::onModelSelected
                    composer.updateRememberedValue(reference)
                    onModelSelected = reference
                }
                // The later cast to a function type checks only that this is a one-parameter
                // function. Argument types are erased, so a mismatch appears only when the
                // callback is invoked.
                val onModelSelectedFunction = onModelSelected as KFunction<*>

                val resolutionChanged = composer.changedInstance(viewModel)
                var onResolutionSelected = composer.rememberedValue()
                if (resolutionChanged || onResolutionSelected === Composer.Empty) {
                    val reference = viewModel::onResolutionSelected
                    composer.updateRememberedValue(reference)
                    onResolutionSelected = reference
                }
                // Same as onModelSelected: it is held as a KFunction and cast to (String) -> Unit
                // at the call.
                val onResolutionSelectedFunction = onResolutionSelected as KFunction<*>

                val aspectRatioChanged = composer.changedInstance(viewModel)
                var onAspectRatioSelected = composer.rememberedValue()
                if (aspectRatioChanged || onAspectRatioSelected === Composer.Empty) {
                    val reference: (AIAspectRatio) -> Unit = viewModel::onAspectRatioSelected
                    composer.updateRememberedValue(reference)
                    onAspectRatioSelected = reference
                }
                val onAspectRatioSelectedFunction = onAspectRatioSelected as (AIAspectRatio) -> Unit

                val styleChanged = composer.changedInstance(viewModel)
                var onStyleSelected = composer.rememberedValue()
                if (styleChanged || onStyleSelected === Composer.Empty) {
                    val reference: (AIStyleModel) -> Unit = viewModel::onStyleSelected
                    composer.updateRememberedValue(reference)
                    onStyleSelected = reference
                }
                val onStyleSelectedFunction = onStyleSelected as (AIStyleModel) -> Unit

                val openMediaChanged = composer.changedInstance(viewModel)
                var openMediaSelection = composer.rememberedValue()
                if (openMediaChanged || openMediaSelection === Composer.Empty) {
                    val reference: () -> Unit = viewModel::openMediaSelection
                    composer.updateRememberedValue(reference)
                    openMediaSelection = reference
                }
                val openMediaSelectionFunction = openMediaSelection as () -> Unit

                val removeMediaChanged = composer.changedInstance(viewModel)
                var removeSelectedMedia = composer.rememberedValue()
                if (removeMediaChanged || removeSelectedMedia === Composer.Empty) {
                    val reference: (ReferenceMedia) -> Unit = viewModel::removeSelectedMedia
                    composer.updateRememberedValue(reference)
                    removeSelectedMedia = reference
                }
                val removeSelectedMediaFunction = removeSelectedMedia as (ReferenceMedia) -> Unit

                val fastTrackChanged = composer.changedInstance(viewModel)
                var onFastTrackEnabledChange = composer.rememberedValue()
                if (fastTrackChanged || onFastTrackEnabledChange === Composer.Empty) {
                    val reference: (Boolean) -> Unit = viewModel::onFastTrackEnabledChange
                    composer.updateRememberedValue(reference)
                    onFastTrackEnabledChange = reference
                }
                val onFastTrackEnabledChangeFunction = onFastTrackEnabledChange as (Boolean) -> Unit

                val reCreateChanged = composer.changedInstance(viewModel)
                var reCreateHistoryItem = composer.rememberedValue()
                if (reCreateChanged || reCreateHistoryItem === Composer.Empty) {
                    val reference: (TextToImageHistoryItemModel) -> Unit = viewModel::reCreateHistoryItem
                    composer.updateRememberedValue(reference)
                    reCreateHistoryItem = reference
                }
                val reCreateHistoryItemFunction = reCreateHistoryItem as (TextToImageHistoryItemModel) -> Unit

                val referenceImagesChanged = composer.changedInstance(viewModel)
                var useAsReferenceImages = composer.rememberedValue()
                if (referenceImagesChanged || useAsReferenceImages === Composer.Empty) {
                    val reference: (List<*>) -> Unit = viewModel::useAsReferenceImages
                    composer.updateRememberedValue(reference)
                    useAsReferenceImages = reference
                }
                val useAsReferenceImagesFunction = useAsReferenceImages as (List<*>) -> Unit

                val removeHistoryChanged = composer.changedInstance(viewModel)
                var notifyRemoveHistoryItem = composer.rememberedValue()
                if (removeHistoryChanged || notifyRemoveHistoryItem === Composer.Empty) {
                    val reference: (TextToImageHistoryItemModel) -> Unit = viewModel::notifyRemoveHistoryItem
                    composer.updateRememberedValue(reference)
                    notifyRemoveHistoryItem = reference
                }
                val notifyRemoveHistoryItemFunction = notifyRemoveHistoryItem as (TextToImageHistoryItemModel) -> Unit

                TextToImageScreenContent.content(
                    contentModifier,
                    state,
                    pagerState,
                    screenHost,
                    useAsReferenceImagesFunction,
                    onGenerateImageClickFunction,
                    onInspirationSelectedFunction,
                    onPromptInputValueChangeFunction,
                    onAspectRatioSelectedFunction,
                    onModelSelectedFunction as (AIImageModel) -> Unit,
                    onResolutionSelectedFunction as (String) -> Unit,
                    onStyleSelectedFunction,
                    openMediaSelectionFunction,
                    removeSelectedMediaFunction,
                    onFastTrackEnabledChangeFunction,
                    inputState,
                    notifyRemoveHistoryItemFunction,
                    reCreateHistoryItemFunction,
                    composer,
                    6
                )
                // Closes whichever replace group was opened above, before the node itself is
                // ended.
                composer.endReplaceGroup()
            }
            // Pairs with startReusableNode; without it, the node would stay open for the following
            // siblings.
            composer.endNode()
        } else {
            // Skipping also leaves the layout node from the previous pass untouched.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Style picker panel: a column padded by paddingValues, with an optional tab row above the
     * style items. The selected tab lives in selectedTab.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stylePanel0(
        tabs: List<*>,
        items: List<*>,
        selectedId: Long?,
        onItemClick: (Any?) -> Unit,
        selectedTab: MutableState<StyleTab>,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ): Unit {
        var changed: Int = changed
        if ((changed and 6) == 0) changed = changed or if (composer.changed(paddingValues)) 4 else 2
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // All four sides of paddingValues apply here, unlike in textToImageContent0.
            val modifier = Modifier.padding(paddingValues)
            // Children stack from the top and align to the start edge.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // The tab row is only shown when there is more than one tab.
            if (tabs.size > 1) {
                composer.startReplaceGroup(-342407521)
                val tabsModifier = Modifier.padding(top = 8.dp)
                // Reading selectedTab.value subscribes this scope, so picking another tab
                // recomposes the panel.
                val tab = selectedTab.value
                // The setter is remembered with no key, so it is built once on first composition
                // and keeps the selectedTab captured then.
                var onTabSelected = composer.rememberedValue()
                if (onTabSelected === Composer.Empty) {
                    onTabSelected = StateSetterLambda(selectedTab, 18)
                    composer.updateRememberedValue(onTabSelected)
                }
                StyleTabsContent.tabs(tabsModifier, tabs, tab, onTabSelected as (Any?) -> Unit, composer, 3078)
            } else {
                // An empty group with its own key keeps this branch's slots apart from the tab
                // branch. With one tab or none, nothing is drawn here.
                composer.startReplaceGroup(-347470968)
            }
            // One endReplaceGroup serves both branches because each opened exactly one group.
            composer.endReplaceGroup()
            // The items are shown in both cases, 10.dp below the tab row or below the column's top
            // padding when the row is absent.
            StyleTabsContent.items(
                Modifier.padding(top = 10.dp),
                items,
                selectedId,
                null,
                false,
                onItemClick,
                composer,
                6,
                24
            )
            // Closes the column node opened by startReusableNode.
            composer.endNode()
        } else {
            // The column from the previous pass stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Second style strip: it matches stylePanel1 except for 12.dp spacing and a ListContentLambda
     * built from styles, selectedId, onStyleClick and actions.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stylePanel2(
        listState: ListState,
        selectedId: Long?,
        onStyleClick: (Any?) -> Unit,
        styles: List<*>,
        actions: StyleActions,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val spacing = Arrangement.spacedBy(12.dp)
            val contentPadding = PaddingValues(horizontal = 16.dp)
            // Keyed on selectedId, onStyleClick, styles and actions, all of which are captured
            // into the content.
            val contentChanged = composer.changed(selectedId) or
                    composer.changed(onStyleClick) or
                    // styles and actions are compared by identity, so a new list with equal
                    // contents still rebuilds the content. selectedId is compared by equality, so
                    // null to null counts as unchanged.
                    composer.changedInstance(styles) or
                    composer.changedInstance(actions)
            var content = composer.rememberedValue()
            if (contentChanged || content === Composer.Empty) {
                val listContent = ListContentLambda(styles, selectedId, onStyleClick, actions, 16)
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            // Only the spacing and content differ from the call in stylePanel1.
            LazyListComposables.lazyList(
                null,
                listState,
                contentPadding,
                spacing,
                null,
                null,
                false,
                null,
                content as (Any?) -> Unit,
                composer,
                24960,
                489
            )
        } else {
            // The lazy list from the previous pass is reused unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
