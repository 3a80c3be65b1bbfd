/*
 * Bundles many unrelated one-argument callbacks into one class, where three captured values plus
 * caseIndex decide which body invoke runs. The callbacks cover several areas: text selection
 * gestures and context menus, scroll animation steps, lazy list and grid content, and navigation
 * items. Others handle permission-gated options, voice sample playback, saveable registries, image
 * painter states, badge placement and outline drawing. The secondary constructors fix caseIndex
 * and reorder their arguments into first, second and third, so each branch's casts must match what
 * its constructor stored. Most branches act through side effects and return Unit, and a few return
 * the result of async, a disposer or a mapped state.
 */
package app.timeline

import activity.ObserverDisposer
import activity.PermissionLauncher
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import animation.AnimationScope
import bridge.ForwardingBlock
import bridge.KeySelector
import catalog.CatalogActions
import catalog.CatalogState
import coil.request.NullRequestDataException
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import common.ActionWrapper
import common.ButtonContent
import common.Callback
import common.DrawScopes
import common.ViewModelTask
import components.AnimateBlock
import components.BadgeMetrics
import components.CompletionHandler
import components.ExportBlock
import components.OutlineDefaults
import components.SwipeState
import contenttypes.ContentTypeLambda
import coroutines.Coroutines
import coroutines.Job
import coroutines.Scope
import drawing.ContentDrawScope
import drawing.DrawHandle
import drawing.Transform
import entries.Entry
import exportoptions.ExportOption
import exports.ExportViewModel
import fieldstate.FieldState
import focus.Focuser
import gallery.GalleryState
import geometry.PackedSize
import geometry.Point
import grants.Grants
import handles.HandleKind
import handles.MenuEntry
import headers.HeaderContent
import icons.SelectableIcon
import imagestate.Failure
import imagestate.Loading
import imagestate.PainterState
import input.PointerChange
import insets.Paddings
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import launchers.MediaOptionBlock
import layout.MeasureScope
import app.ui3.Placeable
import layout.PlacementScope
import lazygrid.GridScope
import lazylist.ListScope
import listfooters.FooterContent
import listkeys.KeyLambda
import listkeys.TypeLambda
import mathutil.Rounding
import mediaoptionkinds.MediaOption
import mediaoptions.MediaOptionsViewModel
import menu.MenuBuilder
import menuactions.MenuClick
import menuitems.MenuItem
import menuitems.MenuKeys
import modifiers.HorizontalAlign
import modifiers.ModifierBase
import navigation.DestinationContent
import navigation.TabClick
import navsuite.SuiteScope
import navsuiteitems.NavItem
import pager.TabState
import painting.ImagePainter
import permissions.PermissionHolder
import playback.PlaybackStatus
import pointer.DragMode
import projectoptionkinds.ProjectOption
import projectoptions.OptionBlock
import projectoptions.ProjectOptionsViewModel
import projects.ProjectsState
import rows.RowContent
import runtime.ComposableBlock
import saveable.Registry
import saveable.RegistryDisposer
import saveable.StateHolder
import scroll.AnimationState
import scroll.FlingBehavior
import scroll.LogicHolder
import scroll.ScrollNode
import scroll.ScrollScope
import selection.HandleState
import selection.LaunchInScope
import selection.ManagerAction
import selection.MenuBlock
import selection.SelectionManager
import settings.SettingsState
import state.IntHolder
import state.MutableValue
import support.IdSelector
import support.Signal
import templaterows.TemplateRow
import templates.TemplateListState
import textinput.DragHandler
import textinput.FieldAction
import textinput.FieldMenuBlock
import textinput.FieldSelectionManager
import textinput.Offsets
import textranges.Ranges
import textstate.Requester
import textstate.Selections
import tokens.Spacing
import trackmodels.TrackItem
import tracks.TracksViewModel
import transforms.MaskedTransformation
import values.ValueHolder
import voicepreview.PlayerObserver
import voices.VoicePlayback

// Several unrelated lambdas merged into one class; caseIndex selects which body runs.
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Builds case 7: the node becomes first, the job second and the holder third, matching the
     * casts in that branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: ScrollNode, animationState: AnimationState, second: Job, third: LogicHolder) : this(first, second, third, 7)

    /**
     * Takes the scope second in the parameter list but stores it as first, so callers pass the
     * captured value, then the scope, then the context. It fits cases that cast first to Scope and
     * third to Context, as cases 3 and 15 do.
     */
    constructor(second: Any?, first: Scope, third: Context, caseIndex: Int) : this(first, second, third, caseIndex)

    /**
     * Case 9: the destination list goes to second, the tab state to third and the scope to first,
     * matching the navigation branch.
     */
    constructor(second: List<*>, third: TabState, first: Scope) : this(first, second, third, 9)

    /**
     * Case 8: the previous-value ref is first, the scroll scope second and the velocity ref third.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Ref.FloatRef, second: ScrollScope, third: Ref.FloatRef, flingBehavior: FlingBehavior) : this(first, second, third, 8)

    /**
     * Case 0: the scope, the two-argument function and the block owner feed the ForwardingBlock
     * started by async.
     */
    constructor(first: Scope, second: Function2<*, *, *>, third: BlockOwner) : this(first, second, third, 0)

    /**
     * Runs the body chosen by caseIndex with arg as that body's input. Each branch casts the
     * stored values and arg to the types it expects, so a mismatched combination fails with
     * ClassCastException. Any caseIndex outside 0..28, negatives included, falls into the else
     * branch that draws the outlined label gap. Branches without their own return end at the
     * trailing return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // Starts the forwarding block in the first value's scope with arg as its Signal and
            // returns whatever Coroutines.async gives back.
            0 -> return Coroutines.async(first as Scope, null, ForwardingBlock(second as Function2<Any?, Any?, Any?>, third as BlockOwner, arg as Signal, null), 3)
            1 -> {
                // Cursor drag start: the selection start is written into the start-offset ref and
                // the running drag total is reset to zero. Because these are Ref objects, any code
                // holding the same refs sees the new values after this call.
                val startOffset = first as Ref.LongRef
                val manager = second as SelectionManager
                val dragTotal = third as Ref.LongRef
                startOffset.element = Offsets.start(manager.currentValue().selection())
                dragTotal.element = 0L
                manager.showHandles.value = true
                // Without layout coordinates the drag start is not a window position but the
                // packed constant below.
                val coordinates = manager.layoutCoordinates()
                // 9205357640488583168L is the packed "unspecified" position
                val position = if (coordinates != null) coordinates.positionInWindow(0L) else 9205357640488583168L
                manager.dragStart.value = Point(position)
                manager.updateHandle(HandleKind.Cursor, startOffset.element)
            }
            2 -> {
                val callback = first as Callback
                val manager = second as SelectionManager
                val requester = third as Requester
                val point = arg as Point

                // The callback always runs first, even when the field is unfocused or disabled;
                // everything after it happens only when hasFocus and enabled are both true.
                callback.invoke()
                val mapper = manager.offsetMapper
                if (manager.hasFocus && manager.enabled) {
                    requester.invoke()
                    // The menu is shown only for non-empty text, but the handle state is cleared
                    // and the selection set from the tapped point either way.
                    if (manager.textState.current().text.isNotEmpty()) {
                        manager.showMenu(true)
                    }
                    manager.setHandleState(HandleState.None)
                    // The tapped point's packed coordinates go through the offset mapper to a text
                    // offset, which Selections.select turns into the new selection.
                    manager.setSelection(Selections.select(mapper, mapper.offsetAt(point.packed)))
                }
            }
            3 -> {
                // Builds a context menu for a SelectionManager, framed by separators. Items are
                // added in the order cut, copy, paste, select all, autofill, each only when its
                // condition holds; the click objects are built even for items left out.
                val manager = second as SelectionManager
                val scope = first as Scope
                val context = third as Context
                arg as MenuBuilder

                arg.separator()
                val items = arg.items
                // Cut needs a non-collapsed selection and an editable manager. For example,
                // selection 3..7 in editable text qualifies, but 5..5 does not.
                val canCut = !Ranges.isCollapsed(manager.textState.current().selection) && manager.isEditable()
                val cutBlock = MenuBlock(manager, null, 0)
                val cutAction = LaunchInScope(scope, cutBlock, 0)
                val fallback0 = HandleState.None
                val resources0 = context.resources
                val cutClick = MenuClick(cutAction, null, manager, fallback0, 2)
                if (canCut) {
                    val cutLabel = resources0.getString(android.R.string.cut)
                    items.add(MenuItem(MenuKeys.cut, cutLabel, android.R.attr.actionModeCutDrawable, cutClick))
                }
                val isCollapsed = Ranges.isCollapsed(manager.textState.current().selection)
                val copyBlock = MenuBlock(manager, null, 1)
                val copyAction = LaunchInScope(scope, copyBlock, 0)
                val resources1 = context.resources
                val copyClick = MenuClick(copyAction, null, manager, fallback0, 2)
                // Copy needs only a non-collapsed selection, so read-only text can still be
                // copied.
                if (!isCollapsed) {
                    val copyLabel = resources1.getString(android.R.string.copy)
                    items.add(MenuItem(MenuKeys.copy, copyLabel, android.R.attr.actionModeCopyDrawable, copyClick))
                }
                // Paste is offered only for editable text, and then only when the clipboard
                // reports text or, failing that, when clipContent exists and returns non-null.
                val canPaste = if (manager.isEditable()) {
                    if (manager.clipboard.hasText) {
                        true
                    } else {
                        val clipContent = manager.clipContent
                        clipContent != null && clipContent.invoke() != null
                    }
                } else {
                    false
                }
                val pasteBlock = MenuBlock(manager, null, 2)
                val pasteAction = LaunchInScope(scope, pasteBlock, 0)
                val resources2 = context.resources
                val pasteClick = MenuClick(pasteAction, null, manager, fallback0, 2)
                if (canPaste) {
                    val pasteLabel = resources2.getString(android.R.string.paste)
                    items.add(MenuItem(MenuKeys.paste, pasteLabel, android.R.attr.actionModePasteDrawable, pasteClick))
                }
                val textState = manager.textState
                // Select all is offered whenever the selection length differs from the text
                // length. With 10 characters, a selection of 0..10 hides it and 2..5 shows it.
                // Empty text with a collapsed selection gives 0 == 0, so it is hidden.
                val canSelectAll = Ranges.length(textState.current().selection) != textState.current().text.length
                val fallback1 = HandleState.Selection
                val selectAllStart = ManagerAction(manager, 4)
                val selectAllEnd = ManagerAction(manager, 5)
                val resources3 = context.resources
                // Unlike the other items, select all gets two actions and falls back to
                // HandleState.Selection rather than None.
                val selectAllClick = MenuClick(selectAllEnd, selectAllStart, manager, fallback1, 2)
                if (canSelectAll) {
                    val selectLabel = resources3.getString(android.R.string.selectAll)
                    items.add(MenuItem(MenuKeys.selectAll, selectLabel, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }
                // Autofill has the reverse selection rule of cut: it needs editable text with a
                // collapsed selection.
                val canAutofill = manager.isEditable() && Ranges.isCollapsed(manager.textState.current().selection)
                val autofillAction = ManagerAction(manager, 6)
                val resources4 = context.resources
                val autofillClick = MenuClick(autofillAction, null, manager, fallback0, 2)
                if (canAutofill) {
                    val autofill = MenuEntry.Autofill
                    val autofillLabel = resources4.getString(autofill.labelRes)
                    items.add(MenuItem(autofill.key, autofillLabel, autofill.iconAttr, autofillClick))
                }
                arg.separator()
            }

            4 -> {
                // Catalog rows: the item count, per-item keys from the key selector, per-item
                // types and the row content all go to the list scope in one items call.
                val items = first as List<*>
                val catalog = second as CatalogState
                val onClick = third as Function1<*, *>
                arg as ListScope

                val keySelector = KeySelector(12)
                val size = items.size
                arg.items(size, KeyLambda(keySelector, 6, items), TypeLambda(items, 10), ComposableBlock(802480018, RowContent(items, catalog, onClick, 1), true))
            }
            5 -> {
                val permissions = first as PermissionHolder
                val launcher = second as PermissionLauncher
                val viewModel = third as ProjectOptionsViewModel
                val option = arg as ProjectOption

                // The WRITE_EXTERNAL_STORAGE request fires only for DOWNLOAD_VIDEO on API 28 or
                // lower with the permission not yet granted, and in that case this call does not
                // launch the option. Every other option, and downloads on newer APIs, runs in the
                // view model's scope.
                if (option == ProjectOption.DOWNLOAD_VIDEO && Build.VERSION.SDK_INT <= 28 && !Grants.isGranted(permissions.status())) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    Coroutines.launch(viewModel.scope(), null, null, OptionBlock(viewModel, option, null, 0), 3)
                }
            }
            6 -> {
                val onSelect = first as Function2<Any?, Any?, Any?>
                val entry = second as Entry
                val onDone = third as Function0<*>
                val index = arg as Int

                // The selection callback receives the entry's id and the chosen index before
                // onDone runs.
                onSelect.invoke(entry.id, index)
                onDone.invoke()
            }
            7 -> {
                val node = first as ScrollNode
                val job = second as Job
                val holder = third as LogicHolder
                val value = arg as Float

                // Checks how much of one animation step the scroll chain actually consumed. The
                // sign is +1 for a reversed node and -1 otherwise, and multiplying by it again at
                // the end returns the delta to the caller's direction. For example, if value is 10
                // on a non-reversed node, -10 is dispatched, and if -6 comes back, scrollDelta is
                // 6.
                val sign = if (node.reversed) 1f else -1f
                val toConsume = sign * value
                val logic = node.logic
                val preConsumed = logic.reverse(logic.toOffset(toConsume))
                val holderLogic = holder.logic
                val scrollDelta = logic.toFloat(logic.reverse(holderLogic.dispatch(holderLogic.source, preConsumed, 1))) * sign
                // When less than the requested amount was consumed, as with 6 < 10, the job is
                // cancelled with a message carrying both numbers.
                if (abs(x = scrollDelta) < abs(x = value)) {
                    job.cancel(Coroutines.cancellationException("Scroll animation cancelled because scroll was not consumed ($scrollDelta < $value)", null))
                }
            }
            8 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val velocity = third as Ref.FloatRef
                arg as AnimationScope

                // Each animation frame scrolls by the change since the last frame, so previous 100
                // and current 130 give a delta of 30.
                val delta = (arg.valueState.value as Number).toFloat() - previous.element
                val consumed = scrollScope.scrollBy(delta)
                previous.element = (arg.valueState.value as Number).toFloat()
                velocity.element = (arg.velocity() as Number).toFloat()
                // More than half a pixel left unconsumed cancels the animation: with delta 30 and
                // 20 consumed, the 10 left over stops it. previous and velocity are updated before
                // this check, so the refs hold the last frame's values even after cancellation.
                if (abs(x = delta - consumed) > 0.5f) {
                    arg.cancel()
                }
            }
            9 -> {
                val destinations = second as List<*>
                val tabState = third as TabState
                val scope = first as Scope
                arg as SuiteScope

                // Adds one navigation item per destination, in list order; an item is selected
                // when the pager's current page equals its index.
                destinations.forEachIndexed { index, item ->
                    val destination = item as TopLevelDestination
                    val isSelected = (tabState.pagerState.currentPage as IntHolder).intValue() == index
                    val onClick = TabClick(scope, tabState, index, 0)
                    val icon = ComposableBlock(1553987533, DestinationContent(destination, 0), true)
                    val selectedIcon = ComposableBlock(368912364, DestinationContent(destination, 1), true)
                    val label = ComposableBlock(-816162805, DestinationContent(destination, 2), true)
                    val itemHolder = arg.itemHolder
                    val handle = arg.handle
                    // SelectableIcon chooses between the selected and plain icon blocks using
                    // isSelected, so both blocks are built for every destination.
                    val iconContent = ComposableBlock(-1699692125, SelectableIcon(isSelected, selectedIcon, icon, 3), true)
                    itemHolder.items.add(NavItem(isSelected, onClick, iconContent, ModifierBase.EMPTY, label, handle))
                }
            }
            10 -> {
                // Registers the registry under the key held in second. A key already present
                // throws, so a key can be registered only once at a time. Any saved state kept for
                // the key is removed before the registry is stored, and the returned disposer
                // carries the holder, key and registry.
                val holder = first as StateHolder
                val registry = third as Registry
                val registries = holder.registries
                if (registries.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                holder.savedStates.remove(second)
                registries.put(second, registry)
                return RegistryDisposer(holder, second, registry, 0)
            }
            11 -> {
                val loadingPainter = first as ImagePainter?
                val fallbackPainter = second as ImagePainter?
                val errorPainter = third as ImagePainter?
                val state = arg as PainterState

                // Swaps in the configured painters. Loading uses the loading painter, a Failure
                // caused by NullRequestDataException uses the fallback painter, and any other
                // Failure uses the error painter. A null painter leaves the state unchanged, and
                // every other state type passes through as is.
                return when (state) {
                    is Loading -> if (loadingPainter != null) Loading(loadingPainter) else state
                    is Failure -> if (state.result.throwable is NullRequestDataException) {
                        if (fallbackPainter != null) Failure(fallbackPainter, state.result) else state
                    } else {
                        if (errorPainter != null) Failure(errorPainter, state.result) else state
                    }
                    else -> state
                }
            }
            12 -> {
                val onValue = first as Function1<Any?, Any?>
                val field = second as FieldState
                val focuser = third as Focuser

                // The field's current text is delivered as a String before focus is released
                // through the Focuser.
                onValue.invoke(field.snapshot().text.toString())
                Focuser.release(focuser)
            }
            13 -> {
                // Grid content passes null for keys; only the content type lambda and the row
                // content are supplied.
                val items = first as List<*>
                val selected = second as List<*>
                val onClick = third as Function1<*, *>
                arg as GridScope

                val size = items.size
                arg.items(size, null, TypeLambda(items, 19), ComposableBlock(-1117249557, RowContent(items, selected, onClick, 3), true))
            }
            14 -> {
                val handler = first as DragHandler
                val mode = second as DragMode
                val consumed = third as Ref.BooleanRef
                arg as PointerChange

                // The change is consumed and the flag raised only when the handler accepts the
                // position for this mode. The flag is never reset here, so it records whether any
                // change has been handled.
                if (handler.handle(arg.position, mode)) {
                    arg.consume()
                    consumed.element = true
                }
            }
            15 -> {
                // Follows the same menu layout as case 3, but for a FieldSelectionManager and with
                // stricter rules. Cut and copy also need a non-null clipboard and a transformation
                // that is not a MaskedTransformation, and every click is wrapped in ActionWrapper.
                val manager = second as FieldSelectionManager
                val scope = first as Scope
                val context = third as Context
                arg as MenuBuilder

                arg.separator()
                val items = arg.items
                val canCut = !Ranges.isCollapsed(manager.value().selection) && manager.isEditable() &&
                    manager.transformation !is MaskedTransformation && manager.clipboard != null
                val cutAction = LaunchInScope(scope, FieldMenuBlock(manager, null, 1), 1)
                val resources0 = context.resources
                val cutClick = ActionWrapper(cutAction, 21, null)
                if (canCut) {
                    val cutLabel = resources0.getString(android.R.string.cut)
                    items.add(MenuItem(MenuKeys.cut, cutLabel, android.R.attr.actionModeCutDrawable, cutClick))
                }
                val canCopy = !Ranges.isCollapsed(manager.value().selection) &&
                    manager.transformation !is MaskedTransformation && manager.clipboard != null
                val copyAction = LaunchInScope(scope, FieldMenuBlock(manager, null, 2), 1)
                val resources1 = context.resources
                val copyClick = ActionWrapper(copyAction, 21, null)
                if (canCopy) {
                    val copyLabel = resources1.getString(android.R.string.copy)
                    items.add(MenuItem(MenuKeys.copy, copyLabel, android.R.attr.actionModeCopyDrawable, copyClick))
                }
                // Paste needs editable text, a clipboard and hasClip.value set to true; that value
                // must be a non-null Boolean or the cast throws.
                val canPaste = manager.isEditable() && (manager.hasClip.value as Boolean) && manager.clipboard != null
                val pasteAction = LaunchInScope(scope, FieldMenuBlock(manager, null, 3), 1)
                val resources2 = context.resources
                val pasteClick = ActionWrapper(pasteAction, 21, null)
                if (canPaste) {
                    val pasteLabel = resources2.getString(android.R.string.paste)
                    items.add(MenuItem(MenuKeys.paste, pasteLabel, android.R.attr.actionModePasteDrawable, pasteClick))
                }
                // Select all compares the selection length with the annotated text length, so the
                // item is hidden once everything is selected.
                val canSelectAll = Ranges.length(manager.value().selection) != manager.value().annotatedText.text.length
                val selectAllStart = FieldAction(manager, 0)
                val selectAllEnd = FieldAction(manager, 1)
                val resources3 = context.resources
                val selectAllClick = ActionWrapper(selectAllEnd, 21, selectAllStart)
                if (canSelectAll) {
                    val selectLabel = resources3.getString(android.R.string.selectAll)
                    items.add(MenuItem(MenuKeys.selectAll, selectLabel, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }
                val canAutofill = manager.isEditable() && Ranges.isCollapsed(manager.value().selection)
                val autofillAction = FieldAction(manager, 2)
                val resources4 = context.resources
                val autofillClick = ActionWrapper(autofillAction, 21, null)
                if (canAutofill) {
                    val autofill = MenuEntry.Autofill
                    val autofillLabel = resources4.getString(autofill.labelRes)
                    items.add(MenuItem(autofill.key, autofillLabel, autofill.iconAttr, autofillClick))
                }
                arg.separator()
            }
            16 -> {
                // Attaches a player observer to the owner's lifecycle and returns a disposer built
                // from the owner and that observer.
                val owner = first as LifecycleOwner
                val player = second as ExoPlayer
                val playingVoice = third as MutableValue
                val observer = PlayerObserver(player, playingVoice, 0)
                owner.lifecycle.addObserver(observer)
                return ObserverDisposer(owner, 4, observer)
            }
            17 -> {
                val player = first as ExoPlayer
                val onVoiceSelected = second as Function1<Any?, Any?>
                val playingVoice = third as MutableValue
                val voice = arg as TTSVoiceDto?

                val current = playingVoice.value as VoicePlayback?
                if ((current?.voice) == voice) {
                    val latest = playingVoice.value as VoicePlayback?
                    if (latest != null && latest.status == PlaybackStatus.PLAYING) {
                        player.pause()
                        return Unit
                    }
                }
                // A non-null voice is marked LOADING, and its sample URL is set, prepared and
                // played; null clears the playing voice and pauses. With null selected and nothing
                // playing, the check above falls through, so this path also reports null to
                // onVoiceSelected.
                playingVoice.value = if (voice != null) VoicePlayback(voice, PlaybackStatus.LOADING) else null
                if (voice != null) {
                    player.setMediaItem(MediaItem.fromUri(voice.sampleUrl))
                    player.prepare()
                    player.play()
                } else {
                    player.pause()
                }
                onVoiceSelected.invoke(voice)
            }
            18 -> {
                val viewModel = first as TracksViewModel
                val pendingId = second as MutableValue
                val pendingItem = third as MutableValue

                // Runs only when arg is true and both pending values are set. The task gets the id
                // and item, and both values are cleared after launch, so this callback cannot
                // launch the same pair twice. A false arg, or either value missing, leaves them
                // untouched.
                if ((arg as Boolean) && (pendingId.value as Long?) != null && (pendingItem.value as TrackItem?) != null) {
                    val id = (pendingId.value as Long?)!!
                    val item = (pendingItem.value as TrackItem?)!!
                    Coroutines.launch(viewModel.scope(), null, null, ViewModelTask(viewModel, id, item, null, 12), 3)
                    pendingId.value = null
                    pendingItem.value = null
                }
            }
            19 -> {
                val items = first as List<*>
                val onClick = second as Function1<*, *>
                val onLongClick = third as Function1<*, *>
                arg as ListScope

                // Rows get both the click and long-click callbacks, and keys are left null.
                arg.items(items.size, null, TypeLambda(items, 23), ComposableBlock(802480018, RowContent(items, onClick, onLongClick as Any, 6), true))
            }
            20 -> {
                val items = first as List<*>
                val projects = second as ProjectsState
                val onClick = third as Function1<*, *>
                arg as ListScope

                // After the rows, a non-empty list ends with a divider item, while an empty list
                // gets the empty-state item instead.
                arg.items(items.size, null, TypeLambda(items, 24), ComposableBlock(802480018, RowContent(items, projects, onClick, 7), true))
                if (items.isNotEmpty()) {
                    ListScope.item(arg, FooterContent.divider)
                } else {
                    ListScope.itemDefault(arg, 4, FooterContent.emptyState)
                }
            }
            21 -> {
                val permissions = first as PermissionHolder
                val launcher = second as PermissionLauncher
                val viewModel = third as MediaOptionsViewModel
                val option = arg as MediaOption

                // Uses the same permission gate as case 5, here for MediaOption.DOWNLOAD.
                if (option == MediaOption.DOWNLOAD && Build.VERSION.SDK_INT <= 28 && !Grants.isGranted(permissions.status())) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    Coroutines.launch(viewModel.scope(), null, null, MediaOptionBlock(viewModel, option, null, 5), 3)
                }
            }
            22 -> {
                val settings = first as SettingsState
                val onHeaderClick = second as Function0<*>
                val onFooterClick = third as Function0<*>
                arg as ListScope

                // The header item is always added, but the footer button only when
                // settings.showFooter is true.
                ListScope.item(arg, ComposableBlock(-489006160, HeaderContent(settings, 16, onHeaderClick), true))
                if (settings.showFooter) {
                    ListScope.item(arg, ComposableBlock(1216345013, ButtonContent(onFooterClick, 4), true))
                }
            }
            23 -> {
                val items = first as List<*>
                val onClick = second as Function1<*, *>
                val actions = third as CatalogActions
                arg as ListScope

                // Keys come from an IdSelector applied through KeyLambda over the same list that
                // gives the count.
                val idSelector = IdSelector(10)
                val size = items.size
                arg.items(
                    size,
                    KeyLambda(idSelector, 13, items),
                    TypeLambda(items, 27),
                    ComposableBlock(802480018, RowContent(items, onClick, actions, 8), true),
                )
            }
            24 -> {
                val state = first as TemplateListState
                val onClick = second as Function1<*, *>
                val onMore = third as Function0<*>
                arg as ListScope

                // The count, keys, content types and rows all read the same state.items list,
                // captured at this call.
                val templates = state.items
                val idSelector = IdSelector(23)
                val size = templates.size
                arg.items(
                    size,
                    KeyLambda(idSelector, 16, templates),
                    ContentTypeLambda(templates, 1),
                    ComposableBlock(802480018, TemplateRow(templates, state, onClick, onMore), true)
                )
            }

            25 -> {
                val permissions = first as PermissionHolder
                val launcher = second as PermissionLauncher
                val viewModel = third as ExportViewModel
                val option = arg as ExportOption

                // Uses the same permission gate as cases 5 and 21, here for ExportOption.DOWNLOAD.
                if (option == ExportOption.DOWNLOAD && Build.VERSION.SDK_INT <= 28 && !Grants.isGranted(permissions.status())) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    Coroutines.launch(viewModel.scope(), null, null, ExportBlock(viewModel, option, null, 9), 3)
                }
            }
            26 -> {
                val items = first as List<*>
                val gallery = second as GalleryState
                val onClick = third as Function1<*, *>
                arg as GridScope

                // Gallery cells are keyed through ItemKey and typed with ContentTypeLambda over
                // the same list.
                val itemKey = ItemKey(3)
                val size = items.size
                arg.items(size, KeyLambda(itemKey, 17, items), ContentTypeLambda(items, 2), ComposableBlock(-1117249557, RowContent(items, gallery, onClick, 10), true))
            }

            27 -> {
                val badge = first as Placeable
                val density = second as MeasureScope
                val anchor = third as Placeable
                val placement = arg as PlacementScope
                // Places the anchor at its origin and the badge near its end edge and top. A badge
                // wider than Spacing.small in pixels counts as wide and uses the wide offsets;
                // otherwise both axes use smallOffset.
                val isWide = badge.width > density.roundToPx(Spacing.small)
                val offsetX = if (isWide) BadgeMetrics.wideOffsetX else BadgeMetrics.smallOffset
                val offsetY = if (isWide) BadgeMetrics.wideOffsetY else BadgeMetrics.smallOffset
                PlacementScope.place(placement, anchor, 0, 0)
                val x = minOf(anchor.width - density.roundToPx(offsetX), placement.alignmentValue(BadgeMetrics.endLine, Float.POSITIVE_INFINITY).toInt() - badge.width)
                val negativeHeight = -badge.height
                // y is the larger of two values: the offset minus the badge height, and the top
                // line. An offset of 8 px and a height of 16 give -8; a negative-infinite fallback
                // becomes Int.MIN_VALUE, so -8 is used.
                PlacementScope.place(placement, badge, x, maxOf(density.roundToPx(offsetY) + negativeHeight, placement.alignmentValue(BadgeMetrics.topLine, Float.NEGATIVE_INFINITY).toInt()))
            }
            28 -> {
                val scope = first as Scope
                val swipeState = second as SwipeState
                val onFinished = third as Function0<*>
                val target = arg as Float

                // Animates the swipe state toward target in the given scope, and a completion
                // handler holding swipeState and onFinished is attached to the launched job
                // through invokeOnCompletion.
                Coroutines.launch(scope, null, null, AnimateBlock(swipeState, target, null), 3).invokeOnCompletion(CompletionHandler(swipeState, onFinished, 1))
            }
            else -> {
                // Draws the content with a gap for the label. The label size is packed as two
                // float bit patterns, with the width in the upper 32 bits and the height in the
                // lower 32.
                val labelSize = first as ValueHolder
                val paddings = second as Paddings
                val alignment = third as HorizontalAlign
                arg as ContentDrawScope
                val packedSize = (labelSize.get() as PackedSize).packed
                val labelWidth = Float.fromBits((packedSize shr 32).toInt())
                // A label width of zero or less skips clipping and draws the content as is.
                if (labelWidth > 0f) {
                    val labelPadding = arg.toPx(OutlineDefaults.labelPadding)
                    val canvasScope = arg.canvasScope
                    val startPadding = arg.toPx(paddings.start(arg.layoutDirection))
                    val endPadding = arg.toPx(paddings.end(arg.layoutDirection))
                    // The label is aligned inside the canvas width minus both paddings, then
                    // offset by startPadding.
                    val labelStart = alignment.align(
                        Rounding.round(labelWidth),
                        Rounding.round(Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding),
                        arg.layoutDirection,
                    ) + startPadding
                    val divisor = 2f
                    // The clip spans the label plus labelPadding on each side of its center,
                    // clamped to the canvas. For example, width 60 starting at 16 with padding 4
                    // gives center 46 and clip 12..80. Vertically it covers half the label height
                    // above and below zero, so height 20 gives -10..10.
                    val halfWidth = labelWidth / divisor
                    val center = labelStart + halfWidth
                    val left = center - halfWidth - labelPadding
                    val clipLeft = if (left < 0f) 0f else left
                    val right = center + halfWidth + labelPadding
                    val canvasWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
                    val clipRight = if (right > canvasWidth) canvasWidth else right
                    val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    val clipTop = -labelHeight / divisor
                    val clipBottom = labelHeight / divisor
                    val drawHandle = canvasScope.drawHandle
                    val previousSize = drawHandle.size()
                    // The finally block makes the restore call run even if drawContent throws,
                    // pairing it with this save.
                    drawHandle.canvas().save()
                    try {
                        // cut the label area out of the outline before drawing the content
                        ((drawHandle.transform as Transform).handle as DrawHandle).canvas().clipRect(clipLeft, clipTop, clipRight, clipBottom, 0)
                        arg.drawContent()
                    } finally {
                        DrawScopes.restore(drawHandle, previousSize)
                    }
                } else {
                    arg.drawContent()
                }
            }
        }
        return Unit
    }
}
