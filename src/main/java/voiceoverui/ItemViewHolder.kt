package voiceoverui

import androidx.recyclerview.widget.RecyclerView

/** A row of the voice-over sheet's list. */
class ItemViewHolder(val binding: ItemVoiceoverBinding) : RecyclerView.ViewHolder(binding.root)
