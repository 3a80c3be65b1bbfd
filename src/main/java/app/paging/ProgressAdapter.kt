/*
 * Provides a RecyclerView adapter with at most one row, a progress indicator shown while loading
 * is true; setLoading keeps the item count and change notifications in step.
 */
package app.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ProgressBarBinding
import com.wang.avi.AVLoadingIndicatorView

class ProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var loading: Boolean = false

    override fun getItemCount(): Int = if (loading) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<AVLoadingIndicatorView>(R.id.pagingProgressBar)!!
            .visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
    }

    /**
     * Calls that leave loading unchanged do nothing, so insert and remove at 0 fire only when
     * getItemCount really moves between 0 and 1.
     */
    fun setLoading(isLoading: Boolean) {
        if (loading != isLoading) {
            if (isLoading) {
                loading = true
                notifyItemInserted(0)
            } else {
                loading = false
                notifyItemRemoved(0)
            }
        }
    }
}
