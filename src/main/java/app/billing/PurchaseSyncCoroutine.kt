/*
 * Two suspend extension helpers. One drives a progress Animatable to 1 on success or 0 on failure
 * and clears the chosen plan state on failure. The other sends a push token through the session's
 * userApi when a user is signed in.
 */
package app.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.videocore.premium.MobileSubscriptionDto
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AppLog
import app.media3.VideoQuality
import app.network2.UserSessionManager
import progress.ProgressStance

suspend fun Animatable<Float, AnimationVector1D>.animateProgress(
    isSuccessful: Boolean, subscriptionPlanByQuality: MutableFloatState, alterSubscription: MutableState<BigDecimal?>,
    qualityChoice: MutableState<VideoQuality?>
) {
    val startFloat = value
    // A value strictly between 0 and 1 picks RESET whatever the outcome, and exactly 0 or 1 picks
    // SUCCESS or PROCEED. Example: 0.4 with success gives RESET toward 1, and 1 with failure gives
    // PROCEED toward 0.
    val typeOfProgress = if (startFloat > 0F && value < 1F) {
        ProgressStance.RESET
    } else {
        if (isSuccessful) {
            ProgressStance.SUCCESS
        } else {
            ProgressStance.PROCEED
        }
    }
    val finishFloat = if (isSuccessful) 1F else 0F

    // Skipped when already at the target, so a repeated call does not restart the animation.
    if (value != finishFloat) {
        animateTo(
            finishFloat,
            typeOfProgress
        )
    }

    // Failure clears the selection: NaN for the float state, null for the two other states.
    if (!isSuccessful) {
        subscriptionPlanByQuality.floatValue = Float.NaN
        alterSubscription.value = null
        qualityChoice.value = null
    }
}


suspend fun UserSessionManager.registerPushToken(token: String, include: Boolean) {
    try {
        val deviceIdHash = n1_2.k()
        AppLog.debug("deviceId $deviceIdHash")
        val platform = "Android"
        // Only the current first value of userFlow is read, so nothing is sent while it is false,
        // and the function does not wait for a later sign-in.
        if (userFlow.first()) {
            AppLog.debug("FCM: " + token)
            val response = userApi.registerToken(token, include, deviceIdHash, platform)
            if (response.isSuccessful) {
                AppLog.debug("success")
            } else {
                val message = n1_2.l(response)
                AppLog.debug("message $message")
            }
        }
    } catch (e: Exception) {
        // Exceptions from any step above are logged and swallowed, so the caller gets no exception
        // from them.
        AppLog.debug("fail message " + e.message)
    }

}
