/*
 * Packs eight unrelated one-argument callbacks into one class: three untyped slots plus a kind
 * number that picks the branch and sets how the slots are cast. The secondary constructors fix the
 * slot order for kinds 0, 3 and 4. Other kinds must be built through the primary constructor, with
 * slots matching the casts in their branch. The branches draw an embedded view, start a
 * drag-and-drop traversal, find the drop zone under a point and visit focus targets. The rest
 * handle a grid item click, create a dispose callback, set layer alpha, scale and origin, and pick
 * a selection handle position.
 */
package androidview

import android.view.View

import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GiphyGridView

import draganddrop.DragAndDropEvent
import draganddrop.DragAndDropManager
import draganddrop.DragAndDropNode
import dragevent.DragEventUtils
import draw.DrawScope
import effect.DisposeCallback
import focus.FocusOwner
import focus.FocusTarget
import graphics.CanvasAdapter
import graphics.LayerScope
import graphics.PackedOffset
import griditem.GridItemData
import hittest.DragGeometry
import kotlin.jvm.internal.Ref
import node.DragResult
import node.LayoutNode
import node.TraversableNode
import node.requireOwner
import platform.OwnerView
import precondition.Preconditions
import registry.RegistryEntry
import runtime.EffectScope
import runtime.ObservedValue
import selection.SelectionEnd
import selection.SelectionHandle
import selection.SelectionRegistry
import selection.SelectionStart

/** Several closures sharing one class; [kind] selects the behaviour. */
class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    constructor(view: GiphyGridView, media: Media, item: GridItemData, i: Int) : this(
        first = view,
        second = media,
        third = item,
        kind = 4
    )

    /**
     * The view goes into second and the node into third, matching the casts in kind 0.
     */
    constructor(holder: AndroidViewHolder, node: LayoutNode, view: AndroidViewHolder) : this(
        first = holder,
        second = view,
        third = node,
        kind = 0
    )

    constructor(target: FocusTarget, owner: FocusOwner, onFound: (FocusTarget) -> Boolean) : this(
        first = target,
        second = owner,
        third = onFound,
        kind = 3
    )

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val drawScope = value as DrawScope
            val holder = first as AndroidViewHolder
            val node = third as LayoutNode
            val view: View = second as AndroidViewHolder
            val canvas = drawScope.drawContext.canvas
            // A GONE view is not drawn; drawingDisabled is true only while view.draw runs.
            if (holder.view.visibility != View.GONE) {
                holder.drawingDisabled = true
                val ownerView = node.owner as? OwnerView
                // Drawing happens only when the node's owner is an OwnerView; otherwise the flag
                // is toggled without drawing.
                if (ownerView != null) {
                    val nativeCanvas = CanvasAdapter.toNative(canvas)
                    ownerView.androidViewsHandler
                    view.draw(nativeCanvas)
                }
                holder.drawingDisabled = false
            }
            Unit
        }

        1 -> {
            val node = value as DragAndDropNode
            // A disabled node skips its whole subtree, but traversal continues elsewhere.
            if (!node.enabled) {
                DragResult.SkipSubtreeAndContinueTraversal
            } else {
                // target must be null at session start; a leftover value is reported through
                // Preconditions before onStart runs.
                if (node.target != null) {
                    Preconditions.reportIllegalState(
                        "DragAndDropTarget self reference must be null at the start of a " +
                            "drag and drop session"
                    )
                }
                // A null result, or a missing onStart, means the node declines the session.
                val target = node.onStart?.invoke(first as DragAndDropEvent)
                node.target = target
                val accepted = target != null
                // Accepting nodes join the manager's zones, which kind 2 later checks.
                if (accepted) {
                    ((requireOwner(second as DragAndDropNode) as OwnerView).dragAndDropManager as DragAndDropManager)
                        .zones.add(node)
                }
                val anyAccepted = third as Ref.BooleanRef
                // ORed into the shared flag so it ends true if any node accepted: decline, accept,
                // decline gives true.
                anyAccepted.element = anyAccepted.element || accepted

                DragResult.ContinueTraversal
            }
        }

        2 -> {
            val node = value as TraversableNode
            val dragNode = node as DragAndDropNode
            val manager =
                (requireOwner(second as DragAndDropNode) as OwnerView).dragAndDropManager as DragAndDropManager
            // A node matches only if it accepted in kind 1 and contains the event's root position.
            // The first match is stored and traversal stops.
            if (manager.zones.contains(dragNode) &&
                DragGeometry.isOffsetInside(dragNode, DragEventUtils.positionInRoot(third as DragAndDropEvent))
            ) {
                @Suppress("UNCHECKED_CAST")
                val found = first as Ref.ObjectRef<TraversableNode>
                found.element = node
                DragResult.CancelTraversal
            } else {
                DragResult.ContinueTraversal
            }
        }

        3 -> {
            val target = value as FocusTarget
            // Visiting the search's own start target returns false without calling onFound.
            if (target == first as FocusTarget) {
                false
            } else {
                // Reaching the owner's root target throws instead of being passed to onFound.
                if (target == (second as FocusOwner).rootTarget) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                @Suppress("UNCHECKED_CAST")
                val onFound = third as (FocusTarget) -> Boolean
                onFound(target)
            }
        }

        4 -> {
            // The click payload is only type-checked; the media and item captured at construction
            // are what is used.
            value as Media
            val view = first as GiphyGridView
            view.g.gifTrackingManager.b(second as Media, ActionType.CLICK)
            view.b(third as GridItemData)
            Unit
        }

        5 -> {
            value as EffectScope
            // The scope is only type-checked; the result is a kind 5 DisposeCallback built from
            // the three slots.
            DisposeCallback(first as RegistryEntry, second, third as SelectionRegistry, 5)
        }

        6 -> {
            val scope = value as LayerScope
            // Each observed value is optional. A missing alpha or scale falls back to 1 and a
            // missing origin to PackedOffset.Default. One scale value drives both axes.
            val scale = second as ObservedValue<*>?
            val alpha = first as ObservedValue<*>?
            scope.alpha = if (alpha != null) (alpha.value as Number).toFloat() else 1.0f
            scope.scaleX = if (scale != null) (scale.value as Number).toFloat() else 1.0f
            scope.scaleY = if (scale != null) (scale.value as Number).toFloat() else 1.0f
            val origin = third as ObservedValue<*>?
            scope.transformOrigin =
                if (origin != null) (origin.value as PackedOffset).packed else PackedOffset.Default
            Unit
        }

        else -> {
            val handle = value as SelectionHandle
            val start = second as SelectionStart
            val end = third as SelectionEnd
            // Ordinal 0 prefers the start anchor and 2 prefers the end anchor, each falling back
            // to the other. Ordinal 1 uses the offset stored in first.
            val offset: PackedOffset? = when (handle.ordinal) {
                0 -> start.anchor.position?.let { PackedOffset(it.offset) }
                    ?: end.anchor.position?.let { PackedOffset(it.offset) }

                1 -> first as PackedOffset?

                2 -> end.anchor.position?.let { PackedOffset(it.offset) }
                    ?: start.anchor.position?.let { PackedOffset(it.offset) }

                else -> throw NoWhenBranchMatchedException()
            }
            // Any null result, such as both anchors unset, becomes PackedOffset.Default.
            PackedOffset(offset?.packed ?: PackedOffset.Default)
        }
    }
}
