/*
 * Holds five view references for several dialog and screen layouts, filled by many constructors
 * that each map their own views onto the same five fields in a different arrangement. Three static
 * factories inflate or take a root, look up each required child by id, and build a binding only
 * when every lookup succeeds; otherwise they throw a NullPointerException naming the first missing
 * id. Callers must read the fields according to the constructor that built the instance, since
 * doneButton, for example, holds a button in one layout and a container or image in another.
 */
package app.templates.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util5.AppUtils;

import com.giphy.sdk.ui.views.GifView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogBinding implements bb.a_2 {
   public final View rootView;
   public final View counterText;
   public final View editText;
   public final View cleanButton;
   public final View doneButton;


   public DialogBinding(ViewGroup rootLayout, View doneBtn, View cleanBtn, View editTextParam, View counterContainer){
      rootView = rootLayout;
      doneButton = doneBtn;
      cleanButton = cleanBtn;
      editText = editTextParam;
      counterText = counterContainer;
   }

 
 
   /**
    * Here rootView gets the loader image, cleanButton the progress image and editText the text
    * passed as okButton; only doneButton and counterText match their parameter names.
    */
   public DialogBinding(View doneButton, ImageView loader, TextView counterText, ImageView progressBar, TextView okButton) {
      this.doneButton = doneButton;
      rootView = loader;
      this.counterText = counterText;
      this.cleanButton = progressBar;
      this.editText = okButton;
   }

   
   /**
    * The Button argument becomes rootView, and the two text views fill counterText and editText in
    * that order.
    */
   public DialogBinding(LinearLayout doneButton, LinearLayout cancelButton, Button progressBar, 
                        TextView text1, TextView text2) {
      this.doneButton = doneButton;
      this.cleanButton = cancelButton;
      rootView = progressBar;
      this.counterText = text1;
      this.editText = text2;
   }

   /**
    * The ConstraintLayout goes into doneButton rather than rootView, and the image icon becomes
    * rootView.
    */
   public DialogBinding(ConstraintLayout rootLayout, TextView button1, FrameLayout progressBar, 
                        ImageView icon, View text) {
      this.doneButton = rootLayout;
      this.counterText = button1;
      this.cleanButton = progressBar;
      this.rootView = icon;
      this.editText = text;
   }

   /**
    * The card is the root; the trailing text view lands in cleanButton and the loading indicator
    * in editText.
    */
   public DialogBinding(MaterialCardView rootCard, TextView title,
                       View iconView, AVLoadingIndicatorView progressBar, TextView text) {
      rootView = rootCard;
      this.counterText = title;
      this.doneButton = iconView;
      this.editText = progressBar;
      this.cleanButton = text;
   }

   /**
    * The image goes to rootView, the RelativeLayout to cleanButton and the two text views to
    * counterText and editText in order.
    */
   public DialogBinding(ConstraintLayout doneButton, ImageView rightArrow, 
                        RelativeLayout categoriesFrame, TextView default1, TextView default2) {
      this.doneButton = doneButton;
      rootView = rightArrow;
      this.cleanButton = categoriesFrame;
      this.counterText = default1;
      this.editText = default2;
   }

   /**
    * The second layout becomes doneButton and the text counterText, while the third, fourth and
    * fifth layouts fill cleanButton, rootView and editText.
    */
   public DialogBinding(LinearLayout layout1, LinearLayout layout2, TextView text, 
                        LinearLayout layout3, LinearLayout layout4, LinearLayout layout5) {
      this.doneButton = layout2;
      this.counterText = text;
      this.cleanButton = layout3;
      rootView = layout4;
      this.editText = layout5;
   }

   /**
    * The image becomes rootView, the layout named progressBar becomes doneButton and the last
    * layout cleanButton.
    */
   public DialogBinding(LinearLayout rootLayout, ImageView icon, LinearLayout progressBar, 
                        AVLoadingIndicatorView indicator, TextView text, LinearLayout container) {
      this.rootView = icon;
      this.doneButton = progressBar;
      this.editText = indicator;
      this.counterText = text;
      this.cleanButton = container;
   }

   /**
    * The EditText goes to doneButton and the trailing ImageView to rootView.
    */
   public DialogBinding(ConstraintLayout title, EditText input, ImageButton progressBar, 
                        TextView text2, Button imageButton, ImageView star4) {
      this.doneButton = input;
      this.cleanButton = progressBar;
      this.counterText = text2;
      this.editText = imageButton;
      rootView = star4;
   }

   /**
    * Used by inflateTextEditDialog, where the fields line up with their names: root, done button,
    * input count text, clean button and edit field.
    */
   public DialogBinding(ConstraintLayout rootLayout, AppCompatButton okButton, TextView cancelButton, 
                        ImageButton textInputLayout, TextInputEditText editText) {
      this.rootView = rootLayout;
      this.doneButton = okButton;
      this.counterText = cancelButton;
      this.cleanButton = textInputLayout;
      this.editText = editText;
   }

    /**
     * Chosen by bind, which passes the root, dynamic text view, gif view, loader image and back
     * layout; these land in cleanButton, editText, counterText, rootView and doneButton
     * respectively.
     */
    public DialogBinding(ConstraintLayout mainBackground, View errorLottie,
                        GifView loadingLottie, ImageView errorContent, LinearLayout errorContentContainer) {
      this.cleanButton = mainBackground;
      this.editText = errorLottie;
      this.counterText = loadingLottie;
      rootView = errorContent;
      this.doneButton = errorContentContainer;
   }

   /**
    * The back-button text, back-button view, pager and tab layout fill counterText, rootView,
    * cleanButton and editText, and the last layout fills doneButton.
    */
   public DialogBinding(ConstraintLayout rootLayout, TextView navBarBackButtonText,
                        View navBarBackButton, ViewPager2 navBarAppIcon,
                        TabLayout projectsSearchFrame, LinearLayout back) {
      this.counterText = navBarBackButtonText;
      this.rootView = navBarBackButton;
      this.cleanButton = navBarAppIcon;
      this.editText = projectsSearchFrame;
      this.doneButton = back;
   }

   /**
    * The grey arrow image becomes rootView and the recycler view editText, with the line image in
    * doneButton and the arrow text in cleanButton.
    */
   public DialogBinding(RelativeLayout rootLayout, ImageView rightArrowGrey,
                        TextView categoryText, ImageView categoryLine, TextView topPartLeftArrow, RecyclerView settingsView) {
      this.rootView = rightArrowGrey;
      this.counterText = categoryText;
      this.doneButton = categoryLine;
      this.cleanButton = topPartLeftArrow;
      this.editText = settingsView;
   }

   /**
    * Checks the five required children in a fixed order and updates id before each lookup, so the
    * exception names the first one missing; the root must be a ConstraintLayout for the final cast
    * to succeed.
    */
   public static DialogBinding bind(View rootView) {
      int id = R.id.dynamicTextView;
      View dynamicTextView = AppUtils.findViewByIdRecursive(rootView, R.id.dynamicTextView);
      if (dynamicTextView != null) {
         id = R.id.gifView;
         GifView gifView = (GifView) AppUtils.findViewByIdRecursive(rootView, R.id.gifView);
         if (gifView != null) {
            id = R.id.loader;
            ImageView loader = (ImageView) AppUtils.findViewByIdRecursive(rootView, R.id.loader);
            if (loader != null) {
                id = R.id.moreByYouBack;
                LinearLayout moreByYouBack = (LinearLayout) AppUtils.findViewByIdRecursive(rootView, R.id.moreByYouBack);
               if (moreByYouBack != null) {
                  id = R.id.moreByYouText;
                  TextView moreByYouText = (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.moreByYouText);
                  if (moreByYouText != null) {
                     return new DialogBinding((ConstraintLayout)rootView, dynamicTextView, gifView, loader, moreByYouBack);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the integer id into its
      // full resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * Inflates with no parent, so no container layout params apply and the view is not attached;
    * the caller must place it in a dialog or window.
    */
   public static DialogBinding inflateTextEditDialog(LayoutInflater layoutInflater) {
      View view = layoutInflater.inflate(R.layout.dialog_screen_text_edit, null, false);
      int id = R.id.doneButton;
      AppCompatButton doneButton = (AppCompatButton) AppUtils.findViewByIdRecursive(view, R.id.doneButton);
      if (doneButton != null) {
         id = R.id.inputTextCount;
         TextView inputTextCount = (TextView) AppUtils.findViewByIdRecursive(view, R.id.inputTextCount);
         if (inputTextCount != null) {
            id = R.id.spacer;
            Space spacer = (Space) AppUtils.findViewByIdRecursive(view, R.id.spacer);
            if (spacer != null) {
               id = R.id.textAreaCleanBtn;
               ImageButton textAreaCleanBtn = (ImageButton) AppUtils.findViewByIdRecursive(view, R.id.textAreaCleanBtn);
               if (textAreaCleanBtn != null) {
                  id = R.id.textAreaEditText;
                  TextInputEditText textAreaEditText = (TextInputEditText) AppUtils.findViewByIdRecursive(view, R.id.textAreaEditText);
                  if (textAreaEditText != null) {
                     // Resolves to the ConstraintLayout, AppCompatButton, TextView, ImageButton,
                     // TextInputEditText overload, so each field keeps the meaning of its name.
                     return new DialogBinding((ConstraintLayout)view, doneButton, inputTextCount, textAreaCleanBtn, textAreaEditText);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * The root is cast to LinearLayout before any lookup, so a layout with another root type throws
    * ClassCastException instead of the missing-view exception.
    */
   public static DialogBinding inflateErrorDialog(LayoutInflater layoutInflater) {
      View view = layoutInflater.inflate(R.layout.dialog_show_error_msg, null, false);
      LinearLayout root = (LinearLayout)view;
      int id = R.id.dialogOkBtn;
      Button dialogOkBtn = (Button) AppUtils.findViewByIdRecursive(view, R.id.dialogOkBtn);
      if (dialogOkBtn != null) {
         id = R.id.errorMessage;
         TextView errorMessage = (TextView) AppUtils.findViewByIdRecursive(view, R.id.errorMessage);
         if (errorMessage != null) {
            id = R.id.title;
            TextView title = (TextView) AppUtils.findViewByIdRecursive(view, R.id.title);
            if (title != null) {
               // Matches the two-LinearLayout overload, so the root fills both doneButton and
               // cleanButton, the OK button sits in rootView, the message in counterText and the
               // title in editText.
               return new DialogBinding(root, root, dialogOkBtn, errorMessage, title);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
