/*
 * Holds twelve views of an inflated layout in final fields that six constructors fill from
 * unrelated widget sets, each constructor setting all twelve fields. Field names do not fix the
 * widget type: recyclerView, for one, holds a ComposeView, FrameLayout, ConstraintLayout or
 * ImageView depending on the constructor. There is no lookup here, so the caller picks the
 * constructor and must know what each field then holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.design.view.AspectRatioView;
import com.lanrovo.design.view.colorpicker.ColorPicker;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.base.ViewBinding;

public final class TimelineLayerBinding implements ViewBinding {
   /**
    * Every field except contentContainer is a plain View, so reading a concrete widget means
    * casting to the type the chosen constructor passed; a wrong cast throws ClassCastException.
    */
   public final View badgeView;
   /**
    * The only ViewGroup field, holding a ComposeView, FrameLayout, LinearLayout or RelativeLayout
    * depending on the constructor.
    */
   public final ViewGroup contentContainer;
   public final View controlView;
   public final View footerContainer;
   public final View headerView;
   public final View hintText;
   public final View hintView;
   public final View infoView;
   public final View labelText;
   /**
    * Holds an ImageView, FrameLayout or LinearLayout depending on the constructor.
    */
   public final View progressBar;
   public final View rangeText;
   public final View recyclerView;

   /**
    * ComposeViews fill recyclerView, badgeView, contentContainer and footerContainer; hintView is
    * a LinearLayout, and the rest are ImageViews or TextViews.
    */
   public TimelineLayerBinding(LinearLayout hintView, ImageView headerView, ComposeView recyclerView, TextView labelText, TextView rangeText, ImageView infoView, ComposeView badgeView, TextView controlView, ImageView progressBar, ComposeView contentContainer, TextView hintText, ComposeView footerContainer) {
      this.hintView = hintView;
      this.headerView = headerView;
      this.recyclerView = recyclerView;
      this.labelText = labelText;
      this.rangeText = rangeText;
      this.infoView = infoView;
      this.badgeView = badgeView;
      this.controlView = controlView;
      this.progressBar = progressBar;
      this.contentContainer = contentContainer;
      this.hintText = hintText;
      this.footerContainer = footerContainer;
   }

   /**
    * Every field holds a FrameLayout or an ImageView; hintView, infoView, rangeText and hintText
    * get the ImageViews.
    */
   public TimelineLayerBinding(LayerLayout layout, FrameLayout headerView, FrameLayout recyclerView, ImageView infoView, FrameLayout badgeView, FrameLayout labelText, ImageView rangeText, FrameLayout controlView, ImageView hintView, FrameLayout progressBar, FrameLayout contentContainer, ImageView hintText, FrameLayout footerContainer) {
      this.headerView = headerView;
      this.recyclerView = recyclerView;
      this.infoView = infoView;
      this.badgeView = badgeView;
      this.labelText = labelText;
      this.rangeText = rangeText;
      this.controlView = controlView;
      this.hintView = hintView;
      this.progressBar = progressBar;
      this.contentContainer = contentContainer;
      this.hintText = hintText;
      this.footerContainer = footerContainer;
   }

   /**
    * headerView and recyclerView receive ConstraintLayouts, controlView a Button, hintText an
    * AVLoadingIndicatorView and footerContainer a RecyclerView.
    */
   public TimelineLayerBinding(ConstraintLayout headerView, View infoView, ConstraintLayout recyclerView, TextView labelText, Button controlView, LinearLayout hintView, AVLoadingIndicatorView hintText, LinearLayout progressBar, RecyclerView footerContainer, View badgeView, LinearLayout contentContainer, TextView rangeText) {
      this.headerView = headerView;
      this.infoView = infoView;
      this.recyclerView = recyclerView;
      this.labelText = labelText;
      this.controlView = controlView;
      this.hintView = hintView;
      this.hintText = hintText;
      this.progressBar = progressBar;
      this.footerContainer = footerContainer;
      this.badgeView = badgeView;
      this.contentContainer = contentContainer;
      this.rangeText = rangeText;
   }

   /**
    * footerContainer and badgeView both receive RecyclerViews, controlView an EditText,
    * contentContainer a ComposeView and hintText an AVLoadingIndicatorView.
    */
   public TimelineLayerBinding(ConstraintLayout layout, ImageView recyclerView, ImageView infoView, LinearLayout hintView, RecyclerView footerContainer, TextView labelText, RecyclerView badgeView, LinearLayout progressBar, TextView rangeText, AVLoadingIndicatorView hintText, EditText controlView, ComposeView contentContainer, ConstraintLayout headerView) {
      this.recyclerView = recyclerView;
      this.infoView = infoView;
      this.hintView = hintView;
      this.footerContainer = footerContainer;
      this.labelText = labelText;
      this.badgeView = badgeView;
      this.progressBar = progressBar;
      this.rangeText = rangeText;
      this.hintText = hintText;
      this.controlView = controlView;
      this.contentContainer = contentContainer;
      this.headerView = headerView;
   }

   /**
    * Fields get ImageViews, LinearLayouts and TextViews. footerContainer is a TextView here,
    * unlike the RecyclerView, ComposeView or FrameLayout the other constructors pass.
    */
   public TimelineLayerBinding(AspectRatioView view, ImageView headerView, LinearLayout hintView, TextView labelText, LinearLayout layout, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, ImageView recyclerView, ImageView infoView, ImageView badgeView, LinearLayout progressBar, LinearLayout contentContainer, LinearLayout controlView, TextView rangeText, TextView hintText, TextView footerContainer) {
      this.headerView = headerView;
      this.hintView = hintView;
      this.labelText = labelText;
      this.recyclerView = recyclerView;
      this.infoView = infoView;
      this.badgeView = badgeView;
      this.progressBar = progressBar;
      this.contentContainer = contentContainer;
      this.controlView = controlView;
      this.rangeText = rangeText;
      this.hintText = hintText;
      this.footerContainer = footerContainer;
   }

   /**
    * headerView, recyclerView and labelText receive ImageButtons, controlView a ColorPicker,
    * contentContainer and hintText RelativeLayouts, and footerContainer a FrameLayout. infoView,
    * badgeView and hintView may be any View.
    */
   public TimelineLayerBinding(ConstraintLayout layout, ImageButton headerView, ImageButton recyclerView, ImageButton labelText, TextView view, TextView view1, FrameLayout rangeText, ColorPicker controlView, View infoView, View badgeView, View hintView, RecyclerView view2, FrameLayout progressBar, RelativeLayout contentContainer, RelativeLayout layout1, RelativeLayout hintText, RecyclerView view3, FrameLayout footerContainer) {
      this.headerView = headerView;
      this.recyclerView = recyclerView;
      this.labelText = labelText;
      this.rangeText = rangeText;
      this.controlView = controlView;
      this.infoView = infoView;
      this.badgeView = badgeView;
      this.hintView = hintView;
      this.progressBar = progressBar;
      this.contentContainer = contentContainer;
      this.hintText = hintText;
      this.footerContainer = footerContainer;
   }
}
