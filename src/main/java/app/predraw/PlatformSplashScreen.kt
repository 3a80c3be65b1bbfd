/*
 * Wraps the platform SplashScreenView for a MainActivity so it can be removed from the window;
 * afterwards the theme's light status and navigation bar flags are reapplied to the activity's
 * decor view.
 */
package app.predraw

import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreenView
import app.bridge2.CompositeHandler
import com.lanrovo.lanrovo.MainActivity

class PlatformSplashScreen(activity: MainActivity) : CompositeHandler(activity) {
    /**
     * Must be assigned before removeFromParent or getContainer runs, otherwise lateinit access
     * throws.
     */
    lateinit var platformView: SplashScreenView

    override fun removeFromParent() {
        this.platformView.remove()

        val activity = this.first as MainActivity
        val resources = activity.getTheme()
        val decorView = activity.getWindow().getDecorView()
        SystemBarsHelper.applyLightSystemBars(resources, decorView, TypedValue())
    }

    override fun attachToContent() {}

    override fun getContainer(): ViewGroup {
        return this.platformView as ViewGroup
    }
}
