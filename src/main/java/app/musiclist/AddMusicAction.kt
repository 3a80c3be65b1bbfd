/*
 * Runs one fragment action chosen by kind: 0 returns the activity, 1 navigates back, and any other
 * value opens an audio picker.
 */
package app.musiclist

import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment

class AddMusicAction(private val fragment: AddMusicFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            1 -> fragment.navigateBack()
            else -> {
                if (fragment.binding.doneButton.currentItem == 0) {
                    fragment.binding.doneButton.setCurrentItem(1, true)
                    fragment.pickAudioLauncher.launch(arrayOf("audio/*"))
                } else {
                    fragment.pickAudioLauncher.launch(arrayOf("audio/*"))
                }
            }
        }
    }
}
