/*
 * Lists presets in a two-column grid with a back button, fed from the presets stream of a
 * PresetPreviewViewModel. onViewCreated first wires the adapter, the layout manager and the
 * spacing decoration, then registers the observer, so preset lists arrive at a recycler view that
 * already has its adapter.
 */
package com.lanrovo.videoeditor.ui.screen.welredor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import binding.BindingDelegate;

import callbacks.PresetListClickListener;

import com.facebook.imagepipeline.nativecode.b_2;
import com.lanrovo.jalvomex.R;

import common.ObserverAdapter;
import common.ViewModelInitializer;

import databinding.FragmentPresetListBinding;

import decorations.PresetListDecoration;

import jvm.Intrinsics;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import lifecycle.ViewLifecycleOwner;

import listeners.BackClickListener;

import com.lanrovo.videoeditor.ui.screen.welredor.PluggablePresetsFragment$binding$2;
import presets.PresetListAdapter;
import presets.PresetListOwnerProvider;
import presets.PresetPreviewViewModel;

import producers.Producers;

import reflect.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import util.Lazies;

import viewbinding.FragmentViewBindings;

public final class PluggablePresetsFragment extends BaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final BindingDelegate binding$delegate = FragmentViewBindings.viewBinding(this, PluggablePresetsFragment$binding$2.INSTANCE);
    /**
     * Initialized without locking (NONE); the view model is obtained through the owner that
     * PresetListOwnerProvider supplies.
     */
    public final Lazy viewModel$delegate = Lazies.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, Producers.DEFAULT, new PresetListOwnerProvider(this, 1), null, 19));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PluggablePresetsFragment.class, "binding",
                "getBinding()Lcom/lanrovo/design/databinding/FragmentPresetListBinding;");
        // null check on the reflection factory
        Reflection.factory.getClass();
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    public PluggablePresetsFragment() {
        super(R.layout.fragment_preset_list);
    }

    public final FragmentPresetListBinding getBinding() {
        return (FragmentPresetListBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter is created with a click listener bound to this fragment before the recycler
        // view has any data.
        PresetListAdapter presetListAdapter = new PresetListAdapter(new PresetListClickListener(17, this));
        RecyclerView recyclerView = getBinding().recyclerView;
        n0();
        // the layout manager takes a context and the span count
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        getBinding().recyclerView.setAdapter(presetListAdapter);
        b_2.C0(getBinding().recyclerView, 0);
        // getDimension returns a float pixel size, and the int cast drops the fraction (24.75
        // becomes 24) before the value goes to the decoration.
        getBinding().recyclerView.i(new PresetListDecoration((int) L().getDimension(R.dimen.rv_default_top_padding), 1));
        View templatePresetBack = getBinding().templatePresetBack;
        Intrinsics.checkNotNullExpressionValue(templatePresetBack, "templatePresetBack");
        // The back view is looked up and null-checked before its click listener is attached.
        templatePresetBack.setOnClickListener(new BackClickListener(19, new PresetListOwnerProvider(this, 0)));
        t0_2 liveData = ((PresetPreviewViewModel) this.viewModel$delegate.getValue()).presets;
        ViewLifecycleOwner viewLifecycleOwner = O();
        // Registered last, with the view's lifecycle owner, after the adapter and decoration are
        // already in place.
        liveData.e(viewLifecycleOwner, new ObserverAdapter(12, new PresetListClickListener(16, this)));
    }
}
