/*
 * Keeps one selected row for the reason list as an adapter position, not as an item. Each tap
 * redraws the old and new rows through notifyItemChanged, and onBindViewHolder picks the radio
 * drawable by comparing the bound position with the stored one. Because the selection is a
 * position, a newly submitted list keeps the same index marked.
 */
package com.lanrovo.myprofile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.myprofile.viewmodel.DeletionReasons

/**
 * The reason page's list (DeleteAccountReasonFragment): one row a reason, a radio button that
 * shows the tapped one, as app/deleteaccount/DeletionReasonsAdapter draws its rows
 * (list_row_deletion_reasons). A tapped row becomes the selected one and goes to [onItemClick].
 */
class DeletionReasonsAdapter(private val onItemClick: (DeletionReasons) -> Unit) :
    ListAdapter<DeletionReasons, DeletionReasonsAdapter.ReasonViewHolder>(Diff) {

    /** No row is selected at first. */
    private var selectedPosition = RecyclerView.NO_POSITION

    class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views come from list_row_deletion_reasons, and findViewById returns null if the row
         * lacks either id.
         */
        val radioButton: ImageView = view.findViewById(R.id.radio_button)
        val text: TextView = view.findViewById(R.id.reason_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val holder = ReasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_deletion_reasons, parent, false))
        // The listener is set once per holder and reads the position at tap time, so recycled
        // holders report their current row.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position is NO_POSITION while the row is being removed or its update is pending,
            // and such taps are ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = position
            // Redraws the previously selected row so it shows the unselected drawable; tapping row
            // 2 after row 0 redraws row 0 and then row 2.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
            // Tapping the already selected row redraws it twice and calls onItemClick again with
            // the same reason.
            onItemClick(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.text.text = getItem(position).reason
        holder.radioButton.setImageResource(
            if (position == selectedPosition) R.drawable.delete_account_radio_button_selected else R.drawable.delete_account_radio_button,
        )
    }

    private object Diff : DiffUtil.ItemCallback<DeletionReasons>() {
        /**
         * Rows match by id, while content equality compares id and reason through the data class.
         */
        override fun areItemsTheSame(oldItem: DeletionReasons, newItem: DeletionReasons) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DeletionReasons, newItem: DeletionReasons) = oldItem == newItem
    }
}
