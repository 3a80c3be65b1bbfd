/*
 * Wraps a long template id with equality by value. The static helpers let callers compare or print
 * a raw long without making an instance, and the instance methods pass their value to them.
 */
package app.model;

public final class TemplateModelId {
   public final long value;

   public TemplateModelId(long value) {
      this.value = value;
   }

   /**
    * Returns false for null or for another type; otherwise compares the two long values.
    */
   public static boolean equals_impl(Object other, long value) {
      if(!(other instanceof TemplateModelId)) {
         return false;
      } else {
         return value == ((TemplateModelId)other).value;
      }
   }

   /**
    * Compares two raw longs directly, with no wrapper involved.
    */
   public static final boolean equals_impl0(long first, long second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static String toString_impl(long value) {
      return "TemplateModelId(value=" + value + ")";
   }

   public final boolean equals(Object other) {
      return equals_impl(other, this.value);
   }

   public final int hashCode() {
      // Long.hashCode XORs the high and low 32 bits, so 1 and 1L<<32 both hash to 1.
      return Long.hashCode(this.value);
   }

   public final String toString() {
      return toString_impl(this.value);
   }
}
