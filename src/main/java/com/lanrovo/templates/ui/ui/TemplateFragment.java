/*
 * Hosts a screen with a category list and an inline search. The constructor creates the view model
 * lazily and builds the adapters and the back-press callback once per fragment instance, so they
 * outlive each view. onAttach registers the callback. onViewCreated resets the search and wires
 * the buttons, transitions and category list. a0 detaches the list adapters from the old views.
 * clearSearch and setSearchResultsVisible keep the search input, results list, view-model search
 * state and back callback in step.
 */
package com.lanrovo.templates.ui.ui;

import adapters.CategoryListAdapter;
import adapters.SearchResultsAdapter;
import adapters.TemplateListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backpress.BackPressedCallback;
import backpress.BackPressedDispatcher;

import base.BaseFragment;

import binding.ViewBindingDelegate;

import bindingext.ViewBindingExtensions;

import com.lanrovo.jalvomex.R;

import companions.CompanionObject;

import coroutines.CoroutineJob;
import coroutines.CoroutineJobImpl;

import databinding.FragmentTemplateBinding;

import focus.FocusChangeListener;

import fragmentowner.FragmentViewOwner;

import jvminternal.Intrinsics;

import keyboard.KeyboardUtils;

import kotlincore.Lazy;
import kotlincore.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

import lazyviewmodel.ViewModelLazyInitializer;

import listeners.LambdaObserver;

import observers.FragmentObserverLambda;

import predraw.PreDrawListeners;

import producers.FragmentProducerLambda;

import recycler.SharedViewPool;

import reflect.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import repository.ClearSearchLambda;
import repository.TemplateRepository;

import runnables.FragmentRunnable;

import templateui.RootInsetsLambda;
import templateui.TemplateActionLambda;
import templateui.TemplateBindingBinder;
import templateui.TemplateClickListener;
import templateui.TemplateItemLambda;

import transitions.FadeThroughTransition;

import viewmodels.SearchState;
import viewmodels.TemplateViewModel;

public final class TemplateFragment extends BaseFragment {
    public static int counter;
    public static final KProperty[] $$delegatedProperties;
    public static final CompanionObject Companion;
    /**
     * searchJob is null until something assigns it. clearSearch cancels it when set but never
     * clears the reference.
     */
    public CoroutineJobImpl searchJob;
    public final ViewBindingDelegate bindingDelegate = ViewBindingExtensions.viewBinding(this, TemplateBindingBinder.INSTANCE);
    public final Lazy viewModel$delegate;
    public final SearchResultsAdapter resultsAdapter;
    public final CategoryListAdapter listAdapter;
    public final TemplateListAdapter footerAdapter;
    public final BackPressedCallback onBackPressedCallback;

    public TemplateFragment() {
        super(R.layout.fragment_template);
        FragmentProducerLambda parametersProducer = new FragmentProducerLambda(25, this);
        this.viewModel$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, parametersProducer, null, null, 13));

        // The adapters and their lambdas are built here rather than in onViewCreated, so one set
        // serves every view this fragment creates. a0 therefore detaches them from each old list.
        SharedViewPool stateHolder = new SharedViewPool();
        TemplateActionLambda firstAction = new TemplateActionLambda(this, 0);
        TemplateItemLambda itemAction = new TemplateItemLambda(this, 0);
        TemplateActionLambda secondAction = new TemplateActionLambda(this, 1);

        this.resultsAdapter = new SearchResultsAdapter(stateHolder, firstAction, itemAction, secondAction);
        TemplateItemLambda firstListAction = new TemplateItemLambda(this, 2);
        TemplateItemLambda secondListAction = new TemplateItemLambda(this, 3);

        this.listAdapter = new CategoryListAdapter(firstListAction, secondListAction);
        TemplateActionLambda footerAction = new TemplateActionLambda(this, 2);

        this.footerAdapter = new TemplateListAdapter(true, footerAction, 2);
        // The callback is created once, and clearSearch disables it.
        this.onBackPressedCallback = new BackPressedCallback(5, this);
    }

    public final FragmentTemplateBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        return (FragmentTemplateBinding)this.bindingDelegate.getValue(this, property);
    }

    public final TemplateViewModel getViewModel() {
        return (TemplateViewModel)this.viewModel$delegate.getValue();
    }

    public final void setSearchResultsVisible(boolean show) {
        // 0 and 8 are View.VISIBLE and View.GONE, and GONE also frees the views' layout space. The
        // list and its background always switch together; for example, show=false sets both to 8.
        int visibility = 0;
        View target = this.getBinding().searchRecyclerView;
        Intrinsics.h(target, "searchRecyclerView");
        if (!show) {
            visibility = 8;
        }

        target.setVisibility(visibility);

        target = this.getBinding().searchListBackground;
        Intrinsics.h(target, "searchListBackground");
        int backgroundVisibility = show ? 0 : 8;
        target.setVisibility(backgroundVisibility);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.i(context, "context");
        super.onAttach(context);
        // The callback is added with this fragment as owner during onAttach, before any view
        // exists, so it is registered per attach rather than per view.
        BackPressedDispatcher dispatcher = this.n0().k();
        dispatcher.getClass();
        BackPressedCallback callback = this.onBackPressedCallback;
        Intrinsics.i(callback, "onBackPressedCallback");
        dispatcher.addCallback(this, callback);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.i(view, "view");
        // clearSearch runs first so each new view starts with the search reset. Its body only runs
        // when its F() and Q() guard passes.
        this.clearSearch();
        this.getBinding().searchInput.setOnFocusChangeListener(new FocusChangeListener(4, this));
        this.getBinding().favoritesButton.setOnClickListener(new TemplateClickListener(this, 0));
        this.getBinding().searchIcon.setOnClickListener(new TemplateClickListener(this, 1));
        this.getBinding().clearButton.setOnClickListener(new TemplateClickListener(this, 2));
        this.getBinding().cancelSearchButton.setOnClickListener(new TemplateClickListener(this, 3));
        this.E().q = true;
        PreDrawListeners.add(view, new FragmentRunnable(view, this, 28));
        this.u0(new FadeThroughTransition());
        MotionLayout root = this.getBinding().root;
        Intrinsics.h(root, "getRoot(...)");
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsetsLambda.TEMPLATE);
        t0_2 categories = this.getViewModel().categories;
        FragmentViewOwner owner = this.O();
        FragmentObserverLambda observer = new FragmentObserverLambda(7, this);
        categories.e(owner, new LambdaObserver(19, observer));
        // 1 is vertical orientation, and false means the layout is not reversed. The manager is
        // attached after the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.p0(), 1, false);
        RecyclerView categoryList = this.getBinding().categoryList;
        categoryList.setAdapter(this.listAdapter);
        categoryList.setLayoutManager(layoutManager);
    }

    @Override
    public final void a0() {
        this.z0 = true;
        View view = this.B0;
        RecyclerView searchList;
        // If view is null, searchList stays null and each step below is skipped. findViewById also
        // returns null when the id is not in the view.
        if (view != null) {
            searchList = (RecyclerView)view.findViewById(R.id.searchRecyclerView);
        } else {
            searchList = null;
        }

        // Detach the search list from its adapter when the view is torn down.
        if (searchList != null) {
            searchList.setAdapter(null);
        }

        if (searchList != null) {
            searchList.n();
        }

        if (view != null) {
            // The category list is detached too, so neither list stays attached to the adapters
            // that live as long as the fragment. Unlike the search list, it gets no n() call.
            RecyclerView categoryList = (RecyclerView)view.findViewById(R.id.categoryList);
            if (categoryList != null) {
                categoryList.setAdapter(null);
            }
        }
    }

    public final void clearSearch() {
        // Everything below depends on F() being non-null and Q() being true; otherwise the call
        // changes nothing.
        if (this.F() != null && this.Q()) {
            KeyboardUtils.hideKeyboard(this);
            this.getBinding().searchInput.clearFocus();
            this.getBinding().searchInput.setText("");
            View clearButton = this.getBinding().clearButton;
            Intrinsics.h(clearButton, "clearButton");
            clearButton.setVisibility(8);
            this.getBinding().root.q(0.0F);
            // The view model is read once into a local, so the search state and the repository
            // come from the same instance.
            TemplateViewModel viewModel = this.getViewModel();
            viewModel.searchState.i(new SearchState(null, false));
            TemplateRepository repository = viewModel.repository;
            repository.getClass();
            ClearSearchLambda clearTask = new ClearSearchLambda(repository, null);
            com.facebook.imagepipeline.nativecode.b_2.q0(repository.scope, null, null, clearTask, 3);
            CoroutineJob job = this.searchJob;
            if (job != null) {
                job.cancel(null);
            }

            // The back callback is disabled after the reset, and the search list and its
            // background are hidden last.
            this.onBackPressedCallback.setEnabled(false);
            this.setSearchResultsVisible(false);
        }
    }

    static {
        // Besides the binding KProperty used by getBinding, this block creates Companion. Both
        // static fields are set before any instance exists.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(TemplateFragment.class, "binding", "getBinding()Lcom/lanrovo/templates/ui/databinding/FragmentTemplateBinding;");
        Reflection.a.getClass();
        KProperty[] properties = new KProperty[]{bindingProperty};
        $$delegatedProperties = properties;
        Companion = new CompanionObject(27, 0);
    }
}
