package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrovo.redwood.sticker.StickerFragment

/**
 * The sticker picker's pages: TabPagesAdapter's mode 2 (the list holds the page fragments
 * themselves), moved out of that merged adapter whole.
 */
class StickerPagesAdapter(frg: StickerFragment, val pages: List<*>) :
    FragmentStateAdapter(frg.childFragmentManager, frg.lifecycle) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position] as Fragment
}
