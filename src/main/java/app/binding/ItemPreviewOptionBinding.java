/*
 * Holds seven view references for one option item. They are created either by inflating
 * R.layout.item_preview_option into a LinearLayout or by one of six constructors, which take other
 * view types in other orders but each fill every field. inflate attaches the new view to the
 * parent first and then resolves six child IDs in turn. The first lookup that returns null ends
 * the process with a NullPointerException naming that resource, and by then the inflated view is
 * already in the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;

public final class ItemPreviewOptionBinding implements bb.a_2 {
   /**
    * Set to the card root by inflate; other constructors store a TextView or a plain View here.
    */
   public final View rootView;

   public final View adIcon;

   public final View cardBorder;

   public final View premiumIcon;

   public final View recommendedBadge;

   public final View optionName;

   public final View withWatermark;

   public ItemPreviewOptionBinding(ViewGroup rootView, View adIcon, FrameLayout cardBorder,
           TextView optionName, ImageView premiumIcon, View recommendedBadge,
           View withWatermark) {
      this.rootView = rootView;
      this.adIcon = adIcon;
      this.cardBorder = cardBorder;
      this.optionName = optionName;
      this.premiumIcon = premiumIcon;
      this.recommendedBadge = recommendedBadge;
      this.withWatermark = withWatermark;
   }

   public ItemPreviewOptionBinding(View rootView, View adIcon, FrameLayout cardBorder,
           ImageView premiumIcon, FrameLayout recommendedBadge, TextView optionName,
           TextView withWatermark) {
      this.rootView = rootView;
      this.adIcon = adIcon;
      this.cardBorder = cardBorder;
      this.premiumIcon = premiumIcon;
      this.recommendedBadge = recommendedBadge;
      this.optionName = optionName;
      this.withWatermark = withWatermark;
   }

   /**
    * rootView here is the last argument, premiumIcon receives a ConstraintLayout and optionName
    * receives an ImageView.
    */
   public ItemPreviewOptionBinding(CardView adIcon, CardView cardBorder, ImageView optionName,
           ConstraintLayout premiumIcon, CardView recommendedBadge, ImageView withWatermark,
           View rootView) {
      this.adIcon = adIcon;
      this.cardBorder = cardBorder;
      this.optionName = optionName;
      this.premiumIcon = premiumIcon;
      this.recommendedBadge = recommendedBadge;
      this.withWatermark = withWatermark;
      this.rootView = rootView;
   }

   /**
    * rootView is the first argument and adIcon is the seventh, a plain View; cardBorder takes the
    * ConstraintLayout and premiumIcon takes the second ImageButton.
    */
   public ItemPreviewOptionBinding(View rootView, ImageButton button, ConstraintLayout cardBorder,
           LottieAnimationView optionName, ProgressBar recommendedBadge,
           LottieAnimationView withWatermark, View adIcon, ImageButton premiumIcon,
           ImageButton otherButton) {
      this.rootView = rootView;
      this.cardBorder = cardBorder;
      this.optionName = optionName;
      this.recommendedBadge = recommendedBadge;
      this.withWatermark = withWatermark;
      this.adIcon = adIcon;
      this.premiumIcon = premiumIcon;
   }

   public ItemPreviewOptionBinding(ConstraintLayout layout, TextView optionName, TextView rootView,
           FrameLayout adIcon, Slider withWatermark, FrameLayout cardBorder,
           TextView premiumIcon, RecyclerView recommendedBadge) {
      this.optionName = optionName;
      this.rootView = rootView;
      this.adIcon = adIcon;
      this.withWatermark = withWatermark;
      this.cardBorder = cardBorder;
      this.premiumIcon = premiumIcon;
      this.recommendedBadge = recommendedBadge;
   }

   public ItemPreviewOptionBinding(ConstraintLayout layout, View rootView, View adIcon,
           MaterialButton cardBorder, TextView optionName, ImageButton premiumIcon,
           ImageButton recommendedBadge, Slider withWatermark) {
      this.rootView = rootView;
      this.adIcon = adIcon;
      this.cardBorder = cardBorder;
      this.optionName = optionName;
      this.premiumIcon = premiumIcon;
      this.recommendedBadge = recommendedBadge;
      this.withWatermark = withWatermark;
   }

   public static ItemPreviewOptionBinding inflate(LayoutInflater inflater, LinearLayout parent) {
      // Passing the parent with attachToRoot false lets the inflater build layout params from the
      // LinearLayout without adding the view; the next line adds it.
      View root = inflater.inflate(R.layout.item_preview_option, parent, false);
      // Because inflate attaches the view itself, callers must not add the root again, since
      // adding a view that already has a parent throws IllegalStateException. Each call appends
      // one more item to the parent.
      parent.addView(root);
      int id;
      missingId: {
         id = R.id.adIcon;
         // A null result here jumps to the error path with id still set to R.id.adIcon, and the
         // remaining five IDs are not looked up.
         ImageView adIcon = (ImageView) a.a_2.p(root, id);
         if (adIcon == null) {
            break missingId;
         }

         id = R.id.cardBorder;
         MaterialCardView cardBorder = (MaterialCardView) a.a_2.p(root, id);
         if (cardBorder == null) {
            break missingId;
         }

         id = R.id.optionName;
         TextView optionName = (TextView) a.a_2.p(root, id);
         if (optionName == null) {
            break missingId;
         }

         id = R.id.premiumIcon;
         ImageView premiumIcon = (ImageView) a.a_2.p(root, id);
         if (premiumIcon == null) {
            break missingId;
         }

         id = R.id.recommendedBadge;
         TextView recommendedBadge = (TextView) a.a_2.p(root, id);
         if (recommendedBadge == null) {
            break missingId;
         }

         id = R.id.withWatermark;
         TextView withWatermark = (TextView) a.a_2.p(root, id);
         if (withWatermark == null) {
            break missingId;
         }

         // The root must be a MaterialCardView, which is a FrameLayout and so a ViewGroup. This
         // call therefore resolves to the constructor whose first parameter is ViewGroup, and its
         // parameter order matches the lookup order.
         return new ItemPreviewOptionBinding((MaterialCardView) root, adIcon, cardBorder,
               optionName, premiumIcon, recommendedBadge, withWatermark);
      }
      // Reports the first missing view by its full resource name rather than its raw number.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
