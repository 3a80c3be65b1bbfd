/*
 * Hides the activity's branding layout on every draw pass of whatever view tree it is registered
 * on.
 */
package app.redwood

import android.view.View
import android.view.ViewTreeObserver
import com.lanrovo.lanrovo.MainActivity

class BrandingHideDrawListener(
    private val activity: MainActivity
) : ViewTreeObserver.OnDrawListener{
    override fun onDraw() {
        activity.binding.brandingLayout.visibility = View.GONE
    }
}
