/*
 * Runs one of several composable bodies picked by kind, reading the four captured values and the
 * three invoke arguments: a scope receiver, the UiComposer and an Int of change flags. Kinds 0, 2,
 * 4, 5 and 6 build a list content lambda from the captured items, source and click handler, cache
 * it in a composer slot and pass it on with padding. Kind 1 shows a labeled item, kind 3 a player,
 * kind 7 a panel, and kind 8 returns a cursor-drawing modifier. Any other kind builds a rating
 * column with a cancel box and a rate button. Each cached lambda is rebuilt only when a value it
 * is checked against changes.
 */
package app.ui.lambdas

import androidx.media3.exoplayer.ExoPlayer
import animation.VisibilityScope
import catalog.CatalogItems
import checks.Preconditions
import collection.CollectionItems
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import common.ActionLambda
import common.Buttons
import common.ListContentLambda
import cursor.CursorBlink
import cursor.CursorDrawer
import draw.DrawModifiers
import editor.EditorState
import effects.SuspendBlock
import feed.FeedSource
import format.TextAlignment
import graphics.BrushColor
import handlers.HandlerLambda
import icons.ActiveIcon
import icons.InactiveIcon
import input.FieldValue
import input.OffsetMap
import interaction.Clickables
import interaction.InteractionSources
import labeled.LabelColors
import labeled.LabelScope
import labeled.LabeledItems
import layout.Arrangements
import layout.BoxContent
import layout.BoxLayout
import layout.ColumnContent
import layout.ColumnLayout
import layout.FillModifiers
import layout.Insets
import layout.PaddingBox
import layout.RowLayout
import layout.Spacing
import lazylist.ListState
import listing.ListingItems
import measure.LayoutModifiers
import app.tasks4.ComposeUtils
import misc.SimpleLambda
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import modifier.UiModifier
import node.NodeSetters
import panel.Panel
import panel.PanelAction
import platform.Locals
import platform.WindowState
import press.PressSource
import rating.RatingBar
import resources.Strings
import runtime.ComposeHelpers
import runtime.FloatValue
import runtime.MutableValue
import runtime.Slots
import runtime.UiComposer
import screens.CatalogSource
import screens.CollectionSource
import screens.GridSource
import screens.ItemsSource
import sizing.SizeLambda
import slots.RateButtonContent
import state.StateLambda
import text.FieldState
import textlayout.SelectionRange
import theme.AppColors
import theme.AppTypography
import theme.Palette
import theme.Texts
import theme.TypeScale
import units.ScreenDensity
import vector.Painters
import vector.VectorImage

/**
 * Composable lambda bodies merged into one class; [kind] selects the body that [invoke] runs.
 */
class ComposeLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the callback as its second parameter but stores it as fourthCapture, so each kind's
     * body can always read the handler from fourthCapture whichever constructor built the
     * instance.
     */
    constructor(
        firstCapture: Any?,
        fourthCapture: (Any?) -> Unit,
        secondCapture: Any?,
        thirdCapture: Any?,
        kind: Int
    ) : this(firstCapture, secondCapture, thirdCapture, fourthCapture, kind)

    /**
     * Stores selectedState first and items second, which is the order the kind 4 body reads them
     * back in; swapping the arguments here would make its casts throw.
     */
    constructor(
        items: List<*>,
        selectedState: MutableValue,
        source: GridSource,
        onItemClick: (Any?) -> Unit
    ) : this(selectedState, items, source, onItemClick, 4)

    /**
     * Builds kind 6 and stores source third and onItemClick fourth, although the caller passes
     * them in the opposite order.
     */
    constructor(
        listState: ListState,
        items: List<*>,
        onItemClick: (Any?) -> Unit,
        source: CollectionSource
    ) : this(listState, items, source, onItemClick, 6)

    /**
     * Builds kind 1; the label function, colors, content and click handler fill the four captures
     * in the order the kind 1 body casts them.
     */
    constructor(
        labelText: (UiComposer, Int) -> String,
        colors: LabelColors,
        content: (Any?, Any?, Any?) -> Unit,
        onClick: () -> Unit
    ) : this(labelText, colors, content, onClick, 1)

    /**
     * Returns Unit for every kind except 8, which returns the UiModifier it builds; a capture of
     * the wrong type for the chosen kind fails at its cast with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val listState = firstCapture as ListState
                val items = secondCapture as List<*>
                val source = thirdCapture as ItemsSource
                val onItemClick = fourthCapture as (Any?) -> Unit
                p1 as BoxContent
                val composer = p2 as UiComposer
                val flags = p3 as Int
                // The first argument is the low bit of flags, and the second is true unless bits
                // 0x11 equal exactly 16: flags 16 gives (1 != ... ) false with bit 0, flags 17
                // gives 0x11 != 16 true.
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val contentPadding = Spacing.paddingValues(16f, 0f, 2)
                    val spacing = Arrangements.spaced(12f)
                    // Uses the non-short-circuit or so that every change check runs on each pass,
                    // even when an earlier one already returned true.
                    val changed = composer.instanceChanged(items) or composer.instanceChanged(source) or
                        composer.valueChanged(onItemClick)
                    // readSlot takes no key, so each cached value is matched by the order of reads
                    // in this branch; adding or reordering reads would pair a slot with the wrong
                    // value.
                    var content = composer.readSlot()
                    // The lambda is rebuilt when a captured input changed or on the first run,
                    // when the slot still holds Slots.EMPTY; otherwise the stored instance is
                    // reused.
                    if (changed || content === Slots.EMPTY) {
                        content = ItemRowsLambda(items, source, onItemClick, 0)
                        composer.writeSlot(content)
                    }
                    // The cached content instance is passed, so when items, source and handler are
                    // unchanged the list receives the same lambda object as on the last run.
                    n1_2.f(
                        null, listState, contentPadding, spacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 489
                    )
                } else {
                    // Taken when shouldRun returns false; the whole body is skipped and the
                    // previous output is kept.
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                val labelText = firstCapture as (UiComposer, Int) -> String
                secondCapture as LabelColors
                val content = thirdCapture as (Any?, Any?, Any?) -> Unit
                val onClick = fourthCapture as () -> Unit
                val scope = p1 as LabelScope
                val composer = p2 as UiComposer
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 is set, the scope is compared here: a changed scope
                // adds 4, an unchanged one adds 2, so flags 0 becomes 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.valueChanged(scope)) 4 else 2
                }
                // With scope bits now known, the second argument is false only when bits 0x13
                // equal 18, for example flags 18; flags 20 gives 16 and so runs.
                if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
                    val label = labelText(composer, 0)
                    // isBlank is true for an empty label and for one made only of whitespace, and
                    // in both cases Preconditions.fail is called with the message.
                    if (label.isBlank()) {
                        Preconditions.fail("Label must not be blank")
                    }
                    // The shift moves the scope bits into the 0x1c00 range: flags 4 gives 2048 and
                    // flags 2 gives 1024, while bit 0 shifted to 512 is masked away.
                    LabeledItems.item(label, true, scope, content, onClick, composer, flags shl 9 and 0x1c00)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            2 -> {
                val listState = firstCapture as ListState
                val items = secondCapture as List<*>
                val source = thirdCapture as FeedSource
                val onItemClick = fourthCapture as (Any?) -> Unit
                val insets = p1 as Insets
                val composer = p2 as UiComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // Same flag completion as kind 1, but the value compared is the insets
                    // received as p1.
                    flags = flags or if (composer.valueChanged(insets)) 4 else 2
                }
                if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
                    // Applies the insets as padding to an empty modifier first, then paddingSides
                    // adds 5f on top, so the extra space is added to the inset padding rather than
                    // replacing it.
                    val modifier = Spacing.paddingSides(
                        Spacing.paddingOf(EmptyModifier.INSTANCE, insets), 0f, 5f, 0f, 0f, 13
                    )
                    val contentPadding = Spacing.paddingValues(16f, 0f, 2)
                    val changed = composer.instanceChanged(items) or composer.instanceChanged(source) or
                        composer.valueChanged(onItemClick)
                    var content = composer.readSlot()
                    if (changed || content === Slots.EMPTY) {
                        content = ListingItems(items, source, onItemClick, 0)
                        composer.writeSlot(content)
                    }
                    // Passes the captured listState and the inset-based modifier, while the
                    // no-spacing argument is null, unlike kinds 0, 5 and 6 which pass a spacing of
                    // 12f.
                    n1_2.e(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, 384, 504
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            3 -> {
                // No shouldRun check or skipGroup here: the player call runs on every invocation
                // and the branch falls through to the final return of Unit.
                val editorState = firstCapture as EditorState
                val onEvent = fourthCapture as (Any?) -> Unit
                val onPlayerEvent = secondCapture as (Any?) -> Unit
                val player = thirdCapture as ExoPlayer
                p1 as VisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                // The media item, start position and playback values are read from editorState on
                // each run, so the player call always sees the current editor values; the
                // top-level modifier carries 32f of padding via paddingSides.
                ComposeUtils.showPlayer(
                    Spacing.paddingSides(EmptyModifier.INSTANCE, 0f, 32f, 0f, 0f, 13),
                    editorState.mediaItem,
                    editorState.startPosition,
                    editorState.playback,
                    onEvent,
                    onPlayerEvent,
                    player,
                    null,
                    composer,
                    6,
                    128
                )
            }
            4 -> {
                val items = secondCapture as List<*>
                // firstCapture holds selectedState here because the matching constructor stores it
                // first.
                val selectedState = firstCapture as MutableValue
                val source = thirdCapture as GridSource
                val onItemClick = fourthCapture as (Any?) -> Unit
                val insets = p1 as Insets
                val composer = p2 as UiComposer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.valueChanged(insets)) 4 else 2
                }
                if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = Spacing.paddingOf(EmptyModifier.INSTANCE, insets)
                    val padding = 16f
                    // The same 16f is used on all four sides, unlike the list kinds that use
                    // paddingValues(16f, 0f, 2).
                    val contentPadding = PaddingBox(padding, padding, padding, padding)
                    // selectedState is compared with valueChanged, so a different state object,
                    // not a change of the value inside it, is what triggers a rebuild of the
                    // content lambda.
                    val changed = composer.instanceChanged(items) or composer.valueChanged(selectedState) or
                        composer.instanceChanged(source) or composer.valueChanged(onItemClick)
                    var content = composer.readSlot()
                    if (changed || content === Slots.EMPTY) {
                        val listContent = ListContentLambda(items, selectedState, source, onItemClick, 5)
                        composer.writeSlot(listContent)
                        content = listContent
                    }
                    // Passes null where kinds 2, 0, 5 and 6 pass a list state, so this list gets
                    // no captured state from outside.
                    n1_2.e(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, 384, 506
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }

            // Same steps as kind 0, differing only in the source type and in building CatalogItems
            // with kind 1 as the content lambda.
            5 -> {
                val listState = firstCapture as ListState
                val items = secondCapture as List<*>
                val source = thirdCapture as CatalogSource
                val onItemClick = fourthCapture as (Any?) -> Unit
                p1 as BoxContent
                val composer = p2 as UiComposer
                val flags = p3 as Int
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val contentPadding = Spacing.paddingValues(16f, 0f, 2)
                    val spacing = Arrangements.spaced(12f)
                    val changed = composer.instanceChanged(items) or composer.instanceChanged(source) or
                        composer.valueChanged(onItemClick)
                    var content = composer.readSlot()
                    if (changed || content === Slots.EMPTY) {
                        content = CatalogItems(items, source, onItemClick, 1)
                        composer.writeSlot(content)
                    }
                    n1_2.f(
                        null, listState, contentPadding, spacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 489
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }

            6 -> {
                val listState = firstCapture as ListState
                val items = secondCapture as List<*>
                val onItemClick = fourthCapture as (Any?) -> Unit
                val source = thirdCapture as CollectionSource
                p1 as BoxContent
                val composer = p2 as UiComposer
                val flags = p3 as Int
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val contentPadding = Spacing.paddingValues(16f, 0f, 2)
                    val spacing = Arrangements.spaced(12f)
                    // The change checks run in a different order than in kind 0, matching the
                    // argument order of CollectionItems; the results combine the same way because
                    // or is commutative.
                    val changed = composer.instanceChanged(items) or composer.valueChanged(onItemClick) or
                        composer.instanceChanged(source)
                    var content = composer.readSlot()
                    if (changed || content === Slots.EMPTY) {
                        content = CollectionItems(items, onItemClick, source, 2)
                        composer.writeSlot(content)
                    }
                    n1_2.f(
                        null, listState, contentPadding, spacing, null, null, false, null,
                        content as (Any?) -> Unit, composer, 24960, 489
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }

            7 -> {
                val density = firstCapture as ScreenDensity
                val onClose = fourthCapture as (Any?) -> Unit
                val sizeState = secondCapture as MutableValue
                val visibleState = thirdCapture as MutableValue
                p1 as VisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                // Two lambdas are cached here, the size callback keyed on density and the dismiss
                // action keyed on onClose; sizeState and visibleState are captured only when one
                // of those is rebuilt.
                val densityChanged = composer.valueChanged(density)
                var onSized = composer.readSlot()
                val empty = Slots.EMPTY
                if (densityChanged || onSized === empty) {
                    onSized = SizeLambda(density, sizeState, 4)
                    composer.writeSlot(onSized)
                }
                val sizeCallback = onSized as (Any?) -> Unit
                // The size callback is attached to an empty modifier, and that modifier is what
                // Panel.show receives.
                val modifier = LayoutModifiers.onSized(EmptyModifier.INSTANCE, sizeCallback)
                val closeChanged = composer.valueChanged(onClose)
                var onDismiss = composer.readSlot()
                if (closeChanged || onDismiss === empty) {
                    // PanelAction captures visibleState and onClose, so dismissing the panel can
                    // reach both the visibility state and the close callback.
                    onDismiss = PanelAction(0, visibleState, onClose)
                    composer.writeSlot(onDismiss)
                }
                Panel.show(modifier, onDismiss as () -> Unit, composer, 0)
            }

            8 -> {
                val cursorBrush = firstCapture as BrushColor
                val fieldState = secondCapture as FieldState
                val value = thirdCapture as FieldValue
                val offsetMap = fourthCapture as OffsetMap
                val modifier = p1 as UiModifier
                val composer = p2 as UiComposer
                p3 as Int
                // Opens the group that the endGroup just before the return closes; both paths
                // below must keep their own start and end pairs balanced inside it.
                composer.startGroup(-84507373)
                // The blink setting comes from a composition local, and a new CursorBlink is
                // created only when that Boolean differs from the last run's.
                val blinkEnabled = composer.readLocal(Locals.cursorBlink) as Boolean
                val blinkChanged = composer.booleanChanged(blinkEnabled)
                var blink = composer.readSlot()
                val empty = Slots.EMPTY
                if (blinkChanged || blink === empty) {
                    blink = CursorBlink(blinkEnabled)
                    composer.writeSlot(blink)
                }
                val cursorBlink = blink as CursorBlink
                val brushSpecified = cursorBrush.value != 16L
                val result: UiModifier
                // The cursor is drawn only when all four hold: the window is focused, the field
                // has focus, the selection is collapsed to one point, and the brush value is not
                // 16L.
                if ((composer.readLocal(Locals.windowInfo) as WindowState).isFocused() &&
                    fieldState.hasFocus() &&
                    SelectionRange.isCollapsed(value.selection) &&
                    brushSpecified
                ) {
                    composer.startGroup(-707487962)
                    val text = value.text
                    val selection = value.selection
                    val range = SelectionRange(selection)
                    // The effect block is rebuilt only when the CursorBlink instance changes,
                    // while launchEffect is keyed on text and range, so typing or moving the caret
                    // restarts it.
                    val blinkInstanceChanged = composer.instanceChanged(cursorBlink)
                    var effect = composer.readSlot()
                    if (blinkInstanceChanged || effect === empty) {
                        effect = SuspendBlock(cursorBlink, null, 29)
                        composer.writeSlot(effect)
                    }
                    ComposeHelpers.launchEffect(text, range, effect as (Any?, Any?) -> Any?, composer)
                    // The drawer captures five values and is rebuilt when any of them changes, so
                    // the drawn cursor always uses the current value, offset map, field state and
                    // brush.
                    val changed = composer.instanceChanged(cursorBlink) or composer.instanceChanged(offsetMap) or
                        composer.valueChanged(value) or composer.instanceChanged(fieldState) or
                        composer.valueChanged(cursorBrush)
                    var draw = composer.readSlot()
                    if (changed || draw === empty) {
                        val drawer = CursorDrawer(cursorBlink, offsetMap, value, fieldState, cursorBrush)
                        composer.writeSlot(drawer)
                        draw = drawer
                    }
                    result = DrawModifiers.withContent(modifier, draw as (Any?) -> Unit)
                    composer.endGroup(false)
                } else {
                    // The empty group with its own key keeps the group layout of the two outcomes
                    // apart, so switching between drawing and not drawing does not reuse the other
                    // path's slots.
                    composer.startGroup(-705473241)
                    composer.endGroup(false)
                    // With no cursor to draw, EmptyModifier is returned instead of the input
                    // modifier.
                    result = EmptyModifier.INSTANCE
                }
                composer.endGroup(false)
                return result
            }
            else -> {
                // Any kind not matched above lands here, so an unexpected kind value builds the
                // rating dialog and fails at these casts if the captures hold other types.
                val title = firstCapture as String
                val rating = secondCapture as FloatValue
                val onCancel = thirdCapture as () -> Unit
                val onRate = fourthCapture as (Any?) -> Unit
                p1 as ColumnContent
                val composer = p2 as UiComposer
                val flags = p3 as Int
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val fullWidth = FillModifiers.fullWidth
                    val large = 32f
                    val medium = 20f
                    val paddedModifier = Spacing.paddingSymmetric(fullWidth, medium, large)
                    val centerHorizontally = Alignments.centerHorizontally
                    // The column stacks its children from the top and centers them horizontally,
                    // and the padded full-width modifier gives 20f and 32f of padding.
                    val columnPolicy = ColumnLayout.policy(Arrangements.top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compositeKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = Materializer.materialize(paddedModifier, composer)
                    val factory = NodeSetters.factory
                    // Starts the column node; on the first composition a node is created from the
                    // factory, on later ones the existing node is reused and only its setters run.
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    // Setters run in the order policy, locals, key hash, init, modifier; the row
                    // and box nodes below repeat the policy, locals and modifier steps in the same
                    // order.
                    ComposeHelpers.updateNode(columnPolicy, composer, setPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeHelpers.updateNode(columnLocals, composer, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposeHelpers.updateKeyHash(composer, columnKeyHash, setKeyHash)
                    val initNode = NodeSetters.initNode
                    ComposeHelpers.initNode(composer, initNode)
                    val setModifier = NodeSetters.setModifier
                    ComposeHelpers.updateNode(columnModifier, composer, setModifier)
                    val colorsKey = Palette.LOCAL
                    val titleColor = (composer.readLocal(colorsKey) as AppColors).titleColor
                    val typographyKey = TypeScale.LOCAL
                    val titleStyle = (composer.readLocal(typographyKey) as AppTypography).title
                    Texts.label(
                        title, null, titleColor, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
                        0, 0, titleStyle, composer, 0, 0, 130042
                    )
                    // The message text comes from a string resource, so it follows the current
                    // locale, and the label sits 12f below the title via paddingSides.
                    val message = Strings.stringOf(R.string.templates_rate_message, composer)
                    val emptyModifier = EmptyModifier.INSTANCE
                    val messageModifier = Spacing.paddingSides(emptyModifier, 0f, 12f, 0f, 0f, 13)
                    val messageColor = (composer.readLocal(colorsKey) as AppColors).bodyColor
                    val messageStyle = (composer.readLocal(typographyKey) as AppTypography).body
                    Texts.label(
                        message, messageModifier, messageColor, null, 0L, null, null, 0L, null, TextAlignment(3),
                        0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 130040
                    )
                    val ratingModifier = Spacing.paddingSides(emptyModifier, 0f, medium, 0f, 0f, 13)
                    // The current rating is read on every run, so the bar redraws with the latest
                    // value in the FloatValue.
                    val currentRating = rating.readFloat()
                    val starSpacing = 8f
                    val activePainter = Painters.rememberPainter(ActiveIcon.lazy.value as VectorImage, composer)
                    val inactivePainter = Painters.rememberPainter(InactiveIcon.lazy.value as VectorImage, composer)
                    var onRatingChange = composer.readSlot()
                    val empty = Slots.EMPTY
                    // The rating change callback is created only once, on the first run, and is
                    // then reused whatever changes; it captures the rating object given at that
                    // time.
                    if (onRatingChange === empty) {
                        onRatingChange = StateLambda(3, rating)
                        composer.writeSlot(onRatingChange)
                    }
                    val ratingChange = onRatingChange as (Any?) -> Unit
                    var onRatingSettled = composer.readSlot()
                    // Like the change callback, this settle callback is created once and never
                    // rebuilt.
                    if (onRatingSettled === empty) {
                        onRatingSettled = SimpleLambda(28)
                        composer.writeSlot(onRatingSettled)
                    }
                    RatingBar.show(
                        currentRating, ratingModifier, large, starSpacing, activePainter, inactivePainter,
                        ratingChange, onRatingSettled as (Any?) -> Unit, composer, 1207987248
                    )
                    val rowModifier = Spacing.paddingSides(fullWidth, 0f, large, 0f, 0f, 13)
                    // The row spaces its children 20f apart and centers them vertically, holding
                    // the cancel box and the rate button side by side.
                    val rowPolicy = RowLayout.policy(
                        Arrangements.spacedHorizontally(medium), Alignments.centerVertically, composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = Materializer.materialize(rowModifier, composer)
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.updateNode(rowPolicy, composer, setPolicy)
                    ComposeHelpers.updateNode(rowLocals, composer, setLocals)
                    hd0_2.s(rowKeyHash, composer, setKeyHash, composer, initNode)
                    ComposeHelpers.updateNode(rowMaterialized, composer, setModifier)
                    val storedSource = composer.readSlot()
                    val interactionSource =
                        (if (storedSource === empty) InteractionSources.create(composer) else storedSource) as PressSource
                    val cancelChanged = composer.valueChanged(onCancel)
                    var cancelClick = composer.readSlot()
                    // The cancel click lambda is rebuilt when onCancel changes, so a clickable box
                    // never keeps calling an old handler.
                    if (cancelChanged || cancelClick === empty) {
                        cancelClick = ActionLambda(onCancel, 23)
                        composer.writeSlot(cancelClick)
                    }
                    // The clickable modifier built here becomes the box's modifier below, so the
                    // whole box around the cancel text reacts to taps.
                    val cancelModifier = Clickables.clickable(
                        emptyModifier, interactionSource, null, false, null, cancelClick as () -> Unit, 28
                    )
                    val boxPolicy = BoxLayout.policy(Alignments.center, false)
                    val boxKeyHash = composer.compositeKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = Materializer.materialize(cancelModifier, composer)
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeHelpers.updateNode(boxPolicy, composer, setPolicy)
                    ComposeHelpers.updateNode(boxLocals, composer, setLocals)
                    hd0_2.s(boxKeyHash, composer, setKeyHash, composer, initNode)
                    ComposeHelpers.updateNode(boxModifier, composer, setModifier)
                    val buttonPadding = 24f
                    // The cancel text is padded 24f horizontally and 0f vertically, matching the
                    // 24f horizontal padding of the rate button.
                    val cancelTextModifier = Spacing.paddingAxes(emptyModifier, buttonPadding, 0f, 2)
                    val cancelText = Strings.stringOf(R.string.general_cancel, composer)
                    val actionStyle = (composer.readLocal(typographyKey) as AppTypography).action
                    Texts.label(
                        cancelText, cancelTextModifier, (composer.readLocal(colorsKey) as AppColors).bodyColor,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, actionStyle, composer, 48, 0,
                        131064
                    )
                    // Closes the box node started for the cancel button; the next two endGroup
                    // calls close the row and then the column, in reverse of the order they were
                    // opened.
                    composer.endGroup(true)
                    val verticalPadding = 18f
                    // The rate button gets 24f on the left and right and 18f on the top and
                    // bottom.
                    val rateButtonPadding = PaddingBox(buttonPadding, verticalPadding, buttonPadding, verticalPadding)
                    val rateChanged = composer.valueChanged(onRate)
                    var rateClick = composer.readSlot()
                    if (rateChanged || rateClick === empty) {
                        // HandlerLambda captures both onRate and rating, so the click can pass the
                        // rating state to the handler; it is rebuilt only when onRate changes.
                        rateClick = HandlerLambda(onRate, 17, rating)
                        composer.writeSlot(rateClick)
                    }
                    Buttons.primary(
                        null, rateButtonPadding, rateClick as () -> Unit, null, false, RateButtonContent.content,
                        composer, 196608, 25
                    )
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
        }
        // Kinds 3 and 7 have no return of their own and end here with Unit.
        return Unit
    }

}
