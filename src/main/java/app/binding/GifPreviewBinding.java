/*
 * Keeps a root view and a gifView reference, filled either by one of six constructors or by bind,
 * which checks an existing view tree instead of inflating one. bind looks up gifView and then
 * soundIcon under the given root and stops at the first one that comes back null, reporting its
 * resource name in a NullPointerException. soundIcon must be present for bind to succeed, but only
 * the root and the GifView are kept.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrovo.jalvomex.R;

public final class GifPreviewBinding implements bb.a_2 {
   public final View rootView;

   /**
    * Typed View: bind stores a GifView here, while other constructors store a TextView, a
    * TextInputLayout, a NumberPicker or a plain View.
    */
   public final View gifView;

   public GifPreviewBinding(View rootView, View gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public GifPreviewBinding(ConstraintLayout layout, ViewGroup rootView, View gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public GifPreviewBinding(ConstraintLayout layout, TextView gifView, TextInputLayout inputLayout,
           TextInputEditText rootView) {
      this.gifView = gifView;
      this.rootView = rootView;
   }

   public GifPreviewBinding(ConstraintLayout layout, TextView titleText, TextInputEditText rootView,
           Button button, TextInputLayout gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public GifPreviewBinding(FrameLayout rootView, ImageView imageView, TextView firstText,
           View gifView, TextView secondText, MaterialCardView card) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public GifPreviewBinding(ConstraintLayout layout, TextView firstText, TextView secondText,
           NumberPicker rootView, NumberPicker gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public static GifPreviewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.gifView;
         GifView gifView = (GifView) a.a_2.p(rootView, id);
         if (gifView == null) {
            break missingId;
         }

         // The cast comes after the gifView check, so a root that is not a ConstraintLayout throws
         // ClassCastException only once gifView has been found.
         ConstraintLayout layout = (ConstraintLayout) rootView;
         id = R.id.soundIcon;
         ImageView soundIcon = (ImageView) a.a_2.p(rootView, id);
         if (soundIcon == null) {
            break missingId;
         }

         // Resolves to the two-argument constructor, so rootView is the very object that was
         // passed to bind.
         return new GifPreviewBinding(layout, gifView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
