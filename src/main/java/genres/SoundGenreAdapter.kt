/*
 * Keeps the last list handed to submit and draws one row per genre from it. Each holder's click is
 * wired once, and the genre is looked up by the row's position when tapped, so a recycled or moved
 * row reports the genre it shows now.
 */
package genres

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ListRowRedwoodMusicGenreBinding
import com.lanrovo.videoeditor.data.models.SoundGenre

/** The music library's genres (its genre grid): each genre's name; a tapped one goes to [onGenreClick]. */
class SoundGenreAdapter(private val onGenreClick: (SoundGenre) -> Unit) :
    RecyclerView.Adapter<SoundGenreAdapter.Holder>() {

    private var genres: List<SoundGenre> = emptyList()

    class Holder(val binding: ListRowRedwoodMusicGenreBinding) : RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.root.findViewById(R.id.genre)
    }

    fun submit(list: List<SoundGenre>) {
        // Lists compare by contents, so resubmitting an equal list skips the full rebind that
        // notifyDataSetChanged would cause.
        if (list == genres) return
        genres = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ListRowRedwoodMusicGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // While the row is being removed or the data is changing, its position is NO_POSITION
            // and the tap is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onGenreClick(genres[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val genre = genres[position]
        // Only the first letter is upper-cased: "hip hop" shows as "Hip hop", and an empty name
        // stays empty.
        holder.name.text = genre.genre.replaceFirstChar { it.titlecase() }
    }
}
