/*
 * A horizontal RecyclerView of tool buttons for one ToolboxGroup. Assigning toolboxGroup resubmits
 * that group's tools to the adapter, and clicks are forwarded to itemClickListener. selectTool
 * records the selection and hides the toolContainer bottom sheet when the selection is cleared.
 */
package com.lanrovo.redwood.toolbox.view

import app.editor.adapters.ToolItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ContainerBinding
import com.lanrovo.jalvomex.R
import listeners.ItemClickListener
import app.toolbox.Toolbox
import app.toolbox.ToolboxGroup
import app.toolbox.ToolItem
import androidx.viewbinding.ViewBindings

class ToolboxView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: ContainerBinding

    val adapter: ToolItemAdapter
    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField var itemClickListener: ItemClickListener? = null
    var toolboxGroup: ToolboxGroup = ToolboxGroup.VIDEO
        set(value) {
            field = value
            adapter.submitList(Toolbox.toolsFor(value))
        }

    init {
        val view = View.inflate(context, R.layout.toolbox_items_view, this)
        val toolButtonRecycler = ViewBindings.findChildViewById(view, R.id.toolButtonRecycler) as RecyclerView?
        if (toolButtonRecycler == null) {
            val resourceName = view.resources.getResourceName(R.id.toolButtonRecycler)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ContainerBinding(view as FrameLayout, toolButtonRecycler)
        // The listener is read at each click, so one set after construction still receives clicks;
        // with none set, clicks are dropped.
        adapter = ToolItemAdapter { item -> itemClickListener?.onToolbarButtonClicked(item) }
        // The property initializer skips the custom setter, so this assignment is what first loads
        // the VIDEO tools; it must come after adapter is set.
        toolboxGroup = ToolboxGroup.VIDEO
        toolButtonRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false)
        // No item animator, so list changes appear without animation.
        toolButtonRecycler.itemAnimator = null
        toolButtonRecycler.adapter = adapter
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        itemClickListener = clickListener
    }

    /** The editor's names for the tools' adapter and the group shown. */
    val toolsAdapter: ToolItemAdapter
        get() = adapter

    val mode: ToolboxGroup
        get() = toolboxGroup

    fun scrollToStart() {
        binding.toolButtonRecycler.scrollToPosition(DEFAULT_INDEX)
    }

    /**
     * Marks the tool whose panel is open; with none open (the panel closed) the panel's bottom
     * sheet goes.
     */
    fun selectTool(tool: ToolItem?) {
        selectedTool = tool
        if (tool == null) {
            (rootView.findViewById<View>(R.id.toolContainer))?.let {
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(it).state =
                    com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    var selectedTool: ToolItem? = null
        private set
}
