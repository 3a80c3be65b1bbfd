/*
 * Serves several behaviours chosen by the integer body code: 0 stores a measured size into state,
 * 1 tests equality with the receiver, 2 builds a clamped Lab color and converts it, and any other
 * code handles a Giphy media click. The receiver's expected type depends on the code, so a
 * mismatched pair fails with a ClassCastException.
 */
package app.ui.widget

import app.functions.ValueCallback
import app.media.compose.GiphySearchView
import app.player5.ColorComponents
import app.runtime.MutableState
import app.ui.colorspace.ColorSpace
import app.ui.colorspace.ColorSpaces
import app.ui.density.IntSizeValue
import app.ui.geometry.SizeValue
import app.ui.graphics.Color2
import app.ui.graphics.ColorValue
import app.ui.unit.SizeConversions
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media

class ClickHandlerLambda(
    val __ktFunctionRefBody: Int,
    val __ktFunctionRefReceiver: Any
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        when (__ktFunctionRefBody) {
            0 -> {
                // The integer size is converted to a float size first, and it replaces the state's
                // previous value.
                val size = SizeConversions.toSize((p1 as IntSizeValue).packedValue)
                (__ktFunctionRefReceiver as MutableState<SizeValue>).setValue(SizeValue(size))
                return Unit
            }
            
            1 -> {
                return p1 == __ktFunctionRefReceiver
            }
            
            2 -> {
                val components = p1 as ColorComponents
                // Lightness and alpha are clamped to 0..1 and the two chroma components to
                // -0.5..0.5, so lightness 1.3 becomes 1 and componentA -0.7 becomes -0.5.
                val lightness = components.lightness.coerceIn(0f, 1f)
                val componentA = components.componentA.coerceIn(-0.5f, 0.5f)
                val componentB = components.componentB.coerceIn(-0.5f, 0.5f)
                val alpha = components.alpha.coerceIn(0f, 1f)
                val color = Color2.fromComponents(lightness, componentA, componentB, alpha, ColorSpaces.labSpace)
                return ColorValue(ColorValue.convert(color, __ktFunctionRefReceiver as ColorSpace))
            }
        }
        val media = p1 as Media?
        val view = __ktFunctionRefReceiver as GiphySearchView
        // Null media is ignored; with confirmSelection set, the view and media go to c_2.x,
        // otherwise the click is tracked and delivered to onMediaSelected.
        if (media != null) {
            if (view.giphySettings.confirmSelection) {
                com.bumptech.glide.c_2.x(view, media)
            } else {
                view.gifsRecyclerView.gifTrackingManager.trackMedia(media, ActionType.CLICK)
                view.onMediaSelected(media)
            }
        }
        return Unit
    }
}
