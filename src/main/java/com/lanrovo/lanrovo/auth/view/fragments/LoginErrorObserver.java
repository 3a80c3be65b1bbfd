/*
 * Turns view-model events from the sign-up screen into error dialogs. The receiver given to the
 * constructor is the SignUpFragment, and d reads it back on every call. Three singleton events
 * each get a dialog: no email from Facebook, a Facebook error and a Google error. Each dialog is
 * built the same way and is tied to the social button that started that flow. Any other event
 * passes through with nothing shown.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrovo.jalvomex.R;

import ef.l_2;

import ff.i_2;

import java.util.Objects;

import kf.h_2;

import n4.x_2;

import ue.q_2;

import ui.DialogOkClickListener;
import ui.ErrorDialogHelper;
import ui.WindowHelper;

import viewmodel.LoginViewModel;

public final class LoginErrorObserver extends i_2 implements l_2 {
    /**
     * The receiver is stored by the superclass and cast back to SignUpFragment in d, so
     * constructing this with any other object fails on the first event. The strings passed to
     * super name the fragment's bindError target, which takes one argument.
     */
    public LoginErrorObserver(Object receiver) {
        super(1, receiver, SignUpFragment.class, "bindError", "bindError(Lcom/lanrovo/lanrovo/auth/viewmodel/LoginViewModel$Event;)V", 0);
    }

    @Override
    public Object d(Object object) {
        // The argument must be a LoginViewModel.Event; anything else throws ClassCastException
        // here.
        LoginViewModel.Event event = (LoginViewModel.Event) object;
        x_2.h(event, "p0");
        SignUpFragment fragment = (SignUpFragment) this.r;
        h_2[] propertyRefs = SignUpFragment.propertyRefs;
        Objects.requireNonNull(fragment);

        // Each event kind is a singleton INSTANCE, so every branch tests the event against one
        // instance.
        if (x_2.d(event, LoginViewModel.Event.NoEmailInFacebook.INSTANCE)) {
            Context context = fragment.requireContext();
            String errorMsg = fragment.getResources().getString(R.string.auth_no_email_in_fb);
            x_2.g(errorMsg, "resources.getString(R.string.auth_no_email_in_fb)");
            // The Facebook button is both the button handed to the OK listener and the button
            // passed to ErrorDialogHelper.show together with the dialog.
            RelativeLayout facebookButton = fragment.getBinding().facebookSignUpButton;
            x_2.g(facebookButton, "binding.facebookSignUpButton");
            x_2.h(context, "context");
            x_2.h(errorMsg, "errorMsg");
            x_2.h(facebookButton, "continueBtn");
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params;
            // getWindow can return null, so the window attributes, and with them the animation
            // style, are only touched when a window exists.
            if (window == null) {
                params = null;
            } else {
                params = window.getAttributes();
            }

            if (params != null) {
                params.windowAnimations = R.style.DialogAnimation;
            }

            // This must run before setContentView; Android rejects window feature requests once
            // content has been added.
            dialog.requestWindowFeature(1);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowHelper.setBackgroundColor(0, dialogWindow);
            }

            // The button and message lookups only work after the content view is set; before that
            // findViewById would return null.
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okBtn = (Button) dialog.findViewById(R.id.dialogOkBtn);
            TextView errorMessage = (TextView) dialog.findViewById(R.id.errorMessage);
            errorMessage.setText(errorMsg);
            okBtn.setOnClickListener(new DialogOkClickListener(facebookButton, dialog));
            ErrorDialogHelper.show(facebookButton, dialog);
        } else if (x_2.d(event, LoginViewModel.Event.FacebookError.INSTANCE)) {
            Context context = fragment.requireContext();
            String errorMsg = fragment.getResources().getString(R.string.general_somethingWrong);
            x_2.g(errorMsg, "resources.getString(R.st…g.general_somethingWrong)");
            RelativeLayout facebookButton = fragment.getBinding().facebookSignUpButton;
            x_2.g(facebookButton, "binding.facebookSignUpButton");
            x_2.h(context, "context");
            x_2.h(errorMsg, "errorMsg");
            x_2.h(facebookButton, "continueBtn");
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params;
            if (window == null) {
                params = null;
            } else {
                params = window.getAttributes();
            }

            if (params != null) {
                params.windowAnimations = R.style.DialogAnimation;
            }

            dialog.requestWindowFeature(1);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowHelper.setBackgroundColor(0, dialogWindow);
            }

            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okBtn = (Button) dialog.findViewById(R.id.dialogOkBtn);
            TextView errorMessage = (TextView) dialog.findViewById(R.id.errorMessage);
            errorMessage.setText(errorMsg);
            okBtn.setOnClickListener(new DialogOkClickListener(facebookButton, dialog));
            ErrorDialogHelper.show(facebookButton, dialog);
        } else if (x_2.d(event, LoginViewModel.Event.GoogleError.INSTANCE)) {
            Context context = fragment.requireContext();
            String errorMsg = fragment.getResources().getString(R.string.general_somethingWrong);
            x_2.g(errorMsg, "resources.getString(R.st…g.general_somethingWrong)");
            RelativeLayout gmailButton = fragment.getBinding().gmailSignUpButton;
            x_2.g(gmailButton, "binding.gmailSignUpButton");
            x_2.h(context, "context");
            x_2.h(errorMsg, "errorMsg");
            x_2.h(gmailButton, "continueBtn");
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params;
            if (window == null) {
                params = null;
            } else {
                params = window.getAttributes();
            }

            if (params != null) {
                params.windowAnimations = R.style.DialogAnimation;
            }

            dialog.requestWindowFeature(1);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowHelper.setBackgroundColor(0, dialogWindow);
            }

            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okBtn = (Button) dialog.findViewById(R.id.dialogOkBtn);
            TextView errorMessage = (TextView) dialog.findViewById(R.id.errorMessage);
            errorMessage.setText(errorMsg);
            okBtn.setOnClickListener(new DialogOkClickListener(gmailButton, dialog));
            ErrorDialogHelper.show(gmailButton, dialog);
        }

        // The same value is returned for every event, whether or not a dialog was shown.
        return q_2.a;
    }
}
