/*
 * Action asking to show an app-wide dialog of a given GlobalDialogType along with AnalyticsData.
 * Equality needs both fields to be equal.
 */
package app.ixlevel

import app.analytics.AnalyticsData
import dialogs.GlobalDialogType

class ShowGlobalDialog(val globalDialogType: GlobalDialogType, val analyticsData: AnalyticsData) :
    Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowGlobalDialog) return false

        // The type is compared first, so unequal types return before the analytics data is
        // checked.
        if (this.globalDialogType != other.globalDialogType) {
            return false
        }
        if (this.analyticsData != other.analyticsData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, a type hash of 3 and a data hash of 5 give 31 * 3 + 5 = 98.
        var result = this.globalDialogType.hashCode()
        result = 31 * result + this.analyticsData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowGlobalDialog(globalDialogType=${this.globalDialogType}, analyticsData=${this.analyticsData})"
    }
}
