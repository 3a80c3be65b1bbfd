/*
 * Collects a close button, an action button, a loading indicator and a RecyclerView, with no root
 * field or getRoot.
 */
package app.binding;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;

import com.wang.avi.AVLoadingIndicatorView;

public final class PlaylistBarBinding implements LayoutBinding {
  public final ImageButton closeButton;

  public final AVLoadingIndicatorView loadingIndicator;

  public final RecyclerView recyclerView;

  public final ImageButton actionButton;

  /**
   * Both buttons are ImageButtons, so only argument order tells closeButton from actionButton;
   * swapping them still compiles.
   */
  public PlaylistBarBinding(ImageButton closeButton,
      AVLoadingIndicatorView loadingIndicator, RecyclerView recyclerView,
      ImageButton actionButton) {
    this.closeButton = closeButton;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }
}
