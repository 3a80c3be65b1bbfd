/*
 * Shared list state for the initial phase: it reports ready and has no items.
 */
package app.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class InitialState extends ListState {
   public static final InitialState INSTANCE;

   static {
      InitialState instance = new InitialState();
      INSTANCE = instance;
   }

   public final boolean isReady() {
      return true;
   }

   public final List getItems() {
      return EmptyList.INSTANCE;
   }

   /**
    * Any InitialState is equal to any other, so even a second instance made with the implicit
    * constructor matches INSTANCE.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof InitialState)) {
         return false;
      }
      return true;
   }

   public final int hashCode() {
      // A fixed hash keeps hashCode consistent with equals treating all instances as equal.
      return 514899051;
   }

   public final String toString() {
      return "Initial";
   }
}
