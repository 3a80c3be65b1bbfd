/*
 * Builds a FragmentIntroImageFieldBinding from the image-field layout's root by looking up each
 * required child by ID in order. Each lookup runs only after the previous one has found its view.
 * The first missing view is named by resource name in a NullPointerException, so callers get
 * either a complete binding or the exception.
 */
package app.callbacks2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.redwood.templates.databinding.FragmentIntroImageFieldBinding
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.util5.AppUtils

object ImageFieldBindingFactory : (View) -> FragmentIntroImageFieldBinding {

    override fun invoke(p0: View): FragmentIntroImageFieldBinding {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        val root = p0 as ConstraintLayout
        // Holds the ID currently being looked up, so the exception names the view that failed.
        var missingId = R.id.dash_gap_image_area
        val dashGapImageArea = AppUtils.findChildViewById(p0, R.id.dash_gap_image_area) as FrameLayout?
        if (dashGapImageArea != null) {
            missingId = R.id.imageAreaThumbBack
            // A view of a different widget type under this ID throws ClassCastException rather
            // than counting as missing.
            val imageAreaThumbBack = AppUtils.findChildViewById(p0, R.id.imageAreaThumbBack) as RedwoodCropImageLayout?
            if (imageAreaThumbBack != null) {
                missingId = R.id.imageLoader
                val imageLoader = AppUtils.findChildViewById(p0, R.id.imageLoader) as AVLoadingIndicatorView?
                if (imageLoader != null) {
                    missingId = R.id.originalHeight
                    val originalHeight = AppUtils.findChildViewById(p0, R.id.originalHeight) as TextView?
                    if (originalHeight != null) {
                        missingId = R.id.originalWidth
                        val originalWidth = AppUtils.findChildViewById(p0, R.id.originalWidth) as TextView?
                        if (originalWidth != null) {
                            missingId = R.id.recomSizeLayout
                            // recomSizeLayout must be present but is not kept in the binding.
                            if (AppUtils.findChildViewById(p0, R.id.recomSizeLayout) as LinearLayout? != null) {
                                // Reached only when all six lookups succeed. The root and five of
                                // the found views go into the binding, in the constructor's
                                // positional order.
                                return FragmentIntroImageFieldBinding(root, dashGapImageArea, imageAreaThumbBack,
                                        imageLoader, originalHeight, originalWidth)
                            }
                        }
                    }
                }
            }
        }
        // For example, if imageLoader is missing, missingId still holds R.id.imageLoader here and
        // its package-qualified name goes into the message.
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
