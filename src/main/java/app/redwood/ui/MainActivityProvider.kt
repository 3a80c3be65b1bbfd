/*
 * Supplies, per integer kind, one of the objects the main activity needs: two dependencies from
 * Koin, a hand-built view binding for activity_main, or the main view model. Kind 2 inflates the
 * layout and checks its required child views in a fixed order. It fails with a
 * NullPointerException that names the first view that is absent. The nested force-update include
 * is checked the same way before its own binding is built. Any kind other than 0, 1 or 2 returns
 * the view model.
 */
package app.redwood.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.data.SessionManager
import app.review.AppReviewManager
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.jalvomex.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.binding.ActivityMainBinding
import ui.include.ForceUpdateLayoutBinding

class MainActivityProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any> {
/**
 * Each call resolves or builds its result anew, so kind 2 inflates a fresh view hierarchy every
 * time it is invoked.
 */
override fun invoke(): Any {
        return when (kind) {
            0 -> activity.get<AppReviewManager>()
            1 -> activity.get<SessionManager>()
            2 -> {
    val layoutInflater = activity.layoutInflater
    // Inflating with no parent and attachToRoot false returns the root view unattached. The
    // binding below needs that root to be a CoordinatorLayout, or the cast throws.
    val view = layoutInflater.inflate(R.layout.activity_main, null, false)
    // Binds activity_main and reports the first required view that is missing.
    var id = R.id.brandingLayout
    // Before each lookup, id is set to the view about to be checked. When a lookup returns null,
    // the nesting falls through to the throw at the end with id still naming that view.
    val brandingLayout = ViewBindings.findChildViewById<View>(view, R.id.brandingLayout) as ConstraintLayout?
    if (brandingLayout != null) {
        id = R.id.brandingVideoPlayer
        val brandingVideoPlayer = ViewBindings.findChildViewById<View>(view, R.id.brandingVideoPlayer) as PlayerView?
        if (brandingVideoPlayer != null) {
            id = R.id.forceUpdateLayout
            val forceUpdateView = ViewBindings.findChildViewById<View>(view, R.id.forceUpdateLayout)
            if (forceUpdateView != null) {
                // forceUpdateId does the same job inside the include. update stays null unless
                // subsubtitle, subtitle and title were all found, and the reported name is
                // whichever lookup failed; for example, a missing title leaves forceUpdateId at
                // R.id.title.
                var forceUpdateId = R.id.subsubtitle
                var update: Button? = null
                if ((ViewBindings.findChildViewById<View>(forceUpdateView, R.id.subsubtitle) as TextView?) != null) {
                    forceUpdateId = R.id.subtitle
                    if ((ViewBindings.findChildViewById<View>(forceUpdateView, R.id.subtitle) as TextView?) != null) {
                        forceUpdateId = R.id.title
                        if ((ViewBindings.findChildViewById<View>(forceUpdateView, R.id.title) as TextView?) != null) {
                            forceUpdateId = R.id.update
                            update = ViewBindings.findChildViewById<View>(forceUpdateView, R.id.update) as Button?
                        }
                    }
                }
                if (update == null) {
                    val resourceName = forceUpdateView.resources.getResourceName(forceUpdateId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // Only the root, cast to LinearLayout, and the update button go into the include's
                // binding; the three text views are only checked for presence.
                val forceUpdate = ForceUpdateLayoutBinding(forceUpdateView as LinearLayout, update)
                id = R.id.mainContainer
                val mainContainer =
                    ViewBindings.findChildViewById<View>(view, R.id.mainContainer) as FragmentContainerView?
                if (mainContainer != null) {
                    id = R.id.paymentFailedIcon
                    if ((ViewBindings.findChildViewById<View>(view, R.id.paymentFailedIcon) as ImageView?) != null) {
                        id = R.id.paymentFailedInfo
                        if ((ViewBindings.findChildViewById<View>(view, R.id.paymentFailedInfo) as TextView?) != null) {
                            id = R.id.paymentFailedLayout
                            val paymentFailedLayout =
                                ViewBindings.findChildViewById<View>(view, R.id.paymentFailedLayout) as CardView?
                            if (paymentFailedLayout != null) {
                                id = R.id.updatePaymentButton
                                if ((ViewBindings.findChildViewById<View>(view, R.id.updatePaymentButton) as TextView?) != null) {
                                    // Reached only when every lookup above has succeeded.
                                    return ActivityMainBinding(
                                        view as CoordinatorLayout,
                                        brandingLayout,
                                        brandingVideoPlayer,
                                        forceUpdate,
                                        mainContainer,
                                        paymentFailedLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
            else -> activity.getViewModel<MainViewModel>()
        }
    }
}
