/*
 * Drives the editor's Music tab against a local backend. Each test opens the "Story reel"
 * template, clicks the Music tab, and presses add on the first voice-track slot, which shows the
 * voice-over sheet as a child fragment of the Music page. The two tests then add or delete the one
 * listed voice-over. The page and sheet helpers look the fragments up again on every call, so
 * polled conditions see fragments that appear later.
 */
package editor

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import start.AppRunner

/**
 * A voice-over added on the Music tab: the empty voice-over slot's add opens the voice-over
 * sheet with the signed-in user's voice-overs (the backend's "Welcome narration"), and its add makes it
 * the project's voice-over, which the voice-over row then shows.
 */
@RunWith(AppRunner::class)
class EditorVoiceoverTest {
    /**
     * Each test instance starts its own backend, and tearDown stops it along with Koin's global
     * context, so tests share no state.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun voiceoverIsAddedToTheProject() {
        val editor = EditorRun.openFromTemplates("Story reel")
        // The click goes to the label's grandparent, the tab's own view, rather than to the
        // TextView.
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Music" }!!.let { (it.parent.parent as View).performClick() }
        // Polls because the page and its voice-track slot appear only after navigation and loading
        // finish.
        EditorRun.until { page(editor) is NewMusicFragment && (page(editor) as NewMusicFragment).binding.voiceTracks.childCount > 0 }
        val music = page(editor) as NewMusicFragment
        music.binding.voiceTracks.getChildAt(0).findViewById<View>(R.id.addButton).performClick()

        // The safe calls keep the poll going while the sheet or its list is not yet shown; one row
        // means the backend's single voice-over has loaded.
        EditorRun.until { sheet(music)?.view?.findViewById<RecyclerView>(R.id.voiceoverListRecycler)?.childCount == 1 }
        val row = sheet(music)!!.requireView().findViewById<RecyclerView>(R.id.voiceoverListRecycler).getChildAt(0)
        assertEquals("Welcome narration", row.findViewById<TextView>(R.id.voiceoverName).text)
        row.findViewById<View>(R.id.addButton).performClick()

        EditorRun.until {
            // The second condition waits for the slot to rebind as a voice-track row rather than
            // the empty add slot.
            editor.editorViewModel.editorState.value!!.voiceOver.id == 103L &&
                music.binding.voiceTracks.getChildAt(0)?.findViewById<View>(R.id.itemVoiceTrack) != null
        }
        // The path comes from the backend's file for user sound 103.
        assertEquals(true, editor.editorViewModel.editorState.value!!.voiceOver.path!!.endsWith("user-sound-103.wav?seconds=6"))
    }

    @Test
    fun deletedVoiceoverLeavesTheList() {
        val editor = EditorRun.openFromTemplates("Story reel")
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Music" }!!.let { (it.parent.parent as View).performClick() }
        EditorRun.until { page(editor) is NewMusicFragment && (page(editor) as NewMusicFragment).binding.voiceTracks.childCount > 0 }
        val music = page(editor) as NewMusicFragment
        music.binding.voiceTracks.getChildAt(0).findViewById<View>(R.id.addButton).performClick()
        EditorRun.until { sheet(music)?.view?.findViewById<RecyclerView>(R.id.voiceoverListRecycler)?.childCount == 1 }

        // Delete: the backend no longer holds it, and the sheet shows "No voiceover".
        sheet(music)!!.requireView().findViewById<RecyclerView>(R.id.voiceoverListRecycler).getChildAt(0).findViewById<View>(R.id.deleteButton).performClick()
        // Polls because the delete reaches the backend before the sheet updates.
        EditorRun.until { sheet(music)!!.requireView().findViewById<View>(R.id.no_voiceover).visibility == View.VISIBLE }
        assertEquals(0, sheet(music)!!.requireView().findViewById<RecyclerView>(R.id.voiceoverListRecycler).childCount)
        assertEquals(null, backend.store.find("userSounds", "id", "103"))
    }

    /**
     * Null until the sheet has been added.
     */
    private fun sheet(music: NewMusicFragment) = music.childFragmentManager.findFragmentByTag("AddVoiceoverFragment") as AddVoiceoverFragment?

    private fun page(editor: EditorActivity) =
        (editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
