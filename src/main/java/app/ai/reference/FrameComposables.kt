/*
 * Builds the reference-frame picker: a row with a start slot, a swap button and an end slot.
 * StartEndFrames passes each image to FrameSlot, which shows FrameLabel when the image is null and
 * FrameImage otherwise; FrameImage puts FrameActionButton in a corner, wired to the remove
 * callback. Every function widens its changed argument into a dirty value by comparing arguments,
 * then shifts selected bits into each child's parameter slots before calling it. Each function
 * ends by storing its arguments and the caller's changed value in an update object on the scope
 * returned by composer.t. SwapFramesButton also keeps its icon in the static kd.a_2.c, so every
 * call shares it.
 */
package app.ai.reference

import app.dispatch.x_2
import android.view.View
import app.dispatch3.ColorDrawLambda
import app.mediautil.accentColor
import app.mediautil.captionTextStyle
import app.mediautil.contentColor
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
import app.ui.layout.f2_2
import app.ui.layout.k2_2
import app.ui.layout.s_2
import app.ui.layout.y_2
import app.combinators.q_2
import welratro.voice.FrameImageUpdate
import k3.l0_2
import nv.addIcon
import nv.removeIcon
import app.layout2.ga_2
import app.layout2.k1_2
import app.layout2.l5_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.coroutine2.o_2
import app.coroutine2.p_2
import w2.f0_2

/**
 * Size handed to k2_2.b for both the empty label tile and the image tile, so a slot keeps the same
 * size whether or not it holds an image.
 */
const val frameSizeDp = 180f

/**
 * Used with the sized modifier in both the label tile and the image tile; FrameActionButton and
 * SwapFramesButton pass r0.f_2.a instead.
 */
@JvmField
val frameShape = r0.f_2.a(12)

/**
 * Empty frame tile: an icon with the label and, when given, a secondary label below it.
 */
fun FrameLabel(
    modifier: q_2?,
    labelRes: Int,
    secondaryLabelRes: Int?,
    enabled: Boolean,
    onClick: ViewCallbackLambda,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1765619567)
    // The modifier slot (bits 1 and 2) is forced to 6, so modifier is never compared. Each later
    // three-bit slot is filled by a comparison only when the caller left it at zero. Example:
    // changed = 0 and a labelRes that compares as different gives dirty = 6 or 32 = 38 before the
    // other checks.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.e(labelRes)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.g(secondaryLabelRes)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.h(enabled)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.i(onClick)) 16384 else 8192
    }
    val resultModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val colorSchemeLocal = w_2.a
        val labelColor = outlineColor(composer.k(colorSchemeLocal) as v_2)
        val labelModifier = m2.g_2.b(k2_2.b(k2_2.a, frameSizeDp), frameShape)
        val labelColorChanged = composer.f(labelColor)
        var drawBorder = composer.O()
        // drawBorder is rebuilt only when labelColor compares as different or the stored value
        // still equals u1.k.a. Otherwise the lambda from an earlier pass is reused, and n0 stores
        // any new one for the next pass.
        if (labelColorChanged || drawBorder == u1.k.a) {
            drawBorder = ColorDrawLambda(labelColor, 7)
            composer.n0(drawBorder)
        }
        // The click target wraps the sized, shaped modifier plus the border lambda, so the whole
        // tile answers onClick. enabled is handed to clickable rather than checked here.
        val contentModifier = clickable(6, m2.g_2.d(labelModifier, drawBorder as uj0.c_2), onClick, enabled)
        // Outer box: its measure policy, key hash, local scope and resolved modifier are captured
        // before g0 and then applied in a fixed order by the p_2 calls. The column below reuses
        // the same node factory and setters.
        val outerBoxMeasure = s_2.d(i2.d_2.K, false)
        val outerCompositeKeyHash = composer.T.hashCode()
        val outerCurrentCompositionLocalScope = composer.m()
        val outerResolvedModifier = i2.a_2.c(contentModifier, composer)
        val outerComposeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(outerComposeUiNode)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(outerBoxMeasure, composer, setMeasurePolicy)
        val setCompositionLocalScope = j3.g_2.e
        p_2.E(outerCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        val outerSetCompositeKeyHash = j3.g_2.g
        p_2.v(composer, outerCompositeKeyHash, outerSetCompositeKeyHash)
        val applyCompositeKeyHash = j3.g_2.h
        p_2.A(composer, applyCompositeKeyHash)
        val setModifier = j3.g_2.d
        p_2.E(outerResolvedModifier, composer, setModifier)
        // Column holding the icon, the primary label and the optional secondary label, spaced with
        // i0.l.g(8f) and aligned with i2.d_2.T.
        val labelColumnMeasure = y_2.a(i0.l.g(8f), i2.d_2.T, composer, 0x36)
        val labelColumnCompositeKeyHash = composer.T.hashCode()
        val labelColumnCurrentCompositionLocalScope = composer.m()
        val emptyModifier = i2.n_2.g
        val labelColumnResolvedModifier = i2.a_2.c(emptyModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(outerComposeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(labelColumnMeasure, composer, setMeasurePolicy)
        p_2.E(labelColumnCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        // hd0_2.s receives the column's key hash plus the same two setters that p_2.v and p_2.A
        // took for the outer box.
        hd0_2.s(labelColumnCompositeKeyHash, composer, outerSetCompositeKeyHash, composer, applyCompositeKeyHash)
        p_2.E(labelColumnResolvedModifier, composer, setModifier)
        // addIcon at 28f, tinted with the scheme's contentColor, like both labels below.
        k1_2.a(
            432,
            0,
            contentColor(composer.k(colorSchemeLocal) as v_2),
            k2_2.j(emptyModifier, 28f),
            null,
            composer,
            addIcon,
        )
        val primaryLabelText = dp.t1_2.F(labelRes, composer)
        val labelText2Style = xa_2.a
        val snapAnimationSpec2 = labelTextStyle(composer.k(labelText2Style) as wa_2)
        // The primary label uses labelTextStyle, while the secondary one uses captionTextStyle.
        // Both take contentColor and the same f4.k(3) argument.
        ga_2.b(
            primaryLabelText, null, contentColor(composer.k(colorSchemeLocal) as v_2), null, 0L, null, null, 0L,
            null, f4.k(3), 0L, 0, false, 0, 0, snapAnimationSpec2, composer, 0, 0, 130042,
        )
        // Both branches open a c0 group with its own key, so the r(false) after the if always has
        // a group to close, whether secondaryLabelRes is null or not.
        if (secondaryLabelRes != null) {
            composer.c0(-140535966)
            val optionalLabelText = dp.t1_2.F(secondaryLabelRes, composer)
            val optionalLabelTextStyle = captionTextStyle(composer.k(labelText2Style) as wa_2)
            ga_2.b(
                optionalLabelText, null, contentColor(composer.k(colorSchemeLocal) as v_2), null, 0L, null, null, 0L,
                null, f4.k(3), 0L, 0, false, 0, 0, optionalLabelTextStyle, composer, 0, 0, 130042,
            )
        } else {
            composer.c0(-146782993)
        }
        // The three r calls mirror, innermost first, the c0 branch, the label column and the outer
        // box. Adding or removing a nested node means changing both the g0 calls and these.
        composer.r(false)
        composer.r(true)
        composer.r(true)
        // After a build the stored update gets i2.n_2.g rather than the caller's modifier; after a
        // skip the caller's modifier is kept.
        resultModifier = emptyModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    // composer.t may return null. When it doesn't, its d field gets a FrameLabelUpdate carrying
    // the arguments and the caller's original changed value, not dirty.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = FrameLabelUpdate(resultModifier, labelRes, secondaryLabelRes, enabled, onClick, changed)
    }
}

/**
 * Renders a reference frame that already has an image attached. Tapping the tile calls onAddClick,
 * the corner button calls onRemoveClick; a scrim with a progress indicator covers images not yet uploaded.
 */
fun FrameImage(
    modifier: q_2?,
    image: ReferenceImage,
    enabled: Boolean,
    onAddClick: ViewCallbackLambda,
    onRemoveClick: ViewCallbackLambda,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1079407108)
    // Same layout as FrameLabel: modifier forced to 6, then image, enabled, onAddClick and
    // onRemoveClick in slots 0x30, 0x180, 0xc00 and 0x6000.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.i(image)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(enabled)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.i(onAddClick)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.i(onRemoveClick)) 16384 else 8192
    }
    val resultModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val imageFrameModifier = m2.g_2.b(k2_2.b(k2_2.a, frameSizeDp), frameShape)
        val colorSchemeLocal = w_2.a
        val imageFrameOverlayColor = surfaceColor(composer.k(colorSchemeLocal) as v_2)
        val scrimBrush = p2.y_2.b
        // The whole tile, built from x_2.h with surfaceColor and p2.y_2.b, calls onAddClick.
        // Tapping a filled frame therefore goes through the same add callback as tapping an empty
        // one.
        val imageFrameTappableModifier =
            clickable(6, x_2.h(imageFrameModifier, imageFrameOverlayColor, scrimBrush), onAddClick, enabled)
        val contentMeasure = s_2.d(i2.d_2.K, false)
        val compositeKeyHash = composer.T.hashCode()
        val currentCompositionLocalScope = composer.m()
        val resolvedModifier = i2.a_2.c(imageFrameTappableModifier, composer)
        val composeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(contentMeasure, composer, j3.g_2.f)
        p_2.E(currentCompositionLocalScope, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(resolvedModifier, composer, j3.g_2.d)
        val fillModifier = k2_2.c
        val uri = image.uri
        val id = image.id
        // OutlinedInput receives the fill modifier k2_2.c, the image uri and id, and the 3078 and
        // 484 values as given. It comes first in the box, ahead of the scrim and the corner
        // button.
        OutlinedInput(fillModifier, uri, 0.0f, h3.j_2.a, id, null, null, null, null, composer, 3078, 484)
        val uploaded = image.isUploaded
        val emptyModifier = i2.n_2.g
        // Only an image with isUploaded false gets the scrim box (scrimColor at 0.6f) and the l5_2
        // indicator at 30f in onScrimColor. An uploaded image skips both but still opens an empty
        // c0 group, so r(false) stays balanced.
        if (!uploaded) {
            composer.c0(-651406696)
            s_2.a(
                x_2.h(
                    fillModifier,
                    p2.s_2.b(0.6f, scrimColor(composer.k(colorSchemeLocal) as v_2)),
                    scrimBrush,
                ),
                composer,
                0,
            )
            l5_2.a(
                k2_2.j(emptyModifier, 30f),
                onScrimColor(composer.k(colorSchemeLocal) as v_2),
                0.0f,
                0L,
                0,
                0.0f,
                composer,
                6,
                60,
            )
        } else {
            composer.c0(-658548476)
        }
        composer.r(false)
        val topEnd = i2.d_2.y
        // The button sits at i2.d_2.y, with 2f passed to i0.c_2.D, and is shown even while the
        // image uploads. Its changed value moves this call's slots into the button's: enabled's
        // 0x380 slot shifted right 3 lands in 0x70, and onRemoveClick's 0xe000 slot shifted right
        // 6 lands in 0x380. Modifier bits stay 0, so the button compares it. Example: enabled
        // marked unchanged here (128) becomes 16 there.
        FrameActionButton(
            i0.c_2.D(i0.w_2.a.a(emptyModifier, topEnd), 2f),
            enabled,
            onRemoveClick,
            composer,
            ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380),
        )
        composer.r(true)
        resultModifier = emptyModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    // As in FrameLabel, the update keeps changed rather than dirty. The modifier is i2.n_2.g after
    // a build and the caller's one after a skip; the trailing 1 is passed as given.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = FrameImageUpdate(resultModifier, image, enabled, onAddClick, onRemoveClick, changed, 1)
    }
}

/**
 * Row with the start and end frame slots and a swap button between them. The end slot is enabled
 * only when the start frame is uploaded or an end frame is already set.
 */
fun StartEndFrames(
    modifier: q_2?,
    startImage: ReferenceImage?,
    endImage: ReferenceImage?,
    enabled: Boolean,
    onAddFrameClick: uj0.c_2,
    onRemoveFrameClick: uj0.c_2,
    onSwapFramesClick: uj0.a_2,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-786638276)
    // Every argument is compared here without first checking changed. Slots: startImage 0x70,
    // endImage 0x380, enabled 0x1c00, onAddFrameClick 0xe000, onRemoveFrameClick 0x70000,
    // onSwapFramesClick 0x380000.
    val dirty = changed or 6 or (if (composer.i(startImage)) 32 else 16) or
        (if (composer.i(endImage)) 256 else 128) or (if (composer.h(enabled)) 2048 else 1024) or
        (if (composer.i(onAddFrameClick)) 16384 else 8192) or
        (if (composer.i(onRemoveFrameClick)) 131072 else 65536) or
        (if (composer.i(onSwapFramesClick)) 1048576 else 524288)
    val resultModifier: q_2?
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        // startImageHasOutput is true when either frame is set, and gates the swap button.
        // anyFrameUploaded is true for an uploaded start frame or for any end frame, uploaded or
        // not, and gates the end slot. Example: a start frame still uploading and no end frame
        // gives an enabled swap button and a disabled end slot.
        val startImageHasOutput = startImage != null || endImage != null
        val anyFrameUploaded = (startImage != null && startImage.isUploaded) || endImage != null
        // This View is wrapped together with each callback by ViewCallbackLambda before the
        // callback reaches a slot or the swap button.
        val view = composer.k(l0_2.f) as View
        val rowModifier = i0.c_2.F(k2_2.a, 16f, 0.0f, 2)
        val centerVertically = i2.d_2.Q
        // The row is built from k2_2.a with 16f passed to i0.c_2.F, arranged with i0.l.a and
        // aligned with i2.d_2.Q.
        val rowMeasure = f2_2.a(i0.l.a, centerVertically, composer, 48)
        val compositeKeyHash = composer.T.hashCode()
        val currentCompositionLocalScope = composer.m()
        val resolvedModifier = i2.a_2.c(rowModifier, composer)
        val composeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(rowMeasure, composer, j3.g_2.f)
        p_2.E(currentCompositionLocalScope, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(resolvedModifier, composer, j3.g_2.d)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        // Both slots get the same 1.0f weight from i0.m1, and the result is passed as each
        // FrameSlot's modifier.
        val startWeight = i0.m1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        // addClickDirty == 16384 means onAddFrameClick's slot reads exactly as changed. Only then,
        // or when the stored value equals u1.k.a, is the CallbackLambda rebuilt. The start and end
        // slots each keep their own cached wrapper, built with 5 and 7 respectively.
        val addClickDirty = dirty and 0xe000
        val startAddChanged = addClickDirty == 16384
        var startAddCallback = composer.O()
        val empty = u1.k.a
        if (startAddChanged || startAddCallback == empty) {
            startAddCallback = CallbackLambda(onAddFrameClick, 5)
            composer.n0(startAddCallback)
        }
        // This ViewCallbackLambda around the cached callback is created anew on each pass through
        // this branch.
        val startAddClick = ViewCallbackLambda(view, startAddCallback as uj0.a_2, 0)
        val removeClickDirty = dirty and 0x70000
        val startRemoveChanged = removeClickDirty == 131072
        var startRemoveCallback = composer.O()
        if (startRemoveChanged || startRemoveCallback == empty) {
            startRemoveCallback = CallbackLambda(onRemoveFrameClick, 6)
            composer.n0(startRemoveCallback)
        }
        // changed for FrameSlot: startImage's 0x70 slot is kept; 0xc00 fills the secondaryLabelRes
        // slot, so the null is not compared; enabled's 0x1c00 slot shifted left 3 lands in
        // FrameSlot's 0xe000 slot. The weight modifier, labelRes and both click wrappers are
        // compared inside FrameSlot.
        FrameSlot(
            startWeight,
            startImage,
            R.string.ai_components_start_frame,
            null,
            enabled,
            startAddClick,
            ViewCallbackLambda(view, startRemoveCallback as uj0.a_2, 0),
            composer,
            (dirty and 0x70) or 0xc00 or ((dirty shl 3) and 0xe000),
        )
        // onSwapFramesClick's 0x380000 slot shifted right 12 lands in SwapFramesButton's 0x380
        // onClick slot. enabled gets no bits because it is combined here with startImageHasOutput.
        SwapFramesButton((dirty shr 12) and 0x380, null, composer, onSwapFramesClick, enabled && startImageHasOutput)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val endWeight = i0.m1(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        // Only the end slot has a secondary label, so an empty end slot shows
        // R.string.ai_components_optional under its main label.
        val endSecondaryLabelRes: Int? = R.string.ai_components_optional
        val endEnabled = enabled && anyFrameUploaded
        val endAddChanged = addClickDirty == 16384
        var endAddCallback = composer.O()
        if (endAddChanged || endAddCallback == empty) {
            endAddCallback = CallbackLambda(onAddFrameClick, 7)
            composer.n0(endAddCallback)
        }
        val endAddClick = ViewCallbackLambda(view, endAddCallback as uj0.a_2, 0)
        val endRemoveChanged = removeClickDirty == 131072
        var endRemoveCallback = composer.O()
        if (endRemoveChanged || endRemoveCallback == empty) {
            endRemoveCallback = CallbackLambda(onRemoveFrameClick, 8)
            composer.n0(endRemoveCallback)
        }
        // Only endImage's slot is forwarded (0x380 shifted right 3 into 0x70). endEnabled and the
        // rest are derived here and compared inside FrameSlot.
        FrameSlot(
            endWeight,
            endImage,
            R.string.ai_components_end_frame,
            endSecondaryLabelRes,
            endEnabled,
            endAddClick,
            ViewCallbackLambda(view, endRemoveCallback as uj0.a_2, 0),
            composer,
            (dirty shr 3) and 0x70,
        )
        composer.r(true)
        resultModifier = i2.n_2.g
    } else {
        composer.W()
        resultModifier = modifier
    }
    // StartEndFramesUpdate receives all seven arguments and changed. The modifier is i2.n_2.g
    // after a build and the caller's modifier after a skip.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = StartEndFramesUpdate(
            resultModifier,
            startImage,
            endImage,
            enabled,
            onAddFrameClick,
            onRemoveFrameClick,
            onSwapFramesClick,
            changed,
        )
    }
}

/**
 * Shows the empty label tile when no image is set, otherwise the image tile; dimmed when disabled.
 */
fun FrameSlot(
    modifier: q_2,
    image: ReferenceImage?,
    labelRes: Int,
    secondaryLabelRes: Int?,
    enabled: Boolean,
    onAddClick: ViewCallbackLambda,
    onRemoveClick: ViewCallbackLambda,
    composer: o_2,
    changed: Int,
) {
    composer.e0(1397041020)
    // Here the modifier slot is real. When the caller leaves bits 6 clear, modifier is compared
    // and yields 4 or 2. The other six arguments follow in slots 0x30 through 0x180000.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.i(image)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.e(labelRes)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.g(secondaryLabelRes)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.h(enabled)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.i(onAddClick)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composer.i(onRemoveClick)) 1048576 else 524288
    }
    // Same 0x92493 test as StartEndFrames, now over modifier and six arguments.
    if (composer.T(dirty and 1, (0x92493 and dirty) != 599186)) {
        // m2.g_2.a gets 1.0f when enabled and 0.4f when not, applied to the slot box, so the label
        // tile and the image tile are treated alike.
        val slotModifier = m2.g_2.a(modifier, if (enabled) 1.0f else 0.4f)
        val contentMeasure = s_2.d(i2.d_2.g, false)
        val compositeKeyHash = composer.T.hashCode()
        val currentCompositionLocalScope = composer.m()
        val resolvedModifier = i2.a_2.c(slotModifier, composer)
        val composeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(contentMeasure, composer, j3.g_2.f)
        p_2.E(currentCompositionLocalScope, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(resolvedModifier, composer, j3.g_2.d)
        // A null image always shows FrameLabel, which uses only onAddClick; onRemoveClick reaches
        // only FrameImage's corner button.
        if (image == null) {
            composer.c0(1526673934)
            // Shifting dirty right 3 moves labelRes, secondaryLabelRes, enabled and onAddClick
            // from 0x380 through 0x70000 into FrameLabel's 0x70 through 0xe000 slots. 0xfff0 drops
            // image's bits, which would land in the modifier slot that FrameLabel forces to 6
            // anyway.
            FrameLabel(null, labelRes, secondaryLabelRes, enabled, onAddClick, composer, 0xfff0 and (dirty shr 3))
            composer.r(false)
        } else {
            composer.c0(1526836808)
            // Shifting right 6 moves enabled (0xe000), onAddClick (0x70000) and onRemoveClick
            // (0x380000) into FrameImage's 0x380, 0x1c00 and 0xe000 slots, while image keeps its
            // own unshifted 0x70 slot.
            val shiftedDirty = dirty shr 6
            FrameImage(
                null,
                image,
                enabled,
                onAddClick,
                onRemoveClick,
                composer,
                (dirty and 0x70) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000),
            )
            composer.r(false)
        }
        composer.r(true)
    } else {
        composer.W()
    }
    // FrameSlotUpdate keeps the caller's modifier in both branches, unlike the functions whose
    // modifier is nullable.
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = FrameSlotUpdate(
            modifier,
            image,
            labelRes,
            secondaryLabelRes,
            enabled,
            onAddClick,
            onRemoveClick,
            changed,
        )
    }
}

/**
 * Round button on a scrim shown in the corner of an image tile.
 */
fun FrameActionButton(
    modifier: q_2,
    enabled: Boolean,
    onClick: ViewCallbackLambda,
    composer: o_2,
    changed: Int,
) {
    composer.e0(-1096446346)
    // Three slots: modifier (compared when bits 6 are clear), enabled at 0x30 and onClick at
    // 0x180. Skipping needs (dirty and 0x93) to equal 0x92.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.i(onClick)) 256 else 128
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // clickable wraps k2_2.j(modifier, 40f), while the inner circle uses 28f and the icon 16f.
        val buttonModifier = clickable(6, k2_2.j(modifier, 40f), onClick, enabled)
        val center = i2.d_2.K
        val outerBoxMeasure = s_2.d(center, false)
        val outerCompositeKeyHash = composer.T.hashCode()
        val outerCurrentCompositionLocalScope = composer.m()
        val outerResolvedModifier = i2.a_2.c(buttonModifier, composer)
        val composeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(outerBoxMeasure, composer, setMeasurePolicy)
        val setCompositionLocalScope = j3.g_2.e
        p_2.E(outerCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        val setCompositeKeyHash = j3.g_2.g
        p_2.v(composer, outerCompositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = j3.g_2.h
        p_2.A(composer, applyCompositeKeyHash)
        val setModifier = j3.g_2.d
        p_2.E(outerResolvedModifier, composer, setModifier)
        val emptyModifier = i2.n_2.g
        // Inner circle shaped with r0.f_2.a and filled through x_2.h with scrimColor at 0.6f, the
        // same scrim as an uploading image.
        val circleModifier = m2.g_2.b(k2_2.j(emptyModifier, 28f), r0.f_2.a)
        val colorSchemeLocal = w_2.a
        val scrimModifier = x_2.h(
            circleModifier,
            p2.s_2.b(0.6f, scrimColor(composer.k(colorSchemeLocal) as v_2)),
            p2.y_2.b,
        )
        val innerBoxMeasure = s_2.d(center, false)
        val innerCompositeKeyHash = composer.T.hashCode()
        val innerCurrentCompositionLocalScope = composer.m()
        val innerResolvedModifier = i2.a_2.c(scrimModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(innerBoxMeasure, composer, setMeasurePolicy)
        p_2.E(innerCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        hd0_2.s(innerCompositeKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
        p_2.E(innerResolvedModifier, composer, setModifier)
        // removeIcon is tinted with onScrimColor. The two r(true) calls after it close the inner
        // and outer boxes opened by the two g0 calls.
        k1_2.a(
            432,
            0,
            onScrimColor(composer.k(colorSchemeLocal) as v_2),
            k2_2.j(emptyModifier, 16f),
            null,
            composer,
            removeIcon,
        )
        composer.r(true)
        composer.r(true)
    } else {
        composer.W()
    }
    // FrameActionButtonUpdate gets the caller's modifier and changed, plus a trailing 2 passed as
    // given.
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = FrameActionButtonUpdate(modifier, enabled, onClick, changed, 2)
    }
}

/**
 * Round button between the two frame slots that swaps them.
 */
fun SwapFramesButton(
    changed: Int,
    modifier: q_2?,
    composer: o_2,
    onClick: uj0.a_2,
    enabled: Boolean,
) {
    composer.e0(1076715234)
    // Parameter order differs from the other functions, but the dirty slots are modifier (forced
    // to 6), enabled at 0x30 and onClick at 0x180.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.i(onClick)) 256 else 128
    }
    val resultModifier: q_2?
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val view = composer.k(l0_2.f) as View
        val emptyModifier = i2.n_2.g
        val buttonSizeModifier = k2_2.j(emptyModifier, 40f)
        // The click wrapper is rebuilt when onClick's slot reads exactly 256, when the View
        // compares as different, or when the stored value equals u1.k.a. Unlike in StartEndFrames,
        // the ViewCallbackLambda itself is cached here, built with 1 as its last argument.
        val callbackChanged = ((dirty and 0x380) == 256) or composer.i(view)
        var clickCallback = composer.O()
        if (callbackChanged || clickCallback == u1.k.a) {
            clickCallback = ViewCallbackLambda(view, onClick, 1)
            composer.n0(clickCallback)
        }
        val buttonModifier = clickable(6, buttonSizeModifier, clickCallback as uj0.a_2, enabled)
        val center = i2.d_2.K
        val outerBoxMeasure = s_2.d(center, false)
        val outerCompositeKeyHash = composer.T.hashCode()
        val outerCurrentCompositionLocalScope = composer.m()
        val outerResolvedModifier = i2.a_2.c(buttonModifier, composer)
        val composeUiNode = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = j3.g_2.f
        p_2.E(outerBoxMeasure, composer, setMeasurePolicy)
        val setCompositionLocalScope = j3.g_2.e
        p_2.E(outerCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        val setCompositeKeyHash = j3.g_2.g
        p_2.v(composer, outerCompositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = j3.g_2.h
        p_2.A(composer, applyCompositeKeyHash)
        val setModifier = j3.g_2.d
        p_2.E(outerResolvedModifier, composer, setModifier)
        // Visible circle at 32f inside the 40f click box, filled through x_2.h with surfaceColor.
        val circleModifier = m2.g_2.b(k2_2.j(emptyModifier, 32f), r0.f_2.a)
        val colorSchemeLocal = w_2.a
        val backgroundModifier = x_2.h(
            circleModifier,
            surfaceColor(composer.k(colorSchemeLocal) as v_2),
            p2.y_2.b,
        )
        val innerBoxMeasure = s_2.d(center, false)
        val innerCompositeKeyHash = composer.T.hashCode()
        val innerCurrentCompositionLocalScope = composer.m()
        val innerResolvedModifier = i2.a_2.c(backgroundModifier, composer)
        composer.g0()
        if (composer.S) {
            composer.l(composeUiNode)
        } else {
            composer.q0()
        }
        p_2.E(innerBoxMeasure, composer, setMeasurePolicy)
        p_2.E(innerCurrentCompositionLocalScope, composer, setCompositionLocalScope)
        hd0_2.s(innerCompositeKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
        p_2.E(innerResolvedModifier, composer, setModifier)
        // resultModifier is set before the icon, so iconModifier derives from i2.n_2.g; the same
        // value is later stored in the update.
        resultModifier = emptyModifier
        val iconModifier = k2_2.j(resultModifier, 14f)
        // Builds the Rounded.SwapHoriz vector once and caches it.
        var swapIcon = kd.a_2.c
        // kd.a_2.c is static, so while it stays non-null every later call reuses the same vector
        // and none of the path code below runs again.
        if (swapIcon == null) {
            // The path is ended by two e() calls, each after its own group of commands. path.a is
            // then given with fill to w2.d_2.b, and c() yields the value stored in kd.a_2.c.
            val iconBuilder = w2.d_2("Rounded.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = f0_2.a
            val fill = p2.p0_2(p2.s_2.b)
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
        // The tint follows the enabled argument: accentColor when true, outlineColor when false.
        // Both branches open a c0 group, so the r(false) below stays balanced.
        if (enabled) {
            composer.c0(1936849466)
            iconTint = accentColor(composer.k(colorSchemeLocal) as v_2)
        } else {
            composer.c0(1936850618)
            iconTint = outlineColor(composer.k(colorSchemeLocal) as v_2)
        }
        composer.r(false)
        // The icon is drawn last; the two r(true) calls then close the inner circle and the outer
        // click box.
        k1_2.a(432, 0, iconTint, iconModifier, null, composer, swapIcon)
        composer.r(true)
        composer.r(true)
    } else {
        composer.W()
        resultModifier = modifier
    }
    // SwapFramesUpdate receives i2.n_2.g after a build or the caller's modifier after a skip, plus
    // changed and a trailing 2 passed as given.
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = SwapFramesUpdate(resultModifier, enabled, onClick, changed, 2)
    }
}
