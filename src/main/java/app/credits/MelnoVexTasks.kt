/*
 * Builds the credits screen's pack list and completes a store purchase, both reading and writing
 * through the given MelnoVexViewModel. Loading joins the backend's feature packs with the store's
 * products by Google product id, works out each pack's saving and publishes the list to
 * creditPacks. Purchasing sends the purchase to the backend before acknowledging it with the
 * store, so a backend failure leaves the purchase unacknowledged.
 */
package app.credits

import app.aiservice.getFeaturePacks
import app.aiservice.melnoVex
import app.refill.MelnoVexModel
import app.refill.MelnoVexOptionType
import app.refill.MelnoVexOptions
import app.refill.MelnoVexResult
import com.android.billingclient.api.Purchase
import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto
import kotlin.math.roundToInt

/**
 * The credits screen's loading and purchase, moved whole out of the merged app.peltera.MelnoVexTask
 * (its kind 2 and its last kind); the packs' model is app.refill's (its pack id is `id`, its
 * discount `percentSaved`).
 */
object MelnoVexTasks {

    /** Loads the packs on sale and the store's products of them into [MelnoVexViewModel.creditPacks]. */
    suspend fun loadCreditPacks(viewModel: MelnoVexViewModel) {
        val result = viewModel.melnoVexRepository.getFeaturePacks()
        // On any failed or empty step, loading returns early and creditPacks keeps its old value,
        // null at first.
        if (!result.success) return
        // Packs are keyed by their Google product id and packs without one are dropped; if two
        // packs share an id, the last one wins.
        val googleProducts = result.data
            ?.associateBy { it.paymentProducts.google }
            ?.filterKeys { it != null }
            ?: return
        val productsResult =
            viewModel.productsUseCase.products(googleProducts.keys.toList().filterNotNull())
        if (!productsResult.success) return
        // A store product with no matching pack still gets a model, with a null id, no options and
        // isPopular false.
        val models = productsResult.data?.map { productDto ->
            val featurePack = googleProducts[productDto.productId]
            MelnoVexModel(
                id = featurePack?.id,
                name = productDto.name,
                percentSaved = null,
                price = productDto.purchaseOffer.price,
                currency = productDto.purchaseOffer.currency,
                formattedPrice = productDto.purchaseOffer.formattedPrice,
                description = productDto.description,
                productId = productDto.productId,
                isPopular = featurePack?.isPopular == true,
                options = featurePack?.options?.associate { option ->
                    val type = MelnoVexOptionType.fromValue(option.type)
                    // Options are keyed by type, so a later option of the same type replaces an
                    // earlier one.
                    type to MelnoVexOptions(
                        id = option.id,
                        credits = option.credits,
                        durationInMinutes = option.durationInMinutes,
                        imageCount = option.imageCount,
                        type = type,
                        videoCount = option.videoCount
                    )
                }
            )
        }?.sortedBy { it.aiCreditsPerPrice } ?: return

        // This is null only when there are no models, and then an empty list is published.
        val best = models.minByOrNull { it.aiCreditsPerPrice }

        // discount in percent relative to the best-value pack
        val offsets = models.mapNotNull { model ->
            (best?.aiCreditsPerPrice?.div(model.aiCreditsPerPrice))?.takeUnless { it.isNaN() }?.let { ratio ->
                model.copy(percentSaved = ((1 - ratio) * 100).roundToInt().takeIf { it > 0 })
            }
        }
        viewModel.creditPacks.value = offsets
    }

    /** Hands a store purchase to the backend, which adds the pack's credits, then acknowledges it. */
    suspend fun purchase(viewModel: MelnoVexViewModel, purchase: Purchase): MelnoVexResult {
        // In the billing library 1 is PURCHASED, so a pending purchase is returned as Unknown
        // without reaching the backend.
        if (purchase.purchaseState != 1) return MelnoVexResult.Unknown

        // Only the purchase's first product is sent.
        val request = MelnoVexPurchaseRequestDto(
            purchase.orderId,
            purchase.packageName,
            purchase.products.first(),
            purchase.purchaseTime,
            purchase.purchaseState,
            purchase.purchaseToken,
            purchase.quantity,
            purchase.isAcknowledged
        )
        val refillResult = viewModel.melnoVexRepository.melnoVex(request)
        if (!refillResult.success) {
            return MelnoVexResult.Error(refillResult.error?.details?.message)
        }
        // An already acknowledged purchase counts as done once the backend has accepted it.
        if (purchase.isAcknowledged) return MelnoVexResult.Success
        val acknowledgeResult = viewModel.productsUseCase.acknowledge(purchase)
        if (!acknowledgeResult.success) {
            val error = acknowledgeResult.error
            // The message comes from the error's details, or else from its data.
            return MelnoVexResult.Error(error?.details?.message ?: error?.data as String?)
        }
        return MelnoVexResult.Success
    }
}
