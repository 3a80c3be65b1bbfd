package app.rewardedads

import com.google.android.gms.internal.ads.or_2
import dl.b_2
import sk.k

internal class AdLoadListener(
	private val manager: RewardedAdManager,
	private val adType: AdType,
	private val onLoaded: (Boolean) -> Unit
) : b_2() {

	/**
	 * Clearing the entry lets the next loadAd try again instead of reporting LOADED.
	 */
	override fun a(error: k) {
		manager.loadedAds[adType] = null
		manager.loadStates[adType] = LoadState.UNLOADED
		onLoaded.invoke(false)
		manager.analytics.trackAction(
			actionName = "rewarded_ad_request_failed",
			mapOf("location" to adType.name)
		)
	}

	override fun b(ad: Any?) {
		val rewardedAd = ad as or_2
		manager.loadedAds[adType] = rewardedAd
		manager.loadStates[adType] = LoadState.LOADED
		// State is stored before onLoaded runs, so the callback already sees LOADED.
		onLoaded.invoke(true)

		// Once this callback runs, the cached ad is dropped so the next loadAd requests a new one.
		rewardedAd.c.g = com.google.ads.mediation.d_2 {
			manager.loadedAds[adType] = null
			manager.loadStates[adType] = LoadState.UNLOADED
		}
	}
}
