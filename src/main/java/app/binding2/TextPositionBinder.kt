/*
 * Builds a FragmentTextPositionBinding by resolving ten child ids in order and throwing on the
 * first that is missing. Only the container and the left, center and right buttons are passed on,
 * while each button's icon and text are looked up as presence checks. The root must be a
 * ConstraintLayout but is not handed to the binding.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanrovo.design.databinding.FragmentTextPositionBinding
import com.lanrovo.jalvomex.R

object TextPositionBinder : (View) -> FragmentTextPositionBinding {
  public override fun invoke(view: View): FragmentTextPositionBinding {
    
    @IdRes val id = R.id.centerButton
    // findChildViewById yields null when no child matches, and the elvis throws a
    // NullPointerException naming the resource, so the message identifies which id the layout
    // lacks.
    val centerButton = ViewBindings.findChildViewById<LinearLayout>(view, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    
    val id1 = R.id.centerIcon
    // The result is dropped: this lookup and the other icon and text lookups exist only to fail
    // binding when the layout lacks them.
    ViewBindings.findChildViewById<ImageView>(view, id1)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
    
    val id2 = R.id.centerText
    ViewBindings.findChildViewById<TextView>(view, id2)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
    
    val id3 = R.id.container
    val container = ViewBindings.findChildViewById<LinearLayout>(view, id3)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
    
    val id4 = R.id.leftButton
    val leftButton = ViewBindings.findChildViewById<LinearLayout>(view, id4)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
    
    val id5 = R.id.leftIcon
    ViewBindings.findChildViewById<ImageView>(view, id5)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
    
    val id6 = R.id.leftText
    ViewBindings.findChildViewById<TextView>(view, id6)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
    
    val id7 = R.id.rightButton
    val rightButton = ViewBindings.findChildViewById<LinearLayout>(view, id7)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
    
    val id8 = R.id.rightIcon
    ViewBindings.findChildViewById<ImageView>(view, id8)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
    
    val id9 = R.id.rightText
    ViewBindings.findChildViewById<TextView>(view, id9)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9)))
    
    // Throws ClassCastException for any other root type. Since it follows all lookups, a missing
    // child is reported first.
    view as ConstraintLayout // rootView
    
    // The positional order must match the binding's constructor: center, container, left, right.
    return FragmentTextPositionBinding(
    centerButton,
    container,
    leftButton,
    rightButton,
    )
  }
}
