/*
 * Tests of the template picker start a fresh local backend per test and open the picker activity
 * with a signed-in user and an intro request for a landscape project. ComposeNodes reads the texts
 * and clicks items in the activity's window. until() draws that window and advances the main
 * looper until a condition holds. result() checks that the activity finished with RESULT_OK and
 * unpacks the single Template it returns. The backend store is then read to confirm that a picked
 * template created a project.
 */
package panels

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.content.IntentCompat
import app.media3.VideoQuality
import app.paywall.analytics.PaywallAnalyticsData
import app.redwood.params.AspectRatio
import app.redwood.params.RedwoodTemplatesOutput
import app.redwood.params.Template
import app.redwood.params.TemplateType
import backend.LocalBackend
import backend.obj
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.paywall.ui.PremiumActivity
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import start.AppRunner
import start.ComposeNodes
import template.IntroTemplateCompose

/**
 * Intros and outros: RedwoodTemplateActivity opened as the Redwood editor opens it to add
 * an intro (its result 105 comes back to the editor) shows the intro selection's templates and the
 * user's exports; a template picked becomes a project of its own and goes back to the
 * editor as the Template to add.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RedwoodTemplatesTest {
    /**
     * The store is read and seeded directly: one test checks the project a pick creates, the other
     * adds an export before opening.
     */
    private lateinit var backend: LocalBackend
    private lateinit var controller: ActivityController<RedwoodTemplateActivity>
    private lateinit var screen: ComposeNodes

    @Before
    fun start() {
        // A new backend per test keeps projects created by one test out of the next.
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun open() {
        // The session is written before the activity is built, so its first load already runs as
        // this signed-in user.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1)
            .putString("user_email_key", "demo@example.com").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), RedwoodTemplateActivity::class.java)
            .putExtra("EXTRA_REDWOOD_TO_TEMPLATE", IntroTemplateCompose(TemplateType.Intro, null, AspectRatio.Landscape))
        controller = Robolectric.buildActivity(RedwoodTemplateActivity::class.java, intent).setup()
        // The lambda re-reads the decor view on every query, so texts always come from the current
        // window.
        screen = ComposeNodes { listOf(controller.get().window.decorView) }
        // open() returns only once the template list has loaded from the backend.
        until { "Logo reveal" in screen.texts() }
    }

    private fun until(done: () -> Boolean) {
        repeat(2000) {
            val root = controller.get().window.decorView
            // The window is drawn into a fresh bitmap each round under native graphics, and only
            // after it has a size; the result is discarded.
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // A failed wait reports the texts on screen to show where the flow stopped.
        error("not reached; shown: ${screen.texts()}")
    }

    private fun result(): Template {
        val activity = controller.get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // IntentCompat reads the typed parcelable the same way on every API level; a missing extra
        // fails on !!.
        val output = IntentCompat.getParcelableExtra(shadowOf(activity).resultIntent, "EXTRA_TEMPLATE_TO_REDWOOD", RedwoodTemplatesOutput::class.java)!!
        // Exactly one output is expected, and it must be a Template; single() throws on none or
        // several, and the cast throws on another type.
        return output.outputParams.single() as Template
    }

    @Test
    fun aPickedIntroBecomesItsOwnProjectAndGoesToTheEditor() {
        open()
        assertTrue(screen.texts().containsAll(listOf("Intros", "Title intro ★", "Outros", "Thanks for watching")))
        screen.click("Logo reveal")
        until { controller.get().isFinishing }

        val template = result()
        // Picking a template stores exactly one new project, and the editor is given that
        // project's id.
        val project = backend.store.list("projects").map { it.obj() }.single()
        assertEquals(111L, (project["templateId"] as Number).toLong())
        assertEquals("redwood_intro_outro", project["source"])
        assertEquals((project["id"] as Number).toLong(), template.templateProjectId)
        assertEquals(111, template.templateId)
        assertEquals(TemplateType.Intro, template.templateType)
        // The intro's length is in microseconds: 8_000_000 is 8 s.
        assertEquals(8_000_000L, template.durationUs)
        assertEquals(AspectRatio.Landscape, template.aspectRatio)
    }

    @Test
    fun anExportIsAddedAsRenderedAndAPremiumTemplateNeedsAPlan() {
        // A rendered intro of the demo user's (the render service is not served: its render is given here).
        backend.store.list("projects").add(linkedMapOf<String, Any?>(
            "id" to 7, "userId" to 1, "templateId" to 112, "title" to "Title intro", "aspectRatio" to "landscape",
            "userImpactedDate" to "2026-12-01T10:00:00Z", "templateThumbnail" to "media/image/t112.png",
            "renders" to linkedMapOf<String, Any?>("hd720" to mapOf("date" to "2026-12-01T11:00:00Z", "url" to "media/renders/7-hd720.mp4")),
        ))
        open()
        // The starred template is premium and the user has no plan, so a paywall opens instead of
        // a result.
        screen.click("Title intro ★")
        // peekNextStartedActivity leaves the start request queued; nextStartedActivity then
        // removes and returns it.
        until { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val paywall = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals("PREMIUM_TEMPLATE", paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA")!!.reason!!.name)

        until { "My exports" in screen.texts() }
        // An export is listed under its render's file name.
        screen.click("7-hd720.mp4")
        until { controller.get().isFinishing }
        val template = result()
        assertEquals(7L, template.templateProjectId)
        // The hd720 render gives HD720 quality at 1280 by 720 and the export's length of 6 s.
        assertEquals(VideoQuality.HD720, template.quality)
        assertEquals(6_000_000L, template.durationUs)
        assertEquals(1280 to 720, template.width to template.height)
    }
}
