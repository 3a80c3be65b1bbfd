/*
 * Watches the decor view for the platform SplashScreenView, measures whether it fits system
 * windows, stores that on the controller and stops listening.
 */
package app.predraw

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.lanrovo.lanrovo.MainActivity

class SplashHierarchyListener(
    val controller: SplashController,
    activity: MainActivity,
) : ViewGroup.OnHierarchyChangeListener {

    val activity = activity

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            // The bounds start as the widest possible rectangle; the call below overwrites them
            // with the local insets it computes.
            val outLocalInsets = Rect(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
            )
            // The splash view fits system windows if its root consumed any insets.
            val fits = insets !== child.getRootView()
                .computeSystemWindowInsets(insets, outLocalInsets) || !outLocalInsets.isEmpty()
            // Unregistering right after means only the first SplashScreenView added is measured.
            this.controller.decorFitsSystemWindows = fits
            (this.activity.getWindow().getDecorView() as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {}
}
