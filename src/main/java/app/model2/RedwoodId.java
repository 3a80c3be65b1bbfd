/*
 * RedwoodState effect that carries a long redwood id, with equality, hashing and a string form
 * based only on that id.
 */
package app.model2;

public final class RedwoodId extends RedwoodState {
   public final long redwoodId;

   public RedwoodId(long redwoodId) {
      this.redwoodId = redwoodId;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof RedwoodId) {
            RedwoodId that = (RedwoodId)other;
            if(this.redwoodId == that.redwoodId) {
               return true;
            }

            result = false;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5 and id 1L << 32 hashes to
      // 1.
      return Long.hashCode(this.redwoodId);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Output has the form OpenRedwood(redwoodId=42).
      builder.append("OpenRedwood(redwoodId=");
      builder.append(this.redwoodId);
      builder.append(')');
      return builder.toString();
   }
}
