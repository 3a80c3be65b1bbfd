package app.music2

import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment

/**
 * kind chooses between the repeating progress tick and the one-off scroll to the top.
 */
class SeekBarUpdater(
    private val fragment: UploadedMusicFragment,
    private val kind: Int
) : Runnable {

    // kind 0 updates the playing item's progress, any other kind scrolls the list to the top
    override fun run() {
        when (kind) {
            0 -> with(fragment) {
                // Get a handle to the RecyclerView
                val recyclerView = binding.uploadMusicRecycler
                val player = mediaPlayer

                // Find the view holder of the playing item and update its progress bar.
                val holder = recyclerView.I(playingPosition) as? ItemViewHolder
                // max is set before progress so the position is not clamped against an older,
                // shorter max.
                holder?.binding?.uploadedSeekBar?.max = player.duration
                holder?.binding?.uploadedSeekBar?.progress = player.currentPosition

                // Re-run the handler after 300 milliseconds
                seekBarHandler.postDelayed(seekBarRunnable!!, 300)
            }
            else -> fragment.binding.uploadMusicRecycler.m0(0)
        }
    }
}
