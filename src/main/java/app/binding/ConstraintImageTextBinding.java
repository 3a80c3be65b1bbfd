/*
 * Pairs an image view and a text view with the ConstraintLayout root that getRoot returns.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public ConstraintImageTextBinding(ConstraintLayout rootView, ImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Fills the same fields as the other constructor with the text and image parameters swapped;
   * their differing types let the compiler accept either order.
   */
  public ConstraintImageTextBinding(ConstraintLayout rootView, TextView textView,
      ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
