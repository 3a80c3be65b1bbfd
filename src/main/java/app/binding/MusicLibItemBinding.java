/*
 * Holds the views of one music library list row: a root, the add-music views, two progress views,
 * the duration and title texts, a play control and an upload indicator. The static inflate method
 * inflates the row layout against a parent without attaching it, then checks each required child
 * by ID in a fixed order and throws naming the first one missing. On success it uses the
 * constructor taking a CardView root, so the row layout must provide that root type and the view
 * types in that signature. The other constructors fill the same nine fields from other view type
 * combinations.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;

import util.ViewFinder;

import com.giphy.sdk.ui.views.GiphyGridView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrovo.design.NestedScrollableHost;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Each field is final, so all nine must be assigned in every constructor; only musicDuration is
 * typed more narrowly than View.
 */
public final class MusicLibItemBinding implements LayoutBinding {
  public final View rootView;

  public final View addMusicButton;

  public final View addMusicCoverView;

  public final View itemProgressBar;

  /**
   * Every constructor passes a TextView here, so the field can be used for text without a cast.
   */
  public final TextView musicDuration;

  public final View musicLibItemSeekBar;

  public final View musicTitle;

  public final View playButton;

  /**
   * Holds a loading indicator when built by inflate, but a TextView, LinearLayout, Button,
   * EditText or ImageView from the other constructors.
   */
  public final View uploadProgressBar;

  /**
   * Target of inflate; its parameter types match the casts there one for one, which is why
   * overload resolution picks it.
   */
  public MusicLibItemBinding(CardView rootView,
      RelativeLayout addMusicButton, RelativeLayout addMusicCoverView,
      ProgressBar itemProgressBar, TextView musicDuration,
      ProgressBar musicLibItemSeekBar, TextView musicTitle,
      ImageButton playButton, AVLoadingIndicatorView uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.addMusicCoverView = addMusicCoverView;
    this.itemProgressBar = itemProgressBar;
    this.musicDuration = musicDuration;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.musicTitle = musicTitle;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  public MusicLibItemBinding(ConstraintLayout rootView, LinearLayout addMusicButton,
      TextView musicDuration, ImageView addMusicCoverView, ImageView itemProgressBar,
      TextView musicTitle, ShapeableImageView musicLibItemSeekBar, FrameLayout playButton,
      TextView uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.musicDuration = musicDuration;
    this.addMusicCoverView = addMusicCoverView;
    this.itemProgressBar = itemProgressBar;
    this.musicTitle = musicTitle;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Here rootView is the second argument, a LinearLayout, not the leading ConstraintLayout.
   */
  public MusicLibItemBinding(ConstraintLayout layout, LinearLayout rootView,
      FrameLayout addMusicButton, LinearLayout addMusicCoverView, LinearLayout itemProgressBar,
      TextView musicDuration, LinearLayout musicLibItemSeekBar, LinearLayout musicTitle,
      LinearLayout playButton, LinearLayout uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.addMusicCoverView = addMusicCoverView;
    this.itemProgressBar = itemProgressBar;
    this.musicDuration = musicDuration;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.musicTitle = musicTitle;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  public MusicLibItemBinding(ConstraintLayout rootView, ImageView addMusicButton,
      ProgressBar itemProgressBar, TextView musicDuration, TextView musicTitle,
      ImageView addMusicCoverView, ImageView musicLibItemSeekBar, FrameLayout playButton,
      Button uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.itemProgressBar = itemProgressBar;
    this.musicDuration = musicDuration;
    this.musicTitle = musicTitle;
    this.addMusicCoverView = addMusicCoverView;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Here rootView is an ImageView and musicTitle is a RecyclerView, so code that treats musicTitle
   * as text must not use objects built by this constructor.
   */
  public MusicLibItemBinding(LinearLayout layout, ImageView rootView, ImageView addMusicButton,
      View addMusicCoverView, GiphyGridView itemProgressBar,
      NestedScrollableHost musicLibItemSeekBar, TextView musicDuration, RecyclerView musicTitle,
      FrameLayout playButton, EditText uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.addMusicCoverView = addMusicCoverView;
    this.itemProgressBar = itemProgressBar;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.musicDuration = musicDuration;
    this.musicTitle = musicTitle;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  public MusicLibItemBinding(ConstraintLayout rootView, ConstraintLayout addMusicButton,
      FrameLayout addMusicCoverView, FrameLayout itemProgressBar, TextView musicDuration,
      TextView musicTitle, LinearLayout musicLibItemSeekBar, MaterialCardView playButton,
      ImageView uploadProgressBar) {
    this.rootView = rootView;
    this.addMusicButton = addMusicButton;
    this.addMusicCoverView = addMusicCoverView;
    this.itemProgressBar = itemProgressBar;
    this.musicDuration = musicDuration;
    this.musicTitle = musicTitle;
    this.musicLibItemSeekBar = musicLibItemSeekBar;
    this.playButton = playButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * parent only supplies LayoutParams; attachToRoot is false, so the caller adds the row to a
   * parent itself.
   */
  public static MusicLibItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_row_music_lib, parent, false);
    // Set before each lookup so the error path below can name whichever view was missing.
    int id;
    missingId: {
      // Resource IDs differ from field names here: addMusicBtn fills addMusicButton and
      // addMusicBtnCover fills addMusicCoverView, and error messages use the resource names.
      id = R.id.addMusicBtn;
      RelativeLayout addMusicButton = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (addMusicButton == null) {
        break missingId;
      }

      id = R.id.addMusicBtnCover;
      RelativeLayout addMusicCoverView = (RelativeLayout) ViewFinder.findChildViewById(root, id);
      if (addMusicCoverView == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = (ProgressBar) ViewFinder.findChildViewById(root, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.musicDuration;
      TextView musicDuration = (TextView) ViewFinder.findChildViewById(root, id);
      if (musicDuration == null) {
        break missingId;
      }

      // The seek bar slot must be a ProgressBar; a SeekBar in the layout also passes this cast,
      // because SeekBar extends ProgressBar.
      id = R.id.musicLibItemSeekBar;
      ProgressBar musicLibItemSeekBar = (ProgressBar) ViewFinder.findChildViewById(root, id);
      if (musicLibItemSeekBar == null) {
        break missingId;
      }

      id = R.id.musicTitle;
      TextView musicTitle = (TextView) ViewFinder.findChildViewById(root, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = (ImageButton) ViewFinder.findChildViewById(root, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      AVLoadingIndicatorView uploadProgressBar =
          (AVLoadingIndicatorView) ViewFinder.findChildViewById(root, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Casts the row root to CardView, so a layout whose root is any other type throws
      // ClassCastException even when every child was found.
      return new MusicLibItemBinding((CardView) root, addMusicButton, addMusicCoverView,
          itemProgressBar, musicDuration, musicLibItemSeekBar, musicTitle, playButton,
          uploadProgressBar);
    }
    // For example, if the upload indicator is absent, the message ends in id/uploadProgressBar;
    // only the first missing ID in lookup order is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
