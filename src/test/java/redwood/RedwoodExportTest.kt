/*
 * Opens the editor on a device video and photo served through a local backend, then exports the
 * project and checks the result end to end. The test waits until the project has a backend id and
 * both timeline items, opens the export settings from the editor's header and checks which quality
 * options are visible. It then picks 720p and waits for the export fragment's view model to hold a
 * video. Finally it checks that video's length and frame size, its MediaStore row and the chooser
 * that sharing starts. Each step depends on the one before it.
 */
package redwood

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.DeviceMediaProvider
import java.io.File

/**
 * The Redwood editor's export: the settings offer the qualities the stored plans allow (a
 * project without templates: 720p, 1080p and 4K), 720p exports the project locally (the
 * Transformer stand-in's video of the asked size and length), the video goes to the gallery and
 * is shared as an MP4.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RedwoodExportTest {
    /**
     * Each JUnit test method runs on a new instance, so each test gets its own backend, which
     * tearDown stops.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        // Stopping Koin clears the global context, so the next test's activity builds a new
        // redwoodScope.
        stopKoin()
        backend.stop()
    }

    /**
     * Runs until either the wall-clock budget runs out or until holds. Each turn advances the main
     * looper 20 ms and sleeps 20 ms of real time so background threads can progress, which gives
     * at most about 75 turns for the default 1500 ms. The final idle runs whatever is already due.
     */
    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun exportsTheProjectInTheQualityPickedToTheGalleryAndSharesIt() {
        // commit writes synchronously, so the session exists before the activity reads it.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        // The two files back the content URIs with ids 1 and 2 passed in the intent below.
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/clip.mp4"), File("src/test/resources/start/photo.jpg")))
        val intent = Intent(context, RedwoodActivity::class.java).putParcelableArrayListExtra(
            "media", arrayListOf(Uri.parse("content://media/external/video/media/1"), Uri.parse("content://media/external/images/media/2")),
        )
        val activity: FragmentActivity = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup().get()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        // An id of -1 means the project has not been created on the backend yet.
        settle(20_000) { session.project.id != -1L && session.timelineManager.timeline.mainItems().size == 2 }

        val redwood = activity.supportFragmentManager.fragments.first()
        redwood.requireView().findViewById<View>(R.id.headerLayout).findViewById<View>(R.id.exportButton).performClick()
        settle()
        val settings = redwood.childFragmentManager.findFragmentByTag("export_settings_fragment") as ExportSettingsFragment
        // The options are checked in the order 360p, 720p, 1080p, 4K; only 360p is expected to be
        // hidden.
        val options = listOf(R.id.txtSd360, R.id.containerHd720, R.id.containerHd1080, R.id.containerUhd4k)
            .map { settings.requireView().findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, true, true), options)
        settings.requireView().findViewById<View>(R.id.containerHd720).performClick()
        settle(500)
        settings.requireView().findViewById<View>(R.id.exportButton).performClick()
        // The export replaces the editor as the activity's first fragment, so this polls the first
        // fragment until its video appears.
        settle(10_000) { (activity.supportFragmentManager.fragments.firstOrNull() as? RedwoodExportFragment)?.viewModel?.video != null }

        // The project's frame follows its first item (a landscape video): 1280x720, 5 s long.
        val export = activity.supportFragmentManager.fragments.first() as RedwoodExportFragment
        // assertNotNull returns nothing, so the video is read again with !! after the check.
        val exported = assertNotNull(export.viewModel.video).let { export.viewModel.video!! }
        // The Triple holds the length in microseconds (5 s), then the width and height of a
        // landscape 720p frame.
        assertEquals(Triple(5_000_000L, 1280, 720), MediaBitmaps.videoInfo(context, Uri.fromFile(exported.file)))
        assertEquals(View.VISIBLE, export.requireView().findViewById<View>(R.id.shareLinksContainer).visibility)
        // The cursor must be non-null, and use closes it after the checks.
        context.contentResolver.query(exported.uri, null, null, null, null)!!.use { row ->
            row.moveToFirst()
            assertEquals("Movies/Jalvomex", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            // IS_PENDING of 0 shows the gallery entry was published, not left pending.
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)))
        }

        export.requireView().findViewById<View>(R.id.shareVideo).performClick()
        // The shadow records the intent the share button started instead of launching it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared intent must carry the MP4 type and the same content URI that the gallery row
        // was queried by.
        assertEquals("video/mp4" to exported.uri, share.type to share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
