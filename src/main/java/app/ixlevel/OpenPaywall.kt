/*
 * Action requesting the paywall and carrying AnalyticsData. equals, hashCode and toString all rely
 * on that one value, so actions with equal data compare equal.
 */
package app.ixlevel

import app.analytics.AnalyticsData

class OpenPaywall(val analyticsData: AnalyticsData): Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPaywall) return false

        if (this.analyticsData != other.analyticsData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.analyticsData.hashCode()
    }

    override fun toString(): String {
        return "OpenPaywall(analyticsData=${this.analyticsData})"
    }
}
