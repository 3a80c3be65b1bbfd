package app.timeline;

import java.util.Comparator;

import com.google.android.gms.internal.play_billing.n1_2;
import app.project.sync2.TimelineItem;

/**
 * The sort key is chosen by kind: id, start time or layer index.
 */
public final class ItemComparator implements Comparator {
   public final int kind;

   public ItemComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.kind) {
          case 0:
              // Cases 0 and 1 use the same key; so do 3 and 5, and 7 through the default case.
              return n1_2.i(((MediaTrack)a).getId(), ((MediaTrack)b).getId());
          case 1:
              return n1_2.i(((MediaTrack)a).getId(), ((MediaTrack)b).getId());
          case 2:
              return n1_2.i(((TimedItem)a).getStart(), ((TimedItem)b).getStart());
          case 3:
              return n1_2.i(((Layer)a).getLayerIndex(), ((Layer)b).getLayerIndex());
          case 4:
              // The arguments are swapped, so this case orders layer indices the opposite way to
              // cases 3 and 5.
              return n1_2.i(((Layer)b).getLayerIndex(), ((Layer)a).getLayerIndex());
          case 5:
              return n1_2.i(((Layer)a).getLayerIndex(), ((Layer)b).getLayerIndex());
          case 6:
              return n1_2.i(((MediaTrack)a).getStart(), ((MediaTrack)b).getStart());
          case 7:
              return n1_2.i(((TimedItem)a).getStart(), ((TimedItem)b).getStart());
          case 8:
              return n1_2.i(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          case 9:
              return n1_2.i(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          case 10:
              return n1_2.i(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          default:
              return n1_2.i(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
      }
   }
}
