/*
 * Turns a click on one of the music screen's buttons into the action chosen by the fixed actionId.
 * Item actions (0 to 3) read the highlighted item view from the fragment, treat its tag as the
 * sound category and its view id as the item index, then dispatch an action to the view model or
 * open a dialog. The other ids open the add-music or sound-effect dialogs, start or stop playback,
 * or ask to remove all music or all voice items. Item actions end by hiding the edit handles and
 * clearing the highlight.
 */
package app.music2

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialogs.Dialogs
import app.editor4.IndexedProjectEditAction
import app.editor4.VoiceoverStartAction
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.launchIn

/**
 * Click handler shared by the buttons of [NewMusicFragment]; [actionId] selects the action to run.
 */
class MusicClickListener(private val fragment: NewMusicFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This is null when no item is held, and the item actions then skip their item work.
        val itemRef = fragment.itemViewRef.get()
        when(actionId) {
            // Confirm the highlighted item
            0 ->  {
                itemRef?.let { viewToBeHighlighted ->
                    val musicState = fragment.viewModel.musicStateFlow.value ?: return@let
                    val songOccuring = musicState.isSingleVoiceover
                    // A tag that is not a SoundCategory casts to null, so only voice items outside
                    // a single-voiceover project get a new start.
                    val clickedRaisedEar = viewToBeHighlighted.tag as? SoundCategory == SoundCategory.Voice && !songOccuring
                    if (clickedRaisedEar) {
                        val intendedStartIndex = viewToBeHighlighted.id

                        val clickedItemFill =
                            viewToBeHighlighted.findViewById<View>(R.id.itemFill)
                        val marginLeft =
                            (clickedItemFill.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

                        // Pixels divided by pixels per second gives seconds: a left margin of 300
                        // at 100 pixels per second gives 3.0.
                        val intendedStart = marginLeft.toDouble() / fragment.pixelsPerSecond

                        fragment.viewModel.dispatchAction(VoiceoverStartAction(intendedStart, intendedStartIndex))
                    }
                }
                fragment.resetHighlightedItem()
                fragment.hideEditHandles()
            }
            else ->  {
                when(actionId) {
                    // Edit
                    2 -> {
                        itemRef?.let { itemView ->
                            when (itemView.tag as SoundCategory) {
                                SoundCategory.Music -> {
                                    fragment.viewModel.dispatchAction(IndexedProjectEditAction(itemView.id, 0))
                                }
                                SoundCategory.Voice -> {
                                    fragment.viewModel.dispatchAction(IndexedProjectEditAction(itemView.id, 1))
                                }
                            }
                            fragment.hideEditHandles()
                            fragment.resetHighlightedItem()
                        }
                    }
                    // Trim, only for voice items
                    3 -> {
                        itemRef?.let { itemView ->
                            when (itemView.tag as SoundCategory) {
                                // A music item makes the click fail with IllegalArgumentException,
                                // so the trimmer is only opened for voice items.
                                SoundCategory.Music -> { throw IllegalArgumentException("Failed requirement.")
                                }
                                SoundCategory.Voice -> {
                                    val dialog = SoundTrimmer()
                                    // The trimmer receives the item's view id under the key index.
                                    dialog.q0(bundleOf("index" to itemView.id))
                                    dialog.F0(fragment.A(),"SoundTrimmer")
                                }
                            }
                            fragment.hideEditHandles()
                            fragment.resetHighlightedItem()
                        }
                    }

                    // Replace
                    1 -> {
                        itemRef?.let { itemView ->
                            when (itemView.tag as SoundCategory) {
                                // Music items open nothing here, but they still lose their handles
                                // and highlight below.
                                SoundCategory.Music -> {}
                                SoundCategory.Voice -> {
                                    // This return leaves onClick itself, so when there is no state
                                    // the handles and highlight stay as they are.
                                    val indexItemUnder = fragment.viewModel.musicStateFlow.value ?: return

                                    // Finds the sound whose id, converted to Int, equals the view
                                    // id; first throws NoSuchElementException if no sound matches.
                                    val startOfIntendedInsertion = indexItemUnder.soundsPlayerState.sounds.first {
                                        it.id.toInt() == itemView.id
                                    }.start
                                    fragment.openAddVoiceover(startOfIntendedInsertion, itemView.id)
                                }
                            }
                            fragment.hideEditHandles()
                            fragment.resetHighlightedItem()
                        }
                    }
                    // Add music
                    4 -> {
                        // When there is no state, the click does nothing.
                        val musicState = fragment.viewModel.musicStateFlow.value ?: return

                        // When the equalizer flag is set and no user sounds are available, the
                        // uploadMusic alert is shown instead of the music picker.
                        if (musicState.isEqualizer && !musicState.userSoundsAvailable) {
                            val act = fragment.l0()
                            val msg = fragment.getString(R.string.editor_alert_uploadMusic)

                            Dialogs.showSignInMediaDialog(
                                act,
                                msg,
                                fragment.errorDialogLazy.value
                            )
                        } else {
                            val templateId = ci0.a_2.k(fragment.k0())

                            val projectId = fragment.viewModel.musicStateFlow.value?.projectId

                            val dialog = AddMusicFragment()
                                .apply {
                                    // Here index is null, unlike the trim path, which passes an
                                    // item id; the project id may also be null.
                                    q0(bundleOf(
                                        "index" to null,
                                        "used_templateId_key" to templateId,
                                        "my_videos_project_id_key" to projectId
                                    ))
                                }
                            dialog.F0(fragment.A(), "AddMusicFragment")
                        }
                    }
                    // Sound effects
                    5 -> {
                        val dialog = SoundEffectDialog()
                        dialog.F0(fragment.A(), "SoundEffectDialog")
                    }
                    // Start playback
                    6 -> {
                        fragment.apply {
                            // Starting only takes effect when the players are idle, and the
                            // preview job and players are only restarted when pendingSeekIndex is
                            // 2.
                            if(!fragment.arePlayersPlaying()) {
                                fragment.isPreviewing = true
                                if(fragment.pendingSeekIndex == 2) {
                                    // The old job is cancelled before the new one replaces it, so
                                    // only one scrollFlow collection is tracked at a time.
                                    previewJob?.cancel(null)
                                    previewJob = scrollFlow.launchIn(lifecycleScope)
                                    musicExoPlayer.a0(true)
                                    voiceExoPlayer.a0(true)
                                }
                            }
                            // This line runs even when playback was not started.
                            setPlayButtonVisible(true)
                        }
                    }
                    // Stop playback
                    7 -> {
                        fragment.apply {
                            stopPlayback()
                            setPlayButtonVisible(false)
                        }
                    }
                    // Id 8 removes all music; every other remaining id, including unknown ones,
                    // removes all voice items.
                    8 -> fragment.showRemoveAllDialog(SoundCategory.Music)
                    else -> fragment.showRemoveAllDialog(SoundCategory.Voice)
                }
            }
        }
    }
}
