/*
 * Shows favorite templates in a two-column grid, with a loading footer below them. The constructor
 * sets up the view model through FragmentOwnerProvider, ViewModelStoreProvider and
 * ViewModelCreator, and all three resolve the owner to this fragment. The binding field comes from
 * q.c_2.B with BindingFactory. d0 receives the created view and builds and joins both adapters. It
 * then installs the grid, attaches the paging scroll listener with PagingCallback and wires the
 * back and browse buttons. Finally it registers FavoritesObserver on the view model's favorites
 * and applies insets to the root.
 */
package com.lanrovo.templates.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import listeners.Second22ClickListener;
import listeners.Second24ClickListener;

import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import templatelist.TemplateListAdapter;

import hh.p_2;
import hh.w_2;

import favorites.EndlessScrollListener;
import favorites.FavoritesObserver;
import favorites.PagingCallback;
import favorites.TemplateItemListener;

import paging.PaginationScrollListener;

import ph.h0_2;

import viewmodel.TemplateFavoritesViewModel;

import progressbar.ProgressBarAdapter;

import base.BaseFragment;

import x9.n_2;

import databinding.FragmentTemplateFavoritesBinding;

public final class TemplateFavoritesFragment extends BaseFragment {
    /**
     * Holds the property reference handed to binding.getValue; index 0, built in the static block,
     * is the only entry.
     */
    public static final mh.h_2<Object>[] bindingProperties;

    static {
        mh.h_2[] kPropertyArr = new mh.h_2[1];
        kPropertyArr[0] = new p_2(TemplateFavoritesFragment.class, "binding", "getBinding()Lcom/lanrovo/templates/databinding/FragmentTemplateFavoritesBinding;", 0);
        bindingProperties = kPropertyArr;
    }

    public TemplateFavoritesFragment() {
        super(R.layout.fragment_template_favorites);
        // The same ownerProvider goes to both the store provider and the creator, so both resolve
        // this fragment as the owner.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        lj.a_2 scope = j2.c_2.m(this);
        ViewModelCreator creator = new ViewModelCreator(ownerProvider, null, null, scope);
        viewModel = n0_2.a(this, w_2.a(TemplateFavoritesViewModel.class), new ViewModelStoreProvider(ownerProvider), creator);
    }

    public final FragmentTemplateFavoritesBinding getBinding() {
        return (FragmentTemplateFavoritesBinding) binding.getValue(this, bindingProperties[0]);
    }

    public final ug.e_2 viewModel;
    /**
     * Field initializers run after super(...) returns and before the constructor's own statements,
     * so binding is set before viewModel is assigned.
     */
    public final FragmentViewBindingDelegate binding = q.c_2.B(this, BindingFactory.INSTANCE);
    /**
     * Both adapter fields are null until d0 assigns them, and d0 checks them for null before each
     * read.
     */
    public TemplateListAdapter templateListAdapter;
    public ProgressBarAdapter progressBarAdapter;

    public final TemplateFavoritesViewModel getViewModel() {
        return (TemplateFavoritesViewModel) viewModel.getValue();
    }

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        h0_2.e(view, "view");
        n_2 spacingTop = new n_2(2, true);
        t().i = spacingTop;
        n_2 spacingBottom = new n_2(2, false);
        t().k = spacingBottom;
        progressBarAdapter = new ProgressBarAdapter();
        templateListAdapter = new TemplateListAdapter(true, true, new TemplateItemListener(this));
        RecyclerView recyclerList = getBinding().recyclerList;
        TemplateListAdapter templateListAdapter = this.templateListAdapter;
        if (templateListAdapter == null) {
            h0_2.n("templateListAdapter");
            throw null;
        }
        recyclerList.setAdapter(templateListAdapter);
        // Index 0 holds the template adapter and index 1 the progress adapter, and both go to
        // concatAdapter in that order.
        RecyclerView.e_2[] adapters = new RecyclerView.e_2[2];
        TemplateListAdapter templateListAdapter2 = this.templateListAdapter;
        if (templateListAdapter2 == null) {
            h0_2.n("templateListAdapter");
            throw null;
        }
        adapters[0] = templateListAdapter2;
        ProgressBarAdapter progressBarAdapter = this.progressBarAdapter;
        if (progressBarAdapter == null) {
            h0_2.n("progressBarAdapter");
            throw null;
        }
        adapters[1] = progressBarAdapter;
        androidx.recyclerview.widget.h_2 concatAdapter = new androidx.recyclerview.widget.h_2(adapters);
        RecyclerView recyclerList2 = getBinding().recyclerList;
        Context context = n0();
        // Span count 2 with orientation 1, which is RecyclerView.VERTICAL, and no reversed layout,
        // so items fill two columns row by row.
        recyclerList2.setLayoutManager(new GridLayoutManager(context, 2, 1, false));
        getBinding().recyclerList.setItemAnimator(new j_2());
        getBinding().recyclerList.setAdapter(concatAdapter);
        androidx.lifecycle.n_2.h(getBinding().recyclerList, 0);
        RecyclerView recyclerView = getBinding().recyclerList;
        h0_2.d(recyclerView, "binding.recyclerList");
        PagingCallback pagingCallback = new PagingCallback(this);
        // The layout manager is read back from the view, so it is the GridLayoutManager set above;
        // reading it here must come after setLayoutManager.
        RecyclerView.m_2 layoutManager = recyclerView.getLayoutManager();
        // Loads the next page when the list nears its end
        PaginationScrollListener scrollListener = new EndlessScrollListener(pagingCallback, layoutManager);
        // Both fields are set after construction and before the listener is passed to
        // recyclerView.h, with 10 as the threshold.
        scrollListener.visibleThreshold = 10;
        scrollListener.loading = false;
        recyclerView.h(scrollListener);
        getBinding().back.setOnClickListener(new Second24ClickListener(this, 4));
        getBinding().browseButton.setOnClickListener(new Second22ClickListener(this, 5));
        // Registration comes after both adapter fields are assigned, so an observer callback that
        // reads them finds them non-null.
        getViewModel().favorites.f(I(), new FavoritesObserver(this, 0));
        ConstraintLayout constraintLayout = getBinding().root;
        h0_2.d(constraintLayout, "binding.root");
        // The root gets its insets through InsetsApplier, whose block passes true only as the
        // third flag.
        v7.a_2.a(constraintLayout, InsetsApplier.INSTANCE);
    }
}
