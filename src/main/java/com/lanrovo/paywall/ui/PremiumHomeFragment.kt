/*
 * Paywall host fragment that closes the activity once a purchase completes or the shared view
 * model emits an event. It also places the subscription screen inside its own root view. This
 * fragment and PremiumSubscriptionsFragment both get the activity-scoped PremiumViewModel, so
 * purchases started in the child are observed here.
 */
package com.lanrovo.paywall.ui

import app.paywall.analytics.AnalyticsTracker as Analytics
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import binding.ViewBindingDelegate
import com.lanrovo.design.databinding.FragmentPremiumHomeBinding
import com.lanrovo.paywall.viewmodel.PremiumViewModel
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.videocore.premium.PurchaseState
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.paywall.analytics.PaywallAnalyticsData as AnalyticsData
import timber.log.Timber

class PremiumHomeFragment : BaseFragment(R.layout.fragment_premium_home) {
    val binding: FragmentPremiumHomeBinding by ViewBindingDelegate(this, FragmentPremiumHomeBinding::bind)

    val viewModel: PremiumViewModel by activityViewModel()

    val analytics: Analytics by inject()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The analytics data comes from the activity's intent and is only logged here; it may be
        // null.
        val analyticsData = IntentCompat.getParcelableExtra(
            requireActivity().intent,
            "EXTRA_PAYWALL_ANALYTICS_DATA",
            AnalyticsData::class.java
        )
        Timber.d("Paywall analytics data: $analyticsData")

        // Collected in the fragment's lifecycleScope, so it runs until the fragment is destroyed,
        // not only while the fragment is started.
        viewModel.purchaseState
            .onEach { state ->
                if (state is PurchaseState.Purchased) requireActivity().finish()
            }
            .launchIn(lifecycleScope)
        // Collected only while the lifecycle is at least STARTED. Any emitted event, whatever its
        // value, finishes the activity.
        viewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { requireActivity().finish() }
            .launchIn(lifecycleScope)

        val premiumSubscribeFragment = PremiumSubscriptionsFragment()
        // This replace runs on every onViewCreated and installs a new child instance each time.
        childFragmentManager.commit {
            replace(binding.root.id, premiumSubscribeFragment)
        }
    }
}
