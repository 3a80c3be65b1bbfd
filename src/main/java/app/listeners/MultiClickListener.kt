/*
 * Routes a click to one of three targets chosen by kind. Kind 0 selects tab index, kind 1 switches
 * the session's player to item index, and any other kind passes the indexed emoji to the picker's
 * callback and closes the picker.
 */
package app.listeners

import android.view.View
import androidx.media3.ui.PlayerControlView
import app.media.picker.EmojiPicker
import com.lanrovo.videoeditor.ui.core.BlueTabView
import session.AppSession

class MultiClickListener(val target: Any, val index: Int, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val t = target as BlueTabView; val i = index; t.selectTab(i) }
            1 -> {
                val t = target as AppSession; val i = index
                // Clicking the already selected item skips the switch, but the dismiss on the next
                // line still runs.
                val pv = t.playerView; if (i != t.selectedIndex) PlayerControlView.b(pv, t.items[i])
                pv.W.dismiss()
            }
            else -> { val t = target as EmojiPicker; val i = index; t.callback(t.emojiList[i]); t.close() }
        }
    }
}
