package com.lanrovo.lanrovo

import android.view.MotionEvent
import android.view.View
import app.navigation.api.AuthNavigation
import app.reorder.ReorderItem
import app.timeline.LayerItemUiModel
import com.lanrovo.lanrovo.canvas.HeaderView
import com.lanrovo.redwood.timeline.ContextMenuItem
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videocore.base.BaseFragment
import listeners.ControlsListener
import kotlin.time.Duration

/*
 * The forms in which the Redwood editor's screen (RedwoodFragment) sets its views' listeners and
 * reads its pieces: the timeline's listeners by setter, the header's listener, the timeline's
 * scrolling switch, sign-in from the editor, a reorder item's id and whether it stays in place.
 */

fun TimelineView.setOnDeactivateContextMenu(listener: (() -> Unit)?) { onDeactivateContextMenu = listener }

/** The context menu opened (for whichever item; the menu shows on the editor's own layout). */
fun TimelineView.setOnActivateContextMenu(listener: () -> Unit) { onActivateContextMenu = { _, _, _ -> listener() } }

fun TimelineView.setOnClickMinimizeButton(listener: () -> Unit) { onClickMinimizeButton = listener }

fun TimelineView.setMainTrackTrimEndListener(listener: (Int, Duration) -> Unit) { mainTrackTrimEndListener = listener }

fun TimelineView.setMainTrackTrimBeginListener(listener: (Int) -> Unit) { mainTrackTrimBeginListener = listener }

fun TimelineView.setMainTrackTrimProcessListener(listener: (Float) -> Unit) { mainTrackTrimProcessListener = listener }

fun TimelineView.setFrameForDuration(listener: (Long, Boolean) -> Unit) { frameForDuration = listener }

fun TimelineView.setOnUpdateDuration(listener: (Duration) -> Unit) { onUpdateDuration = listener }

fun TimelineView.setOnScrollFromUi(listener: (Duration) -> Unit) { onScrollFromUi = listener }

fun TimelineView.setOnClickPlayButton(listener: () -> Unit) { onClickPlayButton = listener }

fun TimelineView.setOnClickTransitionIcon(listener: (Int) -> Unit) { onClickTransitionIcon = listener }

fun TimelineView.setOnItemClick(listener: (Int) -> Unit) { onItemClick = listener }

/** A layer row's background tapped: a new layer of its kind. */
fun TimelineView.setOnAddLayer(listener: (app.timeline2.LayerType) -> Unit) { onAddLayer = listener }

fun TimelineView.setOnMoveLayerUp(listener: (Int) -> Unit) { onMoveLayerUp = listener }

fun TimelineView.setOnMoveLayerDown(listener: (Int) -> Unit) { onMoveLayerDown = listener }

fun TimelineView.setOnLayerItemTrim(listener: (LayerItemUiModel) -> Unit) { onLayerItemTrim = listener }

fun TimelineView.setOnItemRemoveClick(listener: (Int) -> Unit) { onItemRemoveClick = listener }

fun TimelineView.setOnDuplicateClick(listener: (Int) -> Unit) { onDuplicateClick = listener }

fun TimelineView.setOnUndo(listener: () -> Unit) { onUndo = listener }

fun TimelineView.setOnRedo(listener: () -> Unit) { onRedo = listener }

fun TimelineView.setOnItemEditClick(listener: (Int) -> Unit) { onItemEditClick = listener }

fun TimelineView.setOnItemReplaceClick(listener: (Int) -> Unit) { onItemReplaceClick = listener }

fun TimelineView.setOnLayerItemBackgroundClicked(listener: (Int) -> Unit) { onLayerItemBackgroundClicked = listener }

fun TimelineView.setOnMainTrackItemLongClick(listener: (Int, MotionEvent) -> Unit) { onMainTrackItemLongClick = listener }

fun TimelineView.setOnLayerItemLongClick(listener: (Int, MotionEvent) -> Unit) { onLayerItemLongClick = listener }

fun TimelineView.setOnAddIntroItem(listener: (Int) -> Unit) { onAddIntroItem = listener }

fun TimelineView.setOnAddOutroItem(listener: (Int) -> Unit) { onAddOutroItem = listener }

fun HeaderView.setListener(controls: ControlsListener) { listener = controls }

fun TimelineScrollView.setScrollingEnabled(enabled: Boolean) { scrollingEnabled = enabled }

/** Asks to sign in from the editor. */
fun AuthNavigation.openAuth(fragment: BaseFragment) = launchAuthFromFragment(fragment)

/** The timeline item a reorder item stands for. */
val ReorderItem.id: Int get() = timelineId

/** An intro or outro keeps its place when the track is reordered. */
fun ReorderItem.isPinned(): Boolean = isIntroOrOutro()

/** Moves the timeline to [position] from outside it (as the player's position moves it). */
fun TimelineView.scrollTo(position: Duration, source: scroll.ScrollSource) = seekTo(position, com.lanrovo.redwood.timeline.SeekSource.Player)

/** The item the drag started on, and the item it was dropped on (ReorderView's getters). */
val app.reorder.ReorderView.selectedItemId: Int get() = getSelectedItemId()

val app.reorder.ReorderView.onItemIdWhenDragAndDropOccurred: Int get() = getOnItemIdWhenDragAndDropOccurred()

/** Starts the drag with the track's items in order (ReorderView.startDrag takes them as an ArrayList). */
fun app.reorder.ReorderView.startDrag(timelineId: Int, items: MutableList<ReorderItem>, e: MotionEvent, isTransition: Boolean, initialPosition: Int) =
    startDrag(timelineId, ArrayList(items), e, isTransition, initialPosition)
