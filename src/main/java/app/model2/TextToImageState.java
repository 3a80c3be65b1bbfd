/*
 * Text-to-image UI state that holds only whether generation is running; equality, hashing and the
 * string form all follow from that flag.
 */
package app.model2;

import app.dispatch2.UiState;

public final class TextToImageState implements UiState {
   public final boolean isGenerating;

   public TextToImageState(boolean isGenerating) {
      this.isGenerating = isGenerating;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this != other) {
         if(other instanceof TextToImageState) {
            if(this.isGenerating == ((TextToImageState)other).isGenerating) {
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
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible states always
      // hash differently.
      return Boolean.hashCode(this.isGenerating);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TextToImageState(isGenerating=");
      builder.append(this.isGenerating);
      builder.append(')');
      return builder.toString();
   }
}
