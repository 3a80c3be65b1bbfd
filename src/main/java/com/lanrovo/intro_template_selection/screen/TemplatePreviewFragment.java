/*
 * Shows a video preview of a template and lets the user continue to the editor with it.
 * onViewCreated builds a player, attaches it to the layout's PlayerView, wires the version list,
 * the action button and the loading indicator, and then hands a state callback to the view model's
 * UI state. onPause and onStop pause the player, and onDestroyView releases it and cancels the
 * shared preview job. openEditor logs a click event, turns the template's aspect-ratio string into
 * an AspectRatio and navigates to the editor with the template id, thumbnail path and ratio.
 * hideSubPanel slides the version panel off screen.
 */
package com.lanrovo.intro_template_selection.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChooseVersionAdapter;
import adapters.ChooseVersionListener;

import base.AnalyticsFragment;

import callbacks.TemplateStateCallback;

import checks.Checks;

import com.lanrovo.templates.data.models.OriginalThumbnail;
import com.lanrovo.templates.data.models.Template;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import core.KeyValuePair;
import core.LazyMode;
import core.LazyValue;

import databinding.FragmentTemplatePreviewDarkBinding;

import delegates.ViewBindingDelegate;

import extensions.AppExtensions;
import extensions.BindingExtensions;

import fragments.ViewLifecycleOwner;

import injection.ViewModelInitializer;
import injection.ViewModelProducer;

import jobs.PreviewJobs;

import lambdas.OwnerProducer;

import lazies.LazyFactory;

import motion.SharedAxisTransition;

import observers.LiveDataObserver;

import playback.VideoPlayer;
import playback.VideoPlayerBuilder;

import playerui.PlayerLoadingBinder;

import properties.DelegatedProperty;

import ratios.AspectRatio;

import runnables.FragmentRunnable;

import runtime.PropertyReference;
import runtime.ReflectionSupport;

import screens.InjectedDependency;
import screens.InsetsApplier;
import screens.PreviewActionClickListener;
import screens.TemplatePreviewBindingInflater;

import subviews.TemplatePreviewSubBinding;

import support.Bundles;
import support.CancellableJob;

import viewmodels.TemplatePreviewViewModel;

public final class TemplatePreviewFragment extends AnalyticsFragment implements ChooseVersionListener {
    /**
     * Holds the single property reference that getBinding passes to bindingProperty, so index 0
     * must stay the binding entry.
     */
    public static final DelegatedProperty[] delegatedProperties;
    public final ViewBindingDelegate bindingProperty;
    public final LazyValue viewModel;
    public final LazyValue templateViewModel;
    public String pendingTemplateId;
    public String pendingRatio;
    public ChooseVersionAdapter chooseVersionAdapter;
    public final LazyValue analyticsManager;
    public final LazyValue preferencesManager;
    public final LazyValue userManager;
    /**
     * Built in onViewCreated and released in onDestroyView; it is null before the first view is
     * created, which is why the lifecycle methods check it.
     */
    public VideoPlayer player;
    public PlayerView playerView;
    public boolean isPlaybackPaused;
    /**
     * Sub-layout holding the version list and the sliding panel; it is set in onViewCreated, and
     * hideSubPanel ends in Checks.throwUninitialized if it is still null.
     */
    public TemplatePreviewSubBinding bindingSub;
    public int selectedIndex;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyReference bindingReference = new PropertyReference(TemplatePreviewFragment.class, "binding",
                "getBinding()Lcom/lanrovo/design/databinding/FragmentTemplatePreviewDarkBinding;");
        ReflectionSupport.factory.getClass();
        properties[0] = bindingReference;
        delegatedProperties = properties;
    }

    /**
     * Nothing is resolved here: the two view models and the three injected managers are each
     * produced on their first getValue call, and the binding delegate is only wired up.
     */
    public TemplatePreviewFragment() {
        super(R.layout.fragment_template_preview_dark);
        this.bindingProperty = BindingExtensions.viewBinding(this, TemplatePreviewBindingInflater.INSTANCE);
        OwnerProducer ownerProducer = new OwnerProducer(17, this);
        ViewModelProducer storeProducer = new ViewModelProducer(8, this);
        LazyMode unsafeMode = LazyMode.NONE;
        this.viewModel = LazyFactory.lazy(unsafeMode, new ViewModelInitializer(this, ownerProducer, storeProducer, null, 9));
        ViewModelProducer storeProducer2 = new ViewModelProducer(9, this);
        this.templateViewModel = LazyFactory.lazy(unsafeMode, new ViewModelInitializer(this, storeProducer2, null, null, 10));
        this.pendingTemplateId = "";
        this.pendingRatio = "";
        LazyMode synchronizedMode = LazyMode.SYNCHRONIZED;
        this.analyticsManager = LazyFactory.lazy(synchronizedMode, new InjectedDependency(this, null, 4));
        this.preferencesManager = LazyFactory.lazy(synchronizedMode, new InjectedDependency(this, null, 5));
        this.userManager = LazyFactory.lazy(synchronizedMode, new InjectedDependency(this, null, 6));
    }

    /**
     * Each call goes through bindingProperty with the stored property reference, and the cast
     * fixes the result type to the dark preview binding.
     */
    public final FragmentTemplatePreviewDarkBinding getBinding() {
        return (FragmentTemplatePreviewDarkBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        setEnterTransition(new SharedAxisTransition(0, true));
        setExitTransition(new SharedAxisTransition(0, false));
        ConstraintLayout rootConstraintLayout = getBinding().root;
        com.facebook.imagepipeline.nativecode.b_2.g(rootConstraintLayout, InsetsApplier.TEMPLATE_PREVIEW);
        PlayerView playerView = getBinding().videoPlayer;
        this.playerView = playerView;
        Context context = requireContext();
        // A new player is built for every view, set to start as soon as media is ready, and only
        // then handed to the PlayerView.
        this.player = new VideoPlayerBuilder(context).build();
        this.player.setPlayWhenReady(true);
        PlayerView preview = this.playerView;
        // The null checks below run in sequence, and each failing one ends the method through
        // Checks.throwUninitialized with the field's name. The state callback is therefore only
        // handed over once the player view, sub-binding and adapter all exist.
        if (preview != null) {
            preview.setPlayer(this.player);
            TemplatePreviewSubBinding sub = getBinding().templatePreviewSub;
            this.bindingSub = sub;
            // The adapter receives this fragment as its ChooseVersionListener, so version picks
            // come back to this class.
            this.chooseVersionAdapter = new ChooseVersionAdapter(this);
            TemplatePreviewSubBinding subForLayout = this.bindingSub;
            if (subForLayout != null) {
                RecyclerView recyclerView = (RecyclerView) subForLayout.versionList;
                requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager());
                TemplatePreviewSubBinding subForAdapter = this.bindingSub;
                if (subForAdapter != null) {
                    recyclerView = (RecyclerView) subForAdapter.versionList;
                    ChooseVersionAdapter adapter = this.chooseVersionAdapter;
                    if (adapter != null) {
                        recyclerView.setAdapter(adapter);
                        getBinding().actionButton.setOnClickListener(new PreviewActionClickListener(this, 0));
                        VideoPlayer currentPlayer = this.player;
                        AVLoadingIndicatorView previewVideoProgressBar = getBinding().previewVideoProgressBar;
                        // Ties the loading indicator to the same player instance that was attached
                        // to the PlayerView above.
                        PlayerLoadingBinder.bind(currentPlayer, previewVideoProgressBar);
                        t0_2 uiState = ((TemplatePreviewViewModel) this.viewModel.getValue()).uiState;
                        // The view's lifecycle owner, not the fragment, goes with the state
                        // callback; it exists only once the view does, which is why this step
                        // comes last in onViewCreated.
                        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                        TemplateStateCallback stateCallback = new TemplateStateCallback(14, this);
                        uiState.e(lifecycleOwner, new LiveDataObserver(6, stateCallback));
                        return;
                    }
                    Checks.throwUninitialized("chooseVersionAdapter");
                    throw null;
                }
                Checks.throwUninitialized("bindingSub");
                throw null;
            }
            Checks.throwUninitialized("bindingSub");
            throw null;
        }
        Checks.throwUninitialized("playerView");
        throw null;
    }

    @Override
    public final void onPause() {
        called = true;
        VideoPlayer player = this.player;
        if (player != null) {
            // Only clears playWhenReady; the player itself is released later, in onDestroyView.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onStop() {
        called = true;
        VideoPlayer player = this.player;
        // Repeats the pause from onPause, so playback stays off whichever of the two callbacks
        // runs.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onDestroyView() {
        called = true;
        VideoPlayer player = this.player;
        if (player != null) {
            // Releases the player built for this view; the next onViewCreated builds a fresh one.
            player.release();
        }
        ((TemplatePreviewViewModel) this.viewModel.getValue()).getClass();
        // previewJob is a static field in PreviewJobs, so cancelling it here stops that job for
        // every user of it, not only for this fragment; a null job is skipped.
        CancellableJob scope = PreviewJobs.previewJob;
        if (scope != null) {
            scope.cancel(null);
        }
    }

    /**
     * The click event is logged before the ratio is checked, so a template with an unknown ratio
     * still records the event, then throws IllegalArgumentException and never navigates.
     */
    public final void openEditor(Template template) {
        KeyValuePair[] eventParams = new KeyValuePair[1];
        int templateId = template.id;
        eventParams[0] = new KeyValuePair("template_id", Integer.valueOf(templateId));
        Bundle eventBundle = Bundles.bundleOf(eventParams);
        getAnalytics().logEvent("redwood_use_template_click", eventBundle);
        AspectRatio.Companion.getClass();
        String ratio = template.aspectRatio;
        AspectRatio aspectRatio;
        // The match is exact and case-sensitive: "portrait" gives AspectRatio.Portrait, while
        // "Portrait" reaches default and throws. A null ratio makes the switch itself throw
        // NullPointerException.
        switch (ratio) {
            case "landscape":
                aspectRatio = AspectRatio.Landscape;
                break;
            case "portrait":
                aspectRatio = AspectRatio.Portrait;
                break;
            case "square":
                aspectRatio = AspectRatio.Square;
                break;
            default:
                throw new IllegalArgumentException("Unknown aspect ratio: ".concat(ratio));
        }
        KeyValuePair[] editorArgs = new KeyValuePair[3];
        editorArgs[0] = new KeyValuePair("template_id_key", Integer.valueOf(templateId));
        OriginalThumbnail thumbnail = template.originalThumbnail;
        // A template with no original thumbnail passes null under this key instead of leaving the
        // key out.
        editorArgs[1] = new KeyValuePair("template_thumbnail_key", thumbnail != null ? thumbnail.filePath2xWebp : null);
        editorArgs[2] = new KeyValuePair("EXTRA_ASPECT_RATIO", aspectRatio);
        Bundle bundle = Bundles.bundleOf(editorArgs);
        // Navigates to the editor destination with the three-entry bundle and no extra navigation
        // options.
        AppExtensions.findNavController(this).navigate(R.id.intro_editor_fragment, bundle, null, null);
    }

    public final void hideSubPanel() {
        TemplatePreviewSubBinding sub = this.bindingSub;
        if (sub != null) {
            ((ConstraintLayout) sub.panel).animate().translationY(1000.0f).setDuration(225L).withEndAction(new FragmentRunnable(18, this)).start();
            // The overlay is hidden at once, not after the animation. Since 8 is View.GONE, it
            // also stops taking up layout space.
            getBinding().subPanelOverlay.setVisibility(8);
            return;
        }
        Checks.throwUninitialized("bindingSub");
        throw null;
    }
}
