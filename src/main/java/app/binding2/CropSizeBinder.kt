/*
 * Turns an already inflated crop-and-size layout into a FragmentCropSizeBinding. It finds each
 * required child with AppUtils.findViewByIdRecursive and fails at once when one is absent. Because
 * the object is a plain (View) -> binding function, it can be passed directly wherever such a
 * factory is expected. Ten ids are checked, but only the three crop buttons go into the binding.
 * The other seven are looked up only so that a layout lacking them fails here, at bind time.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.AppUtils
import com.lanrovo.design.databinding.FragmentCropSizeBinding
import com.lanrovo.jalvomex.R

/**
 * Holds no state, so the single instance serves every bind.
 */
object CropSizeBinder : (View) -> FragmentCropSizeBinding {
    /**
     * Each lookup uses a nullable cast. A missing id gives null, and the elvis then throws
     * NullPointerException with the resource name, in a form like package:id/cropFitButton. A view
     * that has the id but is of another class throws ClassCastException instead.
     */
    override fun invoke(it: View): FragmentCropSizeBinding {
        // Required view 'cropFillButton'
        val cropFillButton = AppUtils.findViewByIdRecursive(it, R.id.cropFillButton) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.cropFillButton)}"
            )

        // Required view 'cropFitButton'
        val cropFitButton = AppUtils.findViewByIdRecursive(it, R.id.cropFitButton) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.cropFitButton)}"
            )

        // Required view 'cropRotateButton'
        val cropRotateButton = AppUtils.findViewByIdRecursive(it, R.id.cropRotateButton) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.cropRotateButton)}"
            )

        // Required view 'editImageArea'
        AppUtils.findViewByIdRecursive(it, R.id.editImageArea) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editImageArea)}"
            )

        // Required view 'editImageAreaText'
        AppUtils.findViewByIdRecursive(it, R.id.editImageAreaText) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editImageAreaText)}"
            )

        // Required view 'fillImageArea'
        AppUtils.findViewByIdRecursive(it, R.id.fillImageArea) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.fillImageArea)}"
            )

        // Required view 'fillImageAreaText'
        AppUtils.findViewByIdRecursive(it, R.id.fillImageAreaText) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.fillImageAreaText)}"
            )

        // Required view 'fitImageArea'
        AppUtils.findViewByIdRecursive(it, R.id.fitImageArea) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.fitImageArea)}"
            )

        // Required view 'fitImageAreaText'
        AppUtils.findViewByIdRecursive(it, R.id.fitImageAreaText) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.fitImageAreaText)}"
            )

        // Required view 'sizeColorFilterContainer'
        AppUtils.findViewByIdRecursive(it, R.id.sizeColorFilterContainer) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.sizeColorFilterContainer)}"
            )

        // The cast result is not kept; it only forces the root to be a ConstraintLayout and throws
        // ClassCastException otherwise. It runs after all child checks, so a missing child is
        // reported before a wrong root type.
        it as ConstraintLayout
        // Arguments are positional and must follow the constructor's order: fill, fit, rotate.
        return FragmentCropSizeBinding(
            cropFillButton, cropFitButton, cropRotateButton
        )
    }
}
