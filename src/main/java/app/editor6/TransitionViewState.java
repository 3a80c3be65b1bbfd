/*
 * Immutable view state for the transition picker that holds the transition items, a duration and
 * the slider value, with equality, hashing and a string form over all three.
 */
package app.editor6;

import java.util.ArrayList;

public final class TransitionViewState {
   public final ArrayList transitionList;
   public final float transitionDuration;
   public final float sliderValue;

   public TransitionViewState(ArrayList transitionList, float transitionDuration, float sliderValue) {
      this.transitionList = transitionList;
      this.transitionDuration = transitionDuration;
      this.sliderValue = sliderValue;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this != other) {
         if(other instanceof TransitionViewState) {
            TransitionViewState that = (TransitionViewState)other;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This keeps equals consistent with Float.hashCode.
            if(this.transitionList.equals(that.transitionList) && Float.compare(this.transitionDuration, that.transitionDuration) == 0 && Float.compare(this.sliderValue, that.sliderValue) == 0) {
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
      // The hash is (listHash * 31 + hash(duration)) * 31 + hash(slider). For example, an empty
      // list hashes to 1 and both floats 0.0f hash to 0, which gives (31 + 0) * 31 + 0 = 961.
      int partial = (this.transitionList.hashCode() * 31 + Float.hashCode(this.transitionDuration)) * 31;
      return Float.hashCode(this.sliderValue) + partial;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Output has the form ViewState(transitionList=[...], transitionDuration=1.5,
      // sliderValue=30.0).
      builder.append("ViewState(transitionList=");
      builder.append(this.transitionList);
      builder.append(", transitionDuration=");
      builder.append(this.transitionDuration);
      builder.append(", sliderValue=");
      builder.append(this.sliderValue);
      builder.append(')');
      return builder.toString();
   }
}
