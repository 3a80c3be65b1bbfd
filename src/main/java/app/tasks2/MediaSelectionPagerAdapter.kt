/*
 * Builds the media picker's tab pages and their titles once, in the constructor, as two parallel
 * lists whose order depends on the showAiMedia and showStocks flags of the picker state. getCount,
 * getItem and getPageTitle only index into those lists, so both lists must keep the same length
 * and order. The BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode lets only the visible page reach the
 * resumed state.
 */
package app.tasks2

import android.content.Context
import androidx.viewpager.widget.ViewPager
import app.media.selection.MediaPickerState
import app.media3.MediaType2
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.jalvomex.R
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

class MediaSelectionPagerAdapter(
    val fragmentManager: FragmentManager,
    mediaType: MediaType2?,
    inputParams: MediaPickerState,
    context: Context
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentFragment: Fragment? = null
    val fragments: List<Fragment>
    val titles: List<String>
    var executingPendingTransaction = false

    init {
        val isStocksVisible = inputParams.showStocks

        // Pages are added as My Media, the optional AI media page, then My Uploads, and stocks is
        // inserted at index 2 only after those exist. With AI on, the order is My Media, AI,
        // Stocks, Uploads. With AI off, it is My Media, Uploads, Stocks.
        fragments = (
            buildList {
                add(
                    MyMediaFragment().apply {
                        arguments = (
                            bundleOf(
                                Pair("media_type_key", mediaType),
                                Pair("media_selection_option_key", inputParams)
                            )
                        )
                    }
                )

                if (inputParams.showAiMedia) {
                    add(MyAIMediaFragment())
                }

                add(
                    MyUploadsFragment().apply {
                        arguments = (
                            bundleOf(
                                Pair("media_type_key", mediaType),
                                Pair("media_selection_option_key", inputParams)
                            )
                        )
                    }
                )

                // The stocks tab always goes third.
                if (isStocksVisible) {
                    add(
                        2,
                        StocksFragment().apply {
                            // The stocks page gets only the media type, not the picker state, and
                            // the AI page above gets no arguments at all.
                            arguments = (bundleOf(Pair("media_type_key", mediaType)))
                        }
                    )
                }
            }
        )

        // Titles repeat the same add and insert steps as fragments, so titles[i] names
        // fragments[i]; any change to one list needs the matching change to the other.
        titles = (
            buildList {
                add(context.resources.getString(R.string.mediaSelection_myMedia))

                if (inputParams.showAiMedia) {
                    add(context.resources.getString(R.string.mediaSelection_my_ai_media))
                }

                add(context.resources.getString(R.string.mediaSelection_myUploads))

                if (isStocksVisible) {
                    add(2, context.resources.getString(R.string.mediaSelection_stocks))
                }
            }
        )
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
