/*
 * Routes one two-argument call to one of 29 numbered UI bodies or a fallback, picked by an integer
 * branch, using three captured values whose types that branch fixes. Most branches treat the first
 * argument as the composer and the second as an Int of change flags. They then either call a
 * composable with the captures, or, behind a skip check, emit layout nodes, remembered objects and
 * icons inline. Branch 6 instead applies a pointer drag to a text selection manager, and branch 10
 * feeds a scroll amount through scroll logic; both update captured Ref cells that persist across
 * calls. Every branch casts unchecked, so the branch number and the captured types must be chosen
 * together at construction.
 */
package app.ui.compose2

import app.account.AccountActionHandler
import accountviews.AccountRows
import account.AccountSettingsViewModel
import mivovia.MivoViaTypes
import app.project.action.AudioSourceType
import audioviews.AudioSourceButtons
import app.welratro.WelraTroActionReference
import bars.BarSpacing
import bars.BarStyle
import bars.LayerBlock
import bars.TopBars
import bitmaps.BitmapViews
import claims.ClaimedVideo
import collections.ListQueries
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.jalvomex.R
import editor.RecorderEditor
import elements.ListItemElements
import flows.FlowStates
import formviews.FormElements
import forms.FormElement
import foundation.Backgrounds
import foundation.ScrollerState
import gencontent.GeneratorContent
import app.genai3.GenTordeVanState
import feature.genai.generator.GenTordeVanViewModel
import geometry.FloatPair
import geometry.PointerOffset
import graphics.GraphicsModifiers
import helpers.ComposeHelpers
import icons.LeadingIcon
import icons.TrailingIcon
import images.AsyncImages
import input.PointerChange
import items.ItemModel
import itemviews.ItemPairs
import app.player.ItemKind
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layers.LayerRef
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ContentPadding
import layout.PaddingModifiers
import app.ui.CustomListItemColors
import lists.ItemLists
import material.ColorLocals
import material.ContentLocals
import material.IconButtons
import material.Palette
import material.VectorIcons
import media.MediaRepository
import modes.TextAlignment
import modifiers.Clickables
import music.MusicUiState
import navigation.AppNavController
import navigation.BackStackEntry
import navigation.RouteNavigator
import node.NodeActions
import app.player2.ObservableExoPlayer
import preview.PreviewInvoker
import previewviews.PreviewComponents
import app.voicerecorder.VoiceRecorderAction
import recording.RecordingState
import resources.Strings
import runtime.ComposerDefaults
import runtime.EditState
import runtime.GroupComposer
import runtime.MutableEditState
import runtime.SnapshotValue
import runtime.Updaters
import scaffold.ScreenScaffolds
import scopes.TaskScope
import screens.ScreenSelectionActions
import screens.ScreenSelectionContent
import app.templates.screenselect.ScreenSelectionNavigator
import scroll.ScrollLogic
import scroll.ScrollScopeHolder
import selection.HandleType
import app.util5.AppHelpers
import subscriptions.SubscriptionItemUiData
import subscriptionviews.SubscriptionBadges
import theme.AppTheme
import theme.ThemeColors
import theme.ThemeLocals
import tracklist.TrackLists
import tracks.TrackSelection
import editor.sheets.Alignments
import editor.sheets.EmptyModifier
import editor.sheets.ModifierMaterializer
import editor.sheets.UiModifier
import vector.VectorImage
import vector.VectorPainters
import previewvideo.PreviewVideoScreenState
import previewvideo.PreviewVideoViewModel
import zoom.ZoomState
import zoomviews.ZoomableViews

/**
 * Holds three untyped captures and the branch selector. Which capture means what, and the order in
 * which it is passed on, differs per branch, so a constructor call must pair the captures with the
 * branch whose casts they match.
 */
class ComposeLambdaDispatch(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val branch: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra Int ahead of the branch and forwards the three captures in the same slot
     * order as the primary constructor.
     */
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, unusedFlag: Int, branch: Int) :
        this(capturedA, capturedB, capturedC, branch)

    // Here the second argument is stored as capturedC and the function as capturedB.
    constructor(capturedA: Any?, capturedC: Any?, capturedB: () -> Any?, unusedFlag: Int, branch: Int) :
        this(capturedA, capturedB, capturedC, branch)

    /**
     * Returns Unit in every branch. p1 is the composer except in branch 6, where it is the pointer
     * change, and in branch 10, where it is the scroll value. A capture or argument of the wrong
     * type for the chosen branch throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with rememberedValue in branches 9, 14 and 20, to tell an
        // empty slot from a stored object.
        val empty = ComposerDefaults.EMPTY
        when (branch) {
            // Passes the composer and refreshed flags straight to the player. p2 is not read here,
            // nor in the other branches that delegate without their own skip check.
            0 -> {
                val props = capturedA as ClaimedVideo
                val composable = capturedB as () -> Unit
                val description = capturedC as () -> Unit
                val composer = p1 as GroupComposer
                ClaimDialogs.ClaimedVideoPlayer(props, composable, description, composer, Updaters.updateChangedFlags(1))
            }
            1 -> {
                val s = capturedA as String
                val onDone = capturedB as () -> Unit
                val isEditingEmail = capturedC as EditState<*>
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                // shouldCompose gets the low flag bit and whether the low two bits differ from 2.
                // For changed = 2 that is (0, false); for changed = 3 it is (1, true). When it
                // returns false, the group is skipped to its end and nothing in the body runs.
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The button appears only while the edit state holds true and the string is
                    // non-empty. True with an empty string, or false with any string, takes the
                    // empty group instead.
                    if ((isEditingEmail.value as Boolean) && s.length > 0) {
                        composer.startReplaceGroup(-2028511411)
                        IconButtons.iconButton(onDone, null, false, null, null, TopBars.ICON_CONTENT, composer, 1572864, 62)
                    } else {
                        composer.startReplaceGroup(-2030833311)
                    }
                    // Each arm opens a replace group under its own key and both close here, so the
                    // group nesting matches whichever arm ran.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // capturedA is read only inside the compose arm, and a null model is passed on to
                // the image call as is.
                val icons = capturedB as VectorImage
                val action = capturedC as UiModifier
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val style = capturedA
                    // The model's text doubles as the description, else the image's name.
                    val description = style?.toString() ?: icons.name
                    AsyncImages.image(style, description, action, VectorPainters.remember(icons, composer), null, null, composer, 32768, 6, 64488)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val click = capturedA as BarSpacing
                val badge = capturedB as BarStyle
                val childContent = capturedC as (Any?, Any?) -> Unit
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Pads only the end edge, by the spacing's end value; the other three edges
                    // get 0.
                    val paddedModifier = PaddingModifiers.paddingWithDefaults(EmptyModifier.INSTANCE, 0.0f, 0.0f, click.end, 0.0f, 11)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    // All layout inputs are computed before the node is opened, so the set calls
                    // that follow apply them to the node just emitted or reused.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val factory = NodeActions.CONSTRUCTOR
                    // Emits the box node, creating it only while inserting.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, composer, NodeActions.SET_MEASURE_POLICY)
                    Updaters.set(localMap, composer, NodeActions.SET_LOCALS)
                    val setKeyHash = NodeActions.SET_KEY_HASH
                    // The key hash is written when the node is new, or when the stored value
                    // differs from the current hash; otherwise the existing node keeps the hash it
                    // has.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(materialized, composer, NodeActions.SET_MODIFIER)
                    val contentLocal = ContentLocals.CURRENT
                    // Child content runs with badge.content provided for ContentLocals.CURRENT, so
                    // the children read that value instead of any outer one.
                    Updaters.provide(ComposeHelpers.provides(badge.content, contentLocal), childContent, composer, 8)
                    // Closes the node group opened by startReusableNode; the two must pair, or the
                    // node tree and the group structure fall out of step.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier = capturedA as UiModifier
                val padding = capturedB as AppNavController
                val padding2 = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // Forwards the modifier, nav controller and content lambda in capture order.
                TopBars.topBar(modifier, padding, padding2, composer, Updaters.updateChangedFlags(385))
            }
            5 -> {
                val gizmoHost = capturedA as ComposableBlock
                val gizmoState = capturedB as Ref.FloatRef
                val child = capturedC as Ref.FloatRef
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                // Same skip check as the other inline branches; the two Ref cells are read only
                // when composing.
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val x = gizmoState.element
                    val y = child.element
                    // Packs both floats into one long, x in the high bits.
                    val high = x.toRawBits().toLong()
                    // Masking y's bits keeps a negative float from sign-extending into the upper
                    // half. For x = 1.0f and y = 0f the result is 0x3F80000000000000.
                    val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                    // gizmoHost receives the packed pair, rebuilt from the two Ref cells on each
                    // composition pass.
                    gizmoHost.invoke(FloatPair(packed), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val imageReader = capturedA as Ref.LongRef
                val inputSurface = capturedB as TextSelectionManagerAlias
                val startOffset = capturedC as Ref.LongRef
                val change = p1 as PointerChange
                val delta = p2 as PointerOffset
                // Adds each drag delta to the captured LongRef, so across calls it holds the
                // summed drag.
                imageReader.element = PointerOffset.plus(imageReader.element, delta.packed)
                val dragged = imageReader.element
                // The cursor handle goes to the start offset plus the summed drag, not to the
                // start plus the latest delta alone.
                inputSurface.setDragPosition(HandleType.Cursor, PointerOffset.plus(startOffset.element, dragged))
                // The pointer change is consumed and haptic feedback requested only when
                // applyChange reports the new value as taken. When haptics is null, nothing is
                // performed.
                if (inputSurface.applyChange(inputSurface.currentValue())) {
                    change.consume()
                    inputSurface.haptics?.perform(9)
                }
            }
            7 -> {
                val modifier = capturedA as UiModifier
                val text = capturedB as String
                val onClick = capturedC as ComposableBlock
                val composer = p1 as GroupComposer
                // The modifier, text and block are passed in their slot order.
                ScreenScaffolds.styledLabel(modifier, text, onClick, composer, Updaters.updateChangedFlags(391))
            }
            8 -> {
                val contentPadding = capturedA as ContentPadding
                val myInfo = capturedB as () -> Unit
                val editState = capturedC as VectorImage
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The column is padded by the captured content padding and stacks its children
                    // from the top, aligned at the start.
                    val paddedModifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, contentPadding)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val factory = NodeActions.CONSTRUCTOR
                    // Emits the column node, creating it only while inserting.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, composer, NodeActions.SET_MEASURE_POLICY)
                    Updaters.set(localMap, composer, NodeActions.SET_LOCALS)
                    // Unlike branch 3, the key hash goes to Updaters.setKeyHash without a local
                    // check. A node check follows before the modifier is set.
                    Updaters.setKeyHash(composer, keyHash, NodeActions.SET_KEY_HASH)
                    Updaters.applyAction(composer, NodeActions.VERIFY_NODE)
                    Updaters.set(materialized, composer, NodeActions.SET_MODIFIER)
                    // The icon itself is clickable and calls myInfo. Its description is the
                    // vector's name and its tint is the theme's icon color.
                    val clickableModifier = Clickables.clickable(7, EmptyModifier.INSTANCE, myInfo, false)
                    val description = editState.name
                    VectorIcons.icon(0, 0, (composer.consume(ThemeLocals.COLORS) as ThemeColors).icon, clickableModifier, description, composer, editState)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val slot = capturedA as RedwoodTemplateScreenSelectionFragment
                val selectedSlot = capturedB as ScrollerState
                val memory = capturedC as ScreenSelectionActions
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val navController: AppNavController = b_2.w(emptyArray<RouteNavigator>(), composer)
                    // The screens flow is read as state, so later emissions recompose this branch
                    // with the new list.
                    val screens = FlowStates.collectAsState(slot.selectionViewModel().screens, composer)
                    val fragmentChanged = composer.changedInstance(slot)
                    var remembered = composer.rememberedValue()
                    // The navigator is rebuilt when a different fragment instance arrives or no
                    // value is stored yet; otherwise the stored one is reused.
                    if (fragmentChanged || remembered === empty) {
                        remembered = ScreenSelectionNavigator(slot)
                        composer.updateRememberedValue(remembered)
                    }
                    val screenSelectionNavigator = remembered as ScreenSelectionNavigator
                    val core = navController.core
                    core.destinationListeners.add(screenSelectionNavigator)
                    val backStack = core.backStack
                    // A listener added after navigation is told the current destination at once.
                    if (!backStack.isEmpty()) {
                        // The newest back stack entry, the last one, supplies the destination
                        // passed to the navigator.
                        val entry = backStack.last() as BackStackEntry
                        val controller = core.controller
                        val destination = entry.destination
                        entry.state.arguments()
                        screenSelectionNavigator.onDestinationChanged(controller, destination)
                    }
                    // The screen content is remembered as a composable block over the controller,
                    // collected screens, fragment, scroller state and actions, and it is rendered
                    // inside the app theme.
                    AppTheme.content(
                        ComposableBlocks.remember(-2041730106, ScreenSelectionContent(navController, screens, slot, selectedSlot, memory, 0), composer),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val flSelectionColor = capturedA as Ref.FloatRef
                val flUnselectedIconColor = capturedB as ScrollLogic
                val flUnfocusedBorderColor = capturedC as ScrollScopeHolder
                val value = p1 as Float
                // Scrolls by the part not yet consumed and adds what was consumed.
                val offset = flUnselectedIconColor.toOffset(flUnselectedIconColor.reverseIfNeeded(value - flSelectionColor.element))
                val logic = flUnfocusedBorderColor.logic
                // Converting back and reversing again puts the consumed amount in the same sign
                // convention as value.
                val consumed = flUnselectedIconColor.reverseIfNeeded(
                    flUnselectedIconColor.toFloat(logic.dispatchScroll(logic.scope, offset, 1))
                )
                // With no reversal, value 30 and 10 already consumed, 20 is dispatched. If 15 of
                // it is consumed, the ref becomes 25, and the next call asks for value minus 25.
                flSelectionColor.element += consumed
            }
            11 -> {
                val img = capturedA as UiModifier
                val modifier2 = capturedB as () -> Unit
                val onClick = capturedC as ItemKind
                val composer = p1 as GroupComposer
                // onClick, taken from capturedC, is passed before modifier2, taken from capturedB,
                // so the argument order differs from the capture order.
                BitmapViews.bitmapItem(img, onClick, modifier2, composer, Updaters.updateChangedFlags(1))
            }
            12 -> {
                val modifier = capturedA as UiModifier
                val onClick = capturedB as () -> Unit
                val onClickHandler = capturedC as AiVideTypeModel
                val composer = p1 as GroupComposer
                // As in branch 11, the capturedC model goes before the capturedB callback.
                MivoViaTypes.typeItem(modifier, onClickHandler, onClick, composer, Updaters.updateChangedFlags(1))
            }
            13 -> {
                val primaryHandler = capturedA as AccountActionHandler
                val id = capturedB as AccountActionHandler
                val viewModel = capturedC as AccountSettingsViewModel
                val composer = p1 as GroupComposer
                // The two handlers and the view model are passed in capture order.
                AccountRows.actionRow(primaryHandler, id, viewModel, composer, Updaters.updateChangedFlags(1))
            }
            14 -> {
                val f = capturedA as TaskScope
                val b = capturedB as MediaRepository
                val item = capturedC as MutableEditState<*>
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The track list composes only when elementOrNull gives an element for the items.
                    // The other arm opens an empty group with its own key so the slot layout stays
                    // stable.
                    if (ListQueries.elementOrNull((item.value as MusicUiState).items) != null) {
                        composer.startReplaceGroup(340858900)
                        val label = (item.value as MusicUiState).items
                        // The track selection listener depends on both the scope and the
                        // repository. It is rebuilt when either changes and reused otherwise.
                        val depsChanged = composer.changedInstance(f) or composer.changed(b)
                        var listener = composer.rememberedValue()
                        if (depsChanged || listener === empty) {
                            listener = TrackSelection(1, f, b)
                            composer.updateRememberedValue(listener)
                        }
                        // The repository's source is read from its snapshot value on this pass and
                        // passed with the items and the remembered listener.
                        TrackLists.trackList((b.source.value as SnapshotValue).read(), 0, null, label, composer, listener as (Any?) -> Unit)
                    } else {
                        composer.startReplaceGroup(1973083375)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val message = capturedA as String
                val number = capturedB as String
                val composable = capturedC as Array<out Any?>
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Every element of the captured array is forwarded, whatever its size.
                    PreviewInvoker.invokeComposable(message, number, composer, *composable)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val menuItem = capturedA as TextToImageMode
                val item = capturedB as VoiceRecorderAction
                val item0 = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // The mode, recorder action and callback are passed in capture order.
                TextAlignment.modeSelector(menuItem, item, item0, composer, Updaters.updateChangedFlags(1))
            }
            17 -> {
                val messageViewModel = capturedA as WelraTroActionReference
                val options = capturedB as GenTordeVanState
                val state = capturedC as GenTordeVanViewModel
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The title comes from the customize string resource and the body from a
                    // remembered GeneratorContent block over the state and view model.
                    // messageViewModel fills the third argument.
                    ScreenScaffolds.scaffold(
                        null, Strings.get(R.string.customize, composer), messageViewModel, null, null, null, null, null, null,
                        ComposableBlocks.remember(1709402553, GeneratorContent(options, state), composer), composer, 805306368, 505
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val modifier = capturedA as UiModifier
                val entryKey = capturedB as CustomListItemColors
                val count = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // The modifier, colors and callback are forwarded in capture order.
                ListItemElements.listItemElement(modifier, entryKey, count, composer, Updaters.updateChangedFlags(1))
            }
            19 -> {
                val list = capturedA as List<*>
                val contentPadding = capturedB as UiModifier
                val onClick = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // The flags come first here, then the modifier and the list, with the click
                // callback last, after the composer.
                ItemLists.itemList(Updaters.updateChangedFlags(1), contentPadding, list, composer, onClick)
            }
            20 -> {
                val colorState = capturedA as EditState<*>
                val htmlManager = capturedB as EditState<*>
                val height = capturedC as EditState<*>
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The first layer block depends on the first two edit states and the second
                    // block on the third and the second. Each block is rebuilt only when one of
                    // its own states changes.
                    val firstChanged = composer.changed(colorState) or composer.changed(htmlManager)
                    // rememberedValue reads slots in call order, so the two remember steps must
                    // keep this order on every pass, or each would read the other's block.
                    var firstBlock = composer.rememberedValue()
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = LayerBlock(colorState, htmlManager, 1)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val firstModifier = GraphicsModifiers.layer(EmptyModifier.INSTANCE, firstBlock as (Any?) -> Unit)
                    val colorsLocal = ColorLocals.COLORS
                    // Both icons get the palette's background color on a rectangle, plus a
                    // graphics layer driven by their own block. The first shows the leading vector
                    // and the second the trailing one.
                    val background = (composer.consume(colorsLocal) as Palette).backgroundColor
                    val shape = GraphicsModifiers.RECTANGLE
                    VectorIcons.icon(48, 8, 0L, Backgrounds.background(firstModifier, background, shape), null, composer, LeadingIcon.vector.value as VectorImage)
                    val secondChanged = composer.changed(height) or composer.changed(htmlManager)
                    var secondBlock = composer.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = LayerBlock(height, htmlManager, 2)
                        composer.updateRememberedValue(secondBlock)
                    }
                    VectorIcons.icon(
                        48, 8, 0L,
                        Backgrounds.background(
                            GraphicsModifiers.layer(EmptyModifier.INSTANCE, secondBlock as (Any?) -> Unit),
                            (composer.consume(colorsLocal) as Palette).backgroundColor,
                            shape
                        ),
                        null, composer, TrailingIcon.vector.value as VectorImage
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val mode = capturedA as FormElement
                // capturedC is read before capturedB and passed in that order.
                val height = capturedC as (Any?, Any?) -> Unit
                val height1 = capturedB as () -> Unit
                val composer = p1 as GroupComposer
                FormElements.formElement(mode, height, height1, composer, Updaters.updateChangedFlags(1))
            }
            22 -> {
                val spacing = capturedA as UiModifier
                val started = capturedB as AudioSourceType
                val item = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // The modifier, source type and callback are forwarded in capture order.
                AudioSourceButtons.button(spacing, started, item, composer, Updaters.updateChangedFlags(1))
            }
            23 -> {
                val state = capturedA as VoiceRecorderAction
                val editor = capturedB as RecorderEditor
                val recording = capturedC as RecordingState
                val composer = p1 as GroupComposer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Passes the three captures followed by three nulls, behind the usual skip
                    // check.
                    AppHelpers.recorderPanel(state, editor, recording, null, null, null, composer, 0, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composable = capturedA as UiModifier
                val recorded = capturedB as PreviewVideoScreenState
                val player = capturedC as ObservableExoPlayer
                val composer = p1 as GroupComposer
                // The modifier, screen state and player are forwarded in capture order.
                PreviewComponents.videoPreview(composable, recorded, player, composer, Updaters.updateChangedFlags(513))
            }
            25 -> {
                val modifier = capturedA as UiModifier
                // capturedC is read before capturedB, and the avatar action receives the reference
                // ahead of the click callback.
                val sub = capturedC as WelraTroActionReference
                val onClick = capturedB as () -> Unit
                val composer = p1 as GroupComposer
                PreviewComponents.avatarAction(modifier, sub, onClick, composer, Updaters.updateChangedFlags(1))
            }
            26 -> {
                val decodedBounds = capturedA as WelraTroActionReference
                val feed = capturedB as LayerRef
                val dropdownMenu = capturedC as PreviewVideoViewModel
                val composer = p1 as GroupComposer
                // The reference, layer and view model are forwarded in capture order.
                PreviewComponents.avatarLayer(decodedBounds, feed, dropdownMenu, composer, Updaters.updateChangedFlags(1))
            }
            27 -> {
                val mode = capturedA as ItemModel
                val box = capturedB as ItemModel
                val mode2 = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                // Both item models go before the callback, in capture order.
                ItemPairs.itemPair(mode, box, mode2, composer, Updaters.updateChangedFlags(1))
            }
            28 -> {
                val modifier = capturedA as UiModifier
                // capturedC supplies the subscription data and capturedB the listener, passed in
                // that order after the modifier.
                val actionText = capturedC as SubscriptionItemUiData
                val listener = capturedB as () -> Unit
                val composer = p1 as GroupComposer
                SubscriptionBadges.badge(modifier, actionText, listener, composer, Updaters.updateChangedFlags(7))
            }
            else -> {
                // Any branch value not listed above, including a negative one, lands here and
                // builds the zoomable view.
                val modifier = capturedA as UiModifier
                val zoomState = capturedB as ZoomState
                val onGesture = capturedC as (Any?) -> Unit
                val composer = p1 as GroupComposer
                ZoomableViews.zoomable(modifier, zoomState, onGesture, composer, Updaters.updateChangedFlags(1))
            }
        }
        return Unit
    }
}

/**
 * Gives text.TextSelectionManager a local name for the cast in branch 6.
 */
private typealias TextSelectionManagerAlias = text.TextSelectionManager
