/*
 * Supplies bodies for composable lambdas that take a composer and changed flags, choosing one by
 * caseIndex. Cases 0 and 1 each build a box node holding a circular progress ring and a
 * Palette.white percentage label for value. Case 0 also keeps a window effect tied to the hosting
 * window, and case 1 adds a download icon. Case 4 builds a row of a counter icon and a number. The
 * node cases follow one order: start a reusable node, create or reuse it, push its policy, locals,
 * hash and modifier, emit the children, then end the node.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import android.view.Window
import colors.ColorResources
import com.lanrovo.jalvomex.R
import dialog.WindowOwner
import effects.WindowEffect
import font.Weights
import fonts.AppFonts
import foundation.Drawing
import graphics.Palette
import graphics.Shapes
import icons.AppIcons
import labels.Labels
import layout.Arrangements
import layout.BoxScopes
import layout.Boxes
import layout.Rows
import layout.Sizes
import layout.Spacing
import material.ColorLocals
import app.layout2.ColorScheme
import material.IconViews
import material.ProgressIndicators
import material.Texts
import material.Typography
import material.TypographyLocals
import modifier.Alignments
import modifier.BaseModifier
import modifier.Modifiers
import node.NodeSetters
import painters.PainterLoader
import platform.AndroidLocals
import progress.PercentProgress
import runtime.ComposeOps
import app.coroutine2.Composer
import runtime.Slots
import strings.StringResources
import support.NodeHashes
import text.TextStyle
import theme.ThemeValues
import units.Units

/**
 * value is read as a percentage in cases 0 and 1, as a count in case 4, and as a string resource
 * id in case 5 and the last case; in cases 2 and 3 it is handed on unchanged.
 */
class ProgressCardContent(
    @JvmField val value: Int,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is discarded, so ProgressCardContent(v, x, c) behaves exactly like
     * ProgressCardContent(v, c).
     */
    constructor(value: Int, ignored: Int, caseIndex: Int) : this(value, caseIndex)

    /**
     * p1 must be a Composer and p2 an Int; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Here the mask is 3: changed = 2 makes the second argument false, while 0, 1 or 3
                // make it true; a declined group is skipped whole.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A window is found only when the view's parent is a WindowOwner; any other
                    // parent, or none, leaves window null, and the effect is then built with null.
                    val parent: ViewParent? = (composer.consume(AndroidLocals.localView) as View).parent
                    val owner = if (parent is WindowOwner) parent else null
                    val window: Window? = owner?.window
                    // The effect is kept in the composer across passes and rebuilt only when
                    // composer.changed reports a different window or nothing has been remembered
                    // yet; otherwise the keyed effect receives the same object.
                    val windowChanged = composer.changed(window)
                    var effect = composer.rememberedValue()
                    val empty = Slots.empty
                    if (windowChanged || effect === empty) {
                        effect = WindowEffect(window, null, 4)
                        composer.updateRememberedValue(effect)
                    }
                    // Re-run whenever the hosting window changes
                    ComposeOps.keyedEffect(window, composer, effect as (Any?, Any?) -> Any?)
                    // Box node holding the progress ring and the percentage label
                    val fillModifier = Sizes.fillMaxSize
                    val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                    // The compound key hash is written to the node through setHash below.
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val boxModifier = Modifiers.materialize(fillModifier, composer)
                    val factory = NodeSetters.factory
                    // On first composition a new node is created from the factory; on later passes
                    // the existing node is reused, and the setters below are applied to it either
                    // way.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, hash and modifier are pushed onto the node in
                    // this order each time the group runs.
                    ComposeOps.update(boxPolicy, composer, NodeSetters.setMeasurePolicy)
                    ComposeOps.update(locals, composer, NodeSetters.setLocals)
                    val setHash = NodeSetters.setHash
                    // The hash setter runs only when inserting or when the remembered value
                    // differs from the current hash, which skips a redundant write.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeHashes.applyHash(hash, composer, hash, setHash)
                    }
                    ComposeOps.update(boxModifier, composer, NodeSetters.setModifier)
                    val ringModifier = Sizes.size(BaseModifier.instance, 120f)
                    val colorsLocal = ColorLocals.localColors
                    val ringColor = ThemeValues.progressColor(composer.consume(colorsLocal) as ColorScheme)
                    val trackColor = ThemeValues.progressTrackColor(composer.consume(colorsLocal) as ColorScheme)
                    val strokeWidth = 6f
                    val percent = value
                    // PercentProgress is remembered keyed on percent: it is rebuilt when percent
                    // changes or on first composition, and reused otherwise. It is then cast to
                    // the () -> Float provider that the ring reads.
                    val percentChanged = composer.changedInt(percent)
                    var progress = composer.rememberedValue()
                    if (percentChanged || progress === empty) {
                        progress = PercentProgress(percent, 1)
                        composer.updateRememberedValue(progress)
                    }
                    ProgressIndicators.circular(
                        progress as () -> Float, ringModifier, ringColor, strokeWidth, trackColor, 0, 0f,
                        composer, 3120, 96
                    )
                    // percent is not clamped, so 42 shows "42%" and 150 would show "150%".
                    val label = "$percent%"
                    // Starts from the inherited local text style; colour, size, weight and font
                    // family are then given directly to Texts.text.
                    val style = TextStyle.copyOf(
                        composer.consume(Texts.localTextStyle) as TextStyle, 0L, 0L, null, null, null, 0L, null,
                        null, 0, 0L, null, null, 16777151
                    )
                    val textColor = Palette.white
                    val fontSize = Units.sp(25)
                    val fontFamily = AppFonts.family
                    Texts.text(
                        label, null, textColor, null, fontSize, Weights.strong, fontFamily, 0L, null, null, 0L, 0,
                        false, 0, 0, style, composer, 14180736, 0, 130858
                    )
                    // Closes the node opened by startReusableNode; every node-building case
                    // reaches this call before returning.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A full-size background in the n800_old colour with a rectangle shape,
                    // followed by inset padding, forms the box modifier.
                    val backgroundModifier = Spacing.insetPadding(
                        Drawing.background(
                            Sizes.fillMaxSize,
                            ColorResources.color(R.color.n800_old, composer),
                            Shapes.rectangle
                        )
                    )
                    val boxPolicy = Boxes.measurePolicy(Alignments.center, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val boxModifier = Modifiers.materialize(backgroundModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(boxPolicy, composer, NodeSetters.setMeasurePolicy)
                    ComposeOps.update(locals, composer, NodeSetters.setLocals)
                    // Here the hash goes through updateHash, and reconcile then applies
                    // NodeSetters.applyDefaults before the modifier is set.
                    ComposeOps.updateHash(composer, hash, NodeSetters.setHash)
                    ComposeOps.reconcile(composer, NodeSetters.applyDefaults)
                    ComposeOps.update(boxModifier, composer, NodeSetters.setModifier)
                    val percent = value
                    val percentChanged = composer.changedInt(percent)
                    var progress = composer.rememberedValue()
                    if (percentChanged || progress === Slots.empty) {
                        // Same remember rule as case 0, built with a different second argument.
                        progress = PercentProgress(percent, 2)
                        composer.updateRememberedValue(progress)
                    }
                    val progressProvider = progress as () -> Float
                    val baseModifier = BaseModifier.instance
                    // This ring is 108 across, with stroke width 0f passed and n700_old as its
                    // track colour.
                    ProgressIndicators.circular(
                        progressProvider, Sizes.size(baseModifier, 108f),
                        ThemeValues.progressColor(composer.consume(ColorLocals.localColors) as ColorScheme), 0f,
                        ColorResources.color(R.color.n700_old, composer), 1, 0f, composer, 48, 72
                    )
                    val label = "$percent%"
                    val style = TextStyle.copyOf(
                        composer.consume(Texts.localTextStyle) as TextStyle, 0L, 0L, null, null, null, 0L, null,
                        null, 0, 0L, null, null, 16777151
                    )
                    val textColor = Palette.white
                    val fontSize = Units.sp(25)
                    val fontFamily = AppFonts.family
                    Texts.text(
                        label, null, textColor, null, fontSize, Weights.strong, fontFamily, 0L, null, null, 0L, 0,
                        false, 0, 0, style, composer, 1597824, 0, 130858
                    )
                    // The download icon is aligned to the bottom centre of the box through
                    // BoxScopes.instance.align and padded by 45 on one side, so it sits apart from
                    // the centred ring and label.
                    val alignment = Alignments.bottomCenter
                    val iconModifier = Spacing.paddingEach(
                        BoxScopes.instance.align(baseModifier, alignment), 0f, 0f, 0f, 45f, 7
                    )
                    // The painter for ic_download_page is loaded through the composer.
                    Drawing.image(
                        PainterLoader.load(R.drawable.ic_download_page, 0, composer), null, iconModifier, null, null,
                        0f, null, composer, 56, 120
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming flags are only type-checked; a fresh value from
                // ComposeOps.changedFlags(1) is passed on with value instead.
                val flags = ComposeOps.changedFlags(1)
                com.bumptech.glide.d_2.f(value, flags, composer)
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same flag handling as case 2, with value handed to Labels.show.
                val flags = ComposeOps.changedFlags(1)
                Labels.show(value, flags, composer)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row node with an icon followed by the number
                    val alignment = Alignments.verticalCenter
                    // The row spaces its children by 2 and centres them vertically.
                    val rowPolicy = Rows.measurePolicy(Arrangements.spaced(2f), alignment, composer, 54)
                    val hash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val baseModifier = BaseModifier.instance
                    val rowModifier = Modifiers.materialize(baseModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                    ComposeOps.update(locals, composer, NodeSetters.setLocals)
                    ComposeOps.updateHash(composer, hash, NodeSetters.setHash)
                    ComposeOps.reconcile(composer, NodeSetters.applyDefaults)
                    ComposeOps.update(rowModifier, composer, NodeSetters.setModifier)
                    val iconModifier = Sizes.size(baseModifier, 12f)
                    // The icon and the number both read counterColor from the same colour scheme,
                    // so they always match.
                    val icon = AppIcons.counterIcon()
                    val colorsLocal = ColorLocals.localColors
                    IconViews.icon(
                        432, 0, ThemeValues.counterColor(composer.consume(colorsLocal) as ColorScheme), iconModifier,
                        null, composer, icon
                    )
                    // value is shown as plain digits, for example 7 as "7" or -3 as "-3".
                    Texts.text(
                        value.toString(), null, ThemeValues.counterColor(composer.consume(colorsLocal) as ColorScheme),
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.localTypography) as Typography).counterStyle, composer, 0, 0,
                        131066
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = Spacing.paddingAxes(BaseModifier.instance, 0f, 18f, 1)
                    // value is a string resource id here; VisibilityContent builds this case with
                    // its stateBits as that id.
                    val label = StringResources.string(value, composer)
                    val style = (composer.consume(TypographyLocals.localTypography) as Typography).captionStyle
                    Texts.text(
                        label, modifier, (composer.consume(ColorLocals.localColors) as ColorScheme).captionColor, null,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pads the label by 10 on every side.
                    val modifier = Spacing.paddingAll(BaseModifier.instance, 10f)
                    Texts.text(
                        StringResources.string(value, composer), modifier,
                        ThemeValues.contentColor(composer.consume(ColorLocals.localColors) as ColorScheme), null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ThemeValues.smallStyle(composer.consume(TypographyLocals.localTypography) as Typography),
                        composer, 48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Cases 2 and 3 reach this return after delegating.
        return Unit
    }
}
