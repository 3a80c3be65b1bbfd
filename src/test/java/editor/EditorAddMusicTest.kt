package editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/**
 * Music added on the Music tab: with the template's music removed, the empty slot's add opens the
 * music sheet. Its library lists the backend's tracks ("All" genres), and a track's add makes it the
 * project's music; its upload row takes a sound of the device to the user's uploaded sounds, whose add
 * does the same. Each time the sheet closes, the music row holds the track and the project is saved with it.
 */
@RunWith(AppRunner::class)
class EditorAddMusicTest {
    private val backend = LocalBackend.start()
    private lateinit var editor: EditorActivity
    private lateinit var music: NewMusicFragment

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun libraryTrackBecomesTheProjectsMusic() {
        openSheet()
        EditorRun.until { row<MusicLibraryFragment>("Steady steps") != null }
        assertEquals("All", page<MusicLibraryFragment>()!!.findViewById<TextView>(R.id.text).text)
        row<MusicLibraryFragment>("Steady steps")!!.findViewById<View>(R.id.addMusicBtn).performClick()
        assertAdded("Steady steps")
    }

    @Test
    fun uploadedSoundBecomesTheProjectsMusic() {
        openSheet()
        // The upload row: the uploaded page, and the device's picker for audio; a WAV of 2 seconds is chosen.
        EditorRun.until { sheet()?.view?.findViewById<View>(R.id.uploadLayout)?.visibility == View.VISIBLE }
        sheet()!!.requireView().findViewById<View>(R.id.uploadLayout).performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(editor.cacheDir, "Interview take.wav").apply { writeBytes(EditorRun.wav(2)) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        EditorRun.until { row<UploadedMusicFragment>("Interview take") != null }
        row<UploadedMusicFragment>("Interview take")!!.findViewById<View>(R.id.addButton).performClick()
        assertAdded("Interview take")
    }

    /** TEMPLATES, Story reel, Create video, Music; its music removed, the empty slot's add. */
    private fun openSheet() {
        editor = EditorRun.openFromTemplates("Story reel")
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Music" }!!.let { (it.parent.parent as View).performClick() }
        EditorRun.until { tab() is NewMusicFragment && (tab() as NewMusicFragment).binding.musicTracks.childCount > 0 }
        music = tab() as NewMusicFragment
        val tracks = music.binding.musicTracks
        music.binding.removeAllButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogRemoveBtn).performClick()
        EditorRun.until { tracks.childCount == 1 && tracks.getChildAt(0).findViewById<View>(R.id.addButton) != null }
        tracks.getChildAt(0).findViewById<View>(R.id.addButton).performClick()
    }

    /** The sheet closed, and the project's music is [title] alone: in the editor, on the music row and as saved. */
    private fun assertAdded(title: String) = EditorRun.until {
        sheet() == null && editor.editorViewModel.editorState.value!!.sounds.map { it.title } == listOf(title) &&
            music.binding.musicTracks.getChildAt(0)?.findViewById<TextView>(R.id.musicName)?.text == title && saved() == listOf(title)
    }

    private fun sheet() = music.childFragmentManager.findFragmentByTag("AddMusicFragment") as AddMusicFragment?

    private inline fun <reified T : Fragment> page() = sheet()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view

    /** The row of the page [T] showing the track [title]. */
    private inline fun <reified T : Fragment> row(title: String) = page<T>()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.musicTitle).text == title }
    }

    private fun tab() =
        (editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The titles of the project's sounds as the backend holds them. */
    private fun saved(): List<*>? = backend.store.list("projects").lastOrNull()?.let { project ->
        @Suppress("UNCHECKED_CAST")
        (((project as Map<String, Any?>)["data"] as? Map<String, Any?>)?.get("sounds") as? List<Map<String, Any?>>)?.map { it["title"] }
    }
}
