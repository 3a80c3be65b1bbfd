/*
 * Shows a project preview whose content, busy state and duration come from three PreviewViewModel
 * streams, all observed for the view's lifetime, plus a list of screens with edit and delete
 * callbacks. Music plays through a MediaPlayer with this fragment as its OnPreparedListener. If
 * playMusic is called before preparation, it only records the request and shows a spinner, and
 * onPrepared replays it once isPrepared is true. The player is released when the view is
 * destroyed.
 */
package com.lanrovo.videoeditor.ui.preview

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import editorflow.tickerFlow
import common.viewBinding
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import insets.applyInsets
import timber.log.Timber
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.Job
import editorflow.FlowBridge
import app.trimmer3.ObserverAdapter
import editorflow.PreviewCoroutine
import com.lanrovo.videoeditor.MainEditorViewModel
import java.io.IOException
import app.music2.CallbackAdapter
import previewactions.PreviewLazyAction
import com.lanrovo.design.databinding.FragmentPreviewBinding
import progress.CircularProgressDrawable
import previewactions.ViewModelFactoryLambda

class PreviewFragment() : BaseEditorFragment(R.layout.fragment_preview), MediaPlayer.OnPreparedListener {

    val binding: FragmentPreviewBinding by viewBinding(FragmentPreviewBinding::bind)
    private val eventState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreviewLazyAction(this, 1))
    /**
     * Lazy values in NONE mode skip locking, so they must only be read on the main thread.
     */
    private val viewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 27, PreviewLazyAction(this, 3)))

    private val adapterFactory =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 26, PreviewLazyAction(this, 0)))
    private val renderViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 28, PreviewLazyAction(this, 4)))
    private val editorConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreviewLazyAction(this, 2))


    var mediaPlayer: MediaPlayer? = null
    /**
     * isPrepared becomes true only in onPrepared. playRequested remembers a play tap made before
     * that point.
     */
    var isPrepared = false
    private var playRequested = false
    var isPlaying = false
    private var playbackJob: Job? = null

    private val progressTicker = FlowBridge(tickerFlow(100L), 20, PreviewCoroutine(this, null, 20))

    fun previewViewModel(): PreviewViewModel = viewModel.value as PreviewViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // With no player assigned, the ?. call does nothing.
        mediaPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previewViewModel().projectLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter({ bindProject(it as PreviewState) }, 11)
        )

        previewViewModel().busyLive.observe(viewLifecycleOwner, ObserverAdapter({ handleRenderEvents(it) }, 11))

        previewViewModel().durationState.observe(
            viewLifecycleOwner,
            ObserverAdapter({ bindDuration(it as Double) }, 11)
        )
        binding.root.applyInsets { _, _, _ -> }

    }


    override fun onPrepared(mp: MediaPlayer?) {
        isPrepared = true

        // view != null guards the binding access below, since preparation can finish while no view
        // exists. In that case the pending request is not replayed here.
        if (playRequested && view != null) {
            playMusic(binding.musicControls.startIcon)
        }

    }

    // Shows a spinner until the player is prepared, then starts playback
    fun playMusic(imageView: ImageButton) {
        // Example: a tap before preparation sets playRequested and swaps the icon for the spinner.
        // When onPrepared later calls this again with the start icon, isPrepared is true and the
        // start branch runs.
        if (!isPrepared) {
            playRequested = true

            val circularProgressDrawable = CircularProgressDrawable(requireContext())
            val ring = circularProgressDrawable.ring
            ring.strokeWidth = 15f
            circularProgressDrawable.invalidateSelf()
            // The color list holds a single entry, so colorIndex 0 and currentColor colors[0] both
            // refer to the same blue.
            val colors = intArrayOf(resources.getColor(R.color.colorBlue, null))
            ring.colors = colors
            ring.colorIndex = 0
            ring.currentColor = colors[0]
            circularProgressDrawable.invalidateSelf()

            circularProgressDrawable.start()

            imageView.setImageDrawable(circularProgressDrawable)
            return
        }

        try {
            mediaPlayer?.start()
            // isPlaying and the pause icon change only if start() returns normally. On
            // IllegalStateException the error is logged and both stay as they were.
            isPlaying = true
            imageView.setImageResource(R.drawable.ic_pause_miss_music)
        } catch (e: IllegalStateException) {
            Timber.d("Exception " + e.message)
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    fun setupScreenAdapter() {
        // Returns early once an adapter is attached, so repeated calls keep the first adapter and
        // its callbacks.
        if (binding.recyclerView.adapter != null) return

        val screenEditor = adapterFactory.value as MainEditorViewModel
        // Edit taps are forwarded to MainEditorViewModel and delete taps to PreviewViewModel.
        val onEdit = { screen: Screen, index: Int, view: View -> screenEditor.onScreenEditClicked(screen, index, view) }
        val screenViewModel = previewViewModel()
        val onDelete = { screen: Screen -> screenViewModel.onDeleteScreen(screen) }
        val adapter = CallbackAdapter(onEdit, onDelete)
        binding.recyclerView.apply {

            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }
}
