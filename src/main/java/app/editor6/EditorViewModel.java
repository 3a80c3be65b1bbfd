/*
 * Holds editor state for one item index. An item-list flow and a slider-value flow are combined
 * through a MergeTransform into a MergedFlow, which is also exposed as lifecycle-observable state.
 * The constructor passes a SuspendActionHandler bound to this view model to a call on its
 * coroutine scope. The timeline manager and analytics tracker are kept for that handler to use. A
 * static helper converts a list of adjust items into an Adjustments value.
 */
package app.editor6;

import androidx.lifecycle.d1_2;

import ai.imagemodels.MergedFlow;

import app.merge.MergeTransform;
import app.paywall.analytics.AnalyticsTracker;
import app.timeline.Adjustments;
import app.timeline.TimelineManager;
import toolbox.AdjustItem;
import toolbox.AdjustKind;
import app.ui.lambda.SuspendActionHandler;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.di10.q1_2;

public final class EditorViewModel extends BaseViewModel {
   public final AnalyticsTracker analyticsTracker;
   public final int index;
   public final ArrayList pendingItems;
   public final MergedFlow state;
   public final q1_2 sliderValueFlow;
   public final q1_2 itemListFlow;
   public final TimelineManager timelineManager;
   public final androidx.lifecycle.g_2 liveState;

   public EditorViewModel(int index, TimelineManager timelineManager, AnalyticsTracker analyticsTracker) {
      this.index = index;
      this.timelineManager = timelineManager;
      this.analyticsTracker = analyticsTracker;
      this.itemListFlow = pi0.o_2.c(mh0.r_2.g);
      // The slider flow starts as null, so the merged state sees no slider value until one is
      // written.
      this.sliderValueFlow = pi0.o_2.c(null);
      this.pendingItems = new ArrayList();
      MergeTransform transform = new MergeTransform(3, 14, null);
      // Both source flows must exist before this line, because the merged flow reads them as they
      // are at construction.
      this.state = new MergedFlow(this.itemListFlow, this.sliderValueFlow, transform);
      mi0.a0_2.A(this.getCoroutineScope(), null, null, new SuspendActionHandler(this, null, 29), 3);
      // The live state wraps the merged flow, so it has to be created after state is assigned.
      this.liveState = d1_2.a(this.state, null, 3);
   }

   // Copies each item's value into the Adjustments slot selected by its kind's ordinal.
   public static Adjustments toAdjustments(List items) {
      Adjustments adjustments = new Adjustments();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         AdjustItem item = (AdjustItem)iterator.next();
         AdjustKind kind = item.kind;
         float value = item.value;
         // Ordinals 0 to 5 map to fields a to f in that order, and any higher ordinal throws
         // NoWhenBranchMatchedException. A later item of the same kind overwrites an earlier one:
         // for items (ordinal 1, 0.5) then (ordinal 1, 0.8), b ends as 0.8. Kinds that are absent
         // leave their field at the value Adjustments starts with.
         switch(kind.ordinal()) {
         case 0:
            adjustments.a = value;
            break;
         case 1:
            adjustments.b = value;
            break;
         case 2:
            adjustments.c = value;
            break;
         case 3:
            adjustments.d = value;
            break;
         case 4:
            adjustments.e = value;
            break;
         case 5:
            adjustments.f = value;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      return adjustments;
   }
}
