/*
 * Implements one three-argument function object whose invoke runs one of thirty bodies chosen by
 * blank: cases 0 through 28, with any other value falling to the TextToImageMode body. Each body
 * casts the captured mycard and offset to the types it needs. Most bodies cast second to o_2 and
 * third to an Int flag word, and some also read first as padding, an item scope or an incoming
 * modifier. Cases 4, 18 and 20 use no composer and instead set a typeface span, return a Float
 * bound, or fill an outline. Cases 10, 22 and 23 return the value they build, case 18 returns a
 * Float, and the rest return Unit; a blank paired with values of the wrong types fails at its
 * first cast with a ClassCastException.
 */
package app.ui.lambda

import app.mivovia.screen.MivoViaVideoTypeScreenState
import app.mivovia.screen.MivoViaVideoTypeViewModel
import aivideoscreen.MivoViaTypeScreens
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import buttonlabels.ButtonLabels
import cardactions.CardActions
import cards.CardItem
import clicklambdas.ThrottledClickLambda
import clicks.ClickThrottler
import clicks.ClickThrottlerDefaults
import app.actions4.NoRippleIndication
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.core.model.inspiration.InspirationPresetModel
import com.lanrovo.core.model.payment.MelnoVexModel
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.texttoimage.TextToImageFragment
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.jalvomex.R
import constraintlambdas.ConstraintInvalidateLambda
import constraintlambdas.ConstraintMeasurePolicy
import constraintlambdas.ConstraintSemanticsLambda
import content.ContentScreenState
import contentactions.ContentActions
import contentui.ContentScreens
import creditsui.CreditsBadges
import d3.e0_2
import debuglog.DebugLogState
import app.support2.DebugLogViewModel
import debugmenu.DebugLogActionLambda
import debugmenu.DebugMenuComposables
import debugsections.SectionContentLambda
import app.anchor.k2_2
import app.anchor.u3_2
import exports.ExportsActions
import exports.ExportsListState
import exports.ExportsLoading
import exports.ExportsScreenState
import exportsui.ExportsContents
import fonts.FontSettingsState
import fonts.FontSheetState
import fontsettingsui.FontSettingsSingletons
import fontsheet.FontSheets
import fragmentupdate.FragmentUpdateLambda
import gesture.l
import app.ui3.w0_2
import hosting.FragmentHost
import app.compose5.j2_2
import app.compose5.o1_2
import app.compose5.s_2
import app.compose5.v1_2
import app.compose5.z_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import icons.AppIcons
import app.texttoimage.TextToImageViewModel
import app.imagegen.state.TextToImageGeneratorState
import app.coroutines.ui.QuaveRioViewModel
import imagetovideostate.QuaveRioScreenState
import inspiration.InspirationScreenState
import inspiration.InspirationViewModel
import app.ui.state.InspirationScreens
import itemlists.ItemsContentLambda
import loading.LoadingOverlays
import navigation.NavigationState
import navigationui.TopLevelScreens
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.v6_2
import refill.MelnoVexViewModel
import app.melnovex.MelnoVexListScreenState
import refillui.MelnoVexScreens
import app.editor5.l1
import app.editor5.n1_2
import selection.SelectionScreenState
import selection.SelectionViewModel
import selectionlambdas.SelectionItemLambda
import selectionui.SelectionScreens
import simplescreen.SimpleScreens
import pelvomex.PelvoMexItems
import app.speaker.SelectedSpeakerItemState
import templatebanner.PresetBannerClickLambda
import templatebanner.TemplateBanners
import templates.TemplatePresetItem
import templates.TemplatesUiState
import texttoimagehost.TextToImageUpdateLambda
import topbar.TopBarSingletons
import topbar.TopBarState
import app.runtime.d1_2
import app.runtime.k
import app.runtime.o_2
import app.runtime.p2_2
import app.runtime.p_2
import app.runtime.u0_2
import app.di.definitions2.g0_2
import uicallbacks.CardContentLambda
import uicallbacks.InvokeCallbackLambda
import uitext.UiText
import y3.d0_2

/**
 * Shared body for several composable lambdas; [blank] selects which body runs,
 * [mycard] and [offset] are the values it captured.
 */
class ComposeLambda(
    @JvmField val mycard: Any?,
    @JvmField val blank: Int,
    @JvmField val offset: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every branch of the when ends in its own return, so the function's result is whatever the
     * chosen branch hands back; nothing runs before or after the branch.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (blank) {
            0 -> {
                val state = mycard as MivoViaVideoTypeScreenState
                val viewModel = offset as MivoViaVideoTypeViewModel
                val padding = first as v1_2
                val composer = second as o_2
                // third is copied into a var because the padding check below may OR extra bits
                // into it before it is tested.
                var changed = third as Int
                // Only when bits 2 and 4 of third are both clear does composer.f(padding) choose
                // whether 4 or 2 is OR-ed in; a caller that already set either bit keeps its
                // value. Example: third = 16 and f returns false gives 18, so changed and 0x13
                // equals 18 and false is passed as the second argument below; third = 0 with f
                // true gives 4, and true is passed.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                // The screen is emitted only when composer.S returns true; otherwise the only call
                // made is composer.V().
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i0.c_2.C(n_2.g, padding)
                    // The onVideoTypeSelected reference is rebuilt only when composer.h(viewModel)
                    // is true or composer.N() returns the k.a marker; otherwise the object read
                    // back from N is passed on unchanged. Each newly built reference is handed to
                    // m0 before use.
                    val invalid = composer.h(viewModel)
                    var onSelected = composer.N()
                    if (invalid || onSelected === k.a) {
                        val reference: (AiVideTypeModel) -> Unit = viewModel::onVideoTypeSelected
                        onSelected = reference
                        composer.m0(onSelected)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MivoViaTypeScreens.MivoViaTypeScreen(modifier, state, onSelected as (AiVideTypeModel) -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                // This case ignores first and third and makes no S check, so the banner is emitted
                // on every call.
                val templatesState = mycard as TemplatesUiState
                @Suppress("UNCHECKED_CAST")
                val onEvent = offset as (Any?) -> Any?
                val composer = second as o_2
                // Uses or rather than ||, so both composer.h and composer.f run on every call even
                // when the first already returns true.
                val invalid = composer.h(templatesState) or composer.f(onEvent)
                var onClick = composer.N()
                if (invalid || onClick === k.a) {
                    // PresetBannerClickLambda captures both the templates state and onEvent, so a
                    // change to either check builds a new one; PresetBanner gets null as its first
                    // argument.
                    onClick = PresetBannerClickLambda(templatesState, onEvent)
                    composer.m0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                TemplateBanners.PresetBanner(null, onClick as () -> Any?, composer, 0)
                return Unit
            }
            2 -> {
                val fontState = mycard as FontSettingsState
                @Suppress("UNCHECKED_CAST")
                val onSave = offset as () -> Any?
                val composer = second as o_2
                val changed = third as Int
                // Without a padding argument the test is against 0x11 and 16: third = 16 passes
                // false as the second argument, while third = 0 or 17 passes true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The save action is emitted when any of five things differs from the initial
                    // selection: primary font id, secondary font id, value, option, or
                    // hasPendingChanges(). Ids are compared through ?., so two null fonts count as
                    // equal.
                    if (fontState.currentFont?.id == fontState.initialFont?.id) {
                        if (fontState.currentSecondaryFont?.id == fontState.initialSecondaryFont?.id &&
                            fontState.currentValue == fontState.initialValue &&
                            fontState.currentOption == fontState.initialOption &&
                            !fontState.hasPendingChanges()
                        ) {
                            // Nothing differs from the initial selection: no save action.
                            composer.b0(706838625)
                            // Returning right after q(false) skips the v5_2.q call below, so no
                            // save action is emitted in this case.
                            composer.q(false)
                            return Unit
                        }
                    }
                    // Both paths open with composer.b0 and close with composer.q(false), so the
                    // calls stay paired whichever path runs.
                    composer.b0(712925010)
                    // onSave is the first argument and FontSettingsSingletons.saveAction the
                    // content; the nulls and false fill the other parameters, and 805306368 and
                    // 510 are the trailing Int arguments.
                    v5_2.q(onSave, null, false, null, null, null, FontSettingsSingletons.saveAction, composer, 805306368, 510)
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = mycard as (Any?) -> Any?
                val menuState = offset as d0.c_2
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The d0.e_2 object is built only when N returns k.a; on later calls the same
                    // object comes back from N and is reused.
                    var scope = composer.N()
                    if (scope === k.a) {
                        scope = d0.e_2()
                        composer.m0(scope)
                    }
                    val menuScope = scope as d0.e_2
                    // menuScope.a is cleared before builder runs, so a reused scope starts each
                    // call from an empty a instead of adding the builder's entries on top of the
                    // previous call's.
                    menuScope.a.clear()
                    builder(menuScope)
                    // The filled scope is then handed menuState and the composer, so builder must
                    // have run before this call.
                    menuScope.a(menuState, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val spannable = mycard as Spannable
                val resolver = offset as a60.a_2
                // In this case first, second and third are a span style and the start and end
                // indexes, not composer values.
                val spanStyle = first as g0_2
                val start = second as Int
                val end = third as Int
                val fontFamily = spanStyle.f
                // Null weight, style and synthesis fall back to y3.r_2.K, 0 and 65535 before the
                // lookup; a span style with only a font family set resolves with weight y3.r_2.K,
                // style 0 and synthesis 65535.
                val weight = spanStyle.c ?: y3.r_2.K
                val style = spanStyle.d
                val styleValue = style?.a ?: 0
                val synthesis = spanStyle.e
                val synthesisValue = synthesis?.a ?: 65535
                val intrinsics = resolver.r as c4.c_2
                // The lookup goes through the j_2 held in the intrinsics' K field with the four
                // values resolved above.
                val result = (intrinsics.K as y3.j_2).b(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not a d0_2 is wrapped in hm.e_2 together with the previous
                // intrinsics.P, and that wrapper replaces P, so each such lookup chains onto the
                // one before it; the typeface then comes from the wrapper's J. A d0_2 result gives
                // its typeface through g and leaves P unchanged.
                if (result !is d0_2) {
                    val previous = intrinsics.P
                    val tracker = hm.e_2(result, previous)
                    intrinsics.P = tracker
                    typeface = tracker.J as Typeface
                } else {
                    typeface = result.g as Typeface
                }
                // The span built from x3.b_2(1, typeface) covers the range from start to end, with
                // 33 passed as the flags.
                spannable.setSpan(x3.b_2(1, typeface), start, end, 33)
                return Unit
            }
            5 -> {
                val screenState = mycard as ContentScreenState
                val actions = offset as ContentActions
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Passes 512 as the final Int, unlike the 0 used by the otherwise similar
                    // padding screens in cases 0, 11 and 21.
                    ContentScreens.ContentScreen(i0.c_2.C(n_2.g, padding), screenState, actions, composer, 512)
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                val navigationState = mycard as NavigationState
                val destination = offset as TopLevelDestination
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val arrangement = i0.m_2.d
                    val alignment = i2.d_2.T
                    // padding is applied twice: first through i0.c_2.C on j2_2.c, then again
                    // through i0.c_2.p on that result.
                    val modifier = i0.c_2.p(i0.c_2.C(j2_2.c, padding), padding)
                    val insets = i0.h_2.e(composer).l
                    // The insets read from i0.h_2.e(composer).l are wrapped in o1_2(insets, 15)
                    // and added after both padding steps.
                    val insetModifier = i0.c_2.Q(modifier, o1_2(insets, 15))
                    // z_2.a combines the arrangement and alignment chosen above, with 54 as its
                    // Int argument.
                    val measurePolicy = z_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(insetModifier, composer)
                    val constructor = j3.g_2.b
                    // From f0() down to q(true) the body keeps a fixed order: f0, then
                    // k(constructor) or p0() depending on composer.S, then E, E, v, A and E with
                    // the j3.g_2 keys f, e, g, h and d, then the content. Case 25 uses the same
                    // order at each of its two nested levels.
                    composer.f0()
                    // composer.S is read here as a Boolean property, not through the S(...) call
                    // used in the check above.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    p_2.E(j3.g_2.f, measurePolicy, composer)
                    p_2.E(j3.g_2.e, localMap, composer)
                    p_2.v(composer, compositeKeyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(j3.g_2.d, materialized, composer)
                    // TopLevelContent gets the navigation state and destination, with null in its
                    // second and fourth positions.
                    TopLevelScreens.TopLevelContent(navigationState, null, destination, null, composer, 0)
                    // q(true) closes the f0() opened above; each f0() in this class is matched by
                    // one q(true).
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> {
                val items = mycard as List<*>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = offset as (Any?) -> Any?
                val composer = second as o_2
                // Of the four float arguments to H, only the last, 20f, is non-zero; the list
                // spacing is 12f and contentPadding is built from 23f and 0.0f.
                val modifier = i0.c_2.H(n_2.g, 0.0f, 0.0f, 0.0f, 20f, 7)
                val arrangement = i0.m_2.g(12f)
                val contentPadding = i0.c_2.e(23f, 0.0f, 2)
                // Both the list and the callback are checked with or, so both calls run every
                // time; either one firing rebuilds the content lambda.
                val invalid = composer.h(items) or composer.f(onItemClick)
                var content = composer.N()
                if (invalid || content === k.a) {
                    // ItemsContentLambda gets the tag 2 along with onItemClick and items, so the
                    // item content always sees the current list and callback after a rebuild.
                    content = ItemsContentLambda(2, onItemClick, items)
                    composer.m0(content)
                }
                // The stored content lambda goes into i1.b with the modifier, contentPadding and
                // arrangement; 24966 and 490 are the trailing Int arguments.
                @Suppress("UNCHECKED_CAST")
                androidx.datastore.preferences.protobuf.i1.b(
                    modifier, null, contentPadding, arrangement, null, null, false, null,
                    content as (Any?) -> Any?, composer, 24966, 490
                )
                return Unit
            }
            8 -> {
                val sheetState = mycard as FontSheetState
                @Suppress("UNCHECKED_CAST")
                val onEvent = offset as (Any?) -> Any?
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Same 0x11 and 16 check as case 2; FontSheetContent gets the sheet state and
                    // onEvent as captured.
                    FontSheets.FontSheetContent(sheetState, onEvent, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            9 -> {
                val generatorState = mycard as TextToImageGeneratorState
                val viewModel = offset as TextToImageViewModel
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Only userCreditState is read from the generator state. The refill callback
                    // is a handleRefillAction reference on the view model, rebuilt when
                    // composer.h(viewModel) fires or N returns k.a; case 24 does the same with
                    // QuaveRioScreenState.creditState.
                    val creditState = generatorState.userCreditState
                    val invalid = composer.h(viewModel)
                    var onRefill = composer.N()
                    if (invalid || onRefill === k.a) {
                        val reference: () -> Unit = viewModel::handleRefillAction
                        onRefill = reference
                        composer.m0(onRefill)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CreditsBadges.CreditsBadge(null, creditState, onRefill as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val targetProvider = mycard as () -> Any?
                @Suppress("UNCHECKED_CAST")
                val modifierFactory = offset as (Any?) -> Any?
                val composer = second as o_2
                // This body opens with b0 and closes with q(false) just before returning its
                // result, and makes no S check.
                composer.b0(759876635)
                var derived = composer.N()
                // p_2.q(targetProvider) runs only when N returns k.a; the check does not look at
                // targetProvider, so a different provider passed on a later call does not replace
                // the stored p2_2.
                if (derived === k.a) {
                    derived = p_2.q(targetProvider)
                    composer.m0(derived)
                }
                val targetState = derived as p2_2
                var animation = composer.N()
                if (animation === k.a) {
                    // The starting value is read once from the a field of targetState.value and
                    // wrapped in o2.b_2; the y.c_2 is built with g1.j0_2.b and o2.b_2(g1.j0_2.c),
                    // again only on the k.a path.
                    val initial = (targetState.value as o2.b_2).a
                    animation = y.c_2(o2.b_2(initial), g1.j0_2.b, o2.b_2(g1.j0_2.c), 8)
                    composer.m0(animation)
                }
                val animatable = animation as y.c_2
                val invalid = composer.h(animatable)
                var effect = composer.N()
                // u3_2 gets targetState and the animatable and is rebuilt whenever
                // composer.h(animatable) fires; p_2.f then receives it with Unit as the second
                // argument.
                if (invalid || effect === k.a) {
                    effect = u3_2(targetState, animatable, null, 8)
                    composer.m0(effect)
                }
                @Suppress("UNCHECKED_CAST")
                p_2.f(effect as (Any?, Any?) -> Any?, Unit, composer)
                val animationState = animatable.c
                val changedState = composer.f(animationState)
                var provider = composer.N()
                // g1.i0_2 wraps animatable.c and is rebuilt when composer.f reports a change for
                // that object.
                if (changedState || provider === k.a) {
                    provider = g1.i0_2(animationState, 0)
                    composer.m0(provider)
                }
                // modifierFactory receives the provider and its result is cast to q_2; that q_2 is
                // what the caller gets back.
                val result = modifierFactory(provider) as q_2
                composer.q(false)
                return result
            }
            11 -> {
                val screenState = mycard as MelnoVexListScreenState
                val viewModel = offset as MelnoVexViewModel
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                // Same shape as case 0, with MelnoVexScreen and an onProductItemSelected reference
                // on the MelnoVex view model.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i0.c_2.C(n_2.g, padding)
                    val invalid = composer.h(viewModel)
                    var onSelected = composer.N()
                    if (invalid || onSelected === k.a) {
                        val reference: (MelnoVexModel) -> Unit = viewModel::onProductItemSelected
                        onSelected = reference
                        composer.m0(onSelected)
                    }
                    @Suppress("UNCHECKED_CAST")
                    MelnoVexScreens.MelnoVexScreen(modifier, screenState, onSelected as (MelnoVexModel) -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            12 -> {
                val text = mycard as UiText
                val context = offset as Context
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // A null from asString(context) becomes an empty string; all other arguments
                    // to qa_2.b are fixed values, ending with 262142.
                    val resolved = text.asString(context)
                    qa_2.b(
                        resolved ?: "", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            13 -> {
                val route = mycard as QuaveRioRoute
                val host = offset as FragmentHost
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Only the top inset from padding.d() is used; the other three float arguments
                    // to H are 0.0f.
                    val top = padding.d()
                    val modifier = i0.c_2.H(n_2.g, 0.0f, top, 0.0f, 0.0f, 13)
                    // route goes into the bundle under the "fragment_mode_key" string; the else
                    // case puts its TextToImageMode under the same key.
                    val bundle = lo.p_2.f(Pair("fragment_mode_key", route))
                    // The update lambda FragmentUpdateLambda(16, host) is rebuilt when either
                    // check fires or N returns k.a; the check passes null, not another captured
                    // value, as its second argument.
                    val invalid = composer.f(host) or composer.f(null)
                    var onUpdate = composer.N()
                    if (invalid || onUpdate === k.a) {
                        onUpdate = FragmentUpdateLambda(16, host)
                        composer.m0(onUpdate)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val update = onUpdate as (Any?) -> Any?
                    composer.c0(1765406104)
                    // bl.s0_2.a receives QuaveRioFragment's class, the top-padded modifier,
                    // g4.t(composer), the bundle and the update lambda.
                    bl.s0_2.a(QuaveRioFragment::class.java, modifier, g4.t(composer), bundle, update, composer, 0)
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            14 -> {
                val selectedItem = mycard as SelectedSpeakerItemState?
                @Suppress("UNCHECKED_CAST")
                val onEvent = offset as (Any?) -> Any?
                val itemScope = first as k0.c_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    // Here the flag bits come from composer.f(itemScope) rather than from padding,
                    // but the arithmetic matches case 0.
                    changed = changed or if (composer.f(itemScope)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier starts from k0.c_2.a(itemScope) and adds 6f as the second float
                    // argument to H.
                    val modifier = i0.c_2.H(k0.c_2.a(itemScope), 0.0f, 6f, 0.0f, 0.0f, 13)
                    // selectedItem is only tested for null; isEmpty is the one way it reaches
                    // PelvoMexRow, as its last argument.
                    val isEmpty = selectedItem == null
                    val invalid = composer.f(onEvent)
                    var onClick = composer.N()
                    // InvokeCallbackLambda(onEvent, 16) depends only on onEvent, so a change in
                    // selectedItem alone does not rebuild it.
                    if (invalid || onClick === k.a) {
                        onClick = InvokeCallbackLambda(onEvent, 16)
                        composer.m0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PelvoMexItems.PelvoMexRow(0, onClick as () -> Any?, modifier, composer, isEmpty)
                } else {
                    composer.V()
                }
                return Unit
            }
            15 -> {
                val logState = mycard as DebugLogState
                val viewModel = offset as DebugLogViewModel
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i0.c_2.C(n_2.g, padding)
                    // Two DebugLogActionLambda objects are built from the same view model, tagged
                    // 0 and 1, each with its own h(viewModel) check and N/m0 pair. Tag 0 becomes
                    // DebugLogScreen's third argument and tag 1 its fourth.
                    val invalidFirst = composer.h(viewModel)
                    var firstAction = composer.N()
                    if (invalidFirst || firstAction === k.a) {
                        firstAction = DebugLogActionLambda(viewModel, 0)
                        composer.m0(firstAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFirstAction = firstAction as () -> Any?
                    val invalidSecond = composer.h(viewModel)
                    var secondAction = composer.N()
                    if (invalidSecond || secondAction === k.a) {
                        secondAction = DebugLogActionLambda(viewModel, 1)
                        composer.m0(secondAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DebugMenuComposables.DebugLogScreen(modifier, logState, onFirstAction, secondAction as () -> Any?, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            16 -> {
                val logState = mycard as DebugLogState
                @Suppress("UNCHECKED_CAST")
                val onToggle = offset as () -> Any?
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // SettingsSection gets R.string.logging_mode as its second argument and
                    // content built by c2.g_2.d from SectionContentLambda(logState, 3, onToggle);
                    // 3072 and 5 are the trailing Int arguments.
                    DebugMenuComposables.SettingsSection(
                        null, R.string.logging_mode, null,
                        c2.g_2.d(2075317054, SectionContentLambda(logState, 3, onToggle), composer),
                        composer, 3072, 5
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            17 -> {
                val screenState = mycard as InspirationScreenState
                val viewModel = offset as InspirationViewModel
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The padded modifier is passed through i0.c_2.y before use.
                    val modifier = i0.c_2.y(i0.c_2.C(n_2.g, padding))
                    val invalidLoad = composer.h(viewModel)
                    // loadMore and onInspirationClicked are separate view-model references with
                    // separate checks and separate stored objects; InspirationScreen gets them in
                    // that order after the state.
                    var loadMore = composer.N()
                    if (invalidLoad || loadMore === k.a) {
                        val reference: (Int) -> Unit = viewModel::loadMore
                        loadMore = reference
                        composer.m0(loadMore)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onLoadMore = loadMore as (Int) -> Unit
                    val invalidClick = composer.h(viewModel)
                    var inspirationClick = composer.N()
                    if (invalidClick || inspirationClick === k.a) {
                        val reference: (InspirationPresetModel) -> Unit = viewModel::onInspirationClicked
                        inspirationClick = reference
                        composer.m0(inspirationClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    InspirationScreens.InspirationScreen(
                        modifier, screenState, onLoadMore,
                        inspirationClick as (InspirationPresetModel) -> Unit, composer, 0
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                // Picks the pager's snap target from the fling velocity and the current page offset.
                val pagerState = mycard as o0.z_2
                val layoutDirection = offset as h4.m_2
                val velocity = first as Float
                val lowerBound = second as Float
                var upperBound = third as Float
                // forward starts from a.a_2.w(pagerState, velocity) and is inverted when the
                // pager's l().e is not k2_2.Vertical and the layout direction is not Ltr, so a
                // horizontal right-to-left pager reads the opposite way.
                var forward = a.a_2.w(pagerState, velocity)
                if (pagerState.l().e != k2_2.Vertical && layoutDirection != h4.m_2.Ltr) {
                    forward = !forward
                }
                val pageSize = pagerState.l().b
                // A page size of 0 gives an offset fraction of 0.0f instead of dividing by zero.
                val offsetFraction: Float = if (pageSize == 0) {
                    0.0f
                } else {
                    a.a_2.n(pagerState) / pageSize
                }
                // fractional keeps the part left after truncation toward zero: 1.7 gives 0.7 and
                // -1.3 gives -0.3, which is why the tests below use Math.abs.
                val fractional = offsetFraction - offsetFraction.toInt()
                var direction = 0
                val density = pagerState.q
                // direction stays 0 when the speed is below density.j0(f0.k.a); otherwise a
                // positive velocity gives 1 and any other velocity gives 2.
                if (!(Math.abs(velocity) < density.j0(f0.k.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                // With no fling the choice takes three steps: past half a page, the opposite of
                // forward picks lowerBound; otherwise, once the offset reaches
                // min(q.j0(o0.c0_2.a), n() / 2) divided by n(), forward picks it; otherwise the
                // bound nearer zero wins. Example: fractional 0.7 with forward true sets useLower
                // false and returns upperBound.
                if (direction == 0) {
                    val useLower = if (Math.abs(fractional) > 0.5f) {
                        !forward
                    } else if (Math.abs(offsetFraction) >=
                        Math.abs(Math.min(pagerState.q.j0(o0.c0_2.a), pagerState.n() / 2.0f) / pagerState.n())
                    ) {
                        forward
                    } else {
                        // lowerBound -30 and upperBound 70 give true here, so -30 is returned.
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    // useLower copies lowerBound into upperBound, which is always the value
                    // returned.
                    if (useLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    upperBound = if (direction == 2) lowerBound else 0.0f
                }
                return upperBound
            }
            19 -> {
                val cardItem = mycard as CardItem
                val cardActions = offset as CardActions
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Only the last float argument to H, 28f, is non-zero.
                    val modifier = i0.c_2.H(j2_2.c, 0.0f, 0.0f, 0.0f, 28f, 7)
                    // Two b0 calls open here and the first q(false) closes one of them at once;
                    // the q(false) after the layout call closes the other.
                    composer.b0(-1003410150)
                    composer.b0(212064437)
                    composer.q(false)
                    // density is read on every call through composer.j(k3.k1.h), but n4.p_2 is
                    // built from it only on the k.a path, so a later density is not handed to an
                    // already stored measurer.
                    val density = composer.j(k3.k1.h) as h4.c_2
                    var measurer = composer.N()
                    if (measurer === k.a) {
                        measurer = n4.p_2(density)
                        composer.m0(measurer)
                    }
                    val measurerState = measurer as n4.p_2
                    var scope = composer.N()
                    // The n4.j_2 scope, the p_2.y(false) flag, the n4.l set built on that scope
                    // and the d1_2(Unit, u1.e_2.J) tracker are each built only on the k.a path and
                    // have no other invalidation check.
                    if (scope === k.a) {
                        scope = n4.j_2()
                        composer.m0(scope)
                    }
                    val constraintScope = scope as n4.j_2
                    var remeasure = composer.N()
                    if (remeasure === k.a) {
                        remeasure = p_2.y(false)
                        composer.m0(remeasure)
                    }
                    val remeasureState = remeasure as u0_2
                    var constraints = composer.N()
                    if (constraints === k.a) {
                        constraints = n4.l(constraintScope)
                        composer.m0(constraints)
                    }
                    val constraintSet = constraints as n4.l
                    var contentTracker = composer.N()
                    if (contentTracker === k.a) {
                        // The d1_2 object is passed to m0 before being assigned to contentTracker,
                        // unlike the other blocks; the value used afterwards is the same object
                        // either way.
                        val tracker = d1_2(Unit, u1.e_2.J)
                        composer.m0(tracker)
                        contentTracker = tracker
                    }
                    val contentState = contentTracker as u0_2
                    // The measure policy is rebuilt when composer.h(measurerState) or
                    // composer.d(257) fires, and receives the content tracker, measurer,
                    // constraint set and remeasure flag with tag 7.
                    val invalid = composer.h(measurerState) or composer.d(257)
                    var policy = composer.N()
                    if (invalid || policy === k.a) {
                        policy = ConstraintMeasurePolicy(contentState, measurerState, constraintSet, remeasureState, 7)
                        composer.m0(policy)
                    }
                    val measurePolicy = policy as w0_2
                    var invalidation = composer.N()
                    if (invalidation === k.a) {
                        // ConstraintInvalidateLambda receives the same remeasureState and
                        // constraintSet objects as the policy and is built only once.
                        invalidation = ConstraintInvalidateLambda(remeasureState, constraintSet, 7)
                        composer.m0(invalidation)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val invalidate = invalidation as () -> Any?
                    val changedMeasurer = composer.h(measurerState)
                    var semantics = composer.N()
                    if (changedMeasurer || semantics === k.a) {
                        // The semantics lambda is rebuilt only when the measurer check fires.
                        semantics = ConstraintSemanticsLambda(measurerState, 7)
                        composer.m0(semantics)
                    }
                    // h3.b0_2.a gets the modifier with semantics from r3.q_2.a, content from
                    // c2.g_2.d wrapping CardContentLambda, and the measure policy.
                    // CardContentLambda receives the same contentState and constraintScope as the
                    // policy, the invalidate lambda, and the card item and actions.
                    @Suppress("UNCHECKED_CAST")
                    h3.b0_2.a(
                        r3.q_2.a(modifier, false, semantics as (Any?) -> Any?),
                        c2.g_2.d(1200550679, CardContentLambda(contentState, constraintScope, invalidate, cardItem, cardActions), composer),
                        measurePolicy, composer, 48
                    )
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            20 -> {
                // Rounded-rectangle outline whose corner radius shrinks as the progress grows.
                val density = mycard as h4.c_2
                val progress = offset as y.c_2
                // In this case first is the outline to fill and second the size; third is not
                // read.
                val outline = first as p2.h_2
                val size = second as o2.e_2
                val maxRadius = v6_2.a
                // The radius is (1 - progress) times v6_2.a, converted by density.j0: progress 0
                // gives the full v6_2.a, 0.25 gives three quarters of it, and 1 gives 0.
                val radiusPx = density.j0((1 - (progress.d() as Number).toFloat()) * maxRadius)
                // The rectangle starts at 0L and takes its extent from size.a.
                val rect = wn.a_2.c(0L, size.a)
                // radiusPx's raw bits fill both 32-bit halves of a Long; unpacking the high and
                // low halves gives radiusPx back twice, so radiusX and radiusY are equal.
                val packedRadius = (java.lang.Float.floatToRawIntBits(radiusPx).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(radiusPx).toLong() and 0xffffffffL)
                val radiusX = java.lang.Float.intBitsToFloat((packedRadius shr 32).toInt())
                val radiusY = java.lang.Float.intBitsToFloat((packedRadius and 0xffffffffL).toInt())
                val left = rect.a
                val top = rect.b
                val right = rect.c
                val bottom = rect.d
                // The same packed pair is passed for all four corners, so every corner shares one
                // radius.
                val cornerRadius = (java.lang.Float.floatToRawIntBits(radiusX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(radiusY).toLong() and 0xffffffffL)
                p2.h_2.c(outline, o2.d_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius))
                return Unit
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = mycard as (Any?, Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onAction = offset as (Any?) -> Any?
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Same padding flag step and C(n_2.g, padding) modifier as case 5; both
                    // callbacks go to SimpleScreen as captured.
                    SimpleScreens.SimpleScreen(i0.c_2.C(n_2.g, padding), onEvent, onAction, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = mycard as (Any?) -> Any?
                val item = offset as TemplatePresetItem
                // first is the incoming modifier here; the click handling is added on top of it
                // and the result returned.
                val modifier = first as q_2
                val composer = second as o_2
                composer.b0(1968900604)
                var throttler = composer.N()
                if (throttler === k.a) {
                    // ClickThrottlerDefaults.instance is read only on the k.a path, so afterwards
                    // the stored throttler is reused.
                    throttler = ClickThrottlerDefaults.instance
                    composer.m0(throttler)
                }
                val clickThrottler = throttler as ClickThrottler
                // The handler is rebuilt when the throttler, onClick or item check fires; all
                // three checks run because of or.
                val invalid = composer.h(clickThrottler) or composer.f(onClick) or composer.h(item)
                var handler = composer.N()
                if (invalid || handler === k.a) {
                    // ThrottledClickLambda gets the throttler, onClick and item with tag 14, so
                    // each click goes through the throttler.
                    handler = ThrottledClickLambda(clickThrottler, onClick, item, 14)
                    composer.m0(handler)
                }
                // a0.x_2.k adds the handler to the incoming modifier with
                // NoRippleIndication.instance, true as its fourth argument and 24 as the trailing
                // Int; q(false) then closes the b0 opened above and the result is returned.
                @Suppress("UNCHECKED_CAST")
                val clickHandler = handler as () -> Any?
                val result = a0.x_2.k(modifier, null, NoRippleIndication.instance, true, null, clickHandler, 24)
                composer.q(false)
                return result
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val onDrag = mycard as (Any?) -> Any?
                val interactionSource = offset as l
                val composer = second as o_2
                composer.b0(-102778667)
                var scopeHolder = composer.N()
                if (scopeHolder === k.a) {
                    // The p_2.o(composer) result and the p_2.y(null) press state are built only on
                    // the k.a path and have no invalidation check.
                    scopeHolder = p_2.o(composer)
                    composer.m0(scopeHolder)
                }
                val coroutineScope = scopeHolder as mi0.y_2
                var pressHolder = composer.N()
                if (pressHolder === k.a) {
                    pressHolder = p_2.y(null)
                    composer.m0(pressHolder)
                }
                val pressState = pressHolder as u0_2
                // p_2.C(onDrag, composer) runs on every call, and its result, not onDrag itself,
                // is what the handler receives.
                val latestOnDrag = p_2.C(onDrag, composer)
                val changedSource = composer.f(interactionSource)
                var disposable = composer.N()
                // l1(pressState, 0, interactionSource) is rebuilt when the interaction source
                // changes, and goes to p_2.c with that same source as the first argument.
                if (changedSource || disposable === k.a) {
                    disposable = l1(pressState, 0, interactionSource)
                    composer.m0(disposable)
                }
                @Suppress("UNCHECKED_CAST")
                p_2.c(interactionSource, disposable as (Any?) -> Any?, composer)
                // The n1_2 handler is rebuilt when the scope, the source or latestOnDrag check
                // fires; pressState is the same object on every call, so it needs no check of its
                // own.
                val invalid = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(latestOnDrag)
                var handler = composer.N()
                if (invalid || handler === k.a) {
                    handler = n1_2(coroutineScope, pressState, interactionSource, latestOnDrag)
                    composer.m0(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                // The returned value comes from e0_2.b applied to n_2.g with the source and
                // handler.
                val result = e0_2.b(n_2.g, interactionSource, pointerHandler)
                composer.q(false)
                return result
            }
            24 -> {
                val screenState = mycard as QuaveRioScreenState
                val viewModel = offset as QuaveRioViewModel
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Same flow as case 9, reading creditState from the QuaveRio state and
                    // referencing handleRefillAction on QuaveRioViewModel.
                    val creditState = screenState.creditState
                    val invalid = composer.h(viewModel)
                    var onRefill = composer.N()
                    if (invalid || onRefill === k.a) {
                        val reference: () -> Unit = viewModel::handleRefillAction
                        onRefill = reference
                        composer.m0(onRefill)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CreditsBadges.CreditsBadge(null, creditState, onRefill as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            25 -> {
                val screenState = mycard as ExportsScreenState
                val actions = offset as ExportsActions
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifierCompanion = n_2.g
                    val modifier = i0.c_2.C(modifierCompanion, padding)
                    val fillMax = j2_2.c
                    // The padded modifier is combined with j2_2.c through x; j2_2.c alone is
                    // passed later to ExportsContent and to the loading overlay's modifier.
                    val columnModifier = modifier.x(fillMax)
                    val columnPolicy = z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = i2.a_2.c(columnModifier, composer)
                    val constructor = j3.g_2.b
                    // The outer level is built from columnModifier and z_2.a(i0.m_2.c, i2.d_2.S);
                    // the inner level below opens a second f0() from plain n_2.g and
                    // s_2.d(i2.d_2.g, false).
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = j3.g_2.f
                    p_2.E(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = j3.g_2.e
                    p_2.E(setLocals, columnLocals, composer)
                    val setHash = j3.g_2.g
                    p_2.v(composer, columnHash, setHash)
                    val applyHash = j3.g_2.h
                    p_2.A(composer, applyHash)
                    val setModifier = j3.g_2.d
                    p_2.E(setModifier, columnMaterialized, composer)
                    val boxPolicy = s_2.d(i2.d_2.g, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = i2.a_2.c(modifierCompanion, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    p_2.E(setMeasurePolicy, boxPolicy, composer)
                    p_2.E(setLocals, boxLocals, composer)
                    // i90.s receives boxHash, the composer twice, setHash and applyHash, where the
                    // outer level called p_2.v and p_2.A separately.
                    i90.s(boxHash, composer, setHash, composer, applyHash)
                    p_2.E(setModifier, boxMaterialized, composer)
                    var listHolder = composer.N()
                    // ExportsListState is created only on the k.a path and is not rebuilt when
                    // screenState changes.
                    if (listHolder === k.a) {
                        listHolder = ExportsListState()
                        composer.m0(listHolder)
                    }
                    val listState = listHolder as ExportsListState
                    // ExportsContent gets the state, actions and stored list state with 4102 as
                    // the trailing Int.
                    ExportsContents.ExportsContent(fillMax, screenState, actions, listState, composer, 4102)
                    // The overlay is emitted only when loadState() equals ExportsLoading.instance;
                    // both branches open with b0, so the single q(false) after them closes
                    // whichever one ran.
                    if (screenState.loadState() == ExportsLoading.instance) {
                        composer.b0(-1763027997)
                        // The overlay's modifier comes from a0.x_2.g on j2_2.c with the n field of
                        // the p1.y_2 read through composer.j(p1.z_2.a) and p2.x_2.b.
                        LoadingOverlays.LoadingOverlay(
                            0, 0,
                            a0.x_2.g(fillMax, (composer.j(p1.z_2.a) as p1.y_2).n, p2.x_2.b),
                            composer
                        )
                    } else {
                        composer.b0(-1765152024)
                    }
                    composer.q(false)
                    // These two q(true) calls close the inner and then the outer f0() levels,
                    // innermost first.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            26 -> {
                val item = mycard as TemplatePresetItem
                val labels = offset as ButtonLabels
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The badge icon, with 4f as the third float argument to H, is drawn only when
                    // showIcon is true; the else branch opens a b0 with nothing inside so the
                    // shared q(false) below still has its match.
                    if (item.showIcon) {
                        composer.b0(669555387)
                        val modifier = i0.c_2.H(n_2.g, 0.0f, 0.0f, 4f, 0.0f, 11)
                        p1.m1.b(AppIcons.getBadgeIcon(), AppIcons.getBadgeIcon().a, modifier, 0L, composer, 384, 8)
                    } else {
                        composer.b0(661097719)
                    }
                    composer.q(false)
                    // isPreset overrides the label: true shows R.string.templatePresets_use and
                    // false shows labels.labelRes, either one resolved through wn.a_2.s.
                    qa_2.b(
                        wn.a_2.s(if (item.isPreset) R.string.templatePresets_use else labels.labelRes, composer),
                        null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            27 -> {
                val viewModel = mycard as SelectionViewModel
                val screenState = offset as SelectionScreenState
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i0.c_2.C(n_2.g, padding)
                    // effects is read from the view model on each call and passed straight to
                    // SelectionScreen, without an N/m0 check.
                    val effects = viewModel.effects
                    val invalidContinue = composer.h(viewModel)
                    var continueClick = composer.N()
                    if (invalidContinue || continueClick === k.a) {
                        // onContinueClick is a view-model reference rebuilt under its own
                        // h(viewModel) check.
                        val reference: () -> Unit = viewModel::onContinueClick
                        continueClick = reference
                        composer.m0(continueClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onContinueClick = continueClick as () -> Unit
                    val invalidItem = composer.h(viewModel)
                    var itemHandler = composer.N()
                    if (invalidItem || itemHandler === k.a) {
                        // SelectionItemLambda(24, viewModel) becomes the two-argument item
                        // handler, also rebuilt under its own h(viewModel) check.
                        itemHandler = SelectionItemLambda(24, viewModel)
                        composer.m0(itemHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SelectionScreens.SelectionScreen(
                        modifier, screenState, onContinueClick, effects,
                        itemHandler as (Any?, Any?) -> Any?, composer, 0
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            28 -> {
                val topBarState = mycard as TopBarState
                @Suppress("UNCHECKED_CAST")
                val onAction = offset as () -> Any?
                val composer = second as o_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The action is emitted only when showAction is true; the else branch opens an
                    // empty b0, so the shared q(false) closes one b0 either way.
                    if (topBarState.showAction) {
                        composer.b0(-712950296)
                        // v5_2.q gets onAction first and TopBarSingletons.actionContent as
                        // content, with the same trailing values as the save action in case 2.
                        v5_2.q(onAction, null, false, null, null, null, TopBarSingletons.actionContent, composer, 805306368, 510)
                    } else {
                        composer.b0(-715795848)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Any blank outside 0 to 28 lands here, so a value with no case of its own is
                // handled as this TextToImageMode body.
                val mode = mycard as TextToImageMode
                val host = offset as FragmentHost
                val padding = first as v1_2
                val composer = second as o_2
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val top = padding.d()
                    val modifier = i0.c_2.H(n_2.g, 0.0f, top, 0.0f, 0.0f, 13)
                    // mode goes into the bundle under the same "fragment_mode_key" string used in
                    // case 13.
                    val bundle = lo.p_2.f(Pair("fragment_mode_key", mode))
                    val invalid = composer.f(host) or composer.f(null)
                    var onUpdate = composer.N()
                    if (invalid || onUpdate === k.a) {
                        // Same flow as case 13, but with TextToImageUpdateLambda(0, host) as the
                        // update lambda.
                        onUpdate = TextToImageUpdateLambda(0, host)
                        composer.m0(onUpdate)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val update = onUpdate as (Any?) -> Any?
                    composer.c0(1765406104)
                    // bl.s0_2.a receives TextToImageFragment's class with the same top-padded
                    // modifier, g4.t(composer), bundle and update lambda as case 13.
                    bl.s0_2.a(TextToImageFragment::class.java, modifier, g4.t(composer), bundle, update, composer, 0)
                    composer.q(false)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
