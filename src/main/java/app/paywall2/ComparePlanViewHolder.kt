/*
 * Binds rows of a plan comparison table, where each plan's cell holds an ImageUtils value. The
 * companion's bindValueCell fills one cell in a fixed order. First it makes the cell's container
 * visible and, for framed layouts, picks its background. Then it shows either an icon or a text
 * view according to the value's subtype. Last, it sets a two-line Compose description.
 */
package app.paywall2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import app.binding.FontFragmentBinding
import app.delegate.ItemViewHolder
import app.imaging.ImageUtils
import app.ui.compose2.TitledTextContent
import app.ui.listeners.RowAdapter
import com.lanrovo.jalvomex.R

class ComparePlanViewHolder(
    private val host: RowAdapter,
    private val binding: FontFragmentBinding
) : ItemViewHolder(
    binding.root
) {

    companion object {
        private fun bindValueCell(
            image: ImageView,
            text: TextView,
            value: ImageUtils,
            hasHorizontalFrame: Boolean,
            isLastRow: Boolean,
            contentView: ComposeView,
            description: String
        ) {
            (image.parent as View).isVisible = true
            // The background changes only for framed cells, so an unframed cell keeps whatever
            // background its container already had, including one left from an earlier bind of a
            // reused view.
            if (hasHorizontalFrame) {
                // The last row gets rounded bottom corners so the framed column closes off, and
                // every other row uses the plain comparison background.
                if (isLastRow) {
                    (image.parent as View).setBackgroundResource(R.drawable.rounded_bottom_background_4_dp)
                } else {
                    (image.parent as View).setBackgroundResource(R.drawable.compare_plan_background)
                }
            }

            // Each branch sets both visibility flags because a reused view may have shown the
            // other kind. The when is a statement, so a subtype not listed here leaves the image
            // and text views as they were.
            when (value) {
                is InfiniteInfo -> {
                    image.setImageResource(R.drawable.ic_infinity)
                    image.isVisible = true
                    text.isVisible = false
                }

                is Check -> {
                    image.setImageResource(R.drawable.ic_check_mark)
                    image.isVisible = true
                    text.isVisible = false
                }

                is Close -> {
                    image.setImageResource(R.drawable.ic_minus)
                    image.isVisible = true
                    text.isVisible = false
                }

                is Text -> {
                    image.isVisible = false
                    text.text = value.text
                    text.isVisible = true
                }
            }
            // Setting content on every bind replaces whatever description the ComposeView showed
            // before.
            contentView.setContent {
                TitledTextContent(
                    description,
                    maxLines = 2
                )
            }
        }
    }
}
