/*
 * Builds the preset preview binding from a root view. It looks up twelve required children by id,
 * in a fixed nested order, and passes them with the root, cast to ConstraintLayout, to
 * FragmentPresetPreviewBinding. The first missing view ends the chain; i then holds that view's
 * id, which is turned into a resource name for the thrown NullPointerException.
 * PluggablePresetPreviewFragment's binding delegate calls the singleton C.
 */
package com.lanrovo.videoeditor.screen.welredor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import e.ViewBindingFinder;

import gh.Function1;

import hh.FunctionReferenceImpl;

import ph.Intrinsics;

import xd.FragmentPresetPreviewBinding;

public final class PresetPreviewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance; it keeps no state, so one is enough for every fragment.
     */
    public static final PresetPreviewBinder C = new PresetPreviewBinder();

    public PresetPreviewBinder() {
        // Arity 1, with the name and signature of the binding's bind method this function
        // represents.
        super(1, FragmentPresetPreviewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/videocore/databinding/FragmentPresetPreviewBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        // The root is checked for null before any lookup.
        Intrinsics.e(view2, "p0");
        // i moves to the next id only after the current lookup succeeds, so at the throw it names
        // exactly the view that was missing.
        int i = R.id.loadPresetProgressBar;
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindingFinder.findChildViewById(view2, R.id.loadPresetProgressBar);
        if (aVLoadingIndicatorView != null) {
            i = R.id.premiumIndicator;
            LinearLayout linearLayout = (LinearLayout) ViewBindingFinder.findChildViewById(view2, R.id.premiumIndicator);
            if (linearLayout != null) {
                i = R.id.premiumLabel;
                TextView textView = (TextView) ViewBindingFinder.findChildViewById(view2, R.id.premiumLabel);
                if (textView != null) {
                    i = R.id.presetPrevDescription;
                    TextView textView2 = (TextView) ViewBindingFinder.findChildViewById(view2, R.id.presetPrevDescription);
                    if (textView2 != null) {
                        i = R.id.presetPrevTitle;
                        TextView textView3 = (TextView) ViewBindingFinder.findChildViewById(view2, R.id.presetPrevTitle);
                        if (textView3 != null) {
                            i = R.id.presetPreviewBack;
                            ImageButton imageButton = (ImageButton) ViewBindingFinder.findChildViewById(view2, R.id.presetPreviewBack);
                            if (imageButton != null) {
                                i = R.id.presetPreviewPageTitle;
                                TextView textView4 = (TextView) ViewBindingFinder.findChildViewById(view2, R.id.presetPreviewPageTitle);
                                if (textView4 != null) {
                                    i = R.id.presetPreviewTopBar;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindingFinder.findChildViewById(view2, R.id.presetPreviewTopBar);
                                    if (relativeLayout != null) {
                                        i = R.id.useThisPresetBtn;
                                        // This is the button that usePreset disables.
                                        Button button = (Button) ViewBindingFinder.findChildViewById(view2, R.id.useThisPresetBtn);
                                        if (button != null) {
                                            i = R.id.videoPlayerPresetLayout;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindingFinder.findChildViewById(view2, R.id.videoPlayerPresetLayout);
                                            if (relativeLayout2 != null) {
                                                i = R.id.videoPlayerView;
                                                // onViewCreated attaches its new player to this
                                                // view.
                                                PlayerView playerView = (PlayerView) ViewBindingFinder.findChildViewById(view2, R.id.videoPlayerView);
                                                if (playerView != null) {
                                                    i = R.id.videoProgressBar;
                                                    // Both progress indicators are
                                                    // AVLoadingIndicatorView, so only their ids tell
                                                    // them apart.
                                                    AVLoadingIndicatorView aVLoadingIndicatorView2 = (AVLoadingIndicatorView) ViewBindingFinder.findChildViewById(view2, R.id.videoProgressBar);
                                                    if (aVLoadingIndicatorView2 != null) {
                                                        // Arguments follow the lookup order, with the root
                                                        // first; the root must be a ConstraintLayout or the
                                                        // cast fails.
                                                        return new FragmentPresetPreviewBinding((ConstraintLayout) view2, aVLoadingIndicatorView, linearLayout, textView, textView2, textView3, imageButton, textView4, relativeLayout, button, relativeLayout2, playerView, aVLoadingIndicatorView2);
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
            }
        }
        // For example, if the first two views are found but premiumLabel is missing, i equals
        // R.id.premiumLabel and the message ends with its resource name.
        String resourceName = view2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
