/*
 * Hides the activity's branding layout by setting it to GONE each time the observed view tree
 * draws.
 */
package app.redwood.ui

import android.view.View
import android.view.ViewTreeObserver
import com.lanrovo.lanrovo.MainActivity

class BrandingHideDrawListener(val activity: MainActivity) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        val brandingLayout = activity.binding().brandingLayout
        brandingLayout.visibility = View.GONE
    }
}
