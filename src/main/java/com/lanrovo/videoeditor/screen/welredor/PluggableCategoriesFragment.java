/*
 * Screen that lists filter categories in a vertical RecyclerView, built on the
 * fragment_filter_category_list layout. A delegate creates the view binding through
 * BindingFactory. The PluggablesViewModel is created lazily from the owner that ActivityProvider
 * returns, with its factory taken from the fragment's Koin scope. onViewCreated wires the adapter
 * and the buttons, then observes the view model's categories and state LiveData.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import callbacks.FragmentObserver;

import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import databinding.FragmentFilterCategoryListBinding;

import delegates.ViewBindingDelegates;

import injection.FragmentCallback;

import java.util.Objects;

import koinandroid.FragmentScopes;

import koinscope.KoinScope;

import kotlinintrinsics.Intrinsics;

import kotlinjvm.PropertyReference1Impl;
import kotlinjvm.Reflection;

import kotlinlazy.Lazy;

import kotlinreflect.KProperty;

import listeners.FixedClickListener;

import scenes.ActionClickListener;
import scenes.BackPressAction;
import scenes.CategoryAdapter;
import scenes.CategoryClickAction;
import scenes.PluggablesViewModel;

public final class PluggableCategoriesFragment extends BaseFragment {

    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // Reference to the binding property, passed to the delegate's getValue in getBinding.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PluggableCategoriesFragment.class, "binding", "getBinding()Lcom/lanrovo/videocore/databinding/FragmentFilterCategoryListBinding;", 0);
        Objects.requireNonNull(Reflection.a);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Produces the binding through BindingFactory when getBinding reads it.
     */
    public final FragmentViewBindingDelegate binding = ViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);

    public final Lazy viewModel;
    public final String screenName;

    public PluggableCategoriesFragment() {
        super(R.layout.fragment_filter_category_list);
        final ActivityProvider activityProvider = new ActivityProvider(this);
        KoinScope scope = FragmentScopes.getScope(this);
        // The qualifier and parameters are null; only the owner supplier and the Koin scope feed
        // the factory.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activityProvider, null, null, scope);

        // The store and the factory both come from ActivityProvider's result, so the view model is
        // kept in that owner's store, not in the fragment's own. Nothing is created until
        // viewModel.getValue() first runs in onViewCreated.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(PluggablesViewModel.class), new ViewModelStoreProvider(activityProvider), viewModelProvider);
        // Constant screen identifier returned by getScreenName.
        this.screenName = "SCREENS_ADD_LIST";
    }

    public final FragmentFilterCategoryListBinding getBinding() {
        // Casts the delegate's value; delegatedProperties[0] is the binding property built in the
        // static block.
        return (FragmentFilterCategoryListBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Category taps go to CategoryClickAction, which holds this fragment.
        CategoryClickAction clickAction = new CategoryClickAction(this);

        CategoryAdapter adapter = new CategoryAdapter(clickAction);
        RecyclerView recyclerView = getBinding().sceneCategoryRecyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the items are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(n0(), 1, false));

        getBinding().sceneCategoryRecyclerView.setAdapter(adapter);

        n_2.h(getBinding().sceneCategoryRecyclerView, 0);

        getBinding().searchScenesBtn.setOnClickListener(new FixedClickListener(this, 12));
        ((PluggablesViewModel) this.viewModel.getValue()).categoriesLiveData.f(I(), new FragmentObserver(this, 6));
        ((PluggablesViewModel) this.viewModel.getValue()).stateLiveData.f(I(), new FragmentCallback(this, 2));

        View backButton = getBinding().addASceneBack;
        // checkNotNullExpressionValue throws if the binding field is null and names
        // binding.addASceneBack in the message.
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.addASceneBack");
        BackPressAction backAction = new BackPressAction(this);
        backButton.setOnClickListener(new ActionClickListener(backAction));
        // This cast fails with ClassCastException unless the host is a WelredorActivity. In
        // replace mode the title becomes the replace-scene string; otherwise the layout's own
        // title stays.
        if (((WelredorActivity) l0()).isReplaceScreen()) {
            getBinding().mainPageTitle.setText(R.string.editor_replaceScene);
        }
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
