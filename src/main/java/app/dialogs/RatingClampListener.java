/*
 * Listener for a rating bar that raises any rating under 1.0 to exactly 1.0 and leaves ratings of
 * 1.0 or more untouched.
 */
package app.dialogs;

import android.widget.RatingBar;

public final class RatingClampListener implements RatingBar.OnRatingBarChangeListener {
   public final RatingBar ratingBar;

   public RatingClampListener(RatingBar ratingBar) {
      this.ratingBar = ratingBar;
   }

   // Keeps the rating at one star or more
   @Override
   public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
      if (rating < 1.0F) {
         // A rating of 0.5, for example, becomes 1.0; fromUser is not checked, so changes made in
         // code are raised as well.
         this.ratingBar.setRating(1.0F);
      }

   }
}
