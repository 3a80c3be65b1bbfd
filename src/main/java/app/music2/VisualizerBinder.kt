/*
 * Exposes VisualizerBinding's bind as a function value that takes a View.
 */
package app.music2

import android.view.View
import app.binding.VisualizerBinding

object VisualizerBinder {

    val bindFunction: (View) -> VisualizerBinding = VisualizerBinding::bind
}
