/*
 * Immutable rating summary for a template, holding the average rating, the number of ratings and
 * the template id, with value equality over all three fields.
 */
package app.model;

import app.common.text.HashUtil;

public final class RatingModel {
   public final double averageRating;
   public final int ratings;
   public final int templateId;

   public RatingModel(double averageRating, int ratings, int templateId) {
      this.averageRating = averageRating;
      this.ratings = ratings;
      this.templateId = templateId;
   }

   public final String toString() {
      return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("RatingModel(averageRating=").append(this.averageRating)
            .append(", ratings=").append(this.ratings).append(", templateId="), this.templateId, ')');
   }

   public final int hashCode() {
      // The hash follows the 31-multiplier pattern: the average's hash times 31 goes into
      // HashUtil.accumulate together with ratings and 31, and the templateId hash is then added,
      // so all three fields contribute.
      int hash = Double.hashCode(this.averageRating) * 31;
      int combined = HashUtil.accumulate(this.ratings, hash, 31);
      return Integer.hashCode(this.templateId) + combined;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof RatingModel)) {
         return false;
      }
      RatingModel other = (RatingModel)object;
      // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
      // matches Double.hashCode and keeps equals and hashCode consistent.
      if (Double.compare(this.averageRating, other.averageRating) != 0) {
         return false;
      }
      if (this.ratings != other.ratings) {
         return false;
      }
      if (this.templateId != other.templateId) {
         return false;
      }
      return true;
   }
}
