/*
 * Shows the available presets in a two-column grid. The binding comes from
 * FragmentBindingKt.viewBinding with this file's Binder, and the view model comes lazily from the
 * activity's ViewModelStore. The preview screen uses the same store, so both share one
 * PluggableScreenSearchViewModel. onViewCreated sets up the RecyclerView with its adapter, click
 * handler and spacing, wires the back button, and observes the preset data with a ProfileObserver
 * tied to the view lifecycle.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import bindings.FragmentBindingKt;

import checks.Intrinsics;

import clicks.ClickListenerWrapper;

import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import databinding.FragmentPresetListBinding;

import decorations.SpacingItemDecoration;

import delegates.LazyKt;

import functions.Function0;
import functions.Function1;

import java.util.Objects;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import observers.ProfileObserver;

import owners.ViewModelOwner;

import presets.PluggableScreenSearchViewModel;
import presets.PresetClickHandler;
import presets.PresetsAdapter;
import presets.PresetsBackHandler;

import reflect.KProperty;

import reflection.FunctionReference;
import reflection.PropertyReference1Impl;
import reflection.Reflection;

import viewbindings.ViewBindings;

import viewmodel.GetViewModelKt;

import views.ViewUtils;

public final class PluggablePresetsFragment extends BaseFragment {

    /**
     * Binder.INSTANCE maps the root view to FragmentPresetListBinding; getBinding reads it through
     * delegatedProperties[0].
     */
    public final FragmentViewBindingDelegate binding = FragmentBindingKt.viewBinding(this, Binder.INSTANCE);

    /**
     * Created on first read, with no locking, from the activity-scoped store built in the producer
     * below.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            final Function0 ownerProducer = (new Function0() {
                @Override
                public Object invoke() {
                    // requireActivity throws IllegalStateException if the fragment is detached, so
                    // the first read of viewModel must come while it is attached.
                    ComponentActivity storeOwner = PluggablePresetsFragment.this.requireActivity();
                    FragmentActivity stateOwner = PluggablePresetsFragment.this.requireActivity();
                    Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                    return (new ViewModelOwner(viewModelStore, stateOwner));
                }
            });
            return GetViewModelKt.getViewModel(PluggablePresetsFragment.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(PluggableScreenSearchViewModel.class), null);
        }
    });

    /**
     * Holds the single property reference for binding that getBinding passes to the delegate.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PluggablePresetsFragment.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentPresetListBinding;", 0);
        Objects.requireNonNull(Reflection.factory);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter and its click handler are created anew each time the view is built, so they
        // belong to this view instance. The preset data observer is bound to
        // getViewLifecycleOwner, so it is dropped when the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        PresetsAdapter adapter = new PresetsAdapter(new PresetClickHandler(this));
        // Two columns, so item positions 0 and 1 share the first row, 2 and 3 the second, and so
        // on.
        getBinding().presetsListRecyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2));
        getBinding().presetsListRecyclerView.setAdapter(adapter);
        ViewUtils.setOverScrollMode(getBinding().presetsListRecyclerView, 0);

        // getDimension returns pixels as a float and the cast truncates, so a dimension of 12.6px
        // becomes 12.
        getBinding().presetsListRecyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new SpacingItemDecoration(
                (int) this.getResources().getDimension(R.dimen.rv_default_top_padding), 0))
        );

        // Go back btn
        ImageButton backButton = getBinding().templatePresetBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.templatePresetBack");
        backButton.setOnClickListener(new ClickListenerWrapper(
                new PresetsBackHandler(this)
        ));

        ((PluggableScreenSearchViewModel)this.viewModel.getValue()).presetLiveData.
                observe(this.getViewLifecycleOwner(), new ProfileObserver(this));
    }

    public final FragmentPresetListBinding getBinding() {
        return (FragmentPresetListBinding)this.binding.getValue(this, delegatedProperties[0]);
    }

    public PluggablePresetsFragment() {
        super(R.layout.fragment_preset_list);
    }

    /**
     * Finds each required child of the list layout by id and builds the binding. It is shaped as a
     * one-argument function reference to bind so the binding delegate can call it.
     */
    public static final class Binder extends FunctionReference implements Function1 {
        public static final PluggablePresetsFragment.Binder INSTANCE = new PluggablePresetsFragment.Binder();

        @Override
        public Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // id tracks the view currently being looked up. A null result leaves it pointing at
            // the first missing view, which the exception then names.
            int id = R.id.mainPageTitle;
            TextView mainPageTitle = (TextView) ViewBindings.findChildViewById(view, R.id.mainPageTitle);
            if (mainPageTitle != null) {
                id = R.id.presetsListRecyclerView;
                RecyclerView presetsListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                        R.id.presetsListRecyclerView);
                if (presetsListRecyclerView != null) {
                    id = R.id.templatePresetBack;
                    ImageButton templatePresetBack = (ImageButton) ViewBindings.findChildViewById(view, R.id.templatePresetBack);
                    if (templatePresetBack != null) {
                        id = R.id.topBarPresetsList;
                        RelativeLayout topBarPresetsList = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.topBarPresetsList);
                        if (topBarPresetsList != null) {
                            // All four children are present. The root is cast to ConstraintLayout,
                            // so a layout with another root type fails here with
                            // ClassCastException.
                            return new FragmentPresetListBinding((ConstraintLayout) view, mainPageTitle,
                                    presetsListRecyclerView, templatePresetBack, topBarPresetsList);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the id into its full
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public Binder() {
            // Arity 1, owner class, function name and JVM signature of bind, with flags 0.
            super(1, FragmentPresetListBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentPresetListBinding;", 0);
        }
    }
}
