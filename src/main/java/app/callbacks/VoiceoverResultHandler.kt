/*
 * Applies voiceover screen updates to an AddVoiceoverFragment, choosing the behavior by kind. Kind
 * 0 renders a view state, kind 1 toggles the list progress indicator, and any other kind handles a
 * delete-sounds response.
 */
package app.callbacks

import android.widget.LinearLayout
import com.lanrovo.videoeditor.data.models.DeleteSoundsResponse
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.dialogs.Dialogs
import app.ui.callbacks.ClickHandler
import o6.AutoScrollRunnable
import app.musiclist.AddVoiceoverViewState
import app.musiclist.MusicItem
import app.network2.ProjectStatus

public class VoiceoverResultHandler(
  public val fragment: AddVoiceoverFragment,
  public val kind: Int,
) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AddVoiceoverViewState
        val musicList = state.musicList
        val selected = ArrayList<MusicItem>()
        val size = musicList.size
        var index = 0
        while (index < size) {
          // Only items whose sound.selected is exactly true are kept; a null flag counts as
          // unselected.
          val item = musicList[index] as MusicItem
          index++
          if (item.sound.selected == true) {
            selected.add(item)
          }
        }
        val fragment = this.fragment
        (fragment.binding.saveButton as LinearLayout).visibility = if (selected.isNotEmpty()) 0 else 8
        fragment.adapter.submitList(selected, AutoScrollRunnable(6, fragment))
        (fragment.binding.root as LinearLayout).setOnClickListener(ClickHandler(fragment, state))
        Unit
      }
      1 -> {
        val status = p1 as ProjectStatus?
        val progressBar = fragment.binding.voiceoverListProgressBar as AVLoadingIndicatorView
        // Only Loading shows the indicator; any other status, or a null one, hides it.
        if (status == ProjectStatus.Loading) {
          progressBar.smoothToShow()
        } else {
          progressBar.smoothToHide()
        }
        Unit
      }
      else -> {
        val response = p1 as DeleteSoundsResponse?
        val projectIds = response?.projectIds
        // Nothing happens for a null or empty list. Otherwise only the first id is shown, so [42,
        // 7] appends "\n#42", and the progress bar is hidden only in this case.
        if (projectIds != null && !projectIds.isEmpty()) {
          val fragment = this.fragment
          Dialogs.showErrorDialog(
            fragment.l0(),
            fragment.F(R.string.editor_music_cannotDeleteSound) + "\n#" + (projectIds[0] as Number).toLong(),
          )
          (fragment.binding.voiceoverListProgressBar as AVLoadingIndicatorView).smoothToHide()
        }
        Unit
      }
    }
  }
}
