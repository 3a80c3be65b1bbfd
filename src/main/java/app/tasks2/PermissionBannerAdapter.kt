package app.tasks2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.state.LoadState
import com.lanrovo.jalvomex.R

/**
 * The banner over a device media list while access is partial (kind 0 of the merged
 * MultiTypeAdapter): one row when [items] is LoadState.Partial, none otherwise; its button goes to
 * [callback].
 */
class PermissionBannerAdapter(val callback: (Any?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: LoadState? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = if (items == LoadState.Partial) 1 else 0

    override fun getItemViewType(position: Int): Int = 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_partial_permission, parent, false)
        view.findViewById<Button>(R.id.manageSettingsButton).setOnClickListener { callback(null) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
