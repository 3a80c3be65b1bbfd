/*
 * Handles clicks on the premium subscriptions screen, where the action number given at
 * construction decides which button's behaviour runs. Most actions only update the fragment's view
 * model with a plan or a billing period. Action 2 cancels by finishing the activity with
 * RESULT_CANCELED, 3 opens the compare-plans bottom sheet, and 4 turns the selected plan and
 * period into a product ID and mode and starts a purchase through the plan repository. Any number
 * outside 0 to 7 selects the Pro plan.
 */
package app.paywall.premium

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.subscription2.SubscriptionPeriod
import app.subscription2.SubscriptionPlan
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment

class PremiumSubscriptionsClickListener(
    private val fragment: PremiumSubscriptionsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            // action selects which button this listener was created for
            when (action) {
                0 -> viewModel.setSubscriptionPlan(SubscriptionPlan.Business)
                1 -> viewModel.setSubscriptionPlan(SubscriptionPlan.Lite)

                2 -> {
                    requireActivity().setResult(AppCompatActivity.RESULT_CANCELED)
                    requireActivity().finish()
                }

                3 -> {
                    // The sheet is shown only when no fragment with this tag is found, and it is
                    // shown under the same tag, so repeated taps do not stack copies.
                    if (
                        A().findFragmentByTag("ComparePlansBottomSheetFragment") == null
                    ) {
                        ComparePlansBottomSheetFragment().show(
                            A(),
                            "ComparePlansBottomSheetFragment"
                        )
                    }
                }

                4 -> {
                    val selectedPlan = viewModel.getSelectedPlan()

                    // Without a selected plan the tap does nothing.
                    if (selectedPlan != null) {
                        // Both branches rest only on selectedPeriod, since the when on the plan
                        // has nothing but else; for example, Monthly gives monthlyId here and
                        // monthlyMode below.
                        val productId = when (selectedPlan) {
                            else -> when (selectedPeriod) {
                                // A Weekly period on a plan with no weeklyId throws here, so no
                                // purchase is started.
                                SubscriptionPeriod.Weekly -> selectedPlan.weeklyId ?: throw IllegalArgumentException()
                                SubscriptionPeriod.Monthly -> selectedPlan.monthlyId
                                SubscriptionPeriod.Yearly -> selectedPlan.yearlyId
                            }
                        }

                        val mode = when (selectedPlan) {
                            else -> when (selectedPeriod) {
                                SubscriptionPeriod.Weekly -> selectedPlan.weeklyMode
                                SubscriptionPeriod.Monthly -> selectedPlan.monthlyMode
                                SubscriptionPeriod.Yearly -> selectedPlan.yearlyMode
                            }
                        }

                        // isGoogleConsistent falls back to true while the view state is still
                        // null.
                        viewModel.planRepository.launchPurchaseAttempt(
                            activity = requireActivity(),
                            productId = productId,
                            isGoogleConsistent = viewModel.viewStateFlow.value?.isConsistentWithGoogle
                                ?: true,
                            mode = mode,
                            projectId = viewModel.projectId,
                            forRender = viewModel.forRender,
                        )
                    }
                }

                // Actions 5 to 7 only change the period; the product is resolved later, when
                // action 4 runs.
                5 -> viewModel.setSubscriptionPeriod(SubscriptionPeriod.Weekly)
                6 -> viewModel.setSubscriptionPeriod(SubscriptionPeriod.Monthly)
                7 -> viewModel.setSubscriptionPeriod(SubscriptionPeriod.Yearly)
                else -> viewModel.setSubscriptionPlan(SubscriptionPlan.Pro)
            }
        }
    }
}
