/*
 * Reports a completed Play purchase to the backend and lets the view model act once the backend
 * accepts it. The file also holds a progress-bar animation helper and FCM token registration.
 * processPurchase first emits PurchaseInProgress and stores the token locally for known products.
 * It then posts a MobileSubscriptionDto, and only after a successful response does it remove that
 * token and call onSubscriptionSynced on the io dispatcher.
 */
package billing

import account.AccountRepository
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.Purchase
import com.lanrovo.videocore.premium.MobileSubscriptionDto
import device.getDeviceId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import log.AppLog
import editor.sheets.ProgressAnimationSpecs
import util.errorMessage

class PurchaseSync {

    suspend fun processPurchase(viewModel: BillingViewModel, purchase: Purchase) {
        viewModel.purchaseEvents.emit(PurchaseInProgress)

        // A purchase with no products returns after PurchaseInProgress was already emitted.
        val id = purchase.products.firstOrNull() ?: return
        val purchaseUseCase = viewModel.purchaseUseCase

        val isSubscribed = purchaseUseCase.containsProduct(id)
        if (isSubscribed) {
            // The token is stored before the network call, so it stays recorded if the sync fails.
            purchaseUseCase.savePurchaseToken(purchase.purchaseToken, id)
        }

        val request = MobileSubscriptionDto(
            purchase.a(),
            purchase.packageName,
            purchase.products.first(),
            purchase.purchaseTime,
            purchase.purchaseState,
            purchase.purchaseToken,
            purchase.quantity,
            purchase.isAutoRenewing,
            purchase.isAcknowledged
        )

        val resource = viewModel.subscriptionRepository.syncSubscription(request)
        // An unsuccessful response leaves the stored token in place and skips
        // onSubscriptionSynced.
        if (!resource.raw.isSuccessful) return

        if (isSubscribed) {
            purchaseUseCase.removeByToken(purchase.purchaseToken)
        }

        val subId = resource.body?.data?.subscriptionId

        withContext(viewModel.appConfig.io) {
            viewModel.onSubscriptionSynced(purchase, isSubscribed, subId)
        }
    }
}

//region [ Progress and Pb animation ]

suspend fun <A, B> animateProgress(
    animationController: Animatable<Float, AnimationVector1D>,
    withProgress: Boolean,
    pbProgress: MutableFloatState,
    pbVisible: MutableState<A?>,
    pbError: MutableState<B?>
) {
    val duration = animationController.value

    // A value strictly between 0 and 1 means the bar is mid-way, so the interrupted spec is used.
    // At exactly 0 or 1, withProgress picks show or hide.
    val spec = if (duration > 0f && animationController.value < 1f) {
        ProgressAnimationSpecs.interrupted
    } else {
        if (withProgress) ProgressAnimationSpecs.show else ProgressAnimationSpecs.hide
    }

    val target = if (withProgress) 1f else 0f

    if (animationController.value != target) {
        animationController.animateTo(target, spec)
    }

    //End work and clean values
    if (!withProgress) {
        // These resets run only after the hide animation ends, because animateTo suspends until it
        // completes.
        pbProgress.floatValue = Float.NaN
        pbVisible.value = null
        pbError.value = null
    }
}

//endregion

//region [ Send FCM token to the backend ]

/**
 * Sends an FCM token to the backend when the account is signed in.
 *
 * fcmToken - the FCM token to send
 * priorities - flag sent along with the token
 */
suspend fun registerPushToken(
    accountManager: AccountRepository,
    fcmToken: String,
    priorities: Boolean,
) {
    // Any exception, including one from getDeviceId, is only logged, so callers never see a
    // failure.
    try {
        val deviceId = getDeviceId()

        AppLog.d("deviceId $deviceId")

        if (!accountManager.isSignedIn.first()) return

        AppLog.d("FCM: $fcmToken")

        val result = accountManager.deviceRepository.sendFcmToken(
            fcmToken,
            priorities,
            deviceId,
            "Android"
        )

        if (result.raw.isSuccessful) {
            AppLog.d("success")
        } else {
            val datta = errorMessage(result)
            AppLog.d("message $datta")
        }
    } catch (e: Exception) {
        AppLog.d("fail message " + e.message)
    }
}
//endregion
