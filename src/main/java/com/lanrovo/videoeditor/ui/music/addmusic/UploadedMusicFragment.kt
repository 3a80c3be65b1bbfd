/*
 * Lists the user's uploaded tracks, previews them through an Android MediaPlayer, and offers add
 * and delete actions on each row. AddVoiceoverViewModel supplies the rows, the refresh state,
 * per-row progress and play requests. A MusicItemState resets the player to that item's URL and
 * prepares it asynchronously; onPrepared then starts playback and clears the row's loading flag.
 * The parent's VoiceoverPlayerViewModel is shared with the sheet: row taps and added items both go
 * to it as MusicLayoutClick, and its state controls volume, pause and seeking. currentIndex holds
 * the row being played, or noIndex when none is.
 */
package com.lanrovo.videoeditor.ui.music.addmusic

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.fastScroll
import viewutil.viewBinding
import com.lanrovo.design.databinding.FragmentUploadedMusicBinding
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.music2.VoiceoverPlayerViewModel
import timber.log.Timber

class UploadedMusicFragment : Fragment(R.layout.fragment_uploaded_music),
    MediaPlayer.OnPreparedListener {
    private val musicViewModel: VoiceoverPlayerViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val uploadedViewModel: AddVoiceoverViewModel by viewModel()
    private val binding by viewBinding(this, FragmentUploadedMusicBinding::bind)
    /**
     * One player for the whole life of the fragment; it is reused across tracks through reset and
     * freed only in onDestroy.
     */
    val mediaPlayer = MediaPlayer()

    // Marks that no item is currently being played.
    private val noIndex = -1
    /**
     * Index into adapter.currentList; set on each MusicItemState and put back to noIndex by
     * refreshCurrentItem.
     */
    var currentIndex = noIndex
    lateinit var seekBarHandler: Handler
    private var seekBarUpdater: SeekBarUpdater? = null
    private lateinit var adapter: SoundListAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        seekBarUpdater?.let { seekBarHandler.removeCallbacks(it) }
        // The player is only stopped here, because the fragment and its player outlive the view
        // until onDestroy.
        mediaPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        seekBarHandler = Handler(Looper.getMainLooper())
        // LiveData delivers only once the view lifecycle has started, which is after this method
        // returns, so adapter is assigned by the time this runs.
        uploadedViewModel.musicList.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })

        uploadedViewModel.uiState.observe(viewLifecycleOwner, {
            // Any UI state ends the swipe-refresh spinner.
            binding.swipeRefresh.isRefreshing = false
        })
        // A track's add is the sheet's pick, as a tapped row is.
        uploadedViewModel.addedItem.observe(viewLifecycleOwner) { musicViewModel.actionHandler(EventAction.MusicLayoutClick(it)) }
        adapter = SoundListAdapter(::onUplMusicItemClick, ::onAddClick, ::onDeleteClick)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UploadedMusicFragment.adapter
        }
        binding.recyclerView.fastScroll(0)
        // stop followed by prepareAsync puts the player back into the prepared state; once an
        // item's prepared listener is set, onPrepared starts it again, so a finished track plays
        // again from the start.
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.stop()
            mediaPlayer.prepareAsync()
        }

        musicViewModel.state.observe(viewLifecycleOwner, {
            when (it) {
                is MusicState.UplVolume -> {
                    // The same value is used for both channels; MediaPlayer takes scalar volumes
                    // from 0 to 1.
                    mediaPlayer.setVolume(it.volume, it.volume)
                }
                MusicState.PausePlayer -> {
                    seekBarUpdater?.let { seekBarHandler.removeCallbacks(it) }
                    mediaPlayer.pause()
                }
                MusicState.SeekTo -> {
                    // seekToItem is a position in milliseconds; playback resumes from there, and a
                    // new updater starts driving the seek bar.
                    mediaPlayer.seekTo(musicViewModel.seekToItem)
                    mediaPlayer.start()
                    seekBarUpdater = SeekBarUpdater(this)
                    seekBarHandler.post(seekBarUpdater!!)
                }
                else -> Unit
            }
        })

        uploadedViewModel.stateLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is UplMusicLibraryState.ProgressState -> {
                    // A copy is edited so the adapter can diff it against its current list;
                    // it.index must be a valid row.
                    val list = adapter.currentList.toMutableList()
                    val voiceover = list[it.index]
                    it.progress.apply {
                        list[it.index] =
                            voiceover.copy(currentProgress = this, isPlaying = true)
                        adapter.submitList(list)
                    }
                }
                is UplMusicLibraryState.MusicItemState -> {
                    // Stored before playback starts so that onPrepared knows which row to update.
                    currentIndex = it.index
                    stopPlayback()
                    // reset returns the stopped player to its idle state, where setDataSource can
                    // be called; prepareAsync returns at once, and playback starts in onPrepared.
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(it.item.attributes.url)
                    mediaPlayer.prepareAsync()
                    mediaPlayer.setOnPreparedListener(this)
                }
                is UplMusicLibraryState.InitVoiceover -> {
                    val list = mutableListOf<MusicItem>().apply {
                        this.addAll(adapter.currentList)
                        // Rewinds only this row's progress to zero and leaves its isPlaying flag
                        // as it was.
                        this[it.index] = this[it.index].copy(currentProgress = 0L)
                    }
                    adapter.submitList(list)
                }
                else -> Unit
            }
        })
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
        try {
            if (currentIndex != noIndex) {
                // The updater is kept in seekBarUpdater so that stopPlayback and a PausePlayer
                // state can cancel it.
                seekBarHandler.postDelayed(
                    SeekBarUpdater(this).apply { seekBarUpdater = this }, 0L
                )
            }
        } catch (exception: IllegalStateException) {
            Timber.d("IllegalStateException ${exception.printStackTrace()}")
        }
        if (currentIndex != noIndex) {
            adapter.submitList(mutableListOf<MusicItem>().apply {
                this.addAll(
                    adapter.currentList
                )
                // Clears the loading flag only on the row being played.
                this[currentIndex] = this[currentIndex].copy(isLoading = false)
            })
        }
    }

    /**
     * The updater is cancelled before the player stops so that it no longer reads positions; a
     * later reset makes the player usable again.
     */
    fun stopPlayback() {
        seekBarUpdater?.let { seekBarHandler.removeCallbacks(it) }
        mediaPlayer.stop()
    }

    /**
     * Stops playback, marks the current row as not playing, and forgets it; if the index is past
     * the end of the list, the rows are left as they are, and with noIndex only playback is
     * stopped.
     */
    fun refreshCurrentItem() {
        stopPlayback()
        if (currentIndex != noIndex) {
            adapter.submitList(mutableListOf<MusicItem>().apply {
                this.addAll(adapter.currentList)
                this.elementAtOrNull(currentIndex)?.let { this[currentIndex] = it.copy(isPlaying = false) }
            })
            currentIndex = noIndex
        }
    }

    private fun onUplMusicItemClick(item: MusicItem, position: Int) {
        musicViewModel.actionHandler(EventAction.MusicLayoutClick(item))
    }

    private fun onAddClick(item: MusicItem) {
        // The add goes through the uploaded-music view model, and its addedItem emission, observed
        // above, then forwards the item to the shared model.
        uploadedViewModel.uiStateHandler(EventAction.AddMusicInEditor(item))
    }

    private fun onDeleteClick(item: MusicItem) {
        uploadedViewModel.uiStateHandler(EventAction.DeleteItem(item))
    }

}
