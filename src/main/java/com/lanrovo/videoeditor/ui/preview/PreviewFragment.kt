package com.lanrovo.videoeditor.ui.preview

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import apputils.AppUtils
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import coroutinesupport.Job
import editorcallbacks.BoundFunctionRef
import app.editor.FlowBridge
import editorflow.ObserverAdapter
import editorflow.PreviewCoroutine
import editorflow.ProjectAdapterViewModel2
import java.io.IOException
import logging.Logger2
import app.music2.CallbackAdapter
import previewactions.PreviewBindingFactory
import previewactions.PreviewLazyAction
import previewactions.PreviewObserverAction
import app.editor.state.PreviewViewModel
import previewbinding.FragmentPreviewBinding
import progress.CircularProgressDrawable
import references.FunctionRef
import uicallbacks.ViewCallback
import app.music.ViewModelFactoryLambda
import viewsupport.ViewExtensions

/**
 * Preview screen that plays music through a MediaPlayer. A tap that arrives before preparation
 * finishes is remembered and replayed in onPrepared.
 */
class PreviewFragment() : BaseEditorFragment(R.layout.fragment_preview), MediaPlayer.OnPreparedListener {

    val binding: FragmentPreviewBinding by c_2.v(this, PreviewBindingFactory.instance)
    private val eventState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreviewLazyAction(this, 1))
    private val viewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 27, PreviewLazyAction(this, 3)))

    private val adapterFactory =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 26, PreviewLazyAction(this, 0)))
    private val renderViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 28, PreviewLazyAction(this, 4)))
    private val editorConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreviewLazyAction(this, 2))


    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only in onPrepared. Until then, playMusic shows a spinner instead of starting.
     */
    private var isPrepared = false
    /**
     * Records a play tap that came before preparation so onPrepared can honour it.
     */
    private var playRequested = false
    private var isPlaying = false
    private var playbackJob: Job? = null

    /**
     * Built at construction and ticks every 100 ms.
     */
    private val progressTicker = FlowBridge(AppUtils.tickerFlow(100L), 20, PreviewCoroutine(this, null, 20))

    fun previewViewModel(): PreviewViewModel = viewModel.value as PreviewViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previewViewModel().projectLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(PreviewObserverAction(this, 0), 11)
        )

        // Render state from busyLive is routed to handleRenderEvents.
        val renderEvents = BoundFunctionRef(
            1, this, PreviewFragment::class.java, "handleRenderEvents",
            "handleRenderEvents(Lcom/lanrovo/videocore/network/RenderState;)V", 0, 17
        )
        previewViewModel().busyLive.observe(viewLifecycleOwner, ObserverAdapter(renderEvents, 11))

        previewViewModel().durationState.observe(
            viewLifecycleOwner,
            ObserverAdapter(PreviewObserverAction(this, 1), 11)
        )
        ViewExtensions.attach(binding.root, ViewCallback(28))

    }


    override fun onPrepared(mp: MediaPlayer?) {
        isPrepared = true

        // Preparation can finish after the view is gone. Reading binding without a view would
        // fail.
        if (playRequested && view != null) {
            playMusic(binding.musicControls.startIcon as ImageButton)
        }

    }

    // Shows a spinner until the player is prepared, then starts playback
    fun playMusic(imageView: ImageButton) {
        // This branch returns without starting playback. onPrepared calls back into playMusic once
        // isPrepared is true.
        if (!isPrepared) {
            playRequested = true

            val circularProgressDrawable = CircularProgressDrawable(requireContext())
            val ring = circularProgressDrawable.ring
            ring.strokeWidth = 15f
            circularProgressDrawable.invalidateSelf()
            // A single blue colour at index 0, so the ring never cycles colours.
            val colors = intArrayOf(resources.getColor(R.color.colorBlue, null))
            ring.colors = colors
            ring.colorIndex = 0
            ring.currentColor = colors[0]
            circularProgressDrawable.invalidateSelf()

            circularProgressDrawable.start()

            imageView.setImageDrawable(circularProgressDrawable)
            return
        }

        // The pause icon and isPlaying change only if start does not throw. MediaPlayer.start
        // throws IllegalStateException when called in an invalid state.
        try {
            mediaPlayer?.start()
            isPlaying = true
            imageView.setImageResource(R.drawable.ic_pause_miss_music)
        } catch (e: IllegalStateException) {
            Logger2.shared.log("Exception " + e.message)
        } catch (e: IOException) {
            Logger2.shared.logException(e)
        }
    }

    fun setupScreenAdapter() {
        // Only the first call sets up the list. Later calls keep the existing adapter and its
        // callbacks.
        if (binding.recyclerView.adapter != null) return

        val screenEditor = adapterFactory.value as ProjectAdapterViewModel2
        val onEdit = FunctionRef(
            2, screenEditor, ProjectAdapterViewModel2::class.java, "onScreenEditClicked",
            "onScreenEditClicked(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Screen;ILandroid/view/View;)V",
            0, 8
        )
        val screenViewModel = previewViewModel()
        val onDelete = BoundFunctionRef(
            1, screenViewModel, PreviewViewModel::class.java, "onDeleteScreen",
            "onDeleteScreen(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Screen;)V", 0, 18
        )
        val adapter = CallbackAdapter(onEdit, onDelete)
        binding.recyclerView.apply {

            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Tells RecyclerView that item changes never change its own size.
            setHasFixedSize(true)
        }
    }
}
