/*
 * Holds zero or one row, driven only by isLoading, so a list can show a single spinner row as its
 * own adapter while a page loads.
 */
package progress

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The row at a list's end that shows while the next page loads. */
class ProgressBarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isLoading = false
        set(value) {
            // Without this guard, setting true twice would report a second insert at position 0
            // while the count stays 1, and the RecyclerView's bookkeeping would disagree.
            if (field == value) return
            field = value
            if (value) notifyItemInserted(0) else notifyItemRemoved(0)
        }

    override fun getItemCount(): Int = if (isLoading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
