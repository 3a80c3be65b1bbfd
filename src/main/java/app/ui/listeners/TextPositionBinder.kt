/*
 * Finds ten views under a root view by id, requires all ten, and builds a
 * FragmentTextPositionBinding from four of them: the center, left and right buttons and the
 * container. The icons and texts are checked for presence but not kept. The checks nest from
 * centerButton down to rightText, so when several views are missing the message names the first in
 * that order; with both leftIcon and rightText absent, it reports leftIcon. The root must also be
 * a ConstraintLayout, and that is checked only after all ten views are found.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.compose.findViewByIdRecursive
import com.lanrovo.design.databinding.FragmentTextPositionBinding
import com.lanrovo.jalvomex.R

internal class TextPositionBinder : (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        // The argument must be a View; the nullable casts below pass a null lookup on to the
        // checks, but a found view of the wrong type throws ClassCastException at once.
        val root = view as View
        val centerButton = root.findViewByIdRecursive(R.id.centerButton) as LinearLayout?
        val centerIcon = root.findViewByIdRecursive(R.id.centerIcon) as ImageView?
        val centerText = root.findViewByIdRecursive(R.id.centerText) as TextView?
        val container = root.findViewByIdRecursive(R.id.container) as LinearLayout?
        val leftButton = root.findViewByIdRecursive(R.id.leftButton) as LinearLayout?
        val leftIcon = root.findViewByIdRecursive(R.id.leftIcon) as ImageView?
        val leftText = root.findViewByIdRecursive(R.id.leftText) as TextView?
        val rightButton = root.findViewByIdRecursive(R.id.rightButton) as LinearLayout?
        val rightIcon = root.findViewByIdRecursive(R.id.rightIcon) as ImageView?
        val rightText = root.findViewByIdRecursive(R.id.rightText) as TextView?
        
        if (centerButton != null) {
            // Each else branch pairs with the check at its own depth, so every message names
            // exactly the view whose lookup was null.
            if (centerIcon != null) {
                if (centerText != null) {
                    if (container != null) {
                        if (leftButton != null) {
                            if (leftIcon != null) {
                                if (leftText != null) {
                                    if (rightButton != null) {
                                        if (rightIcon != null) {
                                            if (rightText != null) {
                                                // the root view must be a ConstraintLayout
                                                root as ConstraintLayout
                                                // All four arguments are LinearLayout, so the
                                                // compiler would not catch them being passed in
                                                // another order; keep this order in step with the
                                                // binding's parameters.
                                                return FragmentTextPositionBinding(centerButton, container, leftButton, rightButton)
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rightText)}")
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rightIcon)}")
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rightButton)}")
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.leftText)}")
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.leftIcon)}")
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.leftButton)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.container)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.centerText)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.centerIcon)}")
            }
        } else {
            // Reached only when the first lookup is null, before any other view is looked at in
            // the checks.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.centerButton)}")
        }
    }
}
