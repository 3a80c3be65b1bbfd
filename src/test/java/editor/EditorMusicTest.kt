package editor

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import dialogbinding.DialogEditVolumeBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/**
 * The Music tab, from the TEMPLATES tab's "use": it shows the template's music (Story reel's
 * editor data holds "Bright morning", cut to the project's 10 seconds, its four scenes shown) and its
 * voice-over slot; the volume sheet sets the music's volume, and "remove all" takes the music off the
 * project, leaving an empty slot.
 */
@RunWith(AppRunner::class)
class EditorMusicTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun musicIsShownVolumeChangedAndRemoved() {
        val editor = EditorRun.openFromTemplates("Story reel")
        fun project() = editor.editorViewModel.editorState.value!!
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Music" }!!.let { (it.parent.parent as View).performClick() }
        EditorRun.until { page(editor) is NewMusicFragment && (page(editor) as NewMusicFragment).binding.musicTracks.childCount > 0 }
        val music = page(editor) as NewMusicFragment
        val tracks = music.binding.musicTracks
        assertEquals("Bright morning", tracks.getChildAt(0).findViewById<TextView>(R.id.musicName).text)
        // 10 seconds at the tab's 89 pixels a second.
        assertEquals(890, tracks.getChildAt(0).layoutParams.width)
        assertEquals("0:10", music.binding.voiceTracks.getChildAt(0).findViewById<TextView>(R.id.duration).text)

        // The music's volume, from 100 to 60.
        music.binding.musicVolume.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val volume = DialogEditVolumeBinding.bind(sheet.findViewById<View>(R.id.volumeSlider).parent as View)
        volume.volumeSlider.value = 60f
        volume.dialogDoneBtn.performClick()
        EditorRun.until { project().volume == Volume(60, 10) && music.binding.musicVolume.text == "60" }

        // Remove all: the sounds are gone, and the row holds one empty slot (its add button).
        music.binding.removeAllButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogRemoveBtn).performClick()
        EditorRun.until { project().sounds.isEmpty() && tracks.childCount == 1 && tracks.getChildAt(0).findViewById<View>(R.id.addButton) != null }
        assertEquals(View.GONE, music.binding.removeAllLayout.visibility)
    }

    private fun page(editor: EditorActivity) =
        (editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
