package utils

import android.graphics.Rect

/** Grows [rect] by [by] pixels on its left and right (the timeline's visible area with its padding). */
fun expandRect(by: Int, rect: Rect) {
    rect.left -= by
    rect.right += by
}
