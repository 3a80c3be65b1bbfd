package callbacks

import android.graphics.drawable.Drawable
import androidx.viewpager2.widget.ViewPager2

/**
 * The tool container's pages changing (ToolContainerFragment, kind 2): the colours tab's icon
 * (the first tab) shows its border while its page is shown.
 */
class ColorPageChangeCallback(val kind: Int, val borderDrawable: Drawable) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        borderDrawable.alpha = if (position == 0) 0xFF else 0x00
    }
}
