package app.subscription

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import auth.AuthRepository
import backend.LocalBackend
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.paywall.ui.PremiumActivity
import kotlinx.coroutines.runBlocking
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
import start.ComposeNodes

/**
 * My subscriptions: signed in, the More tab's my-subscriptions row opens the page with the
 * user's subscriptions from the backend (v1/subscriptions): a tab for those in force and one for
 * the closed ones; a plan in force is managed in its store (the Play store's subscriptions page).
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class MySubscriptionsTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun subscription(id: Int, title: String, status: String, end: String, grace: Boolean) = linkedMapOf<String, Any?>(
        "id" to id, "title" to title, "status" to status, "type" to "subscription", "tariffId" to id, "gateway" to "google",
        "orderNumber" to "GPA.$id", "startDate" to "2026-01-01T10:00:00.000Z", "endDate" to end, "nextBillingDate" to end,
        "recurrencePeriod" to "Monthly", "creditRate" to 0, "credits" to 0.0, "fontLimit" to 10, "hd1080Videos" to 0, "hd720Videos" to 0,
        "hdMax" to 0, "noWatermark" to true, "videoLimitUpdateCount" to 30, "videoUnlimited" to false, "videoUpdatePeriod" to "month",
        "addOns" to emptyList<Any?>(), "inGracePeriod" to grace,
    )

    @Test
    fun thePageListsTheSubscriptionsAndManagesThemInTheStore() {
        backend.store.find("users", "id", 1)!!["subscriptions"] = mutableListOf<Any?>(
            subscription(7, "Premium", "active", "2027-01-01T10:00:00.000Z", grace = true),
            subscription(3, "Lite", "close", "2026-06-01T10:00:00.000Z", grace = false),
        )
        val (main, screen) = openMySubscriptions()
        shows(main, screen, "Premium")
        assertTrue(screen.texts().containsAll(listOf("My subscriptions", "Recurring active", "Status closed", "Monthly", "01.01.2027", "30 videos a month")))
        // The plan in force failed to renew: the banner offers to mend the payment.
        assertTrue("Renew failed" in screen.texts())

        screen.click("Manage plan")
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)

        screen.click("Status closed")
        ComposeNodes.settle()
        shows(main, screen, "Lite")
    }

    @Test
    fun withoutSubscriptionsThePageOffersOne() {
        val (main, screen) = openMySubscriptions()
        shows(main, screen, "Subscription without limits")
        assertFalse("Manage plan" in screen.texts())
        // Loaded with no subscriptions: no loading indicator next to the offer.
        assertFalse(screen.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        screen.click("Get premium")
        ComposeNodes.settle()
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun openMySubscriptions(): Pair<MainActivity, ComposeNodes> {
        // Animations off, as for UI tests: the page's loading indicator turns while the
        // subscriptions load, and an endless animation never lets the looper idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        runBlocking { GlobalContext.get().get<AuthRepository>().logIn("demo@example.com", "demo-password") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        screen.clickTab(TopLevelDestination.MORE.ordinal)
        // The More page's rows are composed as its list is laid out.
        shows(main, screen, "My subscriptions")
        screen.click("My subscriptions")
        ComposeNodes.settle()
        return main to screen
    }

    /** Waits until the page shows [text]: its pager composes its pages as it is laid out. */
    private fun shows(main: MainActivity, screen: ComposeNodes, text: String) = screen.until {
        composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
        text in screen.texts()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
