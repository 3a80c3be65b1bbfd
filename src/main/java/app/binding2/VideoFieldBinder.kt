/*
 * Builds a FragmentVideoFieldBinding from an already inflated video field layout. It finds each
 * child by id with AppUtils.findViewByIdRecursive and throws as soon as one is missing. As a
 * (View) -> binding function object, it can be passed directly to code that expects such a
 * factory. Sixteen ids are looked up, and thirteen of the results go into the binding along with
 * the root. The other three are checked only so that a layout lacking them fails at bind time.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util5.AppUtils
import com.google.android.material.card.MaterialCardView
import com.lanrovo.design.databinding.FragmentVideoFieldBinding
import com.lanrovo.jalvomex.R

/**
 * Holds no state, so the single instance serves every bind.
 */
object VideoFieldBinder : (View) -> FragmentVideoFieldBinding {
    /**
     * Lookups run in declaration order, so when several views are missing, the exception names the
     * first one (addVideoBtn before videoThumbnail). The message comes from getResourceName, in a
     * form like package:id/addVideoBtn. A nullable cast turns a missing id into null for the elvis
     * to reject. A view of the wrong class throws ClassCastException rather than
     * NullPointerException.
     */
    override fun invoke(it: View): FragmentVideoFieldBinding {
        // Required view 'addVideoBtn'
        val addVideoBtn = AppUtils.findViewByIdRecursive(it, R.id.addVideoBtn) as LinearLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.addVideoBtn)}"
            )

        // Required view 'addVideoBtnIcon'
        val addVideoBtnIcon = AppUtils.findViewByIdRecursive(it, R.id.addVideoBtnIcon) as ImageView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.addVideoBtnIcon)}"
            )

        // Required view 'addVideoBtnTxt'
        val addVideoBtnTxt = AppUtils.findViewByIdRecursive(it, R.id.addVideoBtnTxt) as TextView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.addVideoBtnTxt)}"
            )

        // Required view 'constraintLayout'
        val constraintLayout = AppUtils.findViewByIdRecursive(it, R.id.constraintLayout) as ConstraintLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.constraintLayout)}"
            )

        // Required view 'coverEditBtn'
        val coverEditBtn = AppUtils.findViewByIdRecursive(it, R.id.coverEditBtn) as FrameLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.coverEditBtn)}"
            )

        // Required view 'editBtnIcon'
        val editBtnIcon = AppUtils.findViewByIdRecursive(it, R.id.editBtnIcon) as ImageView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editBtnIcon)}"
            )

        // Required view 'editBtnText'
        val editBtnText = AppUtils.findViewByIdRecursive(it, R.id.editBtnText) as TextView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editBtnText)}"
            )

        // Required view 'editVideoBtn'
        val editVideoBtn = AppUtils.findViewByIdRecursive(it, R.id.editVideoBtn) as LinearLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editVideoBtn)}"
            )

        // Required view 'editVideoLayout'
        AppUtils.findViewByIdRecursive(it, R.id.editVideoLayout) as LinearLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.editVideoLayout)}"
            )

        // Required view 'originalHeight'
        val originalHeight = AppUtils.findViewByIdRecursive(it, R.id.originalHeight) as TextView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.originalHeight)}"
            )

        // Required view 'originalWidth'
        val originalWidth = AppUtils.findViewByIdRecursive(it, R.id.originalWidth) as TextView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.originalWidth)}"
            )

        // Required view 'placeholderImage'
        val placeholderImage = AppUtils.findViewByIdRecursive(it, R.id.placeholderImage) as ImageView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.placeholderImage)}"
            )

        // Required view 'progressBarVideoHolder'
        AppUtils.findViewByIdRecursive(it, R.id.progressBarVideoHolder) as ProgressBar? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.progressBarVideoHolder)}"
            )

        // Required view 'recomSizeLayout'
        AppUtils.findViewByIdRecursive(it, R.id.recomSizeLayout) as LinearLayout? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.recomSizeLayout)}"
            )

        // Required view 'videoAreaThumbBack'
        val videoAreaThumbBack = AppUtils.findViewByIdRecursive(it, R.id.videoAreaThumbBack) as MaterialCardView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.videoAreaThumbBack)}"
            )

        // Required view 'videoThumbnail'
        val videoThumbnail = AppUtils.findViewByIdRecursive(it, R.id.videoThumbnail) as ImageView? ?:
            throw NullPointerException(
                "Missing required view with ID: ${it.resources.getResourceName(R.id.videoThumbnail)}"
            )


        // The root cast happens here, after all child checks, and throws ClassCastException for
        // any root that is not a ConstraintLayout. The value passed as constraintLayout comes from
        // the id search, not from this root cast. Arguments are positional: the root first, then
        // the thirteen kept views in the constructor's order. A new view must be inserted at the
        // matching position in both places.
        return FragmentVideoFieldBinding(
            it as ConstraintLayout, addVideoBtn, addVideoBtnIcon,
            addVideoBtnTxt, constraintLayout, coverEditBtn,
            editBtnIcon, editBtnText, editVideoBtn,
            originalHeight, originalWidth, placeholderImage,
            videoAreaThumbBack, videoThumbnail
        )
    }

}
