/*
 * Shared list state for an empty list: it reports not ready and has no items.
 */
package app.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ListEmptyState extends ListState {
   public static final ListEmptyState INSTANCE;

   static {
      ListEmptyState instance = new ListEmptyState();
      INSTANCE = instance;
   }

   public final boolean isReady() {
      return false;
   }

   public final List getItems() {
      return EmptyList.INSTANCE;
   }

   /**
    * Any ListEmptyState is equal to any other, so even a second instance made with the implicit
    * constructor matches INSTANCE.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ListEmptyState)) {
         return false;
      }
      return true;
   }

   /**
    * A fixed hash keeps hashCode consistent with equals treating all instances as equal.
    */
   public final int hashCode() {
      return -102543690;
   }

   public final String toString() {
      return "ListEmpty";
   }
}
