/*
 * Turns the inflated template-screen root view into a FragmentTemplateBinding by finding each
 * required child view and binding the nested sort panel. TemplateFragment passes INSTANCE to
 * Helpers.viewBinding, which calls the generic invoke; that casts and forwards to the typed
 * invoke. Lookups run in a fixed order, and the first missing view stops the chain and raises an
 * error naming that view's resource.
 */
package com.lanrovo.lanrovo.template.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentTemplateBinding;
import databinding.SortByLayoutBinding;

import functions.Mapper;

import internal.FunctionRef;

import support.ViewFinder;

public final class BindingFactory extends FunctionRef implements Mapper {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Describes this object as a one-argument reference to FragmentTemplateBinding.bind(View),
        // handing FunctionRef the owner class, method name and JVM signature.
        super(1, FragmentTemplateBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentTemplateBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Entry point for the Mapper interface; an argument that is not a View fails here with
        // ClassCastException before any lookup runs.
        return invoke((View) p0);
    }

    public FragmentTemplateBinding invoke(View p0) {
        // id always holds the resource of the view currently being looked up, so when a lookup
        // yields null the code after the nested ifs can name exactly that view.
        int id = com.lanrovo.jalvomex.R.id.categoryTabs;
        TabLayout categoryTabs = (TabLayout) ViewFinder.findChildViewById(p0, com.lanrovo.jalvomex.R.id.categoryTabs);
        if (categoryTabs != null) {
            id = com.lanrovo.jalvomex.R.id.circleProgressBar;
            AVLoadingIndicatorView circleProgressBar = (AVLoadingIndicatorView) ViewFinder.findChildViewById(p0,
                    com.lanrovo.jalvomex.R.id.circleProgressBar);
            if (circleProgressBar != null) {
                id = com.lanrovo.jalvomex.R.id.divider_1;
                View divider = ViewFinder.findChildViewById(p0, com.lanrovo.jalvomex.R.id.divider_1);
                if (divider != null) {
                    id = com.lanrovo.jalvomex.R.id.mainPageTitle;
                    TextView mainPageTitle = (TextView) ViewFinder.findChildViewById(p0, com.lanrovo.jalvomex.R.id.mainPageTitle);
                    if (mainPageTitle != null) {
                        id = com.lanrovo.jalvomex.R.id.mainTopBar;
                        RelativeLayout mainTopBar = (RelativeLayout) ViewFinder.findChildViewById(p0,
                                com.lanrovo.jalvomex.R.id.mainTopBar);
                        if (mainTopBar != null) {
                            id = com.lanrovo.jalvomex.R.id.recyclerList;
                            RecyclerView recyclerList = (RecyclerView) ViewFinder.findChildViewById(p0,
                                    com.lanrovo.jalvomex.R.id.recyclerList);
                            if (recyclerList != null) {
                                id = com.lanrovo.jalvomex.R.id.searchTemplate;
                                ImageButton searchTemplate = (ImageButton) ViewFinder.findChildViewById(p0,
                                        com.lanrovo.jalvomex.R.id.searchTemplate);
                                if (searchTemplate != null) {
                                    id = com.lanrovo.jalvomex.R.id.sortByRelativLayout;
                                    RelativeLayout sortByRelativLayout = (RelativeLayout) ViewFinder.findChildViewById(p0,
                                            com.lanrovo.jalvomex.R.id.sortByRelativLayout);
                                    if (sortByRelativLayout != null) {
                                        id = com.lanrovo.jalvomex.R.id.sortBySub;
                                        View sortBySubView = ViewFinder.findChildViewById(p0, com.lanrovo.jalvomex.R.id.sortBySub);
                                        if (sortBySubView != null) {
                                            // The sort panel is an included layout, so its
                                            // container is bound into its own SortByLayoutBinding
                                            // rather than kept as a plain View.
                                            SortByLayoutBinding sortBySub = SortByLayoutBinding.bind(sortBySubView);
                                            id = com.lanrovo.jalvomex.R.id.templateCoverLayer;
                                            FrameLayout templateCoverLayer = (FrameLayout) ViewFinder.findChildViewById(p0,
                                                    com.lanrovo.jalvomex.R.id.templateCoverLayer);
                                            if (templateCoverLayer != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root passed in must be a ConstraintLayout,
                                                // otherwise this cast throws.
                                                return new FragmentTemplateBinding((ConstraintLayout) p0, categoryTabs, circleProgressBar,
                                                        divider, mainPageTitle, mainTopBar, recyclerList, searchTemplate,
                                                        sortByRelativLayout, sortBySub, templateCoverLayer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; for example, if mainPageTitle is absent, id was
        // last set to its resource, so the message ends with that resource's full name.
        String resourceName = p0.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
