/*
 * Holds direct references to the widgets of a timeline editing layout. Two constructors fill the
 * same nineteen fields from different widget classes, so most fields are declared as View,
 * ViewGroup or another broad type that accepts both. A caller must know which constructor built an
 * instance before casting a field to a concrete widget class.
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

import viewbinding.ViewBinding;

public final class TimelineLayoutBinding implements ViewBinding {
  /**
   * The first constructor stores its rootView parameter here and the second a FrameLayout.
   * rootLayout is a separate field in both.
   */
  public final View clipView;

  public final LinearLayout toolbarContainer;

  public final LinearLayout layerListContainer;

  public final View trackContainer;

  public final View playheadContainer;

  public final View rulerContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Holds a LayerLayout from the first constructor but an ImageView from the second, so check the
   * runtime class before casting.
   */
  public final View zoomSlider;

  /**
   * An ImageButton in the first constructor and a plain ImageView in the second, so only ImageView
   * members can be relied on without a check.
   */
  public final ImageView playButton;

  public final View scrollContainer;

  public final ImageView undoButton;

  public final ImageView thumbnailView;

  public final View addLayerButton;

  /**
   * Declared as ViewGroup because it receives a TimelineScrollView from the first constructor or a
   * LinearLayout from the second.
   */
  public final ViewGroup timelineScroll;

  /**
   * A Slider from the first constructor and a FrameLayout from the second.
   */
  public final View layerLayout;

  public final View titleLabel;

  public final View subtitleLabel;

  public final FrameLayout overlayContainer;

  public final View deleteButton;

  /**
   * Parameters follow their own order, not field order, so callers must pass widgets in exactly
   * this sequence.
   */
  public TimelineLayoutBinding(View rootView, LinearLayout toolbarContainer,
      LinearLayout layerListContainer, View trackContainer,
      TextView playheadContainer, TextView rulerContainer,
      ConstraintLayout rootLayout, LayerLayout zoomSlider,
      ImageButton playButton, ConstraintLayout scrollContainer,
      ImageButton undoButton, ImageView thumbnailView,
      ImageButton addLayerButton, TimelineScrollView timelineScroll,
      Slider layerLayout, TextView titleLabel, TextView subtitleLabel,
      FrameLayout overlayContainer, ImageButton deleteButton) {
    this.clipView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.layerListContainer = layerListContainer;
    this.trackContainer = trackContainer;
    this.playheadContainer = playheadContainer;
    this.rulerContainer = rulerContainer;
    this.rootLayout = rootLayout;
    this.zoomSlider = zoomSlider;
    this.playButton = playButton;
    this.scrollContainer = scrollContainer;
    this.undoButton = undoButton;
    this.thumbnailView = thumbnailView;
    this.addLayerButton = addLayerButton;
    this.timelineScroll = timelineScroll;
    this.layerLayout = layerLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.overlayContainer = overlayContainer;
    this.deleteButton = deleteButton;
  }

  /**
   * In the second layout variant, every widget is a plain container or image view, and the
   * argument order differs again from the first constructor.
   */
  public TimelineLayoutBinding(ConstraintLayout rootLayout,
      LinearLayout toolbarContainer, FrameLayout overlayContainer,
      LinearLayout layerListContainer, FrameLayout clipView,
      LinearLayout trackContainer, FrameLayout playheadContainer,
      LinearLayout rulerContainer, FrameLayout titleLabel,
      ImageView thumbnailView, ImageView subtitleLabel,
      ImageView scrollContainer, ImageView zoomSlider,
      ImageView playButton, ImageView undoButton,
      LinearLayout addLayerButton, FrameLayout deleteButton,
      LinearLayout timelineScroll, FrameLayout layerLayout) {
    this.rootLayout = rootLayout;
    this.toolbarContainer = toolbarContainer;
    this.overlayContainer = overlayContainer;
    this.layerListContainer = layerListContainer;
    this.clipView = clipView;
    this.trackContainer = trackContainer;
    this.playheadContainer = playheadContainer;
    this.rulerContainer = rulerContainer;
    this.titleLabel = titleLabel;
    this.thumbnailView = thumbnailView;
    this.subtitleLabel = subtitleLabel;
    this.scrollContainer = scrollContainer;
    this.zoomSlider = zoomSlider;
    this.playButton = playButton;
    this.undoButton = undoButton;
    this.addLayerButton = addLayerButton;
    this.deleteButton = deleteButton;
    this.timelineScroll = timelineScroll;
    this.layerLayout = layerLayout;
  }
}
