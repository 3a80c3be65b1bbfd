@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui9

import checks.Preconditions



import foundation.FoundationModifiers

import graphics.ClipShape
import graphics.ShapeDefaults

import helpers.NodeHelpers

import app.compose5.BoxLayoutFactory
import layout.ColumnLayoutFactory
import layout.ColumnScopeImpl
import layout.Paddings
import layout.RowLayoutFactory
import layout.Sizing
import app.compose5.WeightModifier

import material.ContentLocals


import placeholder.PlaceholderLambda

import app.runtime.ComposeHelpers
import androidx.compose.runtime.Composer

import textfield.TextFieldValue

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding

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
        // These casts throw ClassCastException if the function is invoked with other argument
        // types.
        val innerTextField = useOpticalCenter as Function2<*, *, *>
        val composer = composerArg as Composer
        var changed1 = changed as Int
        val zero: Int = 0

        // Slot 0x6 belongs to innerTextField, where 4 means changed and 2 unchanged. A value the
        // caller already set is kept.
        if ((changed1 and 6) == 0) {
            changed1 = changed1 or if (composer.changed(innerTextField)) 4 else 2
        }
        // The body is skipped only when bit 0 is clear and the flags under 0x13 equal 18, meaning
        // innerTextField reports unchanged.
        if (composer.shouldExecute((changed1 and 0x13) != 18, changed1 and 1)) {
            // Outer row: clipped, filled and bordered with the field shape.
            val fillWidth = Sizing.FILL_WIDTH
            val shape = textStyle
            val clipped = fillWidth.clip(shape)
            val rectangle = ShapeDefaults.RECTANGLE
            // The background comes after the clip, so the fill is cut to the field shape. The
            // 1-unit border uses unfocusedColor on the same shape.
            val finalTextFieldModifier = FoundationModifiers.border(
                FoundationModifiers.background(clipped, focusedColor, rectangle),
                1f,
                unfocusedColor,
                shape
            )
            // Children run from start to end and are vertically centered, so the trailing icon
            // lines up with the text column.
            val rowPolicy = RowLayoutFactory.measurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
            val hash = composer.compoundKeyHash.hashCode()
            val context = composer.currentCompositionLocalMap
            val composedModifier = composer.materialize(finalTextFieldModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(context, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The same key-hash rule holds for every node below: write only on insertion or when
            // the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != hash) {
                NodeHelpers.updateKeyHash(hash, composer, hash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(composedModifier, setModifier)

            // Text column taking the remaining width.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Being weighted, the column gets the width left over after unweighted siblings such
            // as the trailing icon.
            val weighted: Modifier = WeightModifier(1.0f, true)
            val fillHeight = Sizing.FILL_HEIGHT
            val columnModifier = weighted.then(fillHeight)
            val columnPolicy = ColumnLayoutFactory.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hash1 = composer.compoundKeyHash.hashCode()
            val context1 = composer.currentCompositionLocalMap
            val composedModifier1 = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(context1, setLocals)
            if (composer.inserting || composer.rememberedValue() != hash1) {
                NodeHelpers.updateKeyHash(hash1, composer, hash1, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(composedModifier1, setModifier)

            // Box with the text and, when the text is empty, the placeholder.
            val columnScope = ColumnScopeImpl.INSTANCE
            val emptyModifier = Modifier
            val scoped = ColumnScopeImpl.fill(columnScope, emptyModifier)
            val outerPadding = 16f
            val innerPadding = 8f
            val prefixContent = prefix
            // The last padding value is 8 instead of 16 when a prefix is present, leaving room for
            // the prefix box added below.
            val textBoxModifier = scoped.padding(outerPadding.dp, outerPadding.dp, innerPadding.dp, (if (prefixContent != null) innerPadding else outerPadding).dp)
            val topStart = Alignment.TopStart
            val textBoxPolicy = BoxLayoutFactory.measurePolicy(topStart, false)
            val hash2 = composer.compoundKeyHash.hashCode()
            val context2 = composer.currentCompositionLocalMap
            val composedModifier2 = composer.materialize(textBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(context2, setLocals)
            if (composer.inserting || composer.rememberedValue() != hash2) {
                NodeHelpers.updateKeyHash(hash2, composer, hash2, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(composedModifier2, setModifier)
            val placeholderContent = placeholder
            // The placeholder shows only when the text is empty and a placeholder is given. It is
            // drawn with placeholderColor provided as the content color.
            if (textFieldValue.annotatedString.text.length == 0 && placeholderContent != null) {
                // The two branches use different group keys, so switching between empty and
                // non-empty text swaps the group. The end call below closes whichever group was
                // opened.
                composer.startReplaceGroup(-1256183455)
                val contentColor = ContentLocals.CONTENT_COLOR
                ComposeHelpers.provide(
                    NodeHelpers.provideValue(placeholderColor, contentColor),
                    composableLambda(composer, -581068631, true, PlaceholderLambda(placeholderContent, 3, 0.toByte())),
                    composer,
                    56
                )
            } else {
                composer.startReplaceGroup(-1259532044)
            }
            composer.endReplaceGroup()
            // The inner text field is always emitted after the placeholder, so in this TopStart
            // box it draws on top of it.
            NodeHelpers.emitContent(changed1 and 0xe, innerTextField, composer, true)

            if (prefixContent != null) {
                composer.startReplaceGroup(-860878646)
                val prefixModifier = Paddings.paddingDefault(emptyModifier, outerPadding, 0.0f, innerPadding, 12f, 2)
                val prefixPolicy = BoxLayoutFactory.measurePolicy(topStart, false)
                val hash3 = composer.compoundKeyHash.hashCode()
                val context3 = composer.currentCompositionLocalMap
                val composedModifier3 = composer.materialize(prefixModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(prefixPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(context3, setLocals)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    NodeHelpers.updateKeyHash(hash3, composer, hash3, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(composedModifier3, setModifier)
                // Passing 0 as the change flags gives the prefix no change information.
                prefixContent.invoke(composer, zero)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-864452326)
            }
            composer.endReplaceGroup()
            composer.endNode()

            // Trailing icon box at the end of the row.
            val trailingIconFactory = trailingIcon
            if (trailingIconFactory != null) {
                composer.startReplaceGroup(1776137031)
                // Only one edge gets 4 of padding. The box spans the full height and aligns the
                // icon at CenterEnd.
                val trailingIconModifier = Paddings.paddingDefault(fillHeight, 0.0f, 0.0f, 4f, 0.0f, 11)
                val trailingPolicy = BoxLayoutFactory.measurePolicy(Alignment.CenterEnd, false)
                val hash3 = composer.compoundKeyHash.hashCode()
                val context3 = composer.currentCompositionLocalMap
                val composedModifier3 = composer.materialize(trailingIconModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(trailingPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(context3, setLocals)
                if (composer.inserting || composer.rememberedValue() != hash3) {
                    NodeHelpers.updateKeyHash(hash3, composer, hash3, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(composedModifier3, setModifier)
                // Invoked with no change information, as the prefix is.
                trailingIconFactory.invoke(composer, zero)
                composer.endNode()
            } else {
                composer.startReplaceGroup(1772342352)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
