package api

import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import textstyle.AreaTextStyle
import kotlin.math.roundToInt

/**
 * The window's bar appearance as the editor's screens set it (ScreenEditFragment picks one by API
 * level: viewcompat.WindowInsetsControllerImpl35/30/Impl); R8 merged the text areas' letter counter
 * (textStyleFor) into the same class.
 */
abstract class ApiErrorParser {
    abstract fun setAppearanceLightNavigationBars(isLight: Boolean)

    companion object {
        /**
         * A text area's counter for [text] at the area's font scale [scale] (in percent; 0 counts as
         * 100): the letters typed, the letters the area advises (its word count, fewer as the font
         * grows), the counter's colour (red past the advice), and the most that may be typed (twice the
         * advice).
         */
        @JvmStatic
        fun textStyleFor(area: Area, text: String, scale: Double): AreaTextStyle {
            val factor = if (scale <= 0.0) 1.0 else scale / 100.0
            val advised = ((area.wordCount ?: 0) / factor).roundToInt().coerceAtLeast(1)
            val color = if (text.length > advised) R.color.colorRed else R.color.n300_old
            return AreaTextStyle(text.length, advised, color, advised * 2)
        }
    }
}
