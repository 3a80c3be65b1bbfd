package viewbounds

import android.graphics.Rect
import android.view.View

/** Where [view] is on the screen. */
fun getScreenBounds(view: View): Rect {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
}
