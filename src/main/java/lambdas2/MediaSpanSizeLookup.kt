package lambdas2

import androidx.recyclerview.widget.GridLayoutManager
import com.lanrovo.redwood.media.view.MyMediaFragment

/** The device tab's grid of three columns: the picked media's row spans them all, each item one. */
class MediaSpanSizeLookup(val fragment: MyMediaFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position < fragment.selectedMediaAdapter.itemCount) 3 else 1
}
