/*
 * Builds an intent for PremiumActivity and starts it for a result. Each optional extra is added
 * only when it is non-null, while the analytics data is always attached.
 */
package app.paywall

import activity.HostActivity
import app.analytics.AnalyticsData
import android.content.Intent
import android.os.Bundle
import app.template.PurchaseConfig
import bundles.BundleUtils
import com.lanrovo.paywall.ui.PremiumActivity

interface PremiumLauncher {
    fun startPremiumActivity(
        activity: HostActivity,
        projectId: Long? = null,
        forRender: PurchaseConfig? = null,
        subDuration: String? = null,
        subProduct: String? = null,
        bundle: Bundle = BundleUtils.emptyBundle(),
        paywallAnalyticsData: AnalyticsData
    ) {
        val intent = Intent(activity, PremiumActivity::class.java)
        if (projectId != null) {
            intent.putExtra("project_id", projectId)
        }
        if (forRender != null) {
            intent.putExtra("for_render", forRender)
        }
        if (subDuration != null) {
            intent.putExtra("sub_duration", subDuration)
        }
        if (subProduct != null) {
            intent.putExtra("sub_product", subProduct)
        }
        intent.putExtra("EXTRA_PAYWALL_ANALYTICS_DATA", paywallAnalyticsData)
        // The bundle is passed as start options, and the result comes back under request code 100.
        activity.startActivityForResult(intent, 100, bundle)
    }
}
