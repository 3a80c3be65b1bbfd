package app.templates.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanrovo.design.view.AspectRatioView;
import com.lanrovo.design.view.CustomScrollView;
import com.lanrovo.design.view.DurationFilterView;
import com.lanrovo.design.view.SortByView;
import com.lanrovo.design.view.TemplateTypeView;
import com.lanrovo.templates.ui.view.CategoryFilterView;

/**
 * The views of res/layout/fragment_template_filters.xml, under the names TemplateFiltersFragment
 * and its listeners give them: the apply button (closeButton, whose state is titleView), back
 * (iconView), the aspect ratio (sortContainer), the durations and frame rates (resetView,
 * durationView), the loader (filterFrame), the scroll view (scrollFrame), reset (resetButton), sort
 * by, the subcategories (subcategoryFilter, categoryView) and the template type, in the order the
 * fragment hands them over. (The first commit's app.templates.binding.FilterPanelBinding merges two
 * versions' bindings under other names and stays out.)
 */
public final class TemplateFiltersPanelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final Button closeButton;
    public final Button titleView;
    public final AspectRatioView sortContainer;
    public final ImageButton iconView;
    public final DurationFilterView resetView;
    public final DurationFilterView durationView;
    public final FrameLayout filterFrame;
    public final CustomScrollView scrollFrame;
    public final TextView resetButton;
    public final SortByView sortByView;
    public final CategoryFilterView subcategoryFilter;
    public final CategoryFilterView categoryView;
    public final TemplateTypeView typeView;

    public TemplateFiltersPanelBinding(RelativeLayout rootView, Button applyButton, AspectRatioView aspectRatioView,
                              ImageButton backButton, DurationFilterView durationFilter, FrameLayout loader,
                              CustomScrollView scrollView, TextView resetButton, SortByView sortByView,
                              CategoryFilterView subcategoryFilter, TemplateTypeView templateType) {
        this.rootView = rootView;
        this.closeButton = applyButton;
        this.titleView = applyButton;
        this.sortContainer = aspectRatioView;
        this.iconView = backButton;
        this.resetView = durationFilter;
        this.durationView = durationFilter;
        this.filterFrame = loader;
        this.scrollFrame = scrollView;
        this.resetButton = resetButton;
        this.sortByView = sortByView;
        this.subcategoryFilter = subcategoryFilter;
        this.categoryView = subcategoryFilter;
        this.typeView = templateType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
