/*
 * Outline provider for the view given at construction, with kind choosing the shape. Kind 0 copies
 * a Chip drawable's outline. Kind 1 builds a rounded rect sized to a GPHVideoPlayerView, and any
 * other kind builds one sized to a GifView.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.chip.Chip

class ClipOutlineProvider(private val view: View, private val kind: Int) : ViewOutlineProvider() {

    /**
     * Reads the view stored at construction, not the view argument, so kind must match that view's
     * actual type for the cast to succeed.
     */
    override fun getOutline(view: View, outline: Outline) {

        when (kind) {
            0 -> {
                (this.view as Chip).chipDrawable?.getOutline(outline) ?: kotlin.run { outline.alpha = 0f }
            }
            1 -> {
                val gphVideoPlayerView = this.view as GPHVideoPlayerView
                // The rect always starts at 0,0 and takes its corner radius from the view.
                outline.setRoundRect(0, 0, gphVideoPlayerView.width, gphVideoPlayerView.height, gphVideoPlayerView.cornerRadius)
            }
            else -> {
                val gifView = this.view as GifView
                outline.setRoundRect(0, 0, gifView.width, gifView.height, gifView.cornerRadius)
            }
        }
    }

}
