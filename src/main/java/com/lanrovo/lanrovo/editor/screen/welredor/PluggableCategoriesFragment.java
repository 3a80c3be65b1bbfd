package com.lanrovo.lanrovo.editor.screen.welredor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovo.design.databinding.FragmentFilterCategoryListBinding;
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

import kotlin.jvm.internal.Intrinsics;

import w8.t_2;

import xd.k_2;

/**
 * Shows the pluggable category list backed by PluggableScreenSearchViewModel. The layout passed to
 * super must contain every view the binder looks up.
 */
public final class PluggableCategoriesFragment extends cc.a_2 {
    public static final kf.h_2[] delegatedProperties = {new n_2(PluggableCategoriesFragment.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentFilterCategoryListBinding;", 0)};
    public final FragmentViewBindingDelegate binding = pc.f_2.B(this, PluggableCategoriesViewBinder.INSTANCE);
    public final kotlin.Lazy viewModel;

    static {
        Objects.requireNonNull(u_2.a);
    }

    public PluggableCategoriesFragment() {
        super(R.layout.fragment_filter_category_list);
        PluggableCategoriesViewModelStoreFactory storeFactory = new PluggableCategoriesViewModelStoreFactory(this);
        this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PluggableCategoriesViewModelLazy(this, null, null, storeFactory, null));
    }

    public final FragmentFilterCategoryListBinding getBinding() {
        // Every call goes through the delegate using the single entry in delegatedProperties, so
        // index 0 must stay in step with that array.
        return (FragmentFilterCategoryListBinding) this.binding.a(this, delegatedProperties[0]);
    }

    @Override
    public void f0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PluggableCategoriesAdapter adapter = new PluggableCategoriesAdapter(new PluggableCategoryClickAction(this));
        RecyclerView recyclerView = getBinding().sceneCategoryRecyclerView;
        // Orientation 1 is vertical, and false keeps items in normal rather than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(p0(), 1, false));
        getBinding().sceneCategoryRecyclerView.setAdapter(adapter);
        t_2.t(getBinding().sceneCategoryRecyclerView, 0);
        getBinding().searchScenesBtn.setOnClickListener(new ib.a_2(this));
        ((PluggableScreenSearchViewModel) this.viewModel.getValue()).categories.f(K(), new PluggableCategoriesObserver(this, 0));
        ((PluggableScreenSearchViewModel) this.viewModel.getValue()).state.f(K(), new PluggableCategoriesObserver(this, 1));
        View backButton = getBinding().addASceneBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.addASceneBack");
        backButton.setOnClickListener(new k_2(new PluggableCategoriesBackAction(this)));
    }
}
