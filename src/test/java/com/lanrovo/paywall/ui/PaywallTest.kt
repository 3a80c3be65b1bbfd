package com.lanrovo.paywall.ui

import android.os.Looper
import android.view.View
import app.billing.BillingManager
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import androidx.fragment.app.FragmentActivity
import backend.LocalBackend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanrovo.videocore.premium.PurchaseState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The paywall: the app's PaywallNavigator (what the main screen's OpenPaywall effect calls)
 * opens PremiumActivity, which hosts the plan picker over the backend's plans; a
 * purchase goes to Play Billing, which can't be reached here, so it ends unpaid; a purchase the
 * store reports counts only once the backend holds it, and the backend stand-in refuses it.
 */
@RunWith(AppRunner::class)
class PaywallTest {

    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun paywallOffersTheBackendsPlansAndAPurchaseEndsUnpaid() {
        // What the main screen's OpenPaywall effect calls (NavigationEventsEffect): the app's
        // PaywallNavigator, on the activity the effect comes from.
        val mainController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val main = mainController.get()
        GlobalContext.get().get<PaywallNavigator>().openPaywall(
            main, analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.HOME, reason = PaywallReason.UPGRADE)
        )
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        val paywallController = Robolectric.buildActivity(PremiumActivity::class.java, started.intent).setup()
        val paywall = paywallController.get()

        val home = paywall.supportFragmentManager.fragments.single() as PremiumHomeFragment
        val state = await("plans") { home.viewModel.viewState.value?.takeIf { !it.isLoading } }
        assertEquals(listOf("Lite", "Premium", "Premium XL"), state.plans.map { it.title })
        assertEquals("com.lanrovo.jalvomex.subscriptions.lite.yearly", state.plans[0].appleProductIds.yearly)
        assertTrue(backend.requests.contains("GET /video-api/v1/products/pricing"))
        val picker = await("plan picker") { home.childFragmentManager.fragments.singleOrNull() as? PremiumSubscriptionsFragment }
        assertEquals(View.VISIBLE, picker.binding.cardLite.visibility)

        // Continue buys the selected plan (Lite) for the selected period (yearly).
        picker.binding.buttonContinue.performClick()
        await("purchase start") { home.viewModel.purchaseState.value as? PurchaseState.Launched }
        assertEquals(PurchaseState.Launched("com.lanrovo.jalvomex.subscriptions.lite.yearly"), home.viewModel.purchaseState.value)
        // The store is out of reach: no purchase comes, nothing reaches the backend, the paywall stays.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertTrue(home.viewModel.purchaseState.value is PurchaseState.Launched)
        assertFalse(paywall.isFinishing)
        assertFalse(backend.requests.any { "mobile/subscription" in it })

        // A purchase the store reports (set here, by the test) goes to the backend, which refuses
        // it: the paywall waits on, unpaid.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"${RuntimeEnvironment.getApplication().packageName}","productId":"com.lanrovo.jalvomex.subscriptions.lite.yearly",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","quantity":1,"autoRenewing":true,"acknowledged":false}""",
            "",
        )
        GlobalContext.get().get<BillingManager>().onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase)
        )
        await("backend's answer") { backend.requests.firstOrNull { it == "POST /video-api/v1/subscriptions/mobile/subscription" } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(PurchaseState.Verifying, home.viewModel.purchaseState.value)
        assertFalse(paywall.isFinishing)
        // Closed, the picker stops its player and its selection's endless pulse.
        paywallController.pause().stop().destroy()
        mainController.pause().stop().destroy()
    }

    private fun <T> await(what: String, probe: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(25)
        }
        fail("no $what")
        throw AssertionError()
    }
}
