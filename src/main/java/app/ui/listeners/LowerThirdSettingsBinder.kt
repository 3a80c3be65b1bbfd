/*
 * Builds a FragmentLowerThirdSettBinding for a view tree holding a start time picker and a
 * duration time picker. Each picker has a cover frame, minute and second values with labels, and a
 * button. Every ID is resolved under the given root through ViewFinder.findChild, and the first
 * one that is absent throws a NullPointerException with its resource name. The label TextViews are
 * checked but not stored.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ValueCallback
import com.lanrovo.jalvomex.R
import databinding.FragmentLowerThirdSettBinding
import views.ViewFinder

object LowerThirdSettingsBinder : ValueCallback {
    override fun invoke(p: Any?): Any {
        val rootView = p as View
        fun missingId(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A view with this ID but a different type fails the as-cast with ClassCastException
        // instead of reaching missingId.
        val durationCover = ViewFinder.findChild(rootView, R.id.durationCover) as FrameLayout?
            ?: missingId(R.id.durationCover)
        ViewFinder.findChild(rootView, R.id.durationMinLabel) as TextView? ?: missingId(R.id.durationMinLabel)
        val durationMinValue = ViewFinder.findChild(rootView, R.id.durationMinValue) as TextView? ?: missingId(R.id.durationMinValue)
        ViewFinder.findChild(rootView, R.id.durationSecLabel) as TextView? ?: missingId(R.id.durationSecLabel)
        val durationSecValue = ViewFinder.findChild(rootView, R.id.durationSecValue) as TextView? ?: missingId(R.id.durationSecValue)
        val durationTimeBtn = ViewFinder.findChild(rootView, R.id.durationTimeBtn) as ConstraintLayout? ?: missingId(R.id.durationTimeBtn)
        val startCover = ViewFinder.findChild(rootView, R.id.startCover) as FrameLayout? ?: missingId(R.id.startCover)
        ViewFinder.findChild(rootView, R.id.startMinLabel) as TextView? ?: missingId(R.id.startMinLabel)
        val startMinValue = ViewFinder.findChild(rootView, R.id.startMinValue) as TextView? ?: missingId(R.id.startMinValue)
        ViewFinder.findChild(rootView, R.id.startSecLabel) as TextView? ?: missingId(R.id.startSecLabel)
        val startSecValue = ViewFinder.findChild(rootView, R.id.startSecValue) as TextView? ?: missingId(R.id.startSecValue)
        val startTimeBtn = ViewFinder.findChild(rootView, R.id.startTimeBtn) as ConstraintLayout? ?: missingId(R.id.startTimeBtn)

        // The root itself must be a FrameLayout. It becomes the binding's root, followed by the
        // duration views and then the start views.
        return FragmentLowerThirdSettBinding(rootView as FrameLayout, durationCover, durationMinValue, durationSecValue, durationTimeBtn, startCover, startMinValue, startSecValue, startTimeBtn)
    }
}
