/*
 * Builds a FragmentExportBinding from an already inflated export layout by looking up each
 * required child view by id and failing fast when one is absent. Lookups run in a fixed order, so
 * the first missing id in that order is the one reported. The divider layout is wrapped in a
 * ContentPanel before it goes into the binding, and the root view is cast to ConstraintLayout.
 */
package app.export

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContentPanel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanrovo.design.databinding.FragmentExportBinding
import com.lanrovo.jalvomex.R

object ExportViewBinder {
    /**
     * Function form of bind, exposed as a static field for callers that take a View-to-binding
     * function.
     */
    @JvmField
    val BINDER = { view: View -> bind(view) }

    fun bind(rootView: View): FragmentExportBinding {
        val actionButton =
            ViewBindings.findChildViewById<Button>(rootView, R.id.actionButton)
                ?: missingView(rootView, R.id.actionButton)
        val downloadButton =
            ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.downloadButton)
                ?: missingView(rootView, R.id.downloadButton)
        // The barrier is only required to be present
        ViewBindings.findChildViewById<Barrier>(rootView, R.id.downloadButtonBarrier)
            ?: missingView(rootView, R.id.downloadButtonBarrier)
        val exportOptions =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.exportOptions)
                ?: missingView(rootView, R.id.exportOptions)
        val loader = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.loader)
            ?: missingView(rootView, R.id.loader)
        val orDividerLayout =
            ViewBindings.findChildViewById<View>(rootView, R.id.orDividerLayout)
                ?: missingView(rootView, R.id.orDividerLayout)
        // If the divider view exists but is not a LinearLayout, this cast throws
        // ClassCastException rather than the missing-view error.
        val orDividerLayoutBinding = ContentPanel(orDividerLayout as LinearLayout)
        val shareButton =
            ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.shareButton)
                ?: missingView(rootView, R.id.shareButton)
        val shareSquareButton =
            ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.shareSquareButton)
                ?: missingView(rootView, R.id.shareSquareButton)
        val video = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.video)
            ?: missingView(rootView, R.id.video)
        val watermarkInfo =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.watermarkInfo)
                ?: missingView(rootView, R.id.watermarkInfo)

        // The barrier is checked above but not passed in; arguments must follow the binding
        // constructor's parameter order.
        return FragmentExportBinding(
            rootView as ConstraintLayout,
            actionButton,
            downloadButton,
            exportOptions,
            loader,
            orDividerLayoutBinding,
            shareButton,
            shareSquareButton,
            video,
            watermarkInfo
        )
    }

    /**
     * Returns Nothing, so each lookup can call it after the elvis operator; getResourceName itself
     * throws Resources.NotFoundException for an id with no resource.
     */
    private fun missingView(rootView: View, resId: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
