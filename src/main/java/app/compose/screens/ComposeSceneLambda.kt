@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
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
import com.lanrovo.redwood.templates.compose.RedwoodMainComposeUiFragment as MainComposeUIFragment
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
import feature.genai.generator.GenTordeVanViewModel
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
import app.runtime.p_2
import app.runtime.r0_2
import app.runtime.w1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.updateChangedFlags

// One two-argument function object whose body is chosen by [kind].
class ComposeSceneLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, kind: Int, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Parameter order differs from the other constructor: argument comes second and kind comes
     * last. Only receiver, argument and kind are stored.
     */
    constructor(receiver: Any?, argument: Any?, arity: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Every kind returns Unit. If receiver or argument does not match the cast for its kind, the
     * cast throws ClassCastException. Any kind outside 0..24 falls through to the lifecycle
     * branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = this.receiver as Modifier
                val state = this.argument as SceneState
                val composer = first as Composer
                SceneScreens.SceneContent(modifier, state, composer, updateChangedFlags(1))
            }
            1 -> {
                val modifier = this.receiver as Modifier
                val items = this.argument as List<*>
                val composer = first as Composer
                ItemLists.ItemList(modifier, items, composer, updateChangedFlags(7))
            }
            2 -> {
                val items = this.receiver as List<*>
                val selected = this.argument as Collection<*>
                val composer = first as Composer
                Selections.SelectionList(items, selected, composer, updateChangedFlags(1))
            }
            3 -> {
                val slot = this.receiver as f2.e_2
                val content = this.argument as f_2
                val composer = first as Composer
                SlotLayouts.SlotLayout(slot, content, composer, updateChangedFlags(1))
            }
            4 -> {
                val firstContent = this.receiver as Function2<*, *, *>
                val secondContent = this.argument as Function2<*, *, *>
                val composer = first as Composer
                r1.p_2.a(firstContent, secondContent, composer, updateChangedFlags(1))
            }
            5 -> {
                val state = this.receiver as DialogState
                val onDismiss = this.argument as Function0<*>
                val composer = first as Composer
                DialogScreens.DialogContent(state, onDismiss, composer, updateChangedFlags(1))
            }
            6 -> {
                val host = this.receiver as s0.r_2
                val content = this.argument as f_2
                val composer = first as Composer
                host.a(content, composer, updateChangedFlags(7))
            }
            7 -> {
                val navigator = this.receiver as AppNavigator
                val model = this.argument as JalroBexModel
                val composer = first as Composer
                val changed = second as Int
                // The first test is bit 0 of changed. The second is whether the low two bits
                // differ from 2. Example: changed = 2 gives (0, false), and changed = 3 gives (1,
                // true).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = wn.a_2.s(R.string.ai_video_generator, composer)
                    val navigatorChanged = composer.changedInstance(navigator)
                    var onBack = composer.rememberedValue()
                    // The back callback is rebuilt and stored through m0 only when
                    // composer.h(navigator) is true or the cached value equals k.a. Otherwise the
                    // earlier reference is reused.
                    if (navigatorChanged || onBack == Composer.Empty) {
                        val reference: () -> Unit = navigator::popUpBackStack
                        composer.updateRememberedValue(reference)
                        onBack = reference
                    }
                    // Both trailing integers are passed through unchanged and must stay in step
                    // with this argument list.
                    TopBars.TopBar(
                        null, title, onBack as Function0<*>, qr.d_2.E(R.drawable.ic_x, composer), null, null,
                        PaddingValues(horizontal = 12.0f.dp), PaddingValues(horizontal = 16.0f.dp), MainScreens.topBarInsets(),
                        composableLambda(composer, 1461030826, true, ScreenContentLambda(model, 24, navigator)), composer,
                        819462144, 49
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val onBack = this.receiver as Function0<*>
                val model = this.argument as CustomizeScreenModel
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = wn.a_2.s(R.string.customize, composer)
                    val padding = PaddingValues(start = 8.0f.dp, end = 12.0f.dp)
                    val actions = composableLambda(composer, 472703589, true, ScreenActionLambda(model, 2))
                    TopBars.TopBar(
                        Modifier, title, onBack, null, null, null, null, padding, null, actions, composer,
                        817889286, 376
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val state = this.receiver as MivoViaTypeState
                val viewModel = this.argument as MivoViaTypeViewModel
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val typeModel: AiVideTypeModel = state.selectedType
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onNext = composer.rememberedValue()
                    // onNextClick is bound to the current viewModel, and the stored reference is
                    // replaced only when composer.h(viewModel) is true or the cache holds k.a.
                    if (viewModelChanged || onNext == Composer.Empty) {
                        val reference: () -> Unit = viewModel::onNextClick
                        onNext = reference
                        composer.updateRememberedValue(onNext)
                    }
                    MivoViaTypeScreens.TypeSelectionFooter(null, typeModel, onNext as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as StylePanelState
                val composer = first as Composer
                StylePanels.StylePanel(scope, state, composer, updateChangedFlags(1))
            }
            11 -> {
                val movableContent = this.receiver as r0_2
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The argument is passed through uncast as the first parameter of
                    // movableContent.a.
                    val content = movableContent.a
                    content.invoke(this.argument, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val owner = this.receiver as l
                val writer = this.argument as g2_2
                val index = first as Int
                // A z1_2 value is skipped entirely. A value that matches none of h_2, w1_2 or m1
                // is also ignored.
                if (second is h_2) {
                    (owner.f as w1.b_2).b(second)
                } else if (second !is u1.z1_2) {
                    if (second is w1_2) {
                        // For both w1_2 and m1, p_2.D runs with writer and index before the
                        // type-specific call.
                        p_2.D(writer, index, second)
                        owner.e(second)
                    } else if (second is ScopeUpdateScope) {
                        p_2.D(writer, index, second)
                        second.e()
                    }
                }
            }
            13 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as ColorPanelState
                val composer = first as Composer
                n1_2.b(scope, state, composer, updateChangedFlags(1))
            }
            14 -> {
                val mode = this.receiver as TextToImageMode
                val state = this.argument as ModeSelectionState
                val composer = first as Composer
                Selections.TextToImageModeSelector(mode, state, composer, updateChangedFlags(1))
            }
            15 -> {
                val scope = this.receiver as SharedScreenScope
                val state = this.argument as FontPanelState
                val composer = first as Composer
                FontPanels.FontPanel(scope, state, composer, updateChangedFlags(1))
            }
            16 -> {
                val modifier = this.receiver as Modifier
                val state = this.argument as GalleryState
                val composer = first as Composer
                Galleries.GalleryGrid(modifier, state, composer, updateChangedFlags(1))
            }
            17 -> {
                val menuSource = this.receiver as z0.d_2
                val menuState = this.argument as v0.g_2
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This cache is keyed with composer.f, not composer.h as in the other
                    // branches.
                    val sourceChanged = composer.changed(menuSource)
                    var dataState = composer.rememberedValue()
                    if (sourceChanged || dataState == Composer.Empty) {
                        // The property reference to menuSource.data is wrapped by p_2.q. Its
                        // result is read below as p2_2, and its value is read as v0.c_2.
                        dataState = p_2.q(menuSource::data)
                        composer.updateRememberedValue(dataState)
                    }
                    x0.j_2.a(menuState, (dataState as State<Any?>).value as v0.c_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val menuState = this.receiver as v0.g_2
                val menuData = this.argument as v0.c_2
                val composer = first as Composer
                x0.j_2.a(menuState, menuData, composer, updateChangedFlags(1))
            }
            19 -> {
                val icon = this.receiver as x0.o_2
                val drawable = this.argument as Drawable
                val composer = first as Composer
                icon.a(drawable, composer, updateChangedFlags(49))
            }
            20 -> {
                val insets = this.receiver as ContentInsets
                val content = this.argument as Function2<*, *, *>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val start = insets.start
                    // Only insets.start is read; the other three values given alongside it are 0.
                    val modifier = Modifier.padding(start = start.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // This hash is taken before the node is started, so the comparison below uses
                    // the value from this pass.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // composer.S is used here as a property, separate from the S(...) call above.
                    // When it is true, the node is made via k(nodeFactory); otherwise p0() runs.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the local map and the materialized modifier are each
                    // written through p_2.E with their own j3.g_2 key.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is reapplied when composer.S is true or the cached value differs
                    // from hashCode.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content is emitted and the node is ended in one call, after all node
                    // properties are set.
                    NodeHelpers.emitContentAndEndNode(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val navigationState = this.receiver as MainNavigationState
                val fragment = this.argument as MainComposeUIFragment
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    MainScreens.MainScreen(
                        navigationState,
                        fragment.selectedDestination.value as TopLevelDestination,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val state = this.receiver as GenTordeVanState
                val viewModel = this.argument as GenTordeVanViewModel
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.navigationBarsPadding()
                    val storyTypes = state.storyTypes
                    val generationModes = state.generationModes
                    val selection = state.selection
                    // All three callbacks below are keyed on the same viewModel, each with its own
                    // h/N/m0 sequence. A changed viewModel rebuilds all three, and an unchanged
                    // one reuses all three.
                    val generateChanged = composer.changedInstance(viewModel)
                    var onGenerate = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (generateChanged || onGenerate == empty) {
                        val reference: (StoryType) -> Unit = viewModel::onGenerateClick
                        composer.updateRememberedValue(reference)
                        onGenerate = reference
                    }
                    val onGenerateClick = onGenerate as Function1<*, *>
                    val modeChanged = composer.changedInstance(viewModel)
                    var onMode = composer.rememberedValue()
                    if (modeChanged || onMode == empty) {
                        val reference = viewModel::onGenerationModeSelected
                        composer.updateRememberedValue(reference)
                        onMode = reference
                    }
                    val onModeSelected = onMode as Function1<*, *>
                    val actionChanged = composer.changedInstance(viewModel)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction == empty) {
                        // Unlike the two bound references above it, this one is a
                        // ViewModelActionLambda with kind 17 over the viewModel.
                        onAction = ViewModelActionLambda(17, viewModel)
                        composer.updateRememberedValue(onAction)
                    }
                    GenTordeVanScreens.GeneratorContent(
                        modifier, storyTypes, generationModes, selection, onGenerateClick, onModeSelected,
                        onAction as Function0<*>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val onSelect = this.receiver as Function1<*, *>
                val state = this.argument as StyleOptionsState
                val composer = first as Composer
                StyleOptionsScreens.StyleOptions(onSelect, state, composer, updateChangedFlags(1))
            }
            24 -> {
                val scene = this.receiver as SceneData
                val onSceneChange = this.argument as Function1<*, *>
                val composer = first as Composer
                SceneEditors.SceneItem(scene, onSceneChange, composer, updateChangedFlags(1))
            }
            else -> {
                // This is the fallback for every kind not listed above.
                val state = this.receiver as LifecycleAwareState
                val lifecycleOwner = this.argument as t_2
                val composer = first as Composer
                LifecycleEffects.LifecycleObserverEffect(state, lifecycleOwner, composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
