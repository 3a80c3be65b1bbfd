@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip

/**
 * A decorator for a text field.
 * This decorator provides a box shape for the text field and a placeholder.
 */
class TextFieldDecorator(
    private val modifier: p2.n0_2,
    private val textColor: Long,
    private val cursorColor: Long,
    private val leadingIcon: ((Composer, Int) -> Unit)?,
    private val trailingIcon: ((Composer, Int) -> Unit)?,
    private val textFieldValue: z3.x_2,
    private val placeholder: ((Composer, Int) -> Unit)?,
    private val placeholderColor: Long,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    /**
     * Change flags are widened in a local copy; the caller's value is left as passed.
     */
    override fun invoke(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // If bits 0b110 say nothing about innerTextField, the composer's answer for it is folded
        // in as 4 or 2.
        if ((changed and 0b110) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }

        // With changed = 18, bit 0 is clear and the 0x13 test is false, so the else branch calls
        // composer.W() and emits nothing.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Outer row: clipped to the shape, filled and bordered
            val fillMaxWidth = Modifier.fillMaxWidth()
            val shape = modifier
            val clipped = fillMaxWidth.clip(shape)
            val backgroundShape = RectangleShape
            val decorated = (clipped.background(Color(textColor.toULong()), backgroundShape)).border(1f.dp, Color(cursorColor.toULong()), shape)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(decorated)
            val nodeFactory = ComposeUiNode.Constructor
            // Every node below repeats this order: a new node from nodeFactory only while
            // composer.S holds, otherwise q0; then measure policy, locals, hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setCompositionLocals)
            val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only for a new node or when the stored value differs from
            // rowHash.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ei.b_2.t(rowHash, composer, rowHash, setCompositeHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

            // Weighted column holding the text area and the trailing icon
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted: Modifier = i0.m1(1.0f, true)
            val fillMaxHeight = Modifier.fillMaxHeight()
            val columnModifier = weighted.then(fillMaxHeight)
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ei.b_2.t(columnHash, composer, columnHash, setCompositeHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            // Padded box with the placeholder and the inner text field
            val columnScope = i0.b0_2.a
            val baseModifier = Modifier
            val fillWidth = i0.b0_2.a(columnScope, baseModifier)
            val outerPadding = 16f
            val innerPadding = 8f
            // Icons and placeholder are read once into locals so the null check and the call use
            // the same value.
            val trailing = trailingIcon
            // The fourth value is 8 when a trailing icon follows and 16 without one, e.g. 16, 16,
            // 8, 16 with no icon.
            val paddedModifier = fillWidth.padding(outerPadding.dp, outerPadding.dp, innerPadding.dp, (if (trailing != null) innerPadding else outerPadding).dp)
            val topStart = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(paddedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ei.b_2.t(boxHash, composer, boxHash, setCompositeHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val placeholderContent = placeholder
            // The placeholder is shown only while the text is empty
            if (textFieldValue.a.r.isEmpty() && placeholderContent != null) {
                // Each branch passes its own key to c0; the single r(false) below follows either
                // one.
                composer.startReplaceGroup(-1619826043)
                val contentColor = p1.d0_2.a
                u1.p_2.a(
                    ei.b_2.c(placeholderColor, contentColor),
                    composableLambda(composer, -1917354235, true, WrappedContent(placeholderContent, 0, 0.toByte())),
                    composer,
                    56,
                )
            } else {
                composer.startReplaceGroup(-1623260936)
            }
            composer.endReplaceGroup()
            // The usual placement of the text field is here
            ei.b_2.u(changed and 0xe, composer, innerTextField, true)

            if (trailing != null) {
                composer.startReplaceGroup(-1520294930)
                // Each icon gets its own padding and alignment, apart from the text box's.
                val trailingPadding = baseModifier.padding(start = outerPadding.dp, end = innerPadding.dp, bottom = 12f.dp)
                val trailingPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val trailingHash = composer.compositeKeyHashCode.hashCode()
                val trailingLocals = composer.currentCompositionLocalMap
                val trailingModifier = composer.materialize(trailingPadding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(trailingPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(trailingLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != trailingHash) {
                    ei.b_2.t(trailingHash, composer, trailingHash, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(trailingModifier, setModifier)
                // Icons are called with 0 for their change flags.
                trailing.invoke(composer, 0)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-1523954914)
            }
            composer.endReplaceGroup()
            composer.endNode()

            val leading = leadingIcon
            if (leading != null) {
                composer.startReplaceGroup(-950650773)
                val leadingPadding = fillMaxHeight.padding(end = 4f.dp)
                val leadingPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
                val leadingHash = composer.compositeKeyHashCode.hashCode()
                val leadingLocals = composer.currentCompositionLocalMap
                val leadingModifier = composer.materialize(leadingPadding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(leadingPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(leadingLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != leadingHash) {
                    ei.b_2.t(leadingHash, composer, leadingHash, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(leadingModifier, setModifier)
                leading.invoke(composer, 0)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-954531756)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // Taken only when the test at the top fails.
            composer.skipToGroupEnd()
        }
    }
}
