/*
 * View binding holding a root FrameLayout and an overlay ImageView, with getRoot returning the
 * root the constructor stored.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView overlayLayout;

  public OverlayBinding(FrameLayout rootView, ImageView overlayLayout) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
