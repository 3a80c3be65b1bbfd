/*
 * Checks the Redwood editor's watermark in a real RedwoodActivity opened with a single photo,
 * against a local backend and a signed-in user. The settle helper steps the main looper and sleeps
 * in real time until its condition holds or its time runs out. Closing the watermark opens
 * WatermarkRemoverFragment. Its free row must leave the watermark in place, because no rewarded ad
 * can be shown. Its upgrade row must start PremiumActivity, with analytics data that names
 * watermark removal as the reason.
 */
package redwood

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.paywall.ui.PremiumActivity
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The Redwood editor's watermark: its close opens the remover; "remove for free" needs a
 * rewarded ad, and with none to show (the ads stand-in has none) the watermark stays; the upgrade
 * opens the paywall for the watermark's removal.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RedwoodWatermarkTest {
    /**
     * Each test instance starts its own backend, and tearDown stops it after Koin.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Steps the main looper in 20 ms slices and also sleeps, so that work posted from other
     * threads lands; the closing idle() runs whatever is left.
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
    fun theWatermarkStaysWithoutARewardAndTheUpgradeOpensThePaywall() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/photo.jpg")))
        val intent = Intent(context, RedwoodActivity::class.java)
            .putParcelableArrayListExtra("media", arrayListOf(Uri.parse("content://media/external/images/media/1")))
        val activity: FragmentActivity = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup().get()
        val session = GlobalContext.get().getScope("redwoodScope").get<RedwoodSession>()
        // Waits up to 20 s for the project to be created and the photo to appear as the only main
        // item.
        settle(20_000) { session.project.id != -1L && session.timelineManager.timeline.mainItems().size == 1 }
        val redwood = activity.supportFragmentManager.fragments.first()
        // The watermark shows before any removal.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.watermark).visibility)

        activity.findViewById<View>(R.id.closeWatermark).performClick()
        settle()
        // Closing the watermark adds the remover under its tag to the editor fragment's child
        // fragments.
        val remover = redwood.childFragmentManager.findFragmentByTag("watermark_remover_fragment") as WatermarkRemoverFragment
        // The ad is asked for when the sheet opens; the row answers once it is known there is none.
        val free = remover.requireView().findViewById<View>(R.id.remove_for_free_layout)
        assertTrue(free.isEnabled)
        free.performClick()
        settle()
        // The session flow stays false and the watermark stays visible, since no reward was
        // earned.
        assertFalse(session.sessionFlow.value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.watermark).visibility)

        remover.requireView().findViewById<View>(R.id.upgrade_to_pro_layout).performClick()
        settle()
        // The paywall is read as the next activity started from the editor.
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        // Suppressed because the one-argument getParcelableExtra is deprecated.
        @Suppress("DEPRECATION")
        val analytics = paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA")!!
        // The paywall must be told the watermark is the reason it was opened.
        assertEquals(PaywallReason.REMOVE_WATERMARK, analytics.reason)
    }
}
