/*
 * Groups a MaterialButton and a ConstraintLayout under a LinearLayout root; getRoot returns that
 * root with its LinearLayout type.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public final ConstraintLayout constraintLayout;

  /**
   * Stores all three references as given; no lookup or null check happens here, so callers must
   * supply the views.
   */
  public LinearButtonBinding(LinearLayout rootView, MaterialButton button,
      ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
