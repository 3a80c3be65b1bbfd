package app.ui6

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.listeners.AddMusicPagesAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import musicui.MusicState

/**
 * The music sheet's pages, from the Music tab's state: DispatchingLambda's case 5, moved out of that
 * merged lambda (its sheet's views under this version's names). The first state makes the pages: an
 * equalizer project's sheet the uploaded sounds alone, any other the library and the uploaded sounds,
 * each given the sheet's arguments. A user with own sounds (signed in) gets the tabs and the upload
 * row, whose tap goes to the uploaded page and opens the device's audio picker.
 */
class AddMusicPagesObserver(private val r: AddMusicFragment) : Observer<MusicState> {
    override fun onChanged(value: MusicState) {
        val state = value
        val isEqualizer = state.isEqualizer
        val userSounds = state.isSignedIn
        val uploadedTitle = R.string.editor_music_uploaded
        // The flag makes the pager and tab setup run only once per sheet. Later states only update
        // the upload row and tab visibility.
        if (!r.isPendingDismiss) {
            r.isPendingDismiss = true
            val pages = buildList<Pair<Int, Fragment>> {
                if (isEqualizer) {
                    val uploadedMusicFragment = UploadedMusicFragment().apply { arguments = r.arguments }
                    add(Pair(uploadedTitle, uploadedMusicFragment))
                } else {
                    val libraryTitle = R.string.editor_music_library
                    val musicLibraryFragment = MusicLibraryFragment().apply { arguments = r.arguments }
                    add(Pair(libraryTitle, musicLibraryFragment))
                    val uploadedMusicFragment = UploadedMusicFragment().apply { arguments = r.arguments }
                    add(Pair(uploadedTitle, uploadedMusicFragment))
                }
            }
            r.binding.musicViewPager.adapter = AddMusicPagesAdapter(r, pages)
            TabLayoutMediator(r.binding.tabLayoutMusic, r.binding.musicViewPager) { tab, position ->
                tab.setText(pages[position].first)
            }.attach()
        }
        // Without user sounds both the upload row and the tab strip are hidden, so only the first page
        // is reachable.
        if (userSounds) {
            r.binding.uploadLayout.visibility = View.VISIBLE
            r.binding.uploadLayout.setOnClickListener {
                // From the library, the uploaded page is shown before the picker opens.
                val pager = r.binding.musicViewPager
                if (pager.currentItem == 0) pager.setCurrentItem(1, true)
                r.pickAudioLauncher.launch("audio/*")
            }
        } else {
            r.binding.uploadLayout.visibility = View.GONE
        }
        r.binding.tabLayoutMusic.visibility = if (userSounds) View.VISIBLE else View.GONE
    }
}
