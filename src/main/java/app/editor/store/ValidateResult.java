/*
 * State event that wraps a pending response; equality, hash and text all come from that response.
 */
package app.editor.store;

import app.launch.PendingResult;

public final class ValidateResult extends StateEvent {
   public final PendingResult response;

   public ValidateResult(PendingResult response) {
      this.response = response;
   }

   /**
    * A reference to the same object is equal; otherwise the other object must be a ValidateResult
    * whose response equals this one's. A null response makes this throw NullPointerException.
    */
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ValidateResult)) {
            return false;
         }

         ValidateResult otherResult = (ValidateResult)other;
         if (!this.response.equals(otherResult.response)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Consistent with equals, because equal responses give equal hashes.
    */
   public final int hashCode() {
      return this.response.hashCode();
   }

   public final String toString() {
      return "Validate(response=" + this.response + ")";
   }
}
