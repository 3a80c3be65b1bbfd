/*
 * An editor option signalling that an export needs a premium type, carrying the paywall analytics
 * data; instances are equal, and hash alike, exactly when that data is equal.
 */
package app.editor3

import app.paywall.analytics.PaywallAnalyticsData
import app.ui.templates.ReflectionUtils

class OnExportPremiumType(
    val analyticsData: PaywallAnalyticsData,
) : EditorOption()
{
    override fun toString(): String = ReflectionUtils.appendObjectAndChar(
        StringBuilder("OnExportPremiumType(analyticsData="), this.analyticsData, ')'
    )
    
    override fun hashCode(): Int = this.analyticsData.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnExportPremiumType
            && this.analyticsData == other.analyticsData
    }
}
