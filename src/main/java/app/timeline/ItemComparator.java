/*
 * Comparator whose fixed kind picks both the element type and the key. Kinds 0 and 1 compare
 * MediaTrack ids, 2 and 7 compare TimedItem starts, 3 to 5 compare Layer indexes, and 6 compares
 * MediaTrack starts. Every other kind, 8 upward and negatives alike, compares TimelineItem starts.
 * Elements of the wrong type fail with ClassCastException.
 */
package app.timeline;

import java.util.Comparator;

import app.project.sync2.TimelineItem;

public final class ItemComparator implements Comparator {
   public final int kind;

   public ItemComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object a, Object b) {
      // Every kind sorts ascending except 4, which swaps its arguments. For layer indexes 1 and 3,
      // kind 4 compares (3, 1), which is positive, so index 3 sorts first.
      switch (this.kind) {
          case 0:
              return kotlin.jvm.internal.Intrinsics.compare(((MediaTrack)a).getId(), ((MediaTrack)b).getId());
          case 1:
              return kotlin.jvm.internal.Intrinsics.compare(((MediaTrack)a).getId(), ((MediaTrack)b).getId());
          case 2:
              return kotlin.jvm.internal.Intrinsics.compare(((TimedItem)a).getStart(), ((TimedItem)b).getStart());
          case 3:
              return kotlin.jvm.internal.Intrinsics.compare(((Layer)a).getLayerIndex(), ((Layer)b).getLayerIndex());
          case 4:
              return kotlin.jvm.internal.Intrinsics.compare(((Layer)b).getLayerIndex(), ((Layer)a).getLayerIndex());
          case 5:
              return kotlin.jvm.internal.Intrinsics.compare(((Layer)a).getLayerIndex(), ((Layer)b).getLayerIndex());
          case 6:
              return kotlin.jvm.internal.Intrinsics.compare(((MediaTrack)a).getStart(), ((MediaTrack)b).getStart());
          case 7:
              return kotlin.jvm.internal.Intrinsics.compare(((TimedItem)a).getStart(), ((TimedItem)b).getStart());
          case 8:
              return kotlin.jvm.internal.Intrinsics.compare(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          case 9:
              return kotlin.jvm.internal.Intrinsics.compare(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          case 10:
              return kotlin.jvm.internal.Intrinsics.compare(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
          default:
              return kotlin.jvm.internal.Intrinsics.compare(((TimelineItem)a).getStart(), ((TimelineItem)b).getStart());
      }
   }
}
