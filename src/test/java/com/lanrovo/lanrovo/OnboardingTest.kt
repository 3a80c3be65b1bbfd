/*
 * Drives OnboardingActivity under Robolectric through its pager and buttons and checks that both
 * ways out start MainActivity with the notification flag passed on and finish onboarding. open
 * builds each activity with that flag set, click taps a view and drains the main looper, and
 * assertMainOpened reads the next started intent from the activity's shadow. stopKoin clears the
 * global Koin context after each test.
 */
package com.lanrovo.lanrovo

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** Onboarding: four pages, Next through them, Get started or Skip to the main screen. */
@RunWith(AppRunner::class)
class OnboardingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pagesThenGetStartedOrSkipLeadToTheMainScreen() {
        val onboarding = open()
        val binding = onboarding.binding
        assertEquals(4, binding.onboardingViewPager.adapter!!.itemCount)
        // Three Next taps move from page 0 to page 3, the last of four, where the button reads Get
        // started and Skip is gone.
        repeat(3) { click(binding.getStartedBtn) }
        assertEquals(3, binding.onboardingViewPager.currentItem)
        assertEquals("Get started", binding.getStartedBtn.text.toString())
        assertEquals(View.GONE, binding.skip.visibility)
        // On the last page the same button ends onboarding instead of paging.
        click(binding.getStartedBtn)
        assertMainOpened(onboarding)

        // A second, fresh activity tries Skip from the first page, where the button still reads
        // Next.
        val skipped = open()
        assertEquals("Next", skipped.binding.getStartedBtn.text.toString())
        click(skipped.binding.skip)
        assertMainOpened(skipped)
    }

    private fun open(): OnboardingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
            .putExtra("from_notification_click_key", true)
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
    }

    private fun click(view: View) {
        view.performClick()
        // Idling runs what the click posted, such as the page change or the start of MainActivity,
        // before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertMainOpened(onboarding: OnboardingActivity) {
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees only what
        // was started since the last one; if nothing started, the next line fails.
        val started = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("from_notification_click_key", false))
        assertTrue(onboarding.isFinishing)
    }
}
