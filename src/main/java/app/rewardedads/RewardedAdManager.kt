/*
 * Keeps at most one rewarded ad per AdType, with its load state, in two maps that AdLoadListener
 * fills when a request finishes and clears when an ad is dismissed. Callers run loadAd and wait
 * for onLoaded(true) before showAd.
 */
package app.rewardedads

import android.content.Context
import app.paywall.analytics.AnalyticsTracker
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lanrovo.jalvomex.R
import java.util.LinkedHashMap

class RewardedAdManager(
	val context: Context,
	val analytics: AnalyticsTracker
) {
	val loadedAds = LinkedHashMap<AdType, RewardedAd?>()
	val loadStates = LinkedHashMap<AdType, LoadState>()

	fun loadAd(adType: AdType, onLoaded: (Boolean) -> Unit) {
		// An ad that is already loaded is reported at once, with no new request.
		if (loadStates[adType] == LoadState.LOADED) {
			onLoaded.invoke(true)
			return
		}

		// A type with no recorded state becomes LOADING; an existing UNLOADED or LOADING entry
		// stays as it is.
		loadStates[adType] = loadStates.getOrDefault(adType, LoadState.LOADING)

		val adId = when (adType) {
			AdType.Watermark -> context.resources.getString(R.string.watermark_ad_unit_id)
			AdType.TemplateRender -> context.resources.getString(R.string.template_free_render_unit_id)
		}

		val requestBuilder = AdRequest.Builder()
		RewardedAd.load(context, adId, AdRequest(requestBuilder), AdLoadListener(this@RewardedAdManager, adType, onLoaded))
	}

	fun showAd(activity: Activity, adType: AdType, callback: () -> Unit) {
		if (adType == AdType.TemplateRender) {
			analytics.trackAction(
				actionName = "rewarded_ad_template_show",
				null
			)
		}

		// With no stored ad nothing is shown and callback never runs; otherwise callback is the
		// reward listener, run when the user earns the reward.
		loadedAds[adType]?.show(activity, {
			callback.invoke()
		})
	}
}
