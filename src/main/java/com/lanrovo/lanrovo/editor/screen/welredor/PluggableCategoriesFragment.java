/*
 * Shows a list of categories from PluggableScreenSearchViewModel in a vertical RecyclerView, with
 * search and back buttons. The binding comes from a delegate built with the ViewBinder singleton.
 * The view model comes from a lazy holder whose store factory takes its store from the
 * ComponentActivity returned by n0. When f0 receives the view, it wires the adapter, both button
 * listeners and two observers, one on categories and one on state.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.lanrovo.databinding.FragmentFilterCategoryListBinding;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import ff.n_2;
import ff.u_2;

import java.util.Objects;

import pluggable.PluggableCategoriesAdapter;
import pluggable.PluggableCategoriesBackAction;
import pluggable.PluggableCategoriesObserver;
import pluggable.PluggableCategoryClickAction;
import pluggable.PluggableScreenSearchViewModel;

import n4.x_2;

import w8.t_2;

import xd.k_2;

public final class PluggableCategoriesFragment extends cc.a_2 {
    /**
     * Holds the one property descriptor that getBinding passes to the delegate; its signature
     * string names getBinding's return type.
     */
    public static final kf.h_2[] delegatedProperties = {new n_2(PluggableCategoriesFragment.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentFilterCategoryListBinding;", 0)};
    public final FragmentViewBindingDelegate binding = pc.f_2.B(this, PluggableCategoriesFragment$ViewBinder.INSTANCE);
    public final ue.e_2 viewModel;

    static {
        Objects.requireNonNull(u_2.a);
    }

    public PluggableCategoriesFragment() {
        super(R.layout.fragment_filter_category_list);
        PluggableCategoriesFragment$ViewModelStoreFactory storeFactory = new PluggableCategoriesFragment$ViewModelStoreFactory(this);
        // The store factory goes to the lazy holder as its fourth argument, which the holder keeps
        // as parameters; the three null arguments are not stored.
        this.viewModel = ta.d_2.x(ue.f_2.NONE, new PluggableCategoriesFragment$ViewModelLazy(this, null, null, storeFactory, null));
    }

    public final FragmentFilterCategoryListBinding getBinding() {
        return (FragmentFilterCategoryListBinding) this.binding.a(this, delegatedProperties[0]);
    }

    @Override
    public void f0(View view, Bundle bundle) {
        x_2.h(view, "view");
        PluggableCategoriesAdapter adapter = new PluggableCategoriesAdapter(new PluggableCategoryClickAction(this));
        RecyclerView recyclerView = getBinding().sceneCategoryRecyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, unreversed
        // item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(p0(), 1, false));
        getBinding().sceneCategoryRecyclerView.setAdapter(adapter);
        t_2.t(getBinding().sceneCategoryRecyclerView, 0);
        getBinding().searchScenesBtn.setOnClickListener(new ib.a_2(this));
        ((PluggableScreenSearchViewModel) this.viewModel.getValue()).categories.f(K(), new PluggableCategoriesObserver(this, 0));
        ((PluggableScreenSearchViewModel) this.viewModel.getValue()).state.f(K(), new PluggableCategoriesObserver(this, 1));
        View backButton = getBinding().addASceneBack;
        x_2.g(backButton, "binding.addASceneBack");
        backButton.setOnClickListener(new k_2(new PluggableCategoriesBackAction(this)));
    }
}
