/*
 * Builds a FragmentCropEditBinding from an inflated crop-editing view by resolving fourteen child
 * ids in a fixed order and throwing on the first one that is absent. Twelve of the found views,
 * plus the root cast to ConstraintLayout, become the binding's thirteen constructor arguments.
 * cancelDoneLayout and thirdGuideline are only checked for presence. All lookups finish before the
 * root cast, so a missing child is always reported ahead of a wrong root type.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import ui.binding.FragmentCropEditBinding
import com.lanrovo.jalvomex.R

object CropEditBinder : (View) -> FragmentCropEditBinding {
  public override fun invoke(view: View): FragmentCropEditBinding {
    
    @IdRes val id = R.id.blue_border
    // Each lookup follows the same pattern: findChildViewById yields null when no child has the
    // id, and the elvis turns that into a NullPointerException naming the resource via
    // getResourceName.
    val blueBorder = ViewBindings.findChildViewById<FrameLayout>(view, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    
    val id1 = R.id.cancelButton
    val cancelButton = ViewBindings.findChildViewById<TextView>(view, id1)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
    
    val id2 = R.id.cancelDoneLayout
    // The result is discarded, so this line exists only to make a layout without cancelDoneLayout
    // fail at bind time.
    ViewBindings.findChildViewById<RelativeLayout>(view, id2)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
    
    val id3 = R.id.chessboardBackground
    val chessboardBackground = ViewBindings.findChildViewById<FrameLayout>(view, id3)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
    
    val id4 = R.id.colorFilterIndicator
    val colorFilterIndicator = ViewBindings.findChildViewById<ImageView>(view, id4)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
    
    val id5 = R.id.cropImageAreaThumbBack
    val cropImageAreaThumbBack = ViewBindings.findChildViewById<CardView>(view, id5)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
    
    val id6 = R.id.cropThumbImage
    val cropThumbImage = ViewBindings.findChildViewById<ImageView>(view, id6)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
    
    val id7 = R.id.doneButton
    val doneButton = ViewBindings.findChildViewById<TextView>(view, id7)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
    
    val id8 = R.id.orientLineHorizontal
    val orientLineHorizontal = ViewBindings.findChildViewById<FrameLayout>(view, id8)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
    
    val id9 = R.id.orientLineVertical
    val orientLineVertical = ViewBindings.findChildViewById<FrameLayout>(view, id9)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9)))
    
    val id10 = R.id.progressBarCropImage
    val progressBarCropImage = ViewBindings.findChildViewById<ProgressBar>(view, id10)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id10)))
    
    val id11 = R.id.sizeColorFilterViewPager
    val sizeColorFilterViewPager = ViewBindings.findChildViewById<ViewPager2>(view, id11)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id11)))
    
    val id12 = R.id.tabLayoutSizeColorFilter
    val tabLayoutSizeColorFilter = ViewBindings.findChildViewById<TabLayout>(view, id12)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id12)))
    
    val id13 = R.id.thirdGuideline
    // Same presence-only check for the guideline; nothing from it reaches the binding.
    ViewBindings.findChildViewById<Guideline>(view, id13)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id13)))
    
    // Arguments are positional, with the root sixth, between cropImageAreaThumbBack and
    // cropThumbImage. Reordering them would put views into the wrong fields, or fail to compile
    // where types differ. The root cast here throws ClassCastException unless the view is a
    // ConstraintLayout.
    return FragmentCropEditBinding(
    blueBorder,
    cancelButton,
    chessboardBackground,
    colorFilterIndicator,
    cropImageAreaThumbBack,
    view as ConstraintLayout, // rootView
    cropThumbImage,
    doneButton,
    orientLineHorizontal,
    orientLineVertical,
    progressBarCropImage,
    sizeColorFilterViewPager,
    tabLayoutSizeColorFilter,
    )
  }
}
