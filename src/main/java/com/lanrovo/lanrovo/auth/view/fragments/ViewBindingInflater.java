/*
 * Builds a FragmentSignUpBinding from the sign-up layout's root view. It checks fifteen child ids
 * in a fixed order and stops at the first one whose result is null. At that point it throws a
 * NullPointerException naming the missing resource. SignUpFragment hands the shared INSTANCE to
 * its view-binding delegate, which calls d with the root view. The class keeps no state, so one
 * instance serves every fragment.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.FragmentSignUpBinding;

import ef.l_2;

import ff.i_2;

import n4.x_2;

public final class ViewBindingInflater  extends i_2 implements l_2 {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        // The strings passed to super name FragmentSignUpBinding.bind, which takes a View and
        // returns the binding.
        super(1,FragmentSignUpBinding.class,"bind","bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentSignUpBinding;",0);
    }

    @Override
    public Object d(Object object) {
        // The argument must be a View. The root itself must also be a ConstraintLayout, or the
        // final cast throws.
        View root = (View) object;
        x_2.h(root, "p0");

        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.backLayerProgress;
        // Each result is cast to the widget type the binding expects. A view of the wrong type
        // throws ClassCastException here rather than the missing-view error.
        FrameLayout backLayerProgress = (FrameLayout) e.a_2.h(root, R.id.backLayerProgress);
        if (backLayerProgress != null) {
            // missingId moves to the next id just before each step. For example, if the first
            // three views are found but the Gmail button's result is null, missingId still holds
            // R.id.gmailSignUpButton when control falls to the throw.
            missingId = R.id.dividerLayout;
            LinearLayout dividerLayout = (LinearLayout) e.a_2.h(root, R.id.dividerLayout);
            if (dividerLayout != null) {
                missingId = R.id.facebookSignUpButton;
                RelativeLayout facebookSignUpButton = (RelativeLayout) e.a_2.h(root, R.id.facebookSignUpButton);
                if (facebookSignUpButton != null) {
                    missingId = R.id.gmailSignUpButton;
                    RelativeLayout gmailSignUpButton = (RelativeLayout) e.a_2.h(root, R.id.gmailSignUpButton);
                    if (gmailSignUpButton != null) {
                        missingId = R.id.mainPageTitle;
                        TextView mainPageTitle = (TextView) e.a_2.h(root, R.id.mainPageTitle);
                        if (mainPageTitle != null) {
                            missingId = R.id.signInCheckboxLayout;
                            RelativeLayout signInCheckboxLayout = (RelativeLayout) e.a_2.h(root, R.id.signInCheckboxLayout);
                            if (signInCheckboxLayout != null) {
                                missingId = R.id.signInLabelOr;
                                TextView signInLabelOr = (TextView) e.a_2.h(root, R.id.signInLabelOr);
                                if (signInLabelOr != null) {
                                    missingId = R.id.signUpBackToLoginBtn;
                                    TextView signUpBackToLoginBtn = (TextView) e.a_2.h(root, R.id.signUpBackToLoginBtn);
                                    if (signUpBackToLoginBtn != null) {
                                        missingId = R.id.signUpCheckBox;
                                        CheckBox signUpCheckBox = (CheckBox) e.a_2.h(root, R.id.signUpCheckBox);
                                        if (signUpCheckBox != null) {
                                            missingId = R.id.signUpCheckBoxText;
                                            TextView signUpCheckBoxText = (TextView) e.a_2.h(root, R.id.signUpCheckBoxText);
                                            if (signUpCheckBoxText != null) {
                                                missingId = R.id.signUpContinueBtn;
                                                Button signUpContinueBtn = (Button) e.a_2.h(root, R.id.signUpContinueBtn);
                                                if (signUpContinueBtn != null) {
                                                    missingId = R.id.signUpProgressBar;
                                                    AVLoadingIndicatorView signUpProgressBar = (AVLoadingIndicatorView) e.a_2.h(root, R.id.signUpProgressBar);
                                                    if (signUpProgressBar != null) {
                                                        missingId = R.id.signUpTopBar;
                                                        RelativeLayout signUpTopBar = (RelativeLayout) e.a_2.h(root, R.id.signUpTopBar);
                                                        if (signUpTopBar != null) {
                                                            missingId = R.id.signUpTopPart;
                                                            ConstraintLayout signUpTopPart = (ConstraintLayout) e.a_2.h(root, R.id.signUpTopPart);
                                                            if (signUpTopPart != null) {
                                                                missingId = R.id.socialBtnLayout;
                                                                LinearLayout socialBtnLayout = (LinearLayout) e.a_2.h(root, R.id.socialBtnLayout);
                                                                if (socialBtnLayout != null) {
                                                                    // This is reached only when all fifteen results are
                                                                    // non-null, and they are passed in the same order
                                                                    // they were checked.
                                                                    return new FragmentSignUpBinding((ConstraintLayout) root, backLayerProgress, dividerLayout, facebookSignUpButton, gmailSignUpButton, mainPageTitle, signInCheckboxLayout, signInLabelOr, signUpBackToLoginBtn, signUpCheckBox, signUpCheckBoxText, signUpContinueBtn, signUpProgressBar, signUpTopBar, signUpTopPart, socialBtnLayout);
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

        // Control reaches this point only after some result was null. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
