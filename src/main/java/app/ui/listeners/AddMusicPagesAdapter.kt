package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment

/**
 * The music sheet's pages: TabPagesAdapter's mode 4 (each entry a Pair whose second value is the page
 * fragment), moved out of that merged adapter whole.
 */
class AddMusicPagesAdapter(frg: AddMusicFragment, val pages: List<*>) :
    FragmentStateAdapter(frg.childFragmentManager, frg.lifecycle) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = (pages[position] as Pair<*, *>).second as Fragment
}
