@file:JvmName("ViewBindingsKt")

package viewutil

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import common.viewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * With false the window's content is laid out under the system bars (edge to edge); the screen
 * pads itself by the insets.
 */
fun setFullScreen(window: Window, decorFitsSystemWindows: Boolean) =
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

/** The binding of [fragment]'s current view, made by [bind] (common.viewBinding). */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragment.viewBinding(bind)
