/*
 * Packs ten lambda bodies into one function class and picks the body by switchId. Each body reads
 * up to five captured values from first to fifth, cast to the types it expects. The bodies fill a
 * text input request from the adapter's registered node, register navigation destinations on a
 * graph scope, and register a result launcher. Others apply a polled drag event, draw a text
 * cursor, add preview row items, or pass back stack entries to a handler. The secondary
 * constructors fix the slot order and switchId for three bodies, so each branch's casts must match
 * that order.
 */
package app.projects

import android.content.Context
import android.os.Bundle

import androidx.media3.exoplayer.ExoPlayer

import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment

import activityhost.ActivityOwner
import activityhost.ResultRegistry
import channels.EventChannel
import composition.RestartableContent
import contenttypes.ContentTypeLambda
import controllerlambdas.ControllerActionLambda
import controllerlambdas.ControllerCallbackLambda
import dialoggraph.DialogDestinations
import disposal.DisposeResult
import dragevents.DragEventSource
import dragging.DragAxis
import dragging.DragDelta
import dragging.FloatChecks
import drawing.DrawLines
import editcommands.EditCommandCallback
import editing.EditorValue
import editing.ImeConfig
import editing.OffsetMapper
import editorgraph.EditorGraphRegistration
import editorstate.EditorModel
import extragraph.ExtraDestinations
import extras.GeneratorDependency
import generatorscreen.GeneratorScreenContent
import geometry.BoundsRect
import graphics.CursorBrush
import imagetovideonav.QuaveRioNavigator
import itemkeys.ItemKeyLambda
import keymapping.KeyMappingLambda
import launchers.LauncherHolder
import lazyrows.RowItemScope
import legacyfield.CursorDefaults
import legacyfield.LegacyTextFieldState
import modifiers.ModifierCompanion
import navargs.ArgumentListLambda
import navgraph.BackStackEntry
import navgraph.NavGraphScope
import navgraph.NavigationController
import navlambdas.NavigatorLambda
import navrefs.NavigatorFunctionReference
import navrestore.EntryHandler
import parentmodels.ParentViewModel
import previewitems.PreviewItemContent
import previewnav.PreviewVideoNavigation
import previewrefs.PreviewFunctionReference
import previews.PreviewSection
import previews.PreviewSelection
import previewscreen.PreviewContentLambda
import resultcallbacks.ResultCallbackLambda
import resultgraph.ResultDestinations
import runtime.EffectScope
import app.coroutine2.SelectionState
import runtime.ValueState
import screenlayout.ContentPadding
import selection.TransitionLambda
import templates.TemplatesActions
import app.screens.ScreenContentLambda
import app.screens.ScreenOverlayLambda
import templateselection.SceneScreenContent
import templateselection.SelectionCallbacks
import textranges.TextRangeConstants
import uilocals.UiLocals
import uilocals.ViewSettings
import uinode.NodeDrawScope
import uinode.NodeLocals

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

// switchId selects which of the merged lambda bodies runs.
class NavGraphBuilderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val switchId: Int
) : (Any?) -> Any? {

    /**
     * Stores the editor value first and the cursor state second, swapping the parameter order,
     * because the switchId 8 branch reads the slots in that order.
     */
    constructor(
        cursorState: CursorState,
        offsetMapper: OffsetMapper,
        editorValue: EditorValue,
        legacyTextFieldState: LegacyTextFieldState,
        brush: CursorBrush
    ) : this(editorValue, cursorState, offsetMapper, legacyTextFieldState, brush, 8)

    /**
     * Puts the checker in the fourth slot and the result setter in the fifth, the order the
     * switchId 7 branch reads them in.
     */
    constructor(
        navigator: QuaveRioNavigator,
        mode: QuaveRioMode,
        navController: NavigationController,
        setQuaveRioResult: (Any?) -> Any?,
        timelinePreparingChecker: uj0.a_2
    ) : this(navigator, mode, navController, timelinePreparingChecker, setQuaveRioResult, 7)

    /**
     * Stores the controller, mode, activity owner, checker and result setter in the slot order
     * that branch 6 reads.
     */
    constructor(
        navController: NavigationController,
        mode: QuaveRioMode,
        setQuaveRioResult: (Any?) -> Any?,
        activityOwner: ActivityOwner,
        timelinePreparingChecker: uj0.a_2,
        dependency: GeneratorDependency,
        context: Context
    ) : this(navController, mode, activityOwner, timelinePreparingChecker, setQuaveRioResult, 6)

    /**
     * Each branch casts the argument to its own expected type, so passing a value of another type
     * throws ClassCastException. Every branch returns Unit except 2, which returns a
     * DisposeResult, and 4, which returns a Boolean.
     */
    override fun invoke(value: Any?): Any? {
        return when (switchId) {
            0 -> {
                val editorValue = first as EditorValue
                val serviceAdapter = second as ServiceAdapter
                val imeConfig = third as ImeConfig
                val editCommandCallback = fourth as EditCommandCallback
                val imeActionCallback = fifth as (Any?) -> Any?
                val request = value as TextInputRequest
                // Reads the node that LegacyAdaptingPlatformTextInputModifier.update last stored
                // on the adapter. When none is set, the state, selection manager and view settings
                // on the request all become null.
                val node = serviceAdapter.textInputModifierNode
                request.value = editorValue
                request.imeConfig = imeConfig
                request.editCommandCallback = editCommandCallback
                request.imeActionCallback = imeActionCallback
                request.legacyTextFieldState = node?.legacyTextFieldState
                request.textFieldSelectionManager = node?.textFieldSelectionManager
                // View settings are looked up through the node's locals, so they come from
                // whichever node is registered at the moment the request is filled.
                request.viewSettings =
                    if (node != null) NodeLocals.currentValue(node, UiLocals.viewSettings) as ViewSettings? else null
                Unit
            }
            1 -> {
                val templatesActions = first as TemplatesActions
                val navController = second as NavigationController
                val firstCallback = third as uj0.a_2
                val templateCallback = fourth as uj0.f_2
                val lastCallback = fifth as uj0.a_2
                val scope = value as NavGraphScope
                // The list screen content gets the actions, controller and first callback, while
                // the detail overlay below also takes the template callback and the last callback.
                val screenContent = ScreenContentLambda(templatesActions, navController, firstCallback, 0)
                val contentA = RestartableContent(screenContent, true, 1424027262)
                val listRoute: KClass<*> = TemplatesCategoryListScreenRoute::class
                val typeMap = gj0.t_2.g
                com.bumptech.glide.f_2.o(scope, listRoute, typeMap, null, null, null, null, contentA)
                val overlay = ScreenOverlayLambda(templateCallback, templatesActions, navController, firstCallback, lastCallback, 0)
                val contentB = RestartableContent(overlay, true, 1597286133)
                com.bumptech.glide.f_2.o(
                    scope,
                    TemplatesDetailScreenRoute::class,
                    typeMap, null,
                    null, null, null, contentB
                )
                Unit
            }
            2 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as com.facebook.imagepipeline.nativecode.c_2
                val resultState = fifth as ValueState
                value as EffectScope
                // Stores on the holder the launcher that the registry returns for this key and
                // contract; the result callback is built around the captured result state.
                holder.launcher = registry.register(key, contract, ResultCallbackLambda(10, resultState))
                DisposeResult(1, holder)
            }
            3 -> {
                val selectionState = first as SelectionState
                val fragment = second as RedwoodTemplateScreenSelectionFragment
                val navController = third as NavigationController
                val contentPadding = fourth as ContentPadding
                val callback = fifth as SelectionCallbacks
                val scope = value as NavGraphScope
                val callbackOut = callback
                // Both routes share the selection state, controller, fragment and callbacks. Only
                // the category screen gets the content padding, and only the scene route gets an
                // argument list.
                val categoryContent = ScreenOverlayLambda(selectionState, fragment, navController, contentPadding, callbackOut, 1)
                com.bumptech.glide.f_2.p(scope, "category", null, RestartableContent(categoryContent, true, -575159542), 254)
                val sceneArguments = ArgumentListLambda(19)
                val sceneContent = SceneScreenContent(selectionState, navController, fragment, callbackOut, 0)
                com.bumptech.glide.f_2.p(scope, "scene", sceneArguments, RestartableContent(sceneContent, true, 829953267), 246)
                Unit
            }
            4 -> {
                val eventSource = first as DragEventSource
                val accumulated = second as Ref.ObjectRef<Any?>
                val axisValue = third as Ref.FloatRef
                val axis = fourth as DragAxis
                val changed = fifth as Ref.BooleanRef
                val distance = value as Float
                // Takes at most one pending event per call. With none available, the accumulated
                // delta and both refs stay as they were, and false is returned.
                val next = DragEventSource.poll(eventSource.channel as EventChannel)
                if (next != null) {
                    eventSource.consume(next)
                    // Adds the event to the running total, then projects that total onto the drag
                    // axis, so axisValue reflects the whole drag rather than only this event.
                    val moved = (accumulated.element as DragDelta).plus(next)
                    accumulated.element = moved
                    axisValue.element = axis.toAxisValue(axis.project(moved.offset))
                    // changed is set only when the new axis value and the passed distance differ
                    // by more than FloatChecks counts as near zero.
                    changed.element = !FloatChecks.isNearZero(axisValue.element - distance)
                }
                // Returns whether an event was found and applied.
                next != null
            }
            5 -> {
                val navController = first as NavigationController
                val activityOwner = second as ActivityOwner
                val editorModel = third as EditorModel
                val parentViewModel = fourth as ParentViewModel
                val openAuth = fifth as uj0.a_2
                val scope = value as NavGraphScope
                // Constructs the registration with the scope and dependencies, does not keep it,
                // and returns Unit.
                EditorGraphRegistration(scope, navController, activityOwner, openAuth, editorModel, parentViewModel)
                Unit
            }
            6 -> {
                val navController = first as NavigationController
                val mode = second as QuaveRioMode
                val setQuaveRioResult = fifth as (Any?) -> Any?
                val activityOwner = third as ActivityOwner
                val timelinePreparingChecker = fourth as uj0.a_2
                val scope = value as NavGraphScope
                // The navigator is built with the scope, controller, owner, mode, result setter
                // and checker, and is not kept.
                QuaveRioNavigator(scope, navController, activityOwner, mode, setQuaveRioResult, timelinePreparingChecker)
                Unit
            }
            7 -> {
                val navigator = first as QuaveRioNavigator
                val mode = second as QuaveRioMode
                val navController = third as NavigationController
                val setQuaveRioResult = fifth as (Any?) -> Any?
                val timelinePreparingChecker = fourth as uj0.a_2
                val scope = value as NavGraphScope
                // Four separate popBackStack references are made on the same navigator, each with
                // a different final argument. They go to the generator screen, the result
                // destinations, the preview screen and the dialog destinations.
                val popBackStack = NavigatorFunctionReference(0, navigator, QuaveRioNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 14)
                val navigateToPreview = PreviewFunctionReference(1, navigator, PreviewVideoNavigation::class.java, "navigateToPreviewVideoScreen", "navigateToPreviewVideoScreen(Lcom/lanrovo/feature/quaverio/navigation/QuaveRioNavigator;Lcom/lanrovo/feature/quaverio/previewvideo/navigation/PreviewVideoScreenRoute;Landroidx/navigation/NavOptions;)V", 1, 7)
                val previewNav = NavigatorLambda(25, navigator)
                val dispatch = ControllerActionLambda(navController, 3)
                val firstTransition = TransitionLambda(10)
                val secondTransition = TransitionLambda(11)
                // The generator content receives the controller, mode, checker, back handling,
                // result setter, two preview navigation callbacks and the controller action
                // lambda.
                val editor = GeneratorScreenContent(navController, mode, timelinePreparingChecker, popBackStack, setQuaveRioResult, navigateToPreview, previewNav, dispatch)
                val editorContent = RestartableContent(editor, true, 1628866237)
                val generatorRoute: KClass<*> = QuaveRioGeneratorRoute::class
                val typeMap = gj0.t_2.g
                // The first transition is passed twice, in the fifth and seventh positions, with
                // the second transition between them.
                com.bumptech.glide.f_2.o(scope, generatorRoute, typeMap, null, firstTransition, secondTransition, firstTransition, editorContent)
                // The last argument is true only when mode is the Create variant.
                ResultDestinations.register(
                    scope,
                    NavigatorFunctionReference(0, navigator, QuaveRioNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 15),
                    ControllerCallbackLambda(navController, 1),
                    mode is QuaveRioMode.Create
                )
                val previewPopBackStack = NavigatorFunctionReference(0, navigator, QuaveRioNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 16)
                val previewContent = PreviewContentLambda(14, previewPopBackStack)
                val previewComposable = RestartableContent(previewContent, true, -691947255)
                com.bumptech.glide.f_2.o(scope, PreviewVideoScreenRoute::class, typeMap, null, null, null, null, previewComposable)
                DialogDestinations.register(
                    scope,
                    true,
                    NavigatorFunctionReference(0, navigator, QuaveRioNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 17)
                )
                ExtraDestinations.register(scope, ModifierCompanion.instance)
                Unit
            }
            8 -> {
                val cursorState = second as CursorState
                val offsetMapper = third as OffsetMapper
                val editorValue = first as EditorValue
                val textFieldState = fourth as LegacyTextFieldState
                val brush = fifth as CursorBrush
                val scope = value as NodeDrawScope
                scope.drawContent()
                val alpha = cursorState.alpha.currentValue()
                // With alpha exactly zero, only the content is drawn, and the layout and cursor
                // rectangle are never computed.
                if (alpha != 0.0F) {
                    val selection = editorValue.selection
                    val rangeConstant = TextRangeConstants.defaultValue
                    // The selection is packed into a Long. The offset in its high 32 bits is
                    // mapped into transformed text before the layout lookup.
                    val transformedOffset = offsetMapper.toTransformed((selection shr 32).toInt())
                    val layoutResult = textFieldState.layoutResult()
                    // Without a layout result, the cursor falls back to an all-zero rectangle, so
                    // a zero-height line is still drawn near the left edge.
                    val cursorRect: BoundsRect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(transformedOffset)
                    } else {
                        BoundsRect(0.0F, 0.0F, 0.0F, 0.0F)
                    }
                    // The stroke width is the pixel value of the default cursor width rounded
                    // down, with a minimum of 1. For example, 2.75 px gives 2 and 0.6 px gives 1.
                    var strokeWidth = Math.floor(scope.toPx(CursorDefaults.width).toDouble()).toFloat()
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F
                    }
                    // Keeps the cursor line inside the drawing width and aligns it to the pixel grid
                    val left = cursorRect.left
                    // The result is max(half, min(left + half, width - half)). For stroke 2, left
                    // 0 and width 100, clampedX is 1 and stays 1; with left 120 it is cut to 99.
                    var centerX = strokeWidth / 2
                    var clampedX = left + centerX
                    val maxX = java.lang.Float.intBitsToFloat((scope.drawContext.size() shr 32).toInt()) - centerX
                    if (clampedX > maxX) {
                        clampedX = maxX
                    }
                    // centerX keeps the half width when the clamped value falls below it, for
                    // example when left is negative or the drawing is narrower than the stroke.
                    if (!(clampedX < centerX)) { centerX = clampedX }
                    // Odd widths are centred on a half pixel and even widths on a whole pixel, so
                    // the line covers whole pixels. For example, width 3 at 11.5 stays 11.5, and
                    // width 2 at 11.4 becomes 11.
                    val lineX: Float = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Points are packed as a Long with x in the high 32 bits and y in the low 32
                    // bits, giving a vertical line at lineX from the rectangle's top to its
                    // bottom.
                    val start = (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    DrawLines.drawLine(scope, brush, start, (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL), strokeWidth, alpha, 432)
                }
                Unit
            }
            9 -> {
                val section = first as PreviewSection
                val itemCallback = second as uj0.g_2
                val previewSelection = third as PreviewSelection
                val player = fourth as ExoPlayer
                val onSelect = fifth as (Any?) -> Any?
                val scope = value as RowItemScope
                // Adds one row item per entry in the section's list. The key, content type and
                // content lambdas all read that same list, so they index the same items.
                val items: List<*> = section.items
                val keyLambda = ItemKeyLambda(4)
                val size = items.size
                val keyMapping = KeyMappingLambda(keyLambda, 23, items)
                val contentType = ContentTypeLambda(items, 15)
                val itemContent = PreviewItemContent(items, section, itemCallback, previewSelection, player, onSelect)
                scope.addItems(size, keyMapping, contentType, RestartableContent(itemContent, true, 802480018))
                Unit
            }
            else -> {
                // Handles every switchId not covered above. It marks that an entry was seen and
                // passes the handler the run of list entries from the cursor up to and including
                // this entry.
                val entryFound = first as Ref.BooleanRef
                val list = second as ArrayList<Any?>
                val cursor = third as Ref.IntRef
                val entryHandler = fourth as EntryHandler
                val bundle = fifth as Bundle
                val entry = value as BackStackEntry
                entryFound.element = true
                // For cursor 0 and an entry at index 2, entries 0 to 2 are passed and the cursor
                // moves to 3, so the next found entry's run starts after this one.
                val indexOf = list.indexOf(entry)
                val visitedEntries: List<Any?>
                if (indexOf != -1) {
                    val start = cursor.element
                    val end = indexOf + 1
                    visitedEntries = list.subList(start, end)
                    cursor.element = end
                } else {
                    // An entry missing from the list leaves the cursor unchanged and passes a
                    // fixed list value instead of a slice.
                    visitedEntries = gj0.s_2.g
                }
                // The handler gets the entry's destination, the captured bundle, the entry and the
                // selected entries.
                entryHandler.handle(entry.destination, bundle, entry, visitedEntries)
                Unit
            }
        }
    }
}
