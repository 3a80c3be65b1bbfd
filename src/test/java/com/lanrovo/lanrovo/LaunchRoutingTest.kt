/*
 * Starts SplashActivity with different intents and checks which activity it opens next, together
 * with the first-launch preference. All four launches share the app's preferences within the one
 * test, so their order matters. The notification open leaves the flag set, the first ordinary
 * launch clears it, and later launches go to the main screen. Koin is stopped after the test.
 */
package com.lanrovo.lanrovo

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import start.AppRunner

/** Launch routing: the launcher (SplashActivity) sends each start on and finishes. */
@RunWith(AppRunner::class)
class LaunchRoutingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstLaunchOpensOnboardingLaterOnesAndExternalOpensTheMainScreen() {
        // An open from a notification skips onboarding, and leaves it for the first ordinary launch.
        val fromNotification = launch(Intent().putExtra("from_notification_click_key", true))
        assertEquals(MainActivity::class.java.name, fromNotification.component!!.className)
        // The default is true, so a missing key also reads as a first launch.
        assertTrue(AppPreferences.preferences.getBoolean("app_first_time_key", true))

        assertEquals(OnboardingActivity::class.java.name, launch(Intent()).component!!.className)
        assertFalse(AppPreferences.preferences.getBoolean("app_first_time_key", true))

        val later = launch(Intent())
        assertEquals(MainActivity::class.java.name, later.component!!.className)
        // An ordinary launch is expected to carry the extra as false.
        assertFalse(later.getBooleanExtra("from_notification_click_key", true))

        // A project link counts as an external open.
        val fromProject = launch(Intent().putExtra("project_id", 7L))
        assertEquals(MainActivity::class.java.name, fromProject.component!!.className)
        assertTrue(fromProject.getBooleanExtra("from_notification_click_key", false))
    }

    /**
     * setClass points the caller's intent at SplashActivity, which must finish itself. The next
     * started intent is returned.
     */
    private fun launch(intent: Intent): Intent {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }
}
