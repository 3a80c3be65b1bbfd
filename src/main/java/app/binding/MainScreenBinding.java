/*
 * Holds thirteen final references for one screen, all set by a single constructor that takes them
 * in field order. Besides plain views, it nests two DialogVideoUrlBinding objects, each carrying
 * its own six references. No lookup or inflation happens here, so whoever calls the constructor
 * must already have found every view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding implements bb.a_2 {
   public final ConstraintLayout rootView;

   public final MaterialButton backButton;

   public final LinearLayout fileButtonsRow;

   public final View mainScreenView;

   public final LinearLayout footerRow;

   public final FrameLayout bottomSection;

   /**
    * A nested binding, so its views are reached through its own fields, such as
    * itemBinding.rootView; its dialogSaveBtn is typed Object and needs a cast before use as a
    * view.
    */
   public final DialogVideoUrlBinding itemBinding;

   public final DialogVideoUrlBinding itemBinding2;

   public final MaterialButton doneButton;

   public final RecyclerView mainScreenHeight;

   public final TextView mainScreenTitle;

   public final TextView screenTitle;

   public final TextView textView;

   public MainScreenBinding(ConstraintLayout rootView, MaterialButton backButton,
           LinearLayout fileButtonsRow, View mainScreenView, LinearLayout footerRow,
           FrameLayout bottomSection, DialogVideoUrlBinding itemBinding,
           DialogVideoUrlBinding itemBinding2, MaterialButton doneButton,
           RecyclerView mainScreenHeight, TextView mainScreenTitle, TextView screenTitle,
           TextView textView) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.fileButtonsRow = fileButtonsRow;
      this.mainScreenView = mainScreenView;
      this.footerRow = footerRow;
      this.bottomSection = bottomSection;
      this.itemBinding = itemBinding;
      this.itemBinding2 = itemBinding2;
      this.doneButton = doneButton;
      this.mainScreenHeight = mainScreenHeight;
      this.mainScreenTitle = mainScreenTitle;
      this.screenTitle = screenTitle;
      this.textView = textView;
   }
}
