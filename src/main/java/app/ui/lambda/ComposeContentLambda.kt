/*
 * Acts as one two-argument function object whose behaviour is chosen by kind. The captured first,
 * second and third are cast to whatever that branch expects, and invoke's p1 and p2 supply the
 * rest. Most branches read p1 as the o_2 composer and p2 as an Int flag word, then pass everything
 * to a single composable function. Kinds 3 and 8 instead update a captured mutable holder from p1
 * and p2. The secondary constructors only reorder their arguments into the three slots, and some
 * fix kind, so the slot each branch reads must match the constructor that built it.
 */
package app.ui.lambda

import android.content.Context
import androidx.compose.ui.tooling.PreviewActivity
import app.mivovia.ui2.SubscriptionComposables
import app.compose3.ActionFunctionReference
import app.ui.brush.BrushEffectState
import bannermodels.BannerModel
import banners.BannerComposables
import catalog.CatalogState
import catalogui.CatalogComposables
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import details.DetailsComposables
import detailsstate.DetailsState
import dialogs.DialogComposables
import dialogstate.DialogState
import app.anchor.k3_2
import app.anchor.m3
import editor.EditorComposables
import editorhandlers.EditorHandler
import editormodels.EditorItemModel
import editorstate.EditorItemState
import editorstate.EditorState
import exporting.ExportComposables
import exportmodels.ExportModel
import exportstate.ExportState
import gallery.GalleryComposables
import gallery.IconTransformBlock
import app.compose5.m_2
import app.compose5.v1_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import icons.PrimaryIconHolder
import icons.SecondaryIconHolder
import labels.LabelComposables
import listing.ListingComposables
import listingitems.ListingItems
import listingstate.ListingState
import listscroll.ListScrollAction
import media.MediaComposables
import mediaactions.MediaActions
import mediastate.MediaState
import navsuite.NavigationSuiteComposables
import navsuitestate.NavigationSuiteState
import options.OptionsComposables
import optionsstate.OptionsState
import app.ui6.m1
import app.ui6.y_2
import app.ui6.z_2
import p2.x_2
import pairitems.PairItem
import pairpicker.PairPickerComposables
import panelmodels.PanelState
import panels.PanelComposables
import pickers.PickerModel
import prompts.PromptComposables
import rh.l
import app.editor5.p0_2
import screenargs.ScreenArgs
import sheetmodels.SheetModel
import sheets.SheetComposables
import templateselection.TemplateDestinationListener
import templateselection.TemplateSelectionModel
import templateselection.TemplateSelectionNavContent
import app.ui6.AppColors
import theme.ThemeComposables
import theme.ThemeLocals
import app.runtime.a1_2
import app.runtime.e0_2
import app.runtime.k
import app.runtime.o_2
import app.runtime.p2_2
import app.runtime.p_2
import app.runtime.u0_2
import voices.VoiceComposables
import voiceselection.SelectedVoice
import voicestate.VoiceItemState
import java.util.Arrays

/**
 * The slots are typed Any? because each kind gives them a different meaning. A value of the wrong
 * type for its kind is not caught at construction; it fails with ClassCastException on the first
 * invoke.
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Drops changed and stores model in first, otherModel in second and onEvent in third, keeping
     * the caller's kind. Branches that read an ai0.c_2 from third therefore find onEvent there.
     */
    constructor(
        onEvent: ai0.c_2?,
        model: BaseMviViewModel<*, *, *>?,
        otherModel: BaseMviViewModel<*, *, *>?,
        changed: Int,
        kind: Int
    ) : this(model, otherModel, onEvent, kind)

    /**
     * Fixes kind to 7 and stores modifier in first, because branch 7 reads modifier from first,
     * navigationState from second and destination from third.
     */
    constructor(
        navigationState: NavigationSuiteState?,
        destination: TopLevelDestination?,
        modifier: q_2?,
        changed: Int
    ) : this(modifier, navigationState, destination, 7)

    /**
     * changed is accepted and discarded; the three slots keep the order given.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Fixes kind to 17, putting modifier in first and items in second to match the reads in branch
     * 17.
     */
    constructor(items: List<*>?, modifier: q_2?, onItemClick: ai0.c_2?, changed: Int) : this(modifier, items, onItemClick, 17)

    /**
     * Fixes kind to 26 and stores onDismiss in second and onEvent in third, the same positions
     * branch 26 reads them from.
     */
    constructor(model: PickerModel?, onEvent: ai0.c_2?, onDismiss: ai0.a_2?, changed: Int) : this(model, onDismiss, onEvent, 26)

    /**
     * How p1 and p2 are read depends on kind. In branches that ignore p2's value, the cast to Int
     * still throws if a caller passes anything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once before the when and reused by branches 18 and 20 as the base modifier that
        // further modifiers are built on.
        val modifierCompanion = n_2.g
        // In kinds 15, 18, 25 and the fallback branch, empty is compared by identity with what
        // composer.N() returns; a match forces a new object to be built and passed to m0.
        val empty = k.a

        when (kind) {
            0 -> {
                val modifier = first as q_2?
                val brushState = second as BrushEffectState?
                val onEvent = third as ai0.c_2?
                val composer = p1 as o_2
                // The cast is kept only as a type check; the flag passed on is p_2.H(1), not p2.
                p2 as Int
                SubscriptionComposables.subscriptionContent(modifier, brushState, onEvent, composer, p_2.H(1))
            }
            1 -> {
                val firstItem = first as PairItem?
                val secondItem = second as PairItem?
                val onEvent = third as ai0.c_2?
                val composer = p1 as o_2
                p2 as Int
                PairPickerComposables.pairPicker(firstItem, secondItem, onEvent, composer, p_2.H(1))
            }
            2 -> {
                val modifier = first as q_2?
                val panelState = second as PanelState?
                val onEvent = third as ai0.c_2?
                val composer = p1 as o_2
                p2 as Int
                PanelComposables.panelContent(modifier, panelState, onEvent, composer, p_2.H(1))
            }
            3 -> {
                // dragOffset is a captured holder, so the value in its g field carries over from
                // one invocation to the next.
                val dragOffset = first as kotlin.jvm.internal.d0_2
                val selectionManager = second as d1.y_2
                val startOffset = third as kotlin.jvm.internal.d0_2
                val change = p1 as d3.r_2
                val delta = p2 as o2.b_2
                // g is replaced by o2.b_2.f of its old value and delta.a, so it reflects every
                // delta received so far.
                dragOffset.g = o2.b_2.f(dragOffset.g, delta.a)
                val total = dragOffset.g
                // The value sent to z with p0_2.Cursor combines startOffset.g with the running
                // value, so it depends on both the start and all deltas.
                selectionManager.z(p0_2.Cursor, o2.b_2.f(startOffset.g, total))
                // change.a() and the a(9) call happen only when u returns true for n(); the safe
                // call skips a(9) when j is null.
                if (selectionManager.u(selectionManager.n())) {
                    change.a()
                    selectionManager.j?.a(9)
                }
            }
            4 -> {
                val modifier = first as q_2?
                val editorState = second as EditorState?
                val handler = third as EditorHandler?
                val composer = p1 as o_2
                p2 as Int
                // Unlike most branches, the flag passed here is p_2.H(513) rather than p_2.H(1).
                EditorComposables.stateContent(modifier, editorState, handler, composer, p_2.H(513))
            }
            5 -> {
                val modifier = first as q_2?
                val action = second as ActionFunctionReference?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                EditorComposables.actionContent(modifier, action, onClick, composer, p_2.H(1))
            }
            6 -> {
                val action = first as ActionFunctionReference?
                val itemModel = second as EditorItemModel?
                val itemState = third as EditorItemState?
                val composer = p1 as o_2
                p2 as Int
                EditorComposables.itemContent(action, itemModel, itemState, composer, p_2.H(1))
            }
            7 -> {
                val navigationState = second as NavigationSuiteState?
                val destination = third as TopLevelDestination?
                val modifier = first as q_2?
                val composer = p1 as o_2
                p2 as Int
                NavigationSuiteComposables.destinationItem(navigationState, destination, modifier, composer, p_2.H(1))
            }
            8 -> {
                // consumedTotal is a captured holder whose g records what earlier calls consumed;
                // p2 is cast only as a check.
                val consumedTotal = first as kotlin.jvm.internal.b0_2
                val scrollLogic = second as m3
                val scrollScope = third as k3_2
                val target = p1 as Float
                p2 as Float
                // Only the difference between target and what was already recorded is requested,
                // so repeated calls with the same target do not ask for the same amount twice.
                val delta = scrollLogic.h(scrollLogic.d(target - consumedTotal.g))
                val logic = scrollScope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.k, delta, 1)))
                // The holder grows by what was actually consumed, not by target. For example, a
                // total of 0, a target of 10 and 6 consumed leave a total of 6, so the next call
                // with target 10 starts from a difference of 4.
                consumedTotal.g += consumed
            }
            9 -> {
                val modifier = first as q_2?
                val detailsState = second as DetailsState?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                // The flag passed here is p_2.H(7).
                DetailsComposables.detailsContent(modifier, detailsState, onClick, composer, p_2.H(7))
            }
            10 -> {
                val onEvent = third as ai0.c_2?
                val listingState = first as ListingState?
                val listingItems = second as ListingItems?
                val composer = p1 as o_2
                p2 as Int
                ListingComposables.listingContent(onEvent, listingState, listingItems, composer, p_2.H(1))
            }
            11 -> {
                val sheetModel = first as SheetModel?
                val content = second as Function2<*, *, *>?
                val onDismiss = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                SheetComposables.sheetContent(sheetModel, content, onDismiss, composer, p_2.H(1))
            }
            12 -> {
                val action = first as ActionFunctionReference?
                val firstOption = second as a0.g1_2?
                val secondOption = third as a0.g1_2?
                val composer = p1 as o_2
                val changed = p2 as Int
                // S receives the low bit of changed and whether its two low bits differ from 2.
                // For example, changed = 2 gives false, while 0, 1 or 3 give true. When S returns
                // false the branch only calls V; this pattern repeats in kinds 13, 15, 18, 20, 22,
                // 25 and the fallback.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Passes null as the fourth argument and 0 as the flag, regardless of changed.
                    com.bumptech.glide.d_2.c(action, firstOption, secondOption, null, composer, 0)
                } else {
                    composer.V()
                }
            }
            13 -> {
                val className = first as String?
                val methodName = second as String?
                val parameters = third as Array<Any?>
                val composer = p1 as o_2
                val changed = p2 as Int
                PreviewActivity.b0
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Arrays.copyOf with the full length passes every element of parameters on to
                    // l.q.
                    l.q(className, methodName, composer, *Arrays.copyOf(parameters, parameters.size))
                } else {
                    composer.V()
                }
            }
            14 -> {
                val dialogState = first as DialogState?
                val onFirstAction = second as ai0.a_2?
                val onSecondAction = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                DialogComposables.dialogContent(dialogState, onFirstAction, onSecondAction, composer, p_2.H(1))
            }
            15 -> {
                // Cast without ?, so a null first throws here, unlike most slots.
                val mediaState = first as MediaState
                val actions = second as MediaActions?
                val context = third as Context?
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The button is enabled only while selection is non-null.
                    val enabled = mediaState.selection != null
                    // The non-short-circuit or makes both h calls run on every pass, even when the
                    // first returns true.
                    val argumentsChanged = composer.h(actions) or composer.h(context)
                    var onClick = composer.N()
                    // The click lambda is rebuilt and stored with m0 only when either h call
                    // returned true or N gave the empty marker; otherwise the object N returned is
                    // reused.
                    if (argumentsChanged || onClick === empty) {
                        onClick = a0.y_2(actions, 23, context)
                        composer.m0(onClick)
                    }
                    MediaComposables.actionButton(0, onClick as ai0.a_2, null, composer, enabled)
                } else {
                    composer.V()
                }
            }
            16 -> {
                val modifier = first as q_2?
                val mediaState = second as MediaState?
                val onEvent = third as ai0.c_2?
                val composer = p1 as o_2
                p2 as Int
                MediaComposables.mediaContent(modifier, mediaState, onEvent, composer, p_2.H(1))
            }
            17 -> {
                val items = second as List<*>?
                val modifier = first as q_2?
                val onItemClick = third as ai0.c_2?
                val composer = p1 as o_2
                p2 as Int
                // Passes the same values as the other branches but in a different order: flag
                // first, then onItemClick, modifier, items and composer.
                GalleryComposables.itemList(p_2.H(1), onItemClick, modifier, items, composer)
            }
            18 -> {
                val firstState = first as p2_2?
                val secondState = second as p2_2?
                val thirdState = third as p2_2?
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The non-short-circuit or calls f for both states on every pass.
                    val firstChanged = composer.f(firstState) or composer.f(secondState)
                    var firstBlock = composer.N()
                    if (firstChanged || firstBlock === empty) {
                        // Index 0 selects this first icon's block; the second icon uses index 1.
                        // Both blocks share secondState.
                        firstBlock = IconTransformBlock(firstState, secondState, 0)
                        composer.m0(firstBlock)
                    }
                    val firstLayer = x_2.o(modifierCompanion, firstBlock as ai0.c_2)
                    val colorSchemeLocal = z_2.a
                    // The background is the B field of the y_2 value read through composer.j with
                    // z_2.a.
                    val background = (composer.j(colorSchemeLocal) as y_2).B
                    val shape = x_2.b
                    val firstModifier = a0.x_2.g(firstLayer, background, shape)
                    // The icon comes from a lazily held value and has a null description; 48 and 8
                    // are passed through unchanged.
                    m1.b(PrimaryIconHolder.lazyIcon.value as w2.e_2, null, firstModifier, 0L, composer, 48, 8)
                    // Repeats the first icon's steps with thirdState and index 1, rebuilding the
                    // block when f returns true for thirdState or secondState.
                    val secondChanged = composer.f(thirdState) or composer.f(secondState)
                    var secondBlock = composer.N()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = IconTransformBlock(thirdState, secondState, 1)
                        composer.m0(secondBlock)
                    }
                    // The background is read again from composer.j rather than reusing background,
                    // with the same shape x_2.b.
                    val secondModifier = a0.x_2.g(
                        x_2.o(modifierCompanion, secondBlock as ai0.c_2),
                        (composer.j(colorSchemeLocal) as y_2).B,
                        shape
                    )
                    m1.b(SecondaryIconHolder.lazyIcon.value as w2.e_2, null, secondModifier, 0L, composer, 48, 8)
                } else {
                    composer.V()
                }
            }
            19 -> {
                val modifier = first as q_2?
                val text = second as String?
                val content = third as c2.f_2?
                val composer = p1 as o_2
                p2 as Int
                // The flag passed here is p_2.H(391).
                LabelComposables.labelContent(modifier, text, content, composer, p_2.H(391))
            }
            20 -> {
                val padding = first as v1_2?
                val onClick = second as ai0.a_2?
                val icon = third as w2.e_2
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Emits a padded column layout node that hosts the icon
                    val columnModifier = i0.c_2.C(modifierCompanion, padding)
                    val measurePolicy = i0.z_2.a(m_2.c, i2.d_2.S, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = i2.a_2.c(columnModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    // Here S is read as a property, not the two-argument call above; it selects
                    // between k(nodeFactory) and p0().
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The measure policy, locals, key hash and modifier are applied in this fixed
                    // order before the icon is emitted.
                    p_2.E(j3.g_2.f, measurePolicy, composer)
                    p_2.E(j3.g_2.e, locals, composer)
                    p_2.v(composer, keyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(j3.g_2.d, modifier, composer)
                    // The click handler sits on the icon's own modifier, not on the column.
                    val clickModifier = a0.x_2.l(modifierCompanion, false, null, onClick, 15)
                    // The tint is iconColor from the AppColors read through
                    // ThemeLocals.localAppColors.
                    m1.b(icon, icon.a, clickModifier, (composer.j(ThemeLocals.localAppColors) as AppColors).iconColor, composer, 0, 0)
                    // Called only after the icon, so the icon is emitted between f0 and this
                    // q(true).
                    composer.q(true)
                } else {
                    composer.V()
                }
            }
            21 -> {
                val modifier = first as q_2?
                val onFirstAction = second as ai0.a_2?
                val onSecondAction = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                PromptComposables.promptContent(modifier, onFirstAction, onSecondAction, composer, p_2.H(1))
            }
            22 -> {
                val selectedVoice = first as SelectedVoice?
                val voice = second as TTSVoiceDto?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    VoiceComposables.voiceItem(
                        null,
                        if (selectedVoice?.voice == voice) selectedVoice!!.itemState else null,
                        onClick,
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
            }
            23 -> {
                val modifier = first as q_2?
                val itemState = second as VoiceItemState?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                // Same callee as kind 22, but here the modifier, item state and the p_2.H(1) flag
                // come straight from the slots.
                VoiceComposables.voiceItem(modifier, itemState, onClick, composer, p_2.H(1))
            }
            24 -> {
                val modifier = first as q_2?
                val bannerModel = second as BannerModel?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                BannerComposables.bannerContent(modifier, bannerModel, onClick, composer, p_2.H(1))
            }
            25 -> {
                // Cast without ?, so a null first throws; the fragment supplies both the view
                // model state and the listener.
                val fragment = first as RedwoodTemplateScreenSelectionFragment
                val screenArgs = second as ScreenArgs?
                val selectionModel = third as TemplateSelectionModel?
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // An empty array of o9.p0_2 is passed as the first argument.
                    val navController = f50.a_2.v(arrayOf<o9.p0_2>(), composer)
                    // Reads the fragment view model's templatesState through xj.c_2.i on every
                    // pass.
                    val templatesState = xj.c_2.i(fragment.viewModel.templatesState, composer)
                    val fragmentChanged = composer.h(fragment)
                    var remembered = composer.N()
                    // A new TemplateDestinationListener is built only when h returns true for the
                    // fragment or N gave the empty marker.
                    if (fragmentChanged || remembered === empty) {
                        remembered = TemplateDestinationListener(fragment)
                        composer.m0(remembered)
                    }
                    val listener = remembered as TemplateDestinationListener
                    // Registers the listener and reports the current destination right away; the
                    // effect removes it again when the listener changes or leaves the composition
                    val controller = navController.b
                    p_2.c(listener, { _: Any? ->
                        controller.p.add(listener)
                        val backQueue = controller.f
                        // A report is made only when f is non-empty; the last entry's r is passed
                        // as the destination together with controller.a.
                        if (!backQueue.isEmpty()) {
                            val entry = backQueue.last() as o9.k
                            val hostController = controller.a
                            val destination = entry.r
                            entry.N.a()
                            listener.a(hostController, destination)
                        }
                        object : e0_2 {
                            override fun b() {
                                controller.p.remove(listener)
                            }
                        }
                    } as (Any?) -> Any?, composer)
                    // The nav content gets navController, templatesState, fragment, screenArgs and
                    // selectionModel, wrapped by c2.g_2.d and passed to appTheme with flag 6.
                    ThemeComposables.appTheme(
                        c2.g_2.d(
                            -2041730106,
                            TemplateSelectionNavContent(navController, templatesState, fragment, screenArgs, selectionModel, 0),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.V()
                }
            }
            26 -> {
                val pickerModel = first as PickerModel?
                val onEvent = third as ai0.c_2?
                val onDismiss = second as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                // Passes the slots as model, event handler, dismiss handler, matching the
                // PickerModel constructor's argument order.
                com.facebook.imagepipeline.nativecode.b_2.b(pickerModel, onEvent, onDismiss, composer, p_2.H(1))
            }
            27 -> {
                // onEvent is read from third but passed first, ahead of exportModel and
                // exportState.
                val onEvent = third as ai0.c_2?
                val exportModel = first as ExportModel?
                val exportState = second as ExportState?
                val composer = p1 as o_2
                p2 as Int
                ExportComposables.exportContent(onEvent, exportModel, exportState, composer, p_2.H(1))
            }
            28 -> {
                val modifier = first as q_2?
                val optionsState = second as OptionsState?
                val onClick = third as ai0.a_2?
                val composer = p1 as o_2
                p2 as Int
                OptionsComposables.optionsContent(modifier, optionsState, onClick, composer, p_2.H(1))
            }
            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 28.
                val scope = first as mi0.y_2?
                val listState = second as o0.z_2
                // state is cast to u0_2 but used through its p2_2 type, only for value.
                val state: p2_2 = third as u0_2
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The row is composed only when mh0.m_2.y0 of the current items returns null.
                    // Each path calls b0 with its own integer, and both paths end with q(false).
                    if (mh0.m_2.y0((state.value as CatalogState).items) == null) {
                        composer.b0(340858900)
                        val items = (state.value as CatalogState).items
                        // The non-short-circuit or runs both h(scope) and f(listState) every pass;
                        // if either returns true, a new ListScrollAction(1, scope, listState)
                        // replaces the stored one.
                        val argumentsChanged = composer.h(scope) or composer.f(listState)
                        var remembered = composer.N()
                        if (argumentsChanged || remembered === empty) {
                            remembered = ListScrollAction(1, scope, listState)
                            composer.m0(remembered)
                        }
                        val onItemSelected = remembered as ai0.c_2
                        // Passes the n() value of listState.d.y, 0, the action and null, along
                        // with items read again from state.value.
                        CatalogComposables.itemRow((listState.d.y as a1_2).n(), 0, onItemSelected, null, items, composer)
                    } else {
                        composer.b0(1973083375)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
            }
        }

        // Every branch falls through to Unit; results of the calls above are discarded.
        return Unit
    }
}
