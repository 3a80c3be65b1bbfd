/*
 * Shows a list of Sounds as voice-over rows and forwards taps to the three callbacks it is built
 * with. setItems replaces the whole list and redraws every row. Listeners are attached once per
 * holder, and each looks up its sound by the holder's current position at click time. A recycled
 * holder therefore acts on the sound it shows now.
 */
package voiceoverui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mediautil.CommonUtils
import com.lanrovo.videoeditor.data.models.Sound

/**
 * The user's voice-overs in the voice-over sheet: a row a voice-over, whose play button plays it
 * ([playItem], with its position), add makes it the project's ([addItem]) and delete deletes it
 * ([deleteItem]).
 */
class SoundListAdapter(
    val playItem: (Sound, Int) -> Unit,
    val addItem: (Sound) -> Unit,
    val deleteItem: (Sound) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {
    private var items: List<Sound> = emptyList()

    /**
     * Every row is redrawn because the whole list is replaced at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Sound>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(ItemVoiceoverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        with(holder.binding) {
            playButton.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or the data changed
                // before the next layout. A tap at that moment is ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) playItem(items[position], position)
            }
            addButton.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) addItem(items[position])
            }
            deleteButton.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) deleteItem(items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sound = items[position]
        with(holder.binding) {
            voiceoverName.text = sound.title
            voiceoverDuration.text = CommonUtils.formatDurationSeconds(sound.duration)
            // Rebinding resets the bar, so a recycled row does not keep another sound's progress.
            playbackProgressBar.progress = 0
        }
    }
}
