/*
 * Immutable row for a sound list, whose DiffUtil callback treats rows with an equal id as the same
 * item.
 */
package app.music2

import androidx.recyclerview.widget.DiffUtil
import com.lanrovo.videoeditor.data.models.Sound

data class SoundListItem(
    val id: Long,
    val isSelected: Boolean,
    val name: String,
    val duration: Double,
    val isUploading: Boolean,
    val sound: Sound,
){
    companion object{
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SoundListItem>() {
            override fun areItemsTheSame(oldItem: SoundListItem, newItem: SoundListItem) = oldItem.id == newItem.id
            // Data-class equality compares all six fields, so toggling isSelected or isUploading
            // rebinds the row in place.
            override fun areContentsTheSame(oldItem: SoundListItem, newItem: SoundListItem) = oldItem == newItem
        }
    }
}
