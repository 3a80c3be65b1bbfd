/*
 * Parcelable paywall analytics context, where withReason returns a copy with only the reason
 * replaced.
 */
package app.paywall.analytics

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallAnalyticsData(
    val source: PaywallAnalyticsSource,
    val tool: PaywallTool? = null,
    val reason: PaywallReason? = null,
) : Parcelable {
    fun withReason(reason: PaywallReason?) = copy(reason = reason)
}
