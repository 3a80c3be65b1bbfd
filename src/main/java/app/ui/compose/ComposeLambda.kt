@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose

import androidx.datastore.preferences.protobuf.LazyLists

import arrangement.AlignmentOffset


import buttons.Buttons

import callbacks.ClickCallback

import catalog.CatalogFilter

import checks.Failures

import com.google.android.gms.internal.ads.NodeKeyUpdater
import com.lanrovo.jalvomex.R

import cursor.CursorBlinkState


import drawing.CursorDrawer

import effects.BlinkEffect

import geometry.BoundsTracker

import gestures.Clickables
import gestures.InteractionSources

import handlers.RatingChangeHandler

import icons.RatingEmptyIcon
import icons.RatingFilledIcon

import input.OffsetMapping
import app.value.TextValue

import interaction.MutableInteractions

import items.ItemConfig
import items.ItemSelection
import items.ItemSource

import labels.RateButtonLabel

import layout.BoxPolicies
import layout.ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues
import layout.PaddingValuesImpl
import layout.Paddings
import layout.RowPolicies
import layout.SpacedArrangement

import lazy.ListState

import listeners.RatingListener

import listing.CatalogListContent

import measure.LayoutModifiers


import panel.SlidePanel
import panel.SlidePanelAction

import platform.Locals
import platform.WindowInfoImpl

import positioning.PositionTracker

import rating.RatingBars

import resources.Strings

import androidx.compose.runtime.FloatState
import runtime.MutableValue

import sections.SectionItemsContent

import selection.TextFieldState

import style.TextAlignment

import submit.RatingSubmitAction

import androidx.compose.ui.text.TextRange

import theme.ColorLocals
import app.ui6.ColorScheme
import theme.GridItemsContent
import theme.Texts
import app.ui6.Typography

import androidx.compose.ui.Modifier

import vector.VectorPainters
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.lowered.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector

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
     * Secondary constructor for the labeled-item body; it always selects variant 0.
     */
    constructor(
        text: (Any?, Any?) -> Any?,
        host: LabeledItemHost,
        overlayViewModel: (Any?, Any?, Any?) -> Any?,
        callback: () -> Any?
    ) : this(text, host, overlayViewModel, callback, 0)

    /**
     * Stores onRate in third and onCancel in fourth, the reverse of the parameter order. The else
     * branch reads them back in that same swapped order, so the two must change together. Variant
     * 7 falls through to the else branch.
     */
    constructor(
        title: String,
        rating: FloatState,
        onCancel: () -> Any?,
        onRate: (Any?) -> Any?
    ) : this(title, rating, onRate, onCancel, 7)

    /**
     * p2 is always the composer. p3 is the caller's change bitmask, which variants 2 and 5 ignore.
     * p1 is the row scope in variant 0, the modifier in variant 5 and the padding values in
     * variant 6. Variant 5 returns a Modifier; every other variant returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Values 0 to 6 pick a body. Variant 7 and any other value run the rating dialog in the
        // else branch.
        when (variant) {
            0 -> {
                val text = first as (Any?, Any?) -> Any?
                val overlayViewModel = third as (Any?, Any?, Any?) -> Any?
                val callback = fourth as () -> Any?
                val scope = p1 as ItemRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the scope's change bits unset (bits 2 and 4 both clear),
                // compare the scope here. The result is 4 if it changed and 2 if not, so the skip
                // check below has a definite answer.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }

                // Skips only when the masked bits equal exactly 18 (0x10 and 0x02 set, 0x01
                // clear). Any other combination, including a changed scope (4), runs the body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val overlayText = text.invoke(composer, 0) as String

                    // Blank or whitespace-only labels are passed to Failures.illegalArgument
                    // before any content is emitted.
                    if (overlayText.isBlank()) {
                        Failures.illegalArgument("Label must not be blank")
                    }

                    // The last argument moves the scope's change bits into the callee's slot. For
                    // example, changed = 4 gives 4 shl 9 = 0x800, which survives the 0x1c00 mask.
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
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            1 -> {
                val listState = first as ListState
                val items = second as List<*>
                val source = third as ItemSource
                val onItemClick = fourth as (Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangement.spacedBy(12f.dp)
                    // The row content lambda is rebuilt only when items, source or onItemClick
                    // change. Otherwise the remembered instance is reused, so LazyRow sees a
                    // stable content argument.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(source) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    // EMPTY means nothing has been remembered in this slot yet, which is the first
                    // composition. Remembered slots are consumed in call order, so these
                    // read/update pairs must not be reordered or made conditional on other state.
                    if (invalid || content === Composer.Empty) {
                        content = SectionItemsContent(items, source, onItemClick, 4)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            2 -> {
                // This variant has no skip check and recomposes its body every time it is invoked.
                val bounds = first as BoundsTracker
                val onAction = second as (Any?) -> Any?
                val offsetState = third as MutableValue
                val actionState = fourth as MutableValue
                val composer = p2 as Composer

                val boundsChanged = composer.changed(bounds)
                var onPositioned = composer.rememberedValue()
                val empty = Composer.Empty
                // The position callback is keyed on bounds only. A new offsetState on a later pass
                // does not rebuild it.
                if (boundsChanged || onPositioned === empty) {
                    onPositioned = PositionTracker(bounds, offsetState, 2)
                    composer.updateRememberedValue(onPositioned)
                }
                val modifier = LayoutModifiers.onPositioned(Modifier, onPositioned as (Any?) -> Any?)
                val actionChanged = composer.changed(onAction)
                var action = composer.rememberedValue()
                // The slide action is rebuilt only when onAction changes. The actionState captured
                // at creation stays in use until then.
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
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangement.spacedBy(12f.dp)
                    // Same remember pattern as variant 1, but keyed on items, onItemClick and
                    // config.
                    val invalid = composer.changedInstance(items) or composer.changed(onItemClick) or composer.changedInstance(config)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = SectionItemsContent(items, onItemClick, config, 23)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            4 -> {
                val listState = first as ListState
                val items = second as List<*>
                val selection = third as ItemSelection
                val onItemClick = fourth as (Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    val spacing = Arrangement.spacedBy(12f.dp)
                    // Same remember pattern, keyed on items, selection and onItemClick, with grid
                    // item content.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(selection) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = GridItemsContent(items, selection, onItemClick, 5)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyRow(null, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Any?, composer, 24960, 489)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            5 -> {
                val cursorBrush = first as SolidColor
                val state = second as TextFieldState
                val value = third as TextValue
                val offsetMapping = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer

                // Opens the group closed at the final endGroup of this variant. Every path in
                // between must leave groups balanced.
                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(Locals.cursorBlinkEnabled) as Boolean
                val blinkChanged = composer.changed(blinkEnabled)
                var blinkState = composer.rememberedValue()
                val empty = Composer.Empty
                // A new blink state is created whenever the blink-enabled local flips, so a
                // previously running blink does not carry over.
                if (blinkChanged || blinkState === empty) {
                    blinkState = CursorBlinkState(blinkEnabled)
                    composer.updateRememberedValue(blinkState)
                }
                val cursorState = blinkState as CursorBlinkState
                // A brush whose color equals 16L counts as not specified, and the cursor is not
                // drawn.
                val brushSpecified = if (cursorBrush.color == 16L) 0 else 1
                val result: Modifier
                // The cursor is drawn only when all four hold: the window is focused, the field
                // has focus, the selection is collapsed, and the brush is specified. Any other
                // state takes the empty branch.
                if ((composer.consume(Locals.windowInfo) as WindowInfoImpl).isWindowFocused() && state.hasFocus() && TextRange.isCollapsed(value.selection) && brushSpecified != 0) {
                    // The two branches use distinct group keys, so toggling between them replaces
                    // the group instead of reusing its slots.
                    composer.startReplaceGroup(-707487962)
                    val text = value.text
                    val selection = value.selection
                    val range = TextRange(selection)
                    val stateChanged = composer.changedInstance(cursorState)
                    var effect = composer.rememberedValue()
                    if (stateChanged || effect === empty) {
                        effect = BlinkEffect(cursorState, null, 24)
                        composer.updateRememberedValue(effect)
                    }
                    // The blink effect restarts whenever the text or the selection range changes.
                    EffectsKt.LaunchedEffect(text, range, effect as (Any?, Any?) -> Any?, composer, 0)
                    // The draw callback captures all five inputs. It is rebuilt if any of them
                    // changes, so it never draws with a stale mapping or value.
                    val drawChanged = composer.changedInstance(cursorState) or composer.changedInstance(offsetMapping) or composer.changed(value) or composer.changedInstance(state) or composer.changed(cursorBrush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === empty) {
                        val drawer = CursorDrawer(cursorState, offsetMapping, value, state, cursorBrush, 7)
                        composer.updateRememberedValue(drawer)
                        draw = drawer
                    }
                    result = modifier.drawWithContent(draw as (Any?) -> Any?)
                    composer.endReplaceGroup()
                } else {
                    // An empty group keeps the slot structure parallel to the cursor branch.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    // Without a visible cursor this returns the bare companion modifier and draws
                    // nothing extra.
                    result = Modifier
                }
                composer.endReplaceGroup()
                return result
            }
            6 -> {
                val listState = first as ListState
                val items = second as List<*>
                val filter = third as CatalogFilter
                val onItemClick = fourth as (Any?) -> Any?
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same parameter-check pattern as variant 0, applied to paddingValues.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }

                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Applies the incoming padding values first, then an extra 5f through the
                    // padding helper.
                    val modifier = (Paddings.paddingFrom(Modifier, paddingValues)).padding(top = 5f.dp)
                    val contentPadding = Paddings.paddingValues(16f, 0.0f, 2)
                    // The column content is rebuilt only when items, filter or onItemClick change.
                    val invalid = composer.changedInstance(items) or composer.changedInstance(filter) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = CatalogListContent(items, filter, onItemClick, 1)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.LazyColumn(modifier, listState, contentPadding, null, null, null, false, null, content as (Any?) -> Any?, composer, 384, 504)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                // Reads onCancel from fourth and onRate from third, matching the secondary
                // constructor.
                val title = first as String
                val rating = second as FloatState
                val onCancel = fourth as () -> Any?
                val onRate = third as (Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fillWidth = Modifier.fillMaxWidth()
                    val large = 32f
                    val medium = 20f
                    val columnModifier = fillWidth.padding(medium.dp, large.dp)
                    val alignment = Alignment.CenterHorizontally
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                    val columnKeyHash = composer.keyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // First composition creates the column node; later passes reuse the existing
                    // node at this position.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                    val onAttach = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(onAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

                    // Colors and typography are read from composition locals, so a theme change
                    // recomposes these texts.
                    val colors = ColorLocals.colors
                    val titleColor = (composer.consume(colors) as ColorScheme).primaryContent
                    val typography = LocalTypography
                    val titleStyle = (composer.consume(typography) as Typography).title
                    Texts.Text(title, null, titleColor, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 0,
                            0, 130042)
                    val message = Strings.text(R.string.templates_rate_message, composer)
                    val companion = Modifier
                    val messageModifier = companion.padding(top = 12f.dp)
                    val messageColor = (composer.consume(colors) as ColorScheme).secondaryContent
                    val bodyStyle = (composer.consume(typography) as Typography).body
                    Texts.Text(message, messageModifier, messageColor, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48,
                            0, 130040)

                    val ratingModifier = companion.padding(top = medium.dp)
                    val currentRating = rating.floatValue()
                    val small = 8f
                    val filledPainter = VectorPainters.rememberPainter(RatingFilledIcon.vector.value as ImageVector, composer)
                    val emptyPainter = VectorPainters.rememberPainter(RatingEmptyIcon.vector.value as ImageVector, composer)
                    // The handler has no key and is created once. It keeps the rating state from
                    // the first composition even if a different one is passed later.
                    var ratingHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (ratingHandler === empty) {
                        ratingHandler = RatingChangeHandler(29, rating)
                        composer.updateRememberedValue(ratingHandler)
                    }
                    // Created once with no key, like the handler above.
                    var ratingListener = composer.rememberedValue()
                    if (ratingListener === empty) {
                        ratingListener = RatingListener(29)
                        composer.updateRememberedValue(ratingListener)
                    }
                    RatingBars.RatingBar(currentRating, ratingModifier, large, small, filledPainter, emptyPainter, ratingHandler as (Any?) -> Any?, ratingListener as (Any?) -> Any?, composer, 1207987248)

                    // Row holding the cancel and rate buttons
                    val rowModifier = fillWidth.padding(top = large.dp)
                    // The two buttons sit 20f apart and are centered vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(medium, true, AlignmentOffset(29)), Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.keyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materialize(rowModifier)
                    // The row node reuses the same factory and setters as the column; the same
                    // create-or-reuse rule applies.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    NodeKeyUpdater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
                    Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)

                    val storedInteractions = composer.rememberedValue()
                    val interactions = (if (storedInteractions === empty) InteractionSources.create(composer) else storedInteractions) as MutableInteractions
                    val cancelChanged = composer.changed(onCancel)
                    var cancelClick = composer.rememberedValue()
                    // The cancel click is rebuilt only when onCancel changes.
                    if (cancelChanged || cancelClick === empty) {
                        cancelClick = ClickCallback(onCancel, 21)
                        composer.updateRememberedValue(cancelClick)
                    }
                    val cancelModifier = Clickables.clickable(companion, interactions, null, false, null, cancelClick as () -> Any?, 28)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.keyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = composer.materialize(cancelModifier)
                    // The box node wraps the clickable cancel label.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    NodeKeyUpdater.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, onAttach)
                    Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
                    val horizontal = 24f
                    val labelModifier = companion.padding(horizontal = horizontal.dp)
                    val cancelLabel = Strings.text(R.string.general_cancel, composer)
                    val labelStyle = (composer.consume(typography) as Typography).label
                    Texts.Text(cancelLabel, labelModifier, (composer.consume(colors) as ColorScheme).secondaryContent, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 48, 0, 131064)
                    // Closes the cancel box node. The next two endGroup(true) calls close the row
                    // and then the column, in reverse order of startNode.
                    composer.endNode()

                    val vertical = 18f
                    // The rate button uses 24f on both horizontal sides and 18f on both vertical
                    // sides.
                    val buttonPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    val rateChanged = composer.changed(onRate)
                    var rateClick = composer.rememberedValue()
                    // The submit action is keyed on onRate only. The rating state captured at
                    // creation is what gets submitted.
                    if (rateChanged || rateClick === empty) {
                        rateClick = RatingSubmitAction(onRate, 5, rating)
                        composer.updateRememberedValue(rateClick)
                    }
                    Buttons.PrimaryButton(null, buttonPadding, rateClick as () -> Any?, null, false, RateButtonLabel.content, composer, 196608, 25)
                    // Closes the row node.
                    composer.endNode()
                    // Closes the column node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }

}
