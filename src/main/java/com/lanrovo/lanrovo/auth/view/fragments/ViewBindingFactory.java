/*
 * Builds a FragmentLoginBinding from the login layout's root view by looking up each child view by
 * id. A single shared instance is handed to LoginFragment's binding delegate. invoke checks twenty
 * children one after another, recording in i the id it is about to look for. The first lookup that
 * returns null skips all deeper checks and falls through to the exception at the end, which names
 * that id. Only when every child is found is the binding constructed, with the root cast to
 * ConstraintLayout.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import e.ViewBindings;

import ef.Function1;

import ff.FunctionReference;

import mb.FragmentLoginBinding;

import n4.Intrinsics;

public final class ViewBindingFactory extends FunctionReference implements Function1 {
    /**
     * It holds no state, so one shared instance serves every fragment.
     */
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    public ViewBindingFactory() {
        // There is no bound receiver, since the reference targets FragmentLoginBinding's bind;
        // invoke performs that binding directly.
        super(1, FragmentLoginBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/FragmentLoginBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // A null root fails here, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is set before each lookup, so at the throw it always holds the id of the first missing
        // view, never a later one.
        int i = R.id.backLayerProgress;
        // If a view with this id exists but has another type, the cast throws ClassCastException
        // instead of the missing-view exception.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.backLayerProgress);
        if (frameLayout != null) {
            i = R.id.cleanEmailButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.cleanEmailButton);
            if (imageButton != null) {
                i = R.id.emailEditText;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.emailEditText);
                if (editText != null) {
                    i = R.id.emailValidationTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emailValidationTextView);
                    if (textView != null) {
                        i = R.id.facebookLoginButton;
                        // LoginFragment attaches the Facebook click listener to this
                        // RelativeLayout, and LoginEventObserver anchors dialogs to it, so the
                        // layout must keep it as that type.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.facebookLoginButton);
                        if (relativeLayout != null) {
                            i = R.id.facebookLoginIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.facebookLoginIcon);
                            if (imageView != null) {
                                i = R.id.gmailLoginButton;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.gmailLoginButton);
                                if (relativeLayout2 != null) {
                                    i = R.id.gmailLoginIcon;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.gmailLoginIcon);
                                    if (imageView2 != null) {
                                        i = R.id.logInProgressBar;
                                        // This indicator and the backLayerProgress frame are the
                                        // views LoginStateObserver shows and hides.
                                        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.logInProgressBar);
                                        if (aVLoadingIndicatorView != null) {
                                            i = R.id.logInTopBar;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.logInTopBar);
                                            if (relativeLayout3 != null) {
                                                i = R.id.mainPageTitle;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.mainPageTitle);
                                                if (textView2 != null) {
                                                    i = R.id.passEditText;
                                                    // The email and password EditTexts receive text
                                                    // watchers and right-to-left gravity in
                                                    // LoginFragment.
                                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.passEditText);
                                                    if (editText2 != null) {
                                                        i = R.id.passSignInIB;
                                                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.passSignInIB);
                                                        if (imageButton2 != null) {
                                                            i = R.id.passValidationTextView;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.passValidationTextView);
                                                            if (textView3 != null) {
                                                                i = R.id.signInContinueBtn;
                                                                // signInContinueBtn must be a Button because the
                                                                // sign-in error dialogs and their presenter take it
                                                                // as a Button anchor.
                                                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.signInContinueBtn);
                                                                if (button != null) {
                                                                    i = R.id.signInForgetPassBtn;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.signInForgetPassBtn);
                                                                    if (textView4 != null) {
                                                                        i = R.id.signInLabelEmail;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.signInLabelEmail);
                                                                        if (textView5 != null) {
                                                                            i = R.id.signInLabelOr;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.signInLabelOr);
                                                                            if (textView6 != null) {
                                                                                i = R.id.signInLabelPass;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.signInLabelPass);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.signUpBtn;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.signUpBtn);
                                                                                    if (textView8 != null) {
                                                                                        // Arguments follow the lookup order with the root
                                                                                        // first, and they must match the parameter order of
                                                                                        // the FragmentLoginBinding constructor.
                                                                                        return new FragmentLoginBinding((ConstraintLayout) view, frameLayout, imageButton, editText, textView, relativeLayout, imageView, relativeLayout2, imageView2, aVLoadingIndicatorView, relativeLayout3, textView2, editText2, imageButton2, textView3, button, textView4, textView5, textView6, textView7, textView8);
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
        // For example, if the layout lacks signInForgetPassBtn, i holds R.id.signInForgetPassBtn
        // at this point, and the message ends with its resource name in the form
        // package:id/signInForgetPassBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
