/*
 * Dispatches one two-argument call to one of 26 branches chosen by discriminator. Each branch
 * casts the three stored references back to the types it expects and passes them to a screen,
 * dialog or layout function. The constructors fix or forward the discriminator and place their
 * arguments into ref0, ref1 and ref2, sometimes in a different order from their parameter lists,
 * so each constructor and its branch must agree on slots. Most branches treat the first argument
 * as composer, and those that also read the second as an Int test its low bits first. Branch 9
 * reads the first argument as a Float instead, and no state is kept between calls beyond the four
 * fields.
 */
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
import contents.ContentLambda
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
import app.ui9.ListItemPaddings
import kotlin.jvm.internal.Ref
import app.mivovia.ui.ComposeLambdaContent
import app.mivovia.ui.StateToggleAction
import app.mivovia.ui.TextBlockLambda
import language.LanguageState
import app.navigation5.LanguageSheetKt
import navactions.NavActionCallbackFactory
import navigation.NavigationState
import app.ai.screen.AiScreenLambdas
import rename.RenameDialogState
import texts.ComposeLambdaHolder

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
     * The references arrive in a different order from the fields: the third parameter goes to
     * ref0, the last (typed lh0.f_2) to ref1 and the fourth to ref2, while discriminator is passed
     * through. The first Int is not stored. A caller that swaps ref1 and ref2 here gets a cast
     * failure only later, inside invoke.
     */
    constructor(
        ignored: Int,
        discriminator: Int,
        ref0: Any?,
        ref2: Any?,
        ref1: lh0.f_2
    ) : this(ref0, ref1, ref2, discriminator)

    /**
     * Fixes discriminator 0 and stores content in ref0, trailing in ref1 and modifier in ref2,
     * which are the slots branch 0 casts them from. The last Int is dropped.
     */
    constructor(
        content: c2.f_2,
        modifier: i2.q_2,
        trailing: c2.f_2,
        ignored: Int
    ) : this(content, trailing, modifier, 0)

    /**
     * Fixes discriminator 11 with content in ref0, state in ref1 and modifier in ref2. Branch 11
     * passes them on as modifier, state, content, so the downstream call keeps this constructor's
     * parameter order.
     */
    constructor(
        modifier: i2.q_2,
        state: g1.y0_2,
        content: c2.f_2,
        ignored: Int
    ) : this(content, state, modifier, 11)

    /**
     * Lets the caller choose the discriminator while the modifier always lands in ref2, the slot
     * that branches such as 5, 10, 17, 21 and the fallback cast to i2.q_2. The fourth Int is not
     * stored.
     */
    constructor(
        modifier: i2.q_2,
        ref0: Any?,
        ref1: Any?,
        ignored: Int,
        discriminator: Int
    ) : this(ref0, ref1, modifier, discriminator)

    /**
     * Fixes discriminator 16 and puts content in ref0, sizeState in ref1 and modifier in ref2,
     * matching the casts in branch 16.
     */
    constructor(
        modifier: i2.q_2,
        sizeState: u1.u0_2,
        content: c2.f_2
    ) : this(content, sizeState, modifier, 16)

    /**
     * Fixes discriminator 8. Content goes to ref0, state to ref1 and hostState to ref2, and branch
     * 8 reads them back in that arrangement before calling AppUtils.appScaffold.
     */
    constructor(
        state: o9.k,
        hostState: f2.e_2,
        content: c2.f_2,
        ignored: Int
    ) : this(content, state, hostState, 8)

    /**
     * Every branch uses unchecked as-casts, so a ref of the wrong type, or null where a non-null
     * type is expected, throws when invoke runs rather than at construction. Any discriminator
     * outside 0 to 24, negative values included, reaches the filter-screen branch at the bottom.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (discriminator) {
            0 -> {
                val content = ref0 as c2.f_2
                val modifier = ref2 as i2.q_2
                val trailing = ref1 as c2.f_2
                val composer = first as u1.o_2
                // Branch 0 ignores second and passes the fixed value u1.p_2.H(391). Other branches
                // that hand off to a single function do the same with their own constants: 1, 49
                // or 385.
                p1.j_2.b(content, modifier, trailing, composer, u1.p_2.H(391))
            }

            1 -> {
                val topBar = ref0 as AiImageGeneratorState
                val state = ref1 as AiImageState
                val actions = ref2 as AiImageActions
                val composer = first as u1.o_2
                val changed = second as Int
                // The test passes the low bit of changed, plus whether its low two bits differ
                // from 2. For changed = 2 that second argument is false, and for 0, 1 or 3 it is
                // true. When the call returns false, the branch only calls composer.V() and builds
                // nothing. Every branch that reads second uses this same guard.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padding = i0.c_2.g(8.0f, 0.0f, 12.0f, 0.0f, 10)
                    val title = wn.a_2.s(R.string.ai_image, composer)
                    // The image content lambda is created under a fixed integer key and wraps
                    // state and actions with code 1. topBar is handed to GeneratorScreen
                    // separately as its third argument.
                    val content = c2.g_2.d(93434810, AiImageContent(state, actions, 1), composer)
                    // Unlike branch 24, which passes null first, this call passes i2.n_2.g first
                    // and the padding built above, with its own fixed masks 817889286 and 376.
                    GeneratorScreenKt.GeneratorScreen(
                        i2.n_2.g, title, topBar, null, null, null, null, padding, null, content,
                        composer, 817889286, 376
                    )
                } else {
                    composer.V()
                }
            }

            2 -> {
                val focusRequester = ref0 as n2.w_2
                val nameState = ref1 as u1.u0_2
                val dialogState = ref2 as RenameDialogState
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Everything from here to composer.q(true) builds one node. The column policy
                    // and the materialized modifier are computed first. Then f0 runs, composer.S
                    // chooses between k(nodeFactory) and p0, and the policy, local map, key hash
                    // and modifier are handed to u1.p_2 in a fixed order. Branches 15, 16 and 20
                    // repeat this sequence with other policies and modifiers.
                    val columnPolicy = i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = i2.n_2.g
                    val materialized = i2.a_2.c(modifierCompanion, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, columnPolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    u1.p_2.v(composer, keyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, materialized, composer)
                    // The title gets fixed vertical padding, with color and style taken from two
                    // composer.j lookups and f4.k(3) as a further argument.
                    val titleModifier = i0.c_2.F(i0.j2_2.a, 0.0f, 8.0f, 1)
                    val title = wn.a_2.s(R.string.projects_rename_title, composer)
                    val titleColor = (composer.j(p1.z_2.a) as p1.y_2).b
                    val titleStyle = (composer.j(p1.hb_2.a) as p1.gb_2).e
                    p1.qa_2.b(
                        title, titleModifier, titleColor, null, 0L, null, null, 0L, null, f4.k(3), 0L, 0,
                        false, 0, 0, titleStyle, composer, 48, 0, 130040
                    )
                    // The input field is tied to focusRequester through this modifier, and its
                    // text is read from nameState on each pass, so edits written back to nameState
                    // show up on the next pass.
                    val inputModifier = n2.d_2.j(modifierCompanion, focusRequester)
                    val value = nameState.value as String
                    val hintRes = dialogState.hintRes
                    // Each path opens a group with its own b0 key and closes it with q(false), so
                    // a null and a non-null hint take distinct keys. A null hintRes leaves hint
                    // null, and otherwise the resource id is resolved to a string inside the
                    // group.
                    val hint: String?
                    if (hintRes == null) {
                        composer.b0(-551468328)
                        composer.q(false)
                        hint = null
                    } else {
                        composer.b0(-551468327)
                        hint = wn.a_2.s(hintRes.toInt(), composer)
                        composer.q(false)
                    }
                    // Both callbacks follow one pattern: the value returned by composer.N() is
                    // compared with u1.k.a, and only on a match is a new callback built and handed
                    // to m0. Otherwise the value read back is reused. onValueChange wraps
                    // nameState with code 11 and onDone wraps it with code 17.
                    var onValueChange = composer.N()
                    val empty = u1.k.a
                    if (onValueChange == empty) {
                        onValueChange = ActionFunctionReference(nameState, 11)
                        composer.m0(onValueChange)
                    }
                    var onDone = composer.N()
                    if (onDone == empty) {
                        onDone = StateToggleAction(nameState, 17)
                        composer.m0(onDone)
                    }
                    // The two stored callbacks are cast to plain function types here. A stored
                    // value of another shape would fail at this cast.
                    ImageComposable.AppInputNew(
                        inputModifier, null, value, hint,
                        onValueChange as Function1<Any?, Any?>,
                        onDone as Function0<Any?>,
                        null, null, composer, 221232
                    )
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            3 -> {
                val composer = first as u1.o_2
                // Branch 3 forwards the dialog state from ref0, the Function1 from ref1 and the
                // Function0 from ref2 unchanged, ignoring second.
                AiScreenLambdas.renameDialog(
                    ref0 as RenameDialogState,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }

            4 -> {
                val onClick = ref0 as Function0<Any?>
                val content = ref1 as Function2<Any?, Any?, Any?>
                val onChange = ref2 as Function1<Any?, Any?>
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Two slot lambdas are created under fixed keys. onClick is wrapped in
                    // TextBlockLambda with false and code 5, and content is wrapped together with
                    // onChange in ContentLambda with code 21.
                    p1.e6_2.a(
                        null,
                        c2.g_2.d(1685409793, TextBlockLambda(false, 5, onClick), composer),
                        null, null, null, 0, 0L, 0L, null,
                        c2.g_2.d(-898272180, ContentLambda(content, 21, onChange), composer),
                        composer, 805306416, 509
                    )
                } else {
                    composer.V()
                }
            }

            5 -> {
                val modifier = ref2 as i2.q_2
                val content = ref0 as Function2<Any?, Any?, Any?>
                val onAction = ref1 as Function1<Any?, Any?>
                val composer = first as u1.o_2
                // The reading order differs from the field order: ref2 is the modifier, ref0 the
                // content and ref1 the action, matching how a caller must fill the slots.
                HelpDialogs.helpDialog(modifier, content, onAction, composer, u1.p_2.H(1))
            }

            6 -> {
                val state = ref0 as NavigationState
                val onClick = ref1 as Function0<Any?>
                val onSelect = ref2 as Function1<Any?, Any?>
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Sections, the selected section and the completed sections all come from the
                    // one NavigationState, so they are read together on the same pass. onClick and
                    // onSelect are passed alongside them.
                    FastTrackSections.fastTrackSections(
                        null, state.sections, onClick, state.selectedSection, state.completedSections,
                        onSelect, composer, 0
                    )
                } else {
                    composer.V()
                }
            }

            7 -> {
                val composer = first as u1.o_2
                // Branch 7 passes its three function refs straight through in field order with
                // H(1), ignoring second.
                com.google.android.gms.internal.measurement.b5_2.c(
                    ref0 as Function0<Any?>,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function1<Any?, Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }

            8 -> {
                val state = ref1 as o9.k
                val hostState = ref2 as f2.e_2
                val content = ref0 as c2.f_2
                val composer = first as u1.o_2
                AppUtils.appScaffold(state, hostState, content, composer, u1.p_2.H(385))
            }

            9 -> {
                val scope = ref0 as mi0.y_2
                val animatable = ref1 as y.y0_2
                val state = ref2 as o9.k
                val value = first as Float
                // Branch 9 is the only one that treats first as a Float rather than a composer,
                // and it ignores second. It packages the value with animatable and state through
                // o1.g_2, then passes that result to mi0.a0_2.A with scope and the fixed argument
                // 3. A non-Float first throws at the cast.
                mi0.a0_2.A(scope, null, null, o1.g_2(value, animatable, state, null), 3)
            }

            10 -> {
                val composer = first as u1.o_2
                // The two strings come from ref0 and ref1 and are passed after the modifier taken
                // from ref2.
                ComposeLambdaHolder.titledText(
                    ref2 as i2.q_2,
                    ref0 as String,
                    ref1 as String,
                    composer,
                    u1.p_2.H(49)
                )
            }

            11 -> {
                val composer = first as u1.o_2
                s0.w0_2.h(ref2 as i2.q_2, ref1 as g1.y0_2, ref0 as c2.f_2, composer, u1.p_2.H(385))
            }

            12 -> {
                val composer = first as u1.o_2
                AuthScreens.authScreen(
                    ref0 as FeedCardState,
                    ref1 as Function2<Any?, Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }

            13 -> {
                val composer = first as u1.o_2
                LanguageSheetKt.LanguageSheet(
                    ref0 as LanguageState,
                    ref1 as Function1<Any?, Any?>,
                    ref2 as Function0<Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }

            14 -> {
                val composer = first as u1.o_2
                MyAccountScreenKt.MyAccountScreen(
                    ref0 as MyAccountViewModel,
                    ref1 as MyAccountViewModel,
                    ref2 as MyAccountActionHandler,
                    composer,
                    u1.p_2.H(1)
                )
            }

            15 -> {
                val scope = ref0 as mi0.y_2
                val tooltipState = ref1 as p1.ab_2
                val text = ref2 as String
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val fillSize = i0.j2_2.c
                    val stored = composer.N()
                    val empty = u1.k.a
                    // The value read from the slot is reused when present. When the read equals
                    // u1.k.a, a new one is made by a0.w_2.e instead.
                    val interactionSource = (if (stored == empty) a0.w_2.e(composer) else stored) as g0.l
                    // Using or on Booleans evaluates both sides, so h runs for scope and for
                    // tooltipState on every pass. The click callback is rebuilt if either reports
                    // true or if nothing was stored yet, so it never keeps a stale scope or
                    // tooltip state.
                    val keysChanged = composer.h(scope) or composer.h(tooltipState)
                    var onClick = composer.N()
                    if (keysChanged || onClick == empty) {
                        onClick = NavActionCallbackFactory(scope, tooltipState, 3)
                        composer.m0(onClick)
                    }
                    // The clickable modifier starts from fillSize and carries the interaction
                    // source and onClick. It becomes the materialized modifier of the box built
                    // next.
                    val clickable = a0.x_2.k(
                        fillSize, interactionSource, null, false, null, onClick as Function0<Any?>, 28
                    )
                    val boxPolicy = i0.s_2.d(i2.d_2.K, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(clickable, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, boxPolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    u1.p_2.v(composer, keyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, materialized, composer)
                    // Inside the box, the icon from R.drawable.ic_info is passed with text and a
                    // color derived from the composer.j color lookup.
                    p1.m1.a(
                        nf.a_2.m(R.drawable.ic_info, 0, composer),
                        text,
                        null,
                        ga.u_2.t(composer.j(p1.z_2.a) as p1.y_2),
                        composer,
                        8,
                        4
                    )
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            16 -> {
                val modifier = ref2 as i2.q_2
                val sizeState = ref1 as u1.u0_2
                val content = ref0 as c2.f_2
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The measurement callback wraps sizeState with code 16 and is created only
                    // when the slot read equals u1.k.a. h3.b0_2.p attaches it to the caller's
                    // modifier, so the box below carries it.
                    var onMeasured = composer.N()
                    if (onMeasured == u1.k.a) {
                        onMeasured = ActionFunctionReference(sizeState, 16)
                        composer.m0(onMeasured)
                    }
                    val measuredModifier = h3.b0_2.p(modifier, onMeasured as Function1<Any?, Any?>)
                    // This box policy gets true as its second argument, unlike the false used in
                    // branches 15 and 20.
                    val boxPolicy = i0.s_2.d(i2.d_2.g, true)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(measuredModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, boxPolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    u1.p_2.v(composer, keyHash, j3.g_2.g)
                    u1.p_2.A(composer, j3.g_2.h)
                    u1.p_2.E(j3.g_2.d, materialized, composer)
                    // content is run inside the box through ei.b_2.v.
                    ei.b_2.v(0, content, composer, true)
                } else {
                    composer.V()
                }
            }

            17 -> {
                val composer = first as u1.o_2
                MivoViaComposables.mivoViaTypeItem(
                    ref2 as i2.q_2,
                    ref0 as AiVideTypeModel,
                    ref1 as Function0<Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }

            18 -> {
                val text = ref0 as String
                val onClear = ref1 as Function0<Any?>
                val visible = ref2 as u1.p2_2
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Both conditions must hold. For text "abc" with visible.value false, or for
                    // empty text with visible.value true, the else group is opened and no button
                    // is built. Each path opens a group with its own b0 key, and the shared
                    // q(false) below closes whichever one was opened.
                    if ((visible.value as Boolean) && text.length > 0) {
                        composer.b0(-2028511411)
                        p1.v5_2.g(
                            onClear, null, false, null, null, ImageComposable.clearIconContent,
                            composer, 1572864, 62
                        )
                    } else {
                        composer.b0(-2030833311)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
            }

            19 -> {
                val vector = ref1 as w2.e_2
                val modifier = ref2 as i2.q_2
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // ref0 is read without a cast, so a value of any type, or null, is accepted
                    // here and passed through as the first argument.
                    val model = ref0
                    // Falls back to the vector's own name when the model gives no description
                    val description = model?.toString() ?: vector.a
                    fc.n_2.c(
                        model, description, modifier, w2.a_2.d(vector, composer), null, null,
                        composer, 32768, 6, 64488
                    )
                } else {
                    composer.V()
                }
            }

            20 -> {
                val paddings = ref0 as ListItemPaddings
                val colors = ref1 as ListItemColors
                val content = ref2 as Function2<Any?, Any?, Any?>
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Only the end padding is used. It becomes the third of the four floats, and
                    // the other three are zero.
                    val endPadding = paddings.endPadding
                    val paddedModifier = i0.c_2.H(i2.n_2.g, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val boxPolicy = i0.s_2.d(i2.d_2.g, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(paddedModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    u1.p_2.E(j3.g_2.f, boxPolicy, composer)
                    u1.p_2.E(j3.g_2.e, localMap, composer)
                    val setKeyHash = j3.g_2.g
                    // Unlike the other node-building branches, which call u1.p_2.v, this one
                    // writes the key hash inline. It does so only when composer.S is true or the
                    // stored value differs from keyHash.
                    if (composer.S || composer.N() != keyHash) {
                        ei.b_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    u1.p_2.E(j3.g_2.d, materialized, composer)
                    val contentColorLocal = p1.g0_2.a
                    // content is passed to u1.p_2.a together with colors.contentColor paired with
                    // p1.g0_2.a, so it runs with that pairing in place.
                    u1.p_2.a(ei.b_2.b(colors.contentColor, contentColorLocal), content, composer, 8)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            21 -> {
                val composer = first as u1.o_2
                // ref0 is the o9.c0_2 state and ref1 its Function1 handler, both passed after the
                // modifier read from ref2.
                ImageComposable.stateInput(
                    ref2 as i2.q_2,
                    ref0 as o9.c0_2,
                    ref1 as Function1<Any?, Any?>,
                    composer,
                    u1.p_2.H(385)
                )
            }

            22 -> {
                val content = ref0 as c2.f_2
                val width = ref1 as Ref.FloatRef
                val height = ref2 as Ref.FloatRef
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Both Ref.FloatRef values are read when invoke runs, not when the object is
                    // built, so a change to width or height in between is seen on the next call.
                    val widthValue = width.element
                    val heightValue = height.element
                    // Packs both floats into one long: width in the high bits, height in the low bits
                    val widthBits = widthValue.toRawBits().toLong()
                    // The mask is needed because toLong() sign-extends. A height of -1.0f has raw
                    // bits 0xBF800000, which without the mask would set all upper 32 bits and
                    // overwrite the width. With width 1.0f (0x3F800000) and height 2.0f
                    // (0x40000000), packed is 0x3F80000040000000.
                    val packed = (heightValue.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    // The packed long goes through o2.e_2, and the result becomes content's first
                    // argument, with 0 passed last.
                    content.invoke(o2.e_2(packed), composer, 0)
                } else {
                    composer.V()
                }
            }

            23 -> {
                val title = ref0 as Function2<Any?, Any?, Any?>
                val text = ref1 as Function2<Any?, Any?, Any?>
                val actions = ref2 as Function2<Any?, Any?, Any?>
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The card gets shape r0.f_2.a(24) and colors built from field B of the color
                    // lookup. title, text and actions are wrapped in one keyed content lambda with
                    // code 14.
                    val shape = r0.f_2.a(24)
                    val cardColors = p1.v5_2.s((composer.j(p1.z_2.a) as p1.y_2).B, 0L, 0L, composer, 0, 14)
                    val content = c2.g_2.d(-184662288, ComposeLambdaContent(title, text, actions, 14), composer)
                    p1.v5_2.c(i2.n_2.g, shape, cardColors, null, null, content, composer, 196614, 24)
                } else {
                    composer.V()
                }
            }

            24 -> {
                val topBar = ref0 as GenTordeVanState
                val state = ref1 as CustomizeState
                val actions = ref2 as CustomizeActions
                val composer = first as u1.o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The first argument is null here, whereas branch 1 passes i2.n_2.g. The
                    // customize content wraps state and actions in MultiContentLambda with code 7,
                    // and topBar is again the third argument.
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
                        c2.g_2.d(-1234710203, MultiContentLambda(state, 7, actions), composer),
                        composer,
                        805306368,
                        505
                    )
                } else {
                    composer.V()
                }
            }

            else -> {
                val composer = first as u1.o_2
                // The fallback reads the modifier from ref2, the filter type from ref0 and the
                // handler from ref1. An unexpected discriminator whose refs hold other types
                // therefore throws at these casts.
                ScreenComposables.filterScreen(
                    ref2 as i2.q_2,
                    ref0 as ScreenFilterType,
                    ref1 as Function1<Any?, Any?>,
                    composer,
                    u1.p_2.H(1)
                )
            }
        }
        // Every branch falls through to this line, so the function value is Unit regardless of
        // discriminator.
        return Unit
    }
}
