/*
 * Holds ten views of an inflated layout in loosely typed final fields, so that six constructors,
 * each taking a different mix of concrete widgets, can fill them. The only factory here is bind,
 * which resolves views under a root by resource id. It runs its lookups in a fixed order and
 * either returns a binding through the constructor whose second argument is a GifView, or throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.GifView;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;
import com.google.android.material.slider.Slider;
import com.lanrovo.design.view.RedwoodColorPickerSquare;
import com.lanrovo.redwood.timeline.timelinelayer.LayerFlagLayout;
import com.lanrovo.jalvomex.R;

import app.ui.base.ViewBinding;
import app.util5.AppUtils;

public final class ChannelHeaderBinding implements ViewBinding {
   /**
    * Fields are typed as View, ViewGroup, FrameLayout or TextView, so a caller needing a concrete
    * widget must cast to the type the building constructor passed. For example, behavior is a
    * Slider, GPHVideoControls or TextView depending on the constructor.
    */
   public final View avatarView;
   public final View badgeView;
   public final View behavior;
   public final View controlView;
   public final View headerView;
   public final TextView labelText;
   public final ViewGroup rangeText;
   public final View rootView;
   public final View subtitleView;
   public final FrameLayout titleView;

   /**
    * rootView comes from the second argument, a FrameLayout; headerView receives a LayerFlagLayout
    * and badgeView an ImageView.
    */
   public ChannelHeaderBinding(ConstraintLayout layout, FrameLayout rootView, ImageView badgeView, FrameLayout titleView, TextView labelText, LayerFlagLayout headerView, FrameLayout rangeText, View avatarView, FrameLayout subtitleView, FrameLayout controlView, View behavior) {
      this.rootView = rootView;
      this.badgeView = badgeView;
      this.titleView = titleView;
      this.labelText = labelText;
      this.headerView = headerView;
      this.rangeText = rangeText;
      this.avatarView = avatarView;
      this.subtitleView = subtitleView;
      this.controlView = controlView;
      this.behavior = behavior;
   }

   /**
    * Every field is set; behavior holds a Slider, while titleView, rangeText and subtitleView hold
    * FrameLayouts.
    */
   public ChannelHeaderBinding(FrameLayout rootView, View headerView, TextView view, Slider behavior, TextView labelText, FrameLayout titleView, FrameLayout rangeText, ImageView badgeView, ImageView view1, View avatarView, RedwoodColorPickerSquare square, FrameLayout subtitleView, View controlView) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.behavior = behavior;
      this.labelText = labelText;
      this.titleView = titleView;
      this.rangeText = rangeText;
      this.badgeView = badgeView;
      this.avatarView = avatarView;
      this.subtitleView = subtitleView;
      this.controlView = controlView;
   }

   /**
    * headerView, avatarView and controlView all receive ImageViews here, and behavior a Slider.
    */
   public ChannelHeaderBinding(ConstraintLayout layout, FrameLayout rootView, ImageView badgeView, FrameLayout titleView, ImageView headerView, FrameLayout rangeText, ImageView avatarView, FrameLayout subtitleView, ImageView controlView, Slider behavior, TextView labelText) {
      this.rootView = rootView;
      this.badgeView = badgeView;
      this.titleView = titleView;
      this.headerView = headerView;
      this.rangeText = rangeText;
      this.avatarView = avatarView;
      this.subtitleView = subtitleView;
      this.controlView = controlView;
      this.behavior = behavior;
      this.labelText = labelText;
   }

   /**
    * The root may be any View; titleView receives a VideoBufferingIndicator, headerView a
    * SurfaceView, subtitleView a SimpleDraweeView and behavior a GPHVideoControls.
    */
   public ChannelHeaderBinding(View rootView, VideoBufferingIndicator titleView, ConstraintLayout rangeText, SimpleDraweeView subtitleView, TextView labelText, ConstraintLayout badgeView, SurfaceView headerView, TextView avatarView, ConstraintLayout controlView, GPHVideoControls behavior) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.rangeText = rangeText;
      this.subtitleView = subtitleView;
      this.labelText = labelText;
      this.badgeView = badgeView;
      this.headerView = headerView;
      this.avatarView = avatarView;
      this.controlView = controlView;
      this.behavior = behavior;
   }

   /**
    * Used by bind. Its argument order follows bind's lookup order rather than field order, so
    * subtitleView and controlView both receive GifViews and behavior receives a TextView.
    */
   public ChannelHeaderBinding(FrameLayout rootView, GifView subtitleView, FrameLayout titleView, TextView labelText, View headerView, FrameLayout rangeText, ImageButton avatarView, GifView controlView, TextView behavior, ImageView badgeView) {
      this.rootView = rootView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
      this.labelText = labelText;
      this.headerView = headerView;
      this.rangeText = rangeText;
      this.avatarView = avatarView;
      this.controlView = controlView;
      this.behavior = behavior;
      this.badgeView = badgeView;
   }

   /**
    * rangeText receives a NestedScrollView, headerView a CoordinatorLayout and avatarView a
    * LinearLayout.
    */
   public ChannelHeaderBinding(FrameLayout rootView, NestedScrollView rangeText, FrameLayout titleView, TextView labelText, TextView subtitleView, CoordinatorLayout headerView, LinearLayout avatarView, GifView controlView, TextView behavior, ImageView badgeView, TextView view) {
      this.rootView = rootView;
      this.rangeText = rangeText;
      this.titleView = titleView;
      this.labelText = labelText;
      this.subtitleView = subtitleView;
      this.headerView = headerView;
      this.avatarView = avatarView;
      this.controlView = controlView;
      this.behavior = behavior;
      this.badgeView = badgeView;
   }

   /**
    * The root itself must be a FrameLayout, since it is cast for rootView just before
    * construction. A root of another type throws ClassCastException even after every lookup
    * succeeds.
    */
   public static ChannelHeaderBinding bind(View view) {
      // The guideline, and further down the headerLayout ConstraintLayout, are only checked for
      // presence; neither is kept in the binding.
      Guideline guideline = (Guideline)AppUtils.findViewByIdRecursive(view, R.id.avatarTopGuideline);
      // id is set to each resource id just before its lookup, so when a lookup yields null, id
      // still names that view. For example, a null channelName leaves id at R.id.channelName, and
      // the message ends with that resource's name.
      int id;
      if (guideline != null) {
         id = R.id.bannerImage;
         GifView bannerImage = (GifView)AppUtils.findViewByIdRecursive(view, R.id.bannerImage);
         if (bannerImage != null) {
            id = R.id.channelAvatarContainer;
            FrameLayout channelAvatarContainer = (FrameLayout)AppUtils.findViewByIdRecursive(view, R.id.channelAvatarContainer);
            if (channelAvatarContainer != null) {
               id = R.id.channelName;
               TextView channelName = (TextView)AppUtils.findViewByIdRecursive(view, R.id.channelName);
               if (channelName != null) {
                  id = R.id.darkOverlay;
                  View darkOverlay = AppUtils.findViewByIdRecursive(view, R.id.darkOverlay);
                  if (darkOverlay != null) {
                     id = R.id.headerBackground;
                     FrameLayout headerBackground = (FrameLayout)AppUtils.findViewByIdRecursive(view, R.id.headerBackground);
                     if (headerBackground != null) {
                        id = R.id.headerLayout;
                        if ((ConstraintLayout)AppUtils.findViewByIdRecursive(view, R.id.headerLayout) != null) {
                           id = R.id.infoButton;
                           ImageButton infoButton = (ImageButton)AppUtils.findViewByIdRecursive(view, R.id.infoButton);
                           if (infoButton != null) {
                              id = R.id.userChannelGifAvatar;
                              GifView userChannelGifAvatar = (GifView)AppUtils.findViewByIdRecursive(view, R.id.userChannelGifAvatar);
                              if (userChannelGifAvatar != null) {
                                 id = R.id.userName;
                                 TextView userName = (TextView)AppUtils.findViewByIdRecursive(view, R.id.userName);
                                 if (userName != null) {
                                    id = R.id.verifiedBadge;
                                    ImageView verifiedBadge = (ImageView)AppUtils.findViewByIdRecursive(view, R.id.verifiedBadge);
                                    if (verifiedBadge != null) {
                                       // Mapping by position: bannerImage goes to subtitleView,
                                       // channelAvatarContainer to titleView, channelName to
                                       // labelText, darkOverlay to headerView, headerBackground to
                                       // rangeText, infoButton to avatarView, userChannelGifAvatar
                                       // to controlView, userName to behavior and verifiedBadge to
                                       // badgeView.
                                       return new ChannelHeaderBinding((FrameLayout)view, bannerImage, channelAvatarContainer, channelName, darkOverlay, headerBackground, infoButton, userChannelGifAvatar, userName, verifiedBadge);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } else {
         // A missing guideline skips every other lookup and is reported itself.
         id = R.id.avatarTopGuideline;
      }

      // Every failed lookup falls through to here, so bind never returns null; getResourceName
      // turns the numeric id into its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
