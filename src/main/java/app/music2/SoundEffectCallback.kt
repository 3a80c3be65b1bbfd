package app.music2

import com.lanrovo.videoeditor.ui.music.SoundEffectDialog

/**
 * State collector for [SoundEffectDialog].
 *
 * mode values:
 * - 0: receives a [MusicState] and syncs the sound effect switch with it.
 * - 1: receives the switch value as a Boolean.
 */
internal class SoundEffectCallback(
    private val dialog: SoundEffectDialog,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a MusicState throws ClassCastException.
                val isMuted = value as MusicState
                // The switch shows the enabled state, the inverse of muteSfx.
                dialog.sfxEnabled = !isMuted.muteSfx
                dialog.binding.cancelButton.setOn(dialog.sfxEnabled)
            }

            else -> {
                // Only the field changes here; the switch is not touched.
                dialog.sfxEnabled = value as Boolean
            }
        }
    }
}
