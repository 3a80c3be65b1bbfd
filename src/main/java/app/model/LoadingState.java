/*
 * Shared list state for loading: it reports ready and has no items.
 */
package app.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LoadingState extends ListState {
   public static final LoadingState INSTANCE;

   static {
      LoadingState instance = new LoadingState();
      INSTANCE = instance;
   }

   public final boolean isReady() {
      return true;
   }

   public final List getItems() {
      return EmptyList.INSTANCE;
   }

   /**
    * Any LoadingState is equal to any other, so even a second instance made with the implicit
    * constructor matches INSTANCE.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LoadingState)) {
         return false;
      }
      return true;
   }

   /**
    * A fixed hash keeps hashCode consistent with equals treating all instances as equal.
    */
   public final int hashCode() {
      return -1096792477;
   }

   public final String toString() {
      return "Loading";
   }
}
