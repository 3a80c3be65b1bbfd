package com.lanrovo.paywall.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import backend.LocalBackend
import com.lanrovo.paywall.viewmodel.PremiumViewModel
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
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * Job 38, the paywall: opened as the app's PaywallNavigator opens it, PremiumActivity hosts the
 * plan picker over the backend's plans; a purchase goes to Play Billing, which can't be reached
 * here, so it ends unpaid.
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
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GlobalContext.get().get<PaywallNavigator>().openPaywall(
            host, analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.HOME, reason = PaywallReason.UPGRADE)
        )
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, started.intent).setup().get()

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
