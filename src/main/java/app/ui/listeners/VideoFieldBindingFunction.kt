/*
 * Builds a FragmentVideoFieldBinding from an inflated video-field layout root, which is passed as
 * the single ValueCallback argument. Sixteen child IDs are looked up in a fixed order, and the
 * first absent one throws NullPointerException with its resource name. Three of them are required
 * but not stored. The root is cast to ConstraintLayout only in the return statement, so missing
 * children are reported before a wrong root type.
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentVideoFieldBinding
import app.compose.findViewByIdRecursive
import app.functions.ValueCallback
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R

object VideoFieldBindingFunction :
    kotlin.jvm.internal.o_2(1,
        app.binding.FragmentVideoFieldBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentVideoFieldBinding;",
        0),
    ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val p0 = p1 as View
        // Each lookup uses a nullable cast, so an absent view yields null and the
        // NullPointerException. A view of another type under the ID throws ClassCastException
        // instead.
        val addVideoBtn = findViewByIdRecursive(p0, R.id.addVideoBtn) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.addVideoBtn)}")
        val addVideoBtnIcon = findViewByIdRecursive(p0, R.id.addVideoBtnIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.addVideoBtnIcon)}")
        val addVideoBtnTxt = findViewByIdRecursive(p0, R.id.addVideoBtnTxt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.addVideoBtnTxt)}")
        // This constraintLayout is looked up by its own ID, while the root comes from p0 at the
        // end.
        val constraintLayout = findViewByIdRecursive(p0, R.id.constraintLayout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.constraintLayout)}")
        val coverEditBtn = findViewByIdRecursive(p0, R.id.coverEditBtn) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.coverEditBtn)}")
        val editBtnIcon = findViewByIdRecursive(p0, R.id.editBtnIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editBtnIcon)}")
        val editBtnText = findViewByIdRecursive(p0, R.id.editBtnText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editBtnText)}")
        val editVideoBtn = findViewByIdRecursive(p0, R.id.editVideoBtn) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editVideoBtn)}")
        // editVideoLayout, like progressBarVideoHolder and recomSizeLayout below, must exist or
        // binding fails, yet it is not passed to the binding.
        findViewByIdRecursive(p0, R.id.editVideoLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.editVideoLayout)}")
        val originalHeight = findViewByIdRecursive(p0, R.id.originalHeight) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.originalHeight)}")
        val originalWidth = findViewByIdRecursive(p0, R.id.originalWidth) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.originalWidth)}")
        val placeholderImage = findViewByIdRecursive(p0, R.id.placeholderImage) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.placeholderImage)}")
        findViewByIdRecursive(p0, R.id.progressBarVideoHolder) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.progressBarVideoHolder)}")
        findViewByIdRecursive(p0, R.id.recomSizeLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.recomSizeLayout)}")
        // Expects a MaterialCardView specifically; a plain card or frame under this ID would fail
        // the cast.
        val videoAreaThumbBack = findViewByIdRecursive(p0, R.id.videoAreaThumbBack) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.videoAreaThumbBack)}")
        val videoThumbnail = findViewByIdRecursive(p0, R.id.videoThumbnail) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${p0.resources.getResourceName(R.id.videoThumbnail)}")
        // The binding takes the root first and then the thirteen kept children in this order,
        // which must match its constructor parameters. Several children share a type, so a swap
        // would still compile but bind the wrong view.
        return FragmentVideoFieldBinding(p0 as ConstraintLayout, addVideoBtn, addVideoBtnIcon, addVideoBtnTxt, constraintLayout, coverEditBtn, editBtnIcon, editBtnText, editVideoBtn, originalHeight, originalWidth, placeholderImage, videoAreaThumbBack, videoThumbnail)
    }
}
