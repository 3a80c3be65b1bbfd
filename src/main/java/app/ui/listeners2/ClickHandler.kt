/*
 * Routes a view click to one of three targets, chosen by kind. Kind 0 selects the tab at index,
 * kind 1 applies an option value, and any other kind passes the indexed emoji to the picker and
 * closes it. The target is cast without a check for each kind, so a target that does not match its
 * kind throws ClassCastException.
 */
package app.ui.listeners2

import android.view.View
import androidx.media3.ui.PlayerControlView
import app.dispatch2.CommandHandler
import app.ui.SettingsOption
import com.lanrovo.videoeditor.ui.core.BlueTabView

class ClickHandler(val target: Any, val index: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val tabView = target as BlueTabView
                tabView.selectTab(index)
            }
            1 -> {
                val option = target as SettingsOption
                val controlView = option.controlView
                // The value is passed on only when the tapped index differs from the current
                // selection, but the dismiss call that follows runs either way.
                if (index != option.selectedIndex) PlayerControlView.b(controlView, option.values[index])
                controlView.W.dismiss()
            }
            else -> {
                val picker = target as CommandHandler.Primary
                picker.onEmojiSelected(picker.emojiList[index])
                picker.dismiss()
            }
        }
    }

}
