/*
 * Chooses one of three actions for the music library fragment by kind: 0 returns the activity, 1
 * builds an ExoPlayer, and any other value opens a bottom sheet that lists genres from the view
 * model's genre state. Picking a genre dismisses the sheet and writes that genre into genreText.
 * The same text is then passed back as the selected genre the next time the list is filled.
 */
package app.musiclist

import android.view.LayoutInflater
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.GifTextAdapter
import insets.BottomSheetDialog
import com.lanrovo.design.databinding.FragmentMusicGenreBinding
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.jalvomex.R

class MusicGenreSheetAction(private val fragment: MusicLibraryFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            // Each call builds a new player instance.
            1 -> ExoPlayer.Builder(fragment.requireContext()).build()
            else -> {
                val musicItemList =
                    fragment.musicViewModel.genreState.items.value
                val bottomSheetGenre = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                val rootLibView = FragmentMusicGenreBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    null,
                    false
                )
                val recyclerMusicGenre = rootLibView.genreRecycler
                val tvMusicCancel = rootLibView.cancel
                // The select callback ignores its second argument.
                val musicGenreAdapter = GifTextAdapter(
                    select = { genre, _ ->
                        bottomSheetGenre.dismiss()
                        fragment.binding.genreText.text = genre
                    })

                recyclerMusicGenre.adapter = musicGenreAdapter
                recyclerMusicGenre.layoutManager =
                    LinearLayoutManager(fragment.requireContext())
                val selectedGenre =
                    fragment.binding.genreText.text.toString()

                // The list is submitted after the adapter and layout manager are set, and
                // genreText's current text is passed as the selected genre.
                musicGenreAdapter.submitGenres(musicItemList, selectedGenre)

                tvMusicCancel.setOnClickListener {
                    bottomSheetGenre.dismiss()
                }
                bottomSheetGenre.setContentView(rootLibView.root)
                bottomSheetGenre.show()
                // Returning Unit gives this branch a value for the Any? result.
                Unit
            }
        }
    }
}
