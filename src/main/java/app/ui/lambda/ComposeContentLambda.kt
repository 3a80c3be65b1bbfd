@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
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
import app.project.sync2.EditorState
import exporting.ExportComposables
import app.export.ExportModel
import exportstate.ExportState
import gallery.GalleryComposables
import gallery.IconTransformBlock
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
import voices.VoiceComposables
import voiceselection.SelectedVoice
import voicestate.VoiceItemState
import java.util.Arrays
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * One class serves many call sites. The kind value picks how first, second and third are cast in
 * invoke, so every constructor must store its arguments in the order its branch reads them.
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The changed argument is dropped. The model goes to first, otherModel to second and onEvent
     * to third.
     */
    constructor(
        onEvent: Function1<Any?, Any?>?,
        model: BaseMviViewModel<*, *, *>?,
        otherModel: BaseMviViewModel<*, *, *>?,
        changed: Int,
        kind: Int
    ) : this(model, otherModel, onEvent, kind)

    /**
     * This fixes kind 7 and stores the modifier first. Branch 7 reads navigationState from second
     * and destination from third, and it ignores changed.
     */
    constructor(
        navigationState: NavigationSuiteState?,
        destination: TopLevelDestination?,
        modifier: Modifier?,
        changed: Int
    ) : this(modifier, navigationState, destination, 7)

    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) : this(first, second, third, kind)

    /**
     * This fixes kind 17 with the modifier in first and the items in second. The branch swaps them
     * back when it calls itemList.
     */
    constructor(items: List<*>?, modifier: Modifier?, onItemClick: Function1<Any?, Any?>?, changed: Int) : this(modifier, items, onItemClick, 17)

    /**
     * This fixes kind 26. onDismiss is stored in second and onEvent in third, which is the reverse
     * of the parameter order. Branch 26 reads them back in that same swapped order.
     */
    constructor(model: PickerModel?, onEvent: Function1<Any?, Any?>?, onDismiss: Function0<Any?>?, changed: Int) : this(model, onDismiss, onEvent, 26)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = Modifier
        // k.a marks a cached value that has not been stored yet. Each cache below is rebuilt when
        // composer.N() returns this instance, even if no argument changed.
        val empty = Composer.Empty

        when (kind) {
            0 -> {
                val modifier = first as Modifier?
                val brushState = second as BrushEffectState?
                val onEvent = third as Function1<Any?, Any?>?
                val composer = p1 as Composer
                p2 as Int
                SubscriptionComposables.subscriptionContent(modifier, brushState, onEvent, composer, updateChangedFlags(1))
            }
            1 -> {
                val firstItem = first as PairItem?
                val secondItem = second as PairItem?
                val onEvent = third as Function1<Any?, Any?>?
                val composer = p1 as Composer
                p2 as Int
                PairPickerComposables.pairPicker(firstItem, secondItem, onEvent, composer, updateChangedFlags(1))
            }
            2 -> {
                val modifier = first as Modifier?
                val panelState = second as PanelState?
                val onEvent = third as Function1<Any?, Any?>?
                val composer = p1 as Composer
                p2 as Int
                PanelComposables.panelContent(modifier, panelState, onEvent, composer, updateChangedFlags(1))
            }
            3 -> {
                val dragOffset = first as Ref.LongRef
                val selectionManager = second as d1.y_2
                val startOffset = third as Ref.LongRef
                val change = p1 as d3.r_2
                val delta = p2 as Offset
                // dragOffset.g carries the running result across calls, so each call folds in only
                // the new delta. The cursor position is then derived from startOffset.g and that
                // total, not from the latest delta alone.
                dragOffset.element = (Offset(dragOffset.element) + Offset(delta.packedValue)).packedValue
                val total = dragOffset.element
                selectionManager.z(p0_2.Cursor, (Offset(startOffset.element) + Offset(total)).packedValue)
                // change.a() and the j?.a(9) call happen only when selectionManager.u accepts the
                // value of n(). When j is null, only change.a() runs.
                if (selectionManager.u(selectionManager.n())) {
                    change.a()
                    selectionManager.j?.a(9)
                }
            }
            4 -> {
                val modifier = first as Modifier?
                val editorState = second as EditorState?
                val handler = third as EditorHandler?
                val composer = p1 as Composer
                p2 as Int
                EditorComposables.stateContent(modifier, editorState, handler, composer, updateChangedFlags(513))
            }
            5 -> {
                val modifier = first as Modifier?
                val action = second as ActionFunctionReference?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                EditorComposables.actionContent(modifier, action, onClick, composer, updateChangedFlags(1))
            }
            6 -> {
                val action = first as ActionFunctionReference?
                val itemModel = second as EditorItemModel?
                val itemState = third as EditorItemState?
                val composer = p1 as Composer
                p2 as Int
                EditorComposables.itemContent(action, itemModel, itemState, composer, updateChangedFlags(1))
            }
            7 -> {
                val navigationState = second as NavigationSuiteState?
                val destination = third as TopLevelDestination?
                val modifier = first as Modifier?
                val composer = p1 as Composer
                p2 as Int
                NavigationSuiteComposables.destinationItem(navigationState, destination, modifier, composer, updateChangedFlags(1))
            }
            8 -> {
                val consumedTotal = first as Ref.FloatRef
                val scrollLogic = second as m3
                val scrollScope = third as k3_2
                val target = p1 as Float
                p2 as Float
                // The remaining distance is the target minus what has already been consumed. For
                // example, target 100 with 30 already consumed leaves 70, which passes through
                // scrollLogic.d and h before it is applied.
                val delta = scrollLogic.h(scrollLogic.d(target - consumedTotal.element))
                val logic = scrollScope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.k, delta, 1)))
                // The consumed amount is added back so that the next call only asks for what is
                // still left. p2 must still be a Float, or the cast above throws.
                consumedTotal.element += consumed
            }
            9 -> {
                val modifier = first as Modifier?
                val detailsState = second as DetailsState?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                DetailsComposables.detailsContent(modifier, detailsState, onClick, composer, updateChangedFlags(7))
            }
            10 -> {
                val onEvent = third as Function1<Any?, Any?>?
                val listingState = first as ListingState?
                val listingItems = second as ListingItems?
                val composer = p1 as Composer
                p2 as Int
                ListingComposables.listingContent(onEvent, listingState, listingItems, composer, updateChangedFlags(1))
            }
            11 -> {
                val sheetModel = first as SheetModel?
                val content = second as Function2<*, *, *>?
                val onDismiss = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                SheetComposables.sheetContent(sheetModel, content, onDismiss, composer, updateChangedFlags(1))
            }
            12 -> {
                val action = first as ActionFunctionReference?
                val firstOption = second as a0.g1_2?
                val secondOption = third as a0.g1_2?
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same gate as the other branches but with mask 3. The body is
                // skipped only when the low two bits equal 2, for example changed = 2, while 0, 1
                // and 3 all run it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    com.bumptech.glide.d_2.c(action, firstOption, secondOption, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val className = first as String?
                val methodName = second as String?
                val parameters = third as Array<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                PreviewActivity.b0
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Arrays.copyOf with length 0 always yields an empty array, so no element of
                    // parameters reaches l.q.
                    l.q(className, methodName, composer, *Arrays.copyOf(parameters, 0))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val dialogState = first as DialogState?
                val onFirstAction = second as Function0<Any?>?
                val onSecondAction = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                DialogComposables.dialogContent(dialogState, onFirstAction, onSecondAction, composer, updateChangedFlags(1))
            }
            15 -> {
                val mediaState = first as MediaState
                val actions = second as MediaActions?
                val context = third as Context?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The button is enabled only while mediaState has a selection. mediaState is
                    // cast without null, so a null here throws.
                    val enabled = mediaState.selection != null
                    val argumentsChanged = composer.changedInstance(actions) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt when actions or context change, or when nothing
                    // has been cached yet. Otherwise the cached instance is reused.
                    if (argumentsChanged || onClick === empty) {
                        onClick = a0.y_2(actions, 23, context)
                        composer.updateRememberedValue(onClick)
                    }
                    MediaComposables.actionButton(0, onClick as Function0<Any?>, null, composer, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val modifier = first as Modifier?
                val mediaState = second as MediaState?
                val onEvent = third as Function1<Any?, Any?>?
                val composer = p1 as Composer
                p2 as Int
                MediaComposables.mediaContent(modifier, mediaState, onEvent, composer, updateChangedFlags(1))
            }
            17 -> {
                val items = second as List<*>?
                val modifier = first as Modifier?
                val onItemClick = third as Function1<Any?, Any?>?
                val composer = p1 as Composer
                p2 as Int
                GalleryComposables.itemList(updateChangedFlags(1), onItemClick, modifier, items, composer)
            }
            18 -> {
                val firstState = first as State<Any?>?
                val secondState = second as State<Any?>?
                val thirdState = third as State<Any?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each icon has its own cached block. The first is keyed on firstState and
                    // secondState and built with index 0, and the second on thirdState and
                    // secondState with index 1. secondState therefore invalidates both.
                    val firstChanged = composer.changed(firstState) or composer.changed(secondState)
                    var firstBlock = composer.rememberedValue()
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = IconTransformBlock(firstState, secondState, 0)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val firstLayer = modifierCompanion.graphicsLayer(firstBlock as Function1<Any?, Any?>)
                    val colorSchemeLocal = MaterialTheme
                    val background = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
                    val shape = RectangleShape
                    val firstModifier = firstLayer.background(Color(background.toULong()), shape)
                    IconKt.Icon(PrimaryIconHolder.lazyIcon.value as ImageVector, null, firstModifier, 0L, composer, 48, 8)
                    val secondChanged = composer.changed(thirdState) or composer.changed(secondState)
                    var secondBlock = composer.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = IconTransformBlock(thirdState, secondState, 1)
                        composer.updateRememberedValue(secondBlock)
                    }
                    val secondModifier = (modifierCompanion.graphicsLayer(secondBlock as Function1<Any?, Any?>)).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant, shape)
                    IconKt.Icon(SecondaryIconHolder.lazyIcon.value as ImageVector, null, secondModifier, 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val modifier = first as Modifier?
                val text = second as String?
                val content = third as ComposableLambda?
                val composer = p1 as Composer
                p2 as Int
                LabelComposables.labelContent(modifier, text, content, composer, updateChangedFlags(391))
            }
            20 -> {
                val padding = first as PaddingValues?
                val onClick = second as Function0<Any?>?
                val icon = third as ImageVector
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits a padded column layout node that hosts the icon
                    val columnModifier = modifierCompanion.padding(padding)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This uses the same node bracket as in TopBarCloseActionContent. The padding
                    // is applied to the column modifier, and the clickable modifier goes only on
                    // the icon.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val clickModifier = modifierCompanion.clickable(onClick = onClick)
                    IconKt.Icon(icon, icon.a, clickModifier, (composer.consume(ThemeLocals.localAppColors) as AppColors).iconColor, composer, 0, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val modifier = first as Modifier?
                val onFirstAction = second as Function0<Any?>?
                val onSecondAction = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                PromptComposables.promptContent(modifier, onFirstAction, onSecondAction, composer, updateChangedFlags(1))
            }
            22 -> {
                val selectedVoice = first as SelectedVoice?
                val voice = second as TTSVoiceDto?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    VoiceComposables.voiceItem(
                        null,
                        if (selectedVoice?.voice == voice) selectedVoice!!.itemState else null,
                        onClick,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val modifier = first as Modifier?
                val itemState = second as VoiceItemState?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                VoiceComposables.voiceItem(modifier, itemState, onClick, composer, updateChangedFlags(1))
            }
            24 -> {
                val modifier = first as Modifier?
                val bannerModel = second as BannerModel?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                BannerComposables.bannerContent(modifier, bannerModel, onClick, composer, updateChangedFlags(1))
            }
            25 -> {
                val fragment = first as RedwoodTemplateScreenSelectionFragment
                val screenArgs = second as ScreenArgs?
                val selectionModel = third as TemplateSelectionModel?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val navController = f50.a_2.v(arrayOf<Navigator<*>>(), composer)
                    val templatesState = xj.c_2.i(fragment.viewModel.templatesState, composer)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var remembered = composer.rememberedValue()
                    // The listener is cached per fragment and is replaced only when composer.h
                    // reports that the fragment changed.
                    if (fragmentChanged || remembered === empty) {
                        remembered = TemplateDestinationListener(fragment)
                        composer.updateRememberedValue(remembered)
                    }
                    val listener = remembered as TemplateDestinationListener
                    // Registers the listener and reports the current destination right away
                    val controller = navController.b
                    controller.p.add(listener)
                    val backQueue = controller.f
                    // With a non-empty back queue, the listener is called at once with the last
                    // entry's destination and does not wait for the next change. With an empty
                    // queue, nothing is reported here.
                    if (!backQueue.isEmpty()) {
                        val entry = backQueue.last() as NavBackStackEntry
                        val hostController = controller.a
                        val destination = entry.r
                        entry.N.a()
                        listener.a(hostController, destination)
                    }
                    ThemeComposables.appTheme(
                        composableLambda(composer, -2041730106, true, TemplateSelectionNavContent(navController, templatesState, fragment, screenArgs, selectionModel, 0)),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val pickerModel = first as PickerModel?
                val onEvent = third as Function1<Any?, Any?>?
                val onDismiss = second as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                com.facebook.imagepipeline.nativecode.b_2.b(pickerModel, onEvent, onDismiss, composer, updateChangedFlags(1))
            }
            27 -> {
                val onEvent = third as Function1<Any?, Any?>?
                val exportModel = first as ExportModel?
                val exportState = second as ExportState?
                val composer = p1 as Composer
                p2 as Int
                ExportComposables.exportContent(onEvent, exportModel, exportState, composer, updateChangedFlags(1))
            }
            28 -> {
                val modifier = first as Modifier?
                val optionsState = second as OptionsState?
                val onClick = third as Function0<Any?>?
                val composer = p1 as Composer
                p2 as Int
                OptionsComposables.optionsContent(modifier, optionsState, onClick, composer, updateChangedFlags(1))
            }
            else -> {
                val scope = first as CoroutineScope?
                val listState = second as o0.z_2
                // The value must be a u0_2 at runtime and is then used through its p2_2 type. It
                // is read twice, once for the check and once for the items passed on.
                val state: State<Any?> = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The row is drawn only when mh0.m_2.y0 returns null for the current items. In
                    // the other case, only an empty group is recorded.
                    if (mh0.m_2.y0((state.value as CatalogState).items) == null) {
                        // The two branches open groups with distinct keys, 340858900 and
                        // 1973083375. Both share the single composer.q(false) after the if, so
                        // every b0 is matched by exactly one q.
                        composer.startReplaceGroup(340858900)
                        val items = (state.value as CatalogState).items
                        val argumentsChanged = composer.changedInstance(scope) or composer.changed(listState)
                        var remembered = composer.rememberedValue()
                        if (argumentsChanged || remembered === empty) {
                            // The scroll action is rebuilt only when scope or listState changes,
                            // and the row otherwise gets the same cached instance.
                            remembered = ListScrollAction(1, scope, listState)
                            composer.updateRememberedValue(remembered)
                        }
                        val onItemSelected = remembered as Function1<Any?, Any?>
                        CatalogComposables.itemRow((listState.d.y as MutableIntState).n(), 0, onItemSelected, null, items, composer)
                    } else {
                        composer.startReplaceGroup(1973083375)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
