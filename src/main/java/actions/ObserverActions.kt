package actions

import android.transition.TransitionManager
import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import app.music2.EmptyState
import app.music2.IdleState
import app.music2.VisualizerData
import app.music2.SoundListItem
import app.paywall.AlertConfig
import com.lanrovo.jalvomex.R
import dialogs.showSignInMediaDialog
import org.koin.android.ext.android.getKoin
import com.lanrovo.videoeditor.ui.music.SoundListAdapter
import com.lanrovo.videoeditor.ui.music.VisualizerFragment

/**
 * A screen's state observer (kind: which screen's): kind 21, the Visualizer tab's state
 * (VoiceoverViewModel.viewState) shown on the tab, as the merged dispatchers show it for the tab's
 * other versions (app.saveable.DispatchFunction, 21): the loader goes; no user sounds (signed out:
 * the upload asks to sign in) or none uploaded show the empty state; the upload opens the device's
 * audio picker; a list shows the sounds, scrolls to the one just picked, and the
 * player, under the list, is given the picked sound (hidden while none is).
 */
class ObserverActions(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target as VisualizerFragment
        val binding = fragment.viewBinding
        TransitionManager.beginDelayedTransition(binding.root, fragment.transition)
        binding.loaderView.visibility = View.GONE
        binding.uploadMusicBtn.visibility = View.VISIBLE
        binding.uploadMusicBtn.setOnClickListener {
            if (value is EmptyState) {
                showSignInMediaDialog(fragment.requireContext(), fragment.getString(R.string.editor_alert_uploadMusic), fragment.getKoin().get<AlertConfig>())
            } else {
                fragment.audioPickerLauncher.launch("audio/*")
            }
        }
        when (value) {
            is EmptyState, is IdleState -> {
                binding.emptyState.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.playerControlView.visibility = View.GONE
            }
            is VisualizerData -> {
                @Suppress("UNCHECKED_CAST")
                val items = value.items as List<SoundListItem>
                binding.emptyState.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                (binding.recyclerView.adapter as SoundListAdapter).submitList(items) {
                    // The position is consumed once, so each pick scrolls at most once.
                    if (fragment.selectedPosition != -1) {
                        binding.recyclerView.scrollToPosition(fragment.selectedPosition)
                        fragment.selectedPosition = -1
                    }
                }
                val selected = items.firstOrNull { it.isSelected }
                if (selected == null) {
                    binding.playerControlView.visibility = View.GONE
                } else {
                    binding.playerControlView.visibility = View.VISIBLE
                    binding.playerControlView.player = fragment.visualizerPlayer
                    // The controls stay while a sound is picked (they hide themselves after a while
                    // otherwise).
                    binding.playerControlView.setShowTimeoutMs(0)
                    binding.playerControlView.show()
                    fragment.visualizerPlayer.setMediaItem(MediaItem.fromUri(selected.sound.path))
                    fragment.visualizerPlayer.prepare()
                }
            }
        }
    }
}
