/*
 * Holds thirteen view references for a trim area, filled by one of two constructors. The first
 * takes a frame root and a trim view, the second uses a linear layout as trimArea, and the broad
 * field types let both fit.
 */
package app.templates.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView;

public final class TrimAreaBinding implements bb.a_2 {
   public final View bottomBar;
   public final View frameContainer;
   public final View endIcon;
   public final View topBar;
   public final View durationLabel;
   public final View endLabel;
   public final View hintLabel;
   public final View leftHandle;
   public final View rightHandle;
   public final View rootView;
   public final ImageView startIcon;
   public final TextView startLabel;
   public final ViewGroup trimArea;

   // 13-arg constructor for FrameLayout case
   public TrimAreaBinding(FrameLayout root, View durationArea, View startLine, View endLine,
                         TextView startText, TextView endText, ImageView startImage, ImageView endImage,
                         TextView duration, TextView divider, TextView text,
                         View overlay, TrimAreaView trimArea) {
      // Text views fill topBar and hintLabel, and the overlay view becomes bottomBar, so in this
      // layout those fields hold labels and an overlay rather than bars.
      rootView = root;
      frameContainer = durationArea;
      leftHandle = startLine;
      rightHandle = endLine;
      startLabel = startText;
      endLabel = endText;
      startIcon = startImage;
      endIcon = endImage;
      durationLabel = duration;
      topBar = divider;
      hintLabel = text;
      bottomBar = overlay;
      // trimArea is typed ViewGroup, so the trim view argument must extend ViewGroup.
      this.trimArea = trimArea;
   }

   // 13-arg constructor for LinearLayout case
   public TrimAreaBinding(View frameContainer, LinearLayout topBar, LinearLayout hintLabel,
                         View leftHandle, View rightHandle, View bottomBar, View root,
                         View endLabel, View endIcon, View durationLabel,
                         LinearLayout trimArea, ImageView startIcon, TextView startLabel) {
      // Each argument goes to the field of the same name, and root goes to rootView; here topBar
      // and hintLabel are linear layouts instead of text views.
      this.frameContainer = frameContainer;
      this.topBar = topBar;
      this.hintLabel = hintLabel;
      this.leftHandle = leftHandle;
      this.rightHandle = rightHandle;
      this.bottomBar = bottomBar;
      rootView = root;
      this.endLabel = endLabel;
      this.endIcon = endIcon;
      this.durationLabel = durationLabel;
      this.trimArea = trimArea;
      this.startIcon = startIcon;
      this.startLabel = startLabel;
   }

}
