/*
 * Holds about thirty small composable, modifier and layout lambdas in one class, and the
 * constructor's kind value fixes which body runs every time the instance is invoked with three
 * untyped arguments. Kinds 0 to 3 and 28 run in invoke. Kinds 4 to 27 go to dispatchListed. Any
 * other kind value falls to invoke's else branch, which renders the high-server-load text. Most
 * composable kinds cast the second argument to Composer and the third to an Int of change flags,
 * test those flags through shouldExecute, and either emit text, icons or layout nodes or call
 * skipToGroupEnd. Kinds 12, 25 and 26 instead measure and place one child and return the layout
 * result, and kind 24 returns a remembered draw-behind modifier chained onto its input.
 */
package app.purchase.ui

import checks.Requirements
import collect.RenderState
import collections.ApiErrorParser
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.jalvomex.R
import app.constraints.RefillComposablesKt
import core.UnitValue
import draw.DrawModifiers
import drawing.ColorDrawBlock
import export.ExportModel
import functions.TriFunction
import functions.UnaryFunction
import genai.GenAiPriceCoefficientsSerializer
import app.di6.GenerationUiKt
import graphics.ColorValue
import graphics.ContentColorLocal
import app.ui.layout.ColumnLayoutUtil
import layout.ColumnPolicies
import layout.RowContentScope
import layout.RowPolicies
import app.ui.layout.SizeModifiers
import layout.Spacing
import layout.WeightModifier
import lazy.ItemScope
import app.layout2.ColorScheme
import material.ColorSchemeLocal
import material.PrimaryTabRowScope
import app.layout2.ResourceLabel
import material.SlotValue
import material.SnackbarMessage
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import measure.MeasurableChild
import measure.MeasureContext
import app.mediautil.CommonUtils
import menu.MenuOption
import node.NodeOps
import app.options.EditorClick
import pager.VerticalPagerScope
import projects.PlaceableLambda
import provider.IconDescriptionHolder
import provider.PriceIconHolder
import resources.IconPainter
import rulers.RulerBlock
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import runtime.EmptySlot
import ui.projects.ProjectScreens
import app.ui.snackbar.SnackbarHost
import spacing.ExtraPadding
import spacing.OffsetPlacement
import textoptions.TextModel
import textstyle.TextAlignment
import editor.sheets.Alignments
import app.combinators.ModifierChain
import editor.sheets.ModifierMaterializer
import editor.sheets.ModifierRoot
import units.ConstraintsOps
import units.MeasureConstraints
import widget.BottomSheetItem

/** Several composable and layout lambdas sharing one class; [kind] selects the body that runs. */
class ComposeLambdaDispatcher(@JvmField val kind: Int) : TriFunction {
    /**
     * Every branch casts its arguments without checking them, so a caller that passes the wrong
     * types for this instance's kind gets a ClassCastException. All rendering branches return
     * UnitValue.INSTANCE, so callers that only compose can ignore the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Snackbar body: p1 is the message to show, p2 the composer and p3 the caller's change
        // flags.
        0 -> {
            val possibleError = p1 as SnackbarMessage
            val c = p2 as Composer
            var flags = p3 as Int
            // Records whether the argument changed since the last composition.
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(possibleError)) 4 else 2
            }
            // The flags only reach this call through two arguments: bit 1, and a test of the bits
            // under mask 0x13. For example, flags 16 with an unchanged message becomes 18 after
            // the step above, so the second argument is false; flags 0 with a changed message
            // becomes 4, so it is true. When shouldExecute returns false, the group is skipped and
            // no content is emitted.
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // The shift moves the message's change bits up to the next parameter's slot. For
                // example, flags 4 becomes 32, and the mask 0x70 keeps only those three bits.
                SnackbarHost.snackbarContent(null, possibleError, c, flags shl 3 and 0x70)
            } else {
                c.skipToGroupEnd()
            }
            // The composer is driven through side effects only, so the unit singleton is the
            // result.
            UnitValue.INSTANCE
        }
        // Menu-sheet icon: the item's payload must be a MenuOption, whose icon is both drawn and
        // named through its name property.
        1 -> {
            val item = p1 as BottomSheetItem
            val c = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                // Bit 8 of the flags chooses the comparison: when it is clear, changed(item) is
                // used; when it is set, changedInstance(item) is used. Either result sets bit 4
                // (changed) or bit 2 (unchanged) only when neither of those bits was supplied by
                // the caller.
                flags = flags or if (if ((flags and 8) == 0) c.changed(item) else c.changedInstance(item)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val icon = (item.payload() as MenuOption).icon
                ResourceLabel.vectorIcon(0, 12, 0L, null, (item.payload() as MenuOption).icon.name, c, icon)
            } else {
                c.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Subscribe-button label: the row scope in p1 is never read; only the composer and flags
        // matter.
        2 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            // Scope-receiving bodies have no argument of their own to diff, so the mask is 0x11
            // rather than 0x13. Flags 16 give false as the second argument, while flags 0 or 17
            // give true.
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The horizontal padding of 50 is larger than the vertical 18, which widens the
                // button label area.
                val modifier = ColumnLayoutUtil.symmetricPadding(ModifierRoot.INSTANCE, 50f, 18f)
                val string = IconPainter.stringResource(R.string.purchases_subscriptions_subscribe, c1)
                // Typography and color are read from composition locals at this point, so a
                // surrounding provider that changes them changes the label's style and color
                // without any edit here.
                val textLayoutStyle = (c1.consume(TypographyLocal.KEY) as TypographyStyle).buttonText
                val color = (c1.consume(ColorSchemeLocal.KEY) as ColorScheme).buttonContent
                TextComposable.render(string, modifier, color, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, textLayoutStyle, c1, 0, 0, 130040)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Manage-plan link text, styled with the theme's link typography and link color and given
        // no modifier.
        3 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.manage_plan, c1)
                val textLayoutStyle = (c1.consume(TypographyLocal.KEY) as TypographyStyle).linkText
                val color = (c1.consume(ColorSchemeLocal.KEY) as ColorScheme).linkColor
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle, c1, 0, 0, 131066)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        in 4..27 -> dispatchListed(p1, p2, p3)
        // Upgrade label with no custom color, style or modifier; only the string resource and the
        // composer are passed.
        28 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.home_upgrade, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        else -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.high_server_load_try_again_later, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
    }
    /**
     * Receives only kinds 4 to 27 from invoke. Like invoke, it returns UnitValue for composable
     * bodies and the layout or modifier result for kinds 12 and 24 to 26.
     */
    private fun dispatchListed(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Only casts its three arguments and emits nothing; a caller passing other types still
        // fails on the casts.
        4 -> {
            val c = p1 as PrimaryTabRowScope
            p2 as Composer
            (p3 as Int)
            UnitValue.INSTANCE
        }
        // Add-to-project row content: a 10-unit plus icon with 5 units of end-side padding,
        // followed by the label text.
        5 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = SizeModifiers.size(ColumnLayoutUtil.paddingDefault(ModifierRoot.INSTANCE, 0f, 0f, 5f, 0f, 11), 10f)
                ResourceLabel.painterIcon(ProjectScreens.painter(R.drawable.ic_plus_add_project, 0, c1), IconDescriptionHolder.get().text, modifier, 0L, c1, 392, 8)
                val string = IconPainter.stringResource(R.string.mediaSelection_addToProject, c1)
                // Color and style come from helper accessors on the consumed scheme and
                // typography, not from direct fields as in kinds 2 and 3.
                val color = CommonUtils.getLoadedPosition(c1.consume(ColorSchemeLocal.KEY) as ColorScheme)
                val textLayoutStyle = CommonUtils.getLabelStyle(c1.consume(TypographyLocal.KEY) as TypographyStyle)
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle, c1, 0, 0, 131066)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Emits nothing; when shouldExecute declines, the group is still skipped so that the
        // composer's position stays consistent.
        6 -> {
            p1 as SlotValue
            p2 as Composer
            p3 as Int
            if (!p2.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                p2.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // High-demand upgrade call-to-action text, drawn with the same value style and color
        // helpers as kind 8.
        7 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.gen_ai_high_demand_upgrade_cta, c1)
                val textLayoutStyle = CommonUtils.getValueStyle(c1.consume(TypographyLocal.KEY) as TypographyStyle)
                val color = CommonUtils.getLoadedPosition(c1.consume(ColorSchemeLocal.KEY) as ColorScheme)
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle, c1, 0, 0, 131066)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Schedule label; its body is identical to kind 7 apart from the string resource.
        8 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.gen_ai_schedule, c1)
                val textLayoutStyle = CommonUtils.getValueStyle(c1.consume(TypographyLocal.KEY) as TypographyStyle)
                val color = CommonUtils.getLoadedPosition(c1.consume(ColorSchemeLocal.KEY) as ColorScheme)
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle, c1, 0, 0, 131066)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Price-option sheet row. It emits a column node; inside the column, a row holds the
        // title, a price icon and an optional price, and an option subtitle follows the row. The
        // payload must be a TextModel.
        9 -> {
            val item = p1 as BottomSheetItem
            val c = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) c.changed(item) else c.changedInstance(item)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val root = ModifierRoot.INSTANCE
                val modifier = ColumnLayoutUtil.symmetricPaddingDefault(root, 0f, 10f, 1)
                // Emits the column node.
                val columnPolicy = ColumnPolicies.columnPolicy(Spacing.top, Alignments.start, c, 0)
                // The key hash and locals are captured before the node starts, so the values
                // recorded belong to this position in the composition.
                val columnKeyHash = c.compoundKeyHash.hashCode()
                val columnLocals = c.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(modifier, c)
                val factory = NodeOps.factory
                // A node is created only while the composer is inserting new content; on
                // recomposition the existing node is reused, and the update calls that follow then
                // apply only the values that differ.
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                // The measure policy, locals, key hash, attach callback and modifier are all
                // written after the node is started and before any child is emitted, so children
                // always attach to a fully configured parent.
                ComposeUpdater.update(columnPolicy, c, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                ComposeUpdater.update(columnLocals, c, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeUpdater.updateKeyHash(c, columnKeyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                ComposeUpdater.applyOnAttach(c, onAttach)
                val setModifier = NodeOps.setModifier
                ComposeUpdater.update(columnModifier, c, setModifier)
                // Emits the row node inside the column.
                val centerVertically = Alignments.centerVertically
                // The row spaces its children 4 units apart and centers them vertically.
                val rowPolicy = RowPolicies.rowPolicy(Spacing.spacedBy(4f), centerVertically, c, 54)
                val rowKeyHash = c.compoundKeyHash.hashCode()
                val rowLocals = c.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(root, c)
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeUpdater.update(rowPolicy, c, setMeasurePolicy)
                ComposeUpdater.update(rowLocals, c, setLocals)
                // Performs the row's key-hash update and its attach step, in the same order the
                // column uses through ComposeUpdater.
                hd0_2.s(rowKeyHash, c, setKeyHash, c, onAttach)
                ComposeUpdater.update(rowModifier, c, setModifier)
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                val onArrowLeft = WeightModifier(1.0f, false)
                // The title takes the weighted slot; the price icon and price that follow are
                // sized by their own content.
                val text = item.title(c)
                val typographyKey = TypographyLocal.KEY
                TextComposable.render(text, onArrowLeft, 0L, null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, CommonUtils.getLabelStyle(c.consume(typographyKey) as TypographyStyle), c, 0, 24960, 110588)
                val modifier1 = SizeModifiers.size(root, 20f)
                ResourceLabel.vectorIcon(432, 8, 0L, modifier1, null, c, PriceIconHolder.get())
                // The price object may be missing, and its amount may be null; both cases leave
                // number null.
                val price = (item.payload() as TextModel).price
                val number: Number?
                if (price != null) {
                    number = price.cost.amount
                } else {
                    number = null
                }
                // The two branches open replace groups with distinct keys, so switching between
                // having a price and having none replaces the group's content instead of
                // mismatching the earlier slots. The empty branch still opens and closes a group
                // so that both paths keep the same group structure.
                if (number == null) {
                    c.startReplaceGroup(572013421)
                    c.endGroup(false)
                } else {
                    c.startReplaceGroup(572013422)
                    // toInt truncates a fractional amount, for example 12.9 becomes 12, before the
                    // value is formatted.
                    val font = GenerationUiKt.formatPrice(number.toInt(), true)
                    TextComposable.render(font, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, CommonUtils.getLabelStyle(c.consume(typographyKey) as TypographyStyle), c, 0, 27648, 106494)
                    c.endGroup(false)
                }
                // Closes the row node. The subtitle emitted next therefore becomes a sibling of
                // the row inside the column.
                c.endGroup(true)
                // The subtitle's string resource comes from the payload's option, with hint style
                // and a color taken from the color scheme.
                val string = IconPainter.stringResource((item.payload() as TextModel).option.titleRes, c)
                val textLayoutStyle1 = CommonUtils.getHintStyle(c.consume(typographyKey) as TypographyStyle)
                val color = CommonUtils.getSeekPosition(c.consume(ColorSchemeLocal.KEY) as ColorScheme)
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle1, c, 0, 0, 131066)
                // Closes the column node opened at the start of this branch; every startNode here
                // is matched by exactly one endGroup(true).
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Same column and row structure as kind 9, but the payload is a
        // GenAiPriceCoefficientsSerializer whose price is always formatted. With no optional
        // branch, no replace groups are opened.
        10 -> {
            val item = p1 as BottomSheetItem
            val c = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) c.changed(item) else c.changedInstance(item)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val root = ModifierRoot.INSTANCE
                val modifier = ColumnLayoutUtil.symmetricPaddingDefault(root, 0f, 10f, 1)
                // Emits the column node.
                val columnPolicy = ColumnPolicies.columnPolicy(Spacing.top, Alignments.start, c, 0)
                val columnKeyHash = c.compoundKeyHash.hashCode()
                val columnLocals = c.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(modifier, c)
                val factory = NodeOps.factory
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeUpdater.update(columnPolicy, c, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                ComposeUpdater.update(columnLocals, c, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeUpdater.updateKeyHash(c, columnKeyHash, setKeyHash)
                val onAttach = NodeOps.onAttach
                ComposeUpdater.applyOnAttach(c, onAttach)
                val setModifier = NodeOps.setModifier
                ComposeUpdater.update(columnModifier, c, setModifier)
                // Emits the row node inside the column.
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Spacing.spacedBy(4f), centerVertically, c, 54)
                val rowKeyHash = c.compoundKeyHash.hashCode()
                val rowLocals = c.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(root, c)
                c.startNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeUpdater.update(rowPolicy, c, setMeasurePolicy)
                ComposeUpdater.update(rowLocals, c, setLocals)
                hd0_2.s(rowKeyHash, c, setKeyHash, c, onAttach)
                ComposeUpdater.update(rowModifier, c, setModifier)
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                val onArrowLeft = WeightModifier(1.0f, false)
                val text = item.title(c)
                val typographyKey = TypographyLocal.KEY
                TextComposable.render(text, onArrowLeft, 0L, null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, CommonUtils.getLabelStyle(c.consume(typographyKey) as TypographyStyle), c, 0, 24960, 110588)
                val modifier1 = SizeModifiers.size(root, 20f)
                ResourceLabel.vectorIcon(432, 8, 0L, modifier1, null, c, PriceIconHolder.get())
                val font = GenerationUiKt.formatPrice((item.payload() as GenAiPriceCoefficientsSerializer).price, true)
                TextComposable.render(font, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, CommonUtils.getLabelStyle(c.consume(typographyKey) as TypographyStyle), c, 0, 27648, 106494)
                c.endGroup(true)
                val string = IconPainter.stringResource((item.payload() as GenAiPriceCoefficientsSerializer).titleRes, c)
                val textLayoutStyle1 = CommonUtils.getHintStyle(c.consume(typographyKey) as TypographyStyle)
                val color = CommonUtils.getSeekPosition(c.consume(ColorSchemeLocal.KEY) as ColorScheme)
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayoutStyle1, c, 0, 0, 131066)
                c.endGroup(true)
            } else {
                c.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Buy-now label with default styling.
        11 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.buy_now, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Measures the single child with the incoming constraints and reports a layout exactly the
        // child's size. The result of layoutWithRulers is returned instead of UnitValue.
        12 -> {
            val c = p1 as MeasureContext
            val m = (p2 as MeasurableChild).measure((p3 as MeasureConstraints).packed)
            val width = m.width
            val height = m.height
            val rulers = RulerBlock(16)
            val placement = PlaceableLambda(m, 13)
            c.layoutWithRulers(width, height, RenderState.EMPTY, rulers, placement)
        }
        // Free-template option title with default styling.
        13 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.gen_ai_explore_free_template_option_title, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Gen-AI upgrade label with default styling.
        14 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.gen_ai_upgrade, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Editor action caption: text appears only when the item is not selected and its payload
        // reports a label resource.
        15 -> {
            val item = p1 as BottomSheetItem
            val composable = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) composable.changed(item) else composable.changedInstance(item)) 4 else 2
            }
            if (composable.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val actionTextResId = (item.payload() as EditorClick).labelRes()
                // A selected item hides the caption even when a label exists, and a null label
                // hides it whatever the selection state is.
                if (!item.isSelected() && actionTextResId != null) {
                    composable.startReplaceGroup(-748664240)
                    val modifier = ColumnLayoutUtil.paddingDefault(ModifierRoot.INSTANCE, 0f, 4f, 0f, 0f, 13)
                    val string = IconPainter.stringResource(actionTextResId, composable)
                    val style = (composable.consume(TypographyLocal.KEY) as TypographyStyle).captionText
                    TextComposable.render(string, modifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composable, 48, 0, 131068)
                } else {
                    // The empty branch uses its own group key, so toggling the selection swaps
                    // group content instead of reusing the text's slots.
                    composable.startReplaceGroup(-750378757)
                }
                // Closes whichever replace group was opened above; both branches depend on this
                // single shared close.
                composable.endGroup(false)
            } else {
                composable.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Editor action icon: draws the payload's icon and passes the icon's name along with it.
        16 -> {
            val item = p1 as BottomSheetItem
            val c = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) c.changed(item) else c.changedInstance(item)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val drawableResId = (item.payload() as EditorClick).icon()
                ResourceLabel.vectorIcon(0, 12, 0L, null, (item.payload() as EditorClick).icon().name, c, drawableResId)
            } else {
                c.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Submit label with default styling.
        17 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.general_submit, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Apply label with default styling.
        18 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.general_apply, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Cancel text that fills the available width and carries an explicit text alignment, using
        // the muted text color and link typography.
        19 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = SizeModifiers.fillWidth
                val string = IconPainter.stringResource(R.string.general_cancel, c1)
                val color = (c1.consume(ColorSchemeLocal.KEY) as ColorScheme).mutedText
                val textLayoutStyle = (c1.consume(TypographyLocal.KEY) as TypographyStyle).linkText
                TextComposable.render(string, modifier, color, null, 0L, null, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, textLayoutStyle, c1, 48, 0, 130040)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Pager page body: reads no flags and never skips, so the error view is emitted on every
        // invocation with a full-size modifier.
        20 -> {
            val c = p1 as VerticalPagerScope
            val c1 = p2 as Composer
            ApiErrorParser.render(SizeModifiers.fillSize, c1, 6)
            UnitValue.INSTANCE
        }
        // Cancel text in the dialog-action color, with no modifier and no custom style.
        21 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.general_cancel, c1)
                val color = (c1.consume(ColorSchemeLocal.KEY) as ColorScheme).dialogAction
                TextComposable.render(string, null, color, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262138)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Export option caption: the watermark note appears only when the ExportModel payload has
        // withWatermark set.
        22 -> {
            val item = p1 as BottomSheetItem
            val c = p2 as Composer
            var flags = p3 as Int
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) c.changed(item) else c.changedInstance(item)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                if ((item.payload() as ExportModel).withWatermark) {
                    // Each branch uses its own group key, so flipping withWatermark replaces the
                    // caption rather than mismatching slots.
                    c.startReplaceGroup(-108293755)
                    val modifier = ColumnLayoutUtil.paddingDefault(ModifierRoot.INSTANCE, 0f, 4f, 0f, 0f, 13)
                    val string = IconPainter.stringResource(R.string.with_watermark, c)
                    val style = (c.consume(TypographyLocal.KEY) as TypographyStyle).captionText
                    TextComposable.render(string, modifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, c, 48, 0, 131068)
                } else {
                    c.startReplaceGroup(-110206145)
                }
                c.endGroup(false)
            } else {
                c.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Lazy-list item that delegates all its content to the refill composable when
        // shouldExecute allows it.
        23 -> {
            p1 as ItemScope
            p2 as Composer
            p3 as Int
            if (p2.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
                RefillComposablesKt.render(null, p2, 0)
            } else {
                p2.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        // Modifier factory: it adds a draw-behind block tinted with the current content color to
        // the incoming chain and returns the combined modifier. The flags are cast and then
        // ignored.
        24 -> {
            val seclector = p1 as ModifierChain
            val c = p2 as Composer
            p3 as Int
            c.startReplaceGroup(-2126899193)
            val color = (c.consume(ContentColorLocal.KEY) as ColorValue).value
            // changedValue compares the consumed color with the value stored at this slot, so the
            // test below sees a changed color on the first composition after the color differs.
            val colorChanged = c.changedValue(color)
            var block = c.rememberedValue()
            // Remembers the draw block until the content color changes.
            if (colorChanged || block === EmptySlot.VALUE) {
                block = ColorDrawBlock(color, 10)
                c.updateRememberedValue(block)
            }
            val drawBlock = block as UnaryFunction
            // The drawBehind modifier is appended after the incoming chain, so it comes after any
            // modifiers already in seclector.
            val modifier = seclector.then(DrawModifiers.drawBehind(ModifierRoot.INSTANCE, drawBlock))
            c.endGroup(false)
            modifier
        }
        // Horizontal inset layout: the child is measured with the constraints offset by twice the
        // inset width in pixels, and the reported width is reduced by the same amount.
        25 -> {
            val c = p1 as MeasureContext
            val measurable = p2 as MeasurableChild
            val constraints = p3 as MeasureConstraints
            // The inset is converted to pixels through the measure context's density, so the same
            // padding setting yields different pixel counts on different screens.
            val inset = c.toPx(ExtraPadding.horizontal)
            val packed = constraints.packed
            val doubledInset = inset * 2
            val m = measurable.measure(ConstraintsOps.offset(doubledInset, packed, 0))
            val height = m.height
            // For example, an inset of 8 px gives doubledInset 16, so a child measured 116 px wide
            // yields a layout 100 px wide. The placement gets the inset so the child is shifted
            // relative to the smaller bounds.
            val width = m.width - doubledInset
            val placement = OffsetPlacement(inset, 1, m)
            c.layout(width, height, RenderState.EMPTY, placement)
        }
        // Vertical counterpart of kind 25: the height, not the width, is offset and reduced by
        // twice the inset.
        26 -> {
            val c = p1 as MeasureContext
            val measurable = p2 as MeasurableChild
            val constraints = p3 as MeasureConstraints
            val inset = c.toPx(ExtraPadding.vertical)
            val packed = constraints.packed
            val doubledInset = inset * 2
            val m = measurable.measure(ConstraintsOps.offset(0, packed, doubledInset))
            // For example, an inset of 6 px and a child 72 px tall give a layout height of 60 px,
            // while the width is kept as measured.
            val height = m.height - doubledInset
            val width = m.width
            val placement = OffsetPlacement(inset, 0, m)
            c.layout(width, height, RenderState.EMPTY, placement)
        }
        // Concurrent-generation-limit cancel title with default styling.
        27 -> {
            val c = p1 as RowContentScope
            val c1 = p2 as Composer
            val flags = p3 as Int
            if (c1.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val string = IconPainter.stringResource(R.string.concurrent_generation_limit_cancel_title, c1)
                TextComposable.render(string, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c1, 0, 0, 262142)
            } else {
                c1.skipToGroupEnd()
            }
            UnitValue.INSTANCE
        }
        else -> throw IllegalStateException()
    }
}
