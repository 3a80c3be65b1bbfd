/*
 * Builds the typed view holder for the stock preview screen. bind finds each required child by id
 * under the root, throws on the first one missing, and passes the views to
 * FragmentStockPreviewBinding. INSTANCE exposes bind as a ValueCallback whose invoke casts its
 * argument to View and delegates. A caller can therefore hand it to code that expects a
 * one-argument function.
 */
package app.stockui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.binding.FragmentStockPreviewBinding
import app.callback.ValueCallback
import app.view.ViewLookup
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor only records reference metadata naming FragmentStockPreviewBinding.bind, and it
 * has no effect on invoke.
 */
public class StockPreviewBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ValueCallback {

    /**
     * Input that is not a View fails with ClassCastException before any lookup.
     */
    override fun invoke(p1: Any?): Any = StockPreviewBinder.bind(p1 as View)

    public companion object {
        // A single stateless instance, reused for every call.
        @JvmField
        public val INSTANCE: StockPreviewBinder = StockPreviewBinder(
            1,
            FragmentStockPreviewBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentStockPreviewBinding;",
            0)

        public
        // The ids are checked in a fixed order, so when several views are missing the message
        // names the earliest one in this sequence.
        fun bind(rootView: View): FragmentStockPreviewBinding {
            // The nullable cast returns null only for a missing view. A view of another class
            // throws ClassCastException instead.
            val close = ViewLookup.findViewByIdRecursive(rootView, R.id.close) as ImageView?
            if (close == null) {
                // getResourceName turns the numeric id into its package:type/name form, giving a
                // readable message.
                val missingId: String = rootView.resources.getResourceName(R.id.close)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val header = ViewLookup.findViewByIdRecursive(rootView, R.id.header) as ConstraintLayout?
            if (header == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.header)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // imageView is cast to ConstraintLayout, so the layout must declare this id on a
            // ConstraintLayout.
            val imageView = ViewLookup.findViewByIdRecursive(rootView, R.id.imageView) as ConstraintLayout?
            if (imageView == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.imageView)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // line is accepted as any View, with no cast.
            val line = ViewLookup.findViewByIdRecursive(rootView, R.id.line)
            if (line == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.line)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val linkTypes = ViewLookup.findViewByIdRecursive(rootView, R.id.link_types) as LinearLayout?
            if (linkTypes == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.link_types)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // photoBy and poweredBy, like text_photo and text_power, must all be TextViews.
            val photoBy = ViewLookup.findViewByIdRecursive(rootView, R.id.photoBy) as TextView?
            if (photoBy == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.photoBy)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val poweredBy = ViewLookup.findViewByIdRecursive(rootView, R.id.poweredBy) as TextView?
            if (poweredBy == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.poweredBy)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val previewImage = ViewLookup.findViewByIdRecursive(rootView, R.id.previewImage) as ImageView?
            if (previewImage == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.previewImage)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val textPhoto = ViewLookup.findViewByIdRecursive(rootView, R.id.text_photo) as TextView?
            if (textPhoto == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.text_photo)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val textPower = ViewLookup.findViewByIdRecursive(rootView, R.id.text_power) as TextView?
            if (textPower == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.text_power)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val videoDesc = ViewLookup.findViewByIdRecursive(rootView, R.id.videoDesc) as TextView?
            if (videoDesc == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.videoDesc)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // videoPreview must be a media3 PlayerView, and videoView must be a ConstraintLayout.
            val videoPreview =
                    ViewLookup.findViewByIdRecursive(rootView, R.id.videoPreview) as PlayerView?
            if (videoPreview == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.videoPreview)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val videoView = ViewLookup.findViewByIdRecursive(rootView, R.id.videoView) as ConstraintLayout?
            if (videoView == null) {
                val missingId: String = rootView.resources.getResourceName(R.id.videoView)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The root must be a ConstraintLayout, or this cast throws even after every lookup has
            // passed.
            val view = rootView as ConstraintLayout
            // The arguments are positional and must stay in the constructor's order. Every lookup
            // above must still succeed before this point, including those for views not passed
            // here.
            return FragmentStockPreviewBinding(
                close, imageView, line, photoBy, poweredBy,
                previewImage, videoDesc, videoPreview, videoView)
        }
    }
}
