/*
 * Packs the arguments for one of several composable calls into a single two-argument function
 * object, so the call can be replayed later with a composer. A variant number chosen at
 * construction says which call to make. Each typed constructor fixes that number and spreads its
 * arguments over the six untyped slots, owner through fifth, and keeps focused and changedFlags as
 * given. invoke casts the slots back to the types its variant expects and forwards them together
 * with the composer passed as the first argument. Variant 5 does not delegate: it emits a layout
 * node and selection decorations itself, and it reads the second argument as flags.
 */
package projects.ui

import app.ui.actions.ComposableLambda
import combinators.ImageAdjustments
import app.combinators.Modifier2
import app.combinators.ModifierChain
import components.DimenHolder
import components.FloatColors
import components.FloatHolder
import components.ItemColors
import components.ItemState
import components.MediaItem
import components.PanelColors
import components.Template
import effects.FilterEffect
import ai.generation.VideoItem
import app.color.Shape
import app.history.compose.GenerationListKt
import interaction.InteractionSource
import media.UserExport
import node.NodeSetters
import panels.PanelModel
import app.ui.density.ConfigProvider
import runtime.UiComposer
import selection.FieldMeasurePolicy
import selection.SelectionDecorations
import selection.SelectionFieldState
import app.coroutine2.SelectionState
import text.OffsetMap
import text.TextValue
import textinput.SelectionController
import units.ScreenDensity
import app.genai.videostyle.StylePickerKt

/**
 * What a slot holds depends on variant. invoke casts without checking, so a slot filled with the
 * wrong type throws ClassCastException only when the object is invoked.
 */
class PlayerOverlayLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val focused: Boolean,
    @JvmField val changedFlags: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Variant 2: modifier goes to owner, content to first, effect to second, onEvent to third,
     * shape to fourth and colors to fifth, matching the casts in invoke.
     */
    constructor(
        content: ComposableLambda,
        focused: Boolean,
        effect: FilterEffect,
        modifier: ImageAdjustments,
        onEvent: Function2<*, *, *>,
        shape: Shape,
        colors: PanelColors,
        changedFlags: Int,
    ) : this(2, modifier, content, effect, onEvent, shape, colors, focused, changedFlags)

    /**
     * Variant 5: textValue is stored in second and onValueChange in third, the reverse of their
     * order in this parameter list; invoke reads them back from those slots.
     */
    constructor(
        controller: SelectionController,
        fieldState: SelectionFieldState,
        focused: Boolean,
        onValueChange: Function1<*, *>,
        textValue: TextValue,
        offsetMap: OffsetMap,
        density: ScreenDensity,
        changedFlags: Int,
    ) : this(5, controller, fieldState, textValue, onValueChange, offsetMap, density, focused, changedFlags)

    /**
     * Variant 1: model lands in first and content in third. As in every typed constructor except
     * the variant 5 one, modifier goes to owner.
     */
    constructor(
        model: PanelModel,
        focused: Boolean,
        effect: FilterEffect,
        content: ComposableLambda,
        modifier: ImageAdjustments,
        onEvent: Function2<*, *, *>,
        colors: FloatColors,
        changedFlags: Int,
    ) : this(1, modifier, model, effect, content, onEvent, colors, focused, changedFlags)

    /**
     * Variant 7: items is stored in first, ahead of video in second, although the later call
     * receives the video before the list.
     */
    constructor(
        modifier: ImageAdjustments,
        video: VideoItem,
        onOpen: Function0<*>,
        items: List<*>,
        focused: Boolean,
        onRetry: Function0<*>,
        onDismiss: Function0<*>,
        changedFlags: Int,
    ) : this(7, modifier, items, video, onOpen, onRetry, onDismiss, focused, changedFlags)

    constructor(
        modifier: ImageAdjustments,
        items: List<*>,
        focused: Boolean,
        export: UserExport,
        onSelect: Function1<*, *>,
        onRename: Function1<*, *>,
        onDelete: Function1<*, *>,
        changedFlags: Int,
    ) : this(0, modifier, items, export, onSelect, onRename, onDelete, focused, changedFlags)

    /**
     * Generic form for variants with no typed constructor here, such as 3 and 6. The variant comes
     * last, and third and fifth must be functions, which agrees with the casts those variants
     * make.
     */
    constructor(
        owner: Any?,
        first: Any?,
        second: Any?,
        third: Function<*>,
        focused: Boolean,
        fourth: Any?,
        fifth: Function0<*>,
        changedFlags: Int,
        variant: Int,
    ) : this(variant, owner, first, second, third, fourth, fifth, focused, changedFlags)

    /**
     * Variant 4: state goes to first, colors to second, interactionSource to third, thumb to
     * fourth and content to fifth.
     */
    constructor(
        state: ItemState,
        modifier: ImageAdjustments,
        focused: Boolean,
        colors: ItemColors,
        interactionSource: InteractionSource,
        thumb: Function3<*, *, *, *>,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(4, modifier, state, colors, interactionSource, thumb, content, focused, changedFlags)

    /**
     * p1 is always cast to the composer. Only variant 5 reads p2; the others build their trailing
     * argument from changedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val modifier = owner as ImageAdjustments
                val listOf = first as List<*>
                val userExport = second as UserExport
                val editorViewModel = third as Function1<*, *>
                val appState = fourth as Function1<*, *>
                val navController = fifth as Function1<*, *>
                val composer = p1 as UiComposer
                // changedFlags or 1 sets the lowest bit before the value goes through
                // ConfigProvider.updateFlags, so 6 becomes 7 while 7 stays 7. Every delegating
                // variant passes its flags this way.
                TemplateProjectsComposables.templateProjects(
                    modifier,
                    listOf,
                    focused,
                    userExport,
                    editorViewModel,
                    appState,
                    navController,
                    composer,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            1 -> {
                val template = first as PanelModel
                val selectedId = second as FilterEffect
                val player = third as ComposableLambda
                val progress = owner as ImageAdjustments
                val playerView = fourth as Function2<*, *, *>
                val resId = fifth as FloatColors
                val modifier = p1 as UiComposer
                FloatHolder.floatHolder(
                    template,
                    focused,
                    selectedId,
                    player,
                    progress,
                    playerView,
                    resId,
                    modifier,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            2 -> {
                val defaultColor = first as ComposableLambda
                val selectedId = second as FilterEffect
                val progress = owner as ImageAdjustments
                val playerView = third as Function2<*, *, *>
                val rail = fourth as Shape
                val layer = fifth as PanelColors
                val settings = p1 as UiComposer
                Template.template(
                    defaultColor,
                    focused,
                    selectedId,
                    progress,
                    playerView,
                    rail,
                    layer,
                    settings,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            3 -> {
                val color = owner as ComposableLambda
                val modifier = first as ComposableLambda
                val error = second as ComposableLambda
                val playerView = third as Function2<*, *, *>
                val errorInfo = fourth as Function0<*>
                val onDismiss = fifth as Function0<*>
                val composer = p1 as UiComposer
                // Variant 3 fills all six slots with its own values. Here owner holds a
                // ComposableLambda rather than a modifier.
                DimenHolder.dimenHolder(
                    color,
                    modifier,
                    error,
                    playerView,
                    focused,
                    errorInfo,
                    onDismiss,
                    composer,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            4 -> {
                val entries = first as ItemState
                val modifier = owner as ImageAdjustments
                val progress = second as ItemColors
                val uri = third as InteractionSource
                val progressException = fourth as Function3<*, *, *, *>
                val key = fifth as ComposableLambda
                val composer = p1 as UiComposer
                MediaItem.mediaItem(
                    entries,
                    modifier,
                    focused,
                    progress,
                    uri,
                    progressException,
                    key,
                    composer,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            5 -> {
                val controller = owner as SelectionController
                val fieldState = first as SelectionFieldState
                val onValueChange = third as Function1<*, *>
                val textValue = second as TextValue
                val offsetMap = fourth as OffsetMap
                val density = fifth as ScreenDensity
                val composer = p1 as UiComposer
                // Unboxes p2 as Int, so invoking this variant with anything else in p2 throws.
                val flags = p2 as Int
                var showHandles = true
                // The first argument keeps only the lowest flag bit, and the second is false only
                // when the two lowest bits are exactly 2. For flags 2 this gives (0, false), and
                // for flags 3 it gives (1, true). When execution is declined, the rest of the
                // group is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Emits the field's layout node, then its selection handles and cursor
                    val measurePolicy = FieldMeasurePolicy(fieldState, onValueChange, textValue, offsetMap, density, changedFlags)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val layoutModifier = ModifierChain.materialize(Modifier2.Empty, composer)
                    val factory = NodeSetters.Constructor
                    composer.startNode()
                    // A node is built from the factory only while the composer is inserting. On
                    // other passes the existing node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each setter is handed to the composer along with its value. The measure
                    // policy, locals and key hash go in before runUpdate, and the materialized
                    // modifier goes in after it.
                    ConfigProvider.update(measurePolicy, composer, NodeSetters.SetMeasurePolicy)
                    ConfigProvider.update(locals, composer, NodeSetters.SetLocals)
                    ConfigProvider.updateKeyHash(composer, keyHash, NodeSetters.SetKeyHash)
                    ConfigProvider.runUpdate(composer, NodeSetters.ApplyUpdates)
                    ConfigProvider.update(layoutModifier, composer, NodeSetters.SetModifier)
                    composer.end(true)
                    val handleState = fieldState.handleState()
                    val none = SelectionState.None
                    val isFocused = focused
                    // Handles stay shown only when all four conditions hold: the handle state is
                    // not None, a layout handle exists, that layout is attached, and the field is
                    // focused. Failing any one of them sets showHandles to false.
                    if (handleState != none && fieldState.layoutHandle() != null) {
                        val layout = fieldState.layoutHandle()!!
                        if (!layout.isAttached() || !isFocused) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    // Called on every executed pass with the computed flag, so this call is
                    // present whether or not handles are shown.
                    SelectionDecorations.handles(controller, showHandles, composer, 0)
                    // The cursor is drawn only in Cursor state while focused. Each branch starts a
                    // group with its own key, and the single composer.end(false) below closes
                    // whichever one was started.
                    if (fieldState.handleState() == SelectionState.Cursor && isFocused) {
                        composer.startGroup(-714666198)
                        SelectionDecorations.cursor(controller, composer, 0)
                    } else {
                        composer.startGroup(-747377894)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            6 -> {
                val modifier = owner as ImageAdjustments
                val canRedo = first as List<*>
                // ambientColor is a nullable Long, so second may hold null for this variant.
                val ambientColor = second as Long?
                val onDismiss = third as Function1<*, *>
                val onUndo = fourth as List<*>
                val onRedo = fifth as Function0<*>
                val canUndo = p1 as UiComposer
                StylePickerKt.stylePicker(
                    modifier,
                    canRedo,
                    ambientColor,
                    onDismiss,
                    focused,
                    onUndo,
                    onRedo,
                    canUndo,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }

            else -> {
                val modifier = owner as ImageAdjustments
                val onDismiss = second as VideoItem
                val onUndo = third as Function0<*>
                val canRedo = first as List<*>
                val onRedo = fourth as Function0<*>
                val onRetry = fifth as Function0<*>
                val canUndo = p1 as UiComposer
                // Slots are passed out of storage order: the video from second and the function
                // from third come before the list from first.
                GenerationListKt.generationList(
                    modifier,
                    onDismiss,
                    onUndo,
                    canRedo,
                    focused,
                    onRedo,
                    onRetry,
                    canUndo,
                    ConfigProvider.updateFlags(changedFlags or 1)
                )
            }
        }
    }
}
