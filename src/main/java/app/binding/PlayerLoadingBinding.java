/*
 * Ties a player view and a loading indicator to the ConstraintLayout root that getRoot returns.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

public final class PlayerLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AVLoadingIndicatorView loadingIndicator;

  public final PlayerView playerView;

  /**
   * The parameter order is root, indicator, player; all three fields are assigned directly from
   * the arguments.
   */
  public PlayerLoadingBinding(ConstraintLayout rootView,
      AVLoadingIndicatorView loadingIndicator, PlayerView playerView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.playerView = playerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
