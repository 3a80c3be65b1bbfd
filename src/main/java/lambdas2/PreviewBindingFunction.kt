/*
 * Builds a FragmentStocksPreviewBinding from an inflated preview layout by finding each child view
 * by ID. Required views throw NullPointerException naming the missing resource. Optional ones
 * (back, infoDesk, videoDesc, videoView) may be absent and are passed on as null.
 */
package lambdas2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.media.databinding.FragmentStocksPreviewBinding
import com.lanrovo.jalvomex.R

/**
 * Because it implements the function type, it can be called as PreviewBindingFunction(view) or
 * passed wherever a (View) -> FragmentStocksPreviewBinding is expected.
 */
object PreviewBindingFunction : (View) -> FragmentStocksPreviewBinding {
    override fun invoke(p0: View): FragmentStocksPreviewBinding {
        val view = p0
        // There is no null check here, so a layout without R.id.back still binds, with back left
        // null.
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        // The error message uses getResourceName, so it shows the full resource name rather than
        // the raw integer ID.
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.imageView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageView)}")

        val infoDesk = ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoDesk)
        val line = ViewBindings.findChildViewById<View>(view, R.id.line) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.line)}")

        // Required by the layout, though not kept in the binding
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.link_types) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.link_types)}")

        val photoBy = ViewBindings.findChildViewById<TextView>(view, R.id.photoBy) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.photoBy)}")

        val poweredBy = ViewBindings.findChildViewById<TextView>(view, R.id.poweredBy) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.poweredBy)}")

        val previewImage = ViewBindings.findChildViewById<ImageView>(view, R.id.previewImage) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.previewImage)}")

        // The same presence-only check applies to text_photo here and to text_power below.
        ViewBindings.findChildViewById<TextView>(view, R.id.text_photo) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_photo)}")

        ViewBindings.findChildViewById<TextView>(view, R.id.text_power) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_power)}")

        // videoDesc and videoView (below) are optional, like back and infoDesk.
        val videoDesc = ViewBindings.findChildViewById<TextView>(view, R.id.videoDesc)
        val videoPreview = ViewBindings.findChildViewById<PlayerView>(view, R.id.videoPreview) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.videoPreview)}")

        val videoPreviewController = ViewBindings.findChildViewById<PlayerControlView>(view, R.id.videoPreviewController) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.videoPreviewController)}")

        val videoView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.videoView)
        val root = view as ConstraintLayout
        // Arguments must follow the binding constructor's parameter order. Swapping two views of
        // the same type, such as photoBy and poweredBy, would still compile but would bind the
        // wrong views.
        return FragmentStocksPreviewBinding(back, constraintLayout, infoDesk, line, photoBy, poweredBy, previewImage, videoDesc, videoPreview, videoPreviewController, videoView)
    }
}
