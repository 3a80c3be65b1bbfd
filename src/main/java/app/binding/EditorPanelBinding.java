/*
 * Holds fourteen view references, with no inflate or bind method and no root field; callers build
 * it through one of three constructors. Most fields are typed View, and each constructor stores
 * different concrete classes in them, so which class a field holds depends on the constructor
 * used.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;

import com.lanrovo.design.view.WaveView;
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout;

public final class EditorPanelBinding implements LayoutBinding {
  /**
   * Apart from titleText and subtitleText, this is the only field declared with a concrete type;
   * every constructor passes a LinearLayout here.
   */
  public final LinearLayout controlsLayout;

  public final View leftFrame;

  public final TextView titleText;

  public final View rightFrame;

  public final View centerFrame;

  public final View timelineFrame;

  public final View toolbarLayout;

  /**
   * Holds an ImageView, except when built by the constructor taking a ConstraintLayout first,
   * which passes a LinearLayout.
   */
  public final View leftImage;

  public final View rightImage;

  public final TextView subtitleText;

  public final View iconImage;

  /**
   * Holds a TextView from the first and third constructors but a FrameLayout from the second.
   */
  public final View bottomFrame;

  /**
   * Holds a WaveView, a CropImageLayout or a RecyclerView depending on the constructor, so check
   * its type before casting.
   */
  public final View cropImageView;

  public final View footerFrame;

  /**
   * Every parameter goes to the field of the same name, but the parameter order differs from the
   * field declaration order, so arguments must follow this parameter list.
   */
  public EditorPanelBinding(View leftFrame, View rightFrame, LinearLayout controlsLayout,
      View centerFrame, TextView titleText, ImageView leftImage, TextView subtitleText,
      View timelineFrame, ImageView rightImage, TextView bottomFrame, ImageView iconImage,
      View toolbarLayout, TextView footerFrame, WaveView cropImageView) {
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.controlsLayout = controlsLayout;
    this.centerFrame = centerFrame;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.subtitleText = subtitleText;
    this.timelineFrame = timelineFrame;
    this.rightImage = rightImage;
    this.bottomFrame = bottomFrame;
    this.iconImage = iconImage;
    this.toolbarLayout = toolbarLayout;
    this.footerFrame = footerFrame;
    this.cropImageView = cropImageView;
  }

  public EditorPanelBinding(FrameLayout leftFrame, FrameLayout rightFrame, ImageView leftImage,
      FrameLayout centerFrame, ImageView rightImage, LinearLayout controlsLayout,
      FrameLayout timelineFrame, ConstraintLayout toolbarLayout, TextView titleText,
      FrameLayout bottomFrame, TextView subtitleText, FrameLayout footerFrame,
      CropImageLayout cropImageView, ImageView iconImage) {
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.leftImage = leftImage;
    this.centerFrame = centerFrame;
    this.rightImage = rightImage;
    this.controlsLayout = controlsLayout;
    this.timelineFrame = timelineFrame;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.bottomFrame = bottomFrame;
    this.subtitleText = subtitleText;
    this.footerFrame = footerFrame;
    this.cropImageView = cropImageView;
    this.iconImage = iconImage;
  }

  /**
   * Takes a leading ConstraintLayout, and puts a RecyclerView into timelineFrame and a ProgressBar
   * into iconImage, slots that other constructors fill with frames and images.
   */
  public EditorPanelBinding(ConstraintLayout rootView, LinearLayout controlsLayout,
      LinearLayout leftFrame, TextView titleText,
      LinearLayout rightFrame, FrameLayout centerFrame,
      RecyclerView timelineFrame, LinearLayout toolbarLayout,
      LinearLayout leftImage, ConstraintLayout rightImage,
      TextView subtitleText, ProgressBar iconImage, TextView bottomFrame,
      RecyclerView cropImageView, TextView footerFrame) {
    this.controlsLayout = controlsLayout;
    this.leftFrame = leftFrame;
    this.titleText = titleText;
    this.rightFrame = rightFrame;
    this.centerFrame = centerFrame;
    this.timelineFrame = timelineFrame;
    this.toolbarLayout = toolbarLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.bottomFrame = bottomFrame;
    this.cropImageView = cropImageView;
    this.footerFrame = footerFrame;
  }
}
