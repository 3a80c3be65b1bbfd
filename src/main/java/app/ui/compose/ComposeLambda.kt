/*
 * Implements a three-argument function object whose invoke runs one of eight composable bodies,
 * chosen by the integer variant. Each body reads its captured inputs from the untyped fields first
 * to fourth. Callers pass a scope, modifier or padding as p1, the UiComposer as p2 and, in most
 * bodies, a change bitmask as p3. Most bodies use that mask to decide whether to emit content or
 * call skipGroup. Variant 0 shows a labeled item, variants 1, 3, 4 and 6 build lazy rows or a
 * column whose item content is cached in the composer, variant 2 places a slide panel, variant 5
 * returns a cursor-drawing modifier, and every other variant emits a rating dialog node by node.
 */
package app.ui.compose

import androidx.datastore.preferences.protobuf.LazyLists

import arrangement.AlignmentOffset

import brush.SolidBrush

import buttons.Buttons

import callbacks.ClickCallback

import catalog.CatalogFilter

import checks.Failures

import com.google.android.gms.internal.ads.NodeKeyUpdater
import com.lanrovo.jalvomex.R

import cursor.CursorBlinkState

import draw.DrawModifiers

import drawing.CursorDrawer

import effects.BlinkEffect

import geometry.BoundsTracker

import gestures.Clickables
import gestures.InteractionSources

import handlers.RatingChangeHandler

import icons.RatingEmptyIcon
import icons.RatingFilledIcon

import input.OffsetMapping
import input.TextValue

import interaction.MutableInteractions

import items.ItemConfig
import items.ItemSelection
import items.ItemSource

import labels.RateButtonLabel

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.Paddings
import layout.RowPolicies
import layout.SizeModifiers
import layout.SpacedArrangement

import lazy.ListState

import listeners.RatingListener

import listing.CatalogListContent

import measure.LayoutModifiers

import node.NodeSetters

import panel.SlidePanel
import panel.SlidePanelAction

import platform.Locals
import platform.WindowInfoImpl

import positioning.PositionTracker

import rating.RatingBars

import resources.Strings

import runtime.ComposerKeys
import runtime.FloatState
import runtime.MutableValue
import runtime.RuntimeSupport
import runtime.UiComposer

import sections.SectionItemsContent

import selection.TextFieldState

import style.TextAlignment

import submit.RatingSubmitAction

import textlayout.TextRange

import theme.ColorLocals
import theme.ColorScheme
import theme.GridItemsContent
import theme.Texts
import app.ui6.Typography
import theme.TypographyLocals

import ui.Alignments
import ui.Modifier
import app.ui.modifier.ModifierCompanion
import ui.ModifierMaterializer

import vector.VectorImage
import vector.VectorPainters

/**
 * Composable lambda shared by several call sites; [variant] selects which body runs.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the labeled-item body. The arguments are stored in first to fourth in the order given
     * and variant is fixed at 0, so invoke reads text from first, overlayViewModel from third and
     * callback from fourth.
     */
    constructor(
        text: (Any?, Any?) -> Any?,
        host: LabeledItemHost,
        overlayViewModel: (Any?, Any?, Any?) -> Any?,
        callback: () -> Any?
    ) : this(text, host, overlayViewModel, callback, 0)

    /**
     * Builds the rating-dialog body with variant 7, which no branch of the when names, so invoke
     * falls to the else branch. The last two arguments are stored in swapped order: onRate goes to
     * third and onCancel to fourth, and the else branch reads them back from those slots, so keep
     * both sides in step when changing either.
     */
    constructor(
        title: String,
        rating: FloatState,
        onCancel: () -> Any?,
        onRate: (Any?) -> Any?
    ) : this(title, rating, onRate, onCancel, 7)

    /**
     * Every branch casts p2 to UiComposer and casts the fields to types specific to its variant,
     * so a field or argument of the wrong type fails at its cast. Every branch returns Unit except
     * branch 5, which returns a Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val text = first as (Any?, Any?) -> Any?
                val overlayViewModel = third as (Any?, Any?, Any?) -> Any?
                val callback = fourth as () -> Any?
                val scope = p1 as ItemRowScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // When bits 1 and 2 of the mask are both clear, the caller gave no verdict on
                // scope, so the composer is asked. It ORs in 4 if scope changed and 2 if it did
                // not; for example, p3 = 0 with a changed scope becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }

                // The second argument is false only when the mask ANDed with 0x13 equals 18, that
                // is, bit 4 set, scope unchanged and bit 0 clear. For example, p3 = 16 with an
                // unchanged scope becomes 18, and 18 and 0x13 is 18, so the result is false; p3 =
                // 0 becomes 2 and the result stays true.
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // The label text is produced by invoking the captured function with the
                    // composer and 0, and its result is cast to String.
                    val overlayText = text.invoke(composer, 0) as String

                    // A blank or whitespace-only label is reported through
                    // Failures.illegalArgument before any item content is emitted.
                    if (overlayText.isBlank()) {
                        Failures.illegalArgument("Label must not be blank")
                    }

                    // The last argument shifts mask bits 1 to 3 up to bits 10 to 12 and keeps only
                    // those. A mask of 4 gives 0x800 and a mask of 2 gives 0x400.
                    LabeledItem.Content(
                        overlayText,
                        true,
                        scope,
                        overlayViewModel,
                        callback,
                        composer,
                        (changed shl 9) and 0x1c00
                    )
                } else {
                    // Skipping leaves the content emitted on an earlier pass in place.
                    composer.skipGroup()
                }

                return Unit
            }
            1 -> {
                // Variants 1, 3 and 4 share one shape: a LazyRow with 16f content padding, 12f
                // spacing between items and item content cached in the composer. They differ only
                // in which inputs they capture and which content class they build.
                val listState = first as ListState
                val items = second as List<*>
                val source = third as ItemSource
                val onItemClick = fourth as (Any?) -> Any?
                val composer = p2 as UiComposer
                val changed = p3 as Int

                // This body adds no per-argument bits. The second argument is false only when bit
                // 4 is set and bit 0 is clear, for example p3 = 16.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangements.spacedBy(12f)
                    // The non-short-circuit or makes all three comparisons run on every pass
                    // instead of stopping at the first true one. items and source are compared by
                    // instance, and onItemClick through changed.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(source) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    // The content builder is recreated when any input changed or when the slot
                    // still holds ComposerKeys.EMPTY, which is what the first composition reads.
                    if (invalid || content === ComposerKeys.EMPTY) {
                        content = SectionItemsContent(items, source, onItemClick, 4)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipGroup()
                }

                return Unit
            }
            2 -> {
                // Unlike the other branches, this one reads no change mask and never skips, so the
                // panel is emitted every time it is invoked.
                val bounds = first as BoundsTracker
                val onAction = second as (Any?) -> Any?
                val offsetState = third as MutableValue
                val actionState = fourth as MutableValue
                val composer = p2 as UiComposer

                // The position callback is keyed only on bounds. offsetState is captured without
                // being compared, so a new offsetState arriving with the same bounds keeps the old
                // callback.
                val boundsChanged = composer.changed(bounds)
                var onPositioned = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (boundsChanged || onPositioned === empty) {
                    onPositioned = PositionTracker(bounds, offsetState, 2)
                    composer.updateRememberedValue(onPositioned)
                }
                // The resulting modifier reports layout position to the remembered
                // PositionTracker, which writes into offsetState.
                val modifier = LayoutModifiers.onPositioned(ModifierCompanion.INSTANCE, onPositioned as (Any?) -> Any?)
                val actionChanged = composer.changed(onAction)
                var action = composer.rememberedValue()
                // The panel action is keyed only on onAction; actionState is captured but not
                // compared.
                if (actionChanged || action === empty) {
                    action = SlidePanelAction(onAction, actionState, 0)
                    composer.updateRememberedValue(action)
                }
                SlidePanel.Content(modifier, action as () -> Any?, composer, 0)
                return Unit
            }
            3 -> {
                val listState = first as ListState
                val items = second as List<*>
                val onItemClick = third as (Any?) -> Any?
                val config = fourth as ItemConfig
                val composer = p2 as UiComposer
                val changed = p3 as Int

                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangements.spacedBy(12f)
                    // Same as variant 1, except the content is SectionItemsContent built from
                    // items, onItemClick and config. items and config are compared by instance.
                    val invalid = composer.changedInstance(items) or composer.changed(onItemClick) or composer.changedInstance(config)
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerKeys.EMPTY) {
                        content = SectionItemsContent(items, onItemClick, config, 23)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipGroup()
                }

                return Unit
            }
            4 -> {
                val listState = first as ListState
                val items = second as List<*>
                val selection = third as ItemSelection
                val onItemClick = fourth as (Any?) -> Any?
                val composer = p2 as UiComposer
                val changed = p3 as Int

                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangements.spacedBy(12f)
                    // This variant compares selection by instance and builds GridItemsContent, but
                    // it still lays the items out in a LazyRow.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(selection) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerKeys.EMPTY) {
                        content = GridItemsContent(items, selection, onItemClick, 5)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipGroup()
                }

                return Unit
            }
            5 -> {
                val cursorBrush = first as SolidBrush
                val state = second as TextFieldState
                val value = third as TextValue
                val offsetMapping = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as UiComposer

                // Opens an outer group that the endGroup at the end of this branch closes. The
                // drawing and non-drawing paths below each open their own group with a different
                // key, so each path keeps its own group structure.
                composer.startGroup(-84507373)
                // The blink state is recreated whenever the blink-enabled local changes, so
                // toggling that local resets the blink state.
                val blinkEnabled = composer.consume(Locals.cursorBlinkEnabled) as Boolean
                val blinkChanged = composer.changedBoolean(blinkEnabled)
                var blinkState = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (blinkChanged || blinkState === empty) {
                    blinkState = CursorBlinkState(blinkEnabled)
                    composer.updateRememberedValue(blinkState)
                }
                val cursorState = blinkState as CursorBlinkState
                // A brush whose color equals 16L counts as unspecified, and the cursor is then not
                // drawn.
                val brushSpecified = if (cursorBrush.color == 16L) 0 else 1
                val result: Modifier
                // The cursor is drawn only when all four conditions hold: the window is focused,
                // the field state has focus, the selection is collapsed and the brush is
                // specified. For example, a selection from 2 to 5 is not collapsed, so the empty
                // branch runs.
                if ((composer.consume(Locals.windowInfo) as WindowInfoImpl).isWindowFocused() && state.hasFocus() && TextRange.isCollapsed(value.selection) && brushSpecified != 0) {
                    composer.startGroup(-707487962)
                    val text = value.text
                    val selection = value.selection
                    val range = TextRange(selection)
                    val stateChanged = composer.changedInstance(cursorState)
                    var effect = composer.rememberedValue()
                    if (stateChanged || effect === empty) {
                        effect = BlinkEffect(cursorState, null, 24)
                        composer.updateRememberedValue(effect)
                    }
                    // The launched effect is keyed on the text and the selection range, so editing
                    // the text or moving the caret restarts the blink effect.
                    RuntimeSupport.launchedEffect(text, range, effect as (Any?, Any?) -> Any?, composer)
                    // The drawer is rebuilt when any of five inputs changes: three are compared by
                    // instance, while value and cursorBrush go through changed. All five checks
                    // run on every pass because of the non-short-circuit or.
                    val drawChanged = composer.changedInstance(cursorState) or composer.changedInstance(offsetMapping) or composer.changed(value) or composer.changedInstance(state) or composer.changed(cursorBrush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        val drawer = CursorDrawer(cursorState, offsetMapping, value, state, cursorBrush, 7)
                        composer.updateRememberedValue(drawer)
                        draw = drawer
                    }
                    // The incoming modifier is wrapped so the remembered drawer paints over the
                    // field's content.
                    result = DrawModifiers.drawWithContent(modifier, draw as (Any?) -> Any?)
                    composer.endGroup(false)
                } else {
                    // An empty group keeps this path's group structure parallel to the drawing
                    // path. In this path the incoming modifier is not used, and the bare
                    // ModifierCompanion.INSTANCE is returned.
                    composer.startGroup(-705473241)
                    composer.endGroup(false)
                    result = ModifierCompanion.INSTANCE
                }
                composer.endGroup(false)
                return result
            }
            6 -> {
                val listState = first as ListState
                val items = second as List<*>
                val filter = third as CatalogFilter
                val onItemClick = fourth as (Any?) -> Any?
                val paddingValues = p1 as PaddingValues
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // This uses the same mask handling as variant 0, but the comparison is on
                // paddingValues: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }

                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // The caller's padding values are applied first, then Paddings.padding adds a
                    // further 5f on top.
                    val modifier = Paddings.padding(Paddings.paddingFrom(ModifierCompanion.INSTANCE, paddingValues), 0.0f, 5f, 0.0f, 0.0f, 13)
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val invalid = composer.changedInstance(items) or composer.changedInstance(filter) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerKeys.EMPTY) {
                        content = CatalogListContent(items, filter, onItemClick, 1)
                        composer.updateRememberedValue(content)
                    }
                    // Unlike the row variants, this LazyColumn receives the padded modifier and no
                    // spacing arrangement.
                    LazyLists.LazyColumn(modifier, listState, contentPadding, null, null, null, false, null, content as (Any?) -> Any?, composer, 384, 504)
                } else {
                    composer.skipGroup()
                }

                return Unit
            }
            else -> {
                // Any variant outside 0 to 6 lands here; the secondary constructor uses 7.
                val title = first as String
                val rating = second as FloatState
                val onCancel = fourth as () -> Any?
                val onRate = third as (Any?) -> Any?
                val composer = p2 as UiComposer
                val changed = p3 as Int

                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = SizeModifiers.fillMaxWidth
                    val large = 32f
                    val medium = 20f
                    // The column fills the width, with symmetric padding built from 20f and 32f.
                    // The same 32f later sizes the rating bar and pads the top of the button row,
                    // and the same 20f pads the rating bar and spaces the buttons.
                    val columnModifier = Paddings.paddingSymmetric(fillWidth, medium, large)
                    val alignment = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
                    val columnKeyHash = composer.keyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val materializedColumn = ModifierMaterializer.materialize(columnModifier, composer)
                    val factory = NodeSetters.factory
                    // Emits the column's layout node by hand. On insertion a node is created from
                    // the factory, otherwise the existing one is reused. Then the measure policy,
                    // locals, key hash, attach initializer and materialized modifier are applied
                    // in that order. The node stays open until the last endGroup(true) in this
                    // branch.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeSupport.updateProperty(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    RuntimeSupport.updateProperty(setLocals, columnLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    RuntimeSupport.updateKeyHash(composer, columnKeyHash, setKeyHash)
                    val onAttach = NodeSetters.onAttach
                    RuntimeSupport.runInitializer(composer, onAttach)
                    val setModifier = NodeSetters.setModifier
                    RuntimeSupport.updateProperty(setModifier, materializedColumn, composer)

                    val colors = ColorLocals.colors
                    // The title colour and style come from the colour scheme and typography
                    // locals. The message below uses secondaryContent and the body style instead.
                    val titleColor = (composer.consume(colors) as ColorScheme).primaryContent
                    val typography = TypographyLocals.typography
                    val titleStyle = (composer.consume(typography) as Typography).title
                    Texts.Text(title, null, titleColor, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 0,
                            0, 130042)
                    // The message is a string resource read through the composer and placed 12f
                    // below the title.
                    val message = Strings.text(R.string.templates_rate_message, composer)
                    val companion = ModifierCompanion.INSTANCE
                    val messageModifier = Paddings.padding(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
                    val messageColor = (composer.consume(colors) as ColorScheme).secondaryContent
                    val bodyStyle = (composer.consume(typography) as Typography).body
                    Texts.Text(message, messageModifier, messageColor, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48,
                            0, 130040)

                    val ratingModifier = Paddings.padding(companion, 0.0f, medium, 0.0f, 0.0f, 13)
                    // The rating state is read as a plain float here. Changes come back only
                    // through the remembered change handler, which holds the rating state.
                    val currentRating = rating.floatValue()
                    val small = 8f
                    val filledPainter = VectorPainters.rememberPainter(RatingFilledIcon.vector.value as VectorImage, composer)
                    val emptyPainter = VectorPainters.rememberPainter(RatingEmptyIcon.vector.value as VectorImage, composer)
                    var ratingHandler = composer.rememberedValue()
                    val empty = ComposerKeys.EMPTY
                    // The handler and listener have no keys. They are created only when their slot
                    // is empty and are kept on every later pass.
                    if (ratingHandler === empty) {
                        ratingHandler = RatingChangeHandler(29, rating)
                        composer.updateRememberedValue(ratingHandler)
                    }
                    var ratingListener = composer.rememberedValue()
                    if (ratingListener === empty) {
                        ratingListener = RatingListener(29)
                        composer.updateRememberedValue(ratingListener)
                    }
                    RatingBars.RatingBar(currentRating, ratingModifier, large, small, filledPainter, emptyPainter, ratingHandler as (Any?) -> Any?, ratingListener as (Any?) -> Any?, composer, 1207987248)

                    // Row holding the cancel and rate buttons
                    val rowModifier = Paddings.padding(fillWidth, 0.0f, large, 0.0f, 0.0f, 13)
                    // The button row places its children 20f apart and centers them vertically.
                    // Its node is emitted with the same steps as the column, except that
                    // NodeKeyUpdater.setCompositeKeyHash handles the key hash and attach
                    // initializer in a single call.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(medium, true, AlignmentOffset(29)), Alignments.centerVertically, composer, 54)
                    val rowKeyHash = composer.keyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val materializedRow = ModifierMaterializer.materialize(rowModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeSupport.updateProperty(setMeasurePolicy, rowPolicy, composer)
                    RuntimeSupport.updateProperty(setLocals, rowLocals, composer)
                    NodeKeyUpdater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                    RuntimeSupport.updateProperty(setModifier, materializedRow, composer)

                    val storedInteractions = composer.rememberedValue()
                    // On first composition, when the slot is empty, a new interaction source is
                    // created for the cancel box's clickable.
                    val interactions = (if (storedInteractions === empty) InteractionSources.create(composer) else storedInteractions) as MutableInteractions
                    val cancelChanged = composer.changed(onCancel)
                    var cancelClick = composer.rememberedValue()
                    // The cancel click wrapper is rebuilt only when onCancel changes.
                    if (cancelChanged || cancelClick === empty) {
                        cancelClick = ClickCallback(onCancel, 21)
                        composer.updateRememberedValue(cancelClick)
                    }
                    val cancelModifier = Clickables.clickable(companion, interactions, null, false, null, cancelClick as () -> Any?, 28)
                    // The cancel button is a plain box node made clickable, not a styled button,
                    // with a 24f horizontal inset around its label.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.contentAlignment, false)
                    val boxKeyHash = composer.keyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val materializedBox = ModifierMaterializer.materialize(cancelModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeSupport.updateProperty(setMeasurePolicy, boxPolicy, composer)
                    RuntimeSupport.updateProperty(setLocals, boxLocals, composer)
                    NodeKeyUpdater.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    RuntimeSupport.updateProperty(setModifier, materializedBox, composer)
                    val horizontal = 24f
                    val labelModifier = Paddings.paddingHorizontal(companion, horizontal, 0.0f, 2)
                    val cancelLabel = Strings.text(R.string.general_cancel, composer)
                    val labelStyle = (composer.consume(typography) as Typography).label
                    Texts.Text(cancelLabel, labelModifier, (composer.consume(colors) as ColorScheme).secondaryContent, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 48, 0, 131064)
                    // Closes the cancel box node. The two closes below end the row and then the
                    // column, matching the three startNode calls in this branch.
                    composer.endGroup(true)

                    val vertical = 18f
                    // The rate button gets 24f horizontal and 18f vertical padding on every side
                    // pair, so its label sits inside an explicit inset.
                    val buttonPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    val rateChanged = composer.changed(onRate)
                    var rateClick = composer.rememberedValue()
                    // The submit action captures onRate together with the rating state and is
                    // rebuilt only when onRate changes.
                    if (rateChanged || rateClick === empty) {
                        rateClick = RatingSubmitAction(onRate, 5, rating)
                        composer.updateRememberedValue(rateClick)
                    }
                    // The rate button's label comes from the shared RateButtonLabel.content
                    // composable, not from a string read here.
                    Buttons.PrimaryButton(null, buttonPadding, rateClick as () -> Any?, null, false, RateButtonLabel.content, composer, 196608, 25)
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    // When the mask says nothing changed, the whole dialog, including all three
                    // nodes, is skipped as one group.
                    composer.skipGroup()
                }

                return Unit
            }
        }
    }

}
