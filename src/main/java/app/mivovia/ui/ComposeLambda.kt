/*
 * Packs up to five captured values and an integer kind into one three-argument function object
 * whose invoke picks one composable body by kind: a style list, the text-to-image screen inside a
 * Box, search content, a selectable item list, a selection bar, the AI media screen, or a video
 * player. The caller passes a Composer as the second argument and an Int of change flags as the
 * third, and kinds 1 and 5 also read PaddingValues from the first. Each branch except the video
 * player caches callbacks or list content in the composer's remembered slots and rebuilds them
 * only when their inputs change. Kinds 0, 1, 2, 3 and 5 also skip to the group end when the
 * composer says the body need not run. The secondary constructors fix which slot each value lands
 * in, so they and the casts in invoke must agree.
 */
package app.mivovia.ui

import androidx.datastore.preferences.protobuf.i1
import androidx.media3.exoplayer.ExoPlayer
import app.actions.SearchSubmitHandler
import app.aimedia.MyAIMediaViewModel
import app.media6.MyAIMediaScreenState
import app.collections.ListHelpers
import app.runtime.Composer
import app.compose.ComposerDefaults
import app.compose.MutableState
import app.compose.State
import app.compose.Updater
import app.compose3.ActionFunctionReference
import app.compose3.ScreenActionDispatcher
import app.compose3.SelectableListContent
import app.compose5.Arrangement
import app.compose5.BoxMeasure
import app.compose5.LayoutDefaults
import app.compose5.PaddingValues
import app.compose5.SizeModifiers
import app.composables.LayoutCallbacks
import app.gallery.ItemAppearance
import app.genai.StyleListOptions
import app.grid.LazyGridState
import app.imagegen.state.TextToImageGeneratorState
import ui.layout.LazyListState
import app.loading.Loading
import app.material.ModalState
import app.media.selection.MediaPickerState
import app.mediagrid.MediaGridConfig
import app.navigation.auth.NavActionCallback
import app.node.UiNodeOps
import app.koin.definitions.PagerState
import app.pager.PagerStateImpl
import app.platform.KeyboardController
import app.player.VideoPlayer
import app.preview.PreviewState
import app.references.UnitFunctionReference
import app.screens.TextToImageScreen
import app.search.SearchState
import app.search.SearchViewModel
import app.searchui.SearchContent
import app.selectionbar.SelectionBar
import app.shape.ClipModifiers
import app.shape.CornerShape
import app.text.QueryTextState
import app.textinput.QueryChangeHandler
import app.texttoimage.TextToImageViewModel
import app.ui.density.Density
import app.ui.modifier.Alignment
import app.ui.modifier.ComposedModifiers
import app.ui.modifier.ModifierCompanion
import com.bumptech.glide.e_2
import com.lanrovo.core.model.genai.GenAIStyleItem
import kotlin.reflect.KFunction
import runtime.snapshot.FloatRef

/**
 * The five slots hold whatever the chosen kind captured, and their types come back only through
 * the unchecked casts in invoke, so a value in the wrong slot fails with ClassCastException when
 * invoked, not at construction. kind picks the branch, and any value outside 0 to 5 falls to the
 * video player branch.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 3 instance with items in second, selectedItemId in third, appearance in fourth
     * and onItemClick in fifth, matching the casts in branch 3, so the parameter order here
     * differs from the slot order.
     */
    constructor(
        listState: LazyListState,
        selectedItemId: Long?,
        onItemClick: (Any?) -> Unit,
        items: List<*>,
        appearance: ItemAppearance,
    ) : this(listState, items, selectedItemId, appearance, onItemClick, 3)

    /**
     * Builds a kind 6 instance, which the else branch handles; onSecondEvent is stored in third
     * and onFirstEvent in fifth, which is where that branch reads them back.
     */
    constructor(
        shape: CornerShape,
        previewState: PreviewState,
        onFirstEvent: (Any?) -> Unit,
        onSecondEvent: (Any?) -> Unit,
        player: ExoPlayer,
    ) : this(shape, previewState, onSecondEvent, player, onFirstEvent, 6)

    /**
     * Builds a kind 5 instance, placing screenState in fourth and onMediaClick in fifth as branch
     * 5 expects.
     */
    constructor(
        viewModel: MyAIMediaViewModel,
        pagerState: PagerStateImpl,
        gridConfig: MediaGridConfig,
        onMediaClick: (Any?) -> Unit,
        screenState: MutableState<*>,
    ) : this(viewModel, pagerState, gridConfig, screenState, onMediaClick, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // Every branch casts b to Composer; c is read as the Int change flags only in the gated
        // branches, and a is used only as PaddingValues by kinds 1 and 5.
        when (kind) {
            0 -> {
                val listState = first as LazyListState
                val styles = second as List<*>
                val selectedStyle = third as GenAIStyleItem
                val listOptions = fourth as StyleListOptions
                val onStyleClick = fifth as (Any?) -> Unit
                val composer = b as Composer
                val changed = c as Int
                // The composer gets bit 0 of changed and whether changed masked with 0x11 differs
                // from 16; for example changed = 16 passes false as the second argument and
                // changed = 17 passes true. When shouldExecute returns false the else path skips
                // to the end of the group instead of running the body.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = Arrangement.spacedBy(12.0f)
                    val contentPadding = LayoutDefaults.paddingValuesWithDefaults(16.0f, 0.0f, 2)
                    // The cached content lambda is rebuilt when the styles list, selected style,
                    // options or click callback changes; listState, spacing and padding are not in
                    // the key because they are passed straight to i1.b rather than captured.
                    val invalid = composer.changedInstance(styles) or composer.changedInstance(selectedStyle) or
                        composer.changedInstance(listOptions) or composer.changed(onStyleClick)
                    var content = composer.rememberedValue()
                    // ComposerDefaults.Empty marks a slot that was never written, so the first
                    // composition always builds the content even when nothing is reported changed.
                    if (invalid || content == ComposerDefaults.Empty) {
                        val listContent = StyleListContent(styles, selectedStyle, listOptions, onStyleClick, 1)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    // The remembered lambda is passed rather than a fresh StyleListContent, so
                    // when the inputs are unchanged the same instance is reused across
                    // invocations.
                    i1.b(null, listState, contentPadding, arrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 489)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val state = first as TextToImageGeneratorState
                val viewModel = second as TextToImageViewModel
                val pagerState = third as PagerState
                val modalState = fourth as ModalState
                val gridState = fifth as LazyGridState
                val paddingValues = a as PaddingValues
                val composer = b as Composer
                var changed = c as Int
                // If neither bit under mask 6 is set, the caller gave no answer on whether
                // paddingValues changed, so the composer is asked and 4 (changed) or 2 (same) is
                // OR-ed in. For example, a caller passing 16 with unchanged padding gives 18, and
                // 18 and 0x13 is 18, so the check below passes false as its second argument;
                // changed padding gives 20, masked to 16, which passes true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only paddingValues.topPadding() is used here; the other three padding values
                    // are 0 on top of the fill-size modifier.
                    val boxModifier = LayoutDefaults.paddingWithDefaults(
                        SizeModifiers.fillMaxSize, 0.0f, paddingValues.topPadding(), 0.0f, 0.0f, 13
                    )
                    // Box layout node, emitted inline
                    val measurePolicy = BoxMeasure.measurePolicy(Alignment.contentAlignment, false)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, so that the Updater calls that follow can apply them
                    // to it.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(boxModifier, composer)
                    val factory = UiNodeOps.nodeFactory
                    // The Box node opened here is closed by end(true) after the content;
                    // createNode runs while inserting, useNode reuses the existing node otherwise,
                    // and the Updater calls then set measure policy, locals, key hash,
                    // deactivation hook and modifier on that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(UiNodeOps.setMeasurePolicy, measurePolicy, composer)
                    Updater.set(UiNodeOps.setCompositionLocalMap, localMap, composer)
                    Updater.updateKeyHash(composer, keyHash, UiNodeOps.setCompositeKeyHash)
                    Updater.initialize(composer, UiNodeOps.applyOnDeactivated)
                    Updater.set(UiNodeOps.setModifier, materialized, composer)
                    // Loading and screen content sit in separate replace groups with different
                    // keys, so a change of isLoading swaps one subtree for the other instead of
                    // sharing slots between them.
                    if (state.isLoading) {
                        composer.startReplaceGroup(-1242308827)
                        Loading.indicator(0, 1, null, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1242232319)
                        val screenModifier = LayoutDefaults.paddingWithDefaults(
                            ModifierCompanion.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13
                        )
                        // Eleven callbacks follow, each bound to the current viewModel through a
                        // function reference and remembered in its own slot. rememberedValue takes
                        // no key, so which slot it reads depends on call order, and the order of
                        // these blocks must stay the same on every composition. Each is keyed only
                        // on the viewModel instance, so a new view model rebuilds all eleven.
                        val generateChanged = composer.changedInstance(viewModel)
                        var generateRef = composer.rememberedValue()
                        val empty = ComposerDefaults.Empty
                        if (generateChanged || generateRef == empty) {
                            val reference = ActionFunctionReference(0, viewModel, TextToImageViewModel::class.java,
                                "onGenerateImageClick", "onGenerateImageClick()Lkotlinx/coroutines/Job;", 8, 10)
                            composer.updateRememberedValue(reference)
                            generateRef = reference
                        }
                        val onGenerateClick = generateRef as () -> Unit
                        val inspirationChanged = composer.changedInstance(viewModel)
                        var inspirationRef = composer.rememberedValue()
                        if (inspirationChanged || inspirationRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "onInspirationSelected",
                                "onInspirationSelected(Lcom/lanrovo/core/model/inspiration/InspirationPresetModel;)Lkotlinx/coroutines/Job;",
                                8, 4)
                            composer.updateRememberedValue(reference)
                            inspirationRef = reference
                        }
                        val onInspirationSelected = inspirationRef as (Any?) -> Unit
                        val promptChanged = composer.changedInstance(viewModel)
                        var promptRef = composer.rememberedValue()
                        if (promptChanged || promptRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "onPromptInputValueChange",
                                "onPromptInputValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)Lkotlinx/coroutines/Job;",
                                8, 5)
                            composer.updateRememberedValue(reference)
                            promptRef = reference
                        }
                        val onPromptChange = promptRef as (Any?) -> Unit
                        val modelChanged = composer.changedInstance(viewModel)
                        var modelRef = composer.rememberedValue()
                        if (modelChanged || modelRef == empty) {
                            val reference = UnitFunctionReference(1, viewModel, TextToImageViewModel::class.java,
                                "onModelSelected",
                                "onModelSelected(Lcom/lanrovo/core/model/obmelio/AIImageModel;)V", 0,
                                16)
                            composer.updateRememberedValue(reference)
                            modelRef = reference
                        }
                        // The model callback is a UnitFunctionReference held as KFunction and cast
                        // to (Any?) -> Unit only where it is passed to the screen.
                        val onModelSelected = modelRef as KFunction<*>
                        val aspectRatioChanged = composer.changedInstance(viewModel)
                        var aspectRatioRef = composer.rememberedValue()
                        if (aspectRatioChanged || aspectRatioRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "onAspectRatioSelected",
                                "onAspectRatioSelected(Lcom/lanrovo/core/model/obmelio/AIAspectRatio;)Lkotlinx/coroutines/Job;",
                                8, 6)
                            composer.updateRememberedValue(reference)
                            aspectRatioRef = reference
                        }
                        val onAspectRatioSelected = aspectRatioRef as (Any?) -> Unit
                        val styleChanged = composer.changedInstance(viewModel)
                        var styleRef = composer.rememberedValue()
                        if (styleChanged || styleRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "onStyleSelected",
                                "onStyleSelected(Lcom/lanrovo/core/model/obmelio/AIStyleModel;)Lkotlinx/coroutines/Job;",
                                8, 7)
                            composer.updateRememberedValue(reference)
                            styleRef = reference
                        }
                        val onStyleSelected = styleRef as (Any?) -> Unit
                        val mediaSelectionChanged = composer.changedInstance(viewModel)
                        var mediaSelectionRef = composer.rememberedValue()
                        if (mediaSelectionChanged || mediaSelectionRef == empty) {
                            val reference = ActionFunctionReference(0, viewModel, TextToImageViewModel::class.java,
                                "openMediaSelection", "openMediaSelection()Lkotlinx/coroutines/Job;", 8, 11)
                            composer.updateRememberedValue(reference)
                            mediaSelectionRef = reference
                        }
                        val openMediaSelection = mediaSelectionRef as () -> Unit
                        val removeMediaChanged = composer.changedInstance(viewModel)
                        var removeMediaRef = composer.rememberedValue()
                        if (removeMediaChanged || removeMediaRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "removeSelectedMedia",
                                "removeSelectedMedia(Lcom/lanrovo/core/model/obmelio/ReferenceMedia;)Lkotlinx/coroutines/Job;",
                                8, 8)
                            composer.updateRememberedValue(reference)
                            removeMediaRef = reference
                        }
                        val removeSelectedMedia = removeMediaRef as (Any?) -> Unit
                        val reCreateChanged = composer.changedInstance(viewModel)
                        var reCreateRef = composer.rememberedValue()
                        if (reCreateChanged || reCreateRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "reCreateHistoryItem",
                                "reCreateHistoryItem(Lcom/lanrovo/core/model/obmelio/TextToImageHistoryItemModel;)Lkotlinx/coroutines/Job;",
                                8, 9)
                            composer.updateRememberedValue(reference)
                            reCreateRef = reference
                        }
                        val reCreateHistoryItem = reCreateRef as (Any?) -> Unit
                        val referenceImagesChanged = composer.changedInstance(viewModel)
                        var referenceImagesRef = composer.rememberedValue()
                        if (referenceImagesChanged || referenceImagesRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "useAsReferenceImages",
                                "useAsReferenceImages(Ljava/util/List;)Lkotlinx/coroutines/Job;", 8, 2)
                            composer.updateRememberedValue(reference)
                            referenceImagesRef = reference
                        }
                        val useAsReferenceImages = referenceImagesRef as (Any?) -> Unit
                        val removeHistoryChanged = composer.changedInstance(viewModel)
                        var removeHistoryRef = composer.rememberedValue()
                        if (removeHistoryChanged || removeHistoryRef == empty) {
                            val reference = ScreenActionDispatcher(1, viewModel, TextToImageViewModel::class.java,
                                "notifyRemoveHistoryItem",
                                "notifyRemoveHistoryItem(Lcom/lanrovo/core/model/obmelio/TextToImageHistoryItemModel;)Lkotlinx/coroutines/Job;",
                                8, 3)
                            composer.updateRememberedValue(reference)
                            removeHistoryRef = reference
                        }
                        val notifyRemoveHistoryItem = removeHistoryRef as (Any?) -> Unit
                        // The callbacks reach TextToImageScreen.render in that function's own
                        // parameter order, not the order they were remembered in; gridState and
                        // modalState are forwarded unchanged from the captured slots.
                        TextToImageScreen.render(screenModifier, state, pagerState, modalState, useAsReferenceImages,
                            onGenerateClick, onInspirationSelected, onPromptChange, onAspectRatioSelected,
                            onModelSelected as (Any?) -> Unit, onStyleSelected, openMediaSelection, removeSelectedMedia,
                            gridState, notifyRemoveHistoryItem, reCreateHistoryItem, composer, 6)
                        composer.end(false)
                    }
                    // Closes the Box node opened by startReusableNode; it sits after the if/else
                    // so that it runs on both the loading and the loaded path.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val searchState = first as SearchState
                val queryState = second as QueryTextState
                val viewModel = third as SearchViewModel
                val keyboard = fourth as KeyboardController
                val onSearch = fifth as (Any?, Any?, Any?, Any?) -> Unit
                val composer = b as Composer
                val changed = c as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The query handler is keyed with changed on queryState, while the remove and
                    // fetch callbacks below are keyed on the viewModel instance.
                    val queryChanged = composer.changed(queryState)
                    var queryHandler = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (queryChanged || queryHandler == empty) {
                        queryHandler = QueryChangeHandler(5, queryState)
                        composer.updateRememberedValue(queryHandler)
                    }
                    val onQueryChange = queryHandler as (Any?) -> Unit
                    val removeRecentChanged = composer.changedInstance(viewModel)
                    var removeRecentRef = composer.rememberedValue()
                    if (removeRecentChanged || removeRecentRef == empty) {
                        val reference = ScreenActionDispatcher(1, viewModel, SearchViewModel::class.java,
                            "removeRecentSearchedItem",
                            "removeRecentSearchedItem(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, 18)
                        composer.updateRememberedValue(reference)
                        removeRecentRef = reference
                    }
                    val removeRecentSearchedItem = removeRecentRef as (Any?) -> Unit
                    val fetchChanged = composer.changedInstance(viewModel)
                    var fetchRef = composer.rememberedValue()
                    if (fetchChanged || fetchRef == empty) {
                        val reference = ScreenActionDispatcher(1, viewModel, SearchViewModel::class.java,
                            "fetchTemplates", "fetchTemplates(I)Lkotlinx/coroutines/Job;", 8, 19)
                        composer.updateRememberedValue(reference)
                        fetchRef = reference
                    }
                    val fetchTemplates = fetchRef as (Any?) -> Unit
                    // The submit handler captures both keyboard and onSearch, so a change to
                    // either rebuilds it; otherwise the same handler instance is kept.
                    val submitChanged = composer.changed(keyboard) or composer.changed(onSearch)
                    var submitHandler = composer.rememberedValue()
                    if (submitChanged || submitHandler == empty) {
                        submitHandler = SearchSubmitHandler(keyboard, 18, onSearch)
                        composer.updateRememberedValue(submitHandler)
                    }
                    // Only searchState and the four callbacks reach SearchContent; viewModel,
                    // keyboard and queryState are used only to build those callbacks.
                    SearchContent.render(null, searchState, onQueryChange, removeRecentSearchedItem, fetchTemplates,
                        submitHandler as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val listState = first as LazyListState
                val selectedItemId = third as Long?
                val onItemClick = fifth as (Any?) -> Unit
                val items = second as List<*>
                val appearance = fourth as ItemAppearance
                val composer = b as Composer
                val changed = c as Int
                // Uses the same gating, spacing, padding and i1.b call as kind 0 and differs only
                // in the cached content type and its key.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = Arrangement.spacedBy(12.0f)
                    val contentPadding = LayoutDefaults.paddingValuesWithDefaults(16.0f, 0.0f, 2)
                    // appearance is part of this key, so a new appearance rebuilds the cached
                    // content, and selectedItemId may be null.
                    val invalid = composer.changed(selectedItemId) or composer.changed(onItemClick) or
                        composer.changedInstance(items) or composer.changed(appearance)
                    var content = composer.rememberedValue()
                    if (invalid || content == ComposerDefaults.Empty) {
                        val listContent = SelectableListContent(items, selectedItemId, onItemClick, appearance, 7)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    i1.b(null, listState, contentPadding, arrangement, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 489)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val density = first as Density
                val selectionState = second as MediaPickerState
                val onPrimaryAction = third as () -> Unit
                val onSecondaryAction = fourth as () -> Unit
                val barHeight = fifth as MutableState<*>
                val composer = b as Composer
                // Like the video player branch, this one reads no change flags and has no skip
                // check, so its body runs on every invocation.
                val densityChanged = composer.changed(density)
                var positionCallback = composer.rememberedValue()
                // The position callback is rebuilt only when density changes; barHeight is
                // captured at build time but is not in the key, so a different barHeight state
                // object would not replace the cached callback.
                if (densityChanged || positionCallback == ComposerDefaults.Empty) {
                    positionCallback = FloatRef(density, barHeight, 3)
                    composer.updateRememberedValue(positionCallback)
                }
                val onPositioned = positionCallback as (Any?) -> Unit
                // The bar shows the selected count read from selectionState.selected.size on each
                // run.
                SelectionBar.show(
                    LayoutCallbacks.onPositioned(ModifierCompanion.INSTANCE, onPositioned),
                    selectionState.selected.size,
                    onPrimaryAction,
                    onSecondaryAction,
                    composer,
                    0
                )
            }

            5 -> {
                val viewModel = first as MyAIMediaViewModel
                val pagerState = second as PagerState
                val gridConfig = third as MediaGridConfig
                val onMediaClick = fifth as (Any?) -> Unit
                val screenState: State<*> = fourth as MutableState<*>
                val paddingValues = a as PaddingValues
                val composer = b as Composer
                var changed = c as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The padding depends on whether itemOrNull finds an item in the current
                    // items. When it returns null, only the top inset is applied, and otherwise
                    // the full paddingValues are applied on every side.
                    val firstItem = ListHelpers.itemOrNull((screenState.value as MyAIMediaScreenState).items)
                    val modifierRoot = ModifierCompanion.INSTANCE
                    val contentModifier = if (firstItem == null) {
                        LayoutDefaults.paddingWithDefaults(modifierRoot, 0.0f, paddingValues.topPadding(), 0.0f, 0.0f, 13)
                    } else {
                        LayoutDefaults.padding(modifierRoot, paddingValues)
                    }
                    val state = screenState.value as MyAIMediaScreenState
                    // Both callbacks are keyed on the viewModel instance; the navigate reference
                    // is cast to a function only at the call site, not when it is remembered.
                    val addChanged = composer.changedInstance(viewModel)
                    var addRef = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (addChanged || addRef == empty) {
                        val reference = NavActionCallback(0, viewModel, MyAIMediaViewModel::class.java, "onAddToProject",
                            "onAddToProject()Lkotlinx/coroutines/Job;", 8, 9)
                        composer.updateRememberedValue(reference)
                        addRef = reference
                    }
                    val onAddToProject = addRef as () -> Unit
                    val navigateChanged = composer.changedInstance(viewModel)
                    var navigateRef = composer.rememberedValue()
                    if (navigateChanged || navigateRef == empty) {
                        val reference = ScreenActionDispatcher(1, viewModel, MyAIMediaViewModel::class.java,
                            "navigateToGenerateClick",
                            "navigateToGenerateClick(Lcom/lanrovo/redwood/media/myaimedia/mediascreen/viewmodel/reducer/AIMediaTab;)Lkotlinx/coroutines/Job;",
                            8, 27)
                        composer.updateRememberedValue(reference)
                        navigateRef = reference
                    }
                    // The screen gets the chosen modifier, a fresh read of the screen state, the
                    // pager and grid config, and three callbacks; onMediaClick is forwarded from
                    // fifth without being cached.
                    e_2.b(contentModifier, state, pagerState, gridConfig, navigateRef as (Any?) -> Unit, onMediaClick,
                        onAddToProject, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Handles kind 6 from the video constructor and any other kind not listed above;
                // it ignores the change flags and always renders.
                val shape = first as CornerShape
                val previewState = second as PreviewState
                val onFirstEvent = fifth as (Any?) -> Unit
                val onSecondEvent = third as (Any?) -> Unit
                val player = fourth as ExoPlayer
                val composer = b as Composer
                // Puts 32 in the argument position where other branches pass the top inset and
                // clips the result to shape; source, poster and options all come from
                // previewState.
                VideoPlayer.render(
                    ClipModifiers.clip(
                        LayoutDefaults.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0f, 32.0f, 0.0f, 0.0f, 13),
                        shape
                    ),
                    previewState.source,
                    previewState.poster,
                    previewState.options,
                    onFirstEvent,
                    onSecondEvent,
                    player,
                    composer,
                    0,
                    0
                )
            }
        }
        // Every branch runs only for its composition side effects, so invoke always returns Unit.
        return Unit
    }
}
