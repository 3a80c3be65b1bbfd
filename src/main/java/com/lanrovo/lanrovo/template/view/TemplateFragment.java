/*
 * Shows a two-column grid of templates filtered by category tabs and a sort panel, backed by a
 * TemplateViewModel resolved lazily from this fragment's own ViewModelStore. onViewCreated builds
 * one ConcatAdapter of sort header, template items and load-more footer, wires tabs and click
 * listeners, and starts observing the view model's template list. Picking a sort option goes
 * through onSortBySelected, which updates the header, starts a SortByUpdateTask on the view
 * model's scope and closes the panel through hideSortBy. View-dependent fields are filled in
 * onViewCreated, so the sort methods require it to have run first.
 */
package com.lanrovo.lanrovo.template.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import observers.ProfileObserver;

import adapters.LoadMoreAdapter;
import adapters.SortByAdapter;
import adapters.TemplateListAdapter;

import animators.HeightUpdateListener;

import collections.ArrayUtils;

import com.google.android.material.tabs.TabLayout;
import com.lanrovo.lanrovo.template.model.SortBy;
import com.lanrovo.lanrovo.template.model.TemplateCategory;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;

import core.LazyMode;
import core.LazyValue;

import databinding.FragmentTemplateBinding;
import databinding.SortByLayoutBinding;

import extensions.Extensions;

import helpers.Helpers;
import helpers.LoadingHelper;

import internal.PropertyRef;

import java.util.List;

import listeners.CategoryTabListener;
import listeners.SortBySelectionHandler;
import listeners.TemplateClickListener;

import reflection.PropertyDescriptor;

import support.ViewModelScopes;

import interpolators.AnimationInterpolator;

import viewmodels.SortByUpdateTask;
import viewmodels.TemplateViewModel;

public final class TemplateFragment extends Fragment {
    /**
     * Resolution is deferred: the lazy value holds a ViewModelResolver that looks up
     * TemplateViewModel through a store taken from this fragment, and getViewModel reads it
     * through getValue.
     */
    public final LazyValue viewModel$delegate = Extensions.lazy(LazyMode.NONE, new ViewModelResolver(this, null, null, new ViewModelStoreProvider(this), null));

    public SortByAdapter sortByAdapter;
    public TemplateListAdapter templateListAdapter;
    public LoadMoreAdapter loadMoreAdapter;

    public SortByLayoutBinding bindingSortBy;
    public LoadingHelper loadingHelper;
    /**
     * Tracks whether the sort panel is open; hideSortBy clears it.
     */
    public boolean sortByShown;

    /**
     * The binding is built by BindingFactory from the fragment's view; getBinding reads it through
     * this delegate together with the descriptor in delegates.
     */
    public final FragmentViewBindingDelegate bindingDelegate = Helpers.viewBinding(this, BindingFactory.INSTANCE);

    public static final PropertyDescriptor[] delegates = {new PropertyRef(TemplateFragment.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentTemplateBinding;", 0)};

    public TemplateFragment() {
        // Passing the layout id lets Fragment inflate fragment_template itself, so no onCreateView
        // override is needed.
        super(com.lanrovo.jalvomex.R.layout.fragment_template);
    }

    public final FragmentTemplateBinding getBinding() {
        return (FragmentTemplateBinding) bindingDelegate.getValue(this, delegates[0]);
    }

    public final TemplateViewModel getViewModel() {
        return (TemplateViewModel) viewModel$delegate.getValue();
    }

    public final void onSortBySelected(SortBy sortBy) {
        SortByAdapter sortByAdapter = this.sortByAdapter;
        // The header adapter marks the chosen option as selected, and notifyDataSetChanged redraws
        // all its rows to show the change.
        sortByAdapter.selected = sortBy.value;
        sortByAdapter.notifyDataSetChanged();

        TemplateViewModel viewModel = getViewModel();

        // The SortByUpdateTask runs on the scope obtained for the view model rather than on a
        // scope of this fragment.
        Helpers.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new SortByUpdateTask(viewModel, sortBy, null), 3, null);

        LoadingHelper loadingHelper = this.loadingHelper;
        // A reset happens only when a helper has been assigned; the null check lets selection
        // proceed without one.
        if (loadingHelper != null) {
            loadingHelper.reset();
        }

        hideSortBy();
    }

    @Override
    public void onDestroyView() {
        RecyclerView findViewById;
        View view = getView();
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(com.lanrovo.jalvomex.R.id.recyclerList);
        }
        // Release the adapter so the list does not outlive the view
        if (findViewById != null) {
            findViewById.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sortByAdapter = new SortByAdapter(new SortBySelectionHandler(this));
        templateListAdapter = new TemplateListAdapter();
        loadMoreAdapter = new LoadMoreAdapter();
        // Order matters: sort header first, templates next, load-more footer last; the span lookup
        // below relies on this layout of positions.
        ConcatAdapter concatAdapter = new ConcatAdapter(sortByAdapter, templateListAdapter, loadMoreAdapter);
        final FragmentActivity activity = requireActivity();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows span both columns and templates take one each. Example:
                // with 1 header row and 4 templates, position 0 spans 2, positions 1 to 4 span 1,
                // and position 5, the footer, spans 2.
                int headerCount = sortByAdapter.getItemCount();
                if (position < headerCount || position >= headerCount + templateListAdapter.getItemCount()) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        getBinding().recyclerList.setLayoutManager(gridLayoutManager);
        getBinding().recyclerList.setItemAnimator(new DefaultItemAnimator());
        getBinding().recyclerList.setAdapter(concatAdapter);
        getBinding().recyclerList.setHasFixedSize(true);

        // Observed with the view's lifecycle owner rather than the fragment, so the observer is
        // tied to each created view.
        getViewModel().templates.observe(getViewLifecycleOwner(), new ProfileObserver(this));

        SortByLayoutBinding work = getBinding().sortBySub;
        // Kept in a field because hideSortBy reads the sort panel through it.
        this.bindingSortBy = work;
        SortByAdapter work1 = this.sortByAdapter;
        // The header starts on the view model's current sort value so the panel matches the active
        // filter.
        work1.selected = getViewModel().filter.sortBy.value;

        getBinding().sortByRelativLayout.setOnClickListener(new TemplateClickListener(this, 4));
        List<TemplateCategory> list = ArrayUtils.toList(TemplateCategory.values());
        // Position of the current filter category among all TemplateCategory values; the loop
        // marks the tab at this index as selected when it is added.
        int indexOf = list.indexOf(getViewModel().filter.category);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            TemplateCategory category = (TemplateCategory) obj;
            TabLayout.Tab tab = getBinding().categoryTabs.newTab();
            tab.setText(category.title);
            getBinding().categoryTabs.addTab(tab, i == indexOf);
            i = i2;
        }
        TabLayout.Tab selectedTab = getBinding().categoryTabs.getTabAt(indexOf);
        // Selection is applied before the listener is registered, so this initial selection does
        // not reach CategoryTabListener.
        getBinding().categoryTabs.selectTab(selectedTab, true);
        getBinding().categoryTabs.addOnTabSelectedListener(new CategoryTabListener(this, list));
        ((TextView) getBinding().sortBySub.titleText).setOnClickListener(new TemplateClickListener(this, 0));
        ((TextView) getBinding().sortBySub.actionText).setOnClickListener(new TemplateClickListener(this, 1));
        getBinding().sortBySub.backView.setOnClickListener(new TemplateClickListener(this, 2));
        getBinding().templateCoverLayer.setOnClickListener(new TemplateClickListener(this, 3));
        ConstraintLayout constraintLayout = getBinding().root;
        Extensions.applyInsetter(constraintLayout, InsetsApplier.INSTANCE);
    }

    // Collapses the sort panel and hides the cover layer
    public final void hideSortBy() {
        SortByLayoutBinding work = this.bindingSortBy;
        // Assumes onViewCreated has set bindingSortBy; the panel's current height is the
        // animation's starting point.
        LinearLayout workView = (LinearLayout) work.sortByLayout;

        ValueAnimator ofInt = ValueAnimator.ofInt(workView.getHeight(), 0);
        // Each animated value, running from the current height down to 0 over 300 ms, goes to
        // HeightUpdateListener for the panel.
        ofInt.addUpdateListener(new HeightUpdateListener(workView, 0));
        ofInt.setInterpolator(new AnimationInterpolator());
        ofInt.setDuration(300);
        ofInt.start();

        // 8 is View.GONE, so the cover layer takes no layout space; it and the flag change at
        // once, without waiting for the animation to finish.
        getBinding().templateCoverLayer.setVisibility(8);
        sortByShown = false;
    }
}
