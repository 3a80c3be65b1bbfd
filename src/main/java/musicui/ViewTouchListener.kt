package musicui

import android.view.MotionEvent
import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/**
 * The Music tab's tracks touched (kind 7): a press stops the playing and makes the scroll a seek until
 * the finger lifts; a press of 200 ms or less is a tap on the tracks' background.
 */
class ViewTouchListener(private val kind: Int, private val fragment: NewMusicFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.pause()
                fragment.seekingActive = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.seekingActive = false
                if (event.action == MotionEvent.ACTION_UP && event.eventTime - event.downTime <= 200) v.performClick()
            }
        }
        return false
    }
}
