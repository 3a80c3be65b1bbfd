/*
 * Shows one page of the music picker for a MusicType. The page holds genres or tracks, a search
 * field, and a sign-in panel for pages that need one, and it previews tracks with its own
 * ExoPlayer. It shares the parent fragment's view model and reaches into the parent's views:
 * opening a genre sets the parent's searchMode, which hides the parent's tabs and close button,
 * stops swiping, swaps the genre grid and field for the track list and back bar, and captures
 * system back. Typing, genre taps, play and pick go to this page's view model, and its viewState
 * returns through bindMusic. A picked item is passed to the parent's select.
 */
package com.lanrovo.musiclibrary.library

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.musiclibrary.MusicPickerViewModel as AudioViewModel
import com.google.android.material.tabs.TabLayout
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import com.lanrovo.musiclibrary.databinding.FragmentMusicLibraryRedwoodBinding
import genres.SoundGenreAdapter
import kotlinx.coroutines.launch
import lists.configureList
import app.musiclibrary.compose.MusicLibrarySignIn as MusicLibraryFragmentContent
import musiclibrary.MusicLibraryRepository
import app.musiclibrary.MusicTabViewModel as MusicLibraryViewModel
import app.music2.MusicTrackListAdapter as MusicListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import editor.sheets.closeKeyboard
import editor.sheets.dpToPx
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import app.musiclibrary.MusicItem
import app.musiclibrary.MusicLibraryViewState
import com.lanrovo.videoeditor.data.models.SoundGenre

class MusicLibraryFragment : Fragment() {

    /**
     * Set in onCreateView; every later callback reads it.
     */
    lateinit var binding: FragmentMusicLibraryRedwoodBinding
    /**
     * Both adapters are created in onViewCreated before viewState is observed, so bindMusic always
     * finds them set.
     */
    lateinit var adapterGenre: SoundGenreAdapter
    lateinit var adapterMusicList: MusicListAdapter
    /**
     * Views owned by the parent fragment. They are found in onViewCreated and changed by
     * setSearchMode.
     */
    lateinit var parentTabLayout: TabLayout
    lateinit var parentCloseBtn: ImageView
    lateinit var parentViewPager: ViewPager2

    /**
     * Scoped to this page, so each page has its own tab view model.
     */
    val musicViewModel: MusicLibraryViewModel by viewModel()
    private val library: MusicLibraryRepository by inject()
    /**
     * Uses the parent fragment as owner, so this is the same instance the parent created;
     * searchMode and select are shared through it.
     */
    private val parentViewModel: AudioViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Built on first use and released in onDestroy.
     */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }
    private val playerListener = object : Player.Listener {}
    /**
     * Starts disabled and is enabled only while searchMode is true, so system back leaves the
     * opened genre instead of the screen.
     */
    private val searchBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            setSearchMode(false)
        }
    }

    /**
     * Binds the views by hand, as the parent does: the first required child that is missing ends
     * the lookup with an exception naming its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_music_library_redwood, container, false)
        // Holds the id of the view that is looked up, for the error message
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
        if (backButton != null) {
            missingId = R.id.clearTextBtn
            val clearTextBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.clearTextBtn)
            if (clearTextBtn != null) {
                missingId = R.id.emptyState
                val emptyState = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyState)
                if (emptyState != null) {
                    missingId = R.id.genreList
                    val genreList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.genreList)
                    if (genreList != null) {
                        missingId = R.id.genreTitle
                        val genreTitle = ViewBindings.findChildViewById<TextView>(view, R.id.genreTitle)
                        if (genreTitle != null) {
                            missingId = R.id.musicList
                            val musicList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.musicList)
                            if (musicList != null) {
                                missingId = R.id.noResult
                                val noResult = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noResult)
                                if (noResult != null) {
                                    missingId = R.id.noUploadedMusic
                                    val noUploadedMusic =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.noUploadedMusic)
                                    if (noUploadedMusic != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(
                                            view, R.id.progressBar)
                                        if (progressBar != null) {
                                            missingId = R.id.searchField
                                            val searchField =
                                                ViewBindings.findChildViewById<EditText>(view, R.id.searchField)
                                            if (searchField != null) {
                                                missingId = R.id.signInState
                                                val signInState =
                                                    ViewBindings.findChildViewById<ComposeView>(view, R.id.signInState)
                                                if (signInState != null) {
                                                    missingId = R.id.topBar
                                                    val topBar = ViewBindings.findChildViewById<ConstraintLayout>(
                                                        view, R.id.topBar)
                                                    if (topBar != null) {
                                                        // Assumes the layout root is a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        binding = FragmentMusicLibraryRedwoodBinding(root, backButton, clearTextBtn,
                                                            emptyState, genreList, genreTitle, musicList, noResult,
                                                            noUploadedMusic, progressBar, searchField, signInState,
                                                            topBar)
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
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player outlives the view: only its listener is removed here.
        player.removeListener(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released only when the fragment itself is destroyed, since the view can be recreated
        // while the fragment stays.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing preview while the page is paused.
        player.pause()
        player.removeListener(playerListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless the parent fragment's view exists. Its tab row, close button and pager are
        // looked up by id for setSearchMode.
        val parentView = requireParentFragment().requireView()
        parentTabLayout = parentView.findViewById(R.id.tabLayoutMusic)
        parentCloseBtn = parentView.findViewById(R.id.tabCloseBtn)
        parentViewPager = parentView.findViewById(R.id.viewPager)

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole text to the tab view model, or an empty string when
                // the text is null.
                musicViewModel.search(s?.toString().orEmpty())
            }
        })

        adapterGenre = SoundGenreAdapter(::onGenreItemClick)
        // Genres show two to a row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        val genreList = binding.genreList
        genreList.adapter = adapterGenre
        binding.genreList.layoutManager = gridLayoutManager
        // Change animations are off, so rebinding an item does not cross-fade it.
        binding.genreList.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.genreList.configureList(0)

        adapterMusicList = MusicListAdapter(::onPlusClick, ::onPlayClick)
        val linearLayoutManager = LinearLayoutManager(requireContext())

        val musicList = binding.musicList
        musicList.adapter = adapterMusicList
        binding.musicList.layoutManager = linearLayoutManager
        binding.musicList.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.musicList.configureList(0)

        // The back bar's arrow leaves the opened genre.
        binding.backButton.setOnClickListener { setSearchMode(false) }

        // The Compose content is disposed when the view tree's lifecycle is destroyed, so it ends
        // with this page's view.
        binding.signInState.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.signInState.setContent {
            MusicLibraryFragmentContent(this@MusicLibraryFragment)
        }
        // Observed after both adapters exist, so bindMusic can submit to them.
        musicViewModel.viewState.observe(viewLifecycleOwner, ::bindMusic)

        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps the back callback in step when the parent or another page changes searchMode.
            parentViewModel.searchMode.collect { inSearchMode -> searchBackCallback.isEnabled = inSearchMode }
        }
        // Each false value of searchMode, from any source, closes the genre in this page's view
        // model.
        viewLifecycleOwner.lifecycleScope.launch { parentViewModel.searchMode.collect { if (!it) musicViewModel.closeGenre() } }
        // Clearing the text fires afterTextChanged, which then searches with an empty string.
        binding.clearTextBtn.setOnClickListener { binding.searchField.text.clear() }

        // Without the argument the page is a Library page.
        val musicType = arguments?.getParcelable<MusicType>("music_type_key") ?: MusicType.Library
        // Only genre-based pages get bottom padding. Example: Library gets 12 dp top and bottom,
        // while Uploaded gets 12 dp top and none at the bottom.
        val bottomPadding = if (musicType.isGenreBased) 12.dpToPx() else 0
        binding.musicList.setPadding(0, 12.dpToPx(), 0, bottomPadding)
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, searchBackCallback)
    }

    /**
     * Switches this page and the parent between the genre grid with its search field and the
     * opened track list with its back bar. searchMode is set first so other collectors see it, and
     * setting it false also closes the genre through the collector in onViewCreated. The parent's
     * tabs and close button then hide while true, and the keyboard is closed each time.
     */
    fun setSearchMode(isInSearchMode: Boolean) {
        parentViewModel.searchMode.value = isInSearchMode
        parentTabLayout.visibility = if (isInSearchMode) View.GONE else View.VISIBLE
        parentCloseBtn.visibility = if (isInSearchMode) View.GONE else View.VISIBLE
        // Swiping to another tab is blocked while a genre is open.
        parentViewPager.isUserInputEnabled = isInSearchMode.not()

        binding.genreList.visibility = if (isInSearchMode) View.GONE else View.VISIBLE
        binding.searchField.visibility = if (isInSearchMode) View.GONE else View.VISIBLE
        binding.musicList.visibility = if (isInSearchMode) View.VISIBLE else View.GONE
        binding.topBar.visibility = if (isInSearchMode) View.VISIBLE else View.GONE
        closeKeyboard()
        searchBackCallback.isEnabled = isInSearchMode
    }

    /**
     * Shows a page's state: the sign-in for a signed-out user where the page needs one, the
     * progress while it loads, the genres (a library page) or the tracks (a genre's, those found
     * by the words typed, or the user's own), and what to say when there are none.
     */
    fun bindMusic(state: MusicLibraryViewState) {
        // Only Library browses without sign-in. Example: Uploaded while signed out shows just the
        // sign-in panel, with no progress, lists, search field or empty message.
        val signInNeeded = state.type.requiresSignInToBrowse && !state.signedIn
        binding.signInState.isVisible = signInNeeded
        if (state.loading && !signInNeeded) binding.progressBar.show() else binding.progressBar.hide()
        // Both lists always receive their data, whichever one is shown.
        adapterGenre.submit(state.genres)
        adapterMusicList.submit(state.tracks)
        // True means a genre is open; setSearchMode then owns the lists' and field's visibility,
        // so this method leaves them alone.
        val inGenre = parentViewModel.searchMode.value
        val searching = state.query.isNotBlank()
        if (!inGenre) {
            // Outside a genre a library page lists its genres until words are typed; the other pages list their tracks.
            val showTracks = !state.type.isGenreBased || searching
            binding.genreList.isVisible = !showTracks && !signInNeeded
            binding.musicList.isVisible = showTracks && !signInNeeded
            binding.searchField.isVisible = !signInNeeded
        }
        // Counts as empty only after loading ends and when no sign-in is needed.
        val empty = !state.loading && !signInNeeded && state.tracks.isEmpty()
        // An empty search shows noResult, and an empty non-Library page with no query shows
        // emptyState. An empty Library page with no query shows neither.
        binding.noResult.isVisible = empty && searching
        binding.emptyState.isVisible = empty && !searching && !state.type.isGenreBased
        // The empty text comes from the type; the voiceover types have their own.
        binding.noUploadedMusic.setText(state.type.emptyTitleRes)
    }

    /** Opens a genre: its tracks, under its name, with the way back to the genres. */
    fun onGenreItemClick(genre: SoundGenre) {
        // The genre opens in the view model before the view switches, so the tracks belong to it.
        musicViewModel.openGenre(genre)
        binding.genreTitle.text = genre.genre
        setSearchMode(true)
    }

    /** Picks a track: it is downloaded and handed to the library (the preview stops). */
    fun onPlusClick(item: MusicItem) {
        // The preview stops and no item is marked as playing before the pick starts.
        player.pause()
        musicViewModel.setPlaying(null)
        // pick calls back with the picked item, which then goes to the parent view model's select.
        musicViewModel.pick(item) { picked -> parentViewModel.select(picked) }
    }

    /** Plays a track's preview (its low-quality copy, if it has one), or stops it when it plays. */
    fun onPlayClick(item: MusicItem) {
        // A second tap on the playing item stops it and clears the playing id.
        if (item.isPlaying) {
            player.pause()
            musicViewModel.setPlaying(null)
            return
        }
        // Replaces whatever was loaded, so only one preview plays at a time; lowQuality is used
        // when it is not null, otherwise path.
        player.setMediaItem(MediaItem.fromUri(item.soundsData.lowQuality ?: item.soundsData.path))
        player.prepare()
        player.play()
        // Records this id as playing for the next state the list binds.
        musicViewModel.setPlaying(item.soundsData.id)
    }
}
