/*
 * Immutable row model for SoundListAdapter that pairs display fields with their source Sound.
 * DIFF_CALLBACK compares rows when the list updates.
 */
package app.music

import app.tasks2.ItemDiffCallback
import com.lanrovo.videoeditor.data.models.Sound

data class SoundListItem(
    val id: Long,
    val isSelected: Boolean,
    val name: String,
    val duration: Double,
    val isUploading: Boolean,
    val sound: Sound
) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(11)
    }
}
