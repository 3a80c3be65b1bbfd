/*
 * Turns the inflated premium-home root view into a FragmentContainerBinding. Seven child views are
 * looked up with AppUtils.findViewByIdRecursive, and the method throws as soon as one is absent.
 * Only childContainer goes into the returned binding. The root cast means the layout's root must
 * be a ConstraintLayout.
 */
package app.paywall2

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.util5.AppUtils
import com.google.android.material.card.MaterialCardView
import com.wang.avi.AVLoadingIndicatorView
import ui.binding.FragmentContainerBinding
import uj0.Callback

/**
 * A stateless singleton. Each invoke call does a fresh lookup pass over the given view and builds
 * a new binding.
 */
object FragmentPremiumHomeBindingRef : Callback<View, FragmentContainerBinding> {
  override fun invoke(viewParam: View): FragmentContainerBinding {
    val R_id_childContainer = com.lanrovo.jalvomex.R.id.childContainer
    // If a view is missing, this throws a NullPointerException naming the resource via
    // getResourceName. A view of the wrong type throws a ClassCastException instead. The same rule
    // applies to every lookup below, so a layout without all seven IDs fails at bind time.
    val childContainer = AppUtils
      .findViewByIdRecursive(viewParam, R_id_childContainer) as FragmentContainerView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_childContainer)))

    val R_id_closeButton = com.lanrovo.jalvomex.R.id.closeButton
    val closeButton = AppUtils
      .findViewByIdRecursive(viewParam, R_id_closeButton) as ImageButton? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_closeButton)))

    val R_id_progressBar = com.lanrovo.jalvomex.R.id.progressBar
    val progressBar = AppUtils
      .findViewByIdRecursive(viewParam, R_id_progressBar) as AVLoadingIndicatorView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_progressBar)))

    val R_id_subscriptionTitle = com.lanrovo.jalvomex.R.id.subscriptionTitle
    val subscriptionTitle = AppUtils
      .findViewByIdRecursive(viewParam, R_id_subscriptionTitle) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_subscriptionTitle)))

    val R_id_switchCircle = com.lanrovo.jalvomex.R.id.switchCircle
    val switchCircle = AppUtils
      .findViewByIdRecursive(viewParam, R_id_switchCircle) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_switchCircle)))

    val R_id_switcher = com.lanrovo.jalvomex.R.id.switcher
    val switcher = AppUtils.findViewByIdRecursive(viewParam, R_id_switcher) as RelativeLayout? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_switcher)))

    val R_id_toolbar = com.lanrovo.jalvomex.R.id.toolbar
    val toolbar = AppUtils
      .findViewByIdRecursive(viewParam, R_id_toolbar) as MaterialCardView? ?:
        throw NullPointerException("Missing required view with ID: ".plus(viewParam.resources.getResourceName(R_id_toolbar)))

    // This throws a ClassCastException if the root view is not a ConstraintLayout.
    val root = viewParam as ConstraintLayout
    // The binding holds only childContainer.
    return FragmentContainerBinding(childContainer)
  }
}
