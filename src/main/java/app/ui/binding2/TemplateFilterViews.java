/*
 * View binding holding child views for one of two layouts, depending on which constructor ran. One
 * is a ConstraintLayout screen with a title, progress bar and material submit button. The other is
 * a RelativeLayout filter screen with aspect-ratio, duration, sort, category and template-type
 * pickers. The field types are broad (View, ViewGroup, FrameLayout) so either layout's views fit,
 * which means a field's actual content depends on the constructor used.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrovo.design.RedwoodProgressBar;
import com.lanrovo.design.view.AspectRatioView;
import com.lanrovo.design.view.CustomScrollView;
import com.lanrovo.design.view.DurationFilterView;
import com.lanrovo.design.view.SortByView;
import com.lanrovo.design.view.TemplateTypeView;
import com.lanrovo.templates.ui.view.CategoryFilterView;

public final class TemplateFilterViews implements ViewBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View actionView;

  /**
   * Typed as View because the second constructor stores the RelativeLayout root here.
   */
  @NonNull
  public final View subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View thumbnailView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View footerView;

  @NonNull
  public final FrameLayout scrollView;

  /**
   * Holds a RedwoodProgressBar in the first layout and a CategoryFilterView in the second.
   */
  @NonNull
  public final ViewGroup progressBar;

  @NonNull
  public final ViewGroup listContainer;

  @NonNull
  public final View submitButton;

  /**
   * Each field receives the argument of the same name; the root argument is not stored.
   */
  public TemplateFilterViews(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull LinearLayout actionView, @NonNull TextView subtitleView,
      @NonNull ImageView iconView, @NonNull ImageView thumbnailView,
      @NonNull FrameLayout contentLayout, @NonNull View footerView,
      @NonNull FrameLayout scrollView, @NonNull RedwoodProgressBar progressBar,
      @NonNull LinearLayout listContainer, @NonNull MaterialButton submitButton) {
    this.titleView = titleView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.thumbnailView = thumbnailView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.listContainer = listContainer;
    this.submitButton = submitButton;
  }

  /**
   * Here the fields receive views of other roles: the root goes into subtitleView, the aspect
   * ratio into listContainer, the duration filter into thumbnailView, sort into footerView,
   * category into progressBar and template type into submitButton. Callers reading this binding
   * must know which constructor built it.
   */
  public TemplateFilterViews(@NonNull RelativeLayout root, @NonNull Button button,
      @NonNull AspectRatioView aspectRatioView, @NonNull ImageButton imageButton,
      @NonNull DurationFilterView durationFilterView, @NonNull FrameLayout frameLayout,
      @NonNull CustomScrollView customScrollView, @NonNull TextView textView,
      @NonNull SortByView sortByView, @NonNull CategoryFilterView categoryFilterView,
      @NonNull TemplateTypeView templateTypeView) {
    this.subtitleView = root;
    this.actionView = button;
    this.listContainer = aspectRatioView;
    this.iconView = imageButton;
    this.thumbnailView = durationFilterView;
    this.contentLayout = frameLayout;
    this.scrollView = customScrollView;
    this.titleView = textView;
    this.footerView = sortByView;
    this.progressBar = categoryFilterView;
    this.submitButton = templateTypeView;
  }
}
