package app.editor.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.databinding.ListRawToolBinding

/** A row of the toolbox's tools. */
class ToolViewHolder(val binding: ListRawToolBinding) : RecyclerView.ViewHolder(binding.root)
