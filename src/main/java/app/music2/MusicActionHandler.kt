package app.music2

import androidx.viewpager2.widget.ViewPager2

import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment

/** An invokable lambda ( ( ) -> T ), which holds [fragment] and [index] as an init parameter. */
class MusicActionHandler(val fragment: AddMusicFragment, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 and 1 delegate to the fragment. Any other index opens the audio picker, first
        // moving the pager from page 0 to page 1.
        return when (index) {
            0 -> fragment.m0()
            1 -> fragment.x0()
            else -> {
                val pickAudioLauncher = fragment.pickAudioLauncher
                if ((fragment.binding.viewPager as ViewPager2).currentItem == 0) {
                    (fragment.binding.viewPager as ViewPager2).setCurrentItem(1, true)
                    pickAudioLauncher.a(arrayOf("audio/*"))
                } else {
                    pickAudioLauncher.a(arrayOf("audio/*"))
                }
            }
        }
    }
}
