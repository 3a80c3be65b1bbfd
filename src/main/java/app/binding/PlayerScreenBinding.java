/*
 * Holds forty-six final references for one screen. These include a Media3 PlayerView, an
 * AVLoadingIndicatorView, a MaterialButton and a nested ErrorStateBinding, alongside numbered
 * LinearLayout, FrameLayout and TextView fields. A single constructor assigns every field from the
 * parameter of the same name. Nothing is looked up or inflated here, so the caller must already
 * hold each view and pass them in declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

public final class PlayerScreenBinding implements bb.a_2 {
   public final ConstraintLayout rootView;

   public final LinearLayout linearLayout;

   public final TextView textView;

   public final TextView textView2;

   public final FrameLayout frameLayout;

   public final FrameLayout frameLayout2;

   public final TextView textView3;

   public final LinearLayout linearLayout2;

   public final FrameLayout frameLayout3;

   public final TextView textView4;

   public final LinearLayout linearLayout3;

   public final TextView textView5;

   public final TextView textView6;

   public final ImageView imageView;

   /**
    * A second ConstraintLayout, distinct from rootView; the Media3 view itself is held separately
    * in playerView.
    */
   public final ConstraintLayout player;

   public final View view;

   public final FrameLayout frameLayout4;

   public final FrameLayout frameLayout5;

   public final TextView textView7;

   public final LinearLayout linearLayout4;

   public final FrameLayout frameLayout6;

   public final TextView textView8;

   public final LinearLayout linearLayout5;

   public final TextView textView9;

   public final TextView textView10;

   public final AVLoadingIndicatorView loadingIndicator;

   public final LinearLayout linearLayout6;

   public final TextView textView11;

   public final TextView textView12;

   public final TextView textView13;

   public final TextView textView14;

   public final TextView textView15;

   /**
    * The Media3 view that displays a player's output; no player is attached here, so the caller
    * must connect one before anything is shown.
    */
   public final PlayerView playerView;

   public final FrameLayout frameLayout7;

   public final FrameLayout frameLayout8;

   public final TextView textView16;

   public final LinearLayout linearLayout7;

   public final FrameLayout frameLayout9;

   public final TextView textView17;

   public final LinearLayout linearLayout8;

   public final TextView textView18;

   public final TextView textView19;

   public final TextView textView20;

   public final MaterialButton actionButton;

   /**
    * A nested binding whose views are reached through its own fields rather than through fields of
    * this class.
    */
   public final ErrorStateBinding errorState;

   public final LinearLayout linearLayout9;

   /**
    * Forty-six parameters, twenty of them TextView, nine FrameLayout and nine LinearLayout. Two
    * arguments of the same type passed in swapped order still compile but bind the wrong views, so
    * keep each call aligned with this parameter list.
    */
   public PlayerScreenBinding(ConstraintLayout rootView, LinearLayout linearLayout,
           TextView textView, TextView textView2, FrameLayout frameLayout,
           FrameLayout frameLayout2, TextView textView3, LinearLayout linearLayout2,
           FrameLayout frameLayout3, TextView textView4, LinearLayout linearLayout3,
           TextView textView5, TextView textView6, ImageView imageView, ConstraintLayout player,
           View view, FrameLayout frameLayout4, FrameLayout frameLayout5, TextView textView7,
           LinearLayout linearLayout4, FrameLayout frameLayout6, TextView textView8,
           LinearLayout linearLayout5, TextView textView9, TextView textView10,
           AVLoadingIndicatorView loadingIndicator, LinearLayout linearLayout6,
           TextView textView11, TextView textView12, TextView textView13, TextView textView14,
           TextView textView15, PlayerView playerView, FrameLayout frameLayout7,
           FrameLayout frameLayout8, TextView textView16, LinearLayout linearLayout7,
           FrameLayout frameLayout9, TextView textView17, LinearLayout linearLayout8,
           TextView textView18, TextView textView19, TextView textView20,
           MaterialButton actionButton, ErrorStateBinding errorState,
           LinearLayout linearLayout9) {
      this.rootView = rootView;
      this.linearLayout = linearLayout;
      this.textView = textView;
      this.textView2 = textView2;
      this.frameLayout = frameLayout;
      this.frameLayout2 = frameLayout2;
      this.textView3 = textView3;
      this.linearLayout2 = linearLayout2;
      this.frameLayout3 = frameLayout3;
      this.textView4 = textView4;
      this.linearLayout3 = linearLayout3;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.imageView = imageView;
      this.player = player;
      this.view = view;
      this.frameLayout4 = frameLayout4;
      this.frameLayout5 = frameLayout5;
      this.textView7 = textView7;
      this.linearLayout4 = linearLayout4;
      this.frameLayout6 = frameLayout6;
      this.textView8 = textView8;
      this.linearLayout5 = linearLayout5;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.loadingIndicator = loadingIndicator;
      this.linearLayout6 = linearLayout6;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.textView13 = textView13;
      this.textView14 = textView14;
      this.textView15 = textView15;
      this.playerView = playerView;
      this.frameLayout7 = frameLayout7;
      this.frameLayout8 = frameLayout8;
      this.textView16 = textView16;
      this.linearLayout7 = linearLayout7;
      this.frameLayout9 = frameLayout9;
      this.textView17 = textView17;
      this.linearLayout8 = linearLayout8;
      this.textView18 = textView18;
      this.textView19 = textView19;
      this.textView20 = textView20;
      this.actionButton = actionButton;
      this.errorState = errorState;
      this.linearLayout9 = linearLayout9;
   }
}
