package editor

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import app.editor.EditorRenderState
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.paywall.ui.PremiumActivity
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner

/**
 * Preview, watermark and export, from the TEMPLATES tab's "use": the Preview tab shows the
 * project (its title, its scenes, its length); its export saves the project and asks the render service
 * for it (v1/projects/{id}/render) in the quality the user's plans give (720, with the watermark, without
 * a plan); the rendering screen follows the render's progress as the socket reports it, and the export
 * screen shares the rendered video's link and downloads it. Its rule: the watermark row, for a user
 * whose plans give no custom watermark, opens the paywall.
 */
@RunWith(AppRunner::class)
class EditorExportTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theProjectIsRenderedSharedAndDownloaded() {
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val preview = openPreview(editor)
        val title = preview.requireView().findViewById<TextView>(R.id.title)
        assertEquals(editor.editorViewModel.editorState.value!!.title, title.text.toString())

        // The render's states, as the editor sees them.
        val seen = mutableListOf<EditorRenderState>()
        val render = editor.editorViewModel.render
        val recorder = androidx.lifecycle.Observer<EditorRenderState> { seen += it }
        val states = render.state.asLiveData()
        states.observeForever(recorder)

        // The rendering screen while it renders, then the export screen (each screen the host shows).
        val pages = mutableSetOf<String>()
        host(editor).childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                pages += f.javaClass.simpleName
            }
        }, false)
        preview.requireView().findViewById<View>(R.id.exportLayout).performClick()
        EditorRun.until { page(editor) is ExportFragment && page(editor)!!.view != null }
        assertTrue(RenderingFragment::class.java.simpleName in pages)
        states.removeObserver(recorder)
        val done = render.state.value as EditorRenderState.Done
        // The socket's progress was followed: preparing (0), rending (25, 50, 75), then rended.
        assertTrue(seen.any { it is EditorRenderState.Active && it.percent == 50 })
        assertEquals(720, done.quality.height)
        @Suppress("UNCHECKED_CAST")
        val project = backend.store.find("projects", "id", done.projectId)!!
        assertTrue((project["renders"] as Map<String, Any?>).containsKey("hd720"))

        // The share: the rendered video's link.
        val export = page(editor) as ExportFragment
        export.requireView().findViewById<View>(R.id.shareButton).performClick()
        EditorRun.settle()
        val share = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://video-share.example/watch-${done.projectId}?quality=720", share.getStringExtra(Intent.EXTRA_TEXT))

        // The download: the render's file to the device's downloads.
        export.requireView().findViewById<View>(R.id.downloadButton).performClick()
        val downloads = shadowOf(editor.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(done.url, shadowOf(downloads.getRequest(0)).uri.toString())
        // Without a plan the render carries the watermark, which the screen notes.
        assertTrue(export.requireView().findViewById<View>(R.id.watermarkInfo).isShown)

        // Back to editing: the Preview tab shows the project again.
        export.requireView().findViewById<View>(R.id.actionButton).performClick()
        EditorRun.until { (page(editor) as? PreviewFragment)?.view != null }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theWatermarkAsksAnUnpaidUserToUpgrade() {
        // The demo user has no plan: no custom watermark.
        val editor = EditorRun.openFromTemplates("Clean corporate")
        val preview = openPreview(editor)
        preview.requireView().findViewById<View>(R.id.addWatermark).performClick()
        EditorRun.settle()
        val paywall = shadowOf(editor).nextStartedActivity ?: shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
    }

    private fun openPreview(editor: EditorActivity): PreviewFragment {
        EditorRun.find<TextView>(editor.binding.bottomNavigation) { it is TextView && it.text == "Preview" }!!.let { (it.parent.parent as View).performClick() }
        EditorRun.until { (page(editor) as? PreviewFragment)?.view != null }
        return page(editor) as PreviewFragment
    }

    private fun host(editor: EditorActivity) =
        editor.supportFragmentManager.findFragmentById(R.id.navHostContainerScenesList) as NavHostFragment

    private fun page(editor: EditorActivity): Fragment? = host(editor).childFragmentManager.primaryNavigationFragment
}
