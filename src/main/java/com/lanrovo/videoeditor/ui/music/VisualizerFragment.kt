package com.lanrovo.videoeditor.ui.music

import actions.ObserverActions
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ResultCallbacks
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentVisualizerBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import dispatch.LambdaDispatcher
import extensions.applyInsets
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VisualizerFragment : BaseEditorFragment(R.layout.fragment_visualizer) {

    private val viewModel: VoiceoverViewModel by viewModel()

    private val viewBinding by c_2.v(this, FragmentVisualizerBinding::bind)

    private val transition = ya.a_2().also {
        it.i0(225L)
        it.l0(r6.a_2(1))
    }

    /**
     * Built on first use, because it needs a context and a field initializer runs before one
     * exists.
     */
    private val visualizerPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * -1 means no sound is selected.
     */
    private var selectedPosition = -1
    private var autoPlay = true

    private val visualizerSource: VisualizerSource by inject()

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * created.
     */
    private val audioPickerLauncher =
        registerForActivityResult(h.a_2(0), ResultCallbacks(22, this))

    /**
     * The player is released with the view rather than the fragment, so it does not outlive the
     * screen it plays for.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        visualizerPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops sound when the screen leaves the foreground without tearing the player down.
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
        // Observed with the view lifecycle so a recreated view does not get duplicate observers.
        viewModel.viewState.observe(viewLifecycleOwner, ObserverActions(21, this))

        viewBinding.root.applyInsets(MusicInsetsCallback(1))
    }
}
