/*
 * Packs many unrelated callbacks into one function object: invoke casts the three captured values
 * and its single argument p1 to the types one variant expects, then runs that variant's body. The
 * secondary constructors only move their values into the primary receiver, argument, extra and
 * variant slots, so every caller must pair a variant with captures of matching types or a cast
 * throws ClassCastException. The bodies fall into a few groups: lazy list and grid item
 * registration, cursor and context-menu handling for two text selection models, scroll and fling
 * animation steps, navigation graph setup, image state mapping, and badge, outlined-label and
 * popup layout. The only state carried between calls lives in the captured objects, such as the
 * Ref holders that variants 3, 10 and 19 write back so their caller can read the new values.
 */
package app.ui.lambdas

import android.content.Context
import android.os.Build

import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

import app.adjustment.SelectionMode
import app.alignment.AlignmentDefaults
import app.alignment.HorizontalPlacement
import app.animation.AnimationScope
import app.arguments.ScreenArguments
import app.audio.AudioType
import app.base.BaseViewModel
import app.canvas.CanvasContext
import app.cards.CardStyle
import app.collection.KeyedMap
import app.composables.TrackedLambda
import app.contextmenu.TextMenuItem
import app.contextmenu.TextMenuKeys
import app.destinations.ExtraDestinations
import app.dialogs.DialogDestinations
import app.dimens.Dimens
import app.dispatch.BoundLambdaDispatcher
import app.dispatch.CanvasRestorer
import app.dispatch.LambdaDispatcher
import app.dispatch.MenuLambdaDispatcher
import app.dispatch.PendingAction
import app.drawing.ContentDrawer
import app.drawtransform.TransformHolder
import app.focus.FocusController
import app.gallery.GalleryEntry
import app.genai.GenAiLambdaDispatcher
import app.generator.GeneratorScreenContent
import app.geometry.PointOffset
import app.geometry.SizeValue
import app.graph.MainGraph
import app.host.ScreenHost
import app.imagestate.EmptyState
import app.image.ErrorState
import app.imagestate.ImageState
import app.imagestate.LoadingState
import app.image.SuccessState
import app.insets.ContentPadding
import app.layers.LayerGroup
import app.layout.MeasureContext
import app.layout.PlacedItem
import app.layout.PlacementScope
import app.lazygrid.LazyGridItems
import app.lazylist.LazyListItems
import app.legacyselection.ClipboardActionBlock
import app.legacyselection.DragObserver
import app.legacyselection.HandlePositions
import app.legacyselection.SelectionManager
import app.legacyselection.SelectionManagerCallback
import app.material.BadgeMetrics
import app.material.NotchDefaults
import app.material.PopupAnchor
import app.material.PopupPositioner
import app.material.SheetCompletionHandler
import app.material.SheetController
import app.material.SheetSettleBlock
import app.menu.MenuItemClick
import app.menuscope.TextMenuBuilder
import app.navigation.AppNavController
import app.navigation.AppNavGraphBuilder
import app.painter.PainterSource
import app.permissions.PermissionHolder
import app.player.PlayerLifecycleObserver
import app.pointer.PointerChange
import app.preview.PreviewScreenLambda
import app.projects.ProjectGridState
import app.projects.ProjectItem
import app.refs.BoundFunctionRef
import app.refs.GridCellLambda
import app.result.PermissionLauncher
import app.runtime.MutableStateValue
import app.runtime.ObservedState
import app.saveable.DisposeAction
import app.saveable.RegistryEntry
import app.saveable.StateHolder
import app.screens.ScreenRegistry
import app.scrolling.FlingConfig
import app.scrolling.LogicScope
import app.scrolling.ScrollAnimationNode
import app.scrolling.ScrollConsumer
import app.scrolling.ScrollRequest
import app.selection.MenuState
import app.selection.ScopeLauncher
import app.selection.SelectionActionBlock
import app.selection.SelectionCallback
import app.selection.TextSelectionState
import app.share.ShareViewModel
import app.shareoptions.ShareAction
import app.state.ValueRef
import app.tasks.ActionTask
import app.templatelist.TemplateItemLambda
import app.templatelist.TemplateSelection
import app.templates.TemplateSection
import app.text.TextRanges
import app.textfield.CursorRanges
import app.textfield.KeyboardAction
import app.textinput.TextInputState
import app.texttoimage.TextToImageNavigator
import app.textui.SelectionHandle
import app.textui.TextMenuItemKind
import app.transform.PasswordTransformation
import app.units.ScreenDensity

import coil.request.NullRequestDataException

import com.bumptech.glide.f_2
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import com.lanrovo.feature.texttoimage.model.TextToImageMode

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Several single-argument lambdas share this class; `variant` picks the body.
class ComposeLambda2(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    /**
     * Builds variant 9, the scroll-animation step: node becomes receiver, animationJob becomes
     * argument and logicScope becomes extra, which is where branch 9 reads them back.
     */
    constructor(
        node: ScrollAnimationNode,
        request: ScrollRequest,
        animationJob: Job,
        logicScope: LogicScope
    ) : this(node, animationJob, logicScope, 9)

    /**
     * Typed overload that takes the function value second and stores it in extra, so argument and
     * extra end up in the slots invoke reads.
     */
    constructor(receiver: Any?, extra: (Any?) -> Any?, argument: Any?, variant: Int) :
        this(receiver, argument, extra, variant)

    /**
     * Builds variant 10, the fling frame callback: lastValue, consumer and velocity land in
     * receiver, argument and extra, and branch 10 writes both FloatRefs back on each frame.
     */
    constructor(
        lastValue: Ref.FloatRef,
        consumer: ScrollConsumer,
        velocity: Ref.FloatRef,
        flingConfig: FlingConfig
    ) : this(lastValue, consumer, velocity, 10)

    /**
     * Builds variant 6: navController, mode and host fill receiver, argument and extra, which
     * branch 6 passes on to TextToImageNavigator.
     */
    constructor(
        navController: AppNavController,
        mode: TextToImageMode,
        host: ScreenHost,
        arguments: ScreenArguments,
        context: Context
    ) : this(navController, mode, host, 6)

    /**
     * Variant of the overload above that takes the function value first; it stores the values in
     * the same primary slots, so invoke sees no difference between the two.
     */
    constructor(extra: (Any?) -> Any?, receiver: Any?, argument: Any?, variant: Int) :
        this(receiver, argument, extra, variant)

    /**
     * Most branches return Unit. Variants 11 and 24 return the DisposeAction they build, 16
     * returns the possibly replaced image state, and the default branch returns a new
     * PopupPositioner, so callers of those variants must keep the result.
     */
    override fun invoke(p1: Any?): Any? {
        // Any variant outside 0 to 28, including a negative one, reaches the default popup branch
        // rather than failing.
        return when (variant) {
            // Registers one lazy-list entry per element of items. Each entry gets a key built from
            // LambdaDispatcher(7), a content type and a content lambda that closes over cardStyle
            // and the click handler.
            0 -> {
                val items = receiver as List<*>
                val cardStyle = argument as CardStyle
                val onItemClick = extra as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val keySource = LambdaDispatcher(7)
                val size = items.size
                val key = ItemKeyLambda(keySource, 0, items)
                val contentType = ItemRendererLambda(items, 0)
                val content = ItemContentLambda(items, cardStyle, onItemClick, 0)
                // The wrapper key 802480018 is shared with the list branches 1, 2, 13, 14, 22 and
                // 23, while branches 12 and 18 use different numbers.
                lazyScope.items(size, key, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Same registration as variant 0, but null is passed where variant 0 passes a key
            // function, and the content captures an AudioType instead of a card style.
            1 -> {
                val items = receiver as List<*>
                val audioType = argument as AudioType
                val onItemClick = extra as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val size = items.size
                val contentType = ItemRendererLambda(items, 3)
                val content = ItemContentLambda(items, audioType, onItemClick, 2)
                lazyScope.items(size, null, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Registers the items of one template section. The content lambda also gets the
            // section itself and the current selection, so each cell can compare itself against
            // the selection.
            2 -> {
                val section = receiver as TemplateSection
                val selection = argument as TemplateSelection
                val onSelect = extra as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val items = section.items
                val keySource = LambdaDispatcher(27)
                // The count comes from a cast to AbstractCollection, so section.items must be such
                // a collection or this throws ClassCastException before anything is registered.
                val count = (items as AbstractCollection<*>).size
                val key = ItemKeyLambda(keySource, 2, items)
                val contentType = ItemRendererLambda(items, 4)
                val content = TemplateItemLambda(items, section, selection, onSelect, 0)
                lazyScope.items(count, key, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Runs when a cursor-handle drag starts and ignores p1. It resets the shared drag
            // refs, turns on touch mode, records where the content sat in root coordinates, then
            // reports the drag start.
            3 -> {
                val dragStart = receiver as Ref.LongRef
                val selectionState = argument as TextSelectionState
                val dragDelta = extra as Ref.LongRef
                // dragStart must be written before updateHandleDragging below, which receives this
                // same value. dragDelta restarts at zero so later drag events accumulate from this
                // point.
                dragStart.element = HandlePositions.adjusted(selectionState.cursorRect().bottomCenter())
                dragDelta.element = 0L
                selectionState.inTouchMode.value = true
                // When the layout has no coordinates yet, the unspecified offset is stored in
                // place of a root position.
                val coordinates = selectionState.layoutCoordinates()
                // 9205357640488583168L is the packed "unspecified" offset
                val position = if (coordinates != null) coordinates.toRootPosition(0L) else 9205357640488583168L
                selectionState.dragStartContentOffset.value = PointOffset(position)
                selectionState.updateHandleDragging(SelectionHandle.Cursor, dragStart.element)
                Unit
            }

            // Handles a tap at the given offset.
            4 -> {
                val onTap = receiver as PendingAction
                val selectionState = argument as TextSelectionState
                val showKeyboard = extra as KeyboardAction
                val offset = p1 as PointOffset
                // onTap runs on every tap, even on an unfocused or disabled field. The keyboard,
                // handle and selection changes below happen only when both isFocused and isEnabled
                // are true.
                onTap.invoke()
                val isFocused = selectionState.isFocused
                val textLayoutState = selectionState.textLayoutState
                if (isFocused && selectionState.isEnabled) {
                    showKeyboard.invoke()
                    // The cursor handle is shown only when there is text. For an empty field it
                    // keeps its current visibility.
                    if (selectionState.textState.visualText().text.length > 0) {
                        selectionState.setCursorHandleVisible(true)
                    }
                    selectionState.updateMenuState(MenuState.None)
                    // Collapses the selection to the cursor range at the tapped character. The
                    // offset is found from the packed position through the text layout state read
                    // above.
                    selectionState.applySelection(
                        CursorRanges.rangeAt(textLayoutState, textLayoutState.offsetAt(offset.packedValue))
                    )
                }
                Unit
            }

            // Builds the floating text menu for the TextSelectionState model in a fixed order:
            // separator, cut, copy, paste, select all, autofill, separator. Every click object is
            // built even when its item is not added.
            5 -> {
                val selectionState = receiver as TextSelectionState
                val coroutineScope = argument as CoroutineScope
                val context = extra as Context
                val builder = p1 as TextMenuBuilder
                builder.addSeparator()
                val menuItems = builder.items

                // Cut needs a non-empty selection in an editable field. Copy, below, needs only
                // the non-empty selection, so read-only text can still be copied.
                val canCut = !TextRanges.isCollapsed(selectionState.textState.visualText().selection) &&
                    selectionState.isEditable()
                // Cut, copy and paste use SelectionActionBlock modes 0, 1 and 2, each launched in
                // coroutineScope through a ScopeLauncher. Their clicks pass MenuState.None as the
                // menu state.
                val cutBlock = SelectionActionBlock(selectionState, null, 0)
                val cutLauncher = ScopeLauncher(coroutineScope, cutBlock, 0)
                val hiddenMenu = MenuState.None
                val resources = context.resources
                val cutClick = MenuItemClick(cutLauncher, null, selectionState, hiddenMenu, 2)
                if (canCut) {
                    val label = resources.getString(android.R.string.cut)
                    menuItems.add(TextMenuItem(TextMenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutClick))
                }

                val isCollapsed = TextRanges.isCollapsed(selectionState.textState.visualText().selection)
                val copyBlock = SelectionActionBlock(selectionState, null, 1)
                val copyLauncher = ScopeLauncher(coroutineScope, copyBlock, 0)
                val copyResources = context.resources
                val copyClick = MenuItemClick(copyLauncher, null, selectionState, hiddenMenu, 2)
                if (!isCollapsed) {
                    val label = copyResources.getString(android.R.string.copy)
                    menuItems.add(TextMenuItem(TextMenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                // Paste is offered only for an editable field whose clipboard status reports text,
                // or a clip when the clip entry provider returns an entry.
                // With a null provider or a null clip entry it stays hidden.
                val canPaste: Boolean
                if (selectionState.isEditable()) {
                    if (selectionState.clipboardStatus.hasText) {
                        canPaste = true
                    } else {
                        val clipEntryProvider = selectionState.clipEntryProvider
                        canPaste = clipEntryProvider != null && clipEntryProvider.invoke() != null &&
                            selectionState.clipboardStatus.hasClip
                    }
                } else {
                    canPaste = false
                }
                val pasteBlock = SelectionActionBlock(selectionState, null, 2)
                val pasteLauncher = ScopeLauncher(coroutineScope, pasteBlock, 0)
                val pasteResources = context.resources
                val pasteClick = MenuItemClick(pasteLauncher, null, selectionState, hiddenMenu, 2)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    menuItems.add(TextMenuItem(TextMenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is offered unless the selection already spans the whole text. For
                // example, with "hello" (length 5) a selection of 0..5 has length 5 and hides the
                // item, while 1..3 has length 2 and shows it.
                val textState = selectionState.textState
                val canSelectAll = TextRanges.length(textState.visualText().selection) != textState.visualText().text.length
                val selectionMenu = MenuState.Selection
                val selectAllAfter = SelectionCallback(selectionState, 4)
                val selectAllAction = SelectionCallback(selectionState, 5)
                val selectAllResources = context.resources
                // Unlike the other items, select all passes MenuState.Selection and an extra
                // after-callback (SelectionCallback mode 4) alongside its action (mode 5).
                val selectAllClick = MenuItemClick(selectAllAction, selectAllAfter, selectionState, selectionMenu, 2)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    menuItems.add(
                        TextMenuItem(TextMenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick)
                    )
                }

                val autofillKind = TextMenuItemKind.Autofill
                // Autofill is shown only for an editable field with a collapsed selection, which
                // is exactly the case where cut and copy are hidden.
                val canAutofill = selectionState.isEditable() &&
                    TextRanges.isCollapsed(selectionState.textState.visualText().selection)
                val autofillAction = SelectionCallback(selectionState, 6)
                val autofillResources = context.resources
                val autofillClick = MenuItemClick(autofillAction, null, selectionState, hiddenMenu, 2)
                if (canAutofill) {
                    val key = autofillKind.key
                    val label = autofillResources.getString(autofillKind.labelRes)
                    val iconAttr = autofillKind.iconAttr
                    menuItems.add(TextMenuItem(key, label, iconAttr, autofillClick))
                }
                // The closing separator is added even when no item was added between the two
                // separators.
                builder.addSeparator()
                Unit
            }

            // Graph-building callback. It constructs a TextToImageNavigator with the graph builder
            // p1, the nav controller, the host and the mode, and does nothing else.
            6 -> {
                val navController = receiver as AppNavController
                val mode = argument as TextToImageMode
                val host = extra as ScreenHost
                val builder = p1 as AppNavGraphBuilder
                TextToImageNavigator(builder, navController, host, mode)
                Unit
            }

            // Registers the text-to-image destinations on builder in order: the generator screen,
            // the image preview screen, the dialog destinations and the extra destinations.
            7 -> {
                val navigator = receiver as TextToImageNavigator
                val mode = argument as TextToImageMode
                val navController = extra as AppNavController
                val builder = p1 as AppNavGraphBuilder
                // Each destination gets its own bound reference to navigator.popBackStack. The
                // three references differ only in their trailing number.
                val popBack = BoundFunctionRef(
                    0, navigator, TextToImageNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 23
                )
                val openPreview = BoundLambdaDispatcher(22, navigator)
                val generatorContent = GeneratorScreenContent(popBack, openPreview, navController, mode)
                val generatorLambda = TrackedLambda(generatorContent, true, 1615944175)
                val generatorRoute = TextToImageGeneratorRoute::class
                // The generator route is registered with an empty map and null for the four
                // following parameters. Its content receives popBack, the preview opener, the nav
                // controller and the mode.
                f_2.o(builder, generatorRoute, emptyMap(), null, null, null, null, generatorLambda)
                val popBackFromPreview = BoundFunctionRef(
                    0, navigator, TextToImageNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 24
                )
                val previewContent = PreviewScreenLambda(popBackFromPreview, navController, mode, 12)
                val previewLambda = TrackedLambda(previewContent, true, -1157196300)
                f_2.o(builder, PreviewImageScreenRoute::class, emptyMap(), null, null, null, null, previewLambda)
                // Dialog destinations get true and a third popBackStack reference.
                DialogDestinations.register(
                    builder,
                    true,
                    BoundFunctionRef(0, navigator, TextToImageNavigator::class.java, "popBackStack", "popBackStack()Z", 8, 25)
                )
                ExtraDestinations.register(builder, AlignmentDefaults.instance)
                Unit
            }

            // Gallery item selection: p1 is the chosen index.
            8 -> {
                val onSelect = receiver as (Any?, Any?) -> Any?
                val entry = argument as GalleryEntry
                val onDone = extra as () -> Any?
                val index = p1 as Int
                // onSelect gets the entry id and the index before onDone runs, so onDone sees the
                // selection already applied.
                onSelect.invoke(entry.id, index)
                onDone.invoke()
                Unit
            }

            // Runs one scroll step of an animation with p1 as the requested delta. It cancels
            // animationJob when the scroll chain consumes less than was asked.
            9 -> {
                val node = receiver as ScrollAnimationNode
                val animationJob = argument as Job
                val logicScope = extra as LogicScope
                val delta = p1 as Float
                // The sign flips the delta before it is dispatched, and the consumed result is
                // multiplied by the same sign so it can be compared with the original delta.
                val direction = if (node.reverseDirection) 1.0f else -1.0f
                val adjustedDelta = direction * delta
                val scrollLogic = node.scrollLogic
                val scrollOffset = scrollLogic.reverseIfNeeded(scrollLogic.toOffset(adjustedDelta))
                val scopeLogic = logicScope.logic
                // Example, not reversed: delta 10 gives direction -1, so -10 is dispatched. If the
                // scope consumes -6, consumed becomes 6, which is less than 10, so the job is
                // cancelled. Consuming the full -10 keeps it running.
                val consumed = scrollLogic.toFloat(
                    scrollLogic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.currentScope, scrollOffset, 1))
                ) * direction
                // Magnitudes are compared, so both scroll directions are treated alike. Consuming
                // exactly the requested amount does not cancel.
                if (abs(consumed) < abs(delta)) {
                    animationJob.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null
                        )
                    )
                }
                Unit
            }

            // Fling animation frame callback. It feeds the change since the last frame to the
            // consumer and stops the animation once the consumer falls behind.
            10 -> {
                val lastValue = receiver as Ref.FloatRef
                val consumer = argument as ScrollConsumer
                val velocity = extra as Ref.FloatRef
                val animation = p1 as AnimationScope
                // Example: lastValue 100 and current value 130 give delta 30. If scrollBy returns
                // 29.8, the gap is 0.2 and the fling continues. If it returns 20, the gap is 10
                // and the animation is cancelled.
                val delta = (animation.valueState.value as Number).toFloat() - lastValue.element
                val consumed = consumer.scrollBy(delta)
                // lastValue and velocity are updated even on the frame that cancels, so the
                // caller's refs hold the final position and speed when the fling ends.
                lastValue.element = (animation.valueState.value as Number).toFloat()
                velocity.element = (animation.velocity() as Number).toFloat()
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                Unit
            }

            // Registers entry under key in the holder and returns a DisposeAction built from the
            // holder, key and entry.
            11 -> {
                val holder = receiver as StateHolder
                val key = argument
                val entry = extra as RegistryEntry
                val registries: KeyedMap = holder.registries
                // A key may be registered only once at a time. A second registration throws before
                // any state changes.
                if (registries.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any saved state for the key is dropped before the new entry is stored.
                holder.savedStates.remove(key)
                registries.set(key, entry)
                DisposeAction(holder, key, entry, 0)
            }

            // Adds a single grid item whose content gets the project, the grid state and the
            // load-more callback.
            12 -> {
                val project = receiver as ProjectItem
                val gridState = argument as ProjectGridState
                val onLoadMore = extra as () -> Any?
                val gridScope = p1 as LazyGridItems
                val content = GridCellLambda(project, gridState, onLoadMore, 8)
                LazyGridItems.item(gridScope, TrackedLambda(content, true, 1645111926))
                Unit
            }

            // List of items whose content lambda also captures the current project and the click
            // handler. null is passed in place of a key.
            13 -> {
                val items = receiver as List<*>
                val onItemClick = extra as (Any?) -> Any?
                val project = argument as ProjectItem
                val lazyScope = p1 as LazyListItems
                val size = items.size
                val contentType = ItemRendererLambda(items, 12)
                val content = ItemContentLambda(items, onItemClick, project, 4)
                lazyScope.items(size, null, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Lists the layer group's entries. The content receives both callbacks and the group
            // itself.
            14 -> {
                val layerGroup = receiver as LayerGroup
                val onFirst = extra as (Any?) -> Any?
                val onSecond = argument as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val entries = layerGroup.entries
                val size = entries.size
                val contentType = ItemRendererLambda(entries, 13)
                val content = TemplateItemLambda(entries, onFirst, onSecond, layerGroup, 2)
                lazyScope.items(size, null, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Routes an image state to the matching callback. A null callback means that state is
            // ignored, EmptyState does nothing, and any other ImageState subtype throws
            // NoWhenBranchMatchedException.
            15 -> {
                val onLoading = extra as ((Any?) -> Any?)?
                val onSuccess = receiver as ((Any?) -> Any?)?
                val onError = argument as ((Any?) -> Any?)?
                val imageState = p1 as ImageState
                when (imageState) {
                    is LoadingState -> onLoading?.invoke(imageState)
                    is SuccessState -> onSuccess?.invoke(imageState)
                    is ErrorState -> onError?.invoke(imageState)
                    is EmptyState -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Replaces the painter in a loading or error state when a substitute is supplied.
            // Success and empty states, and any state whose substitute is null, are returned as
            // they came in.
            16 -> {
                val loadingPainter = receiver as PainterSource?
                val fallbackPainter = argument as PainterSource?
                val errorPainter = extra as PainterSource?
                var imageState = p1 as ImageState
                if (imageState is LoadingState) {
                    if (loadingPainter != null) {
                        imageState = LoadingState(loadingPainter)
                    }
                } else if (imageState is ErrorState) {
                    val errorState = imageState
                    val result = errorState.result
                    // An error caused by NullRequestDataException uses fallbackPainter. Any other
                    // error uses errorPainter. In both cases the original result is kept in the
                    // new ErrorState.
                    if (result.throwable is NullRequestDataException) {
                        if (fallbackPainter != null) {
                            imageState = ErrorState(fallbackPainter, result)
                        }
                    } else if (errorPainter != null) {
                        imageState = ErrorState(errorPainter, result)
                    }
                }
                imageState
            }

            // Submit action for a text field: the current text goes to onSubmit as a String, and
            // focus is cleared only after the callback returns.
            17 -> {
                val onSubmit = extra as (Any?) -> Any?
                val textInput = receiver as TextInputState
                val focusController = argument as FocusController
                onSubmit.invoke(textInput.snapshot().text.toString())
                FocusController.clearFocus(focusController)
                Unit
            }

            // Grid variant with a second list captured by the content lambda. It uses its own
            // wrapper key, -1117249557, unlike the list branches.
            18 -> {
                val items = receiver as List<*>
                val otherItems = argument as List<*>
                val onItemClick = extra as (Any?) -> Any?
                val gridScope = p1 as LazyGridItems
                val size = items.size
                val contentType = ItemRendererLambda(items, 15)
                val content = ItemContentLambda(items, otherItems, onItemClick, 5)
                gridScope.items(size, null, contentType, TrackedLambda(content, true, -1117249557))
                Unit
            }

            // Pointer move during a legacy selection drag.
            19 -> {
                val dragObserver = receiver as DragObserver
                val selectionMode = argument as SelectionMode
                val handled = extra as Ref.BooleanRef
                val change = p1 as PointerChange
                // The change is consumed and handled is set only when onDrag accepts the move.
                // handled is a shared ref, so the caller sees true after any accepted move.
                if (dragObserver.onDrag(change.position, selectionMode)) {
                    change.consume()
                    handled.element = true
                }
                Unit
            }

            // Same menu layout as variant 5, but built from the legacy SelectionManager, with
            // clicks routed through MenuLambdaDispatcher and ClipboardActionBlock modes 1 to 3.
            20 -> {
                val manager = receiver as SelectionManager
                val coroutineScope = argument as CoroutineScope
                val context = extra as Context
                val builder = p1 as TextMenuBuilder
                builder.addSeparator()
                val menuItems = builder.items

                // Cut here also requires that the field is not a PasswordTransformation and that a
                // clipboard exists. Copy below has the same two extra checks but does not need an
                // editable field.
                val canCut = !TextRanges.isCollapsed(manager.textValue().selection) && manager.isEditable() &&
                    manager.visualTransformation !is PasswordTransformation && manager.clipboard != null
                val cutBlock = ClipboardActionBlock(manager, null, 1)
                val cutLauncher = ScopeLauncher(coroutineScope, cutBlock, 1)
                val resources = context.resources
                val cutClick = MenuLambdaDispatcher(cutLauncher, 25, null)
                if (canCut) {
                    val label = resources.getString(android.R.string.cut)
                    menuItems.add(TextMenuItem(TextMenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutClick))
                }

                val canCopy = !TextRanges.isCollapsed(manager.textValue().selection) &&
                    manager.visualTransformation !is PasswordTransformation && manager.clipboard != null
                val copyBlock = ClipboardActionBlock(manager, null, 2)
                val copyLauncher = ScopeLauncher(coroutineScope, copyBlock, 1)
                val copyResources = context.resources
                val copyClick = MenuLambdaDispatcher(copyLauncher, 25, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    menuItems.add(TextMenuItem(TextMenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                // Paste needs an editable field, a clipboard and hasClipText set to true. Unlike
                // variant 5, this model has no fallback to a clip entry.
                val canPaste = manager.isEditable() && (manager.hasClipText.value as Boolean) && manager.clipboard != null
                val pasteBlock = ClipboardActionBlock(manager, null, 3)
                val pasteLauncher = ScopeLauncher(coroutineScope, pasteBlock, 1)
                val pasteResources = context.resources
                val pasteClick = MenuLambdaDispatcher(pasteLauncher, 25, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    menuItems.add(TextMenuItem(TextMenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is hidden only when the selection length equals the length of the
                // annotated text, as in variant 5.
                val canSelectAll = TextRanges.length(manager.textValue().selection) !=
                    manager.textValue().annotatedText.text.length
                val selectAllAfter = SelectionManagerCallback(manager, 0)
                val selectAllAction = SelectionManagerCallback(manager, 1)
                val selectAllResources = context.resources
                val selectAllClick = MenuLambdaDispatcher(selectAllAction, 25, selectAllAfter)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    menuItems.add(
                        TextMenuItem(TextMenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick)
                    )
                }

                val autofillKind = TextMenuItemKind.Autofill
                // Autofill uses the same rule as variant 5: an editable field with a collapsed
                // selection.
                val canAutofill = manager.isEditable() && TextRanges.isCollapsed(manager.textValue().selection)
                val autofillAction = SelectionManagerCallback(manager, 2)
                val autofillResources = context.resources
                val autofillClick = MenuLambdaDispatcher(autofillAction, 25, null)
                if (canAutofill) {
                    val key = autofillKind.key
                    val label = autofillResources.getString(autofillKind.labelRes)
                    val iconAttr = autofillKind.iconAttr
                    menuItems.add(TextMenuItem(key, label, iconAttr, autofillClick))
                }
                builder.addSeparator()
                Unit
            }

            // Builds the main navigation graph from the screen registry, the graph builder p1, the
            // nav controller and the host.
            21 -> {
                val navController = receiver as AppNavController
                val host = argument as ScreenHost
                val screens = extra as ScreenRegistry
                val builder = p1 as AppNavGraphBuilder
                MainGraph(screens, builder, navController, host)
                Unit
            }

            // List with two callbacks. Note that extra holds the first callback and argument the
            // second, and both go to the content lambda along with items.
            22 -> {
                val items = receiver as List<*>
                val onFirst = extra as (Any?) -> Any?
                val onSecond = argument as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val size = items.size
                val contentType = ItemRendererLambda(items, 18)
                val content = ItemContentLambda(items, onFirst, onSecond as Any, 6)
                lazyScope.items(size, null, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Keyed list like variant 0, but the key source is GenAiLambdaDispatcher(6) and each
            // item's content captures the GenMivoViaType.
            23 -> {
                val items = receiver as List<*>
                val type = argument as GenMivoViaType
                val onItemClick = extra as (Any?) -> Any?
                val lazyScope = p1 as LazyListItems
                val keySource = GenAiLambdaDispatcher(6)
                val size = items.size
                val key = ItemKeyLambda(keySource, 8, items)
                val contentType = ItemRendererLambda(items, 20)
                val content = ItemContentLambda(items, type, onItemClick, 7)
                lazyScope.items(size, key, contentType, TrackedLambda(content, true, 802480018))
                Unit
            }

            // Attaches a player observer to the current lifecycle owner's lifecycle and returns a
            // DisposeAction holding the player, that lifecycle and the observer.
            24 -> {
                val lifecycleOwnerState: ObservedState = receiver as MutableStateValue
                val player = argument as ExoPlayer
                val playbackState = extra as MutableStateValue
                // The owner is read once, at the moment this runs. The state's value must be a
                // LifecycleOwner or the cast throws.
                val lifecycle = (lifecycleOwnerState.value as LifecycleOwner).lifecycle
                val observer = PlayerLifecycleObserver(player, playbackState, 0)
                lifecycle.addObserver(observer)
                DisposeAction(player, lifecycle, observer, 1)
            }

            // Handles a share action chosen by the user.
            25 -> {
                val permissionHolder = receiver as PermissionHolder
                val permissionLauncher = argument as PermissionLauncher
                val viewModel: BaseViewModel = extra as ShareViewModel
                val action = p1 as ShareAction
                // Only DOWNLOAD_VIDEO on SDK 28 or lower, when f_2.z returns false for the
                // permission status, asks for WRITE_EXTERNAL_STORAGE. In that case the action task
                // is not launched at all.
                if (action == ShareAction.DOWNLOAD_VIDEO && Build.VERSION.SDK_INT <= 28 &&
                    !f_2.z(permissionHolder.status())
                ) {
                    permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    // Every other case runs ActionTask for the action in the view model's scope.
                    viewModel.scope().launch(block = ActionTask(viewModel, action, null, 12))
                }
                Unit
            }

            // Places a badge over an anchor. The anchor goes at the origin, and the badge is
            // offset toward the anchor's top-end corner, kept inside the right and top rulers.
            26 -> {
                val badge = receiver as PlacedItem
                val density: ScreenDensity = argument as MeasureContext
                val anchor = extra as PlacedItem
                val placement = p1 as PlacementScope
                // A badge wider than the threshold counts as having content and gets the content
                // offsets. A narrower badge uses the default offset on both axes.
                val hasContent = badge.width > density.roundToPx(Dimens.badgeThreshold)
                val horizontalOffset = if (hasContent) BadgeMetrics.contentHorizontalOffset else BadgeMetrics.defaultOffset
                val verticalOffset = if (hasContent) BadgeMetrics.contentVerticalOffset else BadgeMetrics.defaultOffset
                PlacementScope.placeRelative(placement, anchor, 0, 0)
                // With no right ruler, the default +Infinity converts to Int.MAX_VALUE, so the
                // anchor-based value wins. Example: anchor width 48 and offset 6px give 42. A
                // ruler at 50 with badge width 16 gives 34, pulling the badge inside.
                val badgeX = min(
                    anchor.width - density.roundToPx(horizontalOffset),
                    placement.rulerValue(BadgeMetrics.rightRuler, Float.POSITIVE_INFINITY).toInt() - badge.width
                )
                val negativeHeight = -badge.height
                // Y is the offset minus the badge height, and never above the top ruler. Without a
                // ruler, -Infinity becomes Int.MIN_VALUE. Example: offset 4px and height 16 give
                // -12. A ruler at -8 raises the badge to -8.
                PlacementScope.placeRelative(
                    placement,
                    badge,
                    badgeX,
                    max(
                        density.roundToPx(verticalOffset) + negativeHeight,
                        placement.rulerValue(BadgeMetrics.topRuler, Float.NEGATIVE_INFINITY).toInt()
                    )
                )
                Unit
            }

            // Launches the sheet settle animation with the fling velocity p1 and attaches a
            // completion handler that gets the controller and onDismiss.
            27 -> {
                val coroutineScope = receiver as CoroutineScope
                val sheetController = argument as SheetController
                val onDismiss = extra as () -> Any?
                val velocity = p1 as Float
                coroutineScope.launch(block = SheetSettleBlock(sheetController, velocity, null))
                    .invokeOnCompletion(SheetCompletionHandler(sheetController, onDismiss, 1))
                Unit
            }

            // Draws outlined content with a gap for a floating label. The clip spans the label's
            // width plus a gap on each side and is centered on the top edge.
            28 -> {
                val labelSizeRef = receiver as ValueRef
                val padding = argument as ContentPadding
                val alignment = extra as HorizontalPlacement
                val drawer = p1 as ContentDrawer
                // The packed size holds the width float in the high 32 bits and the height float
                // in the low 32 bits. The drawing size is read the same way below.
                val labelSize = (labelSizeRef.get() as SizeValue).packedValue
                val labelWidth = Float.fromBits((labelSize shr 32).toInt())
                // A label width of zero or less means there is no label yet, so the content is
                // drawn without any clip.
                if (labelWidth > 0.0f) {
                    val gap = drawer.toPx(NotchDefaults.gap)
                    val drawState = drawer.drawState
                    val startPadding = drawer.toPx(padding.startPadding(drawer.layoutDirection))
                    val endPadding = drawer.toPx(padding.endPadding(drawer.layoutDirection))
                    // The label is aligned within the width left after both paddings, then shifted
                    // by the start padding into full-width coordinates.
                    val labelStart = alignment.align(
                        labelWidth.roundToInt(),
                        (Float.fromBits((drawState.size() shr 32).toInt()) - startPadding - endPadding).roundToInt(),
                        drawer.layoutDirection
                    ) + startPadding
                    val two = 2f
                    val halfWidth = labelWidth / two
                    val labelCenter = labelStart + halfWidth
                    // labelCenter minus halfWidth is just labelStart. Example: width 300, paddings
                    // 16, a 60px start-aligned label and a 4px gap give left 12 and right 80.
                    val rawLeft = labelCenter - halfWidth - gap
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = labelCenter + halfWidth + gap
                    val totalWidth = Float.fromBits((drawState.size() shr 32).toInt())
                    // left and right are clamped to 0 and the drawing width, so the gap never
                    // reaches past either side.
                    val right = if (rawRight > totalWidth) totalWidth else rawRight
                    val labelHeight = Float.fromBits((labelSize and 0xffffffffL).toInt())
                    // The band runs from -height/2 to +height/2, so it straddles y = 0, the top
                    // edge of the outline.
                    val top = -labelHeight / two
                    val bottom = labelHeight / two
                    val canvasContext = drawState.context
                    val previousSize = canvasContext.currentSize()
                    // The finally block below runs CanvasRestorer with the size captured before
                    // this save, even if drawContent throws.
                    canvasContext.canvas().save()
                    try {
                        // Cut the label's notch out of the outline before drawing the content
                        ((canvasContext.transform as TransformHolder).owner as CanvasContext).canvas()
                            .clipRect(left, top, right, bottom, 0)
                        drawer.drawContent()
                    } finally {
                        CanvasRestorer.restore(canvasContext, previousSize)
                    }
                } else {
                    drawer.drawContent()
                }
                Unit
            }

            else -> {
                // Default branch: returns a new PopupPositioner built from the anchor p1, the
                // density and both callbacks. As in variant 22, extra supplies the first callback
                // and argument the second.
                val density = receiver as ScreenDensity
                val onFirst = extra as (Any?) -> Any?
                val onSecond = argument as (Any?) -> Any?
                val anchor = p1 as PopupAnchor
                PopupPositioner(anchor, density, onFirst, onSecond)
            }
        }
    }
}
