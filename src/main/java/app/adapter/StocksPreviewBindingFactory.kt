/*
 * Builds a FragmentStocksPreviewBinding from an inflated preview layout by finding each child view
 * by ID and failing fast when a required view is absent. All lookups run first, the null checks
 * follow in a fixed order, and only then is the binding constructed. A binding is therefore never
 * returned with a required view missing.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.lanrovo.redwood.media.databinding.FragmentStocksPreviewBinding
import com.lanrovo.jalvomex.R

object StocksPreviewBindingFactory : (View) -> FragmentStocksPreviewBinding {

    // back, infoDesk, videoDesc and videoView are optional; all other views are required
    override fun invoke(view: View): FragmentStocksPreviewBinding {

        val back = a.a_2.p<ImageView>(view, R.id.back)

        val imageView = a.a_2.p<ConstraintLayout>(view, R.id.imageView)

        val infoDesk = a.a_2.p<LinearLayout>(view, R.id.infoDesk)

        val line = a.a_2.p<View>(view, R.id.line)

        val linkTypes = a.a_2.p<LinearLayout>(view, R.id.link_types)

        val photoBy = a.a_2.p<TextView>(view, R.id.photoBy)

        val poweredBy = a.a_2.p<TextView>(view, R.id.poweredBy)

        val previewImage = a.a_2.p<ImageView>(view, R.id.previewImage)

        val textPhoto = a.a_2.p<TextView>(view, R.id.text_photo)

        val textPower = a.a_2.p<TextView>(view, R.id.text_power)

        val videoDesc = a.a_2.p<TextView>(view, R.id.videoDesc)

        val videoPreview = a.a_2.p<PlayerView>(view, R.id.videoPreview)

        val videoPreviewController =
            a.a_2.p<PlayerControlView>(view, R.id.videoPreviewController)

        val videoView = a.a_2.p<ConstraintLayout>(view, R.id.videoView)


        // The checks run in this order, so when several views are absent the message names the
        // first one, for example imageView before line.
        if (imageView == null) {
            missingId(view, R.id.imageView)
        }


        if (line == null) {
            missingId(view, R.id.line)
        }


        if (linkTypes == null) {
            missingId(view, R.id.link_types)
        }


        if (photoBy == null) {
            missingId(view, R.id.photoBy)
        }


        if (poweredBy == null) {
            missingId(view, R.id.poweredBy)
        }


        if (previewImage == null) {
            missingId(view, R.id.previewImage)
        }


        if (textPhoto == null) {
            missingId(view, R.id.text_photo)
        }


        if (textPower == null) {
            missingId(view, R.id.text_power)
        }


        if (videoPreview == null) {
            missingId(view, R.id.videoPreview)
        }


        if (videoPreviewController == null) {
            missingId(view, R.id.videoPreviewController)
        }

        // The root itself must be a ConstraintLayout; any other root throws ClassCastException
        // here.
        val rootView = view as ConstraintLayout

        // The null checks above let the required values pass as non-null types through smart
        // casts, because missingId returns Nothing.
        return FragmentStocksPreviewBinding(
            back,
            imageView,
            infoDesk,
            line,
            photoBy,
            poweredBy,
            previewImage,
            videoDesc,
            videoPreview,
            videoPreviewController,
            videoView
        )
    }

    /**
     * Declaring the return type as Nothing makes the compiler treat each call as ending that path.
     * getResourceName puts the readable ID name in the message, and it throws
     * Resources.NotFoundException itself if the ID is unknown.
     */
    private fun missingId(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
