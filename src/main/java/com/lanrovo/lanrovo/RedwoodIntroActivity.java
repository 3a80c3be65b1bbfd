/*
 * Hosts the intro flow: it inflates a layout with a navigation host, draws under the system bars
 * with non-light bar styling, reads a required IntroEditorInput from the launching intent, and
 * starts a navigation graph at one of two destinations. Input with a template project id opens the
 * editor fragment, and both ids are passed in; otherwise the flow opens at template selection. The
 * input itself is added to the start arguments in both cases. The graph's start destination has to
 * be set before setGraph, because setGraph opens the start destination with those arguments.
 */
package com.lanrovo.lanrovo;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import b4.GraphInflater;
import b4.NavigationController;
import b4.NavigationGraph;

import bg.ViewBindings;

import com.lanrovo.jalvomex.R;

import h.InsetsControllerCompat;

import jn.Intrinsics;

import pp.BaseActivity;

import vp.IntroEditorInput;

import wa.ViewUtils;

public final class RedwoodIntroActivity extends BaseActivity {

    public static final int initialStep = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View bindingRoot =
            getLayoutInflater().inflate(
                R.layout.activity_redwood_intro, null, false);

        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(bindingRoot,
            R.id.fragment_container_view);
        // The layout must contain the container view; without it the activity fails at once with
        // the resource name in the message, in the form package:id/fragment_container_view.
        if (fragmentContainerView == null) {
            String missingId =
                bindingRoot.getResources().getResourceName(R.id.fragment_container_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root view has to be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) bindingRoot;

        setContentView(layout);
        // The window is set not to fit system windows, so the insets controller below styles the
        // bars over the content.
        ViewUtils.setDecorFitsSystemWindows(getWindow(), false);

        InsetsControllerCompat windowInsetsController =
            new InsetsControllerCompat(getWindow(), layout);
        // Both bars are set to non-light appearance.
        windowInsetsController.setLightStatusBars(false);
        windowInsetsController.setLightNavigationBars(false);

        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras; with none, this call throws before any lookup.
        Intrinsics.checkNotNull(extras);

        Object valNullable;
        // On API 34 and above a typed lookup is used. Below that, the untyped value is kept only
        // if isInstance passes, so a value of another type becomes null rather than failing in the
        // cast below.
        if (Build.VERSION.SDK_INT >= 34) {
            valNullable =
                m0.BundleParcelables.getParcelable(extras, "EXTRA_INTRO_EDITOR_INPUT", IntroEditorInput.class);
        } else {
            Class<IntroEditorInput> clazz = IntroEditorInput.class;
            Parcelable candidate = extras.getParcelable("EXTRA_INTRO_EDITOR_INPUT");
            valNullable = clazz.isInstance(candidate) ? candidate : null;
        }
        IntroEditorInput valTyped =
            (IntroEditorInput) valNullable;
        // A missing input, or one of the wrong type, ends here with IllegalArgumentException.
        if (valTyped == null) {
            throw new IllegalArgumentException("Input params must not be null".toString());
        }

        NavHostFragment navHostFragment =
            (NavHostFragment) fragmentContainerView.getFragment();
        NavigationController navController =
            navHostFragment.getNavController();

        NavigationGraph graph =
            ((GraphInflater) navController.navInflaterLazy.getValue()).inflate(R.navigation.nav_intro_selection);

        Bundle args = lt.Bundles.create();

        // An existing project opens the editor directly, otherwise the template selection
        int fragment;
        Long projectId = valTyped.templateProjectId;
        // If templateProjectId is set, templateId must be set too, or checkNotNull throws. For
        // example, project id 5 with template id 12 puts both longs into args and starts at the
        // editor. With no project id, neither long key is added.
        if (projectId != null) {
            long id = projectId;
            args.putLong("template_project_id_key", id);

            Long templateId = valTyped.templateId;
            Intrinsics.checkNotNull(templateId);
            args.putLong("template_id_key", templateId);

            fragment = R.id.intro_editor_fragment;
        } else {
            fragment = R.id.intro_template_selection_fragment;
        }

        args.putParcelable("EXTRA_INTRO_EDITOR_INPUT", valTyped);
        // This must be called before setGraph below, which opens the start destination with args
        // as its arguments.
        graph.setStartDestination(fragment);
        navController.setGraph(graph, args);
    }
}
