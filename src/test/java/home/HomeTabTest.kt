package home

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation3.TopLevelDestinationContent
import org.robolectric.RuntimeEnvironment
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import backend.LocalBackend
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import org.koin.compose.koinInject
import com.lanrovo.paywall.ui.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.ComposeNodes

/**
 * The HOME tab: the main navigation opens on the home screen, which lists the home items and, with
 * no subscription stored, offers one; its upgrade button opens the paywall from the home screen, and
 * the user's button (signed out) the sign-in screens; its templates' item the TEMPLATES tab.
 */
@RunWith(AppRunner::class)
class HomeTabTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomePageListsItsItemsAndItsUpgradeOpensThePaywall() {
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        screen.until { "Subscribe" in screen.texts() }
        assertEquals(
            listOf("Account", "Subscribe", "AI video", "Long AI video", "AI music video", "AI image", "Image to video", "Video from my media", "Browse templates", "AI avatar video"),
            screen.texts(),
        )

        screen.click("Subscribe")
        ComposeNodes.settle()
        val paywall: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PremiumActivity::class.java.name, paywall.component!!.className)
        assertEquals(
            PaywallAnalyticsData(PaywallAnalyticsSource.HOME, null, PaywallReason.UPGRADE),
            paywall.getParcelableExtra<PaywallAnalyticsData>("EXTRA_PAYWALL_ANALYTICS_DATA"),
        )

        shadowOf(main).clearNextStartedActivities()
        // The tabs' view model drops an effect that follows the last one within 300 ms.
        Thread.sleep(300)
        // The view model asks the session (read on another thread) whether someone is signed in.
        screen.click("Account")
        var signIn: Intent? = null
        screen.until { signIn = shadowOf(main).nextStartedActivity; signIn != null }
        assertTrue("sign in: $signIn", signIn!!.component!!.className.endsWith("AuthActivity"))

        // The templates' item goes to the TEMPLATES tab.
        screen.click("Browse templates")
        ComposeNodes.settle()
        assertEquals(listOf("tab", "tab (selected)", "tab", "tab", "tab"), screen.describe().filter { it.startsWith("tab") })
    }

    private fun plan(status: String, unlimitedAiImageModels: String) =
        """{"creditRate":1,"credits":3.0,"endDate":"","fontLimit":0,"gateway":"google","hd1080Videos":0,
        "hd720Videos":0,"hdMax":720,"id":1,"noWatermark":false,"orderNumber":"o","startDate":"","status":"$status",
        "tariffId":1,"title":"t","type":"pro","videoLimitUpdateCount":0,"videoUnlimited":false,"videoUpdatePeriod":"month",
        "nextBillingDate":"","addOns":[],"unlimitedAiImageModels":$unlimitedAiImageModels}"""

    private fun store(vararg plans: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("subscription_shared_pref_file_name", Context.MODE_PRIVATE)
            .edit().putString("subscription_data_object_key", plans.joinToString(",", "[", "]")).commit()
    }

    /** The top bar offers a subscription without a plan in force, an upgrade of one that lacks unlimited AI images, nothing past that. */
    @Test
    fun theTopBarOffersWhatThePlansInForceLack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TopLevelDestinationContent(TopLevelDestination.HOME, NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.HOME, false), mutableStateOf(false), {}, {}, {})
        }
        val screen = ComposeNodes { listOf(activity.window.decorView) }
        screen.until { "Subscribe" in screen.texts() }
        store(plan("active", "[]"))
        screen.until { "Upgrade" in screen.texts() }
        store(plan("active", """[{"aiImageModelId":2}]"""))
        screen.until { "Upgrade" !in screen.texts() && "Subscribe" !in screen.texts() }
        assertEquals("Account", screen.texts().first())
        // A closed plan is no longer in force.
        store(plan("close", """[{"aiImageModelId":2}]"""))
        screen.until { "Subscribe" in screen.texts() }
    }
}
