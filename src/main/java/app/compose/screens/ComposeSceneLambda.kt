/*
 * Packs a receiver, an argument and a kind number into one Function2, so that many composable
 * calls can share one class. invoke switches on kind and casts receiver and argument to the types
 * that branch expects. It then takes the composer from the first argument and calls one screen,
 * panel or layout function. Branches that read the second argument as an int run their body only
 * when the composer's S check on its low two bits passes, and call V otherwise. Several branches
 * keep callbacks in the composer and rebuild them only when h reports a changed receiver or the
 * stored value equals k.a. Kind 12 instead takes an index and a value and dispatches on the
 * value's type.
 */
package app.compose.screens

import actionlambdas.ViewModelActionLambda
import jalrobex.JalroBexModel
import aivideotype.MivoViaTypeState
import aivideotype.MivoViaTypeViewModel
import aivideotypeui.MivoViaTypeScreens
import android.graphics.drawable.Drawable
import androidx.lifecycle.t_2
import appnavigation.AppNavigator
import app.compose4.f_2
import app.compose4.l
import colorpanel.ColorPanelState
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.model.genai.StoryType
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.jalvomex.R
import contentpadding.ContentInsets
import customizescreen.CustomizeScreenModel
import dialogstate.DialogState
import dialogui.DialogScreens
import fontpanel.FontPanelState
import fontpanel.FontPanels
import gallery.Galleries
import gallerystate.GalleryState
import genaistate.GenTordeVanState
import genaiui.GenTordeVanScreens
import genaiviewmodel.GenTordeVanViewModel
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import itemlist.ItemLists
import lifecycleeffects.LifecycleEffects
import lifecyclestate.LifecycleAwareState
import mainnavigation.MainNavigationState
import mainscreen.MainScreens
import modeselection.ModeSelectionState
import nodehelpers.NodeHelpers
import sceneeditor.SceneEditors
import scenestate.SceneState
import sceneui.SceneScreens
import screenlambdas.ScreenActionLambda
import screenlambdas.ScreenContentLambda
import selection.Selections
import sharedui.SharedScreenScope
import slotlayout.SlotLayouts
import styleoptions.StyleOptionsState
import styleoptionsui.StyleOptionsScreens
import stylepanel.StylePanelState
import stylepanel.StylePanels
import topbar.TopBars
import app.runtime.g2_2
import app.runtime.h_2
import app.runtime.k
import app.runtime.m1
import app.runtime.o_2
import app.runtime.p2_2
import app.runtime.p_2
import app.runtime.r0_2
import app.runtime.w1_2

// One two-argument function object whose body is chosen by [kind].
class ComposeSceneLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Values 0 through 24 each have their own branch, and any other
     * value, negative ones included, runs the last branch with LifecycleAwareState.
     */
    @JvmField
    val kind: Int

    /**
     * Cast in invoke to whatever type the branch for kind needs, so receiver, argument and kind
     * must be paired to match; a wrong pairing throws ClassCastException at the cast.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, kind: Int, argument: Any?) {
        // Stores the three values as given; nothing here checks that kind has a matching branch or
        // that the objects fit it.
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Gives the same field values as the three-argument constructor, with receiver and argument
     * first and kind last.
     */
    constructor(receiver: Any?, argument: Any?, arity: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * In every branch but 12, first is the composer. second is read as an int of flags only where
     * a branch needs it and is ignored elsewhere. The result is always Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = this.receiver as q_2
                val state = this.argument as SceneState
                val composer = first as o_2
                SceneScreens.SceneContent(modifier, state, composer, p_2.H(1))
            }
            1 -> {
                val modifier = this.receiver as q_2
                val items = this.argument as List<*>
                val composer = first as o_2
                // This branch passes p_2.H(7) where most branches pass p_2.H(1); kind 6 also uses
                // 7, and kind 19 uses 49.
                ItemLists.ItemList(modifier, items, composer, p_2.H(7))
            }
            2 -> {
                val items = this.receiver as List<*>
                val selected = this.argument as Collection<*>
                val composer = first as o_2
                Selections.SelectionList(items, selected, composer, p_2.H(1))
            }
            3 -> {
                val slot = this.receiver as f2.e_2
                val content = this.argument as f_2
                val composer = first as o_2
                SlotLayouts.SlotLayout(slot, content, composer, p_2.H(1))
            }
            4 -> {
                val firstContent = this.receiver as Function2<*, *, *>
                val secondContent = this.argument as Function2<*, *, *>
                val composer = first as o_2
                r1.p_2.a(firstContent, secondContent, composer, p_2.H(1))
            }
            5 -> {
                val state = this.receiver as DialogState
                val onDismiss = this.argument as Function0<*>
                val composer = first as o_2
                DialogScreens.DialogContent(state, onDismiss, composer, p_2.H(1))
            }
            6 -> {
                val host = this.receiver as s0.r_2
                val content = this.argument as f_2
                val composer = first as o_2
                host.a(content, composer, p_2.H(7))
            }
            7 -> {
                val navigator = this.receiver as AppNavigator
                val model = this.argument as JalroBexModel
                val composer = first as o_2
                val changed = second as Int
                // The body runs only when S accepts the low bit of changed and the test that bits
                // 0 and 1 are not exactly 2. For example, changed = 2 gives (2 and 3) != 2 false,
                // while changed = 3 gives true with a low bit of 1. When S rejects, V is called
                // and no TopBar call is made.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = wn.a_2.s(R.string.ai_video_generator, composer)
                    val navigatorChanged = composer.h(navigator)
                    // onBack is the value returned by N. It is rebuilt from
                    // navigator::popUpBackStack and stored with m0 only when h reports navigator
                    // as changed or the stored value equals k.a, so an unchanged navigator reuses
                    // the stored reference.
                    var onBack = composer.N()
                    if (navigatorChanged || onBack == k.a) {
                        val reference: () -> Unit = navigator::popUpBackStack
                        composer.m0(reference)
                        onBack = reference
                    }
                    // The top bar's trailing content is a ScreenContentLambda of kind 24 holding
                    // model and navigator, passed through c2.g_2.d with a fixed integer.
                    TopBars.TopBar(
                        null, title, onBack as Function0<*>, qr.d_2.E(R.drawable.ic_x, composer), null, null,
                        i0.c_2.e(12.0f, 0.0f, 2), i0.c_2.e(16.0f, 0.0f, 2), MainScreens.topBarInsets(),
                        c2.g_2.d(1461030826, ScreenContentLambda(model, 24, navigator), composer), composer,
                        819462144, 49
                    )
                } else {
                    composer.V()
                }
            }
            8 -> {
                val onBack = this.receiver as Function0<*>
                val model = this.argument as CustomizeScreenModel
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = wn.a_2.s(R.string.customize, composer)
                    val padding = i0.c_2.g(8.0f, 0.0f, 12.0f, 0.0f, 10)
                    // The actions come from a ScreenActionLambda of kind 2 over model. onBack is
                    // passed on as given and is not stored in the composer, unlike the callbacks
                    // of kinds 7, 9 and 22.
                    val actions = c2.g_2.d(472703589, ScreenActionLambda(model, 2), composer)
                    TopBars.TopBar(
                        n_2.g, title, onBack, null, null, null, null, padding, null, actions, composer,
                        817889286, 376
                    )
                } else {
                    composer.V()
                }
            }
            9 -> {
                val state = this.receiver as MivoViaTypeState
                val viewModel = this.argument as MivoViaTypeViewModel
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // state.selectedType is read on each run of the body, so the footer gets the
                    // type that state holds at that run.
                    val typeModel: AiVideTypeModel = state.selectedType
                    val viewModelChanged = composer.h(viewModel)
                    var onNext = composer.N()
                    // Follows the same store-and-reuse rule as kind 7, checked on viewModel and
                    // producing viewModel::onNextClick.
                    if (viewModelChanged || onNext == k.a) {
                        val reference: () -> Unit = viewModel::onNextClick
                        onNext = reference
                        composer.m0(onNext)
                    }
                    MivoViaTypeScreens.TypeSelectionFooter(null, typeModel, onNext as Function0<*>, composer, 0)
                } else {
                    composer.V()
                }
            }
            10 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as StylePanelState
                val composer = first as o_2
                StylePanels.StylePanel(scope, state, composer, p_2.H(1))
            }
            11 -> {
                val movableContent = this.receiver as r0_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Reads the function held in the a field of movableContent and invokes it with
                    // this.argument, the composer and 0.
                    val content = movableContent.a
                    content.invoke(this.argument, composer, 0)
                } else {
                    composer.V()
                }
            }
            12 -> {
                val owner = this.receiver as l
                val writer = this.argument as g2_2
                val index = first as Int
                // The type tests run in order. An h_2 goes to owner.f cast to w1.b_2, even if it
                // is also a w1_2 or m1. A u1.z1_2 that is not an h_2 is skipped, and values of any
                // other type have no effect.
                if (second is h_2) {
                    (owner.f as w1.b_2).b(second)
                } else if (second !is u1.z1_2) {
                    if (second is w1_2) {
                        // For w1_2 and m1 alike, p_2.D is called first with writer and index.
                        // After that, a w1_2 is handed to owner.e, while an m1 has its own e
                        // called.
                        p_2.D(writer, index, second)
                        owner.e(second)
                    } else if (second is m1) {
                        p_2.D(writer, index, second)
                        second.e()
                    }
                }
            }
            13 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as ColorPanelState
                val composer = first as o_2
                n1_2.b(scope, state, composer, p_2.H(1))
            }
            14 -> {
                val mode = this.receiver as TextToImageMode
                val state = this.argument as ModeSelectionState
                val composer = first as o_2
                Selections.TextToImageModeSelector(mode, state, composer, p_2.H(1))
            }
            15 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as FontPanelState
                val composer = first as o_2
                FontPanels.FontPanel(scope, state, composer, p_2.H(1))
            }
            16 -> {
                val modifier = this.receiver as q_2
                val state = this.argument as GalleryState
                val composer = first as o_2
                Galleries.GalleryGrid(modifier, state, composer, p_2.H(1))
            }
            17 -> {
                val menuSource = this.receiver as z0.d_2
                val menuState = this.argument as v0.g_2
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // This branch tests menuSource with f rather than h. dataState is rebuilt from
                    // p_2.q over menuSource::data only when that test reports a change or the
                    // stored value equals k.a.
                    val sourceChanged = composer.f(menuSource)
                    var dataState = composer.N()
                    if (sourceChanged || dataState == k.a) {
                        dataState = p_2.q(menuSource::data)
                        composer.m0(dataState)
                    }
                    // The value of the stored p2_2 is read on each run and cast to v0.c_2. Kind 18
                    // calls the same x0.j_2.a with its data supplied directly.
                    x0.j_2.a(menuState, (dataState as p2_2).value as v0.c_2, composer, 0)
                } else {
                    composer.V()
                }
            }
            18 -> {
                val menuState = this.receiver as v0.g_2
                val menuData = this.argument as v0.c_2
                val composer = first as o_2
                x0.j_2.a(menuState, menuData, composer, p_2.H(1))
            }
            19 -> {
                val icon = this.receiver as x0.o_2
                val drawable = this.argument as Drawable
                val composer = first as o_2
                icon.a(drawable, composer, p_2.H(49))
            }
            20 -> {
                val insets = this.receiver as ContentInsets
                val content = this.argument as Function2<*, *, *>
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val start = insets.start
                    // The start padding comes from insets.start, and the other three sides are 0.
                    val modifier = i0.c_2.H(n_2.g, start, 0.0f, 0.0f, 0.0f, 14)
                    val measurePolicy = i0.s_2.d(i2.d_2.g, false)
                    // The steps below set up one node in a fixed order. First f0 runs, then k with
                    // nodeFactory when the S property is true or p0 otherwise. Next come the
                    // measure policy and the local map, then the hash and the materialized
                    // modifier. Last, emitContentAndEndNode emits the content and ends the node.
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i2.a_2.c(modifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    p_2.E(j3.g_2.f, measurePolicy, composer)
                    p_2.E(j3.g_2.e, localMap, composer)
                    val setHash = j3.g_2.g
                    // The hash is applied when the S property is true or when the value from N
                    // differs from hashCode. For example, a stored 42 with a hashCode of 42 and S
                    // false skips it.
                    if (composer.S || composer.N() != hashCode) {
                        NodeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    p_2.E(j3.g_2.d, materialized, composer)
                    NodeHelpers.emitContentAndEndNode(0, content, composer, true)
                } else {
                    composer.V()
                }
            }
            21 -> {
                val navigationState = this.receiver as MainNavigationState
                val fragment = this.argument as MainComposeUIFragment
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // fragment.selectedDestination.value is read and cast to TopLevelDestination
                    // each time the body runs, and the third argument is always null.
                    MainScreens.MainScreen(
                        navigationState,
                        fragment.selectedDestination.value as TopLevelDestination,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
            }
            22 -> {
                val state = this.receiver as GenTordeVanState
                val viewModel = this.argument as GenTordeVanViewModel
                val composer = first as o_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = i0.c_2.y(n_2.g)
                    val storyTypes = state.storyTypes
                    val generationModes = state.generationModes
                    val selection = state.selection
                    // Three callbacks each get their own h(viewModel) check and N/m0 pair: the
                    // onGenerateClick reference, the onGenerationModeSelected reference, and a
                    // ViewModelActionLambda of kind 17. Each one is rebuilt alone when its check
                    // reports a change or its stored value equals empty.
                    val generateChanged = composer.h(viewModel)
                    var onGenerate = composer.N()
                    val empty = k.a
                    if (generateChanged || onGenerate == empty) {
                        val reference: (StoryType) -> Unit = viewModel::onGenerateClick
                        composer.m0(reference)
                        onGenerate = reference
                    }
                    val onGenerateClick = onGenerate as Function1<*, *>
                    val modeChanged = composer.h(viewModel)
                    var onMode = composer.N()
                    if (modeChanged || onMode == empty) {
                        val reference = viewModel::onGenerationModeSelected
                        composer.m0(reference)
                        onMode = reference
                    }
                    val onModeSelected = onMode as Function1<*, *>
                    val actionChanged = composer.h(viewModel)
                    var onAction = composer.N()
                    if (actionChanged || onAction == empty) {
                        onAction = ViewModelActionLambda(17, viewModel)
                        composer.m0(onAction)
                    }
                    GenTordeVanScreens.GeneratorContent(
                        modifier, storyTypes, generationModes, selection, onGenerateClick, onModeSelected,
                        onAction as Function0<*>, composer, 0
                    )
                } else {
                    composer.V()
                }
            }
            23 -> {
                val onSelect = this.receiver as Function1<*, *>
                val state = this.argument as StyleOptionsState
                val composer = first as o_2
                StyleOptionsScreens.StyleOptions(onSelect, state, composer, p_2.H(1))
            }
            24 -> {
                val scene = this.receiver as SceneData
                val onSceneChange = this.argument as Function1<*, *>
                val composer = first as o_2
                SceneEditors.SceneItem(scene, onSceneChange, composer, p_2.H(1))
            }
            else -> {
                val state = this.receiver as LifecycleAwareState
                val lifecycleOwner = this.argument as t_2
                val composer = first as o_2
                LifecycleEffects.LifecycleObserverEffect(state, lifecycleOwner, composer, p_2.H(1))
            }
        }
        return Unit
    }
}
