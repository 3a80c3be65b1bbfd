package credits

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.billing.ProductsUseCase
import app.imaging.MainNavigation
import app.navigation.NavHolder
import app.network2.SessionManager
import backend.LocalBackend
import com.android.billingclient.api.TestStore
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import start.ComposeNodes

/**
 * Credits and feature packs: a user with a plan opens the credits screen from the AI avatar
 * generator's credits; it shows the user's AI credits and the packs on sale with the store's prices
 * (the popular one picked, the saving against the best-value pack); a pack bought goes to the
 * backend, which refuses it (a store purchase can't be verified here): the screen says so, and the
 * credits stay.
 */
@RunWith(AppRunner::class)
class CreditsRefillTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper, its clock going on, until [done] holds (the backend answers on its own threads). */
    private fun ComposeNodes.await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("shown: ${texts()}", done())
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aPlanHoldersCreditsOpenThePacksAndABoughtPackGoesToTheBackend() {
        // The store (test code only) sells the two packs the backend offers.
        lateinit var store: TestStore
        loadKoinModules(module {
            single {
                ProductsUseCase { listener ->
                    TestStore(
                        listener,
                        mapOf(
                            "com.lanrovo.jalvomex.featurepack.starter" to ("Starter pack" to 4_990_000L),
                            "com.lanrovo.jalvomex.featurepack.creator" to ("Creator pack" to 14_990_000L),
                        ),
                        bought = "com.lanrovo.jalvomex.featurepack.creator",
                    ).also { store = it }
                }
            }
        })
        backend.store.find("users", "id", 1)!!["credits"] = linkedMapOf<String, Any?>("ai-video" to 3)
        RuntimeEnvironment.getApplication().getSharedPreferences("subscription_shared_pref_file_name", Context.MODE_PRIVATE).edit()
            .putString("subscription_data_object_key", """[{"creditRate":1,"credits":3.0,"endDate":"","fontLimit":0,"gateway":"google","hd1080Videos":0,
            "hd720Videos":0,"hdMax":720,"id":1,"noWatermark":false,"orderNumber":"o","startDate":"","status":"active",
            "tariffId":1,"title":"t","type":"pro","videoLimitUpdateCount":0,"videoUnlimited":false,"videoUpdatePeriod":"month",
            "nextBillingDate":"","addOns":[],"unlimitedAiImageModels":[]}]""").commit()
        val main = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        main.setContent {
            val navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val session = koinInject<SessionManager>()
            MainNavigation(remember { NavHolder(navController, scope, session) }, startDestination = TopLevelDestination.HOME)
        }
        val screen = ComposeNodes { listOfNotNull(main.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView) }
        screen.await { "AI avatar video" in screen.texts() }
        screen.click("AI avatar video")
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        screen.await { "3 credits" in screen.texts() }
        screen.click("3 credits")

        screen.await { "Available credits: 3" in screen.texts() && screen.texts().any { "Creator pack" in it } }
        assertTrue(backend.requests.any { it.startsWith("GET /video-api/v1/user-credits/features/ai-video") })
        // By value: the starter pack gives 100 credits for $4.99, the creator pack 400 for $14.99,
        // a quarter more a dollar.
        // A pack's card reads its credits, the popular mark and the saving, its name, price and description.
        val cards = screen.texts().filter { "pack" in it }
        assertEquals(
            listOf("100 AI creditsStarter pack\$4.99Starter pack of AI credits", "400 AI creditsPOPULARSave 25%Creator pack\$14.99Creator pack of AI credits"),
            cards,
        )

        screen.click("Buy")
        screen.await { "Something went wrong. Please try again." in screen.texts() }
        assertEquals(listOf("com.lanrovo.jalvomex.featurepack.creator"), store.launched)
        assertTrue(backend.requests.contains("POST /video-api/v1/feature-packs/purchase-mobile"))
        // Refused by the backend, the purchase is not acknowledged, and the credits stay.
        assertTrue(store.acknowledged.isEmpty())
        assertEquals(3, ((backend.store.find("users", "id", 1)!!["credits"] as Map<*, *>)["ai-video"] as Number).toInt())
        ComposeNodes.settle()
    }
}
