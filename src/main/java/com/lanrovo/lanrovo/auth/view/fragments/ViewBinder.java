/*
 * Builds the typed binding for the sign-up form from its inflated root view by finding every child
 * view by id in a fixed order, and stops with an error if any is absent. One shared instance is
 * handed to the fragment's view-binding delegate as the function from root view to binding. Each
 * lookup is nested inside the success of the one before, so the constructor call at the center
 * runs only when all twenty-three children were found, and any miss drops straight out to the
 * throw at the end.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentSignUpEmailBinding;

import functions.Function1;

import helpers.CoreHelpers;

import jvm.FunctionReferenceImpl;

public final class ViewBinder extends FunctionReferenceImpl implements Function1<View, FragmentSignUpEmailBinding> {
    /**
     * Holds no state, so one instance, created when the class is loaded, serves every fragment.
     */
    public static final ViewBinder INSTANCE;

    static {
        INSTANCE = new ViewBinder();
    }

    public ViewBinder() {
        // Arity 1; the strings name the static bind member of the binding class that this function
        // stands for.
        super(1, FragmentSignUpEmailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentSignUpEmailBinding;", 0);
    }

    /**
     * Takes the root of fragment_sign_up_email and returns a binding holding it and all its named
     * children, or throws if one is missing.
     */
    @Override
    public FragmentSignUpEmailBinding invoke(View view) {
        // Tracks the id being looked up so a missing view can be reported
        int missingId = R.id.backLayerProgress;
        // Each result is cast straight to the widget type the binding expects, so a view that
        // exists but has the wrong type fails here with a ClassCastException, not with the
        // missing-view message.
        FrameLayout backLayerProgress = (FrameLayout) CoreHelpers.findChildViewById(view, R.id.backLayerProgress);
        // Before every lookup, missingId is moved to the id about to be searched, so when a search
        // returns null the variable already names that view. Example: if backLayerProgress and
        // both eye buttons are found but signUpCleanEmailBtn is not, missingId holds
        // R.id.signUpCleanEmailBtn when control leaves the nesting.
        if (backLayerProgress != null) {
            missingId = R.id.passEyeSignUpIB;
            ImageButton passEyeSignUpIB = (ImageButton) CoreHelpers.findChildViewById(view, R.id.passEyeSignUpIB);
            if (passEyeSignUpIB != null) {
                missingId = R.id.repeatPassEyeSignUpIB;
                // Deeper levels repeat the same pattern, and nothing resets missingId, so only the
                // last assignment before a failed search is reported.
                ImageButton repeatPassEyeSignUpIB = (ImageButton) CoreHelpers.findChildViewById(view,
                        R.id.repeatPassEyeSignUpIB);
                if (repeatPassEyeSignUpIB != null) {
                    missingId = R.id.signUpCleanEmailBtn;
                    ImageButton signUpCleanEmailBtn = (ImageButton) CoreHelpers.findChildViewById(view,
                            R.id.signUpCleanEmailBtn);
                    if (signUpCleanEmailBtn != null) {
                        missingId = R.id.signUpCleanNameBtn;
                        ImageButton signUpCleanNameBtn = (ImageButton) CoreHelpers.findChildViewById(view,
                                R.id.signUpCleanNameBtn);
                        if (signUpCleanNameBtn != null) {
                            missingId = R.id.signUpEmailET;
                            // Four EditText inputs are found in this chain (email here, then name,
                            // password and repeat password); these are the fields the fragment
                            // gives text watchers and, in right-to-left locales, end gravity.
                            EditText signUpEmailET = (EditText) CoreHelpers.findChildViewById(view, R.id.signUpEmailET);
                            if (signUpEmailET != null) {
                                missingId = R.id.signUpEmailErrorText;
                                // Each input has its own error TextView, found next to it in the
                                // chain, so the binding exposes one error view per field.
                                TextView signUpEmailErrorText = (TextView) CoreHelpers.findChildViewById(view,
                                        R.id.signUpEmailErrorText);
                                if (signUpEmailErrorText != null) {
                                    missingId = R.id.signUpEmailProgressBar;
                                    // The progress indicator is the AVLoadingIndicatorView type;
                                    // RegisterEventHandler fades it in for the Loading state and
                                    // out for every other state.
                                    AVLoadingIndicatorView signUpEmailProgressBar = (AVLoadingIndicatorView) CoreHelpers.findChildViewById(view,
                                            R.id.signUpEmailProgressBar);
                                    if (signUpEmailProgressBar != null) {
                                        missingId = R.id.signUpEmialCheckBox;
                                        CheckBox signUpEmialCheckBox = (CheckBox) CoreHelpers.findChildViewById(view,
                                                R.id.signUpEmialCheckBox);
                                        if (signUpEmialCheckBox != null) {
                                            missingId = R.id.signUpEmialCheckBoxText;
                                            // The text beside the checkbox is a separate TextView;
                                            // the fragment gives it LinkMovementMethod so its
                                            // links respond to taps.
                                            TextView signUpEmialCheckBoxText = (TextView) CoreHelpers.findChildViewById(view,
                                                    R.id.signUpEmialCheckBoxText);
                                            if (signUpEmialCheckBoxText != null) {
                                                missingId = R.id.signUpEmialContinueBtn;
                                                // The continue button is both the submit trigger and
                                                // the view that RegisterEventHandler passes along
                                                // when it shows the error dialog.
                                                Button signUpEmialContinueBtn = (Button) CoreHelpers.findChildViewById(view,
                                                        R.id.signUpEmialContinueBtn);
                                                if (signUpEmialContinueBtn != null) {
                                                    missingId = R.id.signUpEmialLabel;
                                                    TextView signUpEmialLabel = (TextView) CoreHelpers.findChildViewById(view,
                                                            R.id.signUpEmialLabel);
                                                    if (signUpEmialLabel != null) {
                                                        missingId = R.id.signUpEmialTitle;
                                                        TextView signUpEmialTitle = (TextView) CoreHelpers.findChildViewById(view,
                                                                R.id.signUpEmialTitle);
                                                        if (signUpEmialTitle != null) {
                                                            missingId = R.id.signUpEmialTopBar;
                                                            // The top bar is the only RelativeLayout child; the
                                                            // root itself must be a ConstraintLayout, as the
                                                            // cast in the constructor call requires.
                                                            RelativeLayout signUpEmialTopBar = (RelativeLayout) CoreHelpers.findChildViewById(view,
                                                                    R.id.signUpEmialTopBar);
                                                            if (signUpEmialTopBar != null) {
                                                                missingId = R.id.signUpNameET;
                                                                EditText signUpNameET = (EditText) CoreHelpers.findChildViewById(view,
                                                                        R.id.signUpNameET);
                                                                if (signUpNameET != null) {
                                                                    missingId = R.id.signUpNameErrorText;
                                                                    TextView signUpNameErrorText = (TextView) CoreHelpers.findChildViewById(view,
                                                                            R.id.signUpNameErrorText);
                                                                    if (signUpNameErrorText != null) {
                                                                        missingId = R.id.signUpNameLabel;
                                                                        TextView signUpNameLabel = (TextView) CoreHelpers.findChildViewById(view,
                                                                                R.id.signUpNameLabel);
                                                                        if (signUpNameLabel != null) {
                                                                            missingId = R.id.signUpPassET;
                                                                            EditText signUpPassET = (EditText) CoreHelpers.findChildViewById(view,
                                                                                    R.id.signUpPassET);
                                                                            if (signUpPassET != null) {
                                                                                missingId = R.id.signUpPassErrorText;
                                                                                TextView signUpPassErrorText = (TextView) CoreHelpers.findChildViewById(view,
                                                                                        R.id.signUpPassErrorText);
                                                                                if (signUpPassErrorText != null) {
                                                                                    missingId = R.id.signUpPassLabel;
                                                                                    TextView signUpPassLabel = (TextView) CoreHelpers.findChildViewById(view,
                                                                                            R.id.signUpPassLabel);
                                                                                    if (signUpPassLabel != null) {
                                                                                        missingId = R.id.signUpRepeatPassET;
                                                                                        EditText signUpRepeatPassET = (EditText) CoreHelpers.findChildViewById(view,
                                                                                                R.id.signUpRepeatPassET);
                                                                                        if (signUpRepeatPassET != null) {
                                                                                            missingId = R.id.signUpRepeatPassErrorText;
                                                                                            TextView signUpRepeatPassErrorText = (TextView) CoreHelpers.findChildViewById(view,
                                                                                                    R.id.signUpRepeatPassErrorText);
                                                                                            if (signUpRepeatPassErrorText != null) {
                                                                                                missingId = R.id.signUpRepeatPassLabel;
                                                                                                TextView signUpRepeatPassLabel = (TextView) CoreHelpers.findChildViewById(view,
                                                                                                        R.id.signUpRepeatPassLabel);
                                                                                                if (signUpRepeatPassLabel != null) {
                                                                                                // Arguments follow the binding constructor's
                                                                                                // parameter order: root first, then the children in
                                                                                                // the order they were found. Swapping two arguments
                                                                                                // of the same type would still compile but would
                                                                                                // bind the wrong widget.
                                                                                                return new FragmentSignUpEmailBinding((ConstraintLayout) view, backLayerProgress,
                                                                                                        passEyeSignUpIB, repeatPassEyeSignUpIB, signUpCleanEmailBtn, signUpCleanNameBtn, signUpEmailET,
                                                                                                        signUpEmailErrorText, signUpEmailProgressBar, signUpEmialCheckBox, signUpEmialCheckBoxText, signUpEmialContinueBtn,
                                                                                                        signUpEmialLabel, signUpEmialTitle, signUpEmialTopBar, signUpNameET, signUpNameErrorText,
                                                                                                        signUpNameLabel, signUpPassET, signUpPassErrorText, signUpPassLabel, signUpRepeatPassET,
                                                                                                        signUpRepeatPassErrorText, signUpRepeatPassLabel);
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
        // Reached only on a miss, because the innermost branch returns. getResourceName turns the
        // id into package:type/entry form, so the message names the view in readable form.
        String resourceName = view.getResources().getResourceName(missingId);
        // The method throws instead of returning null, so getBinding never hands out a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
