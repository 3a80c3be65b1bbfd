/*
 * Builds a FragmentCropFiltersBinding that holds only the filter RecyclerView, throwing a
 * NullPointerException naming the id when that view is missing.
 */
package app.binding2

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.design.databinding.FragmentCropFiltersBinding
import com.lanrovo.jalvomex.R

object CropFiltersBinder : (View) -> FragmentCropFiltersBinding {
  public override fun invoke(view: View): FragmentCropFiltersBinding {
    
    @IdRes val id = R.id.cropFilterRecyclerView
    val cropFilterRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    
    // Throws ClassCastException unless the root is a ConstraintLayout, yet the root itself is not
    // passed to the binding.
    view as ConstraintLayout // rootView
    
    return FragmentCropFiltersBinding(
    cropFilterRecyclerView,
    )
  }
}
