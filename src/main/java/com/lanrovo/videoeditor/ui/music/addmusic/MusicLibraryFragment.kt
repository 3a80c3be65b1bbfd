/*
 * Lists the music library and previews tracks through a single ExoPlayer. Tapping a row goes to
 * VoiceoverSoundsViewModel.playHandler, and the player follows the PlayerState values that model
 * emits. IsPlaying loads a new URL and plays it, Resume and Pause toggle playback, and
 * ProgressState rewrites one row's progress. The rows come from the parent fragment's
 * VoiceoverPlayerViewModel, and the add button reports the chosen item back to that same shared
 * model. The player listener is attached only while something should be playing, so play/pause
 * changes reach the view model only during that time.
 */
package com.lanrovo.videoeditor.ui.music.addmusic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.fastScroll
import viewutil.viewBinding
import com.lanrovo.design.databinding.FragmentMusicLibraryBinding
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.music2.VoiceoverPlayerViewModel

class MusicLibraryFragment : BaseFragment(R.layout.fragment_music_library) {
    /**
     * The owner is the parent fragment, so this instance is shared with the parent and its other
     * pages, and an add made here reaches whatever observes it there.
     */
    val musicViewModel: VoiceoverPlayerViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val playerViewModel: VoiceoverSoundsViewModel by viewModel()
    val binding by viewBinding(this, FragmentMusicLibraryBinding::bind)
    private lateinit var adapter: MusicListAdapter
    /**
     * The player is built on first access and belongs to the fragment rather than its view, so it
     * survives view recreation until it is released in onDestroy.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }
    private lateinit var seekBarHandler: Handler
    private var seekBarRunnable: Runnable? = null
    /**
     * Reports the player's play/pause changes to the view model, which can then update its state.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerViewModel.onPlayingChanged(isPlaying)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground, for example when the sheet
        // is covered.
        exoPlayer.pause()
        exoPlayer.removeListener(playerListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending seek-bar callback, if one was posted, so it cannot run after the view
        // is gone.
        seekBarRunnable?.let { seekBarHandler.removeCallbacks(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player can no longer be used, so this must stay in onDestroy and not
        // in an earlier callback.
        exoPlayer.release()
        exoPlayer.removeListener(playerListener)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        seekBarHandler = Handler(Looper.getMainLooper())
        adapter = MusicListAdapter(::onMusicItemClick, ::onAddClick)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Progress updates resubmit the list many times per track; with no animator, changed
            // rows are rebound without change animations.
            itemAnimator = null
            adapter = this@MusicLibraryFragment.adapter
        }
        binding.recyclerView.fastScroll(0)
        binding.text.text = "All"
        binding.container.setOnClickListener {
            playerViewModel.uiStateHandler(EventAction.GenreSelector(this))
        }

        playerViewModel.stateLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is PlayerState.Idle -> {
                    exoPlayer.removeListener(playerListener)
                    exoPlayer.pause()
                }
                is PlayerState.IsPlaying -> {
                    // The listener is detached while the previous track is paused and replaced, so
                    // that pause is not reported to the view model; it is attached again only
                    // after prepare.
                    exoPlayer.removeListener(playerListener)
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    }
                    exoPlayer.setMediaItem(
                        MediaItem.Builder()
                            .setUri(it.item.attributes.url)
                            .build()
                    )
                    exoPlayer.prepare()
                    exoPlayer.addListener(playerListener)
                    // With a single item, REPEAT_MODE_ALL loops that track, for example when
                    // isReplay is true; otherwise playback ends at the track's end.
                    exoPlayer.repeatMode = if (it.isReplay) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                    exoPlayer.play()
                }
                is PlayerState.ResumeState -> {
                    exoPlayer.play()
                    exoPlayer.addListener(playerListener)
                }
                is PlayerState.PauseState -> {
                    exoPlayer.pause()
                    exoPlayer.removeListener(playerListener)
                }

                is PlayerState.ProgressState ->
                    adapter.submitList(adapter.currentList.toMutableList().apply {
                        // A copy is edited because ListAdapter diffs the new list against its
                        // current one. it.index must be within the current list or this throws,
                        // and only that row is changed.
                        this[it.index] = this[it.index].copy(
                            currentProgress = it.progress,
                            isPlaying = true
                        )
                    })
                else -> Unit
            }
        })

        musicViewModel.state.observe(viewLifecycleOwner, {
            when (it) {
                is MusicState.MusicListSelected -> {
                    adapter.submitList(emptyList())
                    adapter.submitList(it.list)
                    binding.loading.isVisible = false
                    // Replaces the "All" label with the name of the selected list.
                    binding.text.text = it.name
                }
                else -> Unit
            }
        })
    }

    /**
     * The view model gets the item, its position and the whole list, so it can address later
     * progress updates to that row.
     */
    private fun onMusicItemClick(position: Int) {
        playerViewModel.playHandler(
            this,
            EventAction.OnPlayIconClick(adapter.currentList[position], position, adapter.currentList)
        )
    }

    /**
     * Sends the same MusicLayoutClick event that a row tap sends in the uploaded-music page, so
     * both pages report a pick in the same way.
     */
    private fun onAddClick(item: MusicItem) {
        musicViewModel.actionHandler(EventAction.MusicLayoutClick(item))
    }
}
