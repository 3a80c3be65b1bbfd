/*
 * Plays a preview of one preset, chosen by the presetId fragment argument, and lets the user apply
 * it. onViewCreated builds a new ExoPlayer, attaches it to the layout's player view and reads
 * presetId. It then registers observers on four view model streams: presets narrowed to the
 * selected id, previewRequest, navigation and loadingState, each tied to the view lifecycle owner.
 * The a0 and i0 overrides act on that same player, so they rely on onViewCreated having run first.
 * applyPreset finds the preset in the loaded list, sets LOADING, starts the apply job on the view
 * model's scope and switches the router to the presets tab.
 */
package com.lanrovo.videoeditor.ui.screen.welredor;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.t0_2;
import androidx.media3.ui.PlayerView;

import base.BaseFragment;

import binding.BindingDelegate;

import callbacks.PresetListClickListener;

import com.facebook.imagepipeline.nativecode.b_2;
import com.lanrovo.core.models.PresetData;
import com.lanrovo.jalvomex.R;

import common.ObserverAdapter;
import common.ViewModelInitializer;

import databinding.FragmentPresetPreviewBinding;

import exoplayer.ExoPlayer;
import exoplayer.ExoPlayerBuilder;

import com.lanrovo.videoeditor.ui.screen.welredor.PluggablePresetPreviewFragment$onViewCreated$1;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jvm.Intrinsics;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import lifecycle.ViewLifecycleOwner;

import listeners.BackClickListener;

import livedata.ViewBindings;

import loaders.PresetsLoader;
import loaders.PresetsLoaderProvider;

import presets.ParentFragmentOwnerProvider;
import com.lanrovo.videoeditor.ui.screen.welredor.PluggablePresetPreviewFragment$binding$2;
import presets.PresetPreviewViewModel;
import presets.PresetPreviewViewModel$applyPreset$1;
import presets.PreviewObserver;

import producers.Producers;

import reflect.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import routing.RouterProvider;

import state.LoadingState;

import tabs.PresetsTab;

import util.Lazies;

import viewbinding.FragmentViewBindings;

public final class PluggablePresetPreviewFragment extends BaseFragment {
    /**
     * Holds the property reference handed to binding$delegate.getValue. Index 0, for binding, is
     * the only entry.
     */
    public static final KProperty[] $$delegatedProperties;
    public final BindingDelegate binding$delegate = FragmentViewBindings.viewBinding(this, PluggablePresetPreviewFragment$binding$2.INSTANCE);
    public ExoPlayer exoPlayer;
    public boolean isPaused;
    public boolean playOnStart;
    /**
     * Stays -1 until onViewCreated reads the argument; applyPreset matches preset ids against this
     * value.
     */
    public int presetId = -1;
    public final Lazy previewLoader$delegate;
    public final Lazy presetsLoader$delegate;
    public final Lazy router$delegate;
    public final Lazy viewModel$delegate;
    public final Lazy loader$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PluggablePresetPreviewFragment.class, "binding",
                "getBinding()Lcom/lanrovo/design/databinding/FragmentPresetPreviewBinding;");
        // null check on the reflection factory
        Reflection.factory.getClass();
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }

    public PluggablePresetPreviewFragment() {
        super(R.layout.fragment_preset_preview);
        // The view model and router lazies use NONE, so they are initialized without locking; the
        // three loader lazies use SYNCHRONIZED instead.
        this.viewModel$delegate = Lazies.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, Producers.DEFAULT, new ParentFragmentOwnerProvider(this, 1), null, 17));
        this.router$delegate = Lazies.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new RouterProvider(18, this), null, null, 18));
        this.presetsLoader$delegate = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PresetsLoaderProvider(this, 19));
        this.previewLoader$delegate = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PresetsLoaderProvider(this, 20));
        this.loader$delegate = Lazies.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PresetsLoaderProvider(this, 21));
    }

    public final FragmentPresetPreviewBinding getBinding() {
        return (FragmentPresetPreviewBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final PresetPreviewViewModel getViewModel() {
        return (PresetPreviewViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void a0() {
        // marks the lifecycle callback as handled
        z0 = true;
        // If onViewCreated has not yet created the player, this throws the uninitialized-property
        // error instead of acting on it.
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.a();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public final void i0() {
        // marks the lifecycle callback as handled
        z0 = true;
        // Same precondition as a0: the player must already exist, otherwise the
        // uninitialized-property error is thrown.
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.r(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A player left over from an earlier view has a() called on it before its reference is
        // overwritten, so it is not left unreachable without that call.
        if (this.exoPlayer != null) {
            this.exoPlayer.a();
        }
        // A new player is built on every view creation, so each view gets its own instance.
        this.exoPlayer = new ExoPlayerBuilder(p0()).build();
        PlayerView playerView = getBinding().playerView;
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            playerView.setPlayer(player);
            getBinding().descriptionText.setMovementMethod(new ScrollingMovementMethod());
            View presetPreviewBack = getBinding().presetPreviewBack;
            Intrinsics.checkNotNullExpressionValue(presetPreviewBack, "presetPreviewBack");
            presetPreviewBack.setOnClickListener(new BackClickListener(18, new ParentFragmentOwnerProvider(this, 0)));
            // The id is read before the selection mapping is built, because that mapping receives
            // the value as it stands at this point.
            this.presetId = o0().getInt("presetId");
            // The mapping is given a copy of the current id, so a later change to presetId does
            // not change which preset this selection picks.
            t0_2 selectedPreset = ViewBindings.map(getViewModel().presets, new PluggablePresetPreviewFragment$onViewCreated$1(this.presetId, 7));
            ViewLifecycleOwner viewLifecycleOwner = O();
            // Each observer below is registered with the view's lifecycle owner rather than the
            // fragment itself.
            selectedPreset.e(viewLifecycleOwner, new ObserverAdapter(11, new PresetListClickListener(15, this)));
            t0_2 liveData = getViewModel().previewRequest;
            ViewLifecycleOwner viewLifecycleOwner2 = O();
            liveData.e(viewLifecycleOwner2, new ObserverAdapter(11, new PreviewObserver(this, 1)));
            t0_2 liveData2 = getViewModel().navigation;
            ViewLifecycleOwner viewLifecycleOwner3 = O();
            liveData2.e(viewLifecycleOwner3, new ObserverAdapter(11, new PreviewObserver(this, 2)));
            t0_2 liveData3 = getViewModel().loadingState;
            ViewLifecycleOwner viewLifecycleOwner4 = O();
            liveData3.e(viewLifecycleOwner4, new ObserverAdapter(11, new PreviewObserver(this, 3)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    public final void applyPreset() {
        // The button is disabled first and nothing here enables it again, so repeat taps have no
        // effect while it stays off.
        getBinding().applyButton.setEnabled(false);
        PresetPreviewViewModel viewModel = getViewModel();
        int id = this.presetId;
        // If the list has not been loaded yet (null), the job receives null preset data instead of
        // this method failing.
        List list = (List) viewModel.loadedPresets.d();
        PresetData data;
        if (list != null) {
            // the first preset with the selected id; a missing one is an error
            Iterator iterator = list.iterator();
            // Example: with presetId 5 and loaded ids 3, 5, 5, the loop stops at the first 5; with
            // ids 3 and 4 it throws.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                data = (PresetData) iterator.next();
            } while (data.id != id);
        } else {
            data = null;
        }
        // LOADING is set before the job is launched, so loadingState observers see it before any
        // result the job produces.
        viewModel.loadingState.k(LoadingState.LOADING);
        b_2.q0(viewModel.scope, null, null, new PresetPreviewViewModel$applyPreset$1(viewModel, id, data, null), 3);
        ((PresetsLoader) this.router$delegate.getValue()).selectTab(PresetsTab.Presets);
    }
}
