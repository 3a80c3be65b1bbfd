/*
 * Shows a flat list of TextItem as either emoji cells or group title rows, chosen by whether the
 * item has a title. onCreateViewHolder inflates the matching layout, checks for its required child
 * view and wraps it in a binding; only emoji cells get a click listener. Binding is not done in
 * onBindViewHolder itself but posted to the current thread's Looper.
 */
package app.emoji

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ComponentRegistry
import com.lanrovo.jalvomex.R
import databinding.ViewDataSource
import app.dispatch.DispatchingLambda
import model.TextItem
import app.redwood.ui.ClickActionDispatcher

internal class EmojiAdapter(
    val imageLoader: DispatchingLambda,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Title rows use view type 0, so this value must differ from 0 for the two branches to
     * separate.
     */
    val emojiViewType = 1

    /**
     * Replacing this list does not notify the adapter here; the count and the view types read it
     * directly.
     */
    var items = listOf<TextItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An item with no title is an emoji, and any title makes it a group header.
        return if (items[position].title == null)
            emojiViewType
        else
            0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder.itemViewType) {
            emojiViewType -> (holder as EmojiViewHolder).run {

                // The list is captured at bind time, so the post binds this position against
                // the list it was bound for; the !! throws off a Looper thread.
                val boundItems = items
                Handler(Looper.myLooper()!!).post {
                    bind(imageLoader, boundItems, position)
                }

            }
            0 -> (holder as GroupTitleViewHolder).run {

                val boundItems = items
                Handler(Looper.myLooper()!!).post {
                    bind(boundItems, position)
                }

            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == emojiViewType) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_emoji, parent, false)

            // A layout without this view fails fast with an exception naming the missing resource.
            val emoji = ViewBindings.findChildViewById<ImageView>(itemView, R.id.emoji)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.emoji)
                )
            // The cast requires the layout's root to be a FrameLayout.
            val binding = ViewDataSource(itemView as FrameLayout, emoji)
            EmojiViewHolder(binding).apply {
                // The listener is attached once per holder, at creation, and receives the adapter
                // and the holder itself.
                binding.root.setOnClickListener(
                    ClickActionDispatcher(this@EmojiAdapter, 15, this)
                )
            }

        } else {
            val titleView = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_emoji_title, parent, false)

            val groupName = ViewBindings.findChildViewById<TextView>(titleView, R.id.groupName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + titleView.resources.getResourceName(R.id.groupName)
                )
            val binding = ComponentRegistry(titleView as FrameLayout, groupName)

            GroupTitleViewHolder(binding)
        }
    }
}
