/*
 * Stores the style id, timeline manager and analytics tracker for style editing; the code here
 * adds no behavior beyond BaseViewModel.
 */
package app.editor6;

import app.paywall.analytics.AnalyticsTracker;
import app.timeline.TimelineManager;
import app.viewmodel.BaseViewModel;

public final class StyleViewModel extends BaseViewModel {
   public final AnalyticsTracker analyticsTracker;
   public final int styleId;
   public final TimelineManager timelineManager;

   public StyleViewModel(int styleId, TimelineManager timelineManager, AnalyticsTracker analyticsTracker) {
      this.styleId = styleId;
      this.timelineManager = timelineManager;
      this.analyticsTracker = analyticsTracker;
   }
}
