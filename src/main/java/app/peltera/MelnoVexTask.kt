/*
 * Runs one of four suspend actions chosen by kind, and each branch casts input, argument and
 * context to the types it needs. The text-to-image branch matches a socket event to a text layer
 * by image id, then either inserts the image or unlinks the layer and reports an error. The search
 * branch passes the query to the clear button and the view model. The credit-pack branch joins
 * server feature packs with store products, sorts them and computes discounts. The purchase branch
 * registers a purchase with the server and then acknowledges it.
 */
package app.peltera

import androidx.core.view.isVisible
import app.credits.MelnoVexViewModel
import app.texttoimage2.TextToImageId
import app.texttoimage2.TextToImageSocketEvent
import app.refill.MelnoVexModel
import app.refill.MelnoVexOptions
import app.refill.MelnoVexOptionType
import app.refill.MelnoVexResult
import app.ui.LiteralText
import app.ui.ResourceText
import com.android.billingclient.api.Purchase
import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt

class MelnoVexTask(
    // 0: text-to-image result, 1: search query, 2: load credit packs, otherwise: credit purchase
    val kind: Int,
    val input: Any?,
    val context: Any
) {

    /**
     * The first three branches return Unit and the purchase branch returns a MelnoVexResult; if
     * kind does not match the runtime types of input, context or argument, the cast throws
     * ClassCastException.
     */
    suspend fun run(argument: Any?): Any {
        return when (kind) {
            0 -> {
                val event = input as TextToImageSocketEvent
                val controller = context as AiImageTimelineController
                // An event without an image id cannot be matched to any layer, so it is ignored.
                val id = event.imageId ?: return Unit
                val errorMessage = event.error
                // Layers whose AI info is not a TextToImageId are skipped, and the first layer
                // carrying the event's image id is the target.
                val item = controller.project.timeline.textLayers.firstOrNull({ layer ->
                    val params = (layer.aiContext?.transitionConfig?.aiInfo() as? TextToImageId)
                        ?: return@firstOrNull false
                    params.imageId == id
                })
                val localPath = event.filePath
                // A failure is either an explicit error or a missing file path; the matching
                // layer, if any, is unlinked before the error is sent, and a null message falls
                // back to the generic string resource.
                if (errorMessage != null || localPath == null) {
                    if (item != null) {
                        controller.unlinkItem(item)
                    }
                    controller.errorEvent.send(
                        ShowError(
                            errorMessage?.let(::LiteralText) ?: ResourceText(R.string.general_somethingWrong)
                        )
                    )
                    return Unit
                }
                // A successful event with no matching layer is dropped without an error.
                item ?: return Unit

                controller.insertAiImage(item, localPath)
                Unit
            }
            1 -> {
                val fragment = context as PluggableScreenSearchFragment
                val query = argument as String
                // The clear button shows only while the query is non-empty.
                fragment.binding.clearButton.isVisible = query.isNotEmpty()
                fragment.viewModel.searchQuery.emit(query)
                Unit
            }
            2 -> {
                val viewModel = context as MelnoVexViewModel
                // Each early return leaves creditPacks unchanged when a response fails or is
                // empty.
                val result = viewModel.melnoVexRepository.getFeaturePacks()
                if (!result.success) return Unit
                // Packs are keyed by their Google product id and packs without one are dropped; if
                // two packs share an id, the later one wins.
                val googleProducts = result.data
                    ?.associateBy { it.paymentProducts.google }
                    ?.filterKeys { it != null }
                    ?: return Unit
                val productsResult =
                    viewModel.productsUseCase.products(googleProducts.keys.toList().filterNotNull())
                if (!productsResult.success) return Unit
                // Each store product is joined back to its pack, and a product with no pack gets a
                // null packId, no options and isPopular false.
                val models = productsResult.data?.map { productDto ->
                    val featurePack = googleProducts[productDto.productId]
                    MelnoVexModel(
                        packId = featurePack?.id,
                        name = productDto.name,
                        discount = null,
                        price = productDto.purchaseOffer.price,
                        currency = productDto.purchaseOffer.currency,
                        formattedPrice = productDto.purchaseOffer.formattedPrice,
                        description = productDto.description,
                        productId = productDto.productId,
                        isPopular = featurePack?.isPopular == true,
                        options = featurePack?.options?.associate { option ->
                            val type = MelnoVexOptionType.fromValue(option.type)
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
                }?.sortedBy { it.aiCreditsPerPrice } ?: return Unit

                // best is the pack with the smallest aiCreditsPerPrice, which is the first element
                // after the ascending sort.
                val best = models.minByOrNull { it.aiCreditsPerPrice }

                // discount in percent relative to the best-value pack
                val offsets = models.mapNotNull { model ->
                    (best?.aiCreditsPerPrice?.div(model.aiCreditsPerPrice))?.takeUnless { it.isNaN() }?.let { ratio ->
                        model.copy(discount = ((1 - ratio) * 100).roundToInt().takeIf { it > 0 })
                    }
                }
                viewModel.creditPacks.value = offsets
                Unit
            }
            else -> {
                val viewModel = context as MelnoVexViewModel
                val purchase = input as Purchase
                // In Play Billing, purchase state 1 is PURCHASED, so pending or unspecified
                // purchases return Unknown without calling the server.
                if (purchase.purchaseState != 1) return MelnoVexResult.Unknown

                // Only the purchase's first product id is sent.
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
                // A server failure returns before the acknowledge step, so the purchase stays
                // unacknowledged.
                if (!refillResult.success) {
                    return MelnoVexResult.Error(refillResult.error?.details?.message)
                }
                // An already acknowledged purchase needs no acknowledge call once the server
                // accepts it.
                if (purchase.isAcknowledged) return MelnoVexResult.Success
                val acknowledgeResult = viewModel.productsUseCase.acknowledge(purchase)
                if (!acknowledgeResult.success) {
                    val error = acknowledgeResult.error
                    // The message comes from details.message, or else from the error data read as
                    // a string.
                    return MelnoVexResult.Error(error?.details?.message ?: error?.data as String?)
                }
                MelnoVexResult.Success
            }
        }
    }
}
