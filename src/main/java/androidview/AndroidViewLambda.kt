/*
 * Implements three callbacks for an embedded Android view holder, chosen by kind. Kind 0 takes an
 * Owner on attach. If that owner is an OwnerView, it records the holder and layout node in both
 * maps of the views handler, adds the holder to the handler and installs an accessibility
 * delegate. It then makes the holder the parent of its view. Kind 1 runs at placement and kind 2
 * on each position report, and both call ViewInteropHelper.create with the same holder and node.
 * Kind 2 also compares the view's old and new screen position and size to decide whether insets
 * must be sent again.
 */
package androidview

import android.view.View
import layout.LayoutCoordinates
import layout.PlacementScope
import node.LayoutNode
import node.Owner
import platform.HolderAccessibilityDelegate
import platform.OwnerView
import viewcompat.ViewSupport

class AndroidViewLambda(
    private val holder: AndroidViewHolder,
    private val node: LayoutNode,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers the holder with the owner's views handler when attached.
                val owner = value as Owner
                val ownerView = owner as? OwnerView
                val holder = this.holder
                if (ownerView != null) {
                    ownerView.androidViewsHandler.holderToLayoutNode[holder] = node
                    ownerView.androidViewsHandler.addView(holder)
                    ownerView.androidViewsHandler.layoutNodeToHolder[node] = holder
                    holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewSupport.setAccessibilityDelegate(
                        holder,
                        HolderAccessibilityDelegate(ownerView, node, ownerView)
                    )
                }
                // Skips the add when the holder already parents the view, so a repeated attach
                // does not add it a second time.
                if (holder.view.parent !== holder) {
                    holder.addView(holder.view)
                }
            }

            1 -> {
                value as PlacementScope
                ViewInteropHelper.create(holder, node)
            }

            else -> {
                val coordinates = value as LayoutCoordinates
                val node = this.node
                val holder = this.holder
                ViewInteropHelper.create(holder, node)
                (holder.owner as OwnerView).interopViewLayoutChanged = true
                // location is the holder's own array, so its old entries are read out before
                // getLocationOnScreen overwrites them in place. For example, an old (10, 20) and a
                // new (10, 40) count as a move.
                val location = holder.location
                val previousX = location[0]
                val previousY = location[1]
                holder.view.getLocationOnScreen(location)
                val previousSize = holder.size
                val newSize = coordinates.size
                holder.size = newSize
                val insets = holder.insets
                // Insets are sent again only when the holder has insets and the view moved or
                // changed size. An unchanged position and size skip the work.
                if (insets != null &&
                    (previousX != location[0] || previousY != location[1] || previousSize != newSize)
                ) {
                    // the view were moved. the insets might have changed.
                    val windowInsets = holder.insetsForView(insets).toWindowInsets()
                    if (windowInsets != null) {
                        holder.view.dispatchApplyWindowInsets(windowInsets)
                    }
                }
            }
        }
        return Unit
    }
}
