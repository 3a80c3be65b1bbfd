package com.lanrovo.videoeditor.ui.music.addmusic

/**
 * The uploaded page's progress while its player plays: how far the current track is goes to the page's
 * view model (its row), again every 300 ms.
 */
class SeekBarUpdater(private val fragment: UploadedMusicFragment) : Runnable {
    override fun run() {
        with(fragment) {
            uploadedViewModel.onProgress(currentIndex, mediaPlayer.currentPosition.toLong())
            seekBarHandler.postDelayed(this@SeekBarUpdater, 300)
        }
    }
}
