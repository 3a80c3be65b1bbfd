/*
 * Shows the user's voice-over sounds in a bottom sheet, where a row can be previewed, added to the
 * project or deleted. onCreateView looks up each required view by id and packs them into
 * AddVoiceoverBinding. onViewCreated connects the list adapter's row callbacks and the view
 * model's LiveData to those views. Every preview goes through the one MediaPlayer: a play click
 * resets and prepares it, and onPrepared starts it and posts the seek task for the row in
 * playingPosition. The player is stopped in onDestroyView and released in onDestroy.
 */
package com.lanrovo.videoeditor.ui.music.addvoiceover

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.Sound
import com.wang.avi.AVLoadingIndicatorView
import voiceoverui.AddVoiceoverBinding
import voiceoverui.BottomSheetShowListener
import extensions.applyTopOffset
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import voiceoverui.DispatchTask
import results.ActivityResultHandler
import voiceoverui.AddVoiceoverViewModel
import voiceoverui.ItemViewHolder
import voiceoverui.SoundListAdapter
import musiclibrary.MusicLibraryRepository

class AddVoiceoverFragment : BottomSheetDialogFragment(), MediaPlayer.OnPreparedListener {
    val viewModel: AddVoiceoverViewModel by viewModel()
    private val voiceoverRepository: MusicLibraryRepository by inject()
    lateinit var binding: AddVoiceoverBinding
    lateinit var adapter: SoundListAdapter
    var seekHandler: Handler? = null
    lateinit var seekBarRunnable: DispatchTask
    /**
     * Marks "no row playing"; setItemLoading returns at once for it, and it is playingPosition's
     * starting value.
     */
    val noPosition = -1

    /**
     * One player serves every row, and it lives as long as the fragment rather than its view, so a
     * new preview always starts by resetting it.
     */
    val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Adapter position of the row being prepared or played, which completion, onPrepared and
     * setItemLoading use to find that row's holder.
     */
    var playingPosition = noPosition


    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(), ActivityResultHandler(this)
    )


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setOnShowListener(BottomSheetShowListener(dialog))

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_voiceover, container, false)
        // Bind the required views; the id of the first missing one is reported.
        var missingId = R.id.addVoiceoverBtn
        val addVoiceoverBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addVoiceoverBtn)
        if (addVoiceoverBtn != null) {
            missingId = R.id.closeAddVoiceoverDialog
            val closeAddVoiceoverDialog =
                ViewBindings.findChildViewById<TextView>(view, R.id.closeAddVoiceoverDialog)
            if (closeAddVoiceoverDialog != null) {
                missingId = R.id.dividerTop
                val dividerTop = ViewBindings.findChildViewById<View>(view, R.id.dividerTop)
                if (dividerTop != null) {
                    missingId = R.id.no_voiceover
                    val noVoiceover = ViewBindings.findChildViewById<LinearLayout>(view, R.id.no_voiceover)
                    if (noVoiceover != null) {
                        missingId = R.id.topBar
                        // topBar and topBarText must exist, but they are only checked and are not
                        // kept in the binding.
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBar) != null) {
                            missingId = R.id.topBarText
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.topBarText) != null) {
                                // The layout's root must be a ConstraintLayout; otherwise this
                                // cast throws ClassCastException.
                                val root = view as ConstraintLayout
                                missingId = R.id.voiceoverListProgressBar
                                val voiceoverListProgressBar = ViewBindings.findChildViewById<AVLoadingIndicatorView>(
                                    view,
                                    R.id.voiceoverListProgressBar
                                )
                                if (voiceoverListProgressBar != null) {
                                    missingId = R.id.voiceoverListRecycler
                                    val voiceoverListRecycler = ViewBindings.findChildViewById<RecyclerView>(
                                        view,
                                        R.id.voiceoverListRecycler
                                    )
                                    if (voiceoverListRecycler != null) {
                                        binding = AddVoiceoverBinding(
                                            root,
                                            addVoiceoverBtn,
                                            closeAddVoiceoverDialog,
                                            dividerTop,
                                            noVoiceover,
                                            voiceoverListProgressBar,
                                            voiceoverListRecycler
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
        // Reached only when a lookup returned null, and missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips evaluating its argument when seekHandler is null, so the lateinit
        // runnable is only read after onPrepared has set both fields.
        seekHandler?.removeCallbacks(seekBarRunnable)
        mediaPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens here and not in onDestroyView because the player belongs to the
        // fragment, while the view may be rebuilt.
        mediaPlayer.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SoundListAdapter(
            playItem = this::onUplMusicItemClick,
            addItem = this::onAddClick,
            deleteItem = this::onDeleteClick
        )

        binding.voiceoverListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.voiceoverListRecycler.adapter = adapter
        binding.voiceoverListRecycler.applyTopOffset(0)

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.voiceoverListProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.voiceovers.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
        }


        // Clears the finished row's progress bar; if that row is off-screen, its holder lookup
        // gives null and nothing changes.
        mediaPlayer.setOnCompletionListener {
            (binding.voiceoverListRecycler.findViewHolderForAdapterPosition(playingPosition) as? ItemViewHolder)
                ?.binding?.playbackProgressBar?.progress = 0
        }

        binding.closeAddVoiceoverDialog.setOnClickListener { dismiss() }

        // True means the list is empty, which shows the empty-state layout.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { isEmpty ->
            binding.noVoiceover.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }

    }

    /** A row's play: the voice-over is prepared (the row shows its spinner) and plays once prepared. */
    fun onUplMusicItemClick(item: Sound, position: Int) {
        // Order matters: stop seek updates for the old row, restore its play button, then record
        // and mark the new row before the player is touched.
        seekHandler?.removeCallbacks(seekBarRunnable)
        setItemLoading(playingPosition, false)
        playingPosition = position
        setItemLoading(position, true)
        // reset returns the player to the idle state, the only state in which setDataSource is
        // allowed, whatever the previous preview was doing.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(item.path)
        mediaPlayer.setOnPreparedListener(this)
        // Returns at once; playback starts only when onPrepared is called back.
        mediaPlayer.prepareAsync()
    }

    /** A row's add: the voice-over becomes the project's, in the slot the sheet was opened for. */
    fun onAddClick(item: Sound) {
        // requireArguments throws if the sheet was opened without arguments, and getInt gives 0
        // when "index" is absent.
        viewModel.addVoiceover(item, requireArguments().getInt("index"))
        dismiss()
    }

    /** A row's delete: the voice-over leaves the user's sounds. */
    fun onDeleteClick(item: Sound) = viewModel.deleteVoiceover(item)

    override fun onPrepared(player: MediaPlayer?) {
        player?.start()
        try {
            if (playingPosition != noPosition) {
                // The row may have scrolled away, in which case the holder is null, no max is set
                // and the task is created with null.
                val newViewHolder = binding.voiceoverListRecycler.findViewHolderForAdapterPosition(playingPosition) as? ItemViewHolder
                newViewHolder?.binding?.playbackProgressBar?.max = mediaPlayer.duration

                seekHandler = Handler(Looper.getMainLooper())
                seekBarRunnable = DispatchTask(newViewHolder, this)
                // A delay of 0 runs the task on the main looper's next pass, not inside this call.
                seekHandler?.postDelayed(seekBarRunnable, 0)
            }
        } catch (e: IllegalStateException) {
            Timber.e("IllegalStateException ${e.printStackTrace()}")
        }
        // The spinner is hidden even when the IllegalStateException was caught above.
        setItemLoading(playingPosition, false)
    }

    /**
     * Only rows that are currently laid out change, because off-screen positions give a null
     * holder; true swaps the play button for the spinner, and false swaps them back.
     */
    fun setItemLoading(position: Int, isLoading: Boolean) {
        if (position == noPosition) return
        val viewHolder = binding.voiceoverListRecycler.findViewHolderForAdapterPosition(position)
        when (isLoading) {
            true -> {
                (viewHolder as? ItemViewHolder)?.binding?.playButton?.visibility = View.INVISIBLE
                (viewHolder as? ItemViewHolder)?.binding?.loadingProgressBar?.visibility = View.VISIBLE
            }
            false -> {
                (viewHolder as? ItemViewHolder)?.binding?.loadingProgressBar?.visibility = View.GONE
                (viewHolder as? ItemViewHolder)?.binding?.playButton?.visibility =
                    View.VISIBLE
            }
        }
    }
}
