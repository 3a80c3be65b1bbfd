/*
 * One function object stands in for many composable bodies and a few plain callbacks: invoke casts
 * firstCapture and secondCapture to whatever the branch picked by switchIndex needs, then casts
 * its three arguments. For most branches those arguments are a content value, the composer u1.o_2
 * and an Int of flags. The branch tests the flags through composer.T and then either emits UI or
 * calls composer.W. Branches 6, 18 and 23 instead take span ranges, fling values, or a path and a
 * size, and branches 12 and 18 return a value rather than Unit. Nine indices hand off to private
 * render methods that use the same cast-and-gate pattern. Each c0 or d0 group and each node opened
 * with g0 is closed by a matching r(false) or r(true) before its branch returns, so these calls
 * must stay paired when code is edited.
 */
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
import app.ui.components.DialogController
import callbacks.FragmentCallbacks
import cards.CardParts
import coins.CoinIcon
import com.lanrovo.core.model.payment.MelnoVexModel
import com.lanrovo.core.model.tts.TTSLanguageModel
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
import subscription.SubscriptionViewModel
import subscriptionui.SubscriptionState
import templates.LoadingStatus
import templates.TemplatesActions
import templates.TemplatesHolder
import templates.TemplatesState
import text.UiText
import voice.LanguageSheet
import voice.VoiceLanguagesState
import voice.VoiceViewModel

/**
 * Merged composable lambdas: [switchIndex] selects the body, the two captures hold the state it needs.
 */
class ComposeScreenLambda(
    val firstCapture: Any?,
    val switchIndex: Int,
    val secondCapture: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Dispatches on switchIndex. An index outside 0–28 falls through to the else branch, which
     * casts firstCapture to GenerationOptions and secondCapture to RedwoodFragment. A wrong index
     * therefore fails at the first cast instead of being ignored.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // These three values are read once, before the when, so that every branch can share them.
        // emptyValue is the object that composer.O() results are compared with by identity to
        // decide that nothing is stored yet.
        val rectangleShape = p2.y_2.b
        val modifierCompanion = i2.n_2.g
        val emptyValue = u1.k.a
        when (switchIndex) {
            0 -> {
                val state = firstCapture as TemplatesState
                val actions = secondCapture as TemplatesActions
                val padding = arg1 as i0.w1_2
                val composer = arg2 as u1.o_2
                var flags = arg3 as Int
                // When the bits under mask 6 are clear, the result for padding is worked out here.
                // composer.g returning false ORs in 2 and returning true ORs in 4. Branches 14 and
                // 16 write the same mapping as a direct if.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.g(padding)) 2 else 4)
                }
                // composer.T receives bit 0 and whether (flags and 0x13) differs from 18. Mask
                // 0x13 covers bits 0, 1 and 4, and 18 is bit 1 (the 2 written above) plus bit 4.
                // When T returns false, the whole body is skipped and composer.W runs instead.
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    val padded = i0.c_2.C(modifierCompanion, padding)
                    val fillMaxSize = i0.k2_2.c
                    val columnModifier = padded.x(fillMaxSize)
                    // This builds an outer column node over the padded, filled area, with a box
                    // node inside it. The node sequence is g0, then l(factory) when composer.S is
                    // true or q0 otherwise, then writes through setMeasurePolicy, setLocals,
                    // setHash, setUpdate and setModifier. Every node in this file repeats that
                    // sequence and is closed later by r(true).
                    val columnPolicy = i0.y_2.a(i0.l.c, i2.d_2.S, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val materializedColumn = i2.a_2.c(columnModifier, composer)
                    val factory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = j3.g_2.f
                    u1.p_2.E(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = j3.g_2.e
                    u1.p_2.E(columnLocals, composer, setLocals)
                    val setHash = j3.g_2.g
                    u1.p_2.v(composer, columnHash, setHash)
                    val setUpdate = j3.g_2.h
                    u1.p_2.A(composer, setUpdate)
                    val setModifier = j3.g_2.d
                    u1.p_2.E(materializedColumn, composer, setModifier)
                    // The box node uses alignment i2.d_2.g and plain modifierCompanion, so it
                    // takes its size from what it contains rather than from the column's modifier.
                    val boxPolicy = i0.s_2.d(i2.d_2.g, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val materializedBox = i2.a_2.c(modifierCompanion, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    u1.p_2.E(boxPolicy, composer, setMeasurePolicy)
                    u1.p_2.E(boxLocals, composer, setLocals)
                    // hd0_2.s receives the hash, setHash and setUpdate together. The column above
                    // made these writes with separate u1.p_2.v and u1.p_2.A calls.
                    com.google.android.gms.internal.ads.hd0_2.s(boxHash, composer, setHash, composer, setUpdate)
                    u1.p_2.E(materializedBox, composer, setModifier)
                    // TemplatesHolder is created once and stored with n0, and later passes read it
                    // back unchanged. The only guard is the sentinel check, so a change to state
                    // or actions never replaces the holder.
                    var remembered = composer.O()
                    if (remembered === emptyValue) {
                        remembered = TemplatesHolder()
                        composer.n0(remembered)
                    }
                    val holder = remembered as TemplatesHolder
                    TemplatesScreen.Content(fillMaxSize, state, actions, holder, composer, 4102)
                    // The overlay is emitted inside the same box, after TemplatesScreen.Content.
                    // Its modifier combines fillMaxSize, the theme colour .n from p1.w_2.a and
                    // rectangleShape. The status is compared by equality with
                    // LoadingStatus.INSTANCE.
                    if (state.status() == LoadingStatus.INSTANCE) {
                        composer.c0(-1763027997)
                        LoadingOverlay.Overlay(
                            0,
                            0,
                            a0.x_2.h(fillMaxSize, (composer.k(p1.w_2.a) as p1.v_2).n, rectangleShape),
                            composer
                        )
                    } else {
                        // The other path opens an empty group under a different key, so both paths
                        // reach the r(false) below with exactly one group open.
                        composer.c0(-1765152024)
                    }
                    // These close, in order, the overlay group, the box node and the column node.
                    composer.r(false)
                    composer.r(true)
                    composer.r(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val state = firstCapture as EditorUiState
                val viewModel = secondCapture as EditorViewModel
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                // Branches without an examined argument test only bit 0 and mask 0x11 (bits 0 and
                // 4). Here 16 is bit 4 on its own, and T decides whether the body runs.
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val credits = state.credits
                    // The bound reference viewModel::handleRefillAction is stored so that later
                    // passes reuse the same function object. A new reference is built only when
                    // composer.i(viewModel) returns true or nothing is stored yet.
                    val invalid = composer.i(viewModel)
                    var onRefill = composer.O()
                    if (invalid || onRefill === emptyValue) {
                        onRefill = viewModel::handleRefillAction
                        composer.n0(onRefill)
                    }
                    ComponentsKt.TopBarAction(null, credits, onRefill as Function0<Unit>, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            2 -> {
                val dismissState = firstCapture as p1.c8_2
                val content = secondCapture as c2.e_2
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // Branch 2 adds nothing of its own. It forwards dismissState and content to
                    // p1.q5_2.n and passes null as that call's second argument.
                    p1.q5_2.n(dismissState, null, content, composer, 0, 2)
                } else {
                    composer.W()
                }
                return Unit
            }
            3 -> {
                val state = firstCapture as PublishState
                val onAction = secondCapture as Function0<Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // The action button exists only while state.showAction is true. The other path
                    // opens an empty group under a different key, so the r(false) below always
                    // closes exactly one group.
                    if (state.showAction) {
                        composer.c0(-712950296)
                        p1.q5_2.q(onAction, null, false, null, null, null, PublishBarContent.action, composer, 805306368, 510)
                    } else {
                        composer.c0(-715795848)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                val state = firstCapture as FontStyleState
                val onApply = secondCapture as Function0<Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // Ids are compared through ?., so a null font on both sides counts as equal. A
                    // difference in any one of heading id, body id, colour or size, or
                    // hasOtherChanges returning true, falls through to the apply button.
                    val selectedHeadingId = state.selectedHeadingFont?.id
                    if (selectedHeadingId == state.initialHeadingFont?.id) {
                        val selectedBodyId = state.selectedBodyFont?.id
                        if (selectedBodyId == state.initialBodyFont?.id &&
                            state.selectedColor == state.initialColor &&
                            state.selectedSize == state.initialSize &&
                            !state.hasOtherChanges()
                        ) {
                            // Nothing changed: no apply button.
                            composer.c0(706838625)
                            composer.r(false)
                            // The early return comes only after closing its own group, so the
                            // apply-button code below never runs for an unchanged state.
                            return Unit
                        }
                    }
                    composer.c0(712925010)
                    // The button takes onApply directly. onApply is not remembered here, so a new
                    // onApply capture reaches the button on the next pass.
                    p1.q5_2.q(onApply, null, false, null, null, null, FontStyleButtons.apply, composer, 805306368, 510)
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                val content = firstCapture as Function1<d0.d_2, Unit>
                val scope = secondCapture as d0.c_2
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // The d0.d_2 builder is created once and reused. Its list a is cleared before
                    // content fills it again, so entries from an earlier pass do not pile up. Only
                    // after that does builder.a render the entries into scope.
                    var remembered = composer.O()
                    if (remembered === emptyValue) {
                        remembered = d0.d_2()
                        composer.n0(remembered)
                    }
                    val builder = remembered as d0.d_2
                    builder.a.clear()
                    content.invoke(builder)
                    builder.a(scope, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                // This branch is not a composable body. Its arguments are a span style, a start
                // index and an end index, and it only attaches a typeface span to spannable over
                // that range.
                val spannable = firstCapture as Spannable
                val owner = secondCapture as b50.a_2
                val span = arg1 as u3.g0_2
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = span.f
                // Missing style fields fall back to defaults before the resolver on paragraph.K is
                // asked for a font: weight to y3.r_2.K, style to 0 and synthesis to 65535.
                val weight = span.c ?: y3.r_2.K
                val style = span.d
                val styleValue = if (style != null) style.a else 0
                val synthesis = span.e
                val synthesisValue = if (synthesis != null) synthesis.a else 65535
                val paragraph = owner.r as c4.c_2
                val resolved = (paragraph.K as y3.j_2).b(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // A y3.d0_2 result already carries its typeface in g. Any other result is wrapped
                // in an hm.e_2 together with the previous paragraph.P. That wrapper then replaces
                // paragraph.P, and the typeface is read from its J.
                if (resolved !is y3.d0_2) {
                    val previous = paragraph.P
                    val tracker = hm.e_2(resolved, previous)
                    paragraph.P = tracker
                    typeface = tracker.J as Typeface
                } else {
                    typeface = resolved.g as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted exactly at
                // start or end is not covered by this span.
                spannable.setSpan(x3.b_2(1, typeface), start, end, 33)
                return Unit
            }
            7 -> {
                // There is no flags check and arg1 is never read, so the whole body runs every
                // time this branch is invoked.
                val fonts = firstCapture as List<*>
                val onSelect = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as u1.o_2
                val modifier = i0.c_2.H(i2.n_2.g, 0.0f, 0.0f, 0.0f, 20f, 7)
                val spacing = i0.l.g(12f)
                val contentPadding = i0.c_2.e(23f, 0.0f, 2)
                // FontGridItems is rebuilt when composer.i(fonts) or composer.g(onSelect) returns
                // true. Both checks are always evaluated, because the infix or does not
                // short-circuit.
                val invalid = composer.i(fonts) or composer.g(onSelect)
                var content = composer.O()
                if (invalid || content === emptyValue) {
                    content = FontGridItems(0, fonts, onSelect)
                    composer.n0(content)
                }
                // The grid call receives the fixed modifier, contentPadding and spacing built
                // above, plus the remembered content lambda. The remaining arguments are passed as
                // null or false.
                com.google.android.gms.internal.play_billing.n1_2.f(
                    modifier, null, contentPadding, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 24966, 490
                )
                return Unit
            }
            8 -> {
                val state = firstCapture as FontPickerState
                val onSelect = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // The sheet gets state and onSelect as they are. Nothing is remembered in this
                    // branch, so any new capture passes straight through.
                    FontPickerSheet.Content(state, onSelect, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            9 -> {
                val state = firstCapture as MusicState
                val onDone = secondCapture as Function0<Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // This has the same show-or-empty-group shape as branch 3, keyed on
                    // state.hasChanges. The done button is present only while hasChanges is true.
                    if (state.hasChanges) {
                        composer.c0(408611596)
                        p1.q5_2.q(onDone, null, false, null, null, null, MusicBarContent.action, composer, 805306368, 510)
                    } else {
                        composer.c0(405959484)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            10 -> {
                val state = firstCapture as AccountState
                val onRefill = secondCapture as Function0<Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val credits = state.credits
                    // Credits are hidden by passing null unless the user is logged in and
                    // showCredits is set. For example, isLoggedIn true with showCredits false
                    // passes null, while both true passes state.credits.
                    ComponentsKt.TopBarAction(
                        null,
                        if (!state.isLoggedIn || !state.showCredits) null else credits,
                        onRefill,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            11 -> {
                val state = firstCapture as VoiceLanguagesState
                val viewModel = secondCapture as VoiceViewModel
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val languages = state.languages
                    val selected = state.selectedLanguage
                    // There are two separate remembered references. Successive composer.O calls
                    // here return different stored values, so these two blocks must keep their
                    // order. Each is rebuilt when composer.i(viewModel) returns true.
                    val languageInvalid = composer.i(viewModel)
                    var onClickLanguage = composer.O()
                    if (languageInvalid || onClickLanguage === emptyValue) {
                        onClickLanguage = viewModel::onClickLanguage
                        composer.n0(onClickLanguage)
                    }
                    val onLanguage = onClickLanguage as Function1<TTSLanguageModel, Unit>
                    val dismissInvalid = composer.i(viewModel)
                    var onDismiss = composer.O()
                    if (dismissInvalid || onDismiss === emptyValue) {
                        onDismiss = viewModel::onDismiss
                        composer.n0(onDismiss)
                    }
                    // languages and selectedLanguage go straight from state to the sheet. Only the
                    // two callbacks are remembered.
                    LanguageSheet.Content(languages, selected, onLanguage, onDismiss as Function0<Unit>, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            12 -> {
                // This branch returns the i2.q_2 produced by applyOffset instead of Unit. It has
                // no flags check, and its whole body sits inside one group that is closed just
                // before the return.
                val target = firstCapture as Function0<Any?>
                val applyOffset = secondCapture as Function1<Any?, Any?>
                val composer = arg2 as u1.o_2
                composer.c0(759876635)
                var rememberedState = composer.O()
                // The target state is built from target only on the first pass. The animatable is
                // seeded from that state's value at that moment and kept afterwards. The effect
                // below is the only code here that receives both of them.
                if (rememberedState === emptyValue) {
                    rememberedState = u1.p_2.r(target)
                    composer.n0(rememberedState)
                }
                val targetState = rememberedState as u1.q2_2
                var rememberedAnimatable = composer.O()
                if (rememberedAnimatable === emptyValue) {
                    val initial = (targetState.getValue() as o2.b_2).a
                    val initialOffset = o2.b_2(initial)
                    val converter = g1.h0_2.b
                    val threshold = g1.h0_2.c
                    val visibilityThreshold = o2.b_2(threshold)
                    // The animatable gets the initial offset, converter g1.h0_2.b and a threshold
                    // offset made from g1.h0_2.c. The final 8 is passed as given.
                    rememberedAnimatable = y.c_2(initialOffset, converter, visibilityThreshold, 8)
                    composer.n0(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as y.c_2
                val effectInvalid = composer.i(animatable)
                var effect = composer.O()
                // OffsetAnimationEffect is rebuilt only when composer.i(animatable) returns true.
                // It is then passed to u1.p_2.g with Unit as the first argument.
                if (effectInvalid || effect === emptyValue) {
                    effect = OffsetAnimationEffect(targetState, animatable, null, 6)
                    composer.n0(effect)
                }
                u1.p_2.g(Unit, composer, effect as Function2<Any?, Any?, Any?>)
                val animationState = animatable.c
                val stateChanged = composer.g(animationState)
                var valueProvider = composer.O()
                // The provider wraps animatable.c and is rebuilt when composer.g reports that this
                // object changed. applyOffset receives the provider, not a current value, so the
                // offset is read whenever the provider is called.
                if (stateChanged || valueProvider === emptyValue) {
                    valueProvider = AnimatedValueProvider(animationState, 2)
                    composer.n0(valueProvider)
                }
                val result = applyOffset.invoke(valueProvider as Function0<*>) as i2.q_2
                composer.r(false)
                return result
            }
            13 -> {
                val labelOf = firstCapture as ItemLabel
                val color = secondCapture as p2.s_2?
                val item = arg1 as LabelItem
                val composer = arg2 as u1.o_2
                // For item, the check depends on bit 8. When bit 8 is clear, composer.g examines
                // the item; when it is set, composer.i does. A true result ORs in 4 and a false
                // one ORs in 2.
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (if ((flags and 8) == 0) composer.g(item) else composer.i(item)) 4 else 2)
                }
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    // labelOf receives the item's three-bit field (flags and 0xe). A null label
                    // leaves only an empty group, and no text is drawn.
                    val label = labelOf.invoke(item, composer, flags and 0xe) as String?
                    if (label == null) {
                        composer.c0(258333697)
                        composer.r(false)
                    } else {
                        composer.c0(258333698)
                        // The label modifier passes 20 as the second value to i0.c_2.F. The text
                        // style is typography .g from p1.xa_2.a.
                        val modifier = i0.c_2.F(modifierCompanion, 0.0f, 20f, 1)
                        val style = (composer.k(p1.xa_2.a) as p1.wa_2).g
                        val textColor: Long
                        // Without a given colour, the theme colour .q from p1.w_2.a is used; a
                        // given color supplies its packed value a. Both paths open and close their
                        // own inner group before the text call, and the outer group closes
                        // afterwards.
                        if (color == null) {
                            composer.c0(-984747147)
                            textColor = (composer.k(p1.w_2.a) as p1.v_2).q
                            composer.r(false)
                        } else {
                            composer.c0(-984748232)
                            composer.r(false)
                            textColor = color.a
                        }
                        p1.ga_2.b(
                            label, modifier, textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style, composer, 48, 0, 131064
                        )
                        composer.r(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            14 -> {
                val state = firstCapture as MivoViaState
                val viewModel = secondCapture as MivoViaViewModel
                val padding = arg1 as i0.w1_2
                val composer = arg2 as u1.o_2
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    // This uses the same padding mapping and gate as branch 0, written with a
                    // direct if.
                    flags = flags or (if (composer.g(padding)) 4 else 2)
                }
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = i0.c_2.C(modifierCompanion, padding)
                    // The bound onVideoTypeSelected reference is kept across passes unless
                    // composer.i(viewModel) returns true. bk0.v_2.b then receives the padded
                    // modifier, the state and that reference.
                    val invalid = composer.i(viewModel)
                    var onSelect = composer.O()
                    if (invalid || onSelect === emptyValue) {
                        onSelect = viewModel::onVideoTypeSelected
                        composer.n0(onSelect)
                    }
                    bk0.v_2.b(modifier, state, onSelect as Function1<AiVideTypeModel, Unit>, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            15 -> {
                val promo = firstCapture as PromoState
                val onOpen = secondCapture as Function1<Any?, Unit>
                val composer = arg2 as u1.o_2
                // There is no flags check. PromoClickAction is rebuilt when composer.i(promo) or
                // composer.g(onOpen) returns true, and both checks always run. The banner gets
                // null as its first argument.
                val invalid = composer.i(promo) or composer.g(onOpen)
                var onClick = composer.O()
                if (invalid || onClick === emptyValue) {
                    onClick = PromoClickAction(promo, onOpen)
                    composer.n0(onClick)
                }
                PromoBanner.Banner(null, onClick as Function0<Unit>, composer, 0)
                return Unit
            }
            16 -> {
                val state = firstCapture as ExportsState
                val navigator = secondCapture as Navigator
                val padding = arg1 as i0.w1_2
                val composer = arg2 as u1.o_2
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(padding)) 4 else 2)
                }
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    // Padding is applied through i0.c_2.C before ExportsScreen.Content, which
                    // receives state and navigator unchanged.
                    ExportsScreen.Content(i0.c_2.C(modifierCompanion, padding), state, navigator, composer, 512)
                } else {
                    composer.W()
                }
                return Unit
            }
            17 -> {
                val item = firstCapture as MediaItem
                val onMenu = secondCapture as Function0<Unit>
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    val padded = i0.c_2.D(modifierCompanion, 2f)
                    val info = item.info()
                    // The aspect ratio falls back to 1.0 when either info() or its aspectRatio()
                    // is null. The card modifier applies that ratio to the 2-padded base, then the
                    // 3-radius shape from r0.f_2.a through m2.g_2.b.
                    val aspectRatio = info?.aspectRatio() ?: 1.0f
                    val cardModifier = m2.g_2.b(i0.c_2.l(padded, aspectRatio), r0.f_2.a(3f))
                    val boxPolicy = i0.s_2.d(i2.d_2.K, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val materializedBox = i2.a_2.c(cardModifier, composer)
                    val factory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = j3.g_2.f
                    u1.p_2.E(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = j3.g_2.e
                    u1.p_2.E(boxLocals, composer, setLocals)
                    val setHash = j3.g_2.g
                    u1.p_2.v(composer, boxHash, setHash)
                    val setUpdate = j3.g_2.h
                    u1.p_2.A(composer, setUpdate)
                    val setModifier = j3.g_2.d
                    u1.p_2.E(materializedBox, composer, setModifier)
                    // The image is always emitted first in the card box, with title passed along
                    // as its label. The layers after it depend on isGenerating and on whether the
                    // item is a VideoMediaItem.
                    val imageUrl = item.imageUrl()
                    val title = item.title()
                    RemoteImage.Image(null, imageUrl, 0.0f, h3.j_2.a, title, null, null, null, null, composer, 3072, 485)
                    val generating = item.isGenerating()
                    val boxScope = i0.w_2.a
                    // While the item is generating, a 0.6-alpha layer is added only when
                    // imageUrl() is non-null and non-empty, and the generating text is always
                    // added. When it is not generating, only the menu button appears, placed
                    // through the box scope with alignment i2.d_2.y.
                    if (generating) {
                        composer.c0(1822306304)
                        // imageUrl() is read a second time here rather than reusing imageUrl from
                        // above. The empty-group key in the else path is the same one used by the
                        // non-video path further down.
                        val currentUrl = item.imageUrl()
                        if (currentUrl != null && currentUrl.length != 0) {
                            composer.c0(1822339939)
                            i0.s_2.a(
                                a0.x_2.h(
                                    i0.k2_2.c,
                                    p2.s_2.b(0.6f, bk0.v_2.G(composer.k(p1.w_2.a) as p1.v_2)),
                                    rectangleShape
                                ),
                                composer,
                                0
                            )
                        } else {
                            composer.c0(1818136959)
                        }
                        composer.r(false)
                        val generatingText = dp.t1_2.F(R.string.generating, composer)
                        val baseStyle = bk0.v_2.v(composer.k(p1.xa_2.a) as p1.wa_2)
                        val localColors = p1.w_2.a
                        val colors = composer.k(localColors) as p1.v_2
                        val shadowColor = colors.C
                        // This copies baseStyle and changes only the shadow argument, which is
                        // p2.m0_2 built from colors.C. The remaining arguments are passed as
                        // given.
                        val generatingStyle = u3.p0_2.a(
                            baseStyle, 0L, 0L, null, null, null, 0L, null, p2.m0_2(shadowColor, 2), 0, 0L, null,
                            null, 16769023
                        )
                        // The generating text uses the colour returned by bk0.v_2.M. The other
                        // non-default values, 2 and 1, are forwarded as given.
                        p1.ga_2.b(
                            generatingText, null, bk0.v_2.M(composer.k(localColors) as p1.v_2), null, 0L, null, null,
                            0L, null, null, 0L, 2, false, 1, 0, generatingStyle, composer, 0, 24960, 110586
                        )
                        composer.r(false)
                    } else {
                        composer.c0(1822962884)
                        CardParts.MenuButton(boxScope.a(i0.c_2.D(modifierCompanion, 8f), i2.d_2.y), onMenu, composer, 0)
                        composer.r(false)
                    }
                    // The duration badge appears only for a VideoMediaItem whose durationSeconds
                    // is non-null. For example, 75 becomes a Duration of 75 seconds, and
                    // DurationFormat.format turns it into the badge text.
                    if (item is VideoMediaItem) {
                        composer.c0(-218280047)
                        val seconds = item.durationSeconds
                        val duration: Duration? = if (seconds != null) {
                            seconds.toDuration(DurationUnit.SECONDS)
                        } else {
                            null
                        }
                        if (duration == null) {
                            composer.c0(1823253136)
                            composer.r(false)
                        } else {
                            composer.c0(1823253137)
                            // The badge is its own node inside the card box, with badgeShape
                            // applied, a 0.6-alpha colour from colors.C, and placement via
                            // i2.d_2.M. It reuses factory and the setters read when the card
                            // started.
                            val badgeShapeModifier = m2.g_2.b(i0.c_2.D(modifierCompanion, 8f), CardParts.badgeShape)
                            val localColors = p1.w_2.a
                            val badgeModifier = boxScope.a(
                                a0.x_2.h(
                                    badgeShapeModifier,
                                    p2.s_2.b(0.6f, (composer.k(localColors) as p1.v_2).C),
                                    rectangleShape
                                ),
                                i2.d_2.M
                            )
                            val badgePolicy = i0.s_2.d(i2.d_2.g, false)
                            val badgeHash = composer.T.hashCode()
                            val badgeLocals = composer.m()
                            val materializedBadge = i2.a_2.c(badgeModifier, composer)
                            composer.g0()
                            if (composer.S) {
                                composer.l(factory)
                            } else {
                                composer.q0()
                            }
                            u1.p_2.E(badgePolicy, composer, setMeasurePolicy)
                            u1.p_2.E(badgeLocals, composer, setLocals)
                            com.google.android.gms.internal.ads.hd0_2.s(badgeHash, composer, setHash, composer, setUpdate)
                            u1.p_2.E(materializedBadge, composer, setModifier)
                            val textPadding = i0.c_2.E(modifierCompanion, 6f, 4f)
                            p1.ga_2.b(
                                DurationFormat.format(duration), textPadding, (composer.k(localColors) as p1.v_2).b,
                                null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                (composer.k(p1.xa_2.a) as p1.wa_2).o, composer, 48, 0, 131064
                            )
                            // This closes the badge node and then the duration group. The two
                            // calls after the if close the video group and then the card box.
                            composer.r(true)
                            composer.r(false)
                        }
                    } else {
                        composer.c0(1818136959)
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            18 -> {
                // A fling target is computed here without a composer. velocity and the two
                // candidate bounds arrive as Floats, and the branch returns one of the bounds or
                // 0.
                val pagerState = firstCapture as o0.y_2
                val layoutDirection = secondCapture as h4.m_2
                val velocity = arg1 as Float
                val lowerBound = arg2 as Float
                var upperBound = arg3 as Float
                // ih.c1_2.w gives the initial forward flag from pagerState and velocity. The RTL
                // correction below may flip it.
                var forward = ih.c1_2.w(pagerState, velocity)
                // Horizontal paging in right-to-left layouts runs the other way.
                if (pagerState.l().e != e0.k2_2.Vertical && layoutDirection != h4.m_2.Ltr) {
                    forward = !forward
                }
                val pageSize = pagerState.l().b
                // offsetFraction is the offset from ih.c1_2.p divided by the page size, with a
                // zero page size giving 0 instead of a division. For example, an offset of 1300
                // with a page size of 1000 gives 1.3, and fractionalPart keeps 0.3.
                val offsetFraction = if (pageSize == 0) 0.0f else ih.c1_2.p(pagerState) / pageSize
                val fractionalPart = offsetFraction - offsetFraction.toInt()
                val density = pagerState.q
                // 0: below fling threshold, 1: forward fling, 2: backward fling.
                var direction = 0
                // A fling counts only when |velocity| reaches density.l0(f0.k.a). A positive
                // velocity then sets 1 and a negative one sets 2.
                if (!(Math.abs(velocity) < density.l0(f0.k.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // With no fling, a fractional part above 0.5 picks the lower bound when not
                    // forward. Otherwise, an offset reaching the smaller of density.l0(o0.b0_2.a)
                    // and n()/2, taken as a fraction of n(), picks the lower bound when forward.
                    // If neither holds, the bound with the smaller magnitude wins; for example,
                    // lowerBound -200 and upperBound 800 return -200.
                    val pickLower = if (Math.abs(fractionalPart) > 0.5f) {
                        !forward
                    } else if (Math.abs(offsetFraction) >=
                        Math.abs(Math.min(pagerState.q.l0(o0.b0_2.a), pagerState.n() / 2.0f) / pagerState.n())
                    ) {
                        forward
                    } else {
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    if (pickLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    upperBound = if (direction == 2) lowerBound else 0.0f
                }
                return upperBound
            }
            19 -> return renderReviewAndStoryboard(arg1, arg2, arg3)
            20 -> return renderHowFastSheet(arg1, arg2, arg3)
            21 -> {
                val option = firstCapture as RenderModeOption
                val context = secondCapture as Context
                val composer = arg2 as u1.o_2
                val flags = arg3 as Int
                if (composer.T(flags and 1, (flags and 0x11) != 16)) {
                    // label.resolve may return null, in which case an empty string is shown. One
                    // RenderModeFeatureRow then follows for each feature, in the iterator's order.
                    val label = option.label.resolve(context)
                    val text = label ?: ""
                    val style = bk0.v_2.s(composer.k(p1.xa_2.a) as p1.wa_2)
                    p1.ga_2.b(
                        text, null, bk0.v_2.y(composer.k(p1.w_2.a) as p1.v_2), null, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, style, composer, 0, 0, 131066
                    )
                    val iterator = option.features.iterator()
                    while (iterator.hasNext()) {
                        GenerationUiKt.RenderModeFeatureRow(iterator.next() as RenderModeFeature, composer, 0)
                    }
                } else {
                    composer.W()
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
                // This is the catch-all branch. dismiss arrives as arg1, and its three-bit field
                // drives both the rebuild check and the flags passed to the dialog.
                val options = firstCapture as GenerationOptions
                val fragment = secondCapture as RedwoodFragment
                val dismiss = arg1 as Function0<Unit>
                val composer = arg2 as u1.o_2
                var flags = arg3 as Int
                if ((flags and 6) == 0) {
                    // composer.i(dismiss) returning true ORs in 4, and false ORs in 2. The later
                    // (flags and 0xe) == 4 test then picks out the 4 case.
                    flags = flags or (if (composer.i(dismiss)) 4 else 2)
                }
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    // The p1.n1_2 callback is rebuilt when that field equals 4 or
                    // composer.i(fragment) returns true. Further down, (flags shl 6) and 0x380
                    // moves the field up six bits: 4 becomes 256 and 2 becomes 128.
                    val invalid = ((flags and 0xe) == 4) or composer.i(fragment)
                    var onSelect = composer.O()
                    if (invalid || onSelect === emptyValue) {
                        onSelect = p1.n1_2(dismiss, 6, fragment)
                        composer.n0(onSelect)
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
                    composer.W()
                }
                return Unit
            }
        }
    }

    /** Result dialog shown over a fragment; confirming also dismisses it. */
    private fun renderDismissableDialog(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // titleRes may be null and is passed to the dialog unchanged.
        val titleRes = firstCapture as Int?
        val fragment = secondCapture as RedwoodFragment
        val dismiss = arg1 as Function0<Unit>
        val composer = arg2 as u1.o_2
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.i(dismiss)) 4 else 2)
        }
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            // This uses the same rebuild rule as the catch-all branch, here around
            // ActionLambdas(dismiss, 19, fragment). The flag shift gives the same 4→256 and 2→128
            // result.
            val dismissChanged = (flags and 0xe) == 4
            val invalid = composer.i(fragment) or dismissChanged
            var onConfirm = composer.O()
            if (invalid || onConfirm === u1.k.a) {
                onConfirm = ActionLambdas(dismiss, 19, fragment)
                composer.n0(onConfirm)
            }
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
            composer.W()
        }
        return Unit
    }

    /**
     * The body matches branch 1 but takes SubscriptionState and SubscriptionViewModel. The
     * reference is stored with n0 before it is assigned to onRefill, so the stored value and the
     * local refer to the same object.
     */
    private fun renderTopBarWithRefill(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = firstCapture as SubscriptionState
        val viewModel = secondCapture as SubscriptionViewModel
        val composer = arg2 as u1.o_2
        val flags = arg3 as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            val credits = state.credits
            val invalid = composer.i(viewModel)
            var onRefill = composer.O()
            if (invalid || onRefill === u1.k.a) {
                val reference = viewModel::handleRefillAction
                composer.n0(reference)
                onRefill = reference
            }
            ComponentsKt.TopBarAction(null, credits, onRefill as Function0<Unit>, composer, 0)
        } else {
            composer.W()
        }
        return Unit
    }

    /** Refill credits list; selecting an item goes to the view model. */
    private fun renderProductPicker(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val state = firstCapture as RefillState
        val viewModel = secondCapture as RefillViewModel
        val padding = arg1 as i0.w1_2
        val composer = arg2 as u1.o_2
        var flags = arg3 as Int
        // The padding bits follow the 4-or-2 mapping of the other padding branches.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            val modifier = i0.c_2.C(i2.n_2.g, padding)
            val invalid = composer.i(viewModel)
            var onSelect = composer.O()
            // The bound onProductItemSelected reference is rebuilt only when composer.i(viewModel)
            // returns true. It is stored with n0 before being assigned, as in
            // renderTopBarWithRefill.
            if (invalid || onSelect === u1.k.a) {
                val reference = viewModel::onProductItemSelected
                composer.n0(reference)
                onSelect = reference
            }
            ScreenKt.ActionIconButton(modifier, state, onSelect as Function1<MelnoVexModel, Unit>, composer, 0)
        } else {
            composer.W()
        }
        return Unit
    }

    /** FlowRow content: review hint plus the clickable "get storyboard" chip with its optional cost. */
    private fun renderReviewAndStoryboard(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val onStoryboard = firstCapture as Function0<Unit>
        val creditCost = secondCapture as Int?
        val composer = arg2 as u1.o_2
        val flags = arg3 as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            // The hint text is emitted outside the row node below, as a sibling of it, in colour
            // .s with typography .g.
            val reviewText = dp.t1_2.F(R.string.gen_ai_want_to_review, composer)
            val localTypography = p1.xa_2.a
            val reviewStyle = (composer.k(localTypography) as p1.wa_2).g
            val localColors = p1.w_2.a
            p1.ga_2.b(
                reviewText, null, (composer.k(localColors) as p1.v_2).s, null, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, reviewStyle, composer, 0, 0, 131066
            )
            val shape = r0.f_2.a(6f)
            val modifierCompanion = i2.n_2.g
            // The chip gets its 6-radius shape through m2.g_2.b and is then made clickable with
            // onStoryboard. After that it is padded by 4 on both axes, and the same 4 is the row's
            // item spacing.
            val clickable = a0.x_2.m(m2.g_2.b(modifierCompanion, shape), null, false, onStoryboard, 15)
            val spacing = 4f
            val padded = i0.c_2.E(clickable, spacing, spacing)
            val rowPolicy = i0.f2_2.a(i0.l.g(spacing), i2.d_2.Q, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val materializedRow = i2.a_2.c(padded, composer)
            val factory = j3.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(rowPolicy, composer, j3.g_2.f)
            u1.p_2.E(rowLocals, composer, j3.g_2.e)
            u1.p_2.v(composer, rowHash, j3.g_2.g)
            u1.p_2.A(composer, j3.g_2.h)
            u1.p_2.E(materializedRow, composer, j3.g_2.d)
            val storyboardText = dp.t1_2.F(R.string.gen_ai_get_storyboard, composer)
            val storyboardStyle = (composer.k(localTypography) as p1.wa_2).g
            p1.ga_2.b(
                storyboardText, null, (composer.k(localColors) as p1.v_2).a, null, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, storyboardStyle, composer, 0, 0, 131066
            )
            // A null creditCost opens only an empty group. Otherwise a 16-size coin icon and
            // formatCredits(cost, true) follow the label, all drawn in colour .a.
            if (creditCost == null) {
                composer.c0(-526257041)
            } else {
                composer.c0(-526257040)
                val cost = creditCost.toInt()
                val iconModifier = i0.k2_2.j(modifierCompanion, 16f)
                val coinIcon = CoinIcon.get()
                p1.k1_2.a(432, 0, (composer.k(localColors) as p1.v_2).a, iconModifier, null, composer, coinIcon)
                val costText = GenerationUiKt.formatCredits(cost, true)
                // The cost style copies typography .g and changes only what the 16777151 mask
                // selects, with every value argument left at default.
                val costStyle = u3.p0_2.a(
                    (composer.k(localTypography) as p1.wa_2).g, 0L, 0L, null, null, null, 0L, null, null, 0, 0L,
                    null, null, 16777151
                )
                p1.ga_2.b(
                    costText, null, (composer.k(localColors) as p1.v_2).a, null, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, costStyle, composer, 0, 0, 131066
                )
            }
            // This closes the cost group and then the row node.
            composer.r(false)
            composer.r(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /** "How fast" bottom sheet: header with icon and texts, then one item per render mode. */
    private fun renderHowFastSheet(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val howFast = firstCapture as GenAIHowFastDialogData
        val onSelect = secondCapture as Function1<Any?, Unit>
        val composer = arg2 as u1.o_2
        val flags = arg3 as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            // The outer column is built from i0.k2_2.a through i0.c_2.y and padded by 16 and 24.
            // Its children are spaced 12 apart, and the header row uses the same 12.
            val sheetModifier = i0.c_2.E(i0.c_2.y(i0.k2_2.a), 16f, 24f)
            val spacing = 12f
            val verticalSpacing = i0.l.g(spacing)
            val start = i2.d_2.S
            val columnPolicy = i0.y_2.a(verticalSpacing, start, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val materializedColumn = i2.a_2.c(sheetModifier, composer)
            val factory = j3.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = j3.g_2.f
            u1.p_2.E(columnPolicy, composer, setMeasurePolicy)
            val setLocals = j3.g_2.e
            u1.p_2.E(columnLocals, composer, setLocals)
            val setHash = j3.g_2.g
            u1.p_2.v(composer, columnHash, setHash)
            val setUpdate = j3.g_2.h
            u1.p_2.A(composer, setUpdate)
            val setModifier = j3.g_2.d
            u1.p_2.E(materializedColumn, composer, setModifier)
            val centerVertically = i2.d_2.Q
            val rowPolicy = i0.f2_2.a(i0.l.g(spacing), centerVertically, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val modifierCompanion = i2.n_2.g
            val materializedRow = i2.a_2.c(modifierCompanion, composer)
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(rowPolicy, composer, setMeasurePolicy)
            u1.p_2.E(rowLocals, composer, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(rowHash, composer, setHash, composer, setUpdate)
            u1.p_2.E(materializedRow, composer, setModifier)
            // The icon box is 40 in size with a 10-radius shape and a 0.15-alpha tint of
            // bk0.v_2.H. The 20-size speed icon inside it uses the full bk0.v_2.H colour.
            val iconBoxShape = m2.g_2.b(i0.k2_2.j(modifierCompanion, 40f), r0.f_2.a(10f))
            val localColors = p1.w_2.a
            val iconBoxModifier = a0.x_2.h(
                iconBoxShape,
                p2.s_2.b(0.15f, bk0.v_2.H(composer.k(localColors) as p1.v_2)),
                p2.y_2.b
            )
            val boxPolicy = i0.s_2.d(i2.d_2.K, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.m()
            val materializedBox = i2.a_2.c(iconBoxModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(boxPolicy, composer, setMeasurePolicy)
            u1.p_2.E(boxLocals, composer, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(boxHash, composer, setHash, composer, setUpdate)
            u1.p_2.E(materializedBox, composer, setModifier)
            val iconModifier = i0.k2_2.j(modifierCompanion, 20f)
            val icon = SpeedIcon.get()
            p1.k1_2.a(432, 0, bk0.v_2.H(composer.k(localColors) as p1.v_2), iconModifier, null, composer, icon)
            // This closes the icon box. The r(true) pair after the subtitle closes the text column
            // and then the header row.
            composer.r(true)
            val textPolicy = i0.y_2.a(i0.l.g(4f), start, composer, 6)
            val textHash = composer.T.hashCode()
            val textLocals = composer.m()
            val materializedText = i2.a_2.c(modifierCompanion, composer)
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(textPolicy, composer, setMeasurePolicy)
            u1.p_2.E(textLocals, composer, setLocals)
            com.google.android.gms.internal.ads.hd0_2.s(textHash, composer, setHash, composer, setUpdate)
            u1.p_2.E(materializedText, composer, setModifier)
            val title = dp.t1_2.F(R.string.gen_ai_how_fast_title, composer)
            val localTypography = p1.xa_2.a
            val typography = composer.k(localTypography) as p1.wa_2
            val titleStyle = typography.e
            p1.ga_2.b(
                title, null, bk0.v_2.M(composer.k(localColors) as p1.v_2), null, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, titleStyle, composer, 0, 0, 131066
            )
            val subtitle = dp.t1_2.F(R.string.gen_ai_high_demand_subtitle, composer)
            val subtitleStyle = bk0.v_2.u(composer.k(localTypography) as p1.wa_2)
            p1.ga_2.b(
                subtitle, null, bk0.v_2.B(composer.k(localColors) as p1.v_2), null, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066
            )
            composer.r(true)
            composer.r(true)
            composer.c0(691097963)
            // The loop runs inside one c0 group that is closed right after it. Each option gets an
            // ActionLambdas around onSelect and that option, rebuilt when composer.g(onSelect) or
            // composer.i(option) returns true. With three options, three callbacks are read and
            // stored in turn.
            for (option in howFast.options) {
                val invalid = composer.g(onSelect) or composer.i(option)
                var onClick = composer.O()
                if (invalid || onClick === u1.k.a) {
                    onClick = ActionLambdas(onSelect, 3, option)
                    composer.n0(onClick)
                }
                GenerationUiKt.RenderModeSheetItem(option, onClick as Function0<Unit>, composer, 0)
            }
            composer.r(false)
            composer.r(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /** Adds a rounded rect whose corner radius grows as the progress animation goes back to zero. */
    private fun drawOffsetBorder(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // There is no composer here. arg1 is the path the rounded rect is added to, and arg2 is
        // the size, with bounds running from offset 0 to size.a.
        val density = firstCapture as h4.c_2
        val progress = secondCapture as y.c_2
        val path = arg1 as p2.h_2
        val size = arg2 as o2.e_2
        val maxRadius = p1.p6_2.a
        // The radius is density.l0((1 − progress) × maxRadius). For example, progress 0.25 gives
        // 0.75 × maxRadius before l0 converts it, and progress 1 gives a radius of 0.
        val radius = density.l0((1 - (progress.d() as Number).toFloat()) * maxRadius)
        val bounds = lo.p_2.e(0L, size.a)
        // The radius's float bits are packed into both halves of a Long and unpacked again, so
        // radiusX and radiusY both equal the radius. corner then repacks them into the single
        // value used for all four corners.
        val packedRadius = (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL)
        val radiusX = java.lang.Float.intBitsToFloat((packedRadius shr 32).toInt())
        val radiusY = java.lang.Float.intBitsToFloat((packedRadius and 0xffffffffL).toInt())
        val left = bounds.a
        val top = bounds.b
        val right = bounds.c
        val bottom = bounds.d
        val corner = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radiusY).toLong() and 0xffffffffL)
        p2.h_2.c(path, o2.d_2(left, top, right, bottom, corner, corner, corner, corner))
        return Unit
    }

    /** Secondary button label. */
    private fun renderSecondaryButtonText(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val label = firstCapture as UiText
        val context = secondCapture as Context
        val composer = arg2 as u1.o_2
        val flags = arg3 as Int
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            // A null resolved label shows as an empty string. No style, colour or modifier is
            // passed, so only the text is set.
            val text = label.resolve(context)
            p1.ga_2.b(
                text ?: "", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                262142
            )
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * This wraps DialogController.show, applying the padding through i0.c_2.C and using the usual
     * 4-or-2 mapping for padding. content and onEvent are passed through unchanged.
     */
    private fun renderPaddedContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val content = firstCapture as Function2<Any?, Any?, Unit>
        val onEvent = secondCapture as Function1<Any?, Unit>
        val padding = arg1 as i0.w1_2
        val composer = arg2 as u1.o_2
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            DialogController.show(i0.c_2.C(i2.n_2.g, padding), content, onEvent, composer, 0)
        } else {
            composer.W()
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
        val padding = arg1 as i0.w1_2
        val composer = arg2 as u1.o_2
        var flags = arg3 as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.g(padding)) 4 else 2)
        }
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            // Only the top padding is applied, as the second value to i0.c_2.H, with the other
            // three values set to 0.
            val topPadding = padding.d()
            val modifier = i0.c_2.H(i2.n_2.g, 0.0f, topPadding, 0.0f, 0.0f, 13)
            // The route is handed to gj0.y_2.c under the key fragment_mode_key, through nf.a_2.i.
            val args = nf.a_2.i(Pair("fragment_mode_key", route))
            val invalid = composer.g(onRefill) or composer.g(null)
            var onUpdate = composer.O()
            if (invalid || onUpdate === u1.k.a) {
                // FragmentCallbacks(9, onRefill) is stored with n0. It is reused until one of the
                // two checks above returns true.
                onUpdate = FragmentCallbacks(9, onRefill)
                composer.n0(onUpdate)
            }
            val callback = onUpdate as Function1<QuaveRioFragment, Unit>
            // This group is opened with d0 rather than c0 and is closed by the r(false) after the
            // fragment call.
            composer.d0(1765406104)
            // gj0.y_2.c receives the fragment class, the modifier, args and the callback, which is
            // typed to accept a QuaveRioFragment. bk0.v_2.Z(composer) is passed as a further
            // argument.
            gj0.y_2.c(QuaveRioFragment::class.java, modifier, bk0.v_2.Z(composer), args, callback, composer, 0)
            composer.r(false)
        } else {
            composer.W()
        }
        return Unit
    }
}
