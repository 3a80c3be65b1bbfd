/*
 * Shows template categories as a vertical list of rows and plays a short preview video in one tile
 * at a time, using a single ExoPlayer that is built in onViewCreated and released in
 * onDestroyView. When a row reports scroll idle, playback stops and updatePlayer picks a row and a
 * tile, hides the old preview and moves the player there. It tracks the row in playingIndex and
 * the PlayerView in a weak reference. Recent-search taps drive the view model's search state, and
 * closeSearch undoes the search UI. The back callback runs closeSearch and is enabled only once
 * the search field gains focus. Category taps navigate with shared elements, and template taps
 * open TemplatePreviewActivity.
 */
package com.lanrovo.templates.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CategoryAdapter
import adapters.CategoryViewHolder
import adapters.RecentSearchAdapter
import adapters.TemplateListAdapter
import base.BaseFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate
import com.lanrovo.templates.databinding.FragmentTemplateBinding
import com.lanrovo.templates.models.Template
import com.lanrovo.templates.models.TemplateCategory
import com.lanrovo.jalvomex.R
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Job
import media.MediaFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tj.a_2
import viewmodel.SearchState
import viewmodel.TemplateViewModel
import x9.m_2
import java.lang.ref.WeakReference

class TemplateFragment : BaseFragment(R.layout.fragment_template) {
    private val binding by FragmentViewBindingDelegate(this, FragmentTemplateBinding::bind)
    private val viewModel: TemplateViewModel by viewModel()
    private val mediaFactory: MediaFactory by inject()
    override val title = "TEMPLATE_CATEGORIES"

    companion object {
        var instanceCount = 0

        private const val PRELOAD = 24
    }

    /**
     * The pool is handed to CategoryAdapter and keeps up to PRELOAD (24) recycled views of view
     * type 0.
     */
    private val viewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, PRELOAD)
    }

    /**
     * On scroll idle, playback stops before updatePlayer chooses a new tile. Category opens and
     * scrolls are reported to analytics before the fragment acts on them.
     */
    private val categoryAdapter = CategoryAdapter(viewPool,
        onScrollIdle = {
            exoPlayer.playWhenReady = false
            updatePlayer(false)
        },
        onCategoryClick = { item, view ->
            requireAnalytics()
                .trackCategoryOpened(item.id)

            openCategoryList(item, view)
        },
        onItemScrolled = {
            requireAnalytics()
                .trackCategoryScrolled(it.id)
        },
        onTemplateClick = { _: Int, template: Template ->
            openTemplatePreview(template)
        })

    /**
     * The first lambda runs when a recent search is tapped: it flags the search as recent,
     * publishes an active SearchState with that query and fills the field. The second lambda
     * deletes the entry.
     */
    private val recentSearchAdapter = RecentSearchAdapter({
        viewModel.isRecentSearch = true
        viewModel.searchState.value = SearchState(true, it)
        binding.searchTextField.setText(it)
        // The cursor goes after the last character, so further typing extends the query.
        binding.searchTextField.setSelection(binding.searchTextField.length())
    }, {
        viewModel.deleteRecentSearch(it)
    })

    private val scrollPaginator = TemplateListAdapter(
        true,
        onClick = { _: Int, template: Template ->
            openTemplatePreview(template)
        },
    )

    // Player
    private var resumeAfterPause = false
    private var searchJob: Job? = null
    /**
     * Built in onViewCreated. onPause, onResume, onDestroyView and updatePlayer all read it, so
     * they must not run before that point.
     */
    private lateinit var exoPlayer: ExoPlayer

    /**
     * Starts disabled, so back presses reach other handlers until the search field gains focus.
     * closeSearch disables it again.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closeSearch()
        }
    }

    /**
     * Held weakly, so the PlayerView of a recycled tile is not kept alive here. updatePlayer hides
     * it before moving the player elsewhere.
     */
    private var playerViewRef: WeakReference<PlayerView> = WeakReference(null)
    /**
     * Adapter position of the category row that owns the current preview, or -1 when no row does.
     */
    private var playingIndex: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        a_2.b.a("on destroy")

        // The category adapter is detached from the list before the player is released.
        view?.findViewById<RecyclerView>(R.id.recyclerList)?.run {
            adapter = null
            m()
        }
        // The PlayerView is unbound first, so it drops its link to the player that is released
        // next. Then the weak reference is cleared.
        playerViewRef.get()?.player = null
        exoPlayer.release()
        playerViewRef.clear()
    }

    override fun onPause() {
        super.onPause()
        // Remembers to resume only when something was actually playing, so a preview that was
        // already paused stays paused after onResume.
        if (exoPlayer.isPlaying) {
            resumeAfterPause = true
            exoPlayer.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeAfterPause) {
            resumeAfterPause = false
            exoPlayer.playWhenReady = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new view gets a fresh player, which onDestroyView releases.
        exoPlayer = ExoPlayer
            .Builder(requireContext())
            .build()

        binding.searchTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) backCallback.isEnabled = true
        }
        // Runs the root's transition to its end state. closeSearch sets its progress back to 0.
        binding.filters.setOnClickListener { binding.root.transitionToEnd() }

        // The enter transition waits until the view's first pre-draw, so shared elements are laid
        // out before it starts.
        postponeEnterTransition()

        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        val transition = m_2()
        t().i = transition
        // Pads the root for the status bar only; navigation-bar insets are ignored.
        binding.root.applyInsetter {
            type(navigationBars = false, statusBars = true) {
                padding()
            }
        }

        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            binding.recyclerList.adapter = categoryAdapter
            categoryAdapter.submitList(categories)
        }

        binding.backButton.setOnClickListener { closeSearch() }

        binding.retryButton.setOnClickListener { viewModel.retry() }

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerRecentSearchList.run {
            adapter = recentSearchAdapter
            setLayoutManager(layoutManager)
        }
    }

    private fun openTemplatePreview(template: Template) {
        val intent = Intent(requireActivity(), TemplatePreviewActivity::class.java)
        // The whole template and its id travel under separate keys. Passing Template through
        // putExtra requires it to be Parcelable or Serializable.
        intent.putExtra("template_data_key", template)
        intent.putExtra("template_id_key", template.id)
        startActivity(intent)
    }

    private fun openCategoryList(category: TemplateCategory, view: View) {
        val bundle = bundleOf(
            "extra_category_id" to category.id,
            "extra_category_name" to category.name
        )
        // Marks the tapped row and its categoryTitle child as shared elements under the names
        // "category_list" and "category_title".
        val extras = FragmentNavigatorExtras(
            view to "category_list",
            view.findViewById<View>(R.id.categoryTitle) to "category_title"
        )
        findNavController().navigate(R.id.nav_category, bundle, null, extras)
    }

    private fun closeSearch() {
        val activity = requireActivity()
        activity.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, the content view supplies the window token, so the keyboard
            // can still be hidden.
            var viewToUse: View? = currentFocus
            if (viewToUse == null) {
                a_2.b.a("View is null")
                viewToUse = findViewById(android.R.id.content)
            }

            imm.hideSoftInputFromWindow(viewToUse?.windowToken, 0)

            binding.searchTextField.run {
                clearFocus()
                setText("")
            }

            // Resets the filter transition, marks search as inactive, empties the results and
            // cancels any pending search job, in that order.
            binding.root.progress = 0f
            viewModel.searchState.value = SearchState(false, null)
            viewModel.searchResults.clear()

            searchJob?.cancel()

            backCallback.isEnabled = false

            requireActivity().findViewById<FloatingActionButton>(R.id.createNow).p()
        }
    }

    private fun updatePlayer(isHorizontallyScrolled: Boolean) {
        // Previews play only while the category adapter is shown. Any other adapter stops
        // playback.
        if (binding.recyclerList.adapter !is CategoryAdapter) {
            exoPlayer.playWhenReady = false
            return
        }

        val layoutManager = binding.recyclerList.layoutManager as? LinearLayoutManager ?: return
        // Tries four layout-manager position queries in turn and takes the first that is not
        // NO_POSITION, falling back to 0.
        val completelyVisible = layoutManager.b1()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.f1()
                .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.e1()
                .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.g1()
                .takeIf { it != RecyclerView.NO_POSITION }
            ?: 0

        val currentVisibleHolder =
            binding.recyclerList.I(
                completelyVisible
            ) as? CategoryViewHolder

        // Cleans up a stale row. With playingIndex 2 and the chosen row at position 4, row 2's
        // playing tile is hidden and its playingPosition is reset. When the chosen row is 2
        // itself, this block is skipped.
        if (playingIndex != -1 && !(currentVisibleHolder != null && playingIndex == currentVisibleHolder.f())) {
            binding.recyclerList.H(playingIndex)
                ?.let {
                    it as? CategoryViewHolder
                }
                ?.let { oldHolder ->
                    if (oldHolder.playingPosition != RecyclerView.NO_POSITION) {
                        val oldItemHolder =
                            (oldHolder.itemBinding.categoryList as RecyclerView).H(
                                oldHolder.playingPosition
                            ) as? TemplateListAdapter.ViewHolder

                        oldItemHolder?.binding?.playerView?.visibility = View.GONE
                        oldHolder.playingPosition = RecyclerView.NO_POSITION
                    }
                }
        }

        // Playback is armed before the new media is set. The previous PlayerView is hidden whether
        // or not a new tile is found.
        exoPlayer.playWhenReady = true
        playingIndex = currentVisibleHolder?.f() ?: -1
        playerViewRef.get()?.visibility = View.GONE

        // The new reference holds the PlayerView that now shows the preview. It is null when no
        // row holder or tile holder exists at the chosen positions.
        playerViewRef = WeakReference(
            if (currentVisibleHolder != null) {
                // Previous playerView
                val oldPlayerView = playerViewRef.get()
                val mediaFactory = mediaFactory

                val layoutManager = (currentVisibleHolder.itemBinding.categoryList as RecyclerView).layoutManager as GridLayoutManager

                // Picks the next tile to preview, wrapping within the tiles currently visible in
                // the row. With visible positions 3 to 6 (span 4) and playingPosition 5,
                // horizontal scrolling gives (5 - 3 + 1) mod 4 = 3, so tile 3 + 3 = 6 plays; any
                // other call restarts at offset 0.
                val next =
                    (if (isHorizontallyScrolled && currentVisibleHolder.playingPosition != RecyclerView.NO_POSITION)
                        currentVisibleHolder.playingPosition - layoutManager.e1() + 1 else 0)
                        .mod(layoutManager.g1() - layoutManager.e1() + 1)
                val currentlyVisibleIndex = layoutManager.e1() + next

                (currentVisibleHolder.itemBinding.categoryList as RecyclerView)
                    .I(currentlyVisibleIndex)
                    ?.let {
                        it as? TemplateListAdapter.ViewHolder
                    }
                    ?.let {
                        val adapterPos = it.f()
                        // The row records which tile plays, so a later call can find and hide it
                        // when the row changes.
                        currentVisibleHolder.playingPosition = adapterPos

                        // The template is looked up in the row adapter's templates list by the
                        // tile's adapter position.
                        val template: Template =
                            ((currentVisibleHolder.itemBinding.categoryList as RecyclerView)
                                .adapter as TemplateListAdapter)
                                .templates[adapterPos]

                        // Moves the single player's output from the old PlayerView to this tile's
                        // view.
                        PlayerView.switchTargetView(exoPlayer, oldPlayerView, it.binding.playerView)

                        // Preview is clipped to 7000 ms
                        val mediaSource = mediaFactory.createMediaSource(
                            MediaItem
                                .fromUri(template.previewUrl ?: "")
                                .buildUpon()
                                .setClippingConfiguration(
                                    MediaItem.ClippingConfiguration.Builder().b(7000L).build()
                                )
                                .build(),
                            true
                        )

                        // The true flag resets the position, so each preview starts from its
                        // beginning. Because playWhenReady is already true, it plays once prepare
                        // finishes buffering.
                        exoPlayer.setMediaSource(mediaSource, true)

                        // The video is stretched to fill the tile, whatever its aspect ratio.
                        it.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                        exoPlayer.prepare()
                        it.binding.playerView.visibility = View.VISIBLE

                        it.binding.playerView
                    }
            } else {
                null
            }
        )
    }
}
