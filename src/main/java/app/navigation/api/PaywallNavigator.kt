/*
 * Builds an intent for the premium screen, adds each optional argument only when it is non-null
 * plus the required analytics data, and starts that screen for a result through the host activity
 * with the given options bundle.
 */
package app.navigation.api

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity as HostActivity
import app.genai.ui.KoinAccess
import app.paywall.analytics.PaywallAnalyticsData
import app.redwood.params.ForRenderArgs
import com.lanrovo.paywall.ui.PremiumActivity

interface PaywallNavigator {
    open fun openPaywall(
        activity: HostActivity,
        projectId: Long? = null,
        forRender: ForRenderArgs? = null,
        subDuration: String? = null,
        subProduct: String? = null,
        bundle: Bundle? = KoinAccess.emptyBundle(),
        analyticsData: PaywallAnalyticsData
    ) {
        val intent = Intent(activity, PremiumActivity::class.java)
        projectId?.let { intent.putExtra("project_id", it) }
        forRender?.let { intent.putExtra("for_render", it) }
        subDuration?.let { intent.putExtra("sub_duration", it) }
        subProduct?.let { intent.putExtra("sub_product", it) }
        intent.putExtra("EXTRA_PAYWALL_ANALYTICS_DATA", analyticsData)
        // The host's onActivityResult gets 100 as the request code, which is how it tells this
        // screen's result apart from others.
        activity.startActivityForResult(
            intent,
            100,
            bundle
        )
    }
}
