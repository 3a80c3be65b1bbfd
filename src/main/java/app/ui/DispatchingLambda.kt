/*
 * DispatchingLambda packs up to six arguments for one of several composable calls into the fields
 * captured1 to captured6, along with the changed flags and a kind code. When the composer calls
 * invoke, it gets back a call to the matching composable with the same arguments. The secondary
 * constructors each fix the kind and place their parameters into the six fields, sometimes in a
 * different order. invoke then casts each field back to its type and restores the target's
 * parameter order. Most branches pass the stored flags through adjustChangedFlags with the lowest
 * bit set. Kind 6 renders its content inline and also uses the marker argument.
 */
package app.ui

import actiondata.ActionRowsState
import actionrows.renderActionRows
import androidx.media3.exoplayer.ExoPlayer
import avatar.openAiAvatarGenerator
import changepassword.ChangePasswordContent
import app.changepassword.ChangePasswordScreenState
import composables.ComposableBlock
import app.ui.density.ConfigProvider
import dialogue.dialogueActionsForItem
import dialogueactions.DialogueActionSet
import dialoguedata.DialogueItem
import favorites.FavoritesContent
import favoritesdata.FavoritesState
import foundation.BorderSpec
import foundation.ScrollPosition
import generator.GeneratorState
import generatorui.GeneratorUiState
import geometry.ColorHolder
import graphics.OutlineShape
import layout.OffsetMeasureBlock
import app.imagesize.SizeController
import layout.ContentPadding
import layout.DefinitionFactory
import layout.FillModifier
import layout.LayoutArrangement
import app.ui.layout.SizeModifiers
import lazylist.ListScrollState
import material.ComponentColors
import material.SurfaceColors
import material.SurfaceElevation
import material.bind
import material.bindContentToSlots
import material.surface
import measure.ContentScaling
import measure.withMeasureBlock
import menu.MenuColors
import menu.MenuItemStyle
import menu.renderActionRowsWithMenu
import menu.renderSwipeToRevealForCard
import modifier.EmptyModifier
import app.combinators.Modifier2
import modifier.Placement
import navigation.NavigationBar
import painting.PaintSource
import passwordform.PasswordFormState
import runtime.ComposerEngine
import runtime.EmptySlot
import runtime.ObservableState
import runtime.ReadableState
import runtime.adjustChangedFlags
import speakerdata.SpeakerListState
import speakerdata.SpeakerSelection
import speakerlist.renderSpeakerList
import pelvomex.PelvoMexState
import speakers.PelvoMexLayout
import speakersection.renderSpeakerSection
import speakerui.SpeakerPanelState
import templatedata.TemplateCollection
import templates.TemplatesContent
import templateui.TemplateDisplayOptions

/**
 * Restart callback shared by several composables: [kind] selects the composable that is invoked
 * again with the six captured arguments, the composer and the adjusted [changed] flags.
 */
class DispatchingLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val changed: Int,
    val kind: Int
) : Function2<ComposerEngine, Int, Unit> {

    /**
     * Builds a kind 12 callback; the slot order is kept as given, so captured5 holds the factory
     * that invoke reads back as DefinitionFactory. The trailing mask parameter is accepted but not
     * stored anywhere.
     */
    constructor(
        changed: Int,
        firstSlot: Function2<*, *, *>,
        block: ComposableBlock,
        thirdSlot: Function2<*, *, *>,
        fourthSlot: Function2<*, *, *>,
        factory: DefinitionFactory,
        sixthSlot: Function2<*, *, *>,
        mask: Int
    ) : this(firstSlot, block, thirdSlot, fourthSlot, factory, sixthSlot, changed, 12)

    /**
     * Builds a kind 1 callback, but stores the arguments out of order: flag goes to captured2,
     * second to captured3 and first to captured4. invoke passes captured4, flag, captured3, which
     * puts first, flag, second back in their original order for render.
     */
    constructor(
        block: ComposableBlock,
        first: Any?,
        flag: Boolean?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int
    ) : this(block, flag, second, first, third, fourth, changed, 1)

    /**
     * Builds a kind 6 callback. Here changed sits between player and overlay in the parameter
     * list, yet overlay and visibleState still go to captured5 and captured6. The kind 6 branch
     * reads them from those slots.
     */
    constructor(
        contentScale: ContentScaling,
        sizeController: ContentSizeControllerAlias,
        config: ConfigProvider,
        player: ExoPlayer,
        changed: Int,
        overlay: Function2<*, *, *>?,
        visibleState: ObservableState
    ) : this(contentScale, sizeController, config, player, overlay, visibleState, changed, 6)

    /**
     * Builds a kind 8 callback with onRequest in captured5 and onItemSelected in captured6. The
     * kind 8 branch passes captured6 before captured5, so renderSpeakerSection receives
     * onItemSelected and then onRequest, matching this parameter order.
     */
    constructor(
        modifier: Modifier2,
        list: List<*>,
        selectedIndex: Int?,
        panelState: SpeakerPanelState,
        onItemSelected: Function1<*, *>,
        onRequest: Function0<*>,
        changed: Int
    ) : this(modifier, list, selectedIndex, panelState, onRequest, onItemSelected, changed, 8)

    /**
     * Builds a kind 15 callback with modifier and text swapped into captured1 and captured2. The
     * kind 15 branch reads captured2 first, so text again comes before the modifier in the final
     * call.
     */
    constructor(
        text: String?,
        modifier: Modifier2,
        colors: MenuColors,
        arrangement: LayoutArrangement,
        slot: Function2<*, *, *>,
        block: ComposableBlock,
        changed: Int
    ) : this(modifier, text, colors, arrangement, slot, block, changed, 15)

    /**
     * Builds a kind 7 callback with onThird in captured4 and onSecond in captured5. The kind 7
     * branch reads captured5 as the pin callback and captured4 as the unpin callback, which passes
     * onFirst, onSecond, onThird, onFourth in declaration order.
     */
    constructor(
        collection: TemplateCollection,
        displayOptions: TemplateDisplayOptions,
        onFirst: Function1<*, *>,
        onSecond: Function0<*>,
        onThird: Function1<*, *>,
        onFourth: Function0<*>,
        changed: Int
    ) : this(collection, displayOptions, onFirst, onThird, onSecond, onFourth, changed, 7)

    /**
     * Builds a kind 4 callback that moves onDismiss into captured5 and shifts the other arguments
     * forward by one slot. The mask parameter is dropped. The kind 4 branch takes onDismiss from
     * captured5 and passes it first again.
     */
    constructor(
        onDismiss: Function0<*>,
        onOpen: Function0<*>,
        onSelected: Function1<*, *>,
        generatorState: GeneratorState,
        slot: Function2<*, *, *>,
        uiState: GeneratorUiState,
        mask: Int,
        changed: Int
    ) : this(onOpen, onSelected, generatorState, slot, onDismiss, uiState, changed, 4)

    /**
     * Each cast assumes the slots were filled by the matching constructor or an equivalent primary
     * call. A value of the wrong type throws ClassCastException when the callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposerEngine, marker: Int) {
        // marker is read only by the kind 6 branch. Every other branch uses only the flags stored
        // at construction.
        when (kind) {
            0 -> {
                val modifier = captured1 as Modifier2
                val contentModifier = captured2 as Modifier2
                val source = captured3 as PaintSource
                val onClick = captured5 as Function0<Unit>
                val colors = captured6 as ComponentColors
                // Setting the lowest bit before adjustment is the pattern most branches follow.
                // For example, a stored changed of 4 becomes 5 before adjustChangedFlags sees it.
                val flags = adjustChangedFlags(changed or 1)
                // captured4 is passed through uncast between source and onClick, so any value,
                // including null, reaches renderImageContent unchecked.
                renderImageContent(modifier, contentModifier, source, captured4, onClick, colors, composer, flags)
            }
            1 -> {
                val receiver = captured1 as ComposableBlock
                val flag = captured2 as Boolean?
                // Unlike the other branches, the low bit is set after adjusting the flags.
                val flags = adjustChangedFlags(changed) or 1
                receiver.render(captured4, flag, captured3, captured5, captured6, composer, flags)
            }
            2 -> {
                val changePasswordScreenState = captured1 as ChangePasswordScreenState
                val onPasswordChanged = captured2 as Function1<Any?, Unit>
                val onPasswordChange = captured3 as Function1<Any?, Unit>
                val onChangePassword = captured4 as Function1<Any?, Unit>
                val onDismiss = captured5 as Function0<Unit>
                val formState = captured6 as PasswordFormState
                ChangePasswordContent(
                    changePasswordScreenState,
                    onPasswordChanged,
                    onPasswordChange,
                    onChangePassword,
                    onDismiss,
                    formState,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            3 -> {
                val modifier = captured1 as Modifier2
                val favoritesState = captured2 as FavoritesState
                val onSceneSelected = captured3 as Function1<Any?, Unit>
                val itemContent = captured4 as Function4<*, *, *, *, *>
                val onViewModeChanged = captured5 as Function0<Unit>
                val onEmptyImage = captured6 as Function0<Unit>
                FavoritesContent(
                    modifier,
                    favoritesState,
                    onSceneSelected,
                    itemContent,
                    onViewModeChanged,
                    onEmptyImage,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            // Unlike most branches, this call gets two flag arguments: a fresh
            // adjustChangedFlags(1) and the stored changed passed as-is in the last position.
            4 -> {
                val onDismiss = captured5 as Function0<Unit>
                val onOpen = captured1 as Function0<Unit>
                val onSelected = captured2 as Function1<Any?, Unit>
                val generatorState = captured3 as GeneratorState
                val slot = captured4 as Function2<ComposerEngine, Int, Unit>
                val uiState = captured6 as GeneratorUiState
                openAiAvatarGenerator(
                    onDismiss,
                    onOpen,
                    onSelected,
                    generatorState,
                    slot,
                    uiState,
                    composer,
                    adjustChangedFlags(1),
                    changed
                )
            }
            5 -> {
                // The selected index is cast to a nullable Int, so a null slot reaches
                // renderSpeakerList as null rather than throwing.
                val selectedIndex = captured1 as Int?
                val speakerSelection = captured2 as SpeakerSelection
                val speakerListState = captured3 as SpeakerListState
                val panelState = captured4 as SpeakerPanelState
                val onCancelClicked = captured5 as Function0<Unit>
                val onSpeakerSelected = captured6 as Function1<Any?, Unit>
                renderSpeakerList(
                    selectedIndex,
                    speakerSelection,
                    speakerListState,
                    panelState,
                    onCancelClicked,
                    onSpeakerSelected,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            6 -> {
                val contentScale = captured1 as ContentScaling
                val sizeController = captured2 as SizeController
                val config = captured3 as ConfigProvider
                val player = captured4 as ExoPlayer
                val overlay = captured5 as Function2<ComposerEngine, Int, Unit>?
                val visibleState: ReadableState = captured6 as ObservableState
                // The lowest two bits of marker decide the second argument. A marker of 2 gives
                // false for both parts, while 3 gives true for both. When shouldExecute returns
                // false, the whole body is skipped and skipToGroupEnd moves past the group.
                if (composer.shouldExecute(marker and 1, (marker and 3) != 2)) {
                    // sizeState may hold null, for example before a size is known. In that case no
                    // measure block is built and the player modifier is just the wrap-content
                    // modifier chained with the empty modifier.
                    val size = sizeController.sizeState.value as ColorHolder?
                    composer.startReplaceGroup(-363477779)
                    val fill: FillModifier = SizeModifiers.FILL
                    var measuredModifier: Modifier2? = null
                    // Wraps the fill modifier with wrapContent using a null second argument and 3
                    // as its third argument. Those values are passed through unchanged.
                    val wrappedModifier = SizeModifiers.wrapContent(fill, null, 3)
                    val emptyModifier: Modifier2 = EmptyModifier.INSTANCE
                    if (size != null) {
                        val packedSize = size.packedValue
                        composer.startReplaceGroup(-1859173560)
                        // The non-short-circuit or makes each of the three changed calls run every
                        // time, even once an earlier one reports a change. This keeps every
                        // comparison recorded on each pass.
                        val invalid = composer.changed(config) or composer.changed(packedSize) or
                            composer.changed(contentScale)
                        var remembered = composer.rememberedValue()
                        // The measure block is rebuilt when config, the packed size or the content
                        // scale changed, or when the slot is still empty on the first pass.
                        // Otherwise the stored OffsetMeasureBlock is reused.
                        if (invalid || remembered === EmptySlot.VALUE) {
                            remembered = OffsetMeasureBlock(config, contentScale, packedSize)
                            composer.updateRememberedValue(remembered)
                        }
                        val measureBlock = remembered as Function3<*, *, *, *>
                        // Closes the inner group opened just before the changed checks. The inner
                        // group only exists when size is non-null, so the start and end calls stay
                        // balanced in both cases.
                        composer.endGroup(false)
                        measuredModifier = withMeasureBlock(emptyModifier, measureBlock)
                    }
                    // measuredModifier stays null when there is no size, and the elvis operator
                    // then falls back to the empty modifier.
                    val playerModifier = wrappedModifier.then(measuredModifier ?: emptyModifier)
                    composer.endGroup(false)
                    // The stored changed value is handed to NavigationBar as a plain argument,
                    // with 0 as the last flag argument.
                    NavigationBar(player, playerModifier, changed, composer, 0)
                    // The overlay is drawn only when it exists and either the visible state is
                    // false or the controller reports ready. For example, visible true with ready
                    // false hides it, while visible false shows it regardless of ready. Both state
                    // values must be Booleans, or the cast throws.
                    if (overlay != null &&
                        (!(visibleState.value as Boolean) || sizeController.readyState.value as Boolean)
                    ) {
                        // Each outcome opens a replace group with its own key, so shown and hidden
                        // overlays occupy distinct groups. The shared endGroup after the if closes
                        // whichever one was opened.
                        composer.startReplaceGroup(-449684082)
                        overlay.invoke(composer, 0)
                    } else {
                        composer.startReplaceGroup(-453824628)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val templateCollection = captured1 as TemplateCollection
                val displayOptions = captured2 as TemplateDisplayOptions
                val onTemplateSelected = captured3 as Function1<Any?, Unit>
                val onPinButtonClick = captured5 as Function0<Unit>
                val onUnpinClick = captured4 as Function1<Any?, Unit>
                val onHideButtonClick = captured6 as Function0<Unit>
                TemplatesContent(
                    templateCollection,
                    displayOptions,
                    onTemplateSelected,
                    onPinButtonClick,
                    onUnpinClick,
                    onHideButtonClick,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            // captured1 is cast to Modifier2 and passed first. The callbacks are read from
            // captured6 and then captured5, following the kind 8 constructor's slot layout.
            8 -> {
                val key = captured1 as Modifier2
                val filters = captured2 as List<*>
                val selectedFilter = captured3 as Int?
                val panelState = captured4 as SpeakerPanelState
                val onFilterSelected = captured6 as Function1<Any?, Unit>
                val onRequestPickerMode = captured5 as Function0<Unit>
                renderSpeakerSection(
                    key,
                    filters,
                    selectedFilter,
                    panelState,
                    onFilterSelected,
                    onRequestPickerMode,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            9 -> {
                val key = captured1 as Modifier2
                val rowsState = captured2 as ActionRowsState
                val items = captured3 as List<*>
                val onToolbarSearchClick = captured4 as Function1<Any?, Unit>
                val onShareClick = captured5 as Function1<Any?, Unit>
                val onNextActionClick = captured6 as Function1<Any?, Unit>
                renderActionRows(
                    key,
                    rowsState,
                    items,
                    onToolbarSearchClick,
                    onShareClick,
                    onNextActionClick,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            // surface is called as an extension on the modifier in captured1, with the remaining
            // five slots as its arguments.
            10 -> {
                val key = captured1 as Modifier2
                val shape = captured2 as OutlineShape
                val colors = captured3 as SurfaceColors
                val elevation = captured4 as SurfaceElevation
                val border = captured5 as BorderSpec
                val content = captured6 as ComposableBlock
                key.surface(
                    shape,
                    colors,
                    elevation,
                    border,
                    content,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            // bind is called as an extension on the block in captured1. The other five slots
            // supply the remaining panes, the space slot and both actions in slot order.
            11 -> {
                val topPane = captured1 as ComposableBlock
                val secondPane = captured2 as ComposableBlock
                val thirdPane = captured3 as ComposableBlock
                val availableSpace = captured4 as Function2<ComposerEngine, Int, Unit>
                val onFirstAction = captured5 as Function0<Unit>
                val onSecondAction = captured6 as Function0<Unit>
                topPane.bind(
                    secondPane,
                    thirdPane,
                    availableSpace,
                    onFirstAction,
                    onSecondAction,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            12 -> {
                val modifier = captured1 as Function2<ComposerEngine, Int, Unit>
                val content = captured2 as ComposableBlock
                val appSearchBar = captured3 as Function2<ComposerEngine, Int, Unit>
                val topBar = captured4 as Function2<ComposerEngine, Int, Unit>
                val fab = captured5 as DefinitionFactory
                val bottomBar = captured6 as Function2<ComposerEngine, Int, Unit>
                // Like kind 4, this call adjusts only the constant 1 and passes the stored changed
                // unadjusted, here as the first argument of bindContentToSlots.
                val flags = adjustChangedFlags(1)
                bindContentToSlots(
                    changed,
                    modifier,
                    content,
                    appSearchBar,
                    topBar,
                    fab,
                    bottomBar,
                    composer,
                    flags
                )
            }
            13 -> {
                val dialogue = captured1 as Function1<Any?, Unit>
                val scrollPosition = captured2 as ScrollPosition
                val voice = captured3 as Function1<Any?, Unit>
                // The text is cast to a non-null String, so a null in captured4 fails here, unlike
                // kind 15, where the text may be null.
                val text = captured4 as String
                val item = captured5 as DialogueItem
                val actions = captured6 as DialogueActionSet
                dialogueActionsForItem(
                    dialogue,
                    scrollPosition,
                    voice,
                    text,
                    item,
                    actions,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            14 -> {
                val label = captured1 as ComposableBlock
                val text = captured2 as String
                val itemStyle = captured3 as MenuItemStyle
                val slot = captured4 as Function2<ComposerEngine, Int, Unit>
                val placement = captured5 as Placement
                val trailing = captured6 as ComposableBlock
                renderActionRowsWithMenu(
                    label,
                    text,
                    itemStyle,
                    slot,
                    placement,
                    trailing,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            // text comes from captured2 and the modifier from captured1, reversing the layout set
            // by the kind 15 constructor.
            15 -> {
                val text = captured2 as String?
                val style = captured1 as Modifier2
                val colors = captured3 as MenuColors
                val arrangement = captured4 as LayoutArrangement
                val slot = captured5 as Function2<ComposerEngine, Int, Unit>
                val content = captured6 as ComposableBlock
                renderSwipeToRevealForCard(
                    text,
                    style,
                    colors,
                    arrangement,
                    slot,
                    content,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
            else -> {
                // Every kind not matched above, including negative values and values over 15, ends
                // up here and renders PelvoMexLayout.
                val modifier = captured1 as Modifier2
                val contentPadding = captured2 as ContentPadding
                val scrollState = captured3 as ListScrollState
                val items = captured4 as List<*>
                val pickerState = captured5 as PelvoMexState
                val onItemSelected = captured6 as Function1<Any?, Unit>
                PelvoMexLayout(
                    modifier,
                    contentPadding,
                    scrollState,
                    items,
                    pickerState,
                    onItemSelected,
                    composer,
                    adjustChangedFlags(changed or 1)
                )
            }
        }
    }
}

/**
 * Used only as the sizeController parameter type of the kind 6 constructor. The kind 6 branch
 * casts that slot back to SizeController directly.
 */
private typealias ContentSizeControllerAlias = SizeController
