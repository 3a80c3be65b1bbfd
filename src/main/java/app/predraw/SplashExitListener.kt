/*
 * Runs when the platform splash screen exits: copies the theme's status and navigation bar colors,
 * background drawing and contrast settings onto the window, restores the fits-system-windows value
 * measured earlier, and then removes the splash view.
 */
package app.predraw

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.window.SplashScreen
import android.window.SplashScreenView
import app.bridge2.CompositeHandler
import app.transition.TransitionBinding
import com.lanrovo.lanrovo.MainActivity

class SplashExitListener(
    controller: SplashController,
    binding: TransitionBinding,
) : SplashScreen.OnExitAnimationListener {
    val controller = controller

    override fun onSplashScreenExit(splash: SplashScreenView) {
        val controllerHandler = this.controller
        val tv = TypedValue()
        val activity = controllerHandler.activity as MainActivity
        val theme = activity.getTheme()
        val window = activity.getWindow()
        // Each attribute is resolved into the shared tv; a setter runs only if the theme defines
        // that attribute, so undefined ones leave the window unchanged.
        if (theme.resolveAttribute(android.R.attr.statusBarColor, tv, true)) {
            window.setStatusBarColor(tv.data)
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, tv, true)) {
            window.setNavigationBarColor(tv.data)
        }
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, tv, true)) {
            // A nonzero data value means the boolean attribute is true, so the flag is added; zero
            // clears it.
            if (tv.data != 0) {
                window.addFlags(Int.MIN_VALUE)
            } else {
                window.clearFlags(Int.MIN_VALUE)
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, tv, true)) {
            window.setNavigationBarContrastEnforced(if (tv.data != 0) true else false)
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, tv, true)) {
            window.setStatusBarContrastEnforced(if (tv.data != 0) true else false)
        }
        val decor = window.getDecorView() as ViewGroup
        SystemBarsHelper.applyLightSystemBars(theme, decor, tv)
        // The splash view is already present, so the decor no longer needs to be watched for it.
        decor.setOnHierarchyChangeListener(null)
        // Without a SplashScreenView having been seen, this stays at the controller's default of
        // true.
        window.setDecorFitsSystemWindows(controllerHandler.decorFitsSystemWindows)
        val handler = if (Build.VERSION.SDK_INT >= 31) {
            PlatformSplashScreen(activity)
        } else {
            CompositeHandler(activity)
        }
        handler.attachToContent()
        val splashHandler = handler as PlatformSplashScreen
        splashHandler.platformView = splash
        splashHandler.removeFromParent()
    }
}
