/*
 * Implements one single-argument function object that runs one of about thirty unrelated
 * callbacks, picked by kind. The two captured values, first and second, and the call argument p1
 * are cast to the types that branch expects. A kind paired with the wrong values fails with a
 * ClassCastException on the first cast. Some branches return a handle (DisposeCallback,
 * DisposeHandle, NoOpDisposable) for the caller to keep. Some return a computed value or null, and
 * the rest return Unit. Any kind outside 0 to 28 falls into the final inline-content placement
 * branch.
 */
package app.compose5

import android.content.Context
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import app.actions.TimelineAction
import app.adapters.ListenerDispatcher
import app.mivovia.navigation.NavActions
import app.backhandler.DisposeCallback
import app.compose4.ComposableLambda
import app.editor5.TextLayoutCleaner
import app.editor5.TextLayoutHolder
import app.gridlayout.GridSpanProvider
import app.icons.PlaceChildrenAction
import app.imaging.ImageUtils
import app.language.LanguageSelected
import app.language.LanguageViewModel
import app.language.model.AppLanguage
import app.lazygrid.GridItemProvider
import app.lazygrid.GridItemSpan
import app.lifecycle.LifecycleEventHandler
import app.locale.LocaleHelper
import app.material.CollapsingToolbarState
import app.material.IndicatorState
import app.material.InlineContentState
import app.material.TopBarScaling
import app.media.assets.MediaAssetRepository
import app.media.compose.MediaUiUtils
import app.media.effects.EffectParams
import app.media.extract.VideoFrameExtractor
import app.media.kind.MediaKind
import app.music.reference.LifecycleObserverAdapter
import app.media.source.MediaSource
import app.musiclist.MusicItem
import app.navigation4.ComposableNavigator
import app.navigation4.NoOpDisposable
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.projects.ProjectsLimitBanner
import app.screens2.RedwoodTemplateViewModel
import app.scenes.SceneDetailRoute
import app.screens2.EditorState
import app.screens2.Screen
import app.screens2.ScreenState
import app.snackbar.SnackbarDispatcher
import app.sql.SqlConnection
import app.sync3.WorkSyncScheduler
import app.thumbnails.ThumbnailSize
import app.timeline.ImageTimelineItem
import app.timeline.VideoTimelineItem
import app.ui.compose4.UiHelpers
import app.ui.dialog.ThemedDialog
import app.ui.grid.ScreenLambda
import app.ui.saveable.DisposeHandle
import ui.saveable.SaveableStateRegistry
import app.ui.saveable.SaveableStateRegistryHolder
import app.ui2.GenAiScreens
import com.google.android.gms.internal.ads.GridLineMeasurer
import com.lanrovo.feature.about.navigation.AboutItemsRoute
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.videoeditor.data.TTSDoneRequest
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Attaches the view to the host, then returns a DisposeCallback built over the
                // same host and view for the caller to hold.
                val modalSheetHost = first as ModalSheetHost
                val view = second as View
                modalSheetHost.attach(view)
                return DisposeCallback(modalSheetHost, 5, view)
            }
            1 -> {
                val items = first as ArrayList<*>
                val onItemClick = second as (Any?) -> Any?
                val scope = p1 as LazyListScope
                val size = items.size
                val contentType = ListenerDispatcher(6, items)
                val itemContent = SnackbarDispatcher(items, onItemClick, 1)
                // Emits one lazy item per list element with no keys. The item count is read once
                // here, so the list must not shrink while this scope is being built.
                scope.items(size, null, contentType, ComposableLambda(802480018, itemContent, true))
                return Unit
            }
            2 -> {
                val timelineAction = first as TimelineAction
                val navController = second as NavController
                val builder = p1 as NavGraphBuilder
                val navActions = NavActions(navController, 1)
                val screenLambda = ScreenLambda(navActions, 2, timelineAction)
                val content = ComposableLambda(1660187892, screenLambda, true)
                // Registers the AboutItemsRoute screen with a composable that wraps ScreenLambda
                // over the nav actions and timeline action. It then adds SceneDetailRoute's
                // destinations to the same builder.
                GenAiScreens.composable(builder, AboutItemsRoute::class, emptyMap(), null, null, null, null, content)
                UiHelpers.registerDestinations(builder, SceneDetailRoute(navController, 0))
                return Unit
            }
            3 -> {
                val spanProvider = first as GridSpanProvider
                val lineMeasurer = second as GridLineMeasurer
                val line = spanProvider.lineConfiguration(p1 as Int)
                // Item indices run on from the line's first item, and each item starts at the slot
                // where the previous span ended. For example, spans 2,1,1 with first item 10 give
                // (10, slots 0 to 1), (11, slot 2), (12, slot 3).
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, Any?>>(spans.size)
                var startSlot = 0
                for (i in 0 until spans.size) {
                    // toInt keeps the low 32 bits of the packed span, which are used here as the
                    // number of slots the item covers.
                    val span = (spans[i] as GridItemSpan).packedValue.toInt()
                    result.add(Pair(itemIndex, lineMeasurer.childConstraints(startSlot, span)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            4 -> {
                val lineMeasurer = first as GridLineMeasurer
                val itemProvider = second as GridItemProvider
                val index = p1 as Int
                val spanProvider = lineMeasurer.spanProvider as GridSpanProvider
                val span = spanProvider.spanOf(index)
                // Measures the single item as if it began at slot 0, with constraints as wide as
                // its span.
                val constraints = lineMeasurer.childConstraints(0, span)
                return itemProvider.measureItem(index, 0, span, itemProvider.mainAxisSpacing, constraints)
            }
            5 -> {
                val screen = first as Screen
                val screenState = second as ScreenState
                // Both fields are nulled after use, so a second call finds nothing left to cancel
                // or complete.
                screen.pendingRequest?.cancel()
                screen.pendingRequest = null
                screenState.completion?.complete(Unit)
                screenState.completion = null
                return Unit
            }
            6 -> {
                val editorState = first as EditorState
                // Records the key before returning the DisposeCallback built over the same state
                // and key.
                editorState.registeredKeys.add(second)
                return DisposeCallback(editorState, 9, second)
            }
            7 -> {
                val registry = first as SaveableStateRegistry
                val holder = second as SaveableStateRegistryHolder
                val restoredValues = p1 as Map<*, *>
                // Creates a fresh EditorState each call from the registry, the restored map and
                // the holder.
                return EditorState(registry, restoredValues, holder)
            }
            8 -> {
                val navController = first as NavController
                val fragment = second as RedwoodTemplateScreenSelectionFragment
                val data = p1 as SceneData
                // Navigates to "scene" first, then sets the selected id on the fragment's view
                // model.
                navController.navigate("scene", null)
                val viewModel: RedwoodTemplateViewModel = fragment.viewModel
                viewModel.selectedSceneId.value = data.id
                return Unit
            }
            9 -> {
                val mediaAssetRepository = first as MediaAssetRepository
                val entities = second as List<*>
                val connection = p1 as SqlConnection
                // Runs the insert on the connection the caller passed in, so it happens inside
                // that caller's database work.
                mediaAssetRepository.insertAdapter.insert(connection, entities)
                return Unit
            }
            10 -> {
                val handlerContext = first as HandlerContext
                val block = second as Runnable
                // Drops any posts of this Runnable still waiting in the handler's queue. A run
                // already in progress is not stopped.
                handlerContext.handler.removeCallbacks(block)
                return Unit
            }
            11 -> {
                val lifecycleOwner = first as LifecycleOwner
                val onEvent = second as (Any?, Any?) -> Any?
                val observer = LifecycleObserverAdapter(3, onEvent)
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposeCallback(lifecycleOwner, 10, observer)
            }
            12 -> {
                val state = first as MutableState<*>
                val placeables = second as ArrayList<*>
                val scope = p1 as Placeable.PlacementScope
                val placeChildren = PlaceChildrenAction(placeables, 1)
                // PlaceChildrenAction places the measured children inside the motion
                // frame-of-reference scope.
                scope.withMotionFrameOfReferencePlacement { placeChildren(this) }
                // Read so the placement is redone when the state changes
                state.value
                return Unit
            }
            13 -> {
                val destination = first as NavDestination
                val navController = second as NavController
                val builder = p1 as NavOptionsBuilder
                // Both transition animations are set to 0, so the switch shows no enter or exit
                // animation.
                builder.anim {
                    enter = 0
                    exit = 0
                }
                // A plain destination never gets popUpTo. Only a graph target can pop the back
                // stack.
                if (destination is NavGraph) {
                    // Pop to the start destination unless the graph already holds the current destination
                    val isCurrentBranch = navController.currentDestination?.hierarchy?.any { it.id == destination.id } == true
                    if (!isCurrentBranch) {
                        // saveState keeps the state of the popped entries so it can be restored
                        // when their branch is opened again.
                        builder.popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val navigator = first as Navigator<NavDestination>
                val navOptions = second as NavOptions?
                val backStackEntry = p1 as NavBackStackEntry
                val destination = backStackEntry.destination
                // If the navigator reports no destination, null is returned and no entry is
                // produced.
                val navigatedTo = navigator.navigate(destination, backStackEntry.arguments, navOptions) ?: return null
                // When the navigator lands on the requested destination, the existing entry is
                // reused. Otherwise a new entry is created for the actual destination, with that
                // destination's default arguments merged in.
                return if (navigatedTo == destination) {
                    backStackEntry
                } else {
                    navigator.state.createBackStackEntry(navigatedTo, navigatedTo.addInDefaultArgs(backStackEntry.arguments))
                }
            }
            15 -> {
                val videoFrameExtractor = first as VideoFrameExtractor
                val effectParams = second as EffectParams
                val mediaSource = p1 as MediaSource
                val startSeconds = effectParams.startTime
                val positionY = effectParams.positionY
                val positionX = effectParams.positionX
                // Seconds become microseconds. For example, a start of 1.5 s gives 1,500,000 µs,
                // and with a 2 s duration the image ends at 3,500,000 µs.
                val startUs = startSeconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                val durationUs = effectParams.duration.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                when (effectParams.kind) {
                    MediaKind.IMAGE, MediaKind.STICKER -> {
                        val context = videoFrameExtractor.context
                        // Decodes both the large and small thumbnails. An exception in either
                        // decode turns the whole pair into null, so no item is made.
                        val bitmaps = runCatching {
                            val large = ImageUtils.decodeBitmap(context, mediaSource.uri, ThumbnailSize.Large)
                            val small = ImageUtils.decodeBitmap(context, mediaSource.uri, ThumbnailSize.Small)
                            Pair(large, small)
                        }.getOrNull()
                        if (bitmaps != null) {
                            val large = bitmaps.first
                            val small = bitmaps.second
                            val uri = mediaSource.uri
                            // Each image item draws a new id from the shared sequence.
                            val id = VideoTimelineItem.ids.next()
                            // roundToInt rounds half up: 2.5 becomes 3 and -2.5 becomes -2. A NaN
                            // position throws instead of rounding.
                            val x = positionX.roundToInt()
                            val y = positionY.roundToInt()
                            val transform = VideoFrameExtractor.transformOf(effectParams)
                            return ImageTimelineItem(large, small, uri, startUs, startUs + durationUs, id, x, y, 0, null, null, null, transform)
                        }
                        return null
                    }
                    MediaKind.VIDEO, MediaKind.GIF -> {
                        val clipStart = effectParams.clipStart
                        // A missing clip start counts as 0, so the clip plays from the source's
                        // beginning.
                        val clipStartUs = (clipStart ?: 0.0).toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                        val clipEnd = effectParams.clipEnd
                        // A missing clip end falls back to the effect duration. For example, a 4 s
                        // duration with no end gives a clip end of 4,000,000 µs.
                        val clipEndUs = if (clipEnd != null) {
                            clipEnd.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                        } else {
                            durationUs
                        }
                        val videoClip = VideoTimelineItem.create(
                            mediaSource.uri,
                            startUs,
                            clipStartUs,
                            clipStartUs + durationUs,
                            clipEndUs,
                            positionX.roundToInt(),
                            positionY.roundToInt(),
                            VideoFrameExtractor.transformOf(effectParams),
                            1
                        )
                        val volume = effectParams.volume
                        // Volume is given in percent, so 50 becomes 0.5f. A missing volume plays
                        // at full 1.0f.
                        videoClip.volume = if (volume != null) volume / 100.0f else 1.0f
                        return videoClip
                    }
                    else -> return null
                }
            }
            16 -> {
                val focusedState = first as MutableState<Boolean>
                val linkedState = second as MutableState<Boolean>
                val focusState = p1 as FocusState
                // The focus state is written only when it actually changes, which avoids extra
                // state writes on repeated focus events.
                if (focusedState.value != focusState.isFocused) {
                    focusedState.value = focusState.isFocused
                    // Gaining focus clears the linked flag. Losing focus leaves the linked flag as
                    // it was.
                    if (focusedState.value) {
                        linkedState.value = false
                    }
                }
                return Unit
            }
            17 -> {
                val path = first as Path
                val indicatorState = second as IndicatorState
                val drawScope = p1 as ContentDrawScope
                // Draws the content first, so the path is painted over it.
                drawScope.drawContent()
                // The color animation must already be set. If it is null, the !! throws during
                // drawing.
                val colorAnimation = indicatorState.colorAnimation!!
                val color = colorAnimation.value as Color
                drawScope.drawPath(path, SolidColor(color))
                return Unit
            }
            18 -> {
                val label = first as String
                val onClickAction = second as () -> Any?
                val receiver = p1 as SemanticsPropertyReceiver
                // An index of 1 puts this node after siblings that keep the default index of 0 in
                // accessibility traversal order.
                receiver.traversalIndex = 1.0f
                receiver.contentDescription = label
                // The click action runs the callback, then returns true to report the click as
                // handled.
                receiver.onClick(null) {
                    onClickAction()
                    true
                }
                return Unit
            }
            19 -> {
                val toolbarState = first as CollapsingToolbarState
                val scaleAnimation = second as Animatable<*, *>
                val scope = p1 as GraphicsLayerScope
                val heightOffset = toolbarState.scrollBehavior.heightOffset.floatValue
                val height = scope.size.height
                // Skipping NaN values and a zero height avoids dividing by zero when computing the
                // transform origin.
                if (!heightOffset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = (scaleAnimation.value as Number).toFloat()
                    scope.scaleX = TopBarScaling.scaleX(scope, progress)
                    scope.scaleY = TopBarScaling.scaleY(scope, progress)
                    // The vertical origin is (offset + height) / height. For example, height 100
                    // and offset -40 give 0.6, and an offset of 0 gives 1.0, the bottom edge.
                    scope.transformOrigin = TransformOrigin(0.5f, (heightOffset + height) / height)
                }
                return Unit
            }
            20 -> {
                val musicLibraryFragment = first as MusicLibraryFragment
                val themedDialog = second as ThemedDialog
                val soundGenre = p1 as SoundGenre
                // The binding is touched only while the fragment has a view. The dialog below is
                // dismissed either way.
                if (musicLibraryFragment.view != null) {
                    musicLibraryFragment.binding.titleText.text = MediaUiUtils.capitalizeFirst(soundGenre.name)
                    val seekBarUpdater = musicLibraryFragment.seekBarUpdater
                    if (seekBarUpdater != null) {
                        // Stops pending seek bar updates before stopping the player.
                        musicLibraryFragment.seekBarHandler.removeCallbacks(seekBarUpdater)
                    }
                    musicLibraryFragment.player.stop()
                    val soundsViewModel = musicLibraryFragment.viewModel
                    // Replaces the whole list with one MusicItem per sound of the chosen genre.
                    soundsViewModel.sounds.value = soundGenre.sounds.map { MusicItem(it) }
                }
                themedDialog.dismiss()
                return Unit
            }
            21 -> {
                val state = first as State<*>
                val navigator = second as ComposableNavigator
                // Returns a DisposeCallback built over the state and navigator, with no other work
                // done here.
                return DisposeCallback(state, 13, navigator)
            }
            22 -> {
                val navController = first as NavController
                val lifecycleOwner = second as LifecycleOwner
                // Hands the controller this lifecycle owner. The returned disposable does nothing
                // when disposed.
                navController.setLifecycleOwner(lifecycleOwner)
                return NoOpDisposable()
            }
            23 -> {
                val banner = first as ProjectsLimitBanner
                val analyticsData = second as PaywallAnalyticsData
                // Tags the analytics data with the projects-limit reason before passing it on.
                val paywallAnalyticsData = PaywallAnalyticsData.withReason(analyticsData, PaywallReason.PROJECTS_CREATION_LIMIT)
                // Both callbacks are optional. Upgrade runs before close, and either one is
                // skipped if it is null.
                banner.onUpgradeClick?.invoke(paywallAnalyticsData)
                banner.onClose?.invoke()
                return Unit
            }
            24 -> {
                val addVoiceoverFragment = first as AddVoiceoverFragment
                val url = second as String
                val text = p1 as String
                // Empty text sends no request and logs nothing.
                if (text.length > 0) {
                    val addVoiceoverViewModel = addVoiceoverFragment.viewModel
                    val request = TTSDoneRequest(url, text)
                    val repository = addVoiceoverViewModel.voiceoverRepository
                    // The request runs in the repository's own scope, so the event below is logged
                    // without waiting for it to finish.
                    repository.scope.launch {
                        repository.sendTextToSpeechDone(request)
                    }
                    addVoiceoverFragment.analyticsTracker.logEvent("text_to_speech_save", null)
                }
                return Unit
            }
            25 -> {
                val lifecycleOwner = first as LifecycleOwner
                val eventHandler = second as LifecycleEventHandler
                val observer = LifecycleObserverAdapter(6, eventHandler)
                lifecycleOwner.lifecycle.addObserver(observer)
                // Returns a DisposeHandle over the owner, observer and handler that were just
                // registered.
                return DisposeHandle(lifecycleOwner, observer, eventHandler, 3)
            }
            26 -> {
                val languageViewModel = first as LanguageViewModel
                val context = second as Context
                val language = p1 as AppLanguage
                // Picking the language already selected does nothing.
                if (language != languageViewModel.uiState.value.selectedLanguage) {
                    val locale = language.locale
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(LocaleList(locale)))
                    Locale.setDefault(locale)
                    // Mode 0 is Context.MODE_PRIVATE. Only the language code is stored, and
                    // apply() writes it in the background.
                    val sharedPreferences = context.getSharedPreferences(LocaleHelper::class.java.name, 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("Locale.Helper.Selected.Language", locale.language)
                    editor.apply()
                    (languageViewModel.syncScheduler as WorkSyncScheduler).schedule()
                    languageViewModel.analyticsTracker.logEvent("change_language", null)
                    languageViewModel.sendEvent(LanguageSelected(language))
                }
                return Unit
            }
            27 -> {
                val currentValue = first as TextFieldValue
                val onValueChange = second as (TextFieldValue) -> Any?
                val textFieldValue = p1 as TextFieldValue
                // Forwards only values that differ from the current one, so echoing the same value
                // back does not call onValueChange again.
                if (currentValue != textFieldValue) {
                    onValueChange(textFieldValue)
                }
                return Unit
            }
            28 -> {
                val textLayoutHolder = first as TextLayoutHolder
                val brush = second as Brush
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                // The brush covers the whole drawn area, over the content, when either highlight
                // flag is set.
                if (textLayoutHolder.primaryHighlight.value || textLayoutHolder.secondaryHighlight.value) {
                    drawScope.drawRect(brush)
                }
                return Unit
            }
            else -> {
                val list = first as List<*>
                val contentState = second as InlineContentState
                val scope = p1 as Placeable.PlacementScope
                // A null result places nothing. Otherwise each placeable is placed at the offset
                // from its provider.
                val placements = TextLayoutCleaner.measurePlacements(list, contentState.layoutProvider as () -> Any?)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offsetProvider = pair.second as (() -> Any?)?
                        with(scope) {
                            // A missing offset provider places the child at the origin.
                            placeable.place(if (offsetProvider != null) offsetProvider() as IntOffset else IntOffset.Zero)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
