/*
 * Lists sounds in a RecyclerView and previews them through one ExoPlayer, and VoiceoverViewModel's
 * view state is handed to ObserverActions. The player is built lazily on first use and outlives
 * the view: playback stops in onPause, and the player is released only in onDestroy. Audio files
 * are picked through a GetContent launcher whose result goes to ResultCallbacks.
 */
package com.lanrovo.videoeditor.ui.music

import actions.ObserverActions
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ResultCallbacks
import common.viewBinding
import com.lanrovo.design.databinding.FragmentVisualizerBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import dispatch.LambdaDispatcher
import extensions.applyInsets
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.music.VisualizerSource
import androidx.activity.result.contract.ActivityResultContracts
import interpolators.TrackInterpolator
import transitions.TrackTransition

class VisualizerFragment : BaseEditorFragment(R.layout.fragment_visualizer) {

    val viewModel: VoiceoverViewModel by viewModel()

    val viewBinding by viewBinding(FragmentVisualizerBinding::bind)

    /**
     * Built once per fragment with a 225 ms duration and reused across views.
     */
    val transition = TrackTransition().also {
        it.setDuration(225L)
        it.setInterpolator(TrackInterpolator(1))
    }

    /**
     * The lazy builder needs a context on first access, so the player must not be touched before
     * the fragment is attached.
     */
    val visualizerPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    var selectedPosition = -1
    private var autoPlay = true

    private val visualizerSource: VisualizerSource by inject()

    val audioPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ResultCallbacks(22, this))

    /**
     * The player is released with the fragment rather than the view, because the lazy player
     * is reused when the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        visualizerPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        visualizerPlayer.playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val soundListAdapter = SoundListAdapter(LambdaDispatcher(1, this))
        val linearLayoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.apply {
            adapter = soundListAdapter
            layoutManager = linearLayoutManager
        }
        viewBinding.contentView.visibility = View.VISIBLE
        // With viewLifecycleOwner, this observer goes away with the view and is added again for
        // each new view.
        viewModel.viewState.observe(viewLifecycleOwner, ObserverActions(21, this))

        viewBinding.root.applyInsets(MusicInsetsCallback(1))
    }
}
