/*
 * An editor action asking to open the paywall with the given analytics data; equality and hash
 * follow that data alone.
 */
package app.editor3

import app.paywall.analytics.PaywallAnalyticsData
import app.ui.templates.ReflectionUtils

class OpenPaywallAction(
    val analyticsData: PaywallAnalyticsData,
) : EditorAction()
{
    /**
     * The text label reads OpenPaywall, without the class's Action suffix.
     */
    override fun toString(): String = ReflectionUtils.appendObjectAndChar(
        StringBuilder("OpenPaywall(analyticsData="), this.analyticsData, ')'
    )
    
    override fun hashCode(): Int = this.analyticsData.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OpenPaywallAction
            && this.analyticsData == other.analyticsData
    }
}
