/*
 * Shows a grid of emoji loaded from StickerViewModel and reports each tapped emoji back to it.
 * onCreateView must run first because it builds the binding that onViewCreated reads.
 * onViewCreated then wires the adapter and layout manager and fills the adapter's list once, off
 * the main call path.
 */
package com.lanrovo.redwood.sticker.fragment

import adapters.ComposeFunction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.sticker.databinding.FragmentEmojiBinding
import com.lanrovo.jalvomex.R
import app.sybeza.EmojiSpanLookup
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmojiFragment : Fragment() {

    /**
     * Number of grid columns passed to GridLayoutManager.
     */
    @JvmField val spanCount = 8

    lateinit var binding: FragmentEmojiBinding

    /**
     * The owner is this fragment, so the ViewModel lives in this fragment's own store rather than
     * the activity's.
     */
    val viewModel: StickerViewModel by viewModel(ownerProducer = { this })

    // Inflates the layout and binds its required views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_emoji, container, false)
        // Holds the ID of the view being looked up, so the exception below names the first one
        // that was absent.
        var missingId = R.id.emojiGenerator
        val emojiGenerator = ViewBindings.findChildViewById<TextView>(view, R.id.emojiGenerator)
        if (emojiGenerator != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                // The layout root must be a FrameLayout; any other root type fails this cast.
                val root = view as FrameLayout
                binding = FragmentEmojiBinding(root, emojiGenerator, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val clickListener = { emoji: String ->
            viewModel.onEmojiSelected(emoji)
        }

        val adapter = ComposeFunction(clickListener)

        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        gridLayoutManager.spanSizeLookup = EmojiSpanLookup(adapter, this)

        binding.cancelButton.layoutManager = gridLayoutManager
        binding.cancelButton.adapter = adapter
        binding.cancelButton.setHasFixedSize(true)


        // Runs in the fragment's lifecycle scope, so the load is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            adapter.list.addAll(viewModel.getEmojis())
            // The list was changed in place, so the adapter must be told to redraw everything.
            adapter.notifyDataSetChanged()
        }
    }
}
