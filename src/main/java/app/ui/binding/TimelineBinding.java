/*
 * Holds nineteen views of an inflated layout in final fields that two constructors fill from
 * different widget sets. Fields use View, ViewGroup and a few concrete types so both sets fit.
 * There is no lookup or factory here, so whoever builds the binding chooses the constructor and
 * must know which concrete widget each field then holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.lanrovo.redwood.timeline.TimelineScrollView;
import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;

import app.ui.base.ViewBinding;

public final class TimelineBinding implements ViewBinding {
   /**
    * Where a field is declared as View or ViewGroup, cast it only to the type the chosen
    * constructor passed. For example, timeView is an ImageView from the first constructor but a
    * Slider from the second, and a wrong cast throws ClassCastException.
    */
   public final View actionContainer;
   public final ImageView actionView;
   public final View bodyContainer;
   public final View controlView;
   public final ConstraintLayout footerContainer;
   /**
    * headerContainer is a FrameLayout from the first constructor and a LayerLayout from the
    * second.
    */
   public final ViewGroup headerContainer;
   public final LinearLayout headerView;
   public final FrameLayout infoView;
   public final View labelView;
   public final View previewBody;
   public final View scrollContentContainer;
   public final ViewGroup scrollItemContainer;
   public final View scrollViewContainer;
   public final View timeView;
   public final LinearLayout timelineView;
   public final ImageView toolbarView;
   public final View trackTextureView;
   public final View zoomInButton;
   public final View zoomOutButton;

   /**
    * All nineteen fields are set. Six take ImageViews (toolbarView, trackTextureView, timeView,
    * both zoom buttons and actionView), and the rest take LinearLayouts, FrameLayouts or the
    * ConstraintLayout footer.
    */
   public TimelineBinding(ConstraintLayout footerContainer, LinearLayout headerView, FrameLayout infoView, LinearLayout timelineView, FrameLayout headerContainer, LinearLayout controlView, FrameLayout previewBody, LinearLayout scrollViewContainer, FrameLayout scrollItemContainer, ImageView toolbarView, ImageView trackTextureView, ImageView timeView, ImageView zoomInButton, ImageView zoomOutButton, ImageView actionView, LinearLayout labelView, FrameLayout actionContainer, LinearLayout bodyContainer, FrameLayout scrollContentContainer) {
      this.footerContainer = footerContainer;
      this.headerView = headerView;
      this.infoView = infoView;
      this.timelineView = timelineView;
      this.headerContainer = headerContainer;
      this.controlView = controlView;
      this.previewBody = previewBody;
      this.scrollViewContainer = scrollViewContainer;
      this.scrollItemContainer = scrollItemContainer;
      this.toolbarView = toolbarView;
      this.trackTextureView = trackTextureView;
      this.timeView = timeView;
      this.zoomInButton = zoomInButton;
      this.zoomOutButton = zoomOutButton;
      this.actionView = actionView;
      this.labelView = labelView;
      this.actionContainer = actionContainer;
      this.bodyContainer = bodyContainer;
      this.scrollContentContainer = scrollContentContainer;
   }

   /**
    * Also sets all nineteen fields, but from other widgets: trackTextureView gets a
    * TimelineScrollView, timeView a Slider, the zoom buttons and labelView TextViews, and several
    * containers ImageButtons. controlView and scrollViewContainer may be any View.
    */
   public TimelineBinding(View controlView, LinearLayout headerView, LinearLayout timelineView, View scrollViewContainer, TextView labelView, TextView bodyContainer, ConstraintLayout footerContainer, LayerLayout headerContainer, ImageButton previewBody, ConstraintLayout scrollItemContainer, ImageButton actionContainer, ImageView toolbarView, ImageButton scrollContentContainer, TimelineScrollView trackTextureView, Slider timeView, TextView zoomInButton, TextView zoomOutButton, FrameLayout infoView, ImageButton actionView) {
      this.controlView = controlView;
      this.headerView = headerView;
      this.timelineView = timelineView;
      this.scrollViewContainer = scrollViewContainer;
      this.labelView = labelView;
      this.bodyContainer = bodyContainer;
      this.footerContainer = footerContainer;
      this.headerContainer = headerContainer;
      this.previewBody = previewBody;
      this.scrollItemContainer = scrollItemContainer;
      this.actionContainer = actionContainer;
      this.toolbarView = toolbarView;
      this.scrollContentContainer = scrollContentContainer;
      this.trackTextureView = trackTextureView;
      this.timeView = timeView;
      this.zoomInButton = zoomInButton;
      this.zoomOutButton = zoomOutButton;
      this.infoView = infoView;
      this.actionView = actionView;
   }
}
