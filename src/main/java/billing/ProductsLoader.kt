/*
 * Builds the list of plans the user can buy. It reads the user's active subscriptions, fetches
 * plan definitions from the products service, and queries store product details and current
 * subscription purchases. It then attaches prices to each plan and drops plans that are below a
 * configured level or already covered. load emits analytics when it starts, when the service fails
 * and when it succeeds. It also consumes the repository's pendingAction by clearing it, so a
 * second call sees null. A failed subscription lookup or a failed service call returns
 * Result.failure, while missing monthly or yearly product details throw instead.
 */
package billing

import com.android.billingclient.api.Purchase
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videocore.premium.FailedToGetProductsException
import common.Resource
import common.SuccessResource
import features.PremiumFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.stock.y
import app.template.PurchaseConfig

class ProductsLoader(
    private val repository: BillingManager,
    private val config: PurchaseConfig?
) {
    suspend fun load(): Result<ProductsState> {
        val appConfig = repository.appConfig
        val analytics = repository.analytics
        Logger.debug("Get products")
        analytics.emit(ItemCard.Loading)
        // Subscriptions are fetched only when this is true; otherwise an empty successful resource
        // is used, so ids ends up empty.
        val hasSubscription = repository.pricingSource.isLoggedIn.y() == true
        val products: Resource<List<SubscriptionData>> = if (hasSubscription) {
            withContext(Dispatchers.IO) { repository.purchaseUseCase.execute() }
        } else {
            SuccessResource(emptyList(), null, null)
        }
        // A resource with null data ends the load as a failure before the products service is ever
        // called.
        val subscriptionDetails = products.data ?: return Result.failure(FailedToGetProductsException())
        // Only active subscriptions count; this list drives the plan filter, the upgrade action
        // and the flag passed to every pricing-phase lookup.
        val ids = subscriptionDetails.filter { !it.isInactive }
        // Without a config or feature the minimum level is 0, so the level check keeps every plan
        // with a non-negative level.
        val minimumLevel = config?.feature?.let { PremiumFeature.requiredLevel(it) } ?: 0
        val featureName = repository.productsService.getProducts()
        // On an unsuccessful response the Failed event is emitted and the load fails with a plain
        // Exception, so Loaded is never emitted in that case.
        if (!featureName.isSuccessful) {
            analytics.emit(ProductsLoadEvent.Failed)
            return Result.failure(Exception())
        }
        // Throws if a successful response has a null body.
        val plans = featureName.body()!!.data.data
        // Each plan contributes its weekly, monthly and yearly ids in that order, so two plans
        // give six ids before they are passed to gj0.n_2.j0.
        val productIds = gj0.n_2.j0(
            plans.map { plan ->
                with(plan.productIds) {
                    Triple(weekly, monthly, yearly)
                }
            }.flatMap { it.toList() }
        )
        val productDetails = withContext(appConfig.backgroundDispatcher) {
            repository.queryProductDetails(productIds)
        }
        @Suppress("UNCHECKED_CAST")
        val purchases = withContext(appConfig.backgroundDispatcher) {
            SubscriptionPurchaseFetcher(repository, 0).fetch() as List<Purchase>
        }
        val upgradeAvailable = withContext(appConfig.backgroundDispatcher) {
            repository.isUpgradeAvailable(ids, purchases)
        }
        var planItems: List<PlanItem> = emptyList()
        // With no product details at all, planItems stays empty, so availablePlans is empty too,
        // yet the load still succeeds.
        if (!productDetails.productDetailsList.isNullOrEmpty()) {
            planItems = plans.map { plan ->
                val planProductIds = plan.productIds
                val features = plan.features
                // A missing weekly product only leaves both weekly phases null, but a missing
                // monthly or yearly product aborts the whole load with an exception rather than a
                // failure result.
                val (weeklyPhase, weeklySecondPhase) = repository.findPricingPhases(
                    productDetails, planProductIds.weekly, ids.isNotEmpty()
                ) ?: Pair(null, null)
                val (monthlyPhase, monthlySecondPhase) = repository.findPricingPhases(
                    productDetails, planProductIds.monthly, ids.isNotEmpty()
                ) ?: throw IllegalStateException("Monthly product details not found")
                val (yearlyPhase, yearlySecondPhase) = repository.findPricingPhases(
                    productDetails, planProductIds.yearly, ids.isNotEmpty()
                ) ?: throw IllegalStateException("Yearly product details not found")
                // The tts and ai amounts default to 0 when the plan lists no feature of that name;
                // second-phase prices stay null when no second phase was found.
                PlanItem(
                    plan.id,
                    plan.title,
                    plan.level,
                    weeklyPhase?.formattedPrice,
                    monthlyPhase.formattedPrice,
                    yearlyPhase.formattedPrice,
                    monthlyPhase.priceCurrencyCode,
                    weeklyPhase?.priceAmountMicros,
                    planProductIds.weekly,
                    monthlyPhase.priceAmountMicros,
                    planProductIds.monthly,
                    yearlyPhase.priceAmountMicros,
                    planProductIds.yearly,
                    plan.duration,
                    plan.exports,
                    plan.storage,
                    plan.quality,
                    plan.isPopular,
                    plan.hasWatermark,
                    plan.musicLimit,
                    plan.templatesLimit,
                    features.firstOrNull { it.name == "tts" }?.amount ?: 0,
                    yearlySecondPhase?.priceAmountMicros,
                    monthlySecondPhase?.priceAmountMicros,
                    weeklySecondPhase?.priceAmountMicros,
                    features.firstOrNull { it.name == "ai" }?.amount ?: 0,
                    plan.highlights,
                    plan.limitations
                )
            }
        }
        // Keep plans at or above the required level that no active subscription already covers
        val availablePlans = planItems.filter { item ->
            item.level >= minimumLevel && ids.none { it.level >= item.level }
        }
        for (item in availablePlans) {
            // For example, with one active level-1 subscription, only plans above level 1 remain,
            // and each gets Upgrade if isUpgradeAvailable returned true.
            val action = if (ids.isNotEmpty() && upgradeAvailable) PlanAction.Upgrade else PlanAction.None
            item.monthlyAction = action
            item.yearlyAction = action
        }
        analytics.emit(ProductsLoadEvent.Loaded)
        // pendingAction is read and then cleared, so it reaches only one emitted state.
        val pendingAction = repository.pendingAction
        repository.pendingAction = null
        // Available plans are sorted with PlanComparator, while the full unfiltered list is kept
        // as well; the last flag is true when any purchase or active subscription exists.
        val state = ProductsState(
            upgradeAvailable,
            availablePlans.sortedWith(PlanComparator()),
            planItems,
            pendingAction,
            purchases.isNotEmpty() || ids.isNotEmpty()
        )
        Logger.debug("PurchaseState: $state")
        return Result.success(state)
    }
}
