/*
 * Shows one page of a Giphy picker, either GIFs or stickers depending on an integer passed in the
 * arguments, and forwards the chosen Media to StickerViewModel. The type is resolved in
 * onCreateView before the views are bound, and every later step reads it: the trending feed shown
 * at start and each search built by searchContent. Searches come from two places, the text field's
 * editor action and taps in the horizontal GifTextAdapter list, and both replace the grid's
 * content the same way.
 */
package com.lanrovo.redwood.sticker.fragment

import app.adapter2.GifTextListAdapter as GifTextAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.sticker.databinding.FragmentGifBinding
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GiphyGridView
import com.lanrovo.design.NestedScrollableHost
import com.lanrovo.jalvomex.R
import app.timeline.AnimatedType
import kotlinx.coroutines.Job
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GifFragment : Fragment() {

    lateinit var binding: FragmentGifBinding

    /**
     * Defaults to GIF and is overwritten from the arguments on each onCreateView.
     */
    private var mediaType: AnimatedType = AnimatedType.GIF

    private var pager: Job? = null

    private val viewModel: StickerViewModel by viewModel(ownerProducer = { this })

    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: GifTextAdapter

    // Reads the media type from the arguments, then inflates the layout and binds its required views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val typeKey = arguments?.getInt("type_key")
        // Picks the type whose value equals the stored integer. A null typeKey (no arguments
        // Bundle) or a number that no type carries matches nothing and falls back to GIF.
        mediaType = AnimatedType.values().firstOrNull { it.value == typeKey } ?: AnimatedType.GIF
        val view = inflater.inflate(R.layout.fragment_gif, container, false)
        // Tracks the ID currently being looked up so the exception names the first required view
        // that is absent.
        var missingId = R.id.backgroundText
        val backgroundText = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundText)
        if (backgroundText != null) {
            missingId = R.id.clearText
            val clearText = ViewBindings.findChildViewById<ImageView>(view, R.id.clearText)
            if (clearText != null) {
                missingId = R.id.emptyView
                val emptyView = ViewBindings.findChildViewById<View>(view, R.id.emptyView)
                if (emptyView != null) {
                    missingId = R.id.giphyGridView
                    val giphyGridView =
                        ViewBindings.findChildViewById<GiphyGridView>(view, R.id.giphyGridView)
                    if (giphyGridView != null) {
                        missingId = R.id.nestedScrollableHost
                        val nestedScrollableHost =
                            ViewBindings.findChildViewById<NestedScrollableHost>(view, R.id.nestedScrollableHost)
                        if (nestedScrollableHost != null) {
                            missingId = R.id.noResult
                            val noResult = ViewBindings.findChildViewById<TextView>(view, R.id.noResult)
                            if (noResult != null) {
                                missingId = R.id.recyclerView
                                val recyclerView =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                if (recyclerView != null) {
                                    missingId = R.id.searchInputLayout
                                    val searchInputLayout =
                                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.searchInputLayout)
                                    if (searchInputLayout != null) {
                                        missingId = R.id.searchTextField
                                        val searchTextField =
                                            ViewBindings.findChildViewById<EditText>(view, R.id.searchTextField)
                                        if (searchTextField != null) {
                                            // The root must be a LinearLayout; other root types
                                            // fail this cast.
                                            val root = view as LinearLayout
                                            binding = FragmentGifBinding(
                                                root, backgroundText, clearText, emptyView, giphyGridView,
                                                nestedScrollableHost, noResult, recyclerView, searchInputLayout,
                                                searchTextField
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Any editor action on the field, not only a search key, runs a search with its current
        // text; returning true marks the action as handled.
        binding.uploadProgressBar.setOnEditorActionListener { textView, _, _ ->
            binding.itemProgressBar.setContent(searchContent(textView.text.toString()))
            true
        }
        // The clear button is shown only while the field has focus.
        binding.uploadProgressBar.setOnFocusChangeListener { _, hasFocus ->
            binding.addMusicButton.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.addMusicButton.setOnClickListener {
            // Empties the field without running a new search, so the grid keeps its last results.
            binding.uploadProgressBar.text = null
        }


        // Each query the list emits replaces the grid content with a search of the current type.
        adapter = GifTextAdapter { query: String ->
            binding.itemProgressBar.setContent(searchContent(query))
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.musicTitle.setHasFixedSize(false)
        binding.musicTitle.layoutManager = layoutManager
        binding.musicTitle.adapter = adapter

        // Until a search runs, the grid shows the trending feed that matches the type.
        binding.itemProgressBar.setContent(
            when (mediaType) {
                AnimatedType.GIF -> GPHContent.trendingGifs
                AnimatedType.STICKER -> GPHContent.trendingStickers
            }
        )

        binding.itemProgressBar.setCallback(object : GPHGridCallback {
            override fun contentDidUpdate(resultCount: Int) {
            }

            override fun didSelectMedia(media: Media) {
                // Passes the tapped item to the ViewModel.
                viewModel.onMediaSelected(media)
            }
        })
    }


    // Builds the Giphy search content for the current media type
    fun searchContent(query: String): GPHContent {
        // The GIF branch relies on searchQuery's default media type, while stickers pass
        // MediaType.sticker explicitly. The when has no else branch, so it must list every
        // AnimatedType value.
        return when (mediaType) {
            AnimatedType.GIF -> GPHContent.searchQuery(query)
            AnimatedType.STICKER -> GPHContent.searchQuery(query, MediaType.sticker)
        }
    }

    companion object {
        /** A page of the picker for the animated type of [type] (AnimatedType.value): GIFs or stickers. */
        fun instance(type: Int): GifFragment = GifFragment().apply {
            // Stores the type under the same key onCreateView reads. Fragment arguments are kept
            // when the system recreates the fragment, so the type survives recreation.
            arguments = androidx.core.os.bundleOf("type_key" to type)
        }
    }
}
