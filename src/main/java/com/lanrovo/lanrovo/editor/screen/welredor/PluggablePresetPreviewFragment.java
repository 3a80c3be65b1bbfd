/*
 * Shows a preview of one preset. The Binder turns the layout's root view into a
 * FragmentPresetPreviewBinding, and the view model comes lazily from the hosting activity's store.
 * onViewCreated creates a fresh ExoPlayer, attaches it to the player view and wires the back and
 * "use this preset" buttons. It then observes the view model's preset data, keyed by the preset id
 * from the navigation arguments, and its preview data, passing both to PresetPreviewObserver with
 * modes 0 and 1. The player is paused in onStop and released in onDestroy.
 */
package com.lanrovo.lanrovo.editor.screen.welredor;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;

import actions.UsePresetClickHandler;

import base.BaseFragment;

import checks.Intrinsics;

import clicks.ClickListenerWrapper;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentPresetPreviewBinding;

import delegates.LazyKt;

import functions.Function0;
import functions.Function1;

import java.util.Objects;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import owners.ViewModelOwner;

import player.ExoPlayer;
import player.ExoPlayerFactory;

import presets.PluggableScreenSearchViewModel;
import presets.PresetIdMapper;
import presets.PresetPreviewArgs;
import presets.PresetPreviewBackHandler;
import presets.PresetPreviewObserver;

import reflect.KProperty;

import reflection.FunctionReference;
import reflection.PropertyReference1Impl;
import reflection.Reflection;

import viewbindings.ViewBindings;

import viewmodel.GetViewModelKt;

public final class PluggablePresetPreviewFragment extends BaseFragment {

    /**
     * Reads the fragment's root view through Binder.INSTANCE and hands out the resulting binding
     * via getBinding.
     */
    public final FragmentViewBindingDelegate binding =
            new FragmentViewBindingDelegate<>(this, Binder.INSTANCE);

    /**
     * The view model is built on the first getValue call. LazyThreadSafetyMode.NONE does no
     * locking, so that first read happens here from the lifecycle callbacks on the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            final PluggablePresetPreviewFragment fragment = PluggablePresetPreviewFragment.this;
            // Scopes the view model to the activity's ViewModelStore instead of the fragment's
            // own. PluggablePresetsFragment builds its owner the same way, so both screens get one
            // shared PluggableScreenSearchViewModel.
            final Function0 ownerProducer = new Function0() {
                @Override
                public Object invoke() {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so the lazy view model must first be read while attached.
                    ComponentActivity storeOwner = PluggablePresetPreviewFragment.this.requireActivity();
                    FragmentActivity stateOwner = PluggablePresetPreviewFragment.this.requireActivity();
                    Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                    ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                    return (new ViewModelOwner(viewModelStore, stateOwner));
                }
            };
            return GetViewModelKt.getViewModel(fragment,
                    null, null, ownerProducer, Reflection.getOrCreateKotlinClass(PluggableScreenSearchViewModel.class),
                    null
            );
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses instead of releasing, so the player and its loaded media survive a stop/start
        // cycle; release is left to onDestroy.
        exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Assigned in onViewCreated and replaced each time the view is rebuilt.
     */
    public ExoPlayer exoPlayer;

    public final FragmentPresetPreviewBinding getBinding() {
        // delegatedProperties[0] is the KProperty for the binding field, which the delegate's
        // getValue expects alongside the fragment.
        return (FragmentPresetPreviewBinding)this.binding.getValue(this, delegatedProperties[0]);
    }

    public final PluggableScreenSearchViewModel getViewModel() {
        return (PluggableScreenSearchViewModel)this.viewModel.getValue();
    }

    /**
     * Navigation arguments parsed as PresetPreviewArgs on first getValue, which here is in
     * onViewCreated.
     */
    public final NavArgsLazy navArgs;

    public static final KProperty[] delegatedProperties;

    static {
        // Holds the property reference for binding, built once per class and shared by every
        // instance's getBinding call.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(PluggablePresetPreviewFragment.class,
                "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentPresetPreviewBinding;",
                0);
        Objects.requireNonNull(Reflection.factory);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The fragment can outlive its view, for example while it sits on the back stack, so a
        // rebuilt view releases the earlier player before a new one replaces it in the field.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this.requireContext());
        getBinding().videoPlayerView.setPlayer(exoPlayer);
        // ScrollingMovementMethod lets a long description scroll inside its own TextView.
        getBinding().presetPrevDescription.setMovementMethod(new ScrollingMovementMethod());
        // Go back btn
        ImageButton backButton = getBinding().presetPreviewBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.presetPreviewBack");
        backButton.setOnClickListener(new ClickListenerWrapper(
                new PresetPreviewBackHandler(this)
        ));
        // Observe the preset picked by the navigation argument
        Transformations.a(getViewModel().presetLiveData,
                new PresetIdMapper<>(((PresetPreviewArgs)this.navArgs.getValue()).presetId)).
                observe(this.getViewLifecycleOwner(), new PresetPreviewObserver(this, 0));
        // Above, the preset data goes through PresetIdMapper with the preset id from the
        // navigation args before it is observed with mode 0. The preview data goes to the same
        // observer class with mode 1. Both observers use the view lifecycle owner, so they stop
        // receiving updates once the view is destroyed.
        getViewModel().previewLiveData.
                observe(this.getViewLifecycleOwner(), new PresetPreviewObserver(this, 1));

        getBinding().useThisPresetBtn.setOnClickListener(new UsePresetClickHandler(this));

    }

    public PluggablePresetPreviewFragment() {
        super(R.layout.fragment_preset_preview);
        // The args Bundle is fetched only when navArgs is first read. A fragment created without
        // arguments fails at that point with an IllegalStateException naming the fragment.
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PresetPreviewArgs.class),
                (Function0)(new Function0() {
                    @Override
                    public final Bundle invoke() {
                        Bundle arguments = PluggablePresetPreviewFragment.this.getArguments();
                        if (arguments == null) {
                            throw (new IllegalStateException("Fragment " + PluggablePresetPreviewFragment.this + " has null arguments"));
                        } else {
                            return arguments;
                        }
                    }
                }));
    }

    /**
     * Builds FragmentPresetPreviewBinding by finding each required child by id. It is exposed as a
     * Kotlin-style function reference so the binding delegate can call it with the root view.
     */
    public static final class Binder extends FunctionReference implements Function1 {
        public static final PluggablePresetPreviewFragment.Binder INSTANCE = new PluggablePresetPreviewFragment.Binder();

        @Override
        public Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // id always holds the view being looked up, so the first missing child is the one
            // reported. For example, if presetPrevTitle is absent, id is R.id.presetPrevTitle and
            // the message ends with that view's resource name.
            int id = R.id.loadPresetProgressBar;
            AVLoadingIndicatorView loadPresetProgressBar = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view,
                    R.id.loadPresetProgressBar);
            if (loadPresetProgressBar != null) {
                id = R.id.presetPrevDescription;
                TextView presetPrevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.presetPrevDescription);
                if (presetPrevDescription != null) {
                    id = R.id.presetPrevTitle;
                    TextView presetPrevTitle = (TextView) ViewBindings.findChildViewById(view, R.id.presetPrevTitle);
                    if (presetPrevTitle != null) {
                        id = R.id.presetPreviewBack;
                        ImageButton presetPreviewBack = (ImageButton) ViewBindings.findChildViewById(view,
                                R.id.presetPreviewBack);
                        if (presetPreviewBack != null) {
                            id = R.id.presetPreviewPageTitle;
                            TextView presetPreviewPageTitle = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.presetPreviewPageTitle);
                            if (presetPreviewPageTitle != null) {
                                id = R.id.presetPreviewTopBar;
                                RelativeLayout presetPreviewTopBar = (RelativeLayout) ViewBindings.findChildViewById(view,
                                        R.id.presetPreviewTopBar);
                                if (presetPreviewTopBar != null) {
                                    id = R.id.useThisPresetBtn;
                                    Button useThisPresetBtn = (Button) ViewBindings.findChildViewById(view,
                                            R.id.useThisPresetBtn);
                                    if (useThisPresetBtn != null) {
                                        id = R.id.videoPlayerPresetLayout;
                                        RelativeLayout videoPlayerPresetLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                R.id.videoPlayerPresetLayout);
                                        if (videoPlayerPresetLayout != null) {
                                            id = R.id.videoPlayerView;
                                            PlayerView videoPlayerView = (PlayerView) ViewBindings.findChildViewById(view,
                                                    R.id.videoPlayerView);
                                            if (videoPlayerView != null) {
                                                id = R.id.videoProgressBar;
                                                AVLoadingIndicatorView videoProgressBar = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view,
                                                        R.id.videoProgressBar);
                                                if (videoProgressBar != null) {
                                                    // Every child was found. The root itself is cast to
                                                    // ConstraintLayout, which throws ClassCastException
                                                    // if the layout's root is another type.
                                                    return new FragmentPresetPreviewBinding((ConstraintLayout) view,
                                                            loadPresetProgressBar, presetPrevDescription, presetPrevTitle,
                                                            presetPreviewBack, presetPreviewPageTitle, presetPreviewTopBar,
                                                            useThisPresetBtn, videoPlayerPresetLayout, videoPlayerView,
                                                            videoProgressBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public Binder() {
            // Arguments: arity 1, owning class, function name "bind", JVM signature and flags 0.
            super(1, FragmentPresetPreviewBinding.class, "bind",
                    "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentPresetPreviewBinding;", 0);
        }
    }
}
