package voiceoverui

import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment

/**
 * The playing row's progress: its bar takes the player's position, again every 300 ms while the seek
 * handler runs (the tree's merged DispatchTask, kind 7, for another version's row).
 */
class DispatchTask(private val holder: ItemViewHolder?, private val fragment: AddVoiceoverFragment) : Runnable {
    override fun run() {
        holder?.binding?.playbackProgressBar?.progress = fragment.mediaPlayer.currentPosition
        fragment.seekHandler?.postDelayed(fragment.seekBarRunnable, 300L)
    }
}
