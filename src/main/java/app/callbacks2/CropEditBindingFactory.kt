/*
 * Builds a FragmentIntroCropEditBinding from an already inflated crop-edit root view by looking up
 * each required child by ID in a fixed order and casting it to its widget type. The lookups are
 * nested null checks, so each one runs only after every earlier one has found its view. A single
 * variable tracks which ID is being checked. When every lookup succeeds, thirteen views go into
 * the binding. When any lookup fails, control falls out of the nesting to one shared exit that
 * turns the tracked ID into its resource name and throws.
 */
package app.callbacks2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lanrovo.redwood.templates.databinding.FragmentIntroCropEditBinding
import com.lanrovo.jalvomex.R
import app.util5.AppUtils

/**
 * Because the object implements the function type, it can be passed wherever a (View) ->
 * FragmentIntroCropEditBinding is expected; it keeps no state, so one instance serves every call.
 */
object CropEditBindingFactory : (View) -> FragmentIntroCropEditBinding {

    /**
     * p0 must be the root of the crop-edit layout and must itself be a ConstraintLayout, and each
     * required child must be findable beneath it by ID.
     */
    override fun invoke(p0: View): FragmentIntroCropEditBinding {
        // missingId is set to each ID just before that ID is looked up. If the lookup returns
        // null, it still names the view that was missing when the shared exit reads it.
        var missingId = R.id.blue_border
        // The nullable cast lets a null lookup result through to the check below, but a view found
        // under this ID with a different widget type throws ClassCastException instead of being
        // reported as missing.
        val blueBorder = AppUtils.findChildViewById(p0, R.id.blue_border) as FrameLayout?
        if (blueBorder != null) {
            missingId = R.id.buttons_layout
            // This view is only checked for presence and is not kept. The same holds for
            // fill_text, fit_text, footerLayout, imageAreaAddImageIcon, rotate_left_text,
            // rotate_right_text and thirdGuideline, so the binding exposes thirteen of the twenty
            // views checked.
            if (AppUtils.findChildViewById(p0, R.id.buttons_layout) as ConstraintLayout? != null) {
                missingId = R.id.cancel
                val cancel = AppUtils.findChildViewById(p0, R.id.cancel) as ImageView?
                if (cancel != null) {
                    missingId = R.id.cropImageAreaThumbBack
                    val cropImageAreaThumbBack = AppUtils.findChildViewById(p0, R.id.cropImageAreaThumbBack) as CardView?
                    if (cropImageAreaThumbBack != null) {
                        // The root is cast only after the first four lookups pass. If p0 is not a
                        // ConstraintLayout, this line throws ClassCastException. A root missing
                        // one of those first four children is reported as a missing view before
                        // the cast is reached.
                        val root = p0 as ConstraintLayout
                        missingId = R.id.cropThumbImage
                        val cropThumbImage = AppUtils.findChildViewById(p0, R.id.cropThumbImage) as ImageView?
                        if (cropThumbImage != null) {
                            missingId = R.id.fill_button
                            val fillButton = AppUtils.findChildViewById(p0, R.id.fill_button) as CardView?
                            if (fillButton != null) {
                                missingId = R.id.fill_text
                                if (AppUtils.findChildViewById(p0, R.id.fill_text) as TextView? != null) {
                                    missingId = R.id.fit_button
                                    val fitButton = AppUtils.findChildViewById(p0, R.id.fit_button) as CardView?
                                    if (fitButton != null) {
                                        missingId = R.id.fit_text
                                        if (AppUtils.findChildViewById(p0, R.id.fit_text) as TextView? != null) {
                                            missingId = R.id.footerLayout
                                            if (AppUtils.findChildViewById(p0, R.id.footerLayout) as ConstraintLayout? != null) {
                                                missingId = R.id.imageAreaAddImageIcon
                                                if (AppUtils.findChildViewById(p0, R.id.imageAreaAddImageIcon) as ImageView? != null) {
                                                    missingId = R.id.orientLineHorizontal
                                                    val orientLineHorizontal = AppUtils.findChildViewById(p0,
                                                            R.id.orientLineHorizontal) as FrameLayout?
                                                    if (orientLineHorizontal != null) {
                                                        missingId = R.id.orientLineVertical
                                                        val orientLineVertical = AppUtils.findChildViewById(p0,
                                                                R.id.orientLineVertical) as FrameLayout?
                                                        if (orientLineVertical != null) {
                                                            missingId = R.id.progressBarCropImage
                                                            val progressBarCropImage = AppUtils.findChildViewById(p0,
                                                                    R.id.progressBarCropImage) as ProgressBar?
                                                            if (progressBarCropImage != null) {
                                                                missingId = R.id.rotate_left_button
                                                                val rotateLeftButton = AppUtils.findChildViewById(p0,
                                                                        R.id.rotate_left_button) as CardView?
                                                                if (rotateLeftButton != null) {
                                                                    missingId = R.id.rotate_left_text
                                                                    if (AppUtils.findChildViewById(p0,
                                                                                    R.id.rotate_left_text) as TextView? != null) {
                                                                        missingId = R.id.rotate_right_button
                                                                        val rotateRightButton = AppUtils.findChildViewById(p0,
                                                                                R.id.rotate_right_button) as CardView?
                                                                        if (rotateRightButton != null) {
                                                                            missingId = R.id.rotate_right_text
                                                                            if (AppUtils.findChildViewById(p0,
                                                                                            R.id.rotate_right_text) as TextView? != null) {
                                                                                missingId = R.id.submit
                                                                                val submit = AppUtils.findChildViewById(p0,
                                                                                        R.id.submit) as ImageView?
                                                                                if (submit != null) {
                                                                                    missingId = R.id.thirdGuideline
                                                                                    if (AppUtils.findChildViewById(p0,
                                                                                                    R.id.thirdGuideline) as Guideline? != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null views. The arguments are positional, so
                                                                                        // their order must match the binding constructor's
                                                                                        // parameter order exactly; two views of the same
                                                                                        // type in swapped places would still compile.
                                                                                        return FragmentIntroCropEditBinding(blueBorder, cancel,
                                                                                                cropImageAreaThumbBack, root, cropThumbImage,
                                                                                                fillButton, fitButton, orientLineHorizontal,
                                                                                                orientLineVertical, progressBarCropImage,
                                                                                                rotateLeftButton, rotateRightButton, submit)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. For example, if cancel is absent, blue_border and
        // buttons_layout have already passed and missingId still holds R.id.cancel.
        // getResourceName then returns its package-qualified name, in the form package:id/cancel,
        // for the message.
        val resourceName = p0.resources.getResourceName(missingId)
        // The method never returns a partial binding: callers get either every view or this
        // exception.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
