/*
 * Holds one AnalyticsTracker reference, fixed at construction, in the content field.
 */
package app.wrapper;

import app.paywall.analytics.AnalyticsTracker;

public final class ContentHolder {
    public final AnalyticsTracker content;

    public ContentHolder(AnalyticsTracker analyticsTracker) {
        this.content = analyticsTracker;
    }
}
