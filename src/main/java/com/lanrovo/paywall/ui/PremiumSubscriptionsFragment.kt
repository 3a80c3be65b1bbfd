/*
 * Paywall screen that plays a background video behind cards for the Lite, Premium and PremiumXL
 * plans. The user picks a plan and a billing tab, and the continue button starts the matching
 * purchase on the shared PremiumViewModel. Card clicks set plan and repaint the card backgrounds
 * through animateSelection. Tab clicks set isYearlySelected, which the continue button reads to
 * choose the yearly or monthly purchase call. The price binders turn micro-unit amounts into
 * localized currency text through formatPrice. View model updates re-apply the selection and
 * collapse the policy panel, and onDestroyView releases the player and cancels the selection
 * animator.
 */
package com.lanrovo.paywall.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import binding.ViewBindingDelegate
import app.binding.FragmentPremiumSubscriptionsBinding
import com.lanrovo.paywall.viewmodel.PremiumViewModel
import com.lanrovo.paywall.viewmodel.SubscriptionPeriod
import com.lanrovo.paywall.viewmodel.SubscriptionPlan
import com.lanrovo.videocore.premium.PurchaseState
import com.lanrovo.jalvomex.R
import drawable.AnimatedSelectionDrawable
import drawable.SelectionDrawable
import extensions.applyScaleAnimation
import interpolator.CurveInterpolator
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.MediaSourceProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.android.gms.internal.measurement.ServiceUrls

class PremiumSubscriptionsFragment : Fragment(R.layout.fragment_premium_subscriptions) {

    val binding: FragmentPremiumSubscriptionsBinding by ViewBindingDelegate(
        this,
        FragmentPremiumSubscriptionsBinding::bind
    )
    val viewModel: PremiumViewModel by activityViewModel()

    val mediaSourceProvider: MediaSourceProvider by inject()

    /**
     * Created on first access in onViewCreated and released in onDestroyView.
     */
    val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Defaults to Lite, the card that bindProducts paints with the animated background.
     */
    var plan: SubscriptionPlan = SubscriptionPlan.Lite
    var billingPeriod = SubscriptionPeriod.Yearly
    /**
     * Read by the continue button: true picks the yearly purchase for the chosen plan, false the
     * monthly one. It starts true, so yearly is used until the monthly tab is tapped.
     */
    var isYearlySelected = true
    var isMonthlySelected = true

    /**
     * Formats an amount in micro-units as currency for the given locale. Unless plain is set, it
     * inserts the result into format and shrinks both the fraction and the part from "/" onward to
     * 70% size. For example, 9_990_000 divides to 9.99. With en-US and a format that gives
     * "$9.99/month", the separator "." is at index 2 and "/" at index 5, so ".99" and "/month" are
     * shrunk.
     */
    fun formatPrice(
        amount: Long,
        @StringRes format: Int = R.string.purchases_subscriptions_month,
        plain: Boolean = false,
        locale: Locale
    ): SpannableString {
        val formattedPrice = NumberFormat.getCurrencyInstance(locale).apply {
            minimumFractionDigits = 2
            roundingMode = RoundingMode.DOWN
        }.format(amount / 1E6)
        // Plain output is used for the old prices shown next to the strike-through text.
        if (plain) return SpannableString.valueOf(formattedPrice)
        val monthlyPrice = getString(format, formattedPrice)
        // If the string lacks the separator or "/", or the separator comes after "/", setSpan
        // throws and the catch returns the unstyled string.
        return try {
            val dotSign = DecimalFormatSymbols.getInstance(locale).monetaryDecimalSeparator
            val monetarySignIndex = monthlyPrice.indexOf(dotSign)
            val monthlyPriceSplashIndex = monthlyPrice.indexOf("/")
            val spannableString = SpannableString.valueOf(monthlyPrice)
            val deductSize = 0.7f
            spannableString.setSpan(
                RelativeSizeSpan(deductSize),
                monetarySignIndex,
                monthlyPriceSplashIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.apply {
                setSpan(
                    RelativeSizeSpan(deductSize),
                    monthlyPriceSplashIndex,
                    monthlyPrice.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(monthlyPrice)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.release()
        // Reading selectedBackground here creates it if no card ever used it. Its animator is then
        // cancelled and cleared.
        val background = selectedBackground
        background.animator?.cancel()
        background.animator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injected provider builds the media source. playWhenReady is set before prepare, so
        // playback begins as soon as the source is ready.
        val data = MediaItem.fromUri(ServiceUrls.staticUrl("https://static.example/mobile/Mobile_BG.mp4"))
        val mediaSource = mediaSourceProvider.createMediaSource(data)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        // The cropping scale mode together with RESIZE_MODE_ZOOM fills the view, cutting off the
        // edges rather than letterboxing.
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        binding.playerView.player = exoPlayer
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // this is used to hide the video controls.
        binding.playerView.useController = false

        // Draws edge to edge. With the light-appearance flags off, the bar icons are drawn light
        // over the video.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, binding.root)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        binding.imageViewClose.applyScaleAnimation {}

        with(binding) {
            (recommendationTabs.textViewRecMonthly as TextView).setOnClickListener {
                // Tab taps only change the flags the continue button reads; prices and card
                // backgrounds are not redrawn here.
                isYearlySelected = false
                isMonthlySelected = true
            }
            (recommendationTabs.textViewRecYearly as TextView).setOnClickListener {
                isYearlySelected = true
                isMonthlySelected = false
            }
            (recommendationTabs.textViewRecWeekly as TextView).setOnClickListener {
                // The weekly tab only flips its own selected state.
                it.isSelected = !it.isSelected
            }

            cardPremium.setOnClickListener {
                // Each card sets plan first, because animateSelection paints the card that plan
                // names. Lite passes true to get the animated background; the other two get the
                // static one.
                plan = SubscriptionPlan.Premium
                animateSelection(false)
            }
            cardPremiumXl.setOnClickListener {
                plan = SubscriptionPlan.PremiumXL
                animateSelection(false)
            }
            cardLite.setOnClickListener {
                plan = SubscriptionPlan.Lite
                animateSelection(true)
            }

            textViewPaywallPersonalInfoPolicy.setOnClickListener { animatePanel(true) }

            buttonContinue.setOnClickListener {
                // The plan picks the product tier and isYearlySelected picks the period, which
                // gives six possible purchase calls. Each call is passed the activity.
                when (plan) {
                    SubscriptionPlan.Lite ->
                        if (isYearlySelected) viewModel.purchaseLiteYearly(requireActivity())
                        else viewModel.purchaseLiteMonthly(requireActivity())

                    SubscriptionPlan.Premium ->
                        if (isYearlySelected) viewModel.purchasePremiumYearly(requireActivity())
                        else viewModel.purchasePremiumMonthly(requireActivity())

                    SubscriptionPlan.PremiumXL ->
                        if (isYearlySelected) viewModel.purchasePremiumXlYearly(requireActivity())
                        else viewModel.purchasePremiumXlMonthly(requireActivity())
                }
            }

            imageViewClosePanel.setOnClickListener { animatePanel(false) }
        }

        // Every purchase state update calls bindProducts for as long as the fragment lives. The
        // view state is observed only while the view exists.
        viewModel.purchaseState
            .onEach(::bindProducts)
            .launchIn(lifecycleScope)
        viewModel.viewState.observe(viewLifecycleOwner, ::bindViewState)

        binding.textViewPaywallPersonalInfoPolicy.applyScaleAnimation {}
    }

    /**
     * Slides bottomContainer over 400 ms. Expanding moves it to translationY 0, and collapsing
     * moves it down by the panel's current height, so a 600 px panel gives 600f. If the panel has
     * not been laid out yet, its height is 0 and collapsing leaves the container in place.
     */
    fun animatePanel(shouldExpand: Boolean) {
        val panel = binding.layoutPanel
        val panelHeight = panel.height.toFloat()
        val startTranslationY = if (shouldExpand) 0f else panelHeight
        binding.bottomContainer.apply {
            animate()
                .translationY(startTranslationY)
                .setDuration(400L)
                .setInterpolator(CurveInterpolator(1))
                .withStartAction {
                    panel.isVisible = shouldExpand
                }
                .withEndAction {
                    panel.isVisible = !shouldExpand
                }
                .start()
        }
    }

    /**
     * These lazy drawables are created once per fragment instance and reused on every card
     * repaint.
     */
    val selectedBackground by lazy {
        AnimatedSelectionDrawable(requireContext())
    }

    val unselectedBackground by lazy {
        SelectionDrawable(requireContext())
    }

    val defaultBackground: Drawable by lazy {
        ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Resets all three cards to transparent first, so afterwards only the card matching plan has a
     * background. isYearly picks the animated drawable when true and the static one when false.
     */
    fun animateSelection(isYearly: Boolean) {
        val background = if (isYearly) {
            selectedBackground
        } else {
            unselectedBackground
        }

        binding.cardLite.background = defaultBackground
        binding.cardPremiumXl.background = defaultBackground
        binding.cardPremium.background = defaultBackground

        when (plan) {
            SubscriptionPlan.Lite -> {
                binding.cardLite.background = background
            }

            SubscriptionPlan.Premium -> {
                binding.cardPremium.background = background
            }

            SubscriptionPlan.PremiumXL -> {
                binding.cardPremiumXl.background = background
            }
        }
    }

    /**
     * Fills the main price block: the price in priceFormatRes and an optional per-month line. When
     * an old price exists, it also shows the discount layout with the strike-through copy and the
     * plain old price. When yearlyOldPriceMicros is null, the no-discount view is shown instead
     * and the discount texts are left unchanged.
     */
    fun bindPrices(
        yearlyPriceMicros: Long,
        yearlyOldPriceMicros: Long?,
        @StringRes priceFormatRes: Int,
        locale: Locale
    ) {
        with(binding) {
            textViewOldPrice.isVisible = yearlyOldPriceMicros != null
            viewDiscountBadge.isVisible = yearlyOldPriceMicros != null
            textViewPrice.text = formatPrice(
                amount = yearlyPriceMicros,
                format = priceFormatRes,
                locale = locale
            )
            // The per-month format and months() come from billingPeriod, and a null format hides
            // the per-month line. With months() of 12, 59_990_000 / 12 = 4_999_166 micros, which
            // shows as 4.99 after truncation.
            val perMonthFormat = billingPeriod.perMonthFormat()
            textViewPricePerMonth.isVisible = perMonthFormat != null
            if (perMonthFormat != null) {
                textViewPricePerMonth.text = formatPrice(
                    amount = yearlyPriceMicros / billingPeriod.months(),
                    format = perMonthFormat,
                    locale = locale
                )
            }
            viewNoDiscount.isVisible = yearlyOldPriceMicros == null
            layoutDiscount.isVisible = yearlyOldPriceMicros != null
            if (yearlyOldPriceMicros != null) {
                // Copies the already formatted price, spans included. Strike-through is OR-ed into
                // the view's existing paint flags, so its other flags stay set.
                textViewStrikePrice.text = textViewPrice.text
                textViewStrikePrice.paintFlags =
                    textViewStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                textViewOldPrice.text = formatPrice(
                    amount = yearlyOldPriceMicros,
                    plain = true,
                    locale = locale
                )
            }
        }
    }

    /**
     * Same layout logic as bindPrices for the monthly block, except the price format comes from
     * billingPeriod.priceFormat() rather than a parameter.
     */
    fun bindMonthlyPrices(
        oneMonthPriceMicros: Long,
        oneMonthOldPriceMicros: Long?,
        locale: Locale,
    ) {
        with(binding) {
            textViewMonthlyOldPrice.isVisible = oneMonthOldPriceMicros != null
            viewMonthlyDiscountBadge.isVisible = oneMonthOldPriceMicros != null
            textViewMonthlyPrice.text = formatPrice(
                amount = oneMonthPriceMicros,
                format = billingPeriod.priceFormat(),
                locale = locale
            )
            val perMonthFormat = billingPeriod.perMonthFormat()
            textViewMonthlyPricePerMonth.isVisible = perMonthFormat != null
            if (perMonthFormat != null) {
                textViewMonthlyPricePerMonth.text = formatPrice(
                    amount = oneMonthPriceMicros / billingPeriod.months(),
                    format = perMonthFormat,
                    locale = locale
                )
            }
            viewMonthlyNoDiscount.isVisible = oneMonthOldPriceMicros == null
            layoutMonthlyDiscount.isVisible = oneMonthOldPriceMicros != null
            if (oneMonthOldPriceMicros != null) {
                textViewMonthlyStrikePrice.text = textViewMonthlyPrice.text
                textViewMonthlyStrikePrice.paintFlags =
                    textViewMonthlyStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                textViewMonthlyOldPrice.text = formatPrice(
                    amount = oneMonthOldPriceMicros,
                    plain = true,
                    locale = locale
                )
            }
        }
    }

    /**
     * Same as bindMonthlyPrices for the yearly block views; the format and the per-month division
     * also come from billingPeriod.
     */
    fun bindYearlyPrices(
        oneMonthPriceMicros: Long,
        oneMonthOldPriceMicros: Long?,
        locale: Locale
    ) {
        with(binding) {
            textViewYearlyOldPrice.isVisible = oneMonthOldPriceMicros != null
            viewYearlyDiscountBadge.isVisible = oneMonthOldPriceMicros != null
            textViewYearlyPrice.text = formatPrice(
                amount = oneMonthPriceMicros,
                format = billingPeriod.priceFormat(),
                locale = locale
            )
            val perMonthFormat = billingPeriod.perMonthFormat()
            textViewYearlyPricePerMonth.isVisible = perMonthFormat != null
            if (perMonthFormat != null) {
                textViewYearlyPricePerMonth.text = formatPrice(
                    amount = oneMonthPriceMicros / billingPeriod.months(),
                    format = perMonthFormat,
                    locale = locale
                )
            }
            viewYearlyNoDiscount.isVisible = oneMonthOldPriceMicros == null
            layoutYearlyDiscount.isVisible = oneMonthOldPriceMicros != null
            if (oneMonthOldPriceMicros != null) {
                textViewYearlyStrikePrice.text = textViewYearlyPrice.text
                textViewYearlyStrikePrice.paintFlags =
                    textViewYearlyStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                textViewYearlyOldPrice.text = formatPrice(
                    amount = oneMonthOldPriceMicros,
                    plain = true,
                    locale = locale
                )
            }
        }
    }

    /**
     * Ignores the state's value: every update repaints the card for the current plan with the
     * animated background.
     */
    fun bindProducts(purchaseState: PurchaseState) {
        animateSelection(true)
    }

    /**
     * Ignores the view state's content and collapses the policy panel on every emission.
     */
    fun bindViewState(viewState: PremiumViewModel.ViewState) {
        animatePanel(false)
    }
}
