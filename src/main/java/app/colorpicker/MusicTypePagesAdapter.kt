package app.colorpicker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.musiclibrary.library.MusicType

/**
 * The music library's pages, one a music type: TabFragmentAdapter's page type 2, moved out of
 * that merged adapter whole (each page a MusicLibraryFragment given its "music_type_key").
 */
class MusicTypePagesAdapter(fragment: ParentMusicFragment, private val types: List<MusicType>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment {
        val musicType = types[position]
        val fragment = MusicLibraryFragment()
        fragment.arguments = bundleOf("music_type_key" to musicType)
        return fragment
    }
}
