/*
 * Lists the user's exports in a two-column grid headed by a state adapter, and reacts to the view
 * model's UI state. onViewCreated chains the state adapter and the exports adapter into one list
 * and attaches a grid layout manager with a span lookup built from the state adapter. It then
 * wires the back and action buttons, applies insets, sets 300 ms shared-axis transitions and
 * finally hands a state callback to the view model's state with the view's lifecycle owner.
 */
package com.lanrovo.intro_template_selection.screen;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ExportsStateAdapter;

import base.AnalyticsFragment;

import com.lanrovo.jalvomex.R;

import core.LazyMode;
import core.LazyValue;

import databinding.FragmentUserExportsBinding;

import delegates.ViewBindingDelegate;

import exports.UserExportsAdapter;

import extensions.BindingExtensions;

import fragments.ViewLifecycleOwner;

import injection.ViewModelInitializer;
import injection.ViewModelProducer;

import lambdas.ExportsStateCallback;
import lambdas.OwnerProducer;

import lazies.LazyFactory;

import motion.SharedAxisTransition;

import observers.LiveDataObserver;

import properties.DelegatedProperty;

import recycler.ConcatRecyclerAdapter;
import recycler.RecyclerAdapter;

import runtime.PropertyReference;
import runtime.ReflectionSupport;

import screens.ExportsClickListener;
import screens.ExportsSpanSizeLookup;
import screens.InsetsApplier;
import screens.UserExportsBindingInflater;

import transitions.ViewTransition;

import viewmodels.UserExportsViewModel;

public final class UserExportsFragment extends AnalyticsFragment {
    /**
     * Single property reference used by getBinding; index 0 is the binding.
     */
    public static final DelegatedProperty[] delegatedProperties;
    public final LazyValue viewModel;
    public final ViewBindingDelegate bindingProperty;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyReference bindingReference = new PropertyReference(UserExportsFragment.class, "binding",
                "getBinding()Lcom/lanrovo/design/databinding/FragmentUserExportsBinding;");
        ReflectionSupport.factory.getClass();
        properties[0] = bindingReference;
        delegatedProperties = properties;
    }

    /**
     * Only sets up the lazy view model and the binding delegate; the view model is resolved on its
     * first getValue, in onViewCreated.
     */
    public UserExportsFragment() {
        super(R.layout.fragment_user_exports);
        OwnerProducer ownerProducer = new OwnerProducer(18, this);
        ViewModelProducer factoryProducer = new ViewModelProducer(11, this);
        this.viewModel = LazyFactory.lazy(LazyMode.NONE, new ViewModelInitializer(this, ownerProducer, factoryProducer, null, 13));
        this.bindingProperty = BindingExtensions.viewBinding(this, UserExportsBindingInflater.INSTANCE);
    }

    public final FragmentUserExportsBinding getBinding() {
        return (FragmentUserExportsBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ExportsStateAdapter stateAdapter = new ExportsStateAdapter(true);
        // Order matters here: the state adapter's items come before the export items in the
        // combined list.
        RecyclerAdapter[] adapters = {stateAdapter, new UserExportsAdapter()};
        ConcatRecyclerAdapter concatAdapter = new ConcatRecyclerAdapter(adapters);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        // The lookup gets the state adapter, the first part of the concatenated list, and it is
        // set before the layout manager is attached to the list.
        layoutManager.L = new ExportsSpanSizeLookup(stateAdapter, 1);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        getBinding().exportsList.setHasFixedSize(true);
        getBinding().exportsList.setAdapter(concatAdapter);
        getBinding().exportsList.setLayoutManager(layoutManager);
        getBinding().back.setOnClickListener(new ExportsClickListener(this, 1));
        ConstraintLayout root = getBinding().root;
        com.facebook.imagepipeline.nativecode.b_2.g(root, InsetsApplier.USER_EXPORTS);
        getBinding().actionButton.setOnClickListener(new ExportsClickListener(this, 0));
        ViewTransition transition = new SharedAxisTransition(0, true);
        // Both directions use 300 ms here, set before each transition is installed.
        transition.duration = 300L;
        setEnterTransition(transition);
        ViewTransition transition2 = new SharedAxisTransition(0, false);
        transition2.duration = 300L;
        setExitTransition(transition2);
        t0_2 uiState = ((UserExportsViewModel) this.viewModel.getValue()).uiState;
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ExportsStateCallback stateCallback = new ExportsStateCallback(17, this);
        // The state is subscribed to last, so every view the callback may touch is already
        // configured.
        uiState.e(lifecycleOwner, new LiveDataObserver(8, stateCallback));
    }
}
