@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose

import account.AccountState
import actions.ActionLambdas
import mivovia.MivoViaState
import mivovia.MivoViaViewModel
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import animation.AnimatedValueProvider
import app.ui.ComponentsKt
import app.ui.card.DialogController
import callbacks.FragmentCallbacks
import cards.CardParts
import coins.CoinIcon
import app.refill.MelnoVexModel
import tts.models.TTSLanguageModel
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R
import app.aidialog.AiDialogs
import dialogs.GenerationOptions
import editor.EditorViewModel
import editorui.EditorUiState
import effects.OffsetAnimationEffect
import exports.ExportsState
import exportsui.ExportsScreen
import fontpicker.FontGridItems
import fontpicker.FontPickerSheet
import fonts.FontPickerState
import fonts.FontStyleState
import fontsui.FontStyleButtons
import format.DurationFormat
import app.genai3.GenAIHowFastDialogData
import genai.RenderModeFeature
import genai.RenderModeOption
import app.di6.GenerationUiKt
import icons.SpeedIcon
import images.RemoteImage
import items.LabelItem
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import labels.ItemLabel
import loading.LoadingOverlay
import media.MediaItem
import media.VideoMediaItem
import music.MusicBarContent
import music.MusicState
import navigation.Navigator
import promo.PromoState
import promoui.PromoBanner
import promoui.PromoClickAction
import publish.PublishBarContent
import publish.PublishState
import screen.ScreenKt
import refillui.RefillState
import refillvm.RefillViewModel
import screens.TemplatesScreen
import app.subscription.SubscriptionViewModel
import subscriptionui.SubscriptionState
import templates.LoadingStatus
import templates.TemplatesActions
import templates.TemplatesHolder
import templates.TemplatesState
import text.UiText
import voice.LanguageSheet
import voice.VoiceLanguagesState
import voice.VoiceViewModel
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import app.compose.lowered.EffectsKt
import app.compose.lowered.IconKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.RowKt
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.State
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Merged composable lambdas: [switchIndex] selects the body, the two captures hold the state it needs.
 */
class ComposeScreenLambda(
    val firstCapture: Any?,
    val switchIndex: Int,
    val secondCapture: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * The rendering branches return Unit. Branch 12 returns an i2.q_2 and branch 18 returns a
     * Float.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val rectangleShape = RectangleShape
        val modifierCompanion = Modifier
        val emptyValue = Composer.Empty
        // The else branch handles every index not listed here, not only 29.
        when (switchIndex) {
            0 -> {
                val state = firstCapture as TemplatesState
                val actions = secondCapture as TemplatesActions
                val padding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3 as Int
                // The bits under 6 hold a two-bit status for the first argument. It is filled in
                // only when the caller left it at 0: 4 when composer.g(padding) is true, 2
                // otherwise. A status the caller supplied is kept as it is.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.changed(padding)) 2 else 4)
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18 (16
                // + 2): the 1 bit clear, the 16 bit set, status 2. Flags 18 give false and flags
                // 20 give true. When T returns false, the else branch calls W().
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val padded = modifierCompanion.padding(padding)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val columnModifier = padded.x(fillMaxSize)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(columnHash, setHash)
                    val setUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(setUpdate)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    com.google.android.gms.internal.ads.hd0_2.s(boxHash, composer, setHash, composer, setUpdate)
                    Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
                    // The holder is made once, while the stored value is still emptyValue. The
                    // same instance is then passed on every later call.
                    var remembered = composer.rememberedValue()
                    if (remembered === emptyValue) {
                        remembered = TemplatesHolder()
                        composer.updateRememberedValue(remembered)
                    }
                    val holder = remembered as TemplatesHolder
                    TemplatesScreen.Content(fillMaxSize, state, actions, holder, composer, 4102)
                    // Each path makes exactly one c0 call with its own key, and both paths are
                    // matched by the single r(false) at 154.
                    if (state.status() == LoadingStatus.INSTANCE) {
                        composer.startReplaceGroup(-1763027997)
                        LoadingOverlay.Overlay(
                            0,
                            0,
                            fillMaxSize.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background, rectangleShape),
                            composer
                        )
                    } else {
                        composer.startReplaceGroup(-1765152024)
                    }
                    // The r calls unwind innermost first: false for the c0 above, true for the box
                    // started at 126, then true for the column started at 106.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val state = firstCapture as EditorUiState
                val viewModel = secondCapture as EditorViewModel
                val composer = arg2 as Composer
                val flags = arg3 as Int
                // This branch has no argument status, so the mask is 0x11. The test is false only
                // when the 1 bit is clear and the 16 bit is set.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val credits = state.credits
                    val invalid = composer.changedInstance(viewModel)
                    var onRefill = composer.rememberedValue()
                    // The bound reference is cached. It is rebuilt only when composer.i(viewModel)
                    // is true or nothing is stored yet.
                    if (invalid || onRefill === emptyValue) {
                        onRefill = viewModel::handleRefillAction
                        composer.updateRememberedValue(onRefill)
                    }
                    ComponentsKt.TopBarAction(null, credits, onRefill as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val dismissState = firstCapture as p1.c8_2
                val content = secondCapture as ComposableLambda
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    p1.q5_2.n(dismissState, null, content, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val state = firstCapture as PublishState
                val onAction = secondCapture as Function0<Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (state.showAction) {
                        composer.startReplaceGroup(-712950296)
                        p1.q5_2.q(onAction, null, false, null, null, null, PublishBarContent.action, composer, 805306368, 510)
                    } else {
                        composer.startReplaceGroup(-715795848)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val state = firstCapture as FontStyleState
                val onApply = secondCapture as Function0<Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Null ids compare equal, so two unset fonts count as unchanged. The apply
                    // button appears when heading, body, color or size differs, or when
                    // hasOtherChanges is true.
                    val selectedHeadingId = state.selectedHeadingFont?.id
                    if (selectedHeadingId == state.initialHeadingFont?.id) {
                        val selectedBodyId = state.selectedBodyFont?.id
                        if (selectedBodyId == state.initialBodyFont?.id &&
                            state.selectedColor == state.initialColor &&
                            state.selectedSize == state.initialSize &&
                            !state.hasOtherChanges()
                        ) {
                            // Nothing changed: no apply button.
                            composer.startReplaceGroup(706838625)
                            // This early return still pairs its c0 with r(false), as the apply
                            // path does at 233.
                            composer.endReplaceGroup()
                            return Unit
                        }
                    }
                    composer.startReplaceGroup(712925010)
                    p1.q5_2.q(onApply, null, false, null, null, null, FontStyleButtons.apply, composer, 805306368, 510)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val content = firstCapture as Function1<d0.d_2, Unit>
                val scope = secondCapture as d0.c_2
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === emptyValue) {
                        remembered = d0.d_2()
                        composer.updateRememberedValue(remembered)
                    }
                    val builder = remembered as d0.d_2
                    // The builder is created once and reused across calls. Its list is cleared
                    // before content fills it again; without this, entries from every earlier call
                    // would pile up.
                    builder.a.clear()
                    content.invoke(builder)
                    builder.a(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val spannable = firstCapture as Spannable
                val owner = secondCapture as b50.a_2
                val span = arg1 as u3.g0_2
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = span.f
                // Missing span fields fall back to defaults: weight to y3.r_2.K, style to 0 and
                // synthesis to 65535.
                val weight = span.c ?: y3.r_2.K
                val style = span.d
                val styleValue = if (style != null) style.a else 0
                val synthesis = span.e
                val synthesisValue = if (synthesis != null) synthesis.a else 65535
                val paragraph = owner.r as c4.c_2
                val resolved = (paragraph.K as y3.j_2).b(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // A y3.d0_2 result carries its typeface directly. Any other result is wrapped in a
                // new hm.e_2, built from that result and the current paragraph.P. The wrapper then
                // replaces paragraph.P, so each such call links to the value set before it.
                if (resolved !is y3.d0_2) {
                    val previous = paragraph.P
                    val tracker = hm.e_2(resolved, previous)
                    paragraph.P = tracker
                    typeface = tracker.J as Typeface
                } else {
                    typeface = resolved.g as Typeface
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers start up to end, and
                // text inserted later at either edge is not included in it.
                spannable.setSpan(x3.b_2(1, typeface), start, end, 33)
                return Unit
            }
            7 -> {
                val fonts = firstCapture as List<*>
                val onSelect = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as Composer
                val modifier = Modifier.padding(bottom = 20f.dp)
                val spacing = Arrangement.spacedBy(12f.dp)
                val contentPadding = PaddingValues(horizontal = 23f.dp)
                // This uses `or` rather than `||`, so both checks run on every call even when the
                // first is already true. The same holds at 486, 996 and 1083.
                val invalid = composer.changedInstance(fonts) or composer.changed(onSelect)
                var content = composer.rememberedValue()
                if (invalid || content === emptyValue) {
                    content = FontGridItems(0, fonts, onSelect)
                    composer.updateRememberedValue(content)
                }
                com.google.android.gms.internal.play_billing.n1_2.f(
                    modifier, null, contentPadding, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 24966, 490
                )
                return Unit
            }
            8 -> {
                val state = firstCapture as FontPickerState
                val onSelect = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    FontPickerSheet.Content(state, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val state = firstCapture as MusicState
                val onDone = secondCapture as Function0<Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (state.hasChanges) {
                        composer.startReplaceGroup(408611596)
                        p1.q5_2.q(onDone, null, false, null, null, null, MusicBarContent.action, composer, 805306368, 510)
                    } else {
                        composer.startReplaceGroup(405959484)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val state = firstCapture as AccountState
                val onRefill = secondCapture as Function0<Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val credits = state.credits
                    ComponentsKt.TopBarAction(
                        null,
                        if (!state.isLoggedIn || !state.showCredits) null else credits,
                        onRefill,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val state = firstCapture as VoiceLanguagesState
                val viewModel = secondCapture as VoiceViewModel
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val languages = state.languages
                    val selected = state.selectedLanguage
                    // Two cached references are read in order, and each O() is followed by its own
                    // n0. Keep the language callback before the dismiss one, so each read meets
                    // the value stored after it.
                    val languageInvalid = composer.changedInstance(viewModel)
                    var onClickLanguage = composer.rememberedValue()
                    if (languageInvalid || onClickLanguage === emptyValue) {
                        onClickLanguage = viewModel::onClickLanguage
                        composer.updateRememberedValue(onClickLanguage)
                    }
                    val onLanguage = onClickLanguage as Function1<TTSLanguageModel, Unit>
                    val dismissInvalid = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === emptyValue) {
                        onDismiss = viewModel::onDismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    LanguageSheet.Content(languages, selected, onLanguage, onDismiss as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val target = firstCapture as Function0<Any?>
                val applyOffset = secondCapture as Function1<Any?, Any?>
                val composer = arg2 as Composer
                composer.startReplaceGroup(759876635)
                var rememberedState = composer.rememberedValue()
                // The target is stored only on the first call. A different target passed later is
                // not stored; the first one stays.
                if (rememberedState === emptyValue) {
                    rememberedState = u1.p_2.r(target)
                    composer.updateRememberedValue(rememberedState)
                }
                val targetState = rememberedState as State<Any?>
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable === emptyValue) {
                    // The start value is read from the stored target only once, when the
                    // animatable is first made. Later target changes do not reset it.
                    val initial = (targetState.getValue() as Offset).packedValue
                    val initialOffset = Offset(initial)
                    val converter = g1.h0_2.b
                    val threshold = g1.h0_2.c
                    val visibilityThreshold = Offset(threshold)
                    rememberedAnimatable = Animatable<Any?, AnimationVector>(initialOffset, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable<Any?, AnimationVector>
                // The effect is rebuilt only when composer.i(animatable) is true or nothing is
                // stored yet.
                val effectInvalid = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === emptyValue) {
                    effect = OffsetAnimationEffect(targetState, animatable, null, 6)
                    composer.updateRememberedValue(effect)
                }
                EffectsKt.LaunchedEffect(Unit, effect as Function2<Any?, Any?, Any?>, composer, 0)
                val animationState = animatable.c
                val stateChanged = composer.changed(animationState)
                var valueProvider = composer.rememberedValue()
                // The value provider is remade when composer.g(animationState) is true or on first
                // use. Otherwise the stored one keeps being passed to applyOffset.
                if (stateChanged || valueProvider === emptyValue) {
                    valueProvider = AnimatedValueProvider(animationState, 2)
                    composer.updateRememberedValue(valueProvider)
                }
                // This branch returns applyOffset's i2.q_2 result instead of Unit. The c0 at 384
                // is matched by the single r(false) that follows.
                val result = applyOffset.invoke(valueProvider as Function0<*>) as Modifier
                composer.endReplaceGroup()
                return result
            }
            13 -> {
                val labelOf = firstCapture as ItemLabel
                val color = secondCapture as Color?
                val item = arg1 as LabelItem
                val composer = arg2 as Composer
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    // The item's status comes from composer.g when the 8 bit is clear, and from
                    // composer.i when it is set. A true result gives 4 and a false result gives 2.
                    flags = flags or (if (if ((flags and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // This masks flags to 0xe, passing the item's status and the 8 bit on to
                    // labelOf.
                    val label = labelOf.invoke(item, composer, flags and 0xe) as String?
                    if (label == null) {
                        composer.startReplaceGroup(258333697)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(258333698)
                        val modifier = modifierCompanion.padding(vertical = 20f.dp)
                        val style = (composer.consume(LocalTypography) as Typography).titleLarge
                        val textColor: Long
                        // When no color is given, the q color from the composer is used; otherwise
                        // color.a is used. Each branch closes its c0 before the text call.
                        if (color == null) {
                            composer.startReplaceGroup(-984747147)
                            textColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-984748232)
                            composer.endReplaceGroup()
                            textColor = color.value.toLong()
                        }
                        TextKt.Text(
                            label, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 48, 0, 131064
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val state = firstCapture as MivoViaState
                val viewModel = secondCapture as MivoViaViewModel
                val padding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = modifierCompanion.padding(padding)
                    val invalid = composer.changedInstance(viewModel)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === emptyValue) {
                        onSelect = viewModel::onVideoTypeSelected
                        composer.updateRememberedValue(onSelect)
                    }
                    bk0.v_2.b(modifier, state, onSelect as Function1<AiVideTypeModel, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val promo = firstCapture as PromoState
                val onOpen = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as Composer
                val invalid = composer.changedInstance(promo) or composer.changed(onOpen)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyValue) {
                    onClick = PromoClickAction(promo, onOpen)
                    composer.updateRememberedValue(onClick)
                }
                PromoBanner.Banner(null, onClick as Function0<Unit>, composer, 0)
                return Unit
            }
            16 -> {
                val state = firstCapture as ExportsState
                val navigator = secondCapture as Navigator
                val padding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    ExportsScreen.Content(modifierCompanion.padding(padding), state, navigator, composer, 512)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val item = firstCapture as MediaItem
                val onMenu = secondCapture as Function0<Unit>
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val padded = modifierCompanion.padding(2f.dp)
                    val info = item.info()
                    // A missing info or a missing ratio falls back to 1.0, which gives a square
                    // card.
                    val aspectRatio = info?.aspectRatio() ?: 1.0f
                    val cardModifier = padded.aspectRatio(aspectRatio).clip(RoundedCornerShape(3f.dp))
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = composer.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(boxHash, setHash)
                    val setUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(setUpdate)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
                    val imageUrl = item.imageUrl()
                    val title = item.title()
                    RemoteImage.Image(null, imageUrl, 0.0f, ContentScale.Crop, title, null, null, null, null, composer, 3072, 485)
                    val generating = item.isGenerating()
                    val boxScope = BoxScopeInstance
                    // A generating item shows the generating text in place of the menu button.
                    if (generating) {
                        composer.startReplaceGroup(1822306304)
                        val currentUrl = item.imageUrl()
                        // The dim layer needs a non-null, non-empty URL. The generating text below
                        // is shown whenever the item is generating, with or without the layer.
                        if (currentUrl != null && currentUrl.length != 0) {
                            composer.startReplaceGroup(1822339939)
                            BoxKt.Box(
                                (Modifier.fillMaxSize()).background(Color((bk0.v_2.G(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()).copy(alpha = 0.6f), rectangleShape),
                                composer,
                                0
                            )
                        } else {
                            composer.startReplaceGroup(1818136959)
                        }
                        composer.endReplaceGroup()
                        val generatingText = dp.t1_2.F(R.string.generating, composer)
                        val baseStyle = bk0.v_2.v(composer.consume(LocalTypography) as Typography)
                        val localColors = MaterialTheme
                        val colors = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
                        val shadowColor = colors.scrim.value.toLong()
                        val generatingStyle = u3.p0_2.a(
                            baseStyle, 0L, 0L, null, null, null, 0L, null, p2.m0_2(shadowColor, 2), 0, 0L, null,
                            null, 16769023
                        )
                        TextKt.Text(
                            generatingText, null, bk0.v_2.M(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null,
                            0L, null, null, 0L, 2, false, 1, 0, null, generatingStyle, composer, 0, 24960, 110586
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1822962884)
                        CardParts.MenuButton(boxScope.align(modifierCompanion.padding(8f.dp), Alignment.TopEnd), onMenu, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Only a VideoMediaItem gets the duration badge, and only when durationSeconds
                    // is non-null. For example, 75 becomes a 75-second Duration that is passed to
                    // DurationFormat.format.
                    if (item is VideoMediaItem) {
                        composer.startReplaceGroup(-218280047)
                        val seconds = item.durationSeconds
                        val duration: Duration? = if (seconds != null) {
                            seconds.toDuration(DurationUnit.SECONDS)
                        } else {
                            null
                        }
                        if (duration == null) {
                            composer.startReplaceGroup(1823253136)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1823253137)
                            val badgeShapeModifier = modifierCompanion.padding(8f.dp).clip(CardParts.badgeShape)
                            val localColors = MaterialTheme
                            val badgeModifier = boxScope.align(
                                badgeShapeModifier.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).scrim.copy(alpha = 0.6f), rectangleShape),
                                Alignment.BottomStart
                            )
                            val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val badgeHash = composer.compositeKeyHashCode.hashCode()
                            val badgeLocals = composer.currentCompositionLocalMap
                            val materializedBadge = composer.materialize(badgeModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
                            com.google.android.gms.internal.ads.hd0_2.s(badgeHash, composer, setHash, composer, setUpdate)
                            Updater<ComposeUiNode>(composer).set(materializedBadge, setModifier)
                            val textPadding = modifierCompanion.padding(6f.dp, 4f.dp)
                            TextKt.Text(
                                DurationFormat.format(duration), textPadding, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(),
                                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                (composer.consume(LocalTypography) as Typography).labelSmall, composer, 48, 0, 131064
                            )
                            // r(true) ends the badge box started at 611, and r(false) ends the c0
                            // at 596.
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(1818136959)
                    }
                    // This ends the c0 from 585 or 631, and then the card box started at 526.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val pagerState = firstCapture as o0.y_2
                val layoutDirection = secondCapture as LayoutDirection
                val velocity = arg1 as Float
                val lowerBound = arg2 as Float
                var upperBound = arg3 as Float
                var forward = ih.c1_2.w(pagerState, velocity)
                // Horizontal paging in right-to-left layouts runs the other way.
                if (pagerState.l().e != e0.k2_2.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    forward = !forward
                }
                val pageSize = pagerState.l().b
                // A zero page size yields 0 instead of a division by zero. For example, if p gives
                // 600 and the page size is 400, the fraction is 1.5, its whole part 1 and
                // fractionalPart 0.5. For -680 the fraction is -1.7 and fractionalPart is -0.7,
                // because toInt truncates toward zero.
                val offsetFraction = if (pageSize == 0) 0.0f else ih.c1_2.p(pagerState) / pageSize
                val fractionalPart = offsetFraction - offsetFraction.toInt()
                val density = pagerState.q
                // 0: below fling threshold, 1: forward fling, 2: backward fling.
                var direction = 0
                // A velocity whose magnitude is below the converted f0.k.a threshold counts as no
                // fling. Otherwise positive velocity maps to 1 and negative velocity to 2.
                if (!(Math.abs(velocity) < density.l0(f0.k.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // With no fling, a fractional part beyond half a page keeps lowerBound when
                    // not moving forward; -0.7 qualifies because its absolute value is used.
                    // Failing that, the whole fraction is compared with min(converted o0.b0_2.a,
                    // n() / 2) / n(). If the first value is 56 and n() is 400, the cutoff is 56 /
                    // 400 = 0.14.
                    val pickLower = if (Math.abs(fractionalPart) > 0.5f) {
                        !forward
                    } else if (Math.abs(offsetFraction) >=
                        Math.abs(Math.min(pagerState.q.l0(o0.b0_2.a), pagerState.n() / 2.0f) / pagerState.n())
                    ) {
                        forward
                    } else {
                        // When neither test decides, the bound nearer zero wins. A tie keeps
                        // upperBound, because the comparison is strict.
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    if (pickLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    // Direction 1 leaves upperBound as it is, and direction 2 returns lowerBound.
                    upperBound = if (direction == 2) lowerBound else 0.0f
                }
                // This branch returns a Float rather than Unit and never touches a composer.
                return upperBound
            }
            19 -> return renderReviewAndStoryboard(arg1, arg2, arg3)
            20 -> return renderHowFastSheet(arg1, arg2, arg3)
            21 -> {
                val option = firstCapture as RenderModeOption
                val context = secondCapture as Context
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val label = option.label.resolve(context)
                    // A label that resolves to null is shown as empty text.
                    val text = label ?: ""
                    val style = bk0.v_2.s(composer.consume(LocalTypography) as Typography)
                    TextKt.Text(
                        text, null, bk0.v_2.y(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066
                    )
                    // Features are shown in list order, one row each, below the label.
                    val iterator = option.features.iterator()
                    while (iterator.hasNext()) {
                        GenerationUiKt.RenderModeFeatureRow(iterator.next() as RenderModeFeature, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> return renderProductPicker(arg1, arg2, arg3)
            23 -> return drawOffsetBorder(arg1, arg2, arg3)
            24 -> return renderSecondaryButtonText(arg1, arg2, arg3)
            25 -> return renderPaddedContent(arg1, arg2, arg3)
            26 -> return renderQuaveRioScreen(arg1, arg2, arg3)
            27 -> return renderTopBarWithRefill(arg1, arg2, arg3)
            28 -> return renderDismissableDialog(arg1, arg2, arg3)
            else -> {
                val options = firstCapture as GenerationOptions
                val fragment = secondCapture as RedwoodFragment
                val dismiss = arg1 as Function0<Unit>
                val composer = arg2 as Composer
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(dismiss)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // A status of 4 in the dismiss field forces a new callback, whether it was set
                    // at 716 or passed in. So does a true result from composer.i(fragment).
                    val invalid = ((flags and 0xe) == 4) or composer.changedInstance(fragment)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === emptyValue) {
                        onSelect = p1.n1_2(dismiss, 6, fragment)
                        composer.updateRememberedValue(onSelect)
                    }
                    AiDialogs.GenerationOptionsDialog(
                        options,
                        onSelect as Function1<Any?, Unit>,
                        dismiss,
                        null,
                        composer,
                        (flags shl 6) and 0x380
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /** Result dialog shown over a fragment; confirming also dismisses it. */
    private fun renderDismissableDialog(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val titleRes = firstCapture as Int?
        val fragment = secondCapture as RedwoodFragment
        val dismiss = arg1 as Function0<Unit>
        val composer = arg2 as Composer
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changedInstance(dismiss)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // A status of 4, set at 749 or passed in by the caller, rebuilds onConfirm just as
            // composer.i(fragment) does.
            val dismissChanged = (flags and 0xe) == 4
            val invalid = composer.changedInstance(fragment) or dismissChanged
            var onConfirm = composer.rememberedValue()
            if (invalid || onConfirm === Composer.Empty) {
                onConfirm = ActionLambdas(dismiss, 19, fragment)
                composer.updateRememberedValue(onConfirm)
            }
            // The same shift by 6 and mask 0x380 carries the dismiss status over to dismiss, the
            // third argument.
            AiDialogs.GenerationResultDialog(
                titleRes,
                onConfirm as Function0<Unit>,
                dismiss,
                null,
                null,
                null,
                composer,
                (flags shl 6) and 0x380,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Top bar credits, with refill routed to the subscription view model. The callback is cached
     * until composer.i(viewModel) is true.
     */
    private fun renderTopBarWithRefill(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = firstCapture as SubscriptionState
        val viewModel = secondCapture as SubscriptionViewModel
        val composer = arg2 as Composer
        val flags = arg3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val credits = state.credits
            val invalid = composer.changedInstance(viewModel)
            var onRefill = composer.rememberedValue()
            if (invalid || onRefill === Composer.Empty) {
                val reference = viewModel::handleRefillAction
                composer.updateRememberedValue(reference)
                onRefill = reference
            }
            ComponentsKt.TopBarAction(null, credits, onRefill as Function0<Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Refill credits list; selecting an item goes to the view model. */
    private fun renderProductPicker(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = firstCapture as RefillState
        val viewModel = secondCapture as RefillViewModel
        val padding = arg1 as PaddingValues
        val composer = arg2 as Composer
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // The caller's padding is applied to the modifier before it is handed to
            // ActionIconButton.
            val modifier = Modifier.padding(padding)
            val invalid = composer.changedInstance(viewModel)
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === Composer.Empty) {
                val reference = viewModel::onProductItemSelected
                composer.updateRememberedValue(reference)
                onSelect = reference
            }
            ScreenKt.ActionIconButton(modifier, state, onSelect as Function1<MelnoVexModel, Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** FlowRow content: review hint plus the clickable "get storyboard" chip with its optional cost. */
    private fun renderReviewAndStoryboard(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val onStoryboard = firstCapture as Function0<Unit>
        val creditCost = secondCapture as Int?
        val composer = arg2 as Composer
        val flags = arg3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val reviewText = dp.t1_2.F(R.string.gen_ai_want_to_review, composer)
            val localTypography = LocalTypography
            val reviewStyle = (composer.consume(localTypography) as Typography).titleLarge
            val localColors = MaterialTheme
            TextKt.Text(
                reviewText, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, reviewStyle, composer, 0, 0, 131066
            )
            val shape = RoundedCornerShape(6f.dp)
            val modifierCompanion = Modifier
            val clickable = (modifierCompanion.clip(shape)).clickable(onClick = onStoryboard)
            val spacing = 4f
            val padded = clickable.padding(spacing.dp, spacing.dp)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically, composer, 54)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRow = composer.materialize(padded)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(rowHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
            val storyboardText = dp.t1_2.F(R.string.gen_ai_get_storyboard, composer)
            val storyboardStyle = (composer.consume(localTypography) as Typography).titleLarge
            TextKt.Text(
                storyboardText, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, storyboardStyle, composer, 0, 0, 131066
            )
            // The coin icon and cost appear only when creditCost is non-null. A null cost still
            // makes one c0 call, with its own key.
            if (creditCost == null) {
                composer.startReplaceGroup(-526257041)
            } else {
                composer.startReplaceGroup(-526257040)
                val cost = creditCost.toInt()
                val iconModifier = modifierCompanion.size(16f.dp)
                val coinIcon = CoinIcon.get()
                IconKt.Icon(coinIcon, null, iconModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong(), composer, 432, 0)
                val costText = GenerationUiKt.formatCredits(cost, true)
                val costStyle = u3.p0_2.a(
                    (composer.consume(localTypography) as Typography).titleLarge, 0L, 0L, null, null, null, 0L, null, null, 0, 0L,
                    null, null, 16777151
                )
                TextKt.Text(
                    costText, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, costStyle, composer, 0, 0, 131066
                )
            }
            // r(false) matches the c0 at 866 or 868, and r(true) ends the row started at 848.
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** "How fast" bottom sheet: header with icon and texts, then one item per render mode. */
    private fun renderHowFastSheet(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val howFast = firstCapture as GenAIHowFastDialogData
        val onSelect = secondCapture as Function1<Any?, Unit>
        val composer = arg2 as Composer
        val flags = arg3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val sheetModifier = (Modifier.fillMaxWidth().navigationBarsPadding()).padding(16f.dp, 24f.dp)
            val spacing = 12f
            val verticalSpacing = Arrangement.spacedBy(spacing.dp)
            val start = Alignment.Start
            val columnPolicy = ColumnKt.columnMeasurePolicy(verticalSpacing, start, composer, 6)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(sheetModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(columnHash, setHash)
            val setUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            Updater<ComposeUiNode>(composer).reconcile(setUpdate)
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically, composer, 54)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val modifierCompanion = Modifier
            val materializedRow = composer.materialize(modifierCompanion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(rowHash, composer, setHash, composer, setUpdate)
            Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
            val iconBoxShape = modifierCompanion.size(40f.dp).clip(RoundedCornerShape(10f.dp))
            val localColors = MaterialTheme
            val iconBoxModifier = iconBoxShape.background(Color((bk0.v_2.H(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()).copy(alpha = 0.15f), RectangleShape)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val materializedBox = composer.materialize(iconBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(boxHash, composer, setHash, composer, setUpdate)
            Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
            val iconModifier = modifierCompanion.size(20f.dp)
            val icon = SpeedIcon.get()
            IconKt.Icon(icon, null, iconModifier, bk0.v_2.H(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 432, 0)
            // This ends the icon box started at 950, before the text column opens.
            composer.endNode()
            val textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4f.dp), start, composer, 6)
            val textHash = composer.compositeKeyHashCode.hashCode()
            val textLocals = composer.currentCompositionLocalMap
            val materializedText = composer.materialize(modifierCompanion)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(textHash, composer, setHash, composer, setUpdate)
            Updater<ComposeUiNode>(composer).set(materializedText, setModifier)
            val title = dp.t1_2.F(R.string.gen_ai_how_fast_title, composer)
            val localTypography = LocalTypography
            val typography = composer.consume(localTypography) as Typography
            val titleStyle = typography.headlineMedium
            TextKt.Text(
                title, null, bk0.v_2.M(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066
            )
            val subtitle = dp.t1_2.F(R.string.gen_ai_high_demand_subtitle, composer)
            val subtitleStyle = bk0.v_2.u(composer.consume(localTypography) as Typography)
            TextKt.Text(
                subtitle, null, bk0.v_2.B(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066
            )
            // These end the text column started at 968, then the header row started at 929.
            composer.endNode()
            composer.endNode()
            // The options loop sits inside its own c0, which ends at 1004. The r(true) at 1005
            // then ends the outer column started at 907.
            composer.startReplaceGroup(691097963)
            for (option in howFast.options) {
                // Each option does one O() read in list order and keeps its own click handler. The
                // handler is rebuilt when either check is true.
                val invalid = composer.changed(onSelect) or composer.changedInstance(option)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionLambdas(onSelect, 3, option)
                    composer.updateRememberedValue(onClick)
                }
                GenerationUiKt.RenderModeSheetItem(option, onClick as Function0<Unit>, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /** Adds a rounded rect whose corner radius grows as the progress animation goes back to zero. */
    private fun drawOffsetBorder(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val density = firstCapture as Density
        val progress = secondCapture as Animatable<Any?, AnimationVector>
        val path = arg1 as p2.h_2
        val size = arg2 as Size
        val maxRadius = p1.p6_2.a
        // The radius falls linearly as progress rises. With a maxRadius of 16 and progress 0.25,
        // l0 gets (1 - 0.25) * 16 = 12. Progress 1 gives 0 and progress 0 gives the full 16.
        // Progress above 1 would give a negative value.
        val radius = density.l0((1 - (progress.d() as Number).toFloat()) * maxRadius)
        // The bounds start at packed offset 0L and span size.a, so the rect fills the whole size.
        val bounds = lo.p_2.e(0L, size.packedValue)
        // Both 32-bit halves hold the radius's raw float bits, x in the high half and y in the low
        // half. The 0xffffffffL mask stops a negative bit pattern from sign-extending into the
        // high half when the Int is widened to Long.
        val packedRadius = (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL)
        // Unpacking returns the same radius twice, so radiusX and radiusY are always equal here.
        val radiusX = java.lang.Float.intBitsToFloat((packedRadius shr 32).toInt())
        val radiusY = java.lang.Float.intBitsToFloat((packedRadius and 0xffffffffL).toInt())
        val left = bounds.a
        val top = bounds.b
        val right = bounds.c
        val bottom = bounds.d
        // This uses the same layout as packedRadius. All four corners get this one value, so every
        // corner of the rounded rect matches.
        val corner = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radiusY).toLong() and 0xffffffffL)
        p2.h_2.c(path, o2.d_2(left, top, right, bottom, corner, corner, corner, corner))
        return Unit
    }

    /** Secondary button label. */
    private fun renderSecondaryButtonText(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val label = firstCapture as UiText
        val context = secondCapture as Context
        val composer = arg2 as Composer
        val flags = arg3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val text = label.resolve(context)
            TextKt.Text(
                text ?: "", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows DialogController inside the caller's padding. The padding status is filled in from
     * composer.g(padding) when it was left at 0.
     */
    private fun renderPaddedContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val content = firstCapture as Function2<Any?, Any?, Unit>
        val onEvent = secondCapture as Function1<Any?, Unit>
        val padding = arg1 as PaddingValues
        val composer = arg2 as Composer
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            DialogController.show(Modifier.padding(padding), content, onEvent, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Hosts QuaveRioFragment below the top padding. The fragment callback is rebuilt when
     * either check is true.
     */
    private fun renderQuaveRioScreen(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val route = firstCapture as QuaveRioRoute
        val onRefill = secondCapture as Function0<*>
        val padding = arg1 as PaddingValues
        val composer = arg2 as Composer
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Only the top padding is applied to the fragment; the other sides stay at 0.
            val topPadding = padding.d()
            val modifier = Modifier.padding(top = topPadding.dp)
            // The route reaches the fragment in args under the key "fragment_mode_key".
            val args = nf.a_2.i(Pair("fragment_mode_key", route))
            val invalid = composer.changed(onRefill) or composer.changed(null)
            var onUpdate = composer.rememberedValue()
            if (invalid || onUpdate === Composer.Empty) {
                onUpdate = FragmentCallbacks(9, onRefill)
                composer.updateRememberedValue(onUpdate)
            }
            val callback = onUpdate as Function1<QuaveRioFragment, Unit>
            // This d0 call is paired with the r(false) right after the fragment call.
            composer.startRestartGroup(1765406104)
            gj0.y_2.c(QuaveRioFragment::class.java, modifier, bk0.v_2.Z(composer), args, callback, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
