/*
 * Holds ten one-argument callbacks in a single function object, with index choosing which body
 * runs and the five stored fields cast back to whatever that body needs. Four bodies take a
 * GraphBuilder and add screens to it, either by route class with an argument type map or by string
 * route. The other bodies fill a text input config, register a result launcher, advance a drag by
 * one delta, draw a text cursor, or hand back-stack entries to a transition callback. Most return
 * Unit; the launcher body returns a disposable and the drag body returns a Boolean.
 */
package app.adapters

import activity.ActivityHost
import app.backpress.ResultRegistry
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import callbacks.ResultForwarder
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import common.LambdaDispatcher
import common.StateHolder
import app.compose4.ComposableLambda
import composables.ComposeBlockLambda2
import controls.FieldColors
import drag.DragProcessor
import drawing.CursorUiHandler
import editor.ParentViewModel
import editorgraph.EditorNavGraph
import events.DeltaChannel
import genai.GenAiInputState
import a40.GenAiRouteDestination
import generator.GeneratorOptions
import geometry.Bounds
import gestures.DragAxis
import gestures.DragDelta
import gestures.DragMath
import graphics.FillBrush
import kotlinx.serialization.builtins.nullable
import lazylist.RowItemsScope
import app.media.selection.MediaPickerState
import nav.BackStackEntry
import nav.GraphBuilder
import nav.NavigationController
import navigation.RouteContract
import navstate.EntryTransitionCallback
import navtypes.SerializableNavType
import nodes.NodeDrawScope
import nodes.NodeLocals
import picker.TemplatePicker
import platform.PlatformConfig
import platform.UiLocals
import results.LauncherDisposable
import results.LauncherHolder
import runtime.ObservableValue
import runtime.UpdatedValue
import scene.SceneSelectionState
import app.ui.composables.ComposeBlockLambda
import videotype.ScreenContentLambda
import sections.Section
import sections.SectionStyle
import templates.TemplatesState
import textedit.EditorTextValue
import textedit.KeyboardSettings
import textedit.OffsetMapper
import textfield.CursorMetrics
import textfield.TextFieldLayoutState
import textinput.CursorBlinkState
import textinput.InputSessionConfig
import textinput.TextInputState
import transitions.RouteLambda
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlin.reflect.typeOf

/**
 * Each branch casts all five fields to its own types, so the values must be passed in the order
 * that the branch for the chosen index reads them.
 */
class NavGraphContentLambda(
    val samples: Any?,
    val navController: Any?,
    val navigationLambda: Any?,
    val uriContract: Any?,
    val actionCallback: Any?,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val section = samples as Section
                val onItemEvent = navController as Function4<*, *, *, *, *>
                val style = navigationLambda as SectionStyle
                val player = uriContract as ExoPlayer
                val onEvent = actionCallback as (Any?) -> Any?
                val scope = value as RowItemsScope
                // Adds one lazy row item per section item. Keys come from ItemKeyLambda and
                // content types from IndexProbe over the same list, and each item's content comes
                // from ComposeLambda with the section, style, player and both callbacks.
                val items = section.items
                val keySelector = LambdaDispatcher(7)
                val size = items.size
                val itemKey = ItemKeyLambda(keySelector, 1, items)
                val contentType = IndexProbe(items, 1)
                val content = ComposeLambda(items, section, onItemEvent, style, player, onEvent)
                scope.items(size, itemKey, contentType, ComposableLambda(802480018, content, true))
                Unit
            }
            1 -> {
                val textValue = samples as EditorTextValue
                val inputState = navController as TextInputState
                val keyboardSettings = navigationLambda as KeyboardSettings
                val colors = uriContract as FieldColors
                val onValueChange = actionCallback as (Any?) -> Any?
                val config = value as InputSessionConfig
                // Copies the text value, keyboard settings, colors and change callback onto the
                // session config. Input state, layout state and platform config all come from the
                // input state's node, and when there is no node all three are set to null rather
                // than kept.
                val node = inputState.node
                config.value = textValue
                config.options = keyboardSettings
                config.colors = colors
                config.onValueChange = onValueChange
                config.inputState = node?.inputState
                config.layoutState = node?.layoutState
                config.platformConfig = if (node != null) {
                    NodeLocals.read(node, UiLocals.platformConfig) as PlatformConfig
                } else {
                    null
                }
                Unit
            }
            2 -> {
                val templatesState = samples as TemplatesState
                val controller = navController as NavigationController
                val onBack = navigationLambda as () -> Any?
                val onOpenTemplate = uriContract as Function3<*, *, *, *>
                val onClose = actionCallback as () -> Any?
                val builder = value as GraphBuilder
                // Registers the category list and the detail screen by route class, both with an
                // empty argument type map and the four optional slots null; the category screen
                // gets the back callback, and the detail screen also gets the open and close
                // callbacks.
                val categoryContent = ScreenContentLambda(templatesState, controller, onBack, 1)
                val categoryLambda = ComposableLambda(1424027262, categoryContent, true)
                val typeMap: Map<Any?, Any?> = emptyMap()
                RouteContract.addDestination(
                    builder,
                    TemplatesCategoryListScreenRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    categoryLambda
                )
                val detailContent = ComposeBlockLambda2(onOpenTemplate, templatesState, controller, onBack, onClose, 0)
                val detailLambda = ComposableLambda(1597286133, detailContent, true)
                RouteContract.addDestination(
                    builder,
                    TemplatesDetailScreenRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    detailLambda
                )
                Unit
            }
            3 -> {
                val launcherHolder = samples as LauncherHolder
                val registry = navController as ResultRegistry
                val key = navigationLambda as String
                val contract = uriContract as RouteContract
                val currentOnResult = actionCallback as UpdatedValue
                // Results go to a ResultForwarder wrapping currentOnResult. The launcher is stored
                // in the holder before the LauncherDisposable that refers to that holder is
                // returned.
                launcherHolder.launcher = registry.register(key, contract, ResultForwarder(13, currentOnResult))
                LauncherDisposable(0, launcherHolder)
            }
            4 -> {
                val processor = samples as DragProcessor
                val velocityRef = navController as Ref.ObjectRef<Any?>
                val offsetRef = navigationLambda as Ref.FloatRef
                val axis = uriContract as DragAxis
                val movedRef = actionCallback as Ref.BooleanRef
                val floatValue = value as Float
                // Takes at most one pending delta per call, and the Boolean result tells the
                // caller whether there was one, so a loop can call this until it gets false. A
                // delta that arrives is consumed and merged into the running total in velocityRef,
                // and the offset along the axis is recomputed from the flipped total.
                val delta = DragProcessor.nextDelta(processor.events as DeltaChannel)
                if (delta != null) {
                    processor.consume(delta)
                    val combined = (velocityRef.element as DragDelta).merge(delta)
                    velocityRef.element = combined
                    offsetRef.element = axis.toValue(axis.flip(combined.offset))
                    // movedRef becomes true only when the new offset differs from the value passed
                    // in by more than DragMath counts as near zero; with no delta, all three refs
                    // keep their old values.
                    movedRef.element = !DragMath.isNearZero(offsetRef.element - floatValue)
                }
                delta != null
            }
            5 -> {
                val screenState = samples as ObservableValue
                val fragment = navController as RedwoodTemplateScreenSelectionFragment
                val controller = navigationLambda as NavigationController
                val picker = uriContract as TemplatePicker
                val sceneSelection = actionCallback as SceneSelectionState
                val builder = value as GraphBuilder
                val categoryContent = ComposeBlockLambda2(screenState, fragment, controller, picker, sceneSelection, 2)
                // Adds the string routes category and scene, and only scene gets a transition.
                // Both contents share the screen state, controller, fragment and scene selection,
                // but the picker goes only to category.
                RouteContract.addRoute(builder, "category", null, ComposableLambda(-575159542, categoryContent, true), 254)
                val sceneTransition = RouteLambda(16)
                val sceneContent = ComposeBlockLambda(screenState, controller, fragment, sceneSelection, 4)
                RouteContract.addRoute(builder, "scene", sceneTransition, ComposableLambda(829953267, sceneContent, true), 246)
                Unit
            }
            6 -> {
                val controller = samples as NavigationController
                val activityHost = navController as ActivityHost
                val mediaPicker = navigationLambda as MediaPickerState
                val parentViewModel = uriContract as ParentViewModel
                val openAuth = actionCallback as () -> Any?
                val builder = value as GraphBuilder
                // EditorNavGraph adds all editor destinations onto this same builder.
                EditorNavGraph(builder, controller, activityHost, openAuth, mediaPicker, parentViewModel)
                Unit
            }
            7 -> {
                val cursorState = samples as CursorBlinkState
                val offsetMapper = navController as OffsetMapper
                val textValue = navigationLambda as EditorTextValue
                val layoutState = uriContract as TextFieldLayoutState
                val brush = actionCallback as FillBrush
                val scope = value as NodeDrawScope
                // The wrapped content is drawn first, so the cursor is painted on top of it.
                scope.drawContent()

                val cursorOpacity = cursorState.alpha.floatValue()
                // A fully transparent cursor, alpha 0, skips the layout lookup and the drawing.
                if (cursorOpacity != 0.0f) {
                    val selection = textValue.selection
                    // The upper 32 bits of the packed selection give the offset the cursor is
                    // placed at, which is mapped through offsetMapper before the layout lookup.
                    val transformedOffset = offsetMapper.toTransformed((selection shr 32).toInt())
                    val layoutResult = layoutState.layoutResult()
                    // Until a layout result exists, the cursor uses an empty rectangle at the
                    // origin.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.result.cursorRect(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }

                    // The bar width is the thickness in pixels rounded down, but never below 1, so
                    // a thickness of 0.6 px still draws 1 px wide.
                    var barWidth = floor(scope.toPx(CursorMetrics.thickness))
                    if (barWidth < 1.0f) {
                        barWidth = 1.0f
                    }
                    val halfBar = barWidth / 2
                    var offset = cursorRect.left + halfBar
                    // The right limit is the canvas width, stored as float bits in the upper half
                    // of the packed size, minus half the bar. With a bar of 3 and a width of 100,
                    // x runs from 1.5 to 98.5. On a canvas narrower than the bar, the left limit
                    // wins.
                    val maxOffset = Float.fromBits((scope.canvas.packedSize() shr 32).toInt()) - halfBar
                    if (offset > maxOffset) {
                        offset = maxOffset
                    }
                    val cursorX = if (offset < halfBar) halfBar else offset

                    // Odd widths sit on a half pixel so the line stays crisp
                    val drawOffset = if (barWidth.toInt() % 2 == 1) {
                        // For example, x 10.3 becomes 10.5 with a 1 px bar and 10 with a 2 px bar.
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }

                    val top = cursorRect.top
                    // Both line ends pack x into the upper 32 bits and y into the lower 32, so the
                    // line runs straight down at drawOffset from the rectangle's top to its
                    // bottom.
                    val start = (drawOffset.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    CursorUiHandler.drawCursorLine(
                        scope,
                        brush,
                        start,
                        (drawOffset.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                        barWidth,
                        cursorOpacity,
                        432
                    )
                }
                Unit
            }
            8 -> {
                val entryFound = samples as Ref.BooleanRef
                val peekChildren = navController as ArrayList<Any?>
                val lastIndex = navigationLambda as Ref.IntRef
                val callback = uriContract as EntryTransitionCallback
                val bundle = actionCallback as Bundle
                val current = value as BackStackEntry
                // entryFound is set for every entry seen, even one that is not in peekChildren.
                entryFound.element = true
                val entryIndex = peekChildren.indexOf(current)
                // Entries up to and including this one that were not handed over yet
                val sublist: List<Any?> = if (entryIndex != -1) {
                    val next = entryIndex + 1
                    // lastIndex moves just past this entry, so later calls start after it. With
                    // lastIndex 0 and the entry at index 2, entries 0 to 2 are passed and
                    // lastIndex becomes 3. The sublist is a view of peekChildren, not a copy. An
                    // entry that is not found passes an empty list and leaves lastIndex as it was.
                    val pending = peekChildren.subList(lastIndex.element, next)
                    lastIndex.element = next
                    pending
                } else {
                    emptyList()
                }
                // The callback gets the entry's destination, the shared bundle, the entry itself
                // and the pending list.
                callback.onComplete(current.destination, bundle, current, sublist)
                Unit
            }
            else -> {
                val inputState = samples as GenAiInputState
                val options = navController as GeneratorOptions
                val secondInputState = navigationLambda as GenAiInputState
                val firstHolder = uriContract as StateHolder
                val secondHolder = actionCallback as StateHolder
                val builder = value as GraphBuilder
                // The type map pairs the nullable ReferenceMusic type with a SerializableNavType
                // built from its nullable serializer and class, and it is the only non-empty type
                // map passed to addDestination here.
                val musicSerializer = ReferenceMusic.serializer().nullable
                val musicType = typeOf<ReferenceMusic?>()
                val musicNavType = SerializableNavType(musicSerializer, true, ReferenceMusic::class.java)
                val typeMap = mapOf(musicType to musicNavType)
                // Both input states, the options and both state holders go into the destination's
                // content, and the four optional slots stay null.
                val content = GenAiRouteDestination(inputState, options, secondInputState, firstHolder, secondHolder, 0)
                val contentLambda = ComposableLambda(-1765709573, content, true)
                RouteContract.addDestination(
                    builder,
                    GenTordeVanRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    contentLambda
                )
                Unit
            }
        }
    }
}
