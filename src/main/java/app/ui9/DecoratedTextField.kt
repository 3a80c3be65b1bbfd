/*
 * Emits a text field's decoration through the composer: a row clipped to the given shape, filled
 * and bordered; inside it a weighted column holding a padded box for the inner text field, with an
 * optional placeholder shown while the text is empty and an optional prefix box; and an optional
 * trailing-icon box. invoke receives the inner text content, the composer and change flags, and
 * skips all emission when the flags allow it. Every node is built the same way: materialize the
 * modifier, start a reusable node, create it or reuse it, then set the measure policy, the locals,
 * the key hash and the modifier. Each optional part sits in its own replace group, closed with
 * end(false), and nodes are closed with end(true).
 */
package app.ui9

import checks.Preconditions

import composablelambda.ComposableLambdas

import draw.DrawModifiers

import foundation.FoundationModifiers

import graphics.ClipShape
import graphics.ShapeDefaults

import helpers.NodeHelpers

import layout.Arrangements
import app.compose5.BoxLayoutFactory
import layout.ColumnLayoutFactory
import layout.ColumnScopeImpl
import layout.Paddings
import layout.RowLayoutFactory
import layout.Sizing
import app.compose5.WeightModifier

import material.ContentLocals

import app.fragment.LayoutNodeFactory

import placeholder.PlaceholderLambda

import app.runtime.ComposeHelpers
import app.runtime.Composer

import textfield.TextFieldValue

import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

/**
 * The constructor values are read fresh on every invoke. textStyle is used as the clip and border
 * shape, focusedColor fills the background, unfocusedColor draws the border, and placeholderColor
 * is the content color given to the placeholder.
 */
class DecoratedTextField(
    val textStyle: ClipShape,
    val focusedColor: Long,
    val unfocusedColor: Long,
    val trailingIcon: ((Any?, Any?) -> Any?)?,
    val prefix: ((Any?, Any?) -> Any?)?,
    val textFieldValue: TextFieldValue,
    val placeholder: ((Any?, Any?) -> Any?)?,
    val placeholderColor: Long
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Decoration box: a clipped, bordered row holding the text column and an optional trailing icon.
     */
    override fun invoke(useOpticalCenter: Any?, composerArg: Any?, changed: Any?): Any? {
        // The first argument is cast to a two-argument function and is the inner text content
        // handed to emitContent. A different type throws ClassCastException.
        val innerTextField = useOpticalCenter as Function2<*, *, *>
        val composer = composerArg as Composer
        var changed1 = changed as Int
        val zero: Int = 0

        // When the caller left the bits for innerTextField unset (mask 6), they are derived here.
        // The result is 4 if the composer sees the function as changed and 2 if not. For example,
        // changed = 0 with a new function gives changed1 = 4.
        if ((changed1 and 6) == 0) {
            changed1 = changed1 or if (composer.changed(innerTextField)) 4 else 2
        }
        // Bit 0 is passed on separately. The body runs unless the bits under 0x13 equal 18, that
        // is, the parameter is marked unchanged (2) and bit 16 is set. With changed1 = 2 the
        // masked value is 2, not 18, so the body runs.
        if (composer.shouldExecute(changed1 and 1, (changed1 and 0x13) != 18)) {
            // Outer row: clipped, filled and bordered with the field shape.
            val fillWidth = Sizing.FILL_WIDTH
            val shape = textStyle
            val clipped = DrawModifiers.clip(fillWidth, shape)
            val rectangle = ShapeDefaults.RECTANGLE
            // The background is drawn with a plain rectangle because the clip applied before it
            // already limits drawing to the shape. The border is 1 wide and uses the same shape.
            val finalTextFieldModifier = FoundationModifiers.border(
                FoundationModifiers.background(clipped, focusedColor, rectangle),
                1f,
                unfocusedColor,
                shape
            )
            val rowPolicy = RowLayoutFactory.measurePolicy(Arrangements.START, Alignments.CenterVertically, composer, 0)
            // The key hash is pushed to the node only when inserting, or when it differs from the
            // composer's remembered value, so unchanged nodes skip the update.
            val hash = composer.compoundKeyHash.hashCode()
            val context = composer.currentCompositionLocalMap
            val composedModifier = ModifierMaterializer.materialize(finalTextFieldModifier, composer)
            val constructor = LayoutNodeFactory.CONSTRUCTOR
            composer.startReusableNode()
            // A fresh composition creates the node with the layout node constructor. A
            // recomposition reuses the node already in the slot.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = LayoutNodeFactory.SET_MEASURE_POLICY
            ComposeHelpers.set(setMeasurePolicy, rowPolicy, composer)
            val setLocals = LayoutNodeFactory.SET_LOCALS
            ComposeHelpers.set(setLocals, context, composer)
            val setKeyHash = LayoutNodeFactory.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != hash) {
                NodeHelpers.updateKeyHash(hash, composer, hash, setKeyHash)
            }
            val setModifier = LayoutNodeFactory.SET_MODIFIER
            ComposeHelpers.set(setModifier, composedModifier, composer)

            // Text column taking the remaining width.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weighted: Modifier = WeightModifier(1.0f, true)
            val fillHeight = Sizing.FILL_HEIGHT
            val columnModifier = weighted.then(fillHeight)
            // The column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangements.TOP, Alignments.Start, composer, 0)
            val hash1 = composer.compoundKeyHash.hashCode()
            val context1 = composer.currentCompositionLocalMap
            val composedModifier1 = ModifierMaterializer.materialize(columnModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(setMeasurePolicy, columnPolicy, composer)
            ComposeHelpers.set(setLocals, context1, composer)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                NodeHelpers.updateKeyHash(hash1, composer, hash1, setKeyHash)
            }
            ComposeHelpers.set(setModifier, composedModifier1, composer)

            // Box with the text and, when the text is empty, the placeholder.
            val columnScope = ColumnScopeImpl.INSTANCE
            val emptyModifier = EmptyModifier.INSTANCE
            val scoped = ColumnScopeImpl.fill(columnScope, emptyModifier)
            val outerPadding = 16f
            val innerPadding = 8f
            val prefixContent = prefix
            // The last padding value is 8 when a prefix is present and 16 when it is not, which
            // narrows the gap on the side shared with the prefix box.
            val textBoxModifier = Paddings.padding(
                scoped,
                outerPadding,
                outerPadding,
                innerPadding,
                if (prefixContent != null) innerPadding else outerPadding
            )
            val topStart = Alignments.TopStart
            val textBoxPolicy = BoxLayoutFactory.measurePolicy(topStart, false)
            val hash2 = composer.compoundKeyHash.hashCode()
            val context2 = composer.currentCompositionLocalMap
            val composedModifier2 = ModifierMaterializer.materialize(textBoxModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(setMeasurePolicy, textBoxPolicy, composer)
            ComposeHelpers.set(setLocals, context2, composer)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                NodeHelpers.updateKeyHash(hash2, composer, hash2, setKeyHash)
            }
            ComposeHelpers.set(setModifier, composedModifier2, composer)
            val placeholderContent = placeholder
            // The placeholder is composed only when the current text has length 0 and a
            // placeholder is set. The two branches use different group keys, so the composer can
            // tell the two layouts apart. For example, text "" with a placeholder takes the first
            // key, while text "a" takes the second, empty group.
            if (textFieldValue.annotatedString.text.length == 0 && placeholderContent != null) {
                composer.startReplaceGroup(-1256183455)
                val contentColor = ContentLocals.CONTENT_COLOR
                // CONTENT_COLOR is set to placeholderColor only for the remembered placeholder
                // content, so the inner text is not tinted by it.
                ComposeHelpers.provide(
                    NodeHelpers.provideValue(placeholderColor, contentColor),
                    ComposableLambdas.remember(-581068631, PlaceholderLambda(placeholderContent, 3, 0.toByte()), composer),
                    composer,
                    56
                )
            } else {
                composer.startReplaceGroup(-1259532044)
            }
            composer.end(false)
            // Only the innerTextField bits (0xe) of the flags are passed on. The inner text is
            // emitted after the placeholder whether or not the placeholder was shown.
            NodeHelpers.emitContent(changed1 and 0xe, innerTextField, composer, true)

            if (prefixContent != null) {
                composer.startReplaceGroup(-860878646)
                // The prefix box uses its own padding values, with 12 as the last explicit value.
                val prefixModifier = Paddings.paddingDefault(emptyModifier, outerPadding, 0.0f, innerPadding, 12f, 2)
                val prefixPolicy = BoxLayoutFactory.measurePolicy(topStart, false)
                val hash3 = composer.compoundKeyHash.hashCode()
                val context3 = composer.currentCompositionLocalMap
                val composedModifier3 = ModifierMaterializer.materialize(prefixModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(setMeasurePolicy, prefixPolicy, composer)
                ComposeHelpers.set(setLocals, context3, composer)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    NodeHelpers.updateKeyHash(hash3, composer, hash3, setKeyHash)
                }
                ComposeHelpers.set(setModifier, composedModifier3, composer)
                // The prefix content gets the composer and change flags of 0, so it decides its
                // own recomposition.
                prefixContent.invoke(composer, zero)
                composer.end(true)
            } else {
                composer.startReplaceGroup(-864452326)
            }
            composer.end(false)
            composer.end(true)

            // Trailing icon box at the end of the row.
            val trailingIconFactory = trailingIcon
            if (trailingIconFactory != null) {
                composer.startReplaceGroup(1776137031)
                // The trailing box fills the row height, is padded by 4 on one side, and centers
                // the icon vertically at the end edge.
                val trailingIconModifier = Paddings.paddingDefault(fillHeight, 0.0f, 0.0f, 4f, 0.0f, 11)
                val trailingPolicy = BoxLayoutFactory.measurePolicy(Alignments.CenterEnd, false)
                val hash3 = composer.compoundKeyHash.hashCode()
                val context3 = composer.currentCompositionLocalMap
                val composedModifier3 = ModifierMaterializer.materialize(trailingIconModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(setMeasurePolicy, trailingPolicy, composer)
                ComposeHelpers.set(setLocals, context3, composer)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    NodeHelpers.updateKeyHash(hash3, composer, hash3, setKeyHash)
                }
                ComposeHelpers.set(setModifier, composedModifier3, composer)
                // Like the prefix, the trailing icon is invoked with change flags of 0.
                trailingIconFactory.invoke(composer, zero)
                composer.end(true)
            } else {
                composer.startReplaceGroup(1772342352)
            }
            composer.end(false)
            composer.end(true)
        } else {
            // When the flags allow skipping, the nodes emitted earlier are kept unchanged.
            composer.skipToGroupEnd()
        }
        // Unit is returned because the class implements a generic three-argument function type.
        return Unit
    }
}
