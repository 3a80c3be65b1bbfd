/*
 * Builds a FragmentCropColorsBinding from an inflated view by looking up twelve child views by id
 * and failing fast when any is absent. The lookups run in a fixed order, so the first missing id
 * in that order is the one reported. Only the seek bar and value text for brightness, contrast and
 * saturation are passed on. The labels and row layouts are looked up purely as presence checks.
 * The root must be a ConstraintLayout but is not handed to the binding.
 */
package app.binding2

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.binding.FragmentCropColorsBinding
import com.lanrovo.jalvomex.R

object CropColorsBinder : (View) -> FragmentCropColorsBinding {
  public override fun invoke(view: View): FragmentCropColorsBinding {
    
    @IdRes val id = R.id.brightnessLabel
    // ViewBindings.findChildViewById returns null when no child carries the id, and the elvis then
    // throws with the full resource name from getResourceName. So a layout missing this label
    // fails binding here even though the result is dropped.
    ViewBindings.findChildViewById<TextView>(view, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    
    val id1 = R.id.brightnessLayout
    ViewBindings.findChildViewById<RelativeLayout>(view, id1)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
    
    val id2 = R.id.brightnessSeekBar
    val brightnessSeekBar = ViewBindings.findChildViewById<SeekBar>(view, id2)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
    
    val id3 = R.id.brightnessValueTV
    val brightnessValueTV = ViewBindings.findChildViewById<TextView>(view, id3)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
    
    // The cast throws ClassCastException unless the root is a ConstraintLayout. Because it sits
    // after the brightness lookups, a missing brightness view is reported before a wrong root
    // type.
    view as ConstraintLayout // rootView
    
    val id4 = R.id.contrastLabel
    ViewBindings.findChildViewById<TextView>(view, id4)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
    
    val id5 = R.id.contrastLayout
    ViewBindings.findChildViewById<RelativeLayout>(view, id5)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
    
    val id6 = R.id.contrastSeekBar
    val contrastSeekBar = ViewBindings.findChildViewById<SeekBar>(view, id6)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
    
    val id7 = R.id.contrastValueTV
    val contrastValueTV = ViewBindings.findChildViewById<TextView>(view, id7)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
    
    val id8 = R.id.saturationLabel
    ViewBindings.findChildViewById<TextView>(view, id8)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
    
    val id9 = R.id.saturationLayout
    ViewBindings.findChildViewById<RelativeLayout>(view, id9)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9)))
    
    val id10 = R.id.saturationSeekBar
    val saturationSeekBar = ViewBindings.findChildViewById<SeekBar>(view, id10)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id10)))
    
    val id11 = R.id.saturationValueTV
    val saturationValueTV = ViewBindings.findChildViewById<TextView>(view, id11)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id11)))
    
    // Arguments are positional, so their order must match the binding's constructor.
    return FragmentCropColorsBinding(
    brightnessSeekBar,
    brightnessValueTV,
    contrastSeekBar,
    contrastValueTV,
    saturationSeekBar,
    saturationValueTV,
    )
  }
}
