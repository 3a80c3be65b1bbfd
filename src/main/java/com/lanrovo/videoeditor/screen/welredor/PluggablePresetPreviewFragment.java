/*
 * Shows a single preset's preview. onViewCreated builds a new video player, wires the back button
 * and reads the preset id from the arguments. It then subscribes to the shared PresetsViewModel's
 * mapped preset, preview, account and network streams. The view model is created lazily by
 * PresetPreviewViewModelFactory and PresetPreviewViewModelStoreProvider, which both take their
 * owner from PresetPreviewActivityProvider, so it is kept in that owner's store rather than this
 * fragment's. usePreset reads presetId, so it depends on onViewCreated having stored the argument
 * first. T and c0 both use the player that onViewCreated creates.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.f0_2;

import bb.CoroutineUtils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.core.models.PresetData;
import com.lanrovo.core.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import dc.NetworkState;

import hh.PropertyReference1Impl;
import hh.Reflection;

import j2.KoinScopeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import k5.ExoPlayer;
import k5.Player;

import k8.LazyUtils;

import kf.PresetByIdMapper;
import kf.PresetsViewModel;
import kf.PreviewBackAction;
import kf.PreviewBackClickListener;
import kf.UsePresetTask;

import mh.KProperty;

import nd.FavoritesObserver;

import pe.BaseFragment;

import ph.Intrinsics;

import ug.Lazy;

import xd.FragmentPresetPreviewBinding;

public final class PluggablePresetPreviewFragment extends BaseFragment {

    /**
     * Holds the single property reference that bindingDelegate.getValue is given; getBinding
     * always reads index 0.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public boolean presetLoaded;
    public boolean videoLoaded;
    /**
     * Stays null until onViewCreated first runs; T and c0 throw if they are reached before that.
     */
    public ExoPlayer exoPlayer;
    public final FragmentViewBindingDelegate bindingDelegate;
    public final Lazy viewModelLazy;
    public final Lazy sessionManager;
    public final String screenName;
    /**
     * Starts at -1 and is replaced in onViewCreated; usePreset and the preset mapping both use
     * whatever value is stored here.
     */
    public int presetId;
    public final Lazy settingsManager;
    public final Lazy analyticsManager;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(PluggablePresetPreviewFragment.class, "binding", "getBinding()Lcom/lanrovo/videocore/databinding/FragmentPresetPreviewBinding;", 0);
        Objects.requireNonNull(Reflection.a);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public PluggablePresetPreviewFragment() {
        super(R.layout.fragment_preset_preview);
        // PresetPreviewBinder.C is the function the delegate uses to turn the root view into the
        // binding.
        this.bindingDelegate = new FragmentViewBindingDelegate<>(this, PresetPreviewBinder.C);
        PresetPreviewActivityProvider presetPreviewActivityProvider = new PresetPreviewActivityProvider(this);
        PresetPreviewViewModelFactory presetPreviewViewModelFactory = new PresetPreviewViewModelFactory(presetPreviewActivityProvider, null, null, KoinScopeUtils.getKoinScope(this));
        // The factory asks Koin for PresetsViewModel against the owner from the activity provider,
        // and the store provider returns that same owner's store, so the instance is created once
        // there and reused.
        ViewModelLazy<PresetsViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.a(PresetsViewModel.class), new PresetPreviewViewModelStoreProvider(presetPreviewActivityProvider), presetPreviewViewModelFactory);
        this.viewModelLazy = viewModelLazy;
        // The session, settings and analytics lookups are wrapped so that Koin is not queried
        // during construction.
        this.sessionManager = LazyUtils.lazy(1, new PresetPreviewKoinLookup(this, null, null));
        this.screenName = "PRESETS_DETAIL";
        this.presetId = -1;
        this.settingsManager = LazyUtils.lazy(1, new PresetPreviewSettingsLookup(this, null, null));
        this.analyticsManager = LazyUtils.lazy(1, new PresetPreviewAnalyticsLookup(this, null, null));
    }

    public final FragmentPresetPreviewBinding getBinding() {
        return (FragmentPresetPreviewBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final PresetsViewModel getViewModel() {
        return (PresetsViewModel) this.viewModelLazy.getValue();
    }

    // Finds the shown preset among the loaded ones and lets the view model apply it.
    public final void usePreset() {
        // Disabled before anything else so that repeated taps cannot start further tasks; nothing
        // in this method turns it back on.
        getBinding().useThisPresetBtn.setEnabled(false);
        PresetsViewModel viewModel = getViewModel();
        int presetId = this.presetId;
        Objects.requireNonNull(viewModel);
        // A fresh holder for each call; UsePresetTask receives it and the observer at the end of
        // the method gets its outcome.
        f0_2 result = new f0_2<>();
        // If loadedPresets has no value yet, presetData stays null and the task is launched with
        // null. If the list exists but has no matching id, for example ids [3, 7] with presetId 5,
        // NoSuchElementException is thrown before the task starts and the button stays disabled.
        List<PresetData> presets = (List<PresetData>) viewModel.loadedPresets.d();
        PresetData presetData = null;
        if (presets != null) {
            Iterator<PresetData> it = presets.iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                PresetData next = it.next();
                if (next.id == presetId) {
                    presetData = next;
                    break;
                }
            }
        }
        // LOADING is posted before the launch, so the networkState observer registered in
        // onViewCreated sees it before any result.
        viewModel.networkState.k(NetworkState.LOADING);
        // The task runs in the view model's scope, so its lifetime is tied to the view model
        // rather than to this fragment's view.
        CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null, 0, new UsePresetTask(viewModel, presetId, presetData, result, null), 3, null);
        result.f(I(), new vc.UsePresetObserver(this, 3));
    }

    // Releases the player.
    @Override
    public void T() {
        this.Y = true;
        // The player must already exist; a null field goes to Intrinsics.n, and the following
        // throw null ends the call even if that returns.
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.n("exoPlayer");
            throw null;
        }
        player.a();
    }

    // Stops playback.
    @Override
    public void c0() {
        this.Y = true;
        Player player = this.exoPlayer;
        if (player == null) {
            Intrinsics.n("exoPlayer");
            throw null;
        }
        player.i(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        // A new player is built each time the view is created, after the previous one is
        // released.
        Player previousPlayer = this.exoPlayer;
        if (previousPlayer != null) {
            previousPlayer.a();
        }
        // Each view creation gets its own player, which is then attached to the binding's
        // PlayerView.
        this.exoPlayer = new ExoPlayer.Builder(n0()).a();
        PlayerView playerView = getBinding().videoPlayerView;
        ExoPlayer player = this.exoPlayer;
        if (player == null) {
            Intrinsics.n("exoPlayer");
            throw null;
        }
        playerView.setPlayer(player);
        // Lets the description TextView scroll its own text when the text is taller than the view.
        getBinding().presetPrevDescription.setMovementMethod(new ScrollingMovementMethod());
        ImageButton imageButton = getBinding().presetPreviewBack;
        Intrinsics.d(imageButton, "binding.presetPreviewBack");
        PreviewBackAction previewBackAction = new PreviewBackAction(this);
        imageButton.setOnClickListener(new PreviewBackClickListener(previewBackAction));
        // Bundle.getInt returns 0 when the "presetId" key is absent, so a missing argument gives
        // id 0, not -1.
        this.presetId = m0().getInt("presetId");
        PresetsViewModel viewModel = getViewModel();
        int presetId = this.presetId;
        // The presets stream is mapped through PresetByIdMapper with the id read above, and
        // SelectedPresetObserver receives only that mapped value.
        Transformations.a(viewModel.presets, new PresetByIdMapper<>(presetId)).f(I(), new oc.SelectedPresetObserver(this, 8));
        // All four observers are registered with I(), so they are added again each time the view
        // is created.
        getViewModel().previewData.f(I(), new FavoritesObserver(this, 8));
        getViewModel().accountData.f(I(), new le.AccountObserver(this, 2));
        getViewModel().networkState.f(I(), new pc.NetworkStateObserver(this, 4));
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
