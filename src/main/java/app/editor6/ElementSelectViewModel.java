/*
 * Tracks the text alignment of one timeline text element through a flow that starts at Left and is
 * exposed as lifecycle state. Changes to the flow are collected through a FlowTransform and handed
 * to an AlignmentChangeHandler that holds the timeline manager and element id. The constructor
 * then finds the element by id and writes its current alignment into the flow. setAlignment writes
 * later choices into the same flow.
 */
package app.editor6;

import androidx.lifecycle.d1_2;

import app.quaverio.FlowTransform;
import app.task.TrimFlowCollector;
import app.timeline.TextAlignment;
import app.timeline.TextTimelineItem;
import app.timeline.TimelineManager;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import app.di10.q1_2;

public final class ElementSelectViewModel extends BaseViewModel {
   public final q1_2 alignmentFlow;
   public final androidx.lifecycle.g_2 alignmentState;

   public ElementSelectViewModel(int elementId, TimelineManager timelineManager) {
      this.alignmentFlow = pi0.o_2.c(TextAlignment.Left);
      this.alignmentState = d1_2.a(this.alignmentFlow, null, 3);
      // The collector is registered on the view model's scope before the element lookup, so it is
      // in place before the flow receives the element's own alignment.
      pi0.o_2.C(new TrimFlowCollector(new FlowTransform(this.alignmentFlow, 15), 20, new AlignmentChangeHandler(timelineManager, elementId, null, 0)), this.getCoroutineScope());
      ArrayList items = timelineManager.timeline.textItems;
      int size = items.size();
      int i = 0;
      // This is a linear scan in list order, and the first item with a matching id wins. If no
      // item matches, the loop ends and the constructor throws, so the view model can't be built
      // for an unknown id.
      while(i < size) {
         Object item = items.get(i);
         i++;
         TextTimelineItem textItem = (TextTimelineItem)item;
         if(textItem.id == elementId) {
            this.alignmentFlow.l(textItem.style.alignment);
            return;
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public final void setAlignment(TextAlignment alignment) {
      q1_2 flow = this.alignmentFlow;
      flow.getClass();
      flow.m(null, alignment);
   }
}
