/*
 * Shows one icon for a video transition. The view inflates its layout into itself, binds the image
 * child into binding, and setTransitionIcon swaps the drawable to match a TransitionType.
 * Construction fails with a NullPointerException naming the missing id if the layout has no image
 * view.
 */
package app.transition

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.binding.ViewDataSource
import app.editor.TransitionType
import com.lanrovo.jalvomex.R

class TransitionButtonView constructor(context: Context) : FrameLayout(context, null, 0) {

    val binding: ViewDataSource

    init {
        // Passing this as the root attaches the layout to this FrameLayout and returns this, which
        // is why the later cast to FrameLayout holds.
        val view = View.inflate(context, R.layout.transition_button_view, this)
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image == null) {
            val resourceName = view.resources.getResourceName(R.id.image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ViewDataSource(view as FrameLayout, image)
    }

    /**
     * Starts at -1 and is never read or set in this class.
     */
    var itemId = -1

    fun setTransitionIcon(transitionType: TransitionType) {
        val icon = binding.icon
        // Maps by ordinal, so reordering TransitionType constants silently changes icons. Ordinals
        // 0 and 1 share the add icon, 11 gives the zoom icon, and any ordinal above 23 throws
        // NoWhenBranchMatchedException.
        when (transitionType.ordinal) {
            0, 1 -> R.drawable.ic_add_transition
            2 -> R.drawable.ic_transition_left
            3 -> R.drawable.ic_transition_right
            4 -> R.drawable.ic_transition_up
            5 -> R.drawable.ic_transition_down
            6 -> R.drawable.ic_transition_diagonal
            7 -> R.drawable.ic_transition_dark
            8 -> R.drawable.ic_transition_light
            9 -> R.drawable.ic_transition_opacity
            10 -> R.drawable.ic_transition_slice
            11 -> R.drawable.ic_transition_zoom
            12 -> R.drawable.ic_transition_blur
            13 -> R.drawable.ic_transition_dots
            14 -> R.drawable.ic_transition_melt
            15 -> R.drawable.ic_transition_spiral
            16 -> R.drawable.ic_transition_zoom_blur
            17 -> R.drawable.ic_transition_dream
            18 -> R.drawable.ic_transition_radial
            19 -> R.drawable.ic_transition_angular
            20 -> R.drawable.ic_transition_wave
            21 -> R.drawable.ic_transition_horizontal
            22 -> R.drawable.ic_transition_doom
            23 -> R.drawable.ic_transition_circle_open
            else -> throw NoWhenBranchMatchedException()
        }.let(icon::setImageResource)
    }

}
