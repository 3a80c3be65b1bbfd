@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui6

import app.account.screen.MyAccountViewModel
import app.myaccount.navigation.MyAccountActionHandler
import accountscreen.MyAccountScreenKt
import app.compose3.ActionFunctionReference
import aiimage.AiImageGeneratorState
import aiimagedata.AiImageActions
import aiimagedata.AiImageState
import aiimageui.AiImageContent
import mivovia.ui2.MivoViaComposables
import app.auth2.AuthScreens
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.jalvomex.R
import app.common.AppUtils
import app.ui.compose6.MultiContentLambda
import app.ui6.ContentLambda
import app.genai.generator.GenTordeVanState
import customizeactions.CustomizeActions
import customizestate.CustomizeState
import ui.editor.fasttrack.FastTrackSections
import feed.FeedCardState
import filters.ScreenFilterType
import app.scene.ScreenComposables
import generator.GeneratorScreenKt
import app.dispatch7.HelpDialogs
import app.ui9.ImageComposable
import app.ui9.ListItemColors
import app.ui.ListItemPaddings
import kotlin.jvm.internal.Ref
import app.mivovia.ui.ComposeLambdaContent
import app.mivovia.ui.StateToggleAction
import app.mivovia.ui.TextBlockLambda
import language.LanguageState
import app.navigation5.LanguageSheetKt
import navactions.NavActionCallbackFactory
import le.NavigationState
import app.ai.screen.AiScreenLambdas
import rename.RenameDialogState
import texts.ComposeLambdaHolder
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.updateChangedFlags
import app.compose.lowered.IconKt
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.geometry.Size

/**
 * Holds up to three captured values and runs the composable body selected by [discriminator].
 */
class ComposeLambda(
    @JvmField val ref0: Any?,
    @JvmField val ref1: Any?,
    @JvmField val ref2: Any?,
    @JvmField val discriminator: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a lambda for any discriminator. The two references arrive swapped relative to
     * storage: the fourth argument goes into ref2 and the last one into ref1. The leading Int is
     * dropped.
     */
    constructor(
        ignored: Int,
        discriminator: Int,
        ref0: Any?,
        ref2: Any?,
        ref1: Function<Any?>
    ) : this(ref0, ref1, ref2, discriminator)

    /**
     * Always selects branch 0. content is stored in ref0, trailing in ref1 and modifier in ref2,
     * which is the layout branch 0 casts back. The trailing Int is ignored.
     */
    constructor(
        content: ComposableLambda,
        modifier: Modifier,
        trailing: ComposableLambda,
        ignored: Int
    ) : this(content, trailing, modifier, 0)

    /**
     * Always selects branch 11, which reads content from ref0, state from ref1 and modifier from
     * ref2. Reordering these fields breaks the casts in that branch.
     */
    constructor(
        modifier: Modifier,
        state: g1.y0_2,
        content: ComposableLambda,
        ignored: Int
    ) : this(content, state, modifier, 11)

    /**
     * The modifier always lands in ref2, the slot that branches 5, 10, 17, 21 and the fallback
     * read it from. The Int before the discriminator is ignored.
     */
    constructor(
        modifier: Modifier,
        ref0: Any?,
        ref1: Any?,
        ignored: Int,
        discriminator: Int
    ) : this(ref0, ref1, modifier, discriminator)

    /**
     * Always selects branch 16, with the modifier in ref2 and sizeState in ref1.
     */
    constructor(
        modifier: Modifier,
        sizeState: MutableState<Any?>,
        content: ComposableLambda
    ) : this(content, sizeState, modifier, 16)

    /**
     * Always selects branch 8. hostState is stored in ref2 and state in ref1, matching the casts
     * there.
     */
    constructor(
        state: NavBackStackEntry,
        hostState: f2.e_2,
        content: ComposableLambda,
        ignored: Int
    ) : this(content, state, hostState, 8)

    /**
     * Each branch casts ref0..ref2 to the types its constructor stored. A mismatch between
     * discriminator and captured values throws ClassCastException at invocation, not at
     * construction. Every branch except 9 expects first to be a u1.o_2; several also expect second
     * to be an Int. The result is always Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (discriminator) {
            0 -> {
                val content = ref0 as ComposableLambda
                val modifier = ref2 as Modifier
                val trailing = ref1 as ComposableLambda
                val composer = first as Composer
                p1.j_2.b(content, modifier, trailing, composer, updateChangedFlags(391))
            }

            1 -> {
                val topBar = ref0 as AiImageGeneratorState
                val state = ref1 as AiImageState
                val actions = ref2 as AiImageActions
                val composer = first as Composer
                val changed = second as Int
                // Only the two low bits of changed feed this check: bit 0 is passed as is, and the
                // second argument is false only when those bits equal 2. When the check fails, V()
                // runs and nothing below is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val padding = PaddingValues(start = 8.0f.dp, end = 12.0f.dp)
                    val title = wn.a_2.s(R.string.ai_image, composer)
                    val content = composableLambda(composer, 93434810, true, AiImageContent(state, actions, 1))
                    GeneratorScreenKt.GeneratorScreen(
                        Modifier, title, topBar, null, null, null, null, padding, null, content,
                        composer, 817889286, 376
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val focusRequester = ref0 as n2.w_2
                val nameState = ref1 as MutableState<Any?>
                val dialogState = ref2 as RenameDialogState
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val titleModifier = (Modifier.fillMaxWidth()).padding(vertical = 8.0f.dp)
                    val title = wn.a_2.s(R.string.projects_rename_title, composer)
                    val titleColor = (MaterialThemeKt.getColorScheme(composer, 0) as androidx.compose.material3.ColorScheme).onPrimary.value.toLong()
                    val titleStyle = (composer.consume(LocalTypography) as androidx.compose.material3.Typography).headlineMedium
                    TextKt.Text(title, titleModifier, titleColor, null, 0L, null, null, null, 0L, null, f4.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
                    val inputModifier = n2.d_2.j(modifierCompanion, focusRequester)
                    val value = nameState.value as String
                    val hintRes = dialogState.hintRes
                    val hint: String?
                    if (hintRes == null) {
                        composer.startReplaceGroup(-551468328)
                        composer.endReplaceGroup()
                        hint = null
                    } else {
                        composer.startReplaceGroup(-551468327)
                        hint = wn.a_2.s(hintRes.toInt(), composer)
                        composer.endReplaceGroup()
                    }
                    // A new ActionFunctionReference is created only when N() returns u1.k.a, and
                    // it is then handed to m0. Any other value is reused as the change callback.
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onValueChange == empty) {
                        onValueChange = ActionFunctionReference(nameState, 11)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The same check applies to the done callback, so it is built at most once per
                    // slot.
                    var onDone = composer.rememberedValue()
                    if (onDone == empty) {
                        onDone = StateToggleAction(nameState, 17)
                        composer.updateRememberedValue(onDone)
                    }
                    ImageComposable.AppInputNew(
                        inputModifier, null, value, hint,
                        onValueChange as Function1<Any?, Any?>,
                        onDone as Function0<Any?>,
                        null, null, composer, 221232
                    )
                    // q(true) pairs with the f0() that opened this node above; dropping it leaves
                    // the node unclosed.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = first as Composer
                AiScreenLambdas.renameDialog(
                    ref0 as RenameDialogState,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            4 -> {
                val onClick = ref0 as Function0<Any?>
                val content = ref1 as Function2<Any?, Any?, Any?>
                val onChange = ref2 as Function1<Any?, Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    p1.e6_2.a(
                        null,
                        composableLambda(composer, 1685409793, true, TextBlockLambda(false, 5, onClick)),
                        null, null, null, 0, 0L, 0L, null,
                        composableLambda(composer, -898272180, true, ContentLambda(content, 21, onChange)),
                        composer, 805306416, 509
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val modifier = ref2 as Modifier
                val content = ref0 as Function2<Any?, Any?, Any?>
                val onAction = ref1 as Function1<Any?, Any?>
                val composer = first as Composer
                HelpDialogs.helpDialog(modifier, content, onAction, composer, updateChangedFlags(1))
            }

            6 -> {
                val state = ref0 as NavigationState
                val onClick = ref1 as Function0<Any?>
                val onSelect = ref2 as Function1<Any?, Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    FastTrackSections.fastTrackSections(
                        null, state.sections, onClick, state.selectedSection, state.completedSections,
                        onSelect, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = first as Composer
                com.google.android.gms.internal.measurement.b5_2.c(
                    ref0 as Function0<Any?>,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function1<Any?, Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            8 -> {
                val state = ref1 as NavBackStackEntry
                val hostState = ref2 as f2.e_2
                val content = ref0 as ComposableLambda
                val composer = first as Composer
                AppUtils.appScaffold(state, hostState, content, composer, updateChangedFlags(385))
            }

            9 -> {
                val scope = ref0 as CoroutineScope
                val animatable = ref1 as y.y0_2
                val state = ref2 as NavBackStackEntry
                // This branch alone takes a Float as first, not a composer, and never reads
                // second.
                val value = first as Float
                scope.launch(block = o1.g_2(value, animatable, state, null) as suspend CoroutineScope.() -> Unit)
            }

            10 -> {
                val composer = first as Composer
                ComposeLambdaHolder.titledText(
                    ref2 as Modifier,
                    ref0 as String,
                    ref1 as String,
                    composer,
                    updateChangedFlags(49)
                )
            }

            11 -> {
                val composer = first as Composer
                s0.w0_2.h(ref2 as Modifier, ref1 as g1.y0_2, ref0 as ComposableLambda, composer, updateChangedFlags(385))
            }

            12 -> {
                val composer = first as Composer
                AuthScreens.authScreen(
                    ref0 as FeedCardState,
                    ref1 as Function2<Any?, Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            13 -> {
                val composer = first as Composer
                LanguageSheetKt.LanguageSheet(
                    ref0 as LanguageState,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            14 -> {
                val composer = first as Composer
                MyAccountScreenKt.MyAccountScreen(
                    ref0 as MyAccountViewModel,
                    ref1 as MyAccountViewModel,
                    ref2 as MyAccountActionHandler,
                    composer,
                    updateChangedFlags(1)
                )
            }

            15 -> {
                val scope = ref0 as CoroutineScope
                val tooltipState = ref1 as p1.ab_2
                val text = ref2 as String
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillSize = Modifier.fillMaxSize()
                    val stored = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The interaction source is created only when the slot holds u1.k.a; otherwise
                    // the stored value is cast and reused. Unlike the callbacks, it is not passed
                    // to m0 here.
                    val interactionSource = (if (stored == empty) MutableInteractionSource() else stored) as MutableInteractionSource
                    // The non-short-circuit or always calls h for both scope and tooltipState. The
                    // callback is rebuilt whenever either call reports true, not only when the
                    // slot holds u1.k.a.
                    val keysChanged = composer.changedInstance(scope) or composer.changedInstance(tooltipState)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick == empty) {
                        onClick = NavActionCallbackFactory(scope, tooltipState, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = a0.x_2.k(
                        fillSize, interactionSource, null, false, null, onClick as Function0<Any?>, 28
                    )
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickable)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    IconKt.Icon(nf.a_2.m(R.drawable.ic_info, 0, composer), text, null, ga.u_2.t(MaterialThemeKt.getColorScheme(composer, 0) as androidx.compose.material3.ColorScheme), composer, 8, 4)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                val modifier = ref2 as Modifier
                val sizeState = ref1 as MutableState<Any?>
                val content = ref0 as ComposableLambda
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The measure callback is cached under the same u1.k.a check and wraps
                    // sizeState. It therefore captures the sizeState given at first creation even
                    // if a later call supplies another.
                    var onMeasured = composer.rememberedValue()
                    if (onMeasured == Composer.Empty) {
                        onMeasured = ActionFunctionReference(sizeState, 16)
                        composer.updateRememberedValue(onMeasured)
                    }
                    val measuredModifier = h3.b0_2.p(modifier, onMeasured as Function1<Any?, Any?>)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(measuredModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Unlike branches 2, 15 and 20, this node is not closed with q(true) here; the
                    // final true argument goes to ei.b_2.v.
                    ei.b_2.v(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val composer = first as Composer
                MivoViaComposables.mivoViaTypeItem(
                    ref2 as Modifier,
                    ref0 as AiVideTypeModel,
                    ref1 as Function0<Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }

            18 -> {
                val text = ref0 as String
                val onClear = ref1 as Function0<Any?>
                val visible = ref2 as State<Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The clear button is emitted only when visible holds true and text has at
                    // least one character. Otherwise just the empty group is opened.
                    if ((visible.value as Boolean) && text.length > 0) {
                        composer.startReplaceGroup(-2028511411)
                        p1.v5_2.g(
                            onClear, null, false, null, null, ImageComposable.clearIconContent,
                            composer, 1572864, 62
                        )
                    } else {
                        composer.startReplaceGroup(-2030833311)
                    }
                    // One q(false) closes whichever b0 group was opened above.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                val vector = ref1 as ImageVector
                val modifier = ref2 as Modifier
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val model = ref0
                    // Falls back to the vector's own name when the model gives no description
                    val description = model?.toString() ?: vector.a
                    fc.n_2.c(
                        model, description, modifier, w2.a_2.d(vector, composer), null, null,
                        composer, 32768, 6, 64488
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                val paddings = ref0 as ListItemPaddings
                val colors = ref1 as ListItemColors
                val content = ref2 as Function2<Any?, Any?, Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val endPadding = paddings.endPadding
                    val paddedModifier = Modifier.padding(end = endPadding.dp)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Unlike the other branches, the key hash here is written only when S is true
                    // or the stored value differs from keyHash. An unchanged key is therefore left
                    // as is.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ei.b_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val contentColorLocal = LocalContentColor
                    // colors.contentColor is paired with p1.g0_2.a before content is invoked, so
                    // content runs with that pairing in place.
                    u1.p_2.a(ei.b_2.b(colors.contentColor, contentColorLocal), content, composer, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                val composer = first as Composer
                ImageComposable.stateInput(
                    ref2 as Modifier,
                    ref0 as NavHostController,
                    ref1 as Function1<Any?, Any?>,
                    composer,
                    updateChangedFlags(385)
                )
            }

            22 -> {
                val content = ref0 as ComposableLambda
                val width = ref1 as Ref.FloatRef
                val height = ref2 as Ref.FloatRef
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Both Ref.FloatRef values are read at invocation time, so updates made after
                    // this lambda was built are seen.
                    val widthValue = width.element
                    val heightValue = height.element
                    // Packs both floats into one long: width in the high bits, height in the low bits
                    val widthBits = widthValue.toRawBits().toLong()
                    // toLong() sign-extends the height bits, so a negative height would set all of
                    // the upper 32 bits; the mask keeps only the low 32. Width needs no mask
                    // because shl 32 pushes its sign extension out. Example: width 1.0f
                    // (0x3F800000) and height 2.0f (0x40000000) pack to 0x3F80000040000000.
                    val packed = (heightValue.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    content.invoke(Size(packed), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            23 -> {
                val title = ref0 as Function2<Any?, Any?, Any?>
                val text = ref1 as Function2<Any?, Any?, Any?>
                val actions = ref2 as Function2<Any?, Any?, Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val shape = RoundedCornerShape(24.dp)
                    val cardColors = p1.v5_2.s((MaterialThemeKt.getColorScheme(composer, 0) as androidx.compose.material3.ColorScheme).outlineVariant.value.toLong(), 0L, 0L, composer, 0, 14)
                    val content = composableLambda(composer, -184662288, true, ComposeLambdaContent(title, text, actions, 14))
                    p1.v5_2.c(Modifier, shape, cardColors, null, null, content, composer, 196614, 24)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                val topBar = ref0 as GenTordeVanState
                val state = ref1 as CustomizeState
                val actions = ref2 as CustomizeActions
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    GeneratorScreenKt.GeneratorScreen(
                        null,
                        wn.a_2.s(R.string.customize, composer),
                        topBar,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, -1234710203, true, MultiContentLambda(state, 7, actions)),
                        composer,
                        805306368,
                        505
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = first as Composer
                ScreenComposables.filterScreen(
                    ref2 as Modifier,
                    ref0 as ScreenFilterType,
                    ref1 as Function1<Any?, Any?>,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
        // Every branch ends here, so callers always get Unit back whatever was drawn.
        return Unit
    }
}
