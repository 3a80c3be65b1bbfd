/*
 * Handles one value observed by PremiumHomeFragment, and kind decides how item is read. Kind 0
 * treats item as a ProductsState and backs out when no products loaded. Any other kind treats item
 * as a BillingEvent. A pending purchase shows an alert. A successful purchase logs analytics,
 * launches purchase processing on the view model's scope, and closes with RESULT_OK. A failed
 * purchase launches a PaywallLauncher taken from the fragment's lazily held analytics value.
 */
package app.paywall2

import android.widget.Toast
import app.analytics.AnalyticsData
import app.dialogs.DialogFactory
import app.paywall.AlertConfig
import app.projects2.AppUtils
import app.subscription.BillingPeriod
import billing.BillingEvent
import billing.ProductsState
import billing.PurchaseFailed
import billing.PurchaseStatusConstants
import billing.PurchaseSuccess
import billing.UpgradeMode
import com.lanrovo.paywall.ui.PremiumHomeFragment
import d5.IntentExtras
import ff0.PaywallLauncher
import fj0.LazySerializer
import app.coroutine.MultiCaseSuspendLambda
import app.compose2.LambdaDispatcher
import lk0.CoroutineLauncher

/**
 * If item does not match the type that kind implies, handle throws a ClassCastException.
 */
class PaywallEventHandler(
  private val fragment: PremiumHomeFragment,
  private val kind: Int,
  private val item: Any,
) {
  fun handle() {
    when (kind) {
      0 -> {
        val item = this.item as ProductsState
        // An empty product list shows a generic error toast and then leaves the screen through the
        // activity's back press.
        if (item.products.isEmpty()) {
          Toast.makeText(
            fragment.requireContext(),
            com.lanrovo.jalvomex.R.string.general_somethingWrong, Toast.LENGTH_SHORT
          ).show()
          fragment.requireActivity().onBackPressed()
        }
      }
      else -> {
        val event = this.item as BillingEvent
        // Pending is matched by equality against a constant, not by type. The dialog's callback is
        // LambdaDispatcher(21, fragment).
        if (event == PurchaseStatusConstants.PENDING) {
          DialogFactory.createAlertDialog(
            fragment.requireContext(),
            fragment.getString(com.lanrovo.jalvomex.R.string.editor_alert_paymentPending),
            null,
            false,
            false,
            null,
            LambdaDispatcher(21, fragment)
          )
        } else if (event is PurchaseSuccess) {
          val intent = fragment.requireActivity().intent
          val getIntentExtras = PremiumHomeFragment.Companion
          val paywallAnalyticsData = IntentExtras.get(intent,
            "EXTRA_PAYWALL_ANALYTICS_DATA", AnalyticsData::class.java) as AnalyticsData?

          val viewState = fragment.viewModel.viewStateLiveData.value
          // This is true when either the pro or the business plan has monthly mode Upgrade,
          // compared by identity. For example, pro=Upgrade gives true whatever business is. A null
          // view state gives false.
          val upgradeToPro = viewState?.proPlan?.monthlyUpgradeMode === UpgradeMode.Upgrade
            || fragment.viewModel.viewStateLiveData.value?.businessPlan?.monthlyUpgradeMode === UpgradeMode.Upgrade

          val currentProduct = fragment.viewModel.currentProduct()
          // The logged SKU follows the selected billing period. For example, Yearly with a current
          // product logs its yearlySku. A null period or a null product logs null.
          val currentSku = when (fragment.viewModel.viewStateLiveData.value?.subscriptionPeriod) {
            BillingPeriod.Weekly -> currentProduct?.weeklySku
            BillingPeriod.Monthly -> currentProduct?.monthlySku
            BillingPeriod.Yearly -> currentProduct?.yearlySku
            null -> null
          }

          // Missing analytics extras are stored as null strings, so the event is still logged.
          val analyticsBundle = AppUtils.emptyBundle()
          analyticsBundle.putString("paywall_source", paywallAnalyticsData?.source?.name)
          analyticsBundle.putString("paywall_tool", paywallAnalyticsData?.tool?.name)
          analyticsBundle.putString("paywall_reason", paywallAnalyticsData?.reason?.name)
          analyticsBundle.putBoolean("upgrade", upgradeToPro)
          analyticsBundle.putString("product", currentSku)
          fragment.analyticsLogger().logEvent("subscription", analyticsBundle)

          val viewModel = fragment.viewModel
          // Launched only when the purchase carries all its details.
          if (event.purchaseToken != null && event.productId != null && event.orderId != null) {
            // The coroutine is launched only when all three identifiers are present. Otherwise the
            // screen still finishes with RESULT_OK.
            CoroutineLauncher.launch(viewModel.scope(), null, null,
              MultiCaseSuspendLambda(viewModel, event, null, 19), 3)
          }
          // -1 is Activity.RESULT_OK.
          fragment.requireActivity().setResult(-1)
          fragment.requireActivity().finish()
        } else if (event is PurchaseFailed) {
          ((fragment.analytics as LazySerializer<*>).value as AlertConfig as PaywallLauncher).launch(fragment)
        }
      }
    }
  }
}
