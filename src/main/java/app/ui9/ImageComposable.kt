@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui9

import app.coroutine.t1_2
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.datastore.preferences.protobuf.i1
import com.lanrovo.jalvomex.R
import java.text.BreakIterator
import k3.k1
import app.ui6.bb_2
import app.ui6.cb_2
import app.ui6.ea_2
import app.ui6.g5_2
import app.ui6.i3_2
import app.ui6.i7_2
import app.ui6.ib
import app.ui6.j1
import app.ui6.j3_2
import app.ui6.jb_2
import app.ui6.k4_2
import app.ui6.kb_2
import app.ui6.qa_2
import app.ui6.r3_2
import app.ui6.s3_2
import app.ui6.u4_2
import app.ui6.u9_2
import app.ui6.v5_2
import app.editor5.l1
import app.editor5.n1_2
import app.editor5.y0_2
import t1.b1_2
import app.redwood.m1
import x.q0_2
import x.x0_2
import x.z0_2
import app.player5.w1_2
import app.player5.x1_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import app.compose.lowered.CanvasKt
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ColorSchemeKt
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.NavHostController
import androidx.compose.ui.text.TextStyle
import app.compose.lowered.InfiniteTransitionKt
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

object ImageComposable {

    @JvmField
    val content16: ComposableLambda

    @JvmField
    val content17: ComposableLambda

    @JvmField
    val content18: ComposableLambda

    @JvmField
    val content19: ComposableLambda

    @JvmField
    val content20: ComposableLambda

    @JvmField
    val dialogContent: ComposableLambda

    @JvmField
    val tabRowDivider: ComposableLambda

    @JvmField
    val scrollableTabRowDivider: ComposableLambda

    @JvmField
    val altContent4: ComposableLambda

    @JvmField
    val content24: ComposableLambda

    @JvmField
    val altContent6: ComposableLambda

    @JvmField
    val content27: ComposableLambda

    /**
     * Each stored lambda is built once when the object is initialized and is shared by every call
     * that uses it.
     */
    init {
        val body16 = m1(16, 0.toByte())
        content16 = composableLambdaInstance(2066353544, false, body16)
        val body17 = m1(17, 0.toByte())
        content17 = composableLambdaInstance(1729042325, false, body17)
        val body18 = m1(18, 0.toByte())
        content18 = composableLambdaInstance(-427085098, false, body18)
        val body19 = m1(19, 0.toByte())
        content19 = composableLambdaInstance(1711754775, false, body19)
        val body20 = m1(20, 0.toByte())
        content20 = composableLambdaInstance(-444372648, false, body20)
        val body21 = m1(21, 0.toByte())
        dialogContent = composableLambdaInstance(-1323524330, false, body21)
        val body22 = m1(22, 0.toByte())
        tabRowDivider = composableLambdaInstance(-1874134374, false, body22)
        val body23 = m1(23, 0.toByte())
        scrollableTabRowDivider = composableLambdaInstance(-1545925080, false, body23)
        val altBody3 = x50.a_2(3)
        composableLambdaInstance(-591067622, false, altBody3)
        val altBody4 = x50.a_2(4)
        altContent4 = composableLambdaInstance(1513564826, false, altBody4)
        val body24 = m1(24, 0.toByte())
        content24 = composableLambdaInstance(-973440308, false, body24)
        val altBody5 = x50.a_2(5)
        composableLambdaInstance(1711731868, false, altBody5)
        val altBody6 = x50.a_2(6)
        altContent6 = composableLambdaInstance(273286643, false, altBody6)
        val body25 = m1(25, 0.toByte())
        composableLambdaInstance(-251471237, false, body25)
        val body26 = m1(26, 0.toByte())
        composableLambdaInstance(1892012924, false, body26)
        val body27 = m1(27, 0.toByte())
        content27 = composableLambdaInstance(1694122823, false, body27)
        val altBody7 = x50.a_2(7)
        composableLambdaInstance(1677684773, false, altBody7)
        val body28 = m1(28, 0.toByte())
        composableLambdaInstance(2064683579, false, body28)
    }

    @JvmStatic
    fun LabeledIconButton(
        modifier: Modifier?,
        text: String,
        startIcon: ImageVector,
        contentPadding: PaddingValues?,
        onClick: Function0<Any?>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(916850249)
        val dirty = changed or 6 or (if (composer.changed(text)) 32 else 16) or (if (composer.changed(startIcon)) 256 else 128) or
            0x400 or (if (composer.changedInstance(onClick)) 16384 else 8192)
        val usedModifier: Modifier?
        val usedPadding: PaddingValues?
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            composer.startDefaults()
            val dirtyNoPadding: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyNoPadding = dirty and 0x1c00.inv()
                usedPadding = contentPadding
                usedModifier = modifier
            } else {
                val vertical = 16f
                val horizontal = 20f
                // Default padding is 20 horizontal and 16 vertical, and the modifier becomes
                // i2.n_2.g in this branch.
                val padding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                dirtyNoPadding = dirty and 0x1c00.inv()
                usedModifier = Modifier
                usedPadding = padding
            }
            composer.endDefaults()
            // The int state starts at 0, is kept across recompositions, and is captured with the
            // icon and text by the content lambda.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = mutableIntStateOf(0)
                composer.updateRememberedValue(remembered)
            }
            val intState = remembered as MutableIntState
            // defaults value 56 sets bits 8, 0x10 and 0x20. PrimaryButton therefore ignores the 0,
            // false and null passed here: enabled becomes true, border becomes null, and the
            // radius ends as 8.
            PrimaryButton(
                usedModifier, usedPadding, onClick, 0, false, null,
                composableLambda(composer, 2071436687, true, b40.s_2(intState, startIcon, text, 12)), composer,
                0x180006 or ((dirtyNoPadding shr 6) and 0x380), 56
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
            usedPadding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(a50.c_2(usedModifier, text, startIcon, usedPadding, onClick, changed))
        }
    }

    @JvmStatic
    fun PlaceholderBox(
        modifier: Modifier?,
        width: Float,
        height: Float,
        durationMillis: Int,
        shape: Shape?,
        contentPadding: PaddingValues?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(1764914814)
        var currentModifier = modifier
        var currentWidth = width
        var currentHeight = height
        var currentDuration = durationMillis
        var currentShape = shape
        var currentPadding = contentPadding
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val widthDefault = defaults and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(width)) 32 else 16)
        }
        val heightDefault = defaults and 4
        if (heightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(height)) 256 else 128)
        }
        val durationDefault = defaults and 8
        if (durationDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(durationMillis)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // The shape slot is compared only when the shape is not defaulted. A defaulted shape
            // is always marked with 8192.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(shape)) 16384 else 8192)
        }
        val paddingDefault = defaults and 0x20
        if (paddingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 131072 else 65536)
        }
        // 74898 is 0x12492, the lower bit of each of six slots. Any slot holding its upper value,
        // or a set bit 0, makes the body run.
        if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            composer.startDefaults()
            val emptyModifier = Modifier
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // Width and height default to NaN, not 0. Duration defaults to 2000, shape to
                // r0.f_2.a(8f), and padding to zero on all four sides.
                if (widthDefault != 0) {
                    currentWidth = Float.NaN
                }
                if (heightDefault != 0) {
                    currentHeight = Float.NaN
                }
                if (durationDefault != 0) {
                    currentDuration = 2000
                }
                if ((defaults and 0x10) != 0) {
                    currentShape = RoundedCornerShape(8f.dp)
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
                }
            }
            composer.endDefaults()
            // Padding is applied before the shape in the chain. Size and j2_2.c follow, and the
            // caller's modifier is appended last.
            BoxKt.Box(((i1.y(emptyModifier.padding(currentPadding).clip(currentShape), false, null, currentDuration, null, 46)).width(currentWidth.dp)).height(currentHeight.dp).then(Modifier.fillMaxSize()).then(currentModifier), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(PlaceholderBoxUpdate(
                currentModifier, currentWidth, currentHeight, currentDuration, currentShape, currentPadding, changed, defaults
            ))
        }
    }

    @JvmStatic
    fun AnimatedToggle(
        modifier: Modifier?,
        visible: Boolean,
        durationMillis: Int,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-628275840)
        var currentDuration = durationMillis
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(visible)) 32 else 16) or 0x180
        // 1170 is 0x492. This test is false only when bit 0 is clear and each of the four slots
        // under mask 0x493 holds its lower value (2, 16, 128, 1024). In every other case the body
        // runs.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val easing: u7.h_2 = LinearEasing
            // Enter and exit both use a 200 ms spec with the same easing. The durationMillis
            // argument reaches neither, and 200 is what scope.d receives as the duration.
            val enterSpec: w1_2 = tween(200, 0, easing)
            var enterSize = composer.rememberedValue()
            val empty = Composer.Empty
            if (enterSize === empty) {
                enterSize = ws.a_2(7)
                composer.updateRememberedValue(enterSize)
            }
            // Both size lambdas are created once and kept, so the enter and exit transitions reuse
            // the same instances across recompositions.
            val enterSizeBlock = enterSize as Function1<Any?, Any?>
            val expandDefault: x1_2 = x.k0_2.a
            val enterChange = x.j0_2(enterSizeBlock, 0)
            val enter = x.p0_2(z0_2(null, x0_2(enterChange, enterSpec), null, null, null, 125))
            val exitSpec: w1_2 = tween(200, 0, easing)
            var exitSize = composer.rememberedValue()
            if (exitSize === empty) {
                exitSize = ws.a_2(7)
                composer.updateRememberedValue(exitSize)
            }
            val exitSizeBlock = exitSize as Function1<Any?, Any?>
            val exitChange = x.j0_2(exitSizeBlock, 1)
            x.w_2.b(
                visible, modifier, enter, q0_2(z0_2(null, x0_2(exitChange, exitSpec), null, null, null, 125)), null, content,
                composer, ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe) or 0x30000, 16
            )
            currentDuration = 200
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(g1.z0_2(modifier, visible, currentDuration, content, changed))
        }
    }

    @JvmStatic
    fun StarLoadingIndicator(modifier: Modifier, shape: Shape?, paused: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1628270227)
        val dirty = changed or 0x10 or (if (composer.changed(paused)) 256 else 128)
        val usedShape: Shape?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedShape = shape
            } else {
                // In this branch the shape is always r0.f_2.a(8f). The shape argument survives
                // only in the other branches.
                usedShape = RoundedCornerShape(8f.dp)
            }
            composer.endDefaults()
            val clipped = modifier.then(Modifier.fillMaxSize()).clip(usedShape)
            var drawBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (drawBlock === empty) {
                drawBlock = ws.a_2(10)
                composer.updateRememberedValue(drawBlock)
            }
            val drawn = clipped.drawBehind(drawBlock as Function1<Any?, Any?>)
            val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(drawn)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val transition = InfiniteTransitionKt.rememberInfiniteTransition("infinite", composer, 0, 0)
            val easing = y.w_2.a
            var firstHolder = composer.rememberedValue()
            if (firstHolder === empty) {
                // The still holders start at 1.0 and 0.7, the lower bounds of the two animated
                // ranges. When paused, each star gets the still value instead of an animated one.
                firstHolder = mutableFloatStateOf(1.0f)
                composer.updateRememberedValue(firstHolder)
            }
            val firstStill = firstHolder as MutableFloatState
            val firstScale: State<Any?>
            if (!paused) {
                composer.startReplaceGroup(1088766852)
                // The two scales use different ranges and durations: 1.0 to 1.5 over 2000 ms, and
                // 0.7 to 1.7 over 1500 ms, both in Reverse mode. Their cycles do not stay in step.
                firstScale = InfiniteTransitionKt.animateFloat(transition, 1.0f, 1.5f, infiniteRepeatable(tween(2000, 0, easing), y.p0_2.Reverse), "starSizeMultiplierOne", composer, 29112, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1088777702)
                composer.endReplaceGroup()
                firstScale = firstStill
            }
            val firstValue: Float = (firstScale.value as Number).toFloat()
            // A new StarScaleEffect is stored whenever the scale object changes, for example when
            // paused switches between the animation and the still holder.
            val firstChanged = composer.changed(firstScale)
            var firstEffect = composer.rememberedValue()
            if (firstChanged || firstEffect === empty) {
                firstEffect = StarScaleEffect(firstStill, firstScale, null, 0)
                composer.updateRememberedValue(firstEffect)
            }
            EffectsKt.LaunchedEffect(firstValue, firstEffect as Function2<Any?, Any?, Any?>, composer, 0)
            var secondHolder = composer.rememberedValue()
            if (secondHolder === empty) {
                secondHolder = mutableFloatStateOf(0.7f)
                composer.updateRememberedValue(secondHolder)
            }
            val secondStill = secondHolder as MutableFloatState
            val secondScale: State<Any?>
            if (!paused) {
                composer.startReplaceGroup(1088787094)
                secondScale = InfiniteTransitionKt.animateFloat(transition, 0.7f, 1.7f, infiniteRepeatable(tween(1500, 0, easing), y.p0_2.Reverse), "starSizeMultiplierTwo", composer, 29112, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1088797506)
                composer.endReplaceGroup()
                secondScale = secondStill
            }
            val secondValue: Float = (secondScale.value as Number).toFloat()
            val secondChanged = composer.changed(secondScale)
            var secondEffect = composer.rememberedValue()
            if (secondChanged || secondEffect === empty) {
                secondEffect = StarScaleEffect(secondStill, secondScale, null, 1)
                composer.updateRememberedValue(secondEffect)
            }
            EffectsKt.LaunchedEffect(secondValue, secondEffect as Function2<Any?, Any?, Any?>, composer, 0)
            val starModifier = ((Modifier.width(StarSizes.width.dp)).height(StarSizes.height.dp)).padding(StarSizes.padding.dp)
            val scalesChanged = composer.changed(firstScale) or composer.changed(secondScale)
            var starDraw = composer.rememberedValue()
            if (scalesChanged || starDraw === empty) {
                // The draw block captures both scale objects. It is rebuilt only when either
                // object changes, not when their values change.
                starDraw = ii.c_2(firstScale, secondScale, 3)
                composer.updateRememberedValue(starDraw)
            }
            CanvasKt.Canvas(starModifier, starDraw as Function1<Any?, Any?>, composer, 6)
            x20.c_2.a.invoke(BoxScopeInstance, composer, 54)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
            usedShape = shape
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(fi.d_2(modifier, usedShape, paused, changed, 4))
        }
    }

    // Base colors with a transparent first slot, then the given color and unspecified slots.
    @JvmStatic
    fun customColors(color: Long, composer: Composer, changed: Int): bb_2 {
        val unspecified = Color.Unspecified.value.toLong()
        return bb_2.a(
            bb_2.a(cb_2.b(composer), Color.Transparent.value.toLong(), 0L, 0L, 0L, 0L, 62),
            color, unspecified, unspecified, unspecified, unspecified, 32
        )
    }

    @JvmStatic
    fun textFieldColors(composer: Composer): InputFieldColors {
        val colorSchemeKey: MaterialTheme = MaterialTheme
        val focusedBackground = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceBright.value.toLong()
        // Only the background differs by focus. Border, text and hint each read the same scheme
        // field for both states.
        val unfocusedBackground = Color.Transparent.value.toLong()
        val focusedBorder = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
        val unfocusedBorder = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
        val focusedText = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
        val unfocusedText = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
        val focusedHint = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
        val unfocusedHint = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
        val cursor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong()
        return InputFieldColors(
            focusedBackground, unfocusedBackground, focusedBorder, unfocusedBorder, focusedText, unfocusedText,
            focusedHint, unfocusedHint, cursor
        )
    }

    @JvmStatic
    fun unselectedItemColor(composer: Composer): Long {
        return (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
    }

    @JvmStatic
    fun selectedItemColor(composer: Composer): Long {
        return (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
    }

    @JvmStatic
    fun SearchField(
        modifier: Modifier?,
        label: String?,
        value: String,
        errorText: String?,
        onValueChange: Function1<Any?, Any?>,
        onClearClick: Function0<Any?>,
        keyboardOptions: s0.z0_2?,
        keyboardActions: y0_2?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-270351593)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(value)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(errorText)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192)
        }
        val fullDirty = (if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onClearClick)) 131072 else 65536) else dirty) or
            0xd80000
        val usedKeyboardOptions: s0.z0_2?
        val usedKeyboardActions: y0_2?
        if (composer.shouldExecute((0x492493 and fullDirty) != 4793490, fullDirty and 1)) {
            // The options and actions arguments are replaced here by fixed values, and
            // LabeledTextField uses its own fixed pair. The arguments reach only scope.d, through
            // the else branch.
            usedKeyboardOptions = s0.z0_2.g
            usedKeyboardActions = y0_2.b
            val remembered = composer.rememberedValue()
            // One interaction source is shared by the focus state, the trailing icon and the
            // field, so the icon follows the field's focus.
            val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource() else remembered) as MutableInteractionSource
            val focused: MutableState<Any?> = hi0.v_2.i(interactionSource, composer, 6)
            val trailingIcon = composableLambda(composer, 1256949793, true, p1.g_2(value, onClearClick, focused, 18))
            val shifted = fullDirty shl 6
            LabeledTextField(
                modifier, label, value, errorText, null, trailingIcon, interactionSource, onValueChange, composer,
                (shifted and 0x70000000) or ((0xe000000 and shifted) or ((fullDirty and 0xe) or 0x1b0000 or (fullDirty and 0x70) or
                    (fullDirty and 0x380) or (fullDirty and 0x1c00) or ((fullDirty shl 9) and 0x1c00000))),
                16
            )
        } else {
            composer.skipToGroupEnd()
            usedKeyboardOptions = keyboardOptions
            usedKeyboardActions = keyboardActions
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(qi.c_2(
                modifier, label, value, errorText, onValueChange, onClearClick, usedKeyboardOptions, usedKeyboardActions, changed
            ))
        }
    }

    @JvmStatic
    fun OptionalBadge(value: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-491344287)
        val dirty = if ((changed and 6) == 0) (if (composer.changed(i0.c0_2.a)) 4 else 2) or changed else changed
        var fullDirty = (if ((changed and 0x30) == 0) {
            // Bit 0x40 of changed selects whether value is compared with f or with h.
            dirty or (if (if ((changed and 0x40) == 0) composer.changed(value) else composer.changedInstance(value)) 32 else 16)
        } else {
            dirty
        }) or 0x180
        if ((changed and 0xc00) == 0) {
            fullDirty = fullDirty or (if (composer.changedInstance(s20.a_2.b)) 2048 else 1024)
        }
        val usedModifier: Modifier?
        if (composer.shouldExecute((fullDirty and 0x493) != 1170, fullDirty and 1)) {
            // The badge content shows only for a non-null value, and this branch uses i2.n_2.g as
            // the modifier.
            val visible = value != null
            val badgeContent = composableLambda(composer, 1153006729, true, k50.d_2(value, fullDirty, 1))
            usedModifier = Modifier
            x.w_2.c(
                visible, usedModifier, null, null, null, badgeContent, composer,
                (fullDirty and 0xe) or 0x180000 or (fullDirty and 0x380), 28
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ad0.b_2(value, usedModifier, changed, 22))
        }
    }

    @JvmStatic
    fun RemoteImage(
        modifier: Modifier?,
        model: Any?,
        alpha: Float,
        contentScale: ContentScale?,
        contentDescription: String?,
        placeholderColor: Color?,
        placeholder: u2.b_2?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-280006878)
        var currentModifier = modifier
        var currentAlpha = alpha
        var currentScale = contentScale
        var currentDescription = contentDescription
        var currentColor = placeholderColor
        var currentPlaceholder = placeholder
        val modifierDefault = defaults and 1
        var baseDirty: Int
        if (modifierDefault != 0) {
            baseDirty = changed or 6
        } else if ((changed and 6) == 0) {
            baseDirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            baseDirty = changed
        }
        if ((changed and 0x30) == 0) {
            baseDirty = baseDirty or (if (composer.changedInstance(model)) 32 else 16)
        }
        var dirty = baseDirty or 0x180
        val scaleDefault = defaults and 8
        if (scaleDefault != 0) {
            dirty = baseDirty or 0xd80
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(contentDescription)) 16384 else 8192)
        }
        var fullDirty = 0x30000 or dirty
        val colorDefault = defaults and 0x40
        if (colorDefault != 0) {
            fullDirty = 0x1b0000 or dirty
        } else if ((0x180000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.changed(placeholderColor)) 1048576 else 524288)
        }
        val placeholderDefault = defaults and 0x80
        if (placeholderDefault != 0) {
            fullDirty = fullDirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.changedInstance(placeholder)) 8388608 else 4194304)
        }
        if (composer.shouldExecute((0x492493 and fullDirty) != 4793490, fullDirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                fullDirty = if ((defaults and 0x10) != 0) fullDirty and 0xe000.inv() else fullDirty
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                currentScale = if (scaleDefault != 0) ContentScale.Fit else currentScale
                if ((defaults and 0x10) != 0) {
                    // A defaulted description is model.toString(), which is the string "null" for
                    // a null model. The description bits (0xe000) are cleared because the value no
                    // longer comes from the caller.
                    currentDescription = model.toString()
                    fullDirty = fullDirty and 0xe000.inv()
                }
                if (colorDefault != 0) {
                    currentColor = null
                }
                // Alpha becomes 1.0 in both branches here. The alpha argument survives only in the
                // other branches.
                if (placeholderDefault != 0) {
                    currentPlaceholder = null
                    currentAlpha = 1.0f
                } else {
                    currentAlpha = 1.0f
                }
            }
            composer.endDefaults()
            val imageLoader = coil.Coil.imageLoader(composer.consume(LocalContext) as Context)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                // loading starts as false. The modifier below reads loading.value on each pass,
                // and the same state object goes to the listener passed to fc.n_2.b.
                remembered = mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(remembered)
            }
            val loading = remembered as MutableState<Any?>
            // currentModifier must be non-null at this point. It is i2.n_2.g when defaulted,
            // otherwise the caller's, and a null one throws at the !!.
            val imageModifier = i1.y(
                (currentModifier!!.x(Modifier.fillMaxSize())).background(Color((ga.u_2.w(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()), RectangleShape),
                loading.value as Boolean?, currentColor, 0, null, 60
            )
            var stateListener = composer.rememberedValue()
            if (stateListener === empty) {
                stateListener = a70.j_2(loading, 18)
                composer.updateRememberedValue(stateListener)
            }
            val onState = stateListener as Function1<Any?, Any?>
            val shifted = fullDirty shr 9
            fc.n_2.b(
                model, currentDescription, imageLoader, imageModifier, currentPlaceholder, null, null, onState, currentScale,
                currentAlpha, null, composer,
                ((fullDirty shr 3) and 0xe) or 0x6000000 or (shifted and 0x70) or (shifted and 0xe000) or
                    ((fullDirty shl 12) and 0x70000000),
                ((fullDirty shr 6) and 0x70) or (fullDirty and 0x380), 124128
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(t1_2(
                currentModifier, model, currentAlpha, currentScale, currentDescription, currentColor, currentPlaceholder,
                changed, defaults
            ))
        }
    }

    @JvmStatic
    fun LoadingOverlayBox(
        modifier: Modifier?,
        overlayColor: Long,
        loading: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1323562984)
        var currentOverlay = overlayColor
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(loading)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composer.startDefaults()
            val dirtyNoColor: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyNoColor = dirty and 0x70.inv()
            } else {
                // In this branch the overlay color always comes from the scheme's n field. The
                // overlayColor argument is kept only in the other branches.
                currentOverlay = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.value.toLong()
                dirtyNoColor = dirty and 0x70.inv()
            }
            composer.endDefaults()
            val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(locals, setLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val contentChanged = ((dirtyNoColor shr 6) and 0x70) or 6
            val boxScope = BoxScopeInstance
            // content is emitted before the overlay, so the overlay is the later child of the same
            // box and sits above it.
            content.invoke(boxScope, composer, contentChanged)
            // While loading is false no overlay node is emitted at all.
            if (loading) {
                composer.startReplaceGroup(-412249259)
                val overlayModifier = (boxScope.b()).background(Color(currentOverlay.toULong()), RectangleShape)
                val overlayPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val overlayKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materialize(overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != overlayKey) {
                    ei.b_2.w(overlayKey, composer, overlayKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(overlayMaterialized, setModifier)
                av.g_2.a(null, 0L, 0, composer, 0, 7)
                composer.endNode()
            } else {
                composer.startReplaceGroup(104393940)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LoadingOverlayBoxUpdate(modifier, currentOverlay, loading, content, changed))
        }
    }

    @JvmStatic
    fun LabeledTextField(
        modifier: Modifier?,
        label: String?,
        value: String?,
        errorText: String?,
        visualTransformation: z3.c0_2?,
        trailingIcon: Function2<Any?, Any?, Any?>?,
        interactionSource: MutableInteractionSource?,
        onValueChange: Function1<Any?, Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Keyboard actions and options are fixed locals, so callers cannot change them through
        // this function.
        val keyboardActions = y0_2.b
        val keyboardOptions = s0.z0_2.g
        composer.startRestartGroup(-1623564238)
        var currentTransformation = visualTransformation
        var currentSource = interactionSource
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(value)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(errorText)) 2048 else 1024)
        }
        val transformationDefault = defaults and 0x10
        if (transformationDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailingIcon)) 131072 else 65536)
        }
        val sourceDefault = defaults and 0x40
        if (sourceDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(keyboardOptions)) 67108864 else 33554432)
        }
        val fullDirty = if ((0x30000000 and changed) == 0) {
            dirty or (if (composer.changed(keyboardActions)) 536870912 else 268435456)
        } else {
            dirty
        }
        if (composer.shouldExecute((fullDirty and 0x12492493) != 306783378, fullDirty and 1)) {
            // Defaults are z3.b0_2.g for the transformation and no interaction source.
            currentTransformation = if (transformationDefault != 0) z3.b0_2.g else currentTransformation
            currentSource = if (sourceDefault != 0) null else currentSource
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // A null label emits nothing above the field.
            if (label == null) {
                composer.startReplaceGroup(-915915371)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-915915370)
                val labelStyle = (composer.consume(LocalTypography) as Typography).titleLarge
                TextKt.Text(label, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, (fullDirty shr 3) and 0xe, 0, 131066)
                composer.endReplaceGroup()
            }
            val fieldModifier = (Modifier.fillMaxWidth()).padding(top = 8f.dp)
            // Error state is on only for a non-empty errorText. Both null and "" count as no
            // error.
            val isError = !(errorText == null || errorText.length == 0)
            val textFieldDefaults = u4_2.a
            val transparent = Color.Transparent.value.toLong()
            val colorSchemeKey: MaterialTheme = MaterialTheme
            val containerColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceBright.value.toLong()
            // Focused and unfocused borders both use the scheme's B color. The container uses D,
            // and p2.r_2.g fills the following slot.
            val fieldColors: ea_2 = u4_2.c(
                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong(), (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong(), 0L, 0L, containerColor,
                transparent, composer, 2147477455
            )
            val textStyle = (composer.consume(LocalTypography) as Typography).headlineSmall
            val errorContent = composableLambda(composer, -375452849, true, dr.k(errorText, 13))
            val shifted18 = fullDirty shr 18
            val shifted9 = fullDirty shr 9
            g5_2.b(
                value, onValueChange, fieldModifier, false, textStyle, null, trailingIcon, errorContent, isError,
                currentTransformation, keyboardOptions, keyboardActions, true, 0, 0, currentSource, null, fieldColors, composer,
                ((fullDirty shr 6) and 0xe) or 0x180 or (shifted18 and 0x70) or ((fullDirty shl 12) and 0x70000000),
                (fullDirty and 0xe000) or 0xc00180 or (0x70000 and shifted9) or (shifted9 and 0x380000),
                shifted18 and 0xe, 2887128
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(kb_2(
                modifier, label, value, errorText, currentTransformation, trailingIcon, currentSource, onValueChange, changed,
                defaults
            ))
        }
    }

    @JvmStatic
    fun TypewriterText(
        modifier: Modifier?,
        text: String,
        enabled: Boolean,
        charDelayMillis: Long,
        pauseMillis: Long,
        color: Long,
        fontSize: Long,
        style: TextStyle?,
        onFinished: Function0<Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-1750821987)
        var currentEnabled = enabled
        var currentCharDelay = charDelayMillis
        var currentPause = pauseMillis
        var currentFontSize = fontSize
        val modifierDefault = defaults and 1
        val baseDirty = (if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or (if (composer.changed(text)) 32 else 16)
        val withEnabled = baseDirty or 0x180
        val charDelayDefault = defaults and 8
        var dirty: Int
        if (charDelayDefault != 0) {
            dirty = baseDirty or 0xd80
        } else {
            dirty = (if (composer.changed(charDelayMillis)) 2048 else 1024) or withEnabled
        }
        val pauseDefault = defaults and 0x10
        if (pauseDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(pauseMillis)) 16384 else 8192)
        }
        dirty = dirty or (if (composer.changed(color)) 131072 else 65536)
        val fontSizeDefault = defaults and 0x40
        if (fontSizeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(fontSize)) 1048576 else 524288)
        }
        dirty = dirty or 0xc00000 or (if (composer.changed(style)) 67108864 else 33554432)
        val onFinishedDefault = defaults and 0x200
        if (onFinishedDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFinished)) 536870912 else 268435456)
        }
        val usedModifier: Modifier?
        val usedOnFinished: Function0<Any?>?
        if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            composer.startDefaults()
            val empty = Composer.Empty
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedOnFinished = onFinished
            } else {
                usedModifier = if (modifierDefault != 0) Modifier else modifier
                // Defaults are 50 ms per character, a 2000 ms pause, font size h4.o_2.c, and a
                // stored no-op for onFinished.
                if (charDelayDefault != 0) {
                    currentCharDelay = 50L
                }
                if (pauseDefault != 0) {
                    currentPause = 2000L
                }
                if (fontSizeDefault != 0) {
                    currentFontSize = h4.o_2.c
                }
                if (onFinishedDefault != 0) {
                    var noOp = composer.rememberedValue()
                    if (noOp === empty) {
                        noOp = unnamed.a_2(21)
                        composer.updateRememberedValue(noOp)
                    }
                    usedOnFinished = noOp as Function0<Any?>
                    // enabled becomes true in both branches here. The enabled argument is kept
                    // only when the first branch above or the else branch below runs.
                    currentEnabled = true
                } else {
                    currentEnabled = true
                    usedOnFinished = onFinished
                }
            }
            composer.endDefaults()
            val textBits = dirty and 0x70
            val textChanged = textBits == 32
            var rememberedIterator = composer.rememberedValue()
            if (textChanged || rememberedIterator === empty) {
                // A character BreakIterator steps over user-perceived characters. A surrogate pair
                // or a base letter with combining marks is one step. A new iterator is created
                // whenever the text slot holds 32.
                rememberedIterator = BreakIterator.getCharacterInstance()
                composer.updateRememberedValue(rememberedIterator)
            }
            val iterator = rememberedIterator as BreakIterator
            val inputs = arrayOf<Any>()
            var initialText = composer.rememberedValue()
            if (initialText === empty) {
                initialText = v60.r_2(9)
                composer.updateRememberedValue(initialText)
            }
            // The string drawn below is displayed.value, not text itself.
            val displayed = f2.n_2.c(inputs, initialText as Function0<Any?>, composer, 48) as MutableState<Any?>
            val haptics = composer.consume(k1.l) as y2.a_2
            // The effect is rebuilt when any of these differ: charDelay (2048 under 0x1c00), text,
            // the displayed state, onFinished (536870912 under 0x70000000), the iterator, haptics,
            // or pause (16384 under 0xe000). Color, font size, style and enabled are not among
            // them, so changing only those keeps the existing effect.
            val restartTyping = ((dirty and 0x1c00) == 2048) or
                (textChanged or composer.changed(displayed) or ((0x70000000 and dirty) == 536870912) or composer.changedInstance(iterator) or
                    composer.changedInstance(haptics)) or
                ((dirty and 0xe000) == 16384)
            var effect = composer.rememberedValue()
            if (restartTyping || effect === empty) {
                val typewriter = TypewriterEffect(
                    text, usedOnFinished, iterator, currentEnabled, haptics, currentCharDelay, currentPause, displayed, null
                )
                composer.updateRememberedValue(typewriter)
                effect = typewriter
            }
            EffectsKt.LaunchedEffect(text, effect as Function2<Any?, Any?, Any?>, composer, 0)
            TextKt.Text(displayed.value as String?, usedModifier, color, null, currentFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe000) or 0x30000, (dirty shr 3) and 0x1c00000, 131016)
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
            usedOnFinished = onFinished
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TypewriterTextUpdate(
                usedModifier, text, currentEnabled, currentCharDelay, currentPause, color, currentFontSize, style,
                usedOnFinished, changed, defaults
            ))
        }
    }

    @JvmStatic
    fun LoadingDotsText(
        modifier: Modifier?,
        text: String,
        style: TextStyle?,
        color: Long,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-577434502)
        val dirty = changed or 6 or (if (composer.changed(text)) 32 else 16) or (if (composer.changed(style)) 256 else 128) or
            (if (composer.changed(color)) 2048 else 1024)
        val usedModifier: Modifier?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                usedModifier = Modifier
            }
            composer.endDefaults()
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                // dotCount is created with 1 and kept across recompositions.
                remembered = mutableIntStateOf(1)
                composer.updateRememberedValue(remembered)
            }
            val dotCount = remembered as MutableIntState
            var animation = composer.rememberedValue()
            if (animation === empty) {
                animation = tc0.x_2(dotCount, null, 9)
                composer.updateRememberedValue(animation)
            }
            EffectsKt.LaunchedEffect(Unit, animation as Function2<Any?, Any?, Any?>, composer, 0)
            // All three dots are always appended, so the string's length never changes with the
            // count. For example, a count of 2 shows two dots and hides the third, 0 hides all
            // three, and 3 or more shows all.
            val builder = u3.d_2()
            builder.b(text)
            // Dots past the current count are drawn in a transparent color
            for (dotIndex in 0 until 3) {
                val pushed = builder.f(
                    u3.g0_2(
                        if (dotIndex < dotCount.n()) color else Color.Transparent.value.toLong(), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, 65534
                    )
                )
                // The finally always calls d(pushed), even if appending throws, so the style
                // pushed for this dot is closed before the next one.
                try {
                    builder.b(".")
                } finally {
                    builder.d(pushed)
                }
            }
            qa_2.c(
                builder.g(), usedModifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer,
                0x30 or ((dirty shr 3) and 0x380), (dirty shl 18) and 0xe000000, 262136
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LoadingDotsTextUpdate(usedModifier, text, style, color, changed))
        }
    }

    @JvmStatic
    fun DismissibleDialog(
        dismissOnBackPress: Boolean,
        onDismiss: Function0<Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-1583775361)
        var currentDismissOnBack = dismissOnBackPress
        var currentOnDismiss = onDismiss
        val backDefault = defaults and 1
        var dirty: Int
        if (backDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(dismissOnBackPress)) 4 else 2)
        } else {
            dirty = changed
        }
        val onDismissDefault = defaults and 2
        if (onDismissDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (backDefault != 0) {
                // dismissOnBackPress defaults to false. A missing onDismiss becomes a stored
                // no-op, so the dialog always receives a callback.
                currentDismissOnBack = false
            }
            if (onDismissDefault != 0) {
                var noOp = composer.rememberedValue()
                if (noOp === Composer.Empty) {
                    noOp = unnamed.a_2(21)
                    composer.updateRememberedValue(noOp)
                }
                currentOnDismiss = noOp as Function0<Any?>
            }
            lk0.c_2.e(
                currentOnDismiss, l4.w_2(currentDismissOnBack, false, false, false, 36), dialogContent, composer,
                ((dirty shr 3) and 0xe) or 0x180
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(d.e_2(currentDismissOnBack, currentOnDismiss, changed, defaults, 1))
        }
    }

    @JvmStatic
    fun ImageContentButton(
        image: p2.b0_2?,
        modifier: Modifier?,
        imageSize: Int,
        onClick: Function0<Any?>?,
        contentPadding: PaddingValues?,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(2091649068)
        var currentPadding = contentPadding
        var currentSize = imageSize
        var dirty = if ((changed and 6) == 0) (if (composer.changed(image)) 4 else 2) or changed else changed
        dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(contentPadding)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        val usedSize: Int
        if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
            } else if ((defaults and 0x10) != 0) {
                val vertical = 8f
                val horizontal = 12f
                val padding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                dirty = dirty and 0xe000.inv()
                // imageSize is 100 in both branches here, whether or not a size was passed. The
                // argument survives only in the other branches.
                currentSize = 100
                currentPadding = padding
            } else {
                currentSize = 100
            }
            composer.endDefaults()
            val buttonDefaultPadding: PaddingValues = p1.n_2.a
            val buttonColors = p1.n_2.a(Color.Transparent.value.toLong(), 0L, 0L, 0L, composer, 14)
            val zero = 0f
            val noPadding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
            // The click wrapper is rebuilt only when the onClick slot holds 2048.
            val clickChanged = (dirty and 0x1c00) == 2048
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === Composer.Empty) {
                clickHandler = aj0.t_2(onClick, 19)
                composer.updateRememberedValue(clickHandler)
            }
            usedSize = currentSize
            v5_2.a(
                clickHandler as Function0<Any?>, modifier, false, null, buttonColors, null, null, noPadding,
                composableLambda(composer, 373655100, true, a20.c_2(image, usedSize, currentPadding, modifier, content)), composer,
                (dirty and 0x70) or 0x30c00000, 364
            )
        } else {
            composer.skipToGroupEnd()
            usedSize = imageSize
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(s70.a_2(image, modifier, usedSize, onClick, currentPadding, content, changed, defaults))
        }
    }

    @JvmStatic
    fun ClickableAnnotatedText(
        modifier: Modifier,
        text: AnnotatedString,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        inlineContent: Map<Any?, Any?>?,
        onTextLayout: Function1<Any?, Any?>?,
        style: TextStyle?,
        onLinkClick: Function1<Any?, Any?>?,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        composer.startRestartGroup(1435228148)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(color)) 256 else 128)
        }
        val unchanged1024 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(fontSize)) 2048 else 1024)
        }
        val unchanged8192 = 8192
        if ((changed and 0x6000) == 0) {
            // Slots for arguments this function never takes are filled by comparing null. That
            // keeps every later argument at the bit position the shifts in the forwarding call
            // below expect.
            dirty = dirty or (if (composer.changed(null)) 16384 else 8192)
        }
        val unchanged65536 = 65536
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
        }
        val unchanged524288 = 524288
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
        }
        val unchanged4194304 = 4194304
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changed(letterSpacing)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changed(null)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(lineHeight)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(overflow)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.changed(softWrap)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.changed(maxLines)) 2048 else unchanged1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(inlineContent)) 16384 else unchanged8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onTextLayout)) 131072 else unchanged65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (composer.changed(style)) 1048576 else unchanged524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onLinkClick)) 8388608 else unchanged4194304)
        }
        // Two words of slots are checked: ten slots of dirty and eight of dirty1. Any slot holding
        // its upper value, or bit 0 being set, makes the body run.
        if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val annotations = text.b(0, text.r.length - 1)
            // Only annotations tagged "url" count here. Text without them gets no pointer handler
            // and no link semantics, and linkModifier stays i2.n_2.g.
            val hasUrl = if (!annotations.isEmpty()) {
                annotations.any { (it as u3.e_2).d == "url" }
            } else {
                false
            }
            val uriHandler = composer.consume(LocalUriHandler) as k3.u0_2
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            // layoutResult starts as null. It is given both to the pointer handler and, through
            // ei.d_2, to the layout callback, so both read the same state object.
            val layoutResult = remembered as MutableState<Any?>
            val textBits = dirty and 0x70
            val textChanged = textBits == 32
            var rememberedUrls = composer.rememberedValue()
            // The url list is rebuilt only on first use or when the text slot holds 32, meaning
            // the text argument differed.
            if (textChanged || rememberedUrls === empty) {
                rememberedUrls = text.c(ji0.n_2.c0(text), "url")
                composer.updateRememberedValue(rememberedUrls)
            }
            val urlAnnotations = rememberedUrls as List<*>
            var linkModifier: Modifier = Modifier
            if (hasUrl) {
                composer.startReplaceGroup(569804302)
                val linkClickBits = dirty1 and 0x1c00000
                // The handler is rebuilt when text or onLinkClick changed (slot values 32 and
                // 8388608) or when the uri handler instance differs. Otherwise the stored handler
                // keeps the values it captured.
                val handlerChanged = (textBits == 32) or (linkClickBits == 8388608) or composer.changedInstance(uriHandler)
                var rememberedHandler = composer.rememberedValue()
                if (handlerChanged || rememberedHandler === empty) {
                    rememberedHandler = n1_2(layoutResult, text, onLinkClick, uriHandler)
                    composer.updateRememberedValue(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                val pointerModifier = d3.e0_2.b(linkModifier, Unit, handler)
                val semanticsChanged = composer.changedInstance(urlAnnotations) or (textBits == 32) or (linkClickBits == 8388608) or
                    composer.changedInstance(uriHandler)
                var rememberedSemantics = composer.rememberedValue()
                if (semanticsChanged || rememberedSemantics === empty) {
                    val linkSemantics = a50.d_2(urlAnnotations, text, onLinkClick, uriHandler, 12)
                    composer.updateRememberedValue(linkSemantics)
                    rememberedSemantics = linkSemantics
                }
                linkModifier = r3.q_2.a(pointerModifier, false, rememberedSemantics as Function1<Any?, Any?>)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(569823164)
                composer.endReplaceGroup()
            }
            // The link modifier is appended after the caller's modifier. Without url annotations
            // it is the empty i2.n_2.g and adds nothing.
            val textModifier = modifier.then(linkModifier)
            // The layout callback wrapper is rebuilt only when the onTextLayout slot in dirty1
            // holds 131072.
            val layoutChanged = (dirty1 and 0x70000) == 131072
            var rememberedLayout = composer.rememberedValue()
            if (layoutChanged || rememberedLayout === empty) {
                rememberedLayout = ei.d_2(layoutResult, onTextLayout)
                composer.updateRememberedValue(rememberedLayout)
            }
            val onLayout = rememberedLayout as Function1<Any?, Any?>
            val shifted = dirty shl 3
            val shifted1 = dirty1 shl 3
            val shifted2 = dirty1 shl 6
            qa_2.c(
                text, textModifier, color, fontSize, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, 0,
                inlineContent, onLayout, style, composer,
                (0x70000 and shifted) or (((dirty shr 3) and 0xe) or (dirty and 0x380) or (shifted and 0xe000)) or
                    (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
                ((dirty shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                    (shifted1 and 0xe000) or (0x380000 and shifted2) or (shifted2 and 0xe000000),
                32776
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ClickableAnnotatedTextUpdate(
                modifier, text, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, inlineContent,
                onTextLayout, style, onLinkClick, changed, changed1
            ))
        }
    }

    @JvmStatic
    fun AgreeTermsText(
        modifier: Modifier?,
        linkStyle: u3.g0_2?,
        colorMapping: Map<Any?, Any?>,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        inlineContent: Map<Any?, Any?>?,
        onTextLayout: Function1<Any?, Any?>?,
        style: TextStyle?,
        onLinkClick: Function1<Any?, Any?>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1791637019)
        var currentFontSize = fontSize
        var currentLetterSpacing = letterSpacing
        var currentLineHeight = lineHeight
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        // The resource id fills the second slot in place of a text argument, so a different id
        // marks that slot as changed.
        val dirty = changed or 6 or (if (composer.changed(R.string.auth_agreeTerms)) 32 else 16) or
            (if (composer.changed(linkStyle)) 256 else 128) or 0xc00 or (if (composer.changed(color)) 16384 else 8192) or 0x36db0000
        val dirty1 = (if (composer.changed(style)) 67108864 else 33554432) or 0xdb6db6 or
            (if (composer.changedInstance(onLinkClick)) 536870912 else 268435456)
        val usedModifier: Modifier?
        val usedInlineContent: Map<Any?, Any?>?
        val usedOnTextLayout: Function1<Any?, Any?>?
        val usedColorMapping: Map<Any?, Any?>
        if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (0x12492493 and dirty1) != 306783378, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedColorMapping = colorMapping
                usedInlineContent = inlineContent
                usedOnTextLayout = onTextLayout
            } else {
                // In this branch the arguments are replaced. Font size, line height and letter
                // spacing all become h4.o_2.c. Overflow becomes 1, softWrap true and maxLines
                // Int.MAX_VALUE. colorMapping and inline content become the empty map, and
                // onTextLayout becomes a stored no-op. Passed values survive only in the other
                // branches, which hand them to scope.d.
                currentFontSize = h4.o_2.c
                var noOp = composer.rememberedValue()
                if (noOp === Composer.Empty) {
                    noOp = ws.a_2(9)
                    composer.updateRememberedValue(noOp)
                }
                usedOnTextLayout = noOp as Function1<Any?, Any?>
                usedModifier = Modifier
                val emptyMap: Map<Any?, Any?> = emptyMap<Nothing, Nothing>()
                usedInlineContent = emptyMap
                currentLineHeight = currentFontSize
                currentSoftWrap = true
                currentOverflow = 1
                usedColorMapping = emptyMap
                currentMaxLines = Int.MAX_VALUE
                currentLetterSpacing = currentLineHeight
            }
            composer.endDefaults()
            val text = (composer.consume(LocalContext) as Context).resources.getText(R.string.auth_agreeTerms)
            val annotated: AnnotatedString
            // Converts the platform spans of the resource text into annotated string styles
            if (text is Spanned) {
                val builder = u3.d_2()
                builder.b(text.toString())
                // All five span kinds are read up front from the same Spanned. The builder was
                // empty before the whole text was appended at offset 0, so each span's start and
                // end can be reused unchanged.
                val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
                val styleSpans = text.getSpans(0, text.length, StyleSpan::class.java)
                val colorSpans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
                val underlineSpans = text.getSpans(0, text.length, UnderlineSpan::class.java)
                val strikethroughSpans = text.getSpans(0, text.length, StrikethroughSpan::class.java)
                for (span in urlSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(linkStyle, spanStart, spanEnd)
                    val url = span.url
                    // Besides the link style, each URLSpan becomes an annotation tagged "url" over
                    // the same range. ClickableAnnotatedText looks for exactly this tag.
                    val urlAnnotation = u3.c_2(u3.i0_2(url), spanStart, spanEnd, "url")
                    builder.y.add(urlAnnotation)
                }
                // Color spans are added after the link styles. Where a colored run sits inside a
                // link, its color is applied after the linkStyle.
                for (span in colorSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    val spanColor = Color(span.foregroundColor).value.toLong()
                    // colorMapping is keyed by boxed p2.r_2 values. A color missing from the map
                    // keeps its original value. With the empty default map, every span keeps its
                    // own color.
                    var mapped = usedColorMapping[Color(spanColor.toULong())]
                    if (mapped == null) {
                        val originalColor = Color(span.foregroundColor).value.toLong()
                        mapped = Color(originalColor.toULong())
                    }
                    val resolvedColor = (mapped as Color).value.toLong()
                    builder.a(
                        u3.g0_2(resolvedColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        spanStart, spanEnd
                    )
                }
                for (span in styleSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    val typeface = span.style
                    // StyleSpan.style uses the Typeface constants. 1 is bold and sets only the
                    // weight, 2 is italic and sets only the font style, 3 is bold italic and sets
                    // both. 0, normal, adds nothing.
                    if (typeface != 1) {
                        if (typeface != 2) {
                            if (typeface == 3) {
                                builder.a(
                                    u3.g0_2(
                                        0L, 0L, y3.r_2.N, y3.n_2(1), null, null, null, 0L, null, null, null, 0L, null, null,
                                        65523
                                    ),
                                    spanStart, spanEnd
                                )
                            }
                        } else {
                            builder.a(
                                u3.g0_2(0L, 0L, null, y3.n_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527),
                                spanStart, spanEnd
                            )
                        }
                    } else {
                        builder.a(
                            u3.g0_2(0L, 0L, y3.r_2.N, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                            spanStart, spanEnd
                        )
                    }
                }
                for (span in underlineSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(
                        u3.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, f4.l.c, null, 61439),
                        spanStart, spanEnd
                    )
                }
                for (span in strikethroughSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(
                        u3.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, f4.l.d, null, 61439),
                        spanStart, spanEnd
                    )
                }
                annotated = builder.g()
            } else {
                // For text without spans the ranges list is empty. The result carries no
                // annotations, so ClickableAnnotatedText attaches no link handling.
                val plainBuilder = StringBuilder(16)
                ArrayList<Any?>()
                val ranges = ArrayList<Any?>()
                ArrayList<Any?>()
                plainBuilder.append(text.toString())
                val plainText = plainBuilder.toString()
                val resolvedRanges = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    resolvedRanges.add((ranges[index] as u3.c_2).a(plainBuilder.length))
                }
                annotated = AnnotatedString(plainText, resolvedRanges)
            }
            // In the branch above, usedModifier is the caller's modifier, and a null one throws at
            // this !!.
            ClickableAnnotatedText(
                usedModifier!!, annotated, color, currentFontSize, currentLetterSpacing, currentLineHeight, currentOverflow,
                currentSoftWrap, currentMaxLines, usedInlineContent, usedOnTextLayout, style, onLinkClick, composer,
                ((dirty shr 6) and 0x380) or 0x36db6c06, (dirty1 shr 6) and 0x1fffffe
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
            usedColorMapping = colorMapping
            usedInlineContent = inlineContent
            usedOnTextLayout = onTextLayout
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(AgreeTermsTextUpdate(
                usedModifier, linkStyle, usedColorMapping, color, currentFontSize, currentLetterSpacing, currentLineHeight,
                currentOverflow, currentSoftWrap, currentMaxLines, usedInlineContent, usedOnTextLayout, style, onLinkClick,
                changed
            ))
        }
    }

    @JvmStatic
    fun PasswordTextField(
        modifier: Modifier?,
        label: String,
        value: String?,
        errorText: String?,
        onValueChange: Function1<Any?, Any?>,
        keyboardOptions: s0.z0_2?,
        keyboardActions: y0_2?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(768825067)
        var currentErrorText = errorText
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(value)) 256 else 128)
        }
        val errorDefault = defaults and 8
        if (errorDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(errorText)) 2048 else 1024)
        }
        val fullDirty = (if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192) else dirty) or
            0x1b0000
        val usedKeyboardOptions: s0.z0_2?
        val usedKeyboardActions: y0_2?
        if (composer.shouldExecute((0x92493 and fullDirty) != 599186, fullDirty and 1)) {
            if (errorDefault != 0) {
                currentErrorText = null
            }
            // The options and actions arguments are not forwarded to the field. They reach scope.d
            // only through the else branch.
            usedKeyboardOptions = s0.z0_2.g
            usedKeyboardActions = y0_2.b
            val inputs = arrayOf<Any>()
            var initialVisible = composer.rememberedValue()
            if (initialVisible === Composer.Empty) {
                initialVisible = v60.r_2(7)
                composer.updateRememberedValue(initialVisible)
            }
            val passwordVisible = f2.n_2.c(inputs, initialVisible as Function0<Any?>, composer, 48) as MutableState<Any?>
            // While passwordVisible is true the field uses z3.b0_2.g, the same value
            // LabeledTextField takes by default. Otherwise a new z3.q_2 is built on each pass.
            val transformation: z3.c0_2 = if ((passwordVisible.value as Boolean)) z3.b0_2.g else z3.q_2()
            val visibilityToggle = composableLambda(composer, -1678824587, true, m90.c0_2(passwordVisible, 1))
            val shifted = fullDirty shl 9
            LabeledTextField(
                modifier, label, value, currentErrorText, transformation, visibilityToggle, null, onValueChange, composer,
                (fullDirty and 0xe) or 0x30000 or (fullDirty and 0x70) or (fullDirty and 0x380) or (fullDirty and 0x1c00) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                64
            )
        } else {
            composer.skipToGroupEnd()
            usedKeyboardOptions = keyboardOptions
            usedKeyboardActions = keyboardActions
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(a00.a_2(
                modifier, label, value, currentErrorText, onValueChange, usedKeyboardOptions, usedKeyboardActions, changed,
                defaults
            ))
        }
    }

    @JvmStatic
    fun MessageDialog(message: Int, changed: Int, onDismiss: Function0<Any?>?, composer: Composer) {
        composer.startRestartGroup(1389541598)
        var currentOnDismiss = onDismiss
        val dirty = (if (composer.changed(message)) 4 else 2) or changed or 0x30
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            var noOp = composer.rememberedValue()
            if (noOp === Composer.Empty) {
                noOp = unnamed.a_2(21)
                composer.updateRememberedValue(noOp)
            }
            // This branch always replaces onDismiss with the stored no-op, and all four l4.w_2
            // flags are false.
            currentOnDismiss = noOp as Function0<Any?>
            lk0.c_2.e(
                currentOnDismiss, l4.w_2(false, false, false, false, 36),
                composableLambda(composer, 335909813, true, b20.a_2(message, 5, 0.toByte())), composer, 438
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(fr.f_2(message, currentOnDismiss, changed))
        }
    }

    @JvmStatic
    fun ProvideContentColor(color: Long, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(785368517)
        var dirty = (if (composer.changed(color)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            u1.p_2.a(ei.b_2.b(color, LocalContentColor), content, composer, (dirty and 0x70) or 8)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(m90.j_2(changed, 1, color, content))
        }
    }

    @JvmStatic
    fun AppTabRow(
        selectedTabIndex: Int,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        indicator: Function3<Any?, Any?, Any?, Any?>?,
        divider: Function2<Any?, Any?, Any?>?,
        tabs: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(1309708999)
        var currentContainer = containerColor
        var currentContent = contentColor
        var currentIndicator = indicator
        var dirty = if ((changed and 6) == 0) (if (composer.changed(selectedTabIndex)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        val containerDefault = defaults and 4
        if (containerDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(containerColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        val indicatorDefault = defaults and 0x10
        if (indicatorDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(indicator)) 16384 else 8192)
        }
        var fullDirty = dirty or 0x30000
        if ((0x180000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.changedInstance(tabs)) 1048576 else 524288)
        }
        val usedDivider: Function2<Any?, Any?, Any?>?
        if (composer.shouldExecute((0x92493 and fullDirty) != 599186, fullDirty and 1)) {
            composer.startDefaults()
            val dirtyNoContent: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyNoContent = fullDirty and 0x1c00.inv()
                usedDivider = divider
            } else {
                if (containerDefault != 0) {
                    currentContainer = Color.Transparent.value.toLong()
                }
                val tabRowDefaults = u9_2.a
                // In this branch the content color always comes from t1.p0_2.e and the divider is
                // always tabRowDivider. A defaulted container is p2.r_2.g, and a defaulted
                // indicator is built from selectedTabIndex.
                currentContent = ColorSchemeKt.getValue(t1.p0_2.e, composer, 0)
                dirtyNoContent = fullDirty and 0x1c00.inv()
                if (indicatorDefault != 0) {
                    currentIndicator = composableLambda(composer, 797747256, true, j70.b_2(selectedTabIndex, 1))
                }
                usedDivider = tabRowDivider
            }
            composer.endDefaults()
            v5_2.k(
                selectedTabIndex, modifier, currentContainer, currentContent, currentIndicator, usedDivider, tabs, composer,
                dirtyNoContent and 0x3ffffe
            )
        } else {
            composer.skipToGroupEnd()
            usedDivider = divider
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TabRowUpdate(
                selectedTabIndex, modifier, currentContainer, currentContent, currentIndicator, usedDivider, tabs, changed,
                defaults
            ))
        }
    }

    @JvmStatic
    fun AppScrollableTabRow(
        edgePadding: Float,
        selectedTabIndex: Int,
        changed: Int,
        containerColor: Long,
        contentColor: Long,
        divider: Function2<Any?, Any?, Any?>?,
        indicator: Function3<Any?, Any?, Any?, Any?>?,
        tabs: ComposableLambda?,
        modifier: Modifier?,
        composer: Composer
    ) {
        composer.startRestartGroup(533289115)
        var currentContent = contentColor
        val dirty = (if (composer.changed(selectedTabIndex)) 4 else 2) or changed or (if (composer.changed(containerColor)) 256 else 128) or
            0x36400
        val usedIndicator: Function3<Any?, Any?, Any?, Any?>?
        val usedDivider: Function2<Any?, Any?, Any?>?
        if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            composer.startDefaults()
            val dirtyNoContent: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirtyNoContent = dirty and 0x1c00.inv()
                usedDivider = divider
                usedIndicator = indicator
            } else {
                val tabRowDefaults = u9_2.a
                // In this branch the content color, indicator and divider are always the defaults
                // built here. The passed indicator and divider survive only in the other branches.
                currentContent = ColorSchemeKt.getValue(t1.p0_2.e, composer, 0)
                dirtyNoContent = dirty and 0x1c00.inv()
                val defaultIndicator = composableLambda(composer, -2045875232, true, j70.b_2(selectedTabIndex, 2))
                usedDivider = scrollableTabRowDivider
                usedIndicator = defaultIndicator
            }
            composer.endDefaults()
            v5_2.l(
                edgePadding, selectedTabIndex, 0xdb6000 or (dirtyNoContent and 0x1ffe), containerColor, currentContent,
                usedDivider, usedIndicator, tabs, modifier, composer
            )
        } else {
            composer.skipToGroupEnd()
            usedDivider = divider
            usedIndicator = indicator
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(s3_2(
                edgePadding, selectedTabIndex, changed, containerColor, currentContent, usedDivider, usedIndicator, tabs,
                modifier
            ))
        }
    }

    @JvmStatic
    fun NavigationRoot(modifier: Modifier?, navController: NavHostController?, builder: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1925570153)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(navController)) 32 else 16) or
            (if (composer.changedInstance(builder)) 2048 else 1024)
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // The four 500 ms specs, and the transitions built from them, are created once with no
            // keys. They keep the same instances no matter how the arguments change.
            var rememberedEnter = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedEnter === empty) {
                rememberedEnter = tween(500, 0, null)
                composer.updateRememberedValue(rememberedEnter)
            }
            val enterSpec = rememberedEnter as w1_2
            var rememberedExit = composer.rememberedValue()
            if (rememberedExit === empty) {
                rememberedExit = tween(500, 0, null)
                composer.updateRememberedValue(rememberedExit)
            }
            val exitSpec = rememberedExit as w1_2
            var rememberedPopEnter = composer.rememberedValue()
            if (rememberedPopEnter === empty) {
                rememberedPopEnter = tween(500, 0, null)
                composer.updateRememberedValue(rememberedPopEnter)
            }
            val popEnterSpec = rememberedPopEnter as w1_2
            var rememberedPopExit = composer.rememberedValue()
            if (rememberedPopExit === empty) {
                rememberedPopExit = tween(500, 0, null)
                composer.updateRememberedValue(rememberedPopExit)
            }
            val popExitSpec = rememberedPopExit as w1_2
            var enterTransition = composer.rememberedValue()
            if (enterTransition === empty) {
                enterTransition = NavTransition(enterSpec, 4)
                composer.updateRememberedValue(enterTransition)
            }
            val enter = enterTransition as Function1<Any?, Any?>
            var exitTransition = composer.rememberedValue()
            if (exitTransition === empty) {
                exitTransition = NavTransition(exitSpec, 5)
                composer.updateRememberedValue(exitTransition)
            }
            val exit = exitTransition as Function1<Any?, Any?>
            var popEnterTransition = composer.rememberedValue()
            if (popEnterTransition === empty) {
                popEnterTransition = NavTransition(popEnterSpec, 6)
                composer.updateRememberedValue(popEnterTransition)
            }
            val popEnter = popEnterTransition as Function1<Any?, Any?>
            var popExitTransition = composer.rememberedValue()
            if (popExitTransition === empty) {
                popExitTransition = NavTransition(popExitSpec, 7)
                composer.updateRememberedValue(popExitTransition)
            }
            ga.u_2.e(
                navController, modifier, null, enter, exit, popEnter, popExitTransition as Function1<Any?, Any?>, builder, composer,
                ((dirty shr 3) and 0xe) or 0x6db0030 or ((dirty shl 6) and 0x380), (dirty shr 9) and 0xe
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(p1.g_2(modifier, navController, builder, changed, 21))
        }
    }

    @JvmStatic
    fun NavigationHost(
        modifier: Modifier?,
        navController: NavHostController,
        startDestination: Any,
        builder: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(66552380)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(startDestination)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(builder)) 2048 else 1024)
        }
        val usedModifier: Modifier?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            usedModifier = if (modifierDefault != 0) Modifier else modifier
            // As in NavigationRoot, the four 500 ms specs and their transitions are created once
            // with no keys. Here the transitions use indices 0 to 3.
            var rememberedEnter = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedEnter === empty) {
                rememberedEnter = tween(500, 0, null)
                composer.updateRememberedValue(rememberedEnter)
            }
            val enterSpec = rememberedEnter as w1_2
            var rememberedExit = composer.rememberedValue()
            if (rememberedExit === empty) {
                rememberedExit = tween(500, 0, null)
                composer.updateRememberedValue(rememberedExit)
            }
            val exitSpec = rememberedExit as w1_2
            var rememberedPopEnter = composer.rememberedValue()
            if (rememberedPopEnter === empty) {
                rememberedPopEnter = tween(500, 0, null)
                composer.updateRememberedValue(rememberedPopEnter)
            }
            val popEnterSpec = rememberedPopEnter as w1_2
            var rememberedPopExit = composer.rememberedValue()
            if (rememberedPopExit === empty) {
                rememberedPopExit = tween(500, 0, null)
                composer.updateRememberedValue(rememberedPopExit)
            }
            val popExitSpec = rememberedPopExit as w1_2
            var enterTransition = composer.rememberedValue()
            if (enterTransition === empty) {
                enterTransition = NavTransition(enterSpec, 0)
                composer.updateRememberedValue(enterTransition)
            }
            val enter = enterTransition as Function1<Any?, Any?>
            var exitTransition = composer.rememberedValue()
            if (exitTransition === empty) {
                exitTransition = NavTransition(exitSpec, 1)
                composer.updateRememberedValue(exitTransition)
            }
            val exit = exitTransition as Function1<Any?, Any?>
            var popEnterTransition = composer.rememberedValue()
            if (popEnterTransition === empty) {
                popEnterTransition = NavTransition(popEnterSpec, 2)
                composer.updateRememberedValue(popEnterTransition)
            }
            val popEnter = popEnterTransition as Function1<Any?, Any?>
            var popExitTransition = composer.rememberedValue()
            if (popExitTransition === empty) {
                popExitTransition = NavTransition(popExitSpec, 3)
                composer.updateRememberedValue(popExitTransition)
            }
            val popExit = popExitTransition as Function1<Any?, Any?>
            val shifted = dirty shr 3
            ga.u_2.f(
                navController, startDestination, usedModifier, null, null, enter, exit, popEnter, popExit, builder, composer,
                ((dirty shl 6) and 0x380) or ((shifted and 0x70) or ((shifted and 0xe) or 0x36d80000)), (dirty shr 6) and 0x70
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(a20.a_2(usedModifier, navController, startDestination, builder, changed, defaults, 6))
        }
    }

    @JvmStatic
    fun TransparentButton(
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        onClick: Function0<Any?>?,
        shape: Shape?,
        enabled: Boolean,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-2078671501)
        var currentModifier = modifier
        var currentPadding = contentPadding
        var currentShape = shape
        var currentEnabled = enabled
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val paddingDefault = defaults and 2
        if (paddingDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(vertical = 16f.dp)
                }
                if ((defaults and 8) != 0) {
                    val roundedShape = RoundedCornerShape(8f.dp)
                    dirty = dirty and 0x1c00.inv()
                    currentShape = roundedShape
                }
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
            }
            composer.endDefaults()
            var rememberedGuard = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedGuard === empty) {
                rememberedGuard = pv.b_2.a
                composer.updateRememberedValue(rememberedGuard)
            }
            // clickGuard is stored once and wrapped together with onClick. The wrapper is rebuilt
            // when onClick's slot holds 256 or the guard instance differs.
            val clickGuard = rememberedGuard as pv.c_2
            val buttonDefaultPadding: PaddingValues = p1.n_2.a
            val colorSchemeKey: MaterialTheme = MaterialTheme
            // The third and fourth colors are the scheme's a and b at 0.5 alpha. The first two are
            // passed as 0L with mask 3.
            val buttonColors = p1.n_2.a(
                0L, 0L, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.copy(alpha = 0.5f).value.toLong(),
                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.copy(alpha = 0.5f).value.toLong(), composer, 3
            )
            val clickChanged = composer.changedInstance(clickGuard) or ((dirty and 0x380) == 256)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === empty) {
                clickHandler = pv.a_2(clickGuard, onClick, 1)
                composer.updateRememberedValue(clickHandler)
            }
            v5_2.a(
                clickHandler as Function0<Any?>, currentModifier, currentEnabled, currentShape, buttonColors, null, null, currentPadding,
                content, composer,
                ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00) or ((dirty shl 18) and 0x1c00000) or
                    ((dirty shl 12) and 0x70000000),
                352
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(e00.f_2(currentModifier, currentPadding, onClick, currentShape, currentEnabled, content, changed, defaults))
        }
    }

    @JvmStatic
    fun AppHorizontalDivider(modifier: Modifier?, thickness: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-240838451)
        var currentModifier = modifier
        var currentThickness = thickness
        val modifierDefault = defaults and 1
        val dirty = (if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or 0x10
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // Thickness is always p1.u0_2.a in this branch. The argument survives only in the
                // other branches.
                currentThickness = p1.u0_2.a
            }
            val dirtyNoThickness = dirty and 0x70.inv()
            composer.endDefaults()
            v5_2.f(currentModifier, currentThickness, mv.e_2.h, composer, (dirtyNoThickness and 0xe) or 0x180, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(HorizontalDividerUpdate(currentModifier, currentThickness, changed, defaults))
        }
    }

    @JvmStatic
    fun ImageIconButton(
        modifier: Modifier?,
        iconModifier: Modifier?,
        imageVector: ImageVector,
        contentDescription: Any?,
        onClick: Function0<Any?>,
        colors: j1?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1479391030)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(iconModifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(imageVector)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(contentDescription)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(colors)) 131072 else 65536)
        }
        if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            v5_2.g(
                onClick, modifier, false, colors, null,
                composableLambda(composer, -1376310292, true, p1.g_2(contentDescription, imageVector, iconModifier, 19)), composer,
                ((dirty shr 12) and 0xe) or 0x180000 or ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x1c00), 52
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(c2.e_2(modifier, iconModifier, imageVector, contentDescription, onClick, colors, changed))
        }
    }

    @JvmStatic
    fun NavigationSuite(
        navigationSuiteItems: Function1<Any?, Any?>,
        modifier: Modifier?,
        layoutType: String?,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-741871369)
        val dirty = changed or (if (composer.changedInstance(navigationSuiteItems)) 4 else 2) or 0x30 or
            (if (composer.changed(r1.t_2(layoutType))) 256 else 128)
        val usedModifier: Modifier?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                usedModifier = Modifier
            }
            composer.endDefaults()
            val selectedIcon = selectedItemColor(composer)
            val unselectedIcon = unselectedItemColor(composer)
            val selectedText = selectedItemColor(composer)
            val unselectedText = unselectedItemColor(composer)
            val transparent = Color.Transparent.value.toLong()
            val unspecified = Color.Unspecified.value.toLong()
            val colorSchemeKey: MaterialTheme = MaterialTheme
            // Unspecified (16L) colors fall back to the bar defaults
            val barDefaults: j3_2 = v5_2.z(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
            val barSelectedIcon = if (selectedIcon == 16L) barDefaults.a else selectedIcon
            val barSelectedText = if (selectedText == 16L) barDefaults.b else selectedText
            // The indicator slot always passes p2.r_2.g, and both disabled slots pass p2.r_2.h.
            // Those three take the bar defaults only if that value equals 16L. The tests are
            // written as both == and !=, but every one keeps an explicit color and falls back only
            // on 16L.
            val barIndicator = if (transparent != 16L) transparent else barDefaults.c
            val barUnselectedIcon = if (unselectedIcon == 16L) barDefaults.d else unselectedIcon
            val barUnselectedText = if (unselectedText != 16L) unselectedText else barDefaults.e
            val barDisabledIcon = if (unspecified != 16L) unspecified else barDefaults.f
            val barDisabledText = if (unspecified != 16L) unspecified else barDefaults.g
            val barColors = j3_2(
                barSelectedIcon, barSelectedText, barIndicator, barUnselectedIcon, barUnselectedText, barDisabledIcon,
                barDisabledText
            )
            val railSelectedIcon = selectedItemColor(composer)
            val railUnselectedIcon = unselectedItemColor(composer)
            val railSelectedText = selectedItemColor(composer)
            val railUnselectedText = unselectedItemColor(composer)
            var disabledText = 0L
            val disabledIcon: Long
            // 0x60 contains both 0x20 and 0x40, so this test and the one below are always true.
            // The rail's disabled icon and text are therefore the unselected colors at 0.38 alpha,
            // and the 0L starting values are never used.
            if ((0x60 and 0x20) != 0) {
                disabledIcon = Color(railUnselectedIcon.toULong()).copy(alpha = 0.38f).value.toLong()
            } else {
                disabledIcon = 0L
            }
            if ((0x60 and 0x40) != 0) {
                disabledText = Color(railUnselectedText.toULong()).copy(alpha = 0.38f).value.toLong()
            }
            val railDefaults: k4_2 = v5_2.A(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
            val railSelectedIconColor = if (railSelectedIcon != 16L) railSelectedIcon else railDefaults.a
            val railSelectedTextColor = if (railSelectedText == 16L) railDefaults.b else railSelectedText
            val railIndicator = if (transparent != 16L) transparent else railDefaults.c
            val railUnselectedIconColor = if (railUnselectedIcon == 16L) railDefaults.d else railUnselectedIcon
            val railUnselectedTextColor = if (railUnselectedText == 16L) railDefaults.e else railUnselectedText
            val railDisabledIcon = if (disabledIcon != 16L) disabledIcon else railDefaults.f
            val railDisabledText = if (disabledText != 16L) disabledText else railDefaults.g
            val railColors = k4_2(
                railSelectedIconColor, railSelectedTextColor, railIndicator, railUnselectedIconColor, railUnselectedTextColor,
                railDisabledIcon, railDisabledText
            )
            val railDefault: Int = r3_2.a
            val drawerColors: p1.i0_2 = r3_2.a(
                0L, selectedItemColor(composer), unselectedItemColor(composer), selectedItemColor(composer),
                unselectedItemColor(composer), composer, 195
            )
            val itemColors = o9.v_2(barColors, railColors, drawerColors, 16)
            val suiteDefault: i0.i_2 = r1.f_2.a
            var barContainer = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surface.value.toLong()
            val unselectedContent = unselectedItemColor(composer)
            val surfaceRole = t1.c0_2.a
            val surfaceContent = ColorSchemeKt.contentColorFor(ColorSchemeKt.getValue(surfaceRole, composer, 0), composer, 0)
            val surfaceColor = ColorSchemeKt.getValue(surfaceRole, composer, 0)
            val windowInsets: ib = jb_2.a(0, composer)
            // 0x1c7 is 0b111000111, which has none of the bits 8, 0x10 or 0x20. This branch and
            // the two tests below never pick their first arm. barContainer stays the scheme's p
            // field, barContent is the unselected color, and railContainer is p2.r_2.g.
            if ((0x1c7 and 8) != 0) {
                val barDefault: Float = i3_2.a
                barContainer = ColorSchemeKt.getValue(surfaceRole, composer, 0)
            }
            val barContent = if ((0x1c7 and 0x10) != 0) ColorSchemeKt.contentColorFor(barContainer, composer, 0) else unselectedContent
            val railContainer = if ((0x1c7 and 0x20) != 0) ColorSchemeKt.getValue(t1.g0_2.e, composer, 0) else transparent
            val railContent = ColorSchemeKt.contentColorFor(railContainer, composer, 0)
            val drawerDefault: Float = p1.x0_2.a
            val drawerContainer = ColorSchemeKt.getValue(t1.e0_2.i, composer, 0)
            val drawerContent = ColorSchemeKt.contentColorFor(drawerContainer, composer, 0)
            val suiteColors = r1.e_2(
                surfaceColor, surfaceContent, windowInsets, barContainer, barContent, railContainer, railContent,
                drawerContainer, drawerContent
            )
            // The scope builder captures itemColors and navigationSuiteItems. It is rebuilt when
            // itemColors differs from the stored one or when the items slot holds 4.
            val itemsChanged = composer.changedInstance(itemColors) or ((dirty and 0xe) == 4)
            var scopeBuilder = composer.rememberedValue()
            if (itemsChanged || scopeBuilder === Composer.Empty) {
                scopeBuilder = l1(itemColors, 25, navigationSuiteItems)
                composer.updateRememberedValue(scopeBuilder)
            }
            r1.p_2.e(
                scopeBuilder as Function1<Any?, Any?>, usedModifier, layoutType, suiteColors, 0L, 0L, null,
                composableLambda(composer, -335543169, true, gk0.b_2(content, 6)), composer, 0xc00030 or (dirty and 0x380)
            )
        } else {
            composer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(v70.j_2(navigationSuiteItems, usedModifier, layoutType, content, changed))
        }
    }

    @JvmStatic
    fun PrimaryButton(
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        onClick: Function0<Any?>?,
        cornerRadius: Int,
        enabled: Boolean,
        border: BorderStroke?,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(985104095)
        var currentModifier = modifier
        var currentPadding = contentPadding
        var currentRadius = cornerRadius
        var currentEnabled = enabled
        var currentBorder = border
        val modifierDefault = defaults and 1
        var baseDirty: Int
        if (modifierDefault != 0) {
            baseDirty = changed or 6
        } else if ((changed and 6) == 0) {
            baseDirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            baseDirty = changed
        }
        val paddingDefault = defaults and 2
        if (paddingDefault != 0) {
            baseDirty = baseDirty or 0x30
        } else if ((changed and 0x30) == 0) {
            baseDirty = baseDirty or (if (composer.changed(contentPadding)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            baseDirty = baseDirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        var dirty = baseDirty or 0xc00
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = baseDirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
        }
        val borderDefault = defaults and 0x20
        if (borderDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(border)) 131072 else 65536)
        }
        val fullDirty = if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(content)) 1048576 else 524288) else dirty
        if (composer.shouldExecute((0x92493 and fullDirty) != 599186, fullDirty and 1)) {
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            // Default padding is i0.c_2.e(0.0f, 16f, 1). A defaulted border is null, and a
            // defaulted enabled is true.
            currentPadding = if (paddingDefault != 0) PaddingValues(vertical = 16f.dp) else currentPadding
            currentEnabled = if (enabledDefault != 0) true else currentEnabled
            currentBorder = if (borderDefault != 0) null else currentBorder
            // The shape is always r0.f_2.a(8f) and cornerRadius does not affect it. After this
            // branch, the radius given to scope.d is 8.
            val roundedShape = RoundedCornerShape(8f.dp)
            val buttonDefaultPadding: PaddingValues = p1.n_2.a
            val colorSchemeKey: MaterialTheme = MaterialTheme
            val contentColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
            val buttonColors = p1.n_2.a((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).secondary.value.toLong(), contentColor, 0L, 0L, composer, 12)
            val shiftedRight = fullDirty shr 6
            val shiftedLeft = fullDirty shl 3
            v5_2.a(
                onClick, currentModifier, currentEnabled, roundedShape, buttonColors, null, currentBorder, currentPadding,
                content, composer,
                (shiftedRight and 0x380) or ((shiftedRight and 0xe) or (shiftedLeft and 0x70)) or (0x380000 and shiftedLeft) or
                    ((fullDirty shl 18) and 0x1c00000) or ((fullDirty shl 9) and 0x70000000),
                288
            )
            currentRadius = 8
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(i7_2(
                currentModifier, currentPadding, onClick, currentRadius, currentEnabled, currentBorder, content, changed,
                defaults
            ))
        }
    }

    @JvmStatic
    fun OutlinedInputField(
        modifier: Modifier?,
        value: z3.w_2?,
        onValueChange: Function1<Any?, Any?>,
        placeholder: Function2<Any?, Any?, Any?>?,
        leadingIcon: Function2<Any?, Any?, Any?>?,
        trailingIcon: Function2<Any?, Any?, Any?>?,
        textStyle: TextStyle,
        shape: Shape?,
        colors: InputFieldColors?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-389483983)
        var currentLeading = leadingIcon
        var currentColors = colors
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(value)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
        }
        val leadingDefault = defaults and 0x10
        if (leadingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leadingIcon)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailingIcon)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(textStyle)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or 0x400000
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer.changed(colors)) 67108864 else 33554432)
        }
        val usedShape: Shape?
        if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
            composer.startDefaults()
            var effectiveDirty: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // 0x01c00000 clears the shape slot. 0x0fc00000 also clears the colors slot
                // (0x0e000000) when colors were defaulted.
                effectiveDirty = dirty and 0x01c00000.inv()
                if ((defaults and 0x100) != 0) {
                    effectiveDirty = dirty and 0x0fc00000.inv()
                }
                usedShape = shape
            } else {
                if (leadingDefault != 0) {
                    currentLeading = null
                }
                // In this branch the shape is always r0.f_2.a(8f), and a defaulted leading icon is
                // null.
                val roundedShape = RoundedCornerShape(8f.dp)
                effectiveDirty = dirty and 0x01c00000.inv()
                if ((defaults and 0x100) != 0) {
                    currentColors = textFieldColors(composer)
                    usedShape = roundedShape
                    effectiveDirty = dirty and 0x0fc00000.inv()
                } else {
                    usedShape = roundedShape
                }
            }
            composer.endDefaults()
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource() else remembered) as MutableInteractionSource
            val focused: State<Any?> = hi0.v_2.i(interactionSource, composer, 6)
            // colors must be non-null unless default bit 0x100 is set, in which case
            // textFieldColors fills them. A null value otherwise throws at the !!.
            val resolvedColors = currentColors!!
            // Background, border, text and hint colors pick the focused or unfocused field from
            // focused.value on every pass. The cursor color does not depend on focus.
            val background = if ((focused.value as Boolean)) {
                resolvedColors.focusedBackgroundColor
            } else {
                resolvedColors.unfocusedBackgroundColor
            }
            val border = if ((focused.value as Boolean)) resolvedColors.focusedBorderColor else resolvedColors.unfocusedBorderColor
            val textColor = if ((focused.value as Boolean)) resolvedColors.focusedTextColor else resolvedColors.unfocusedTextColor
            val hintColor = if ((focused.value as Boolean)) resolvedColors.focusedHintColor else resolvedColors.unfocusedHintColor
            s0.u_2.d(
                value, onValueChange, modifier, false,
                textStyle.d(TextStyle(textColor, 0L, null, null, 0L, 0, 0, 0L, 16777214)), null, null, false, 0, 0, null, null,
                interactionSource, SolidColor(Color(resolvedColors.cursorColor.toULong())),
                composableLambda(composer, 877763310, true, TextFieldDecoration(usedShape, border, background, currentLeading, trailingIcon, value, placeholder, hintColor)),
                composer, ((effectiveDirty shr 3) and 0x7e) or ((effectiveDirty shl 6) and 0x380), 199680, 8152
            )
        } else {
            composer.skipToGroupEnd()
            usedShape = shape
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(o10.b_2(
                modifier, value, onValueChange, placeholder, currentLeading, trailingIcon, textStyle, usedShape, currentColors,
                changed, defaults
            ))
        }
    }

    @JvmStatic
    fun ToggleSwitch(
        checked: Boolean,
        onCheckedChange: Function1<Any?, Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-202016255)
        val dirty = changed or (if (composer.changed(checked)) 4 else 2) or (if (composer.changedInstance(onCheckedChange)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or 0xc00
        // enabled is true unless the restart branch below runs. The enabled argument is used only
        // there and in the else branch.
        var usedEnabled = true
        if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedEnabled = enabled
            }
            composer.endDefaults()
            val colorSchemeKey: MaterialTheme = MaterialTheme
            val outlineColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceTint.value.toLong()
            val selectedContainer: Long
            // When checked, the container is the scheme's o color at 0.12 alpha. When unchecked,
            // it is p2.r_2.g.
            if (checked) {
                composer.startReplaceGroup(-1016347653)
                selectedContainer = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onBackground.copy(alpha = 0.12f).value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1016180842)
                composer.endReplaceGroup()
                selectedContainer = Color.Transparent.value.toLong()
            }
            val unspecified = Color.Unspecified.value.toLong()
            val contentColorKey: ProvidableCompositionLocal<Any?> = LocalContentColor
            val contentColor = (composer.consume(contentColorKey) as Color).value.toLong()
            val disabledAlpha: Float = b1_2.a
            val disabledContent = Color(contentColor.toULong()).copy(alpha = disabledAlpha).value.toLong()
            val scheme = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
            val schemeContent = (composer.consume(contentColorKey) as Color).value.toLong()
            // The derived colors are cached in the scheme object's b0 field. They are built once
            // per scheme instance and reused, and a different scheme instance starts without a
            // cache.
            var cached = scheme.b0
            if (cached == null) {
                val transparent = Color.Transparent.value.toLong()
                cached = p1.n1_2(
                    transparent, schemeContent, transparent, Color(schemeContent.toULong()).copy(alpha = disabledAlpha).value.toLong(), transparent,
                    p1.z_2.c(scheme, b1_2.b)
                )
                scheme.b0 = cached
            }
            val containerColor = if (unspecified != 16L) unspecified else cached.a
            val itemContent = if (contentColor == 16L) cached.b else contentColor
            val checkedContainer = if (selectedContainer == 16L) cached.c else selectedContainer
            val disabledItemContent = if (disabledContent != 16L) disabledContent else cached.d
            val disabledContainer = if (unspecified != 16L) unspecified else cached.e
            val borderColor = if (outlineColor == 16L) cached.f else outlineColor
            v5_2.e(
                checked, onCheckedChange, modifier, usedEnabled, null,
                p1.n1_2(containerColor, itemContent, checkedContainer, disabledItemContent, disabledContainer, borderColor),
                composableLambda(composer, -787191732, true, c00.c_2(5, content, checked)), composer,
                (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or (dirty and 0x380) or 0xc00
            )
        } else {
            composer.skipToGroupEnd()
            usedEnabled = enabled
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ToggleSwitchUpdate(checked, onCheckedChange, modifier, usedEnabled, content, changed))
        }
    }

    @JvmStatic
    fun AppVerticalDivider(modifier: Modifier?, thickness: Float, composer: Composer, changed: Int) {
        composer.startRestartGroup(1026857339)
        var currentThickness = thickness
        val dirty = changed or 0x10
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // Thickness is always p1.u0_2.a in this branch. The argument survives only in the
                // other branches.
                currentThickness = p1.u0_2.a
            }
            composer.endDefaults()
            v5_2.r(modifier, currentThickness, mv.e_2.g, composer, 390)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(VerticalDividerUpdate(modifier, currentThickness, changed))
        }
    }
}
