/*
 * Drives the splash phase of MainActivity: setup applies the theme and watches the decor view for
 * the platform splash view, attach installs a pre-draw listener on the content view, and
 * prepareExit registers the exit listener. State discovered during setup is later read by
 * SplashExitListener.
 */
package app.predraw

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.push.PushListener
import app.splashbase.SplashControllerBase
import app.transition.TransitionBinding
import com.lanrovo.lanrovo.MainActivity

class SplashController(
    activity: MainActivity,
) : SplashControllerBase(activity) {

    /**
     * Kept so a repeated attach can remove the previously registered listener instead of stacking
     * a second one.
     */
    var preDrawListener: PreDrawListener? = null
    val hierarchyListener = SplashHierarchyListener(this, activity)
    /**
     * Starts as true; SplashHierarchyListener overwrites it when a SplashScreenView appears, and
     * SplashExitListener applies it to the window.
     */
    var decorFitsSystemWindows = true

    override fun setup() {
        val activity = this.activity as MainActivity
        val theme = activity.getTheme()
        applyTheme(theme, TypedValue())
        val decorView = activity.getWindow().getDecorView()
        (decorView as ViewGroup).setOnHierarchyChangeListener(this.hierarchyListener)
    }

    override fun attach(pushListener: PushListener) {
        this.pushListener = pushListener
        val content = (this.activity as MainActivity).findViewById<View>(android.R.id.content)
        val observer = content.getViewTreeObserver()
        val preDraw = this.preDrawListener
        // A dead observer throws on removal, so the old listener is removed only while the
        // observer is still alive.
        if (preDraw != null && observer.isAlive) {
            observer.removeOnPreDrawListener(preDraw)
        }
        this.preDrawListener = PreDrawListener(this, content, 1)
        observer.addOnPreDrawListener(this.preDrawListener)
    }

    /**
     * Uses the platform splash screen API, which needs API 31 or later.
     */
    override fun prepareExit(binding: TransitionBinding) {
        (this.activity as MainActivity).getSplashScreen()
            .setOnExitAnimationListener(SplashExitListener(this, binding))
    }
}
