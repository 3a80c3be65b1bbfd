/*
 * One click listener class serves every button on the subscription screen, and kind picks the
 * action. Kinds 0 and 1 select the Business and Lite tiers, and any other value outside 0–7
 * selects Pro. Kinds 5–7 select weekly, monthly or yearly billing. Kind 2 closes with
 * RESULT_CANCELED, and kind 3 opens the compare-plans sheet. Kind 4 starts a purchase for the
 * current product at the fragment's billing period.
 */
package app.paywall2

import android.view.View
import app.mediautil.ColorsProperty
import app.subscription.BillingPeriod
import app.subscription.PlanTier
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment

class PremiumSubscriptionsClickListener(
  val fragment: PremiumSubscriptionsFragment,
  val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPlan(PlanTier.Business)
      }
      1 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPlan(PlanTier.Lite)
      }
      2 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        // 0 is Activity.RESULT_CANCELED.
        fragment.requireActivity().setResult(0)
        fragment.requireActivity().finish()
      }
      3 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        // The tag lookup stops repeated taps from stacking a second compare-plans sheet.
        if (fragment.parentFragmentManager.findFragmentByTag("ComparePlansBottomSheetFragment")
            == null) {
          ComparePlansBottomSheetFragment()
            .show(fragment.parentFragmentManager, "ComparePlansBottomSheetFragment")
        }
      }
      4 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        val subscription = fragment.viewModel.currentProduct()
        // With no current product, the purchase click does nothing.
        if (subscription != null) {
          val id = when (fragment.billingPeriod) {
            // The weekly SKU is nullable, and a missing one throws IllegalArgumentException.
            // Monthly and yearly SKUs are passed as they are.
            BillingPeriod.Weekly -> subscription.weeklySku ?: throw IllegalArgumentException()
            BillingPeriod.Monthly -> subscription.monthlySku
            BillingPeriod.Yearly -> subscription.yearlySku
          }
          // The upgrade mode comes from the same period as the SKU, so the two always describe one
          // offer.
          val upgradeMode = when (fragment.billingPeriod) {
            BillingPeriod.Weekly -> subscription.weeklyUpgradeMode
            BillingPeriod.Monthly -> subscription.monthlyUpgradeMode
            BillingPeriod.Yearly -> subscription.yearlyUpgradeMode
          }
          val viewModel = fragment.viewModel
          val fragmentActivity = fragment.requireActivity()
          val viewState = fragment.viewModel.viewStateLiveData.value
          // A null view state or a null flag counts as true. Only an explicit false passes false.
          val isConsistentWithGoogle = viewState?.isConsistentWithGoogle != false
          // The view model's projectId and forRender travel with the purchase request.
          viewModel.editorRepository.launchPurchase(fragmentActivity, id,
            isConsistentWithGoogle, viewModel.projectId, viewModel.forRender, upgradeMode)
        }
      }
      5 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPeriod(BillingPeriod.Weekly)
      }
      6 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPeriod(BillingPeriod.Monthly)
      }
      7 -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPeriod(BillingPeriod.Yearly)
      }
      else -> {
        val array: Array<ColorsProperty> = PremiumSubscriptionsFragment.bindingDelegates
        fragment.viewModel.selectPlan(PlanTier.Pro)
      }
    }
  }
}
