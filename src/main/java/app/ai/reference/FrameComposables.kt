@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ai.reference

import android.view.View
import app.dispatch3.ColorDrawLambda
import app.mediautil.accentColor
import app.mediautil.captionTextStyle
import app.ui9.contentColor
import app.mediautil.labelTextStyle
import app.mediautil.onScrimColor
import app.mediautil.outlineColor
import app.mediautil.scrimColor
import app.mediautil.surfaceColor
import app.ui.FrameActionButtonUpdate
import app.ui.FrameLabelUpdate
import app.ui.FrameSlotUpdate
import app.ui.OutlinedInput
import app.util.clickable
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.jalvomex.R
import app.profile.CallbackLambda
import f10.SwapFramesUpdate
import welratro.voice.FrameImageUpdate
import k3.l0_2
import nv.addIcon
import nv.removeIcon
import app.layout2.l5_2
import w2.f0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.SolidColor
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.background
import androidx.compose.ui.layout.ContentScale

/**
 * Both the empty label tile and the image tile use this size and frameShape, so a slot keeps the
 * same footprint when an image is added or removed.
 */
const val frameSizeDp = 180f

@JvmField
val frameShape = RoundedCornerShape(12.dp)

/**
 * Empty frame tile: an icon with the label and, when given, a secondary label below it.
 */
fun FrameLabel(
    modifier: Modifier?,
    labelRes: Int,
    secondaryLabelRes: Int?,
    enabled: Boolean,
    onClick: ViewCallbackLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1765619567)
    // OR-ing 6 marks the modifier slot as settled, so it is never compared. The body never reads
    // modifier; it builds its own modifiers from frameSizeDp and frameShape.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(labelRes)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(secondaryLabelRes)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 16384 else 8192
    }
    val resultModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val colorSchemeLocal = MaterialTheme
        val labelColor = outlineColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val labelModifier = (Modifier.fillMaxWidth()).height(frameSizeDp.dp).clip(frameShape)
        val labelColorChanged = composer.changed(labelColor)
        var drawBorder = composer.rememberedValue()
        // The border drawer is rebuilt only when the outline colour changes or on the first run.
        // Otherwise the cached ColorDrawLambda is reused.
        if (labelColorChanged || drawBorder == Composer.Empty) {
            drawBorder = ColorDrawLambda(labelColor, 7)
            composer.updateRememberedValue(drawBorder)
        }
        val contentModifier = clickable(6, labelModifier.drawBehind(drawBorder as Function1<Any?, Any?>), onClick, enabled)
        val outerBoxMeasure = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val outerCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val outerCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val outerResolvedModifier = composer.materialize(contentModifier)
        val outerComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(outerComposeUiNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(outerBoxMeasure, setMeasurePolicy)
        val setCompositionLocalScope = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerCurrentCompositionLocalScope, setCompositionLocalScope)
        val outerSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(outerCompositeKeyHash, outerSetCompositeKeyHash)
        val applyCompositeKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyCompositeKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerResolvedModifier, setModifier)
        val labelColumnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8f.dp), Alignment.CenterHorizontally, composer, 0x36)
        val labelColumnCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val labelColumnCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val emptyModifier = Modifier
        val labelColumnResolvedModifier = composer.materialize(emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(outerComposeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(labelColumnMeasure, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(labelColumnCurrentCompositionLocalScope, setCompositionLocalScope)
        hd0_2.s(labelColumnCompositeKeyHash, composer, outerSetCompositeKeyHash, composer, applyCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(labelColumnResolvedModifier, setModifier)
        IconKt.Icon(addIcon, null, emptyModifier.size(28f.dp), contentColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 432, 0)
        val primaryLabelText = dp.t1_2.F(labelRes, composer)
        val labelText2Style = LocalTypography
        val snapAnimationSpec2 = labelTextStyle(composer.consume(labelText2Style) as Typography)
        TextKt.Text(primaryLabelText, null, contentColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, snapAnimationSpec2, composer, 0, 0, 130042)
        if (secondaryLabelRes != null) {
            // Each branch opens a group with its own key and both share the close after the
            // if/else. The two layouts are kept apart when secondaryLabelRes switches between null
            // and a value.
            composer.startReplaceGroup(-140535966)
            val optionalLabelText = dp.t1_2.F(secondaryLabelRes, composer)
            val optionalLabelTextStyle = captionTextStyle(composer.consume(labelText2Style) as Typography)
            TextKt.Text(optionalLabelText, null, contentColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, optionalLabelTextStyle, composer, 0, 0, 130042)
        } else {
            composer.startReplaceGroup(-146782993)
        }
        // Closes, in reverse order of opening, the optional-label group, the column node and the
        // outer box node. Adding a node means adding a matching close here.
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
        resultModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // Records a restart with the caller's changed rather than dirty, so a restart compares the
        // arguments again. After a run the empty modifier is recorded in place of the one passed
        // in.
        scopeUpdate.updateScope(FrameLabelUpdate(resultModifier, labelRes, secondaryLabelRes, enabled, onClick, changed))
    }
}

/**
 * Renders a reference frame that already has an image attached. Tapping the tile calls onAddClick,
 * the corner button calls onRemoveClick; a scrim with a progress indicator covers images not yet uploaded.
 */
fun FrameImage(
    modifier: Modifier?,
    image: ReferenceImage,
    enabled: Boolean,
    onAddClick: ViewCallbackLambda,
    onRemoveClick: ViewCallbackLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1079407108)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(image)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(onAddClick)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(onRemoveClick)) 16384 else 8192
    }
    val resultModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val imageFrameModifier = (Modifier.fillMaxWidth()).height(frameSizeDp.dp).clip(frameShape)
        val colorSchemeLocal = MaterialTheme
        val imageFrameOverlayColor = surfaceColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val scrimBrush = RectangleShape
        val imageFrameTappableModifier =
            clickable(6, imageFrameModifier.background(Color(imageFrameOverlayColor.toULong()), scrimBrush), onAddClick, enabled)
        val contentMeasure = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalScope = composer.currentCompositionLocalMap
        val resolvedModifier = composer.materialize(imageFrameTappableModifier)
        val composeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(resolvedModifier, ComposeUiNode.SetModifier)
        val fillModifier = Modifier.fillMaxSize()
        val uri = image.uri
        val id = image.id
        OutlinedInput(fillModifier, uri, 0.0f, ContentScale.Crop, id, null, null, null, null, composer, 3078, 484)
        val uploaded = image.isUploaded
        val emptyModifier = Modifier
        // While the image is not uploaded, a 0.6-alpha scrim and a 30-size progress indicator
        // cover it. The remove button is drawn after both, so it stays on top and usable.
        if (!uploaded) {
            composer.startReplaceGroup(-651406696)
            BoxKt.Box(fillModifier.background(Color((scrimColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()).copy(alpha = 0.6f), scrimBrush), composer, 0)
            l5_2.a(
                emptyModifier.size(30f.dp),
                onScrimColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme),
                0.0f,
                0L,
                0,
                0.0f,
                composer,
                6,
                60,
            )
        } else {
            composer.startReplaceGroup(-658548476)
        }
        composer.endReplaceGroup()
        // The remove button is aligned to the top-end corner of the tile with 2 of padding.
        val topEnd = Alignment.TopEnd
        // Forwards enabled from slot 2 to slot 1 (shift 3) and onRemoveClick from slot 4 to slot 2
        // (shift 6). The modifier slot is left at 0 because a new modifier is built here on every
        // run.
        FrameActionButton(
            (BoxScopeInstance.align(emptyModifier, topEnd)).padding(2f.dp),
            enabled,
            onRemoveClick,
            composer,
            ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380),
        )
        composer.endNode()
        resultModifier = emptyModifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(FrameImageUpdate(resultModifier, image, enabled, onAddClick, onRemoveClick, changed, 1))
    }
}

/**
 * Row with the start and end frame slots and a swap button between them. The end slot is enabled
 * only when the start frame is uploaded or an end frame is already set.
 */
fun StartEndFrames(
    modifier: Modifier?,
    startImage: ReferenceImage?,
    endImage: ReferenceImage?,
    enabled: Boolean,
    onAddFrameClick: Function1<Any?, Any?>,
    onRemoveFrameClick: Function1<Any?, Any?>,
    onSwapFramesClick: Function0<Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-786638276)
    // Unlike the other functions, every argument is compared on every call, whatever the caller
    // reported in changed.
    val dirty = changed or 6 or (if (composer.changedInstance(startImage)) 32 else 16) or
        (if (composer.changedInstance(endImage)) 256 else 128) or (if (composer.changed(enabled)) 2048 else 1024) or
        (if (composer.changedInstance(onAddFrameClick)) 16384 else 8192) or
        (if (composer.changedInstance(onRemoveFrameClick)) 131072 else 65536) or
        (if (composer.changedInstance(onSwapFramesClick)) 1048576 else 524288)
    val resultModifier: Modifier?
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // Swap is possible as soon as either frame is set. For example, with a start frame that is
        // still uploading and no end frame, swap is enabled.
        val startImageHasOutput = startImage != null || endImage != null
        // In that same case the end slot stays disabled until the start frame is uploaded. Once an
        // end frame exists, the end slot stays enabled whatever the start frame's state.
        val anyFrameUploaded = (startImage != null && startImage.isUploaded) || endImage != null
        val view = composer.consume(l0_2.f) as View
        val rowModifier = (Modifier.fillMaxWidth()).padding(horizontal = 16f.dp)
        val centerVertically = Alignment.CenterVertically
        val rowMeasure = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalScope = composer.currentCompositionLocalMap
        val resolvedModifier = composer.materialize(rowModifier)
        val composeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(resolvedModifier, ComposeUiNode.SetModifier)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val startWeight = i0.m1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val addClickDirty = dirty and 0xe000
        // The cached callback is rebuilt only when onAddFrameClick's slot reads "changed" (16384)
        // or nothing was cached yet. Start and end keep separate cached callbacks with distinct
        // integer tags 5–8, so a value built for one side is never reused for the other.
        val startAddChanged = addClickDirty == 16384
        var startAddCallback = composer.rememberedValue()
        val empty = Composer.Empty
        if (startAddChanged || startAddCallback == empty) {
            startAddCallback = CallbackLambda(onAddFrameClick, 5)
            composer.updateRememberedValue(startAddCallback)
        }
        // Only the inner callback is cached. A new ViewCallbackLambda around it is created on
        // every run of this body.
        val startAddClick = ViewCallbackLambda(view, startAddCallback as Function0<Any?>, 0)
        val removeClickDirty = dirty and 0x70000
        val startRemoveChanged = removeClickDirty == 131072
        var startRemoveCallback = composer.rememberedValue()
        if (startRemoveChanged || startRemoveCallback == empty) {
            startRemoveCallback = CallbackLambda(onRemoveFrameClick, 6)
            composer.updateRememberedValue(startRemoveCallback)
        }
        // Forwards the startImage and enabled comparisons into FrameSlot's image and enabled
        // slots. 0xc00 marks secondaryLabelRes as settled because a literal null is passed. The
        // labelRes slot is left at 0, so FrameSlot compares it itself.
        FrameSlot(
            startWeight,
            startImage,
            R.string.ai_components_start_frame,
            null,
            enabled,
            startAddClick,
            ViewCallbackLambda(view, startRemoveCallback as Function0<Any?>, 0),
            composer,
            (dirty and 0x70) or 0xc00 or ((dirty shl 3) and 0xe000),
        )
        // Moves the onSwapFramesClick slot (bits 19–21) to SwapFramesButton's onClick slot (bits
        // 7–9). enabled is a derived value, so its slot stays 0 and is compared.
        SwapFramesButton((dirty shr 12) and 0x380, null, composer, onSwapFramesClick, enabled && startImageHasOutput)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val endWeight = i0.m1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val endSecondaryLabelRes: Int? = R.string.ai_components_optional
        val endEnabled = enabled && anyFrameUploaded
        val endAddChanged = addClickDirty == 16384
        var endAddCallback = composer.rememberedValue()
        if (endAddChanged || endAddCallback == empty) {
            endAddCallback = CallbackLambda(onAddFrameClick, 7)
            composer.updateRememberedValue(endAddCallback)
        }
        val endAddClick = ViewCallbackLambda(view, endAddCallback as Function0<Any?>, 0)
        val endRemoveChanged = removeClickDirty == 131072
        var endRemoveCallback = composer.rememberedValue()
        if (endRemoveChanged || endRemoveCallback == empty) {
            endRemoveCallback = CallbackLambda(onRemoveFrameClick, 8)
            composer.updateRememberedValue(endRemoveCallback)
        }
        // Only the endImage comparison is forwarded, moved from slot 2 to slot 1. Every other
        // argument is built here, so FrameSlot compares it itself.
        FrameSlot(
            endWeight,
            endImage,
            R.string.ai_components_end_frame,
            endSecondaryLabelRes,
            endEnabled,
            endAddClick,
            ViewCallbackLambda(view, endRemoveCallback as Function0<Any?>, 0),
            composer,
            (dirty shr 3) and 0x70,
        )
        composer.endNode()
        resultModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(StartEndFramesUpdate(
            resultModifier,
            startImage,
            endImage,
            enabled,
            onAddFrameClick,
            onRemoveFrameClick,
            onSwapFramesClick,
            changed,
        ))
    }
}

/**
 * Shows the empty label tile when no image is set, otherwise the image tile; dimmed when disabled.
 */
fun FrameSlot(
    modifier: Modifier,
    image: ReferenceImage?,
    labelRes: Int,
    secondaryLabelRes: Int?,
    enabled: Boolean,
    onAddClick: ViewCallbackLambda,
    onRemoveClick: ViewCallbackLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1397041020)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(image)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(labelRes)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(secondaryLabelRes)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onAddClick)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(onRemoveClick)) 1048576 else 524288
    }
    // The body is skipped only when the masked bits equal 599186, which holds when bit 0 is clear
    // and each of the seven parameter slots (bits 1–21, three bits per slot) reports its
    // "unchanged" bit. A single changed argument makes the slot read 0b010 instead of 0b001, and
    // the body runs.
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // A disabled slot is drawn at 0.4 alpha. The image or label inside still gets enabled, so
        // taps are blocked there too.
        val slotModifier = modifier.alpha(if (enabled) 1.0f else 0.4f)
        val contentMeasure = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val currentCompositionLocalScope = composer.currentCompositionLocalMap
        val resolvedModifier = composer.materialize(slotModifier)
        val composeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(resolvedModifier, ComposeUiNode.SetModifier)
        if (image == null) {
            composer.startReplaceGroup(1526673934)
            // Shifting by 3 moves every FrameSlot slot down by one to match FrameLabel's order.
            // For example, labelRes unchanged 128 becomes 16, enabled 8192 becomes 1024, and
            // onAddClick 65536 becomes 8192. The mask 0xfff0 drops the image slot, which
            // FrameLabel has no parameter for.
            FrameLabel(null, labelRes, secondaryLabelRes, enabled, onAddClick, composer, 0xfff0 and (dirty shr 3))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1526836808)
            val shiftedDirty = dirty shr 6
            // The image slot keeps its position (0x70). enabled, onAddClick and onRemoveClick
            // shift down by 6 into FrameImage's slots 2–4; for example, onRemoveClick unchanged
            // 524288 becomes 8192. The label slots are left out because FrameImage takes no
            // labels.
            FrameImage(
                null,
                image,
                enabled,
                onAddClick,
                onRemoveClick,
                composer,
                (dirty and 0x70) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000),
            )
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(FrameSlotUpdate(
            modifier,
            image,
            labelRes,
            secondaryLabelRes,
            enabled,
            onAddClick,
            onRemoveClick,
            changed,
        ))
    }
}

/**
 * Round button on a scrim shown in the corner of an image tile.
 */
fun FrameActionButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: ViewCallbackLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1096446346)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 256 else 128
    }
    // Three slots give mask 0x93 and expected value 146: bit 0 clear with modifier, enabled and
    // onClick all unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val buttonModifier = clickable(6, modifier.size(40f.dp), onClick, enabled)
        val center = Alignment.Center
        val outerBoxMeasure = maybeCachedBoxMeasurePolicy(center, false)
        val outerCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val outerCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val outerResolvedModifier = composer.materialize(buttonModifier)
        val composeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(outerBoxMeasure, setMeasurePolicy)
        val setCompositionLocalScope = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerCurrentCompositionLocalScope, setCompositionLocalScope)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(outerCompositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyCompositeKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerResolvedModifier, setModifier)
        val emptyModifier = Modifier
        val circleModifier = emptyModifier.size(28f.dp).clip(CircleShape)
        val colorSchemeLocal = MaterialTheme
        val scrimModifier = circleModifier.background(Color((scrimColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()).copy(alpha = 0.6f), RectangleShape)
        val innerBoxMeasure = maybeCachedBoxMeasurePolicy(center, false)
        val innerCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val innerCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val innerResolvedModifier = composer.materialize(scrimModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(innerBoxMeasure, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerCurrentCompositionLocalScope, setCompositionLocalScope)
        hd0_2.s(innerCompositeKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(innerResolvedModifier, setModifier)
        IconKt.Icon(removeIcon, null, emptyModifier.size(16f.dp), onScrimColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 432, 0)
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(FrameActionButtonUpdate(modifier, enabled, onClick, changed, 2))
    }
}

/**
 * Round button between the two frame slots that swaps them.
 */
fun SwapFramesButton(
    changed: Int,
    modifier: Modifier?,
    composer: Composer,
    onClick: Function0<Any?>,
    enabled: Boolean,
) {
    composer.startRestartGroup(1076715234)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 256 else 128
    }
    val resultModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val view = composer.consume(l0_2.f) as View
        val emptyModifier = Modifier
        val buttonSizeModifier = emptyModifier.size(40f.dp)
        // The cached click wrapper is rebuilt when onClick's slot reads changed (256) or when the
        // current View differs from the last run. A stale View is therefore never captured.
        val callbackChanged = ((dirty and 0x380) == 256) or composer.changedInstance(view)
        var clickCallback = composer.rememberedValue()
        if (callbackChanged || clickCallback == Composer.Empty) {
            clickCallback = ViewCallbackLambda(view, onClick, 1)
            composer.updateRememberedValue(clickCallback)
        }
        val buttonModifier = clickable(6, buttonSizeModifier, clickCallback as Function0<Any?>, enabled)
        val center = Alignment.Center
        val outerBoxMeasure = maybeCachedBoxMeasurePolicy(center, false)
        val outerCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val outerCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val outerResolvedModifier = composer.materialize(buttonModifier)
        val composeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(outerBoxMeasure, setMeasurePolicy)
        val setCompositionLocalScope = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerCurrentCompositionLocalScope, setCompositionLocalScope)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(outerCompositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyCompositeKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerResolvedModifier, setModifier)
        val circleModifier = emptyModifier.size(32f.dp).clip(CircleShape)
        val colorSchemeLocal = MaterialTheme
        val backgroundModifier = circleModifier.background(Color((surfaceColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()), RectangleShape)
        val innerBoxMeasure = maybeCachedBoxMeasurePolicy(center, false)
        val innerCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val innerCurrentCompositionLocalScope = composer.currentCompositionLocalMap
        val innerResolvedModifier = composer.materialize(backgroundModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(composeUiNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(innerBoxMeasure, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerCurrentCompositionLocalScope, setCompositionLocalScope)
        hd0_2.s(innerCompositeKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(innerResolvedModifier, setModifier)
        resultModifier = emptyModifier
        val iconModifier = resultModifier.size(14f.dp)
        // Builds the Rounded.SwapHoriz vector once and caches it.
        var swapIcon = kd.a_2.c
        if (swapIcon == null) {
            // All path coordinates below are in the 24×24 viewport declared here and are scaled to
            // the 14 icon size.
            val iconBuilder = w2.d_2("Rounded.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = f0_2.a
            val fill = SolidColor(Color.Black)
            val path = bd.c_2(4, false)
            path.m(6.14f, 11.86f)
            path.l(-2.78f, 2.79f)
            path.g(-0.19f, 0.2f, -0.19f, 0.51f, 0.0f, 0.71f)
            path.l(2.78f, 2.79f)
            path.g(0.31f, 0.32f, 0.85f, 0.09f, 0.85f, -0.35f)
            path.k(6.99f, 16.0f)
            path.k(13.0f, 16.0f)
            path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.o(-0.45f, -1.0f, -1.0f, -1.0f)
            path.k(6.99f, 14.0f)
            path.q(-1.79f)
            path.g(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
            path.e()
            path.m(20.65f, 8.65f)
            path.l(-2.78f, -2.79f)
            path.g(-0.31f, -0.32f, -0.85f, -0.09f, -0.85f, 0.35f)
            path.k(17.02f, 8.0f)
            path.k(11.0f, 8.0f)
            path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.o(0.45f, 1.0f, 1.0f, 1.0f)
            path.j(6.01f)
            path.q(1.79f)
            path.g(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
            path.l(2.78f, -2.79f)
            path.g(0.2f, -0.19f, 0.2f, -0.51f, 0.01f, -0.7f)
            path.e()
            w2.d_2.b(iconBuilder, path.a, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            swapIcon = iconBuilder.c()
            kd.a_2.c = swapIcon
        }
        val iconTint: Long
        // The tint branches use separate group keys and share the close after them. The icon is
        // accent-coloured when enabled and outline-coloured when disabled.
        if (enabled) {
            composer.startReplaceGroup(1936849466)
            iconTint = accentColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        } else {
            composer.startReplaceGroup(1936850618)
            iconTint = outlineColor(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        }
        composer.endReplaceGroup()
        IconKt.Icon(swapIcon, null, iconModifier, iconTint, composer, 432, 0)
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(SwapFramesUpdate(resultModifier, enabled, onClick, changed, 2))
    }
}
