/*
 * Shows a single undo/redo row in a RecyclerView. onCreateViewHolder inflates item_undo_redo and
 * connects the two click callbacks to its UndoRedoView. onBindViewHolder passes the current state
 * to that view through updateCounts. Assigning state does not redraw the row by itself; the view
 * gets the new counts only when the row is bound again.
 */
package app.coroutines5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.jalvomex.R
import app.editor.project.UndoRedoCount
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.viewbinding.ViewBindings

class UndoRedoAdapter(
    val onUndo: () -> Unit,
    val onRedo: () -> Unit,
) : Adapter<ViewHolder>() {

    var state = UndoRedoCount(0, 0)

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_undo_redo, parent, false)
        // If the layout has no undoRedoView, this throws with that id's resource name in the
        // message.
        val undoRedoView = ViewBindings.findChildViewById<UndoRedoView>(root, R.id.undoRedoView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.undoRedoView)
            )
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        val binding = object : ViewHolder(root as FrameLayout) {}

        undoRedoView.apply {
            // The lambdas are handed over once at creation, so later rebinds only refresh the
            // counts.
            onUndoClick = onUndo
            onRedoClick = onRedo
        }

        return binding
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView.findViewById<View>(R.id.undoRedoView) as UndoRedoView).updateCounts(state)
    }

}
