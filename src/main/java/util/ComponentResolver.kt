package util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt

/** The filter views' shared helpers (DurationFilterView names them). */
object ComponentResolver {

    /**
     * The background of a filter panel: the panel's colour, its corners rounded (12dp) when
     * [rounded].
     */
    fun createBackground(view: View, rounded: Boolean): Drawable = GradientDrawable().apply {
        setColor(view.context.getColor(R.color.filter_panel_background))
        cornerRadius = if (rounded) 12 * view.resources.displayMetrics.density else 0f
    }

    /** [value] rounded to the nearest whole number. */
    fun roundToInt(value: Double): Int = value.roundToInt()
}
