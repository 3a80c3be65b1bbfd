/*
 * Builds a FragmentTextFieldBinding from an inflated text-editing view by resolving nine child ids
 * in order and throwing on the first missing one. Seven found views and the root, cast to
 * FrameLayout, become the binding's eight arguments. fontText and textAreaCleanBtn are checked for
 * presence only. The root cast happens inside the argument list, after every lookup.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.binding.FragmentTextFieldBinding
import com.lanrovo.jalvomex.R

object TextFieldBinder : (View) -> FragmentTextFieldBinding {
  public override fun invoke(view: View): FragmentTextFieldBinding {
    
    @IdRes val id = R.id.fontLayout
    // findChildViewById yields null when no child has the id, and the elvis raises a
    // NullPointerException carrying the resource name from getResourceName.
    val fontLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    
    val id1 = R.id.fontText
    ViewBindings.findChildViewById<TextView>(view, id1)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
    
    val id2 = R.id.fontThumbnail
    val fontThumbnail = ViewBindings.findChildViewById<ImageView>(view, id2)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
    
    val id3 = R.id.fontType
    val fontType = ViewBindings.findChildViewById<TextView>(view, id3)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
    
    val id4 = R.id.inputTextCount
    val inputTextCount = ViewBindings.findChildViewById<TextView>(view, id4)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
    
    val id5 = R.id.textAreaCleanBtn
    // The button is not kept, so this only enforces that the layout contains it.
    ViewBindings.findChildViewById<ImageButton>(view, id5)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
    
    val id6 = R.id.textAreaEditText
    val textAreaEditText = ViewBindings.findChildViewById<TextView>(view, id6)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
    
    val id7 = R.id.textSizeLayout
    val textSizeLayout = ViewBindings.findChildViewById<LinearLayout>(view, id7)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
    
    val id8 = R.id.textSizePercentage
    val textSizePercentage = ViewBindings.findChildViewById<TextView>(view, id8)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
    
    return FragmentTextFieldBinding(
    view as FrameLayout, // rootView
    fontLayout,
    fontThumbnail,
    fontType,
    inputTextCount,
    textAreaEditText,
    textSizeLayout,
    textSizePercentage,
    )
  }
}
