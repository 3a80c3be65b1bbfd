/*
 * Immutable value that pairs an item list with an integer slider value, with equality, hashing and
 * a string form built from both fields.
 */
package app.editor6;

import java.util.ArrayList;

public final class ItemListState {
   public final ArrayList itemList;
   public final int sliderValue;

   public ItemListState(ArrayList itemList, int sliderValue) {
      this.itemList = itemList;
      this.sliderValue = sliderValue;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this != other) {
         if(other instanceof ItemListState) {
            ItemListState that = (ItemListState)other;
            // List equality is element-wise, so two states built from different lists with equal
            // contents compare equal. A null itemList would throw NullPointerException here.
            if(this.itemList.equals(that.itemList) && this.sliderValue == that.sliderValue) {
               return equal;
            }

            result = false;
         } else {
            result = false;
         }
      } else {
         result = equal;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int listHash = this.itemList.hashCode();
      // The result is listHash * 31 + sliderValue. For example, an empty ArrayList hashes to 1, so
      // with a sliderValue of 5 this gives 36.
      return Integer.hashCode(this.sliderValue) + listHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label reads ViewState, for example ViewState(itemList=[], sliderValue=5).
      builder.append("ViewState(itemList=");
      builder.append(this.itemList);
      builder.append(", sliderValue=");
      builder.append(this.sliderValue);
      builder.append(')');
      return builder.toString();
   }
}
