package editor.sheets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.collect.dpToPx

/**
 * The main track's labels on an item (MainTrackView): a small text, with an icon before it, shown
 * over the item's thumbnails; and a render's progress as its text.
 */
object IconPainter {
    @JvmStatic
    fun createLabelView(context: Context, text: String, icon: Drawable?): TextView =
        TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            textSize = 10f
            maxLines = 1
            elevation = 10f
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = 4.dpToPx
            icon?.setBounds(0, 0, 12.dpToPx, 12.dpToPx)
            setCompoundDrawables(icon, null, null, null)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
        }

    @JvmStatic
    fun formatProgress(context: Context, progress: Int): String = "$progress%"
}
