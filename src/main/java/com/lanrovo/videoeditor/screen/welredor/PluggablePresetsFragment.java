/*
 * Lists presets in a two-column grid. onViewCreated creates a PresetsAdapter whose item clicks go
 * to PresetClickAction, attaches it with a top padding decoration, wires the back button to
 * ListBackAction, and feeds the view model's presets to PresetListObserver. createViewModelLazy
 * builds the PresetsViewModel using PresetListViewModelFactory and
 * PresetListViewModelStoreProvider. Both take their owner from PresetListActivityProvider, so the
 * instance is kept in that owner's store.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.n_2;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import hh.PropertyReference1Impl;
import hh.Reflection;

import j2.KoinScopeUtils;

import java.util.Objects;

import je.TopPaddingDecoration;

import kf.ListBackAction;
import kf.ListBackClickListener;
import kf.PresetClickAction;
import kf.PresetsAdapter;
import kf.PresetsViewModel;

import mh.KProperty;

import pe.BaseFragment;

import ph.Intrinsics;

import q.c_2;

import ug.Lazy;

import xd.FragmentPresetListBinding;

public final class PluggablePresetsFragment extends BaseFragment {

    public static final KProperty<Object>[] delegatedProperties;

    public final FragmentViewBindingDelegate bindingDelegate;
    public final Lazy viewModelLazy;
    public final String screenName;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(PluggablePresetsFragment.class, "binding", "getBinding()Lcom/lanrovo/videocore/databinding/FragmentPresetListBinding;", 0);
        Objects.requireNonNull(Reflection.a);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public PluggablePresetsFragment() {
        super(R.layout.fragment_preset_list);
        // PresetListBinder.C turns the root view into the FragmentPresetListBinding that
        // getBinding returns.
        this.bindingDelegate = c_2.B(this, PresetListBinder.C);
        PresetListActivityProvider presetListActivityProvider = new PresetListActivityProvider(this);
        PresetListViewModelFactory presetListViewModelFactory = new PresetListViewModelFactory(presetListActivityProvider, null, null, KoinScopeUtils.getKoinScope(this));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(PresetsViewModel.class), new PresetListViewModelStoreProvider(presetListActivityProvider), presetListViewModelFactory);
        // getScreenName returns this fixed value.
        this.screenName = "PRESETS_LIST";
    }

    public final FragmentPresetListBinding getBinding() {
        return (FragmentPresetListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        // A new adapter is created for each view; the presets observer below is what gives it
        // data.
        PresetsAdapter presetsAdapter = new PresetsAdapter(new PresetClickAction(this));
        // Span count 2, so presets fill rows of two cells.
        getBinding().presetsListRecyclerView.setLayoutManager(new GridLayoutManager(l0(), 2));
        getBinding().presetsListRecyclerView.setAdapter(presetsAdapter);
        n_2.h(getBinding().presetsListRecyclerView, 0);
        // The dimension is a float and the cast truncates it, so 16.75 px becomes 16 px of top
        // padding.
        getBinding().presetsListRecyclerView.g(new TopPaddingDecoration((int) F().getDimension(R.dimen.rv_default_top_padding)));
        ImageButton imageButton = getBinding().templatePresetBack;
        Intrinsics.d(imageButton, "binding.templatePresetBack");
        ListBackAction listBackAction = new ListBackAction(this);
        imageButton.setOnClickListener(new ListBackClickListener(listBackAction));
        ((PresetsViewModel) this.viewModelLazy.getValue()).presets.f(I(), new vc.PresetListObserver(this, 6));
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
