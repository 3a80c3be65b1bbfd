/*
 * Holds direct references to the views of a channel header so callers can reach them without
 * repeated lookups. The static bind method looks up each required child of an already inflated
 * root. It throws with the missing ID's resource name as soon as one lookup returns null, and
 * otherwise builds the binding through the constructor taking a FrameLayout root and a GifView
 * banner. The other constructors fill the same ten fields from different view type combinations,
 * so the concrete class behind each View-typed field depends on which constructor built the
 * object.
 */
package app.binding;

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

import bindings.LayoutBinding;

import util.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.GifView;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;
import com.google.android.material.slider.Slider;
import com.lanrovo.design.view.RedwoodColorPickerSquare;
import com.lanrovo.redwood.timeline.timelinelayer.LayerFlagLayout;
import com.lanrovo.jalvomex.R;

/**
 * Every field is final, so each constructor must assign all ten of them; adding a field means
 * assigning it in every constructor, or the class will not compile.
 */
public final class ChannelHeaderBinding implements LayoutBinding {
  public final FrameLayout rootView;

  /**
   * Declared as View because the constructors store a FrameLayout, TextView, ConstraintLayout or
   * GifView here; cast only after knowing which constructor ran.
   */
  public final View bannerImage;

  public final ViewGroup channelAvatarContainer;

  public final TextView channelName;

  public final View darkOverlay;

  public final View headerBackground;

  public final View infoButton;

  /**
   * Holds a GifView when built by bind, but other constructors put a TextView, an ImageView or
   * another view type here.
   */
  public final View userChannelGifAvatar;

  public final View userName;

  public final View verifiedBadge;

  public ChannelHeaderBinding(ConstraintLayout layout, FrameLayout rootView,
      ImageView verifiedBadge, FrameLayout channelAvatarContainer, TextView channelName,
      LayerFlagLayout userChannelGifAvatar, FrameLayout headerBackground, View darkOverlay,
      FrameLayout bannerImage, FrameLayout userName, View infoButton) {
    this.rootView = rootView;
    this.verifiedBadge = verifiedBadge;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelName = channelName;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.headerBackground = headerBackground;
    this.darkOverlay = darkOverlay;
    this.bannerImage = bannerImage;
    this.userName = userName;
    this.infoButton = infoButton;
  }

  public ChannelHeaderBinding(FrameLayout rootView, NestedScrollView headerBackground,
      FrameLayout channelAvatarContainer, TextView channelName, TextView bannerImage,
      CoordinatorLayout darkOverlay, LinearLayout infoButton, GifView userChannelGifAvatar,
      TextView userName, ImageView verifiedBadge, TextView view) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelName = channelName;
    this.bannerImage = bannerImage;
    this.darkOverlay = darkOverlay;
    this.infoButton = infoButton;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  /**
   * Starts with darkOverlay rather than the root, so arguments must follow this order; a
   * SurfaceView goes into infoButton and a video controls view into verifiedBadge.
   */
  public ChannelHeaderBinding(View darkOverlay, VideoBufferingIndicator rootView,
      ConstraintLayout channelAvatarContainer, SimpleDraweeView headerBackground,
      TextView channelName, ConstraintLayout bannerImage, SurfaceView infoButton,
      TextView userChannelGifAvatar, ConstraintLayout userName, GPHVideoControls verifiedBadge) {
    this.darkOverlay = darkOverlay;
    this.rootView = rootView;
    this.channelAvatarContainer = channelAvatarContainer;
    this.headerBackground = headerBackground;
    this.channelName = channelName;
    this.bannerImage = bannerImage;
    this.infoButton = infoButton;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  /**
   * Used by bind: each parameter type matches the type bind casts to, in the same order, so
   * overload resolution selects this constructor exactly.
   */
  public ChannelHeaderBinding(FrameLayout rootView, GifView bannerImage,
      FrameLayout channelAvatarContainer, TextView channelName,
      View darkOverlay, FrameLayout headerBackground,
      ImageButton infoButton, GifView userChannelGifAvatar,
      TextView userName, ImageView verifiedBadge) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelName = channelName;
    this.darkOverlay = darkOverlay;
    this.headerBackground = headerBackground;
    this.infoButton = infoButton;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }

  public ChannelHeaderBinding(FrameLayout rootView, View darkOverlay, TextView view,
      Slider userName, TextView channelName, FrameLayout channelAvatarContainer,
      FrameLayout headerBackground, ImageView verifiedBadge, ImageView view1, View infoButton,
      RedwoodColorPickerSquare square, FrameLayout bannerImage, View userChannelGifAvatar) {
    this.rootView = rootView;
    this.darkOverlay = darkOverlay;
    this.userName = userName;
    this.channelName = channelName;
    this.channelAvatarContainer = channelAvatarContainer;
    this.headerBackground = headerBackground;
    this.verifiedBadge = verifiedBadge;
    this.infoButton = infoButton;
    this.bannerImage = bannerImage;
    this.userChannelGifAvatar = userChannelGifAvatar;
  }

  public ChannelHeaderBinding(ConstraintLayout layout, FrameLayout rootView,
      ImageView verifiedBadge, FrameLayout channelAvatarContainer, ImageView darkOverlay,
      FrameLayout headerBackground, ImageView infoButton, FrameLayout bannerImage,
      ImageView userChannelGifAvatar, Slider userName, TextView channelName) {
    this.rootView = rootView;
    this.verifiedBadge = verifiedBadge;
    this.channelAvatarContainer = channelAvatarContainer;
    this.darkOverlay = darkOverlay;
    this.headerBackground = headerBackground;
    this.infoButton = infoButton;
    this.bannerImage = bannerImage;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.channelName = channelName;
  }

  /**
   * Expects a root that is already inflated and is a FrameLayout; otherwise the cast in the return
   * throws ClassCastException. Lookups run in a fixed order and stop at the first null, so only
   * the earliest missing ID is reported.
   */
  public static ChannelHeaderBinding bind(View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each break jumps past the return to the error path below the block; the block itself can
    // only exit through its return or a break.
    missingId: {
      // The guideline here and headerLayout further down must be present for bind to succeed, yet
      // neither is passed to the constructor.
      id = R.id.avatarTopGuideline;
      Guideline avatarTopGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (avatarTopGuideline == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      // A view with this ID that is not a GifView fails the cast with ClassCastException before
      // the null check is reached.
      GifView bannerImage = (GifView) ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.channelAvatarContainer;
      FrameLayout channelAvatarContainer =
          (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      // No cast here, so a view of any type is accepted for the dark overlay.
      View darkOverlay = ViewFinder.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = (GifView) ViewFinder.findChildViewById(rootView, id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // Each found view is passed into the field of the same name; the avatarTopGuideline and
      // headerLayout lookups do not appear in this call.
      return new ChannelHeaderBinding((FrameLayout) rootView, bannerImage, channelAvatarContainer,
          channelName, darkOverlay, headerBackground, infoButton, userChannelGifAvatar, userName,
          verifiedBadge);
    }
    // getResourceName returns the full package:type/entry form, so a missing channel name gives a
    // message ending in id/channelName; it throws Resources.NotFoundException if the ID has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
