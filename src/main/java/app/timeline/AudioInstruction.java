/*
 * Immutable record of an index, a decoder id and a volume. toString shows only decoderId and
 * volume, and leaves index out.
 */
package app.timeline;

import app.helpers.HashUtils;

public final class AudioInstruction {
   public final int index;
   public final int decoderId;
   public final float volume;

   /**
    * Arguments come as index, volume, decoderId, which differs from the field order.
    */
   public AudioInstruction(int index, float volume, int decoderId) {
      this.index = index;
      this.decoderId = decoderId;
      this.volume = volume;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AudioInstruction(decoderId=");
      builder.append(this.decoderId);
      builder.append(", volume=");
      return HashUtils.finish(builder, this.volume, ')');
   }
}
