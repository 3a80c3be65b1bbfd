/*
 * Holds six view references and builds them from the inflated R.layout.dialog_video_url, whose
 * required children are a TextView, a TextInputEditText, a Button, a TextInputLayout and another
 * TextView. Thirteen constructors take different view types in different parameter orders, yet
 * each assigns all six final fields exactly once. inflate looks up the five child IDs in a fixed
 * order: cancel, input, save, input layout, label. The first lookup that returns null stops the
 * process and is reported by resource name in a NullPointerException, so a binding is built only
 * when all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lanrovo.design.view.SortByView;
import com.lanrovo.design.view.WaveView;
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogVideoUrlBinding implements bb.a_2 {
   /**
    * Holds the inflated root when built by inflate, but other constructors store a MaterialButton,
    * a Slider or a TextView here, so do not assume it is the layout's top element.
    */
   public final View rootView;

   public final View dialogInputET;

   public final View dialogCancelBtn;

   /**
    * Typed Object so it can hold the StateBinding that one constructor passes as well as the views
    * the others pass; callers must cast before treating it as a View.
    */
   public final Object dialogSaveBtn;

   public final View inputLayout;

   public final View videoUrlLabel;

   public DialogVideoUrlBinding(ConstraintLayout rootView, View dialogInputET,
           View dialogCancelBtn, ImageView inputLayout, FrameLayout dialogSaveBtn,
           ViewGroup videoUrlLabel) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogCancelBtn = dialogCancelBtn;
      this.inputLayout = inputLayout;
      this.dialogSaveBtn = dialogSaveBtn;
      this.videoUrlLabel = videoUrlLabel;
   }

   /**
    * inflate uses this constructor because its second parameter is a TextView, the only
    * six-argument signature the looked-up views fit; each argument goes to the field of the same
    * name.
    */
   public DialogVideoUrlBinding(ConstraintLayout rootView, TextView dialogCancelBtn,
           View dialogInputET, View dialogSaveBtn, View inputLayout, View videoUrlLabel) {
      this.rootView = rootView;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogInputET = dialogInputET;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(FrameLayout rootView, FrameLayout dialogInputET,
           View dialogSaveBtn, TextView dialogCancelBtn, HorizontalScrollView inputLayout,
           ReorderItemView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogSaveBtn = dialogSaveBtn;
      this.dialogCancelBtn = dialogCancelBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   /**
    * rootView receives the second argument, a FrameLayout, not the leading ConstraintLayout, and
    * dialogSaveBtn receives the last ImageView.
    */
   public DialogVideoUrlBinding(ConstraintLayout layout, FrameLayout rootView,
           FrameLayout dialogInputET, FrameLayout dialogCancelBtn, ImageView inputLayout,
           ImageView videoUrlLabel, ImageView dialogSaveBtn) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogCancelBtn = dialogCancelBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
      this.dialogSaveBtn = dialogSaveBtn;
   }

   /**
    * Here rootView is the fourth argument, a MaterialButton, and dialogSaveBtn holds a
    * StateBinding instead of a view.
    */
   public DialogVideoUrlBinding(ConstraintLayout dialogCancelBtn, StateBinding dialogSaveBtn,
           ConstraintLayout inputLayout, MaterialButton rootView, MaterialButton dialogInputET,
           Button videoUrlLabel) {
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(FrameLayout rootView, ImageView inputLayout,
           TextView dialogCancelBtn, FrameLayout dialogInputET, ImageView videoUrlLabel,
           TextView dialogSaveBtn) {
      this.rootView = rootView;
      this.inputLayout = inputLayout;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogInputET = dialogInputET;
      this.videoUrlLabel = videoUrlLabel;
      this.dialogSaveBtn = dialogSaveBtn;
   }

   public DialogVideoUrlBinding(ConstraintLayout layout, MaterialTextView rootView,
           MaterialTextView dialogInputET, Slider dialogCancelBtn, MaterialTextView dialogSaveBtn,
           MaterialTextView inputLayout, MaterialTextView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(ConstraintLayout layout, MaterialButton rootView,
           TextView dialogCancelBtn, ProgressBar dialogSaveBtn, MaterialButton dialogInputET,
           ImageView inputLayout, ImageView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogSaveBtn = dialogSaveBtn;
      this.dialogInputET = dialogInputET;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   /**
    * Of the ten arguments, rootView takes the seventh, a TextView; the other five fields take the
    * ImageView and the TextView that follow each LinearLayout, in that order.
    */
   public DialogVideoUrlBinding(SortByView sortByView, LinearLayout firstLayout,
           ImageView inputLayout, TextView dialogCancelBtn, LinearLayout secondLayout,
           ImageView videoUrlLabel, TextView rootView, LinearLayout thirdLayout,
           ImageView dialogInputET, TextView dialogSaveBtn) {
      this.inputLayout = inputLayout;
      this.dialogCancelBtn = dialogCancelBtn;
      this.videoUrlLabel = videoUrlLabel;
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogSaveBtn = dialogSaveBtn;
   }

   public DialogVideoUrlBinding(Button rootView, FrameLayout dialogInputET,
           ConstraintLayout dialogCancelBtn, SeekBar dialogSaveBtn, ImageButton inputLayout,
           Button videoUrlLabel) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(ConstraintLayout layout, Slider rootView,
           TextView dialogCancelBtn, AppCompatTextView textView, Slider dialogInputET,
           TextView dialogSaveBtn, ImageView inputLayout, ImageView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogInputET = dialogInputET;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(ConstraintLayout layout, LinearLayout rootView,
           TextView dialogCancelBtn, View dialogInputET, LinearLayout dialogSaveBtn,
           AVLoadingIndicatorView inputLayout, RecyclerView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogInputET = dialogInputET;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public DialogVideoUrlBinding(FrameLayout rootView, MaterialCardView dialogInputET,
           TextView firstText, TextView secondText, View dialogCancelBtn, View dialogSaveBtn,
           FrameLayout inputLayout, TextView thirdText, MaterialCardView card,
           WaveView videoUrlLabel) {
      this.rootView = rootView;
      this.dialogInputET = dialogInputET;
      this.dialogCancelBtn = dialogCancelBtn;
      this.dialogSaveBtn = dialogSaveBtn;
      this.inputLayout = inputLayout;
      this.videoUrlLabel = videoUrlLabel;
   }

   public static DialogVideoUrlBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false returns the layout's own root, unattached, so the
      // caller decides where it is shown.
      View root = inflater.inflate(R.layout.dialog_video_url, null, false);
      // Holds the ID last asked for, so after a break it names the view that came back null.
      int id;
      // This block is left only by the return or by a break from a failed lookup, so the code
      // after it runs just when a view is missing.
      missingId: {
         id = R.id.dialogCancelBtn;
         // The cast runs before the null check, so a view of another class under this ID throws
         // ClassCastException here rather than the missing-view error.
         TextView dialogCancelBtn = (TextView) a.a_2.p(root, id);
         if (dialogCancelBtn == null) {
            break missingId;
         }

         id = R.id.dialogInputET;
         TextInputEditText dialogInputET = (TextInputEditText) a.a_2.p(root, id);
         if (dialogInputET == null) {
            break missingId;
         }

         id = R.id.dialogSaveBtn;
         Button dialogSaveBtn = (Button) a.a_2.p(root, id);
         if (dialogSaveBtn == null) {
            break missingId;
         }

         id = R.id.inputLayout;
         TextInputLayout inputLayout = (TextInputLayout) a.a_2.p(root, id);
         if (inputLayout == null) {
            break missingId;
         }

         id = R.id.videoUrlLabel;
         TextView videoUrlLabel = (TextView) a.a_2.p(root, id);
         if (videoUrlLabel == null) {
            break missingId;
         }

         // The root cast requires the layout's top element to be a ConstraintLayout; the five
         // views are passed in the same order they were looked up.
         return new DialogVideoUrlBinding((ConstraintLayout) root, dialogCancelBtn, dialogInputET,
               dialogSaveBtn, inputLayout, videoUrlLabel);
      }
      // getResourceName turns the numeric ID into its full name, so a missing save button is
      // reported as something like package:id/dialogSaveBtn after the fixed message prefix.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
