/*
 * Wraps an int category identifier, with equality by value and a text form built by a static
 * helper.
 */
package app.model;

public final class CategoryModelId {
   public final int value;

   public CategoryModelId(int value) {
      this.value = value;
   }

   public final String toString() {
      return describe(this.value);
   }

   /**
    * Static, so the same text can be built from a raw int without an instance; toString uses it.
    */
   public static String describe(int value) {
      return org.conscrypt.HashesAndStrings.intEndingWith("CategoryModelId(value=", value, ')');
   }

   public final int hashCode() {
      // Integer.hashCode returns the value itself, so id 7 hashes to 7, which is consistent with
      // equals.
      return Integer.hashCode(this.value);
   }

   public final boolean equals(Object other) {
      boolean result;
      // null and objects of other types fail the instanceof check and are unequal.
      if (other instanceof CategoryModelId) {
         int otherValue = ((CategoryModelId)other).value;
         int value = this.value;
         result = value == otherValue;
      } else {
         result = false;
      }

      return result;
   }
}
