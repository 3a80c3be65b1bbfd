/*
 * Builds a FragmentCropColorsBinding from an inflated view tree. Each brightness, contrast and
 * saturation view is looked up under the root with ViewFinder.findChild, and the first ID that is
 * not found stops the build with a NullPointerException naming that resource. Label and layout
 * views are only checked for presence. The binding keeps just the three SeekBars and the three
 * value TextViews.
 */
package app.ui.listeners

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ValueCallback
import com.lanrovo.jalvomex.R
import databinding.FragmentCropColorsBinding
import views.ViewFinder

object CropColorsBinder : ValueCallback {
    override fun invoke(p: Any?): Any {
        val rootView = p as View
        // Returning Nothing lets this sit on the right of ?: so every lookup yields a non-null
        // view. getResourceName turns the int ID into its package:type/name form for the message.
        fun missingId(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A view that exists but has a different type makes the as-cast throw ClassCastException
        // rather than reach missingId.
        ViewFinder.findChild(rootView, R.id.brightnessLabel) as TextView? ?: missingId(R.id.brightnessLabel)
        ViewFinder.findChild(rootView, R.id.brightnessLayout) as RelativeLayout? ?: missingId(R.id.brightnessLayout)
        val brightnessSeekBar = ViewFinder.findChild(rootView, R.id.brightnessSeekBar) as SeekBar? ?: missingId(R.id.brightnessSeekBar)
        val brightnessValue = ViewFinder.findChild(rootView, R.id.brightnessValueTV) as TextView? ?: missingId(R.id.brightnessValueTV)
        // The root must be a ConstraintLayout or this cast throws ClassCastException. It runs
        // after the four brightness lookups have already succeeded.
        rootView as ConstraintLayout
        ViewFinder.findChild(rootView, R.id.contrastLabel) as TextView? ?: missingId(R.id.contrastLabel)
        ViewFinder.findChild(rootView, R.id.contrastLayout) as RelativeLayout? ?: missingId(R.id.contrastLayout)
        val contrastSeekBar = ViewFinder.findChild(rootView, R.id.contrastSeekBar) as SeekBar? ?: missingId(R.id.contrastSeekBar)
        val contrastValue = ViewFinder.findChild(rootView, R.id.contrastValueTV) as TextView? ?: missingId(R.id.contrastValueTV)
        ViewFinder.findChild(rootView, R.id.saturationLabel) as TextView? ?: missingId(R.id.saturationLabel)
        ViewFinder.findChild(rootView, R.id.saturationLayout) as RelativeLayout? ?: missingId(R.id.saturationLayout)
        val saturationSeekBar = ViewFinder.findChild(rootView, R.id.saturationSeekBar) as SeekBar? ?: missingId(R.id.saturationSeekBar)
        val saturationValue = ViewFinder.findChild(rootView, R.id.saturationValueTV) as TextView? ?: missingId(R.id.saturationValueTV)
        return FragmentCropColorsBinding(brightnessSeekBar, brightnessValue, contrastSeekBar, contrastValue, saturationSeekBar, saturationValue)
    }
}
