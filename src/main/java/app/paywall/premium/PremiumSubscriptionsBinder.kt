/*
 * Builds a typed view holder for the premium subscriptions screen by searching an already inflated
 * view tree for each required child by resource ID. One invoke call runs every lookup in a fixed
 * order and stops at the first ID it cannot find by throwing a NullPointerException that names
 * that resource. Four text views are searched for only inside the switcherLayout subtree and
 * grouped into an ErrorStateBinding. When every lookup succeeds, all the resolved views are passed
 * in order into FragmentPremiumSubscriptionsBinding, with the root cast to ConstraintLayout.
 */
package app.paywall.premium

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

import app.binding.ErrorStateBinding
import app.binding.FragmentPremiumSubscriptionsBinding

import app.compose.findViewByIdRecursive

import com.google.android.material.button.MaterialButton
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * As a stateless object implementing (View) -> FragmentPremiumSubscriptionsBinding, it can be
 * passed wherever a view-to-binding function is expected. Each call builds a fresh binding from
 * the view it receives and keeps nothing between calls.
 */
internal object PremiumSubscriptionsBinder : (View) -> FragmentPremiumSubscriptionsBinding {
  /**
   * The view passed in must be the root of the paywall layout, because every top-level search
   * starts from it and it is later cast to ConstraintLayout. Lookups run top to bottom, so the
   * reported ID is the first absent one in this order. For example, if only offerDisclaimer were
   * missing, every lookup through loader would succeed and the call would throw with a message
   * ending in id/offerDisclaimer.
   */
  override fun invoke(view: View): FragmentPremiumSubscriptionsBinding {
    // Every lookup uses the same pattern. The elvis operator turns a null result into a
    // NullPointerException, and its message carries the resource name from getResourceName in
    // package:type/entry form, so a layout mismatch is reported by name rather than by integer ID.
    // This one uses the snake_case ID bottom_container.
    val bottomContainer: LinearLayout = view.findViewByIdRecursive(R.id.bottom_container)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottom_container)}")

    val boxDescription: TextView = view.findViewByIdRecursive(R.id.boxDescription)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.boxDescription)}")

    val boxTitle: TextView = view.findViewByIdRecursive(R.id.boxTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.boxTitle)}")

    // The business views run from here through businessTitle: an outer layout and its container,
    // the offer price and its container, the offer title, the price with its container and small
    // variant, and the title. oldBusinessPrice is resolved further down with the other two old
    // prices, because the lookups follow the alphabetical order of the property names.
    val businessLayout: FrameLayout = view.findViewByIdRecursive(R.id.businessLayout)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessLayout)}")

    val businessLayoutContainer: FrameLayout = view.findViewByIdRecursive(R.id.businessLayoutContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessLayoutContainer)}")

    val businessOfferPrice: TextView = view.findViewByIdRecursive(R.id.businessOfferPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessOfferPrice)}")

    val businessOfferPriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.businessOfferPriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessOfferPriceContainer)}")

    val businessOfferTitle: FrameLayout = view.findViewByIdRecursive(R.id.businessOfferTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessOfferTitle)}")

    val businessPrice: TextView = view.findViewByIdRecursive(R.id.businessPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessPrice)}")

    val businessPriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.businessPriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessPriceContainer)}")

    val businessPriceSmall: TextView = view.findViewByIdRecursive(R.id.businessPriceSmall)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessPriceSmall)}")

    val businessTitle: TextView = view.findViewByIdRecursive(R.id.businessTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.businessTitle)}")

    val closeButton: ImageView = view.findViewByIdRecursive(R.id.closeButton)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.closeButton)}")

    val container: ConstraintLayout = view.findViewByIdRecursive(R.id.container)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.container)}")

    val gradient1: View = view.findViewByIdRecursive(R.id.gradient1)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.gradient1)}")

    // The lite views repeat the business group's shape and order, so a change to one tier's layout
    // usually has a counterpart here and in the pro group.
    val liteLayout: FrameLayout = view.findViewByIdRecursive(R.id.liteLayout)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteLayout)}")

    val liteLayoutContainer: FrameLayout = view.findViewByIdRecursive(R.id.liteLayoutContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteLayoutContainer)}")

    val liteOfferPrice: TextView = view.findViewByIdRecursive(R.id.liteOfferPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteOfferPrice)}")

    val liteOfferPriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.liteOfferPriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteOfferPriceContainer)}")

    val liteOfferTitle: FrameLayout = view.findViewByIdRecursive(R.id.liteOfferTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteOfferTitle)}")

    val litePrice: TextView = view.findViewByIdRecursive(R.id.litePrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.litePrice)}")

    val litePriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.litePriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.litePriceContainer)}")

    // The resource ID here is lite_price_small, not the camelCase used by the property, so
    // renaming either side must keep the two in step.
    val litePriceSmall: TextView = view.findViewByIdRecursive(R.id.lite_price_small)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lite_price_small)}")

    val liteTitle: TextView = view.findViewByIdRecursive(R.id.liteTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.liteTitle)}")

    val loader: AVLoadingIndicatorView = view.findViewByIdRecursive(R.id.loader)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.loader)}")

    val offerDisclaimer: LinearLayout = view.findViewByIdRecursive(R.id.offerDisclaimer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.offerDisclaimer)}")

    val offerDisclaimerPrice: TextView = view.findViewByIdRecursive(R.id.offerDisclaimerPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.offerDisclaimerPrice)}")

    // All three old prices are resolved together here, apart from their tier groups; each is
    // required, so a tier layout without its old-price view makes the whole call throw.
    val oldBusinessPrice: TextView = view.findViewByIdRecursive(R.id.oldBusinessPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.oldBusinessPrice)}")

    val oldLitePrice: TextView = view.findViewByIdRecursive(R.id.oldLitePrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.oldLitePrice)}")

    val oldProPrice: TextView = view.findViewByIdRecursive(R.id.oldProPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.oldProPrice)}")

    val periodOfferDisclaimerPrice: TextView = view.findViewByIdRecursive(R.id.periodOfferDisclaimerPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.periodOfferDisclaimerPrice)}")

    val playerView: PlayerView = view.findViewByIdRecursive(R.id.playerView)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.playerView)}")

    // The pro views follow the same nine-view shape as the business and lite groups, in the same
    // order.
    val proLayout: FrameLayout = view.findViewByIdRecursive(R.id.proLayout)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proLayout)}")

    val proLayoutContainer: FrameLayout = view.findViewByIdRecursive(R.id.proLayoutContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proLayoutContainer)}")

    val proOfferPrice: TextView = view.findViewByIdRecursive(R.id.proOfferPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proOfferPrice)}")

    val proOfferPriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.proOfferPriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proOfferPriceContainer)}")

    val proOfferTitle: FrameLayout = view.findViewByIdRecursive(R.id.proOfferTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proOfferTitle)}")

    val proPrice: TextView = view.findViewByIdRecursive(R.id.proPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proPrice)}")

    val proPriceContainer: LinearLayout = view.findViewByIdRecursive(R.id.proPriceContainer)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proPriceContainer)}")

    // As with the lite tier, the small price ID is snake_case (pro_price_small), which differs
    // from the property name.
    val proPriceSmall: TextView = view.findViewByIdRecursive(R.id.pro_price_small)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pro_price_small)}")

    val proTitle: TextView = view.findViewByIdRecursive(R.id.proTitle)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.proTitle)}")

    val smallOfferDisclaimerPrice: TextView = view.findViewByIdRecursive(R.id.smallOfferDisclaimerPrice)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.smallOfferDisclaimerPrice)}")

    val subscribeButton: MaterialButton = view.findViewByIdRecursive(R.id.subscribeButton)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subscribeButton)}")

    // The trailing underscore keeps the raw switcher view apart from the name switcherLayout,
    // which is later used for the ErrorStateBinding built from its children. The view is typed
    // View here and narrowed to ConstraintLayout only after its children are found.
    val switcherLayout_: View = view.findViewByIdRecursive(R.id.switcherLayout)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.switcherLayout)}")
    // These four searches start from switcherLayout_ rather than from the root, so centerText,
    // leftText, rightText and switchCircle are sought within the switcher subtree only.
    val centerText: TextView = switcherLayout_.findViewByIdRecursive(R.id.centerText)
      ?: throw NullPointerException("Missing required view with ID: ${switcherLayout_.resources.getResourceName(R.id.centerText)}")

    val leftText: TextView = switcherLayout_.findViewByIdRecursive(R.id.leftText)
      ?: throw NullPointerException("Missing required view with ID: ${switcherLayout_.resources.getResourceName(R.id.leftText)}")

    val rightText: TextView = switcherLayout_.findViewByIdRecursive(R.id.rightText)
      ?: throw NullPointerException("Missing required view with ID: ${switcherLayout_.resources.getResourceName(R.id.rightText)}")

    val switchCircle: TextView = switcherLayout_.findViewByIdRecursive(R.id.switchCircle)
      ?: throw NullPointerException("Missing required view with ID: ${switcherLayout_.resources.getResourceName(R.id.switchCircle)}")
    // Because this cast comes after the child lookups, a missing child is reported first. A
    // switcher root that is not a ConstraintLayout throws ClassCastException here instead of the
    // NullPointerException used for missing views.
    val switcherLayout_Container: ConstraintLayout = switcherLayout_ as ConstraintLayout

    // The binding receives this ErrorStateBinding rather than the raw switcher view. Its
    // constructor takes the four texts positionally as centerText, leftText, rightText,
    // switchCircle.
    val switcherLayout: ErrorStateBinding = ErrorStateBinding(centerText, leftText,
        rightText, switchCircle)

    // toggleLayout is required like the others, so a layout without it makes the call throw,
    // although this value is not passed into the binding.
    val toggleLayout_: LinearLayoutCompat = view.findViewByIdRecursive(R.id.toggleLayout)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toggleLayout)}")

    val topArea: LinearLayout = view.findViewByIdRecursive(R.id.topArea)
      ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.topArea)}")

    // The arguments are positional, so their order must match the constructor's parameters
    // exactly. Many neighbours share a type, so a swap would still compile and bind the wrong
    // view. A root that is not a ConstraintLayout throws ClassCastException only after every child
    // lookup has succeeded.
    return FragmentPremiumSubscriptionsBinding(
      view as ConstraintLayout,
      bottomContainer,
      boxDescription,
      boxTitle,
      businessLayout,
      businessLayoutContainer,
      businessOfferPrice,
      businessOfferPriceContainer,
      businessOfferTitle,
      businessPrice,
      businessPriceContainer,
      businessPriceSmall,
      businessTitle,
      closeButton,
      container,
      gradient1,
      liteLayout,
      liteLayoutContainer,
      liteOfferPrice,
      liteOfferPriceContainer,
      liteOfferTitle,
      litePrice,
      litePriceContainer,
      litePriceSmall,
      liteTitle,
      loader,
      offerDisclaimer,
      offerDisclaimerPrice,
      oldBusinessPrice,
      oldLitePrice,
      oldProPrice,
      periodOfferDisclaimerPrice,
      playerView,
      proLayout,
      proLayoutContainer,
      proOfferPrice,
      proOfferPriceContainer,
      proOfferTitle,
      proPrice,
      proPriceContainer,
      proPriceSmall,
      proTitle,
      smallOfferDisclaimerPrice,
      subscribeButton,
      switcherLayout,
      topArea,
    )
  }
}
