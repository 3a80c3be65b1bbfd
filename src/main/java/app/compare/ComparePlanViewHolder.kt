/*
 * Fills the cells of a plan comparison table. The holder wraps the binding's header view, which
 * must be a LinearLayout. The static bindValue fills one plan cell: it makes the cell's column
 * visible and styles it when it is the highlighted column. It then shows an icon or text chosen by
 * the value's type, and finally sets the tooltip content.
 */
package app.compare

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.tasks2.MultiTypeAdapter
import app.ui.binding.TimelineLayerBinding
import com.facebook.imagepipeline.nativecode.c_2
import com.lanrovo.jalvomex.R
import ui.scroll.ItemHolder

class ComparePlanViewHolder(
    val callbacks: MultiTypeAdapter,
    val binding: TimelineLayerBinding,
) : ItemHolder(binding.headerView as LinearLayout) {
    companion object {
        /**
         * bindValue reads no holder state, so it is static and Java callers can use it without an
         * instance.
         */
        @JvmStatic
        fun bindValue(
            imageView: ImageView,
            textView: TextView,
            value: c_2?,
            mainColor: Boolean,
            isLastRow: Boolean,
            tooltipComposeView: ComposeView,
            tooltipText: String,
        ) {
            // The image's parent is taken as the whole column, so the visibility and background
            // below apply to the cell, not just the icon.
            val column = imageView.parent as View
            column.visibility = View.VISIBLE
            // When mainColor is false the column's background is left as it was, not cleared.
            if (mainColor) {
                if (isLastRow) {
                    // Only the last row gets rounded bottom corners, so the highlighted column
                    // ends with a rounded edge; the other rows get the plain column background.
                    column.setBackgroundResource(R.drawable.rounded_bottom_background_4_dp)
                } else {
                    column.setBackgroundResource(R.drawable.compare_plan_background)
                }
            }

            // Icon values hide the text view and Text hides the image, so exactly one of the two
            // is visible; a null value, or any type not listed here, throws
            // NoWhenBranchMatchedException.
            when (value) {
                is InfiniteInfo -> {
                    imageView.setImageResource(R.drawable.ic_infinity)
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }

                is Check -> {
                    imageView.setImageResource(R.drawable.ic_check_mark)
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }

                is Close -> {
                    imageView.setImageResource(R.drawable.ic_minus)
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }

                is Text -> {
                    imageView.visibility = View.GONE
                    textView.text = value.text
                    textView.visibility = View.VISIBLE
                }

                else -> throw NoWhenBranchMatchedException()
            }


            // The tooltip content is replaced on every call with tooltipText, whatever the value's
            // type.
            tooltipComposeView.setContent {
                TooltipIcon(text = tooltipText)
            }
        }
    }
}
