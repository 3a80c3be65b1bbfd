/*
 * Receives the result of a rewarded ad request for one AdType and writes it into the manager's
 * shared loadedAds and loadStates maps before calling onLoaded with true or false. A failed load
 * also sends a "rewarded_ad_request_failed" event tagged with the type name.
 */
package app.rewardedads

import androidx.core.os.bundleOf
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdLoadListener(
	private val manager: RewardedAdManager,
	private val adType: AdType,
	private val onLoaded: (Boolean) -> Unit
) : RewardedAdLoadCallback() {

	override fun onAdFailedToLoad(error: LoadAdError) {
		manager.loadedAds[adType] = null
		manager.loadStates[adType] = LoadState.UNLOADED
		onLoaded.invoke(false)
		manager.analytics.trackAction(
			actionName = "rewarded_ad_request_failed",
			bundleOf("location" to adType.name)
		)
	}

	override fun onAdLoaded(ad: RewardedAd) {
		val rewardedAd = ad
		manager.loadedAds[adType] = rewardedAd
		manager.loadStates[adType] = LoadState.LOADED
		onLoaded.invoke(true)

		// Dismissing the ad clears its slot and marks it UNLOADED, so each loaded ad is shown at
		// most once and the next loadAd must request a new one.
		rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
			override fun onAdDismissedFullScreenContent() {
				manager.loadedAds[adType] = null
				manager.loadStates[adType] = LoadState.UNLOADED
			}
		}
	}
}
