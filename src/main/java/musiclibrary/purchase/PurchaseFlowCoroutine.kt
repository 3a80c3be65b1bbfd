/*
 * Routes a fragment's results into two music selection states and starts a Play Billing purchase,
 * turning the launch outcome into an ApiResponse. registerMusicLibraryResults must be called on
 * the fragment before results are posted under its two keys. launchPurchaseFlow builds its billing
 * parameters from product details already held in the view model's uiState.
 */
package musiclibrary.purchase

import android.app.Activity
import api.ApiError
import api.ApiResponse
import api.ErrorCode
import api.ErrorMessage
import api.ResultStatus
import app.billing.BillingViewModel
import app.coroutine2.MutableState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.lanrovo.musiclibrary.ParentMusicFragment
import refill.MelnoVexModel
import fragmentresult.FragmentResultUtils

fun ParentMusicFragment.registerMusicLibraryResults(
    recentlyUsedState: MutableState,
    browseAllState: MutableState
) {
    // The same selection goes to both states, so both lists show it as selected.
    FragmentResultUtils.setResultListener(
        this,
        "music_library_result_key"
    ) { selectedMusic: SelectedMusic ->
        recentlyUsedState.select(selectedMusic)
        browseAllState.select(selectedMusic)
    }

    // This key accepts a nullable selection, and only the browse-all state receives it.
    FragmentResultUtils.setResultListener(
        this,
        "music_library_finish_key"
    ) { selectedMusic: SelectedMusic? ->
        browseAllState.select(selectedMusic)
    }
}

fun launchPurchaseFlow(billingViewModel: BillingViewModel, activity: Activity, product: MelnoVexModel): ApiResponse<BillingResult>? {
    // If no cached details match the productId, no billing flow is launched and the function
    // returns null.
    return billingViewModel.uiState.value
        .find { it.productId == product.productId }?.let { productDetails ->
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                ).build()

            // The result only tells whether the billing screen could be launched, not whether the
            // purchase completed.
            val billingResult = billingViewModel.billingClient
                .launchBillingFlow(activity, billingFlowParams)
            val responseCode = billingResult.responseCode
            // Any non-OK code becomes an ERROR response that carries the raw code and uses
            // debugMessage for both text fields.
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                ApiResponse(
                    null,
                    ApiError(
                        billingResult.debugMessage,
                        ErrorMessage(billingResult.debugMessage),
                        ErrorCode(responseCode)
                    ),
                    status = ResultStatus.ERROR
                )
            } else {
                ApiResponse(null, null, status = ResultStatus.SUCCESS)
            }
        }
}
