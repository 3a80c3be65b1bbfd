/*
 * Holds eleven view references for a filter panel, filled by one of two constructors with
 * different argument orders. The same field can therefore hold a different kind of view depending
 * on which layout built the binding.
 */
package app.templates.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lanrovo.design.RedwoodProgressBar;
import com.lanrovo.design.view.AspectRatioView;
import com.lanrovo.design.view.CustomScrollView;
import com.lanrovo.design.view.DurationFilterView;
import com.lanrovo.design.view.SortByView;
import com.lanrovo.design.view.TemplateTypeView;
import com.lanrovo.templates.ui.view.CategoryFilterView;

public final class FilterPanelBinding implements bb.a_2 {
   public final View closeButton;
   public final View containerView;
   public final ViewGroup iconView;
   public final ImageView resetView;
   public final View filterFrame;
   public final FrameLayout scrollFrame;
   public final FrameLayout titleView;
   public final TextView sortByView;
   public final View categoryView;
   public final ViewGroup sortContainer;
   public final View typeView;

   // 12-arg constructor for ConstraintLayout case
   public FilterPanelBinding(ConstraintLayout container, TextView close, LinearLayout title, 
                            TextView icon, ImageView reset, ImageView filter, FrameLayout scroll,
                            View sort, FrameLayout category, RedwoodProgressBar sortContainer,
                            LinearLayout typeView, MaterialButton overlay) {
      // Fields do not follow the parameter names here: the close text goes to sortByView, the
      // title layout to containerView, the icon text to closeButton, the category frame to
      // titleView and the button to typeView.
      sortByView = close;
      containerView = title;
      closeButton = icon;
      resetView = reset;
      filterFrame = filter;
      scrollFrame = scroll;
      categoryView = sort;
      titleView = category;
      // sortContainer is typed ViewGroup, so the progress bar argument must be a ViewGroup
      // subclass for this assignment to compile.
      this.sortContainer = sortContainer;
      iconView = typeView;
      this.typeView = overlay;
   }

   // 11-arg constructor for RelativeLayout case
   public FilterPanelBinding(RelativeLayout container, Button close, AspectRatioView title, 
                            ImageButton icon, DurationFilterView reset, FrameLayout filter,
                            CustomScrollView scroll, TextView sort, SortByView category,
                            CategoryFilterView sortContainer, TemplateTypeView typeView) {
      // Arguments fill the fields in declaration order, starting with the root RelativeLayout in
      // closeButton and ending with the template type view in typeView.
      closeButton = container;
      containerView = close;
      iconView = title;
      resetView = icon;
      filterFrame = reset;
      scrollFrame = filter;
      titleView = scroll;
      sortByView = sort;
      categoryView = category;
      this.sortContainer = sortContainer;
      this.typeView = typeView;
   }

}
