/*
 * Holds a ConstraintLayout root and six other views, all given to the constructor rather than
 * looked up, so whoever builds it supplies each view; getRoot returns the root.
 */
package watermarkbinding

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The watermark sheet's views (dialog_custom_watermark), as WatermarkDialog binds them. */
class AdjustItemBinding(
    val rootView: ConstraintLayout,
    val addWatermark: MaterialButton,
    val doneButton: TextView,
    val progressBar: ProgressBar,
    val removeWatermark: MaterialButton,
    val watermarkBackThumb: ImageView,
    val watermarkImage: ImageView,
) : ViewBinding {
    override fun getRoot() = rootView
}
