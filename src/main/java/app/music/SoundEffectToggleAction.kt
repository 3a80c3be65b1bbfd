/*
 * Pushes a value into a SoundEffectDialog. Kind 0 reads a MusicState and sets both isInitialized
 * and the root Switcher to the inverse of muteSfx. Any other kind copies a Boolean into
 * isInitialized, and a null value makes that cast throw.
 */
package app.music

import com.lanrovo.design.view.Switcher
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog
import app.functional.Callback

class SoundEffectToggleAction(
    val dialog: SoundEffectDialog,
    val kind: Int,
) : Callback {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val state = value as MusicState
                val isChecked = !state.muteSfx
                with(dialog) {
                    isInitialized = isChecked
                    (binding.root as Switcher).setOn(isChecked)
                }
            }
            else -> {
                dialog.isInitialized = value as Boolean
            }
        }
    }
}
