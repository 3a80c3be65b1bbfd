/*
 * Value type that pairs an item id, an index and a start time, with equality and hashing based on
 * all three.
 */
package app.timeline;

import app.time.TimeConstants;
import app.time.TimeUnits;
import app.helpers.HashUtils;

public final class ReorderedItem {
   public final int itemId;
   public final int index;
   public final long startUs;

   public ReorderedItem(int itemId, long startUs, int index) {
      this.itemId = itemId;
      this.index = index;
      this.startUs = startUs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ReorderedItem) {
            ReorderedItem item = (ReorderedItem)other;
            if (this.itemId != item.itemId) {
               return false;
            }

            if (this.index != item.index) {
               return false;
            }

            // Start times are compared through TimeUnits.isEqual rather than with ==.
            return TimeUnits.isEqual(this.startUs, item.startUs);
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash mixes itemId times 31 with index through HashUtils.combine, then adds the start
      // time's Long hash.
      int itemHash = Integer.hashCode(this.itemId);
      int combined = HashUtils.combine(this.index, itemHash * 31, 31);
      TimeConstants unit = TimeUnits.unit;
      return Long.hashCode(this.startUs) + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ReorderedItemInfo(itemId=");
      builder.append(this.itemId);
      builder.append(", index=");
      builder.append(this.index);
      builder.append(", start=");
      // The start time is printed through TimeUnits.format, not as the raw number.
      builder.append(TimeUnits.format(this.startUs));
      builder.append(")");
      return builder.toString();
   }
}
