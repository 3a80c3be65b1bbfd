/*
 * Builds a FragmentFilterCategoryListBinding from a root view by looking up six child views in a
 * fixed order through e.a_2.h. The binding is built only when all six lookups return non-null;
 * otherwise it throws and names the first view found missing. INSTANCE is the single shared binder
 * that PluggableCategoriesFragment gives to its binding delegate.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.lanrovo.databinding.FragmentFilterCategoryListBinding;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import ef.l_2;

import ff.i_2;

import n4.x_2;

public final class PluggableCategoriesFragment$ViewBinder extends i_2 implements l_2 {
    public static final PluggableCategoriesFragment$ViewBinder INSTANCE = new PluggableCategoriesFragment$ViewBinder();

    public PluggableCategoriesFragment$ViewBinder() {
        // Passes the binding class together with a bind signature that takes a View and returns
        // the binding, which matches what d does.
        super(1, FragmentFilterCategoryListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentFilterCategoryListBinding;", 0);
    }

    @Override
    public Object d(Object o) {
        View view = (View) o;
        x_2.h(view, "p0");
        // Tracks the view being looked up so a missing one can be reported.
        int missingId = R.id.addASceneBack;
        ImageButton addASceneBack = (ImageButton) e.a_2.h(view, R.id.addASceneBack);
        if (addASceneBack != null) {
            missingId = R.id.filterCategoryProgressBar;
            AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) e.a_2.h(view, R.id.filterCategoryProgressBar);
            if (progressBar != null) {
                missingId = R.id.filterCategorySceneTopBar;
                RelativeLayout topBar = (RelativeLayout) e.a_2.h(view, R.id.filterCategorySceneTopBar);
                if (topBar != null) {
                    missingId = R.id.mainPageTitle;
                    TextView titleView = (TextView) e.a_2.h(view, R.id.mainPageTitle);
                    if (titleView != null) {
                        missingId = R.id.sceneCategoryRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) e.a_2.h(view, R.id.sceneCategoryRecyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.searchScenesBtn;
                            ImageButton searchButton = (ImageButton) e.a_2.h(view, R.id.searchScenesBtn);
                            if (searchButton != null) {
                                // The root itself is cast to ConstraintLayout, so a layout with
                                // another root type fails here with ClassCastException even when
                                // all six children exist.
                                return new FragmentFilterCategoryListBinding((ConstraintLayout) view, addASceneBack, progressBar, topBar, titleView, recyclerView, searchButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the back button, progress bar and top bar are found but mainPageTitle is
        // not, missingId still holds R.id.mainPageTitle and the message ends with that id's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
