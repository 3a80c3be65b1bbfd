/*
 * Builds a LinearLayoutTrioBinding from an inflated crop-size layout root, which is passed as the
 * single ValueCallback argument. Nine child IDs are looked up in a fixed order, and the first
 * absent one throws NullPointerException carrying its resource name. Only the fill, fit and rotate
 * buttons end up in the binding, in that order. The root-type cast runs last, so a missing child
 * is reported before a wrong root type.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LinearLayoutTrioBinding
import app.compose.findViewByIdRecursive
import app.functions.ValueCallback
import com.lanrovo.jalvomex.R

object CropSizeBindingFunction :
    kotlin.jvm.internal.o_2(1,
        app.binding.LinearLayoutTrioBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentCropSizeBinding;",
        0),
    ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val p0 = p1 as View
        // Each nullable cast turns absence into null and so into the NullPointerException. A view
        // of a different type under the same ID throws ClassCastException instead.
        val cropFillButton = findViewByIdRecursive(p0, R.id.cropFillButton) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.cropFillButton)}")
        val cropFitButton = findViewByIdRecursive(p0, R.id.cropFitButton) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.cropFitButton)}")
        val cropRotateButton = findViewByIdRecursive(p0, R.id.cropRotateButton) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.cropRotateButton)}")
        // The image areas, their texts and the color filter container are looked up only to
        // require them. The layout must contain them or binding fails, but the results are not
        // kept.
        findViewByIdRecursive(p0, R.id.editImageArea) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editImageArea)}")
        findViewByIdRecursive(p0, R.id.editImageAreaText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editImageAreaText)}")
        findViewByIdRecursive(p0, R.id.fillImageArea) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.fillImageArea)}")
        findViewByIdRecursive(p0, R.id.fillImageAreaText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.fillImageAreaText)}")
        findViewByIdRecursive(p0, R.id.fitImageArea) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.fitImageArea)}")
        findViewByIdRecursive(p0, R.id.fitImageAreaText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.fitImageAreaText)}")
        findViewByIdRecursive(p0, R.id.sizeColorFilterContainer) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.sizeColorFilterContainer)}")
        // The root view must be a ConstraintLayout
        p0 as ConstraintLayout
        // Argument order matters here: the binding receives fill, then fit, then rotate. All three
        // are LinearLayouts, so a swap would still compile but hand callers the wrong button in
        // each slot.
        return LinearLayoutTrioBinding(cropFillButton, cropFitButton, cropRotateButton)
    }
}
