/*
 * Turns each registration state from the sign-up view model into screen changes on the
 * SignUpEmailFragment it was built with. Every event first sets the spinner and the dimming back
 * layer, which show only for Loading. An Error then builds and shows a dialog carrying its
 * message, Loading writes a log line, and Success navigates to the registration-success
 * destination with the entered email.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import functions.Function1;

import helpers.CoreHelpers;

import java.util.Objects;

import jvm.FunctionReferenceImpl;

import kotlin.Pair;
import kotlin.Unit;

import logging.Logger;

import reflect.KProperty;

import signup.AlertDialogs;
import signup.DialogOkClickListener;
import signup.WindowUtils;

import viewmodel.RegisterViewModel;

public final class RegisterEventHandler extends FunctionReferenceImpl implements Function1<RegisterViewModel.Register, Unit> {
    public RegisterEventHandler(Object receiver) {
        // Arity 1 with the fragment as receiver; the strings name the fragment's onRegisterEvent
        // member, while invoke below does all the handling itself.
        super(1, receiver, SignUpEmailFragment.class, "onRegisterEvent", "onRegisterEvent(Lcom/lanrovo/lanrovo/auth/viewmodel/RegisterViewModel$Register;)V", 0);
    }

    @Override
    public Unit invoke(final RegisterViewModel.Register event) {
        // The receiver is cast back to the fragment, so building this handler with any other
        // object fails at the first event with a ClassCastException.
        SignUpEmailFragment signUpEmailFragment = (SignUpEmailFragment) this.receiver;
        KProperty[] properties = SignUpEmailFragment.bindingProperties;
        AVLoadingIndicatorView loadingIndicatorView = signUpEmailFragment.getBinding().signUpEmailProgressBar;
        if (event instanceof RegisterViewModel.Register.Loading) {
            loadingIndicatorView.smoothToShow();
        } else {
            loadingIndicatorView.smoothToHide();
        }
        View view = signUpEmailFragment.getBinding().backLayerProgress;
        // 0 is View.VISIBLE and 8 is View.GONE, so the back layer covers the form only while
        // loading and takes no layout space otherwise.
        view.setVisibility(event instanceof RegisterViewModel.Register.Loading ? 0 : 8);
        if (event instanceof RegisterViewModel.Register.Error) {
            Context context = signUpEmailFragment.requireContext();

            String errorMsg = ((RegisterViewModel.Register.Error) event).message;
            Button continueBtn = signUpEmailFragment.getBinding().signUpEmialContinueBtn;
            final Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.DialogAnimation;
            }
            // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before
            // setContentView below and throws if content was already added.
            dialog.requestWindowFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                WindowUtils.setBackgroundColor(0, window2);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            // Both lookups are cast and used without a null check, so the dialog layout must
            // contain these two ids.
            final Button button = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(errorMsg);
            button.setOnClickListener(new DialogOkClickListener(continueBtn, dialog));
            AlertDialogs.show(continueBtn, dialog);

        } else {
            // Reached only for non-Error events: Loading is matched by equality with its single
            // instance and Success by type, and any other state gets only the spinner update
            // above.
            if (Objects.equals(event, RegisterViewModel.Register.Loading.INSTANCE)) {
                View progressView = signUpEmailFragment.getBinding().signUpEmailProgressBar;
                progressView.getVisibility();
                View backLayerView = signUpEmailFragment.getBinding().backLayerProgress;
                backLayerView.getVisibility();
                Logger.DEFAULT.log("loading state", new Object[0]);
            }else if (event instanceof RegisterViewModel.Register.Success) {
                String email = ((RegisterViewModel.Register.Success) event).email;
                // The email goes into the argument bundle under the key sign_up_email_key, and
                // navigation is called with no options.
                Bundle bundle = CoreHelpers.bundleOf(new Pair<>("sign_up_email_key", email));
                NavController navController = NavHostFragment.findNavController(signUpEmailFragment);
                navController.navigate(R.id.action_signUpEmailFragment_to_dialogRegisterSuccess, bundle, null);
            }

        }
        return Unit.INSTANCE;
    }
}
