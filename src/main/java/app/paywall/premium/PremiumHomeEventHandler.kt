/*
 * Reacts to billing state and one-shot subscription events for the premium home fragment, driving
 * its UI, analytics and activity result. handleProductListState backs out with a toast when no
 * products are loaded. handleSingleEvent branches on the event: it shows a pending-payment dialog,
 * or on a payment request it logs an analytics event, forwards the event to the view model and
 * finishes with RESULT_OK, or on an error it launches auth. The handler keeps no state of its own
 * and reads everything from the fragment, its view models, its session and the host activity's
 * intent.
 */
package app.paywall.premium

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.billing.ErrorEvent
import app.billing.PaymentRequest
import app.billing.PurchaseState2
import app.billing.SubscriptionEvent
import app.billing.SubscriptionMode
import app.billing.UpgradeOption
import app.dialogs.showErrorDialog
import app.paywall.analytics.PaywallAnalyticsData
import app.subscription2.SubscriptionPeriod
import com.lanrovo.paywall.ui.PremiumHomeFragment
import com.lanrovo.jalvomex.R

class PremiumHomeEventHandler(
    private val fragment: PremiumHomeFragment,
) {
    fun handleProductListState(productListState: PurchaseState2) {
        // An empty product list leaves nothing to buy, so the user is told and sent back; a
        // non-empty list does nothing here.
        if (productListState.products.isEmpty()) {
            Toast.makeText(fragment.requireContext(), R.string.general_somethingWrong, Toast.LENGTH_SHORT)
                .show()
            fragment.requireActivity().onBackPressed()
        }
    }

    fun handleSingleEvent(subscriptionEvent: SubscriptionEvent) {
        when (subscriptionEvent) {
            UpgradeOption.MonthlyAmateur -> {
                // The dialog cannot be dismissed, so its positive button is the only way out, and
                // that closes the whole activity.
                fragment.requireContext().showErrorDialog(
                    fragment.getString(R.string.editor_alert_paymentPending),
                    cancelable = false,
                    positiveButtonClickListener = { fragment.requireActivity().finish() })
            }

            is PaymentRequest -> {
                // When the intent has no such extra this is null, and the three paywall_* values
                // below are stored as null.
                val paywallAnalyticsData =
                    IntentCompat.getParcelableExtra(
                        fragment.requireActivity().intent,
                        "EXTRA_PAYWALL_ANALYTICS_DATA",
                        PaywallAnalyticsData::class.java
                    )

                // A null view state or plan gives false, since null never equals Upgrade; for
                // example, a Pro monthly mode of Upgrade makes this true whatever the business
                // plan holds.
                val isUpgrade =
                    (fragment.viewModel.viewStateFlow.value?.proPlan?.monthlyMode == SubscriptionMode.Upgrade
                            || fragment.viewModel.viewStateFlow.value?.businessPlan?.monthlyMode == SubscriptionMode.Upgrade)

                val selectedPlan = fragment.viewModel.getSelectedPlan()

                // This is null when the view state, period or selected plan is missing; for
                // example, a Yearly period with a selected plan yields that plan's yearlyId.
                val productId =
                    fragment.viewModel.viewStateFlow.value?.subscriptionPeriod?.let {
                        when (it) {
                            SubscriptionPeriod.Weekly -> selectedPlan?.weeklyId
                            SubscriptionPeriod.Monthly -> selectedPlan?.monthlyId
                            SubscriptionPeriod.Yearly -> selectedPlan?.yearlyId
                        }
                    }

                fragment.session.logEvent(
                    "subscription",
                    Bundle().apply {
                        putString("paywall_source", paywallAnalyticsData?.source?.value)
                        putString("paywall_tool", paywallAnalyticsData?.tool?.value)
                        putString("paywall_reason", paywallAnalyticsData?.reason?.value)
                        putBoolean("upgrade", isUpgrade)
                        putString("product", productId)
                    }
                )

                // The result is set before finish so the launching screen receives RESULT_OK when
                // this activity closes.
                fragment.viewModel.handleSubscriptionEvent(subscriptionEvent)
                fragment.requireActivity().setResult(AppCompatActivity.RESULT_OK)
                fragment.requireActivity().finish()
            }

            is ErrorEvent -> {
                // Errors do not close the paywall; sign-in is started from this fragment instead.
                fragment.sharedViewModel.launchAuthFromFragment(fragment)
            }
        }
    }
}
