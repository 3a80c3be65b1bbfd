/*
 * Turns each login event from the view model into an error dialog on the login screen. It acts as
 * a function reference to the fragment's bindError, and LoginFragment registers it on the view
 * model's events. invoke picks a branch by event kind, then chooses a message and an anchor view.
 * Every branch then builds the dialog in the same order: window animation, no title, background,
 * content layout, message text, OK handler, show. Facebook and Google events anchor to their
 * social buttons and use the social dialog classes, while the other events anchor to the sign-in
 * continue button. An event that matches no branch shows nothing.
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

import ef.Function1;

import ff.FunctionReference;

import ib.ActionClickListener;
import ib.DialogWindowHelper;
import ib.SignInDialogPresenter;
import ib.SignInErrorDialogFactory;
import ib.SocialDialogPresenter;
import ib.SocialErrorDialogFactory;
import ib.StringResources;

import java.util.Objects;

import jb.LoginViewModel;

import n4.Intrinsics;

import ue.Unit;

/**
 * The receiver is the fragment that invoke casts back and drives, and the name and JVM signature
 * strings identify the referenced bindError method.
 */
public final class LoginEventObserver extends FunctionReference implements Function1 {
    public LoginEventObserver(Object receiver) {
        super(1, receiver, LoginFragment.class, "bindError", "bindError(Lcom/lanrovo/lanrovo/auth/viewmodel/LoginViewModel$Event;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The cast relies on the observer delivering only LoginViewModel.Event values; anything
        // else throws ClassCastException before the null check runs.
        LoginViewModel.Event event = (LoginViewModel.Event) o;
        Intrinsics.checkNotNullParameter(event, "p0");
        // LoginFragment passes itself as the receiver when it registers this observer, so the cast
        // holds for that use.
        LoginFragment fragment = (LoginFragment) this.receiver;
        Objects.requireNonNull(fragment);
        // Events without a payload are singletons, compared by equality against their INSTANCE.
        // ErrorMessage carries text, so the last branch matches it by type. The checks run in
        // order, and at most one branch runs.
        if (Intrinsics.areEqual(event, LoginViewModel.Event.FacebookNoEmail.INSTANCE)) {
            Context context = fragment.requireContext();
            // Only this case and IncorrectCredentials have their own message text; the other fixed
            // failures share R.string.general_somethingWrong.
            String message = StringResources.getString(fragment, R.string.auth_no_email_in_fb,
                    "resources.getString(R.string.auth_no_email_in_fb)");
            // The Facebook button serves as the factory's anchor and is also handed to the OK
            // listener and the presenter, so the whole dialog is tied to that button.
            RelativeLayout facebookButton = fragment.getBinding().facebookLoginButton;
            Dialog dialog = SocialErrorDialogFactory.create(facebookButton, "binding.facebookLoginButton", context, "context", message, "errorMsg", facebookButton,
                    "continueBtn", context);
            // getWindow may return null, so the animation style is set only when window attributes
            // exist; the rest of the setup still runs without it.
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
            // 1 is Window.FEATURE_NO_TITLE. Android requires window features to be requested
            // before setContentView, so moving this call below the content call would throw.
            dialog.requestWindowFeature(1);
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            // All branches inflate this same layout, so it must contain dialogOkBtn as a Button
            // and errorMessage as a TextView. A missing id makes the next lines throw on a null
            // view.
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            // The OK handler gets this dialog instance together with its anchor, because each call
            // asks the factory for a dialog and configures it from scratch.
            okButton.setOnClickListener(new ActionClickListener(facebookButton, dialog));
            // Facebook and Google failures are shown through the social presenter; the sign-in
            // branches use SignInDialogPresenter instead.
            SocialDialogPresenter.show(facebookButton, dialog);
        } else if (Intrinsics.areEqual(event, LoginViewModel.Event.FacebookFailed.INSTANCE)) {
            Context context = fragment.requireContext();
            String message = StringResources.getString(fragment, R.string.general_somethingWrong,
                    "resources.getString(R.st\u2026g.general_somethingWrong)");
            RelativeLayout facebookButton = fragment.getBinding().facebookLoginButton;
            Dialog dialog = SocialErrorDialogFactory.create(facebookButton, "binding.facebookLoginButton", context, "context", message, "errorMsg", facebookButton,
                    "continueBtn", context);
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
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            okButton.setOnClickListener(new ActionClickListener(facebookButton, dialog));
            SocialDialogPresenter.show(facebookButton, dialog);
        } else if (Intrinsics.areEqual(event, LoginViewModel.Event.GoogleFailed.INSTANCE)) {
            Context context = fragment.requireContext();
            String message = StringResources.getString(fragment, R.string.general_somethingWrong,
                    "resources.getString(R.st\u2026g.general_somethingWrong)");
            RelativeLayout gmailButton = fragment.getBinding().gmailLoginButton;
            Dialog dialog = SocialErrorDialogFactory.create(gmailButton, "binding.gmailLoginButton", context, "context", message, "errorMsg", gmailButton, "continueBtn",
                    context);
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
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            okButton.setOnClickListener(new ActionClickListener(gmailButton, dialog));
            SocialDialogPresenter.show(gmailButton, dialog);
        } else if (Intrinsics.areEqual(event, LoginViewModel.Event.LoginFailed.INSTANCE)) {
            Context context = fragment.requireContext();
            String message = StringResources.getString(fragment, R.string.general_somethingWrong,
                    "resources.getString(R.st\u2026g.general_somethingWrong)");
            Button continueButton = fragment.getBinding().signInContinueBtn;
            Dialog dialog = SignInErrorDialogFactory.create(continueButton, "binding.signInContinueBtn", context, "context", message, "errorMsg", continueButton, "continueBtn",
                    context);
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
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            okButton.setOnClickListener(new ActionClickListener(continueButton, dialog));
            SignInDialogPresenter.show(continueButton, dialog);
        } else if (Intrinsics.areEqual(event, LoginViewModel.Event.IncorrectCredentials.INSTANCE)) {
            Context context = fragment.requireContext();
            String message = StringResources.getString(fragment, R.string.auth_incorrectCredentials,
                    "resources.getString(R.st\u2026uth_incorrectCredentials)");
            Button continueButton = fragment.getBinding().signInContinueBtn;
            Dialog dialog = SignInErrorDialogFactory.create(continueButton, "binding.signInContinueBtn", context, "context", message, "errorMsg", continueButton, "continueBtn",
                    context);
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
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            okButton.setOnClickListener(new ActionClickListener(continueButton, dialog));
            SignInDialogPresenter.show(continueButton, dialog);
        } else if (event instanceof LoginViewModel.Event.ErrorMessage) {
            Context context = fragment.requireContext();
            // The text is used as is, with no fallback substituted, so whatever the view model put
            // in message is what the dialog displays.
            String message = ((LoginViewModel.Event.ErrorMessage) event).message;
            Button continueButton = fragment.getBinding().signInContinueBtn;
            Dialog dialog = SignInErrorDialogFactory.create(continueButton, "binding.signInContinueBtn", context, "context", message, "errorMsg", continueButton, "continueBtn",
                    context);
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
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                DialogWindowHelper.setBackground(0, window1);
            }
            dialog.setContentView(R.layout.dialog_show_error_msg);
            Button okButton = (Button) dialog.findViewById(R.id.dialogOkBtn);
            ((TextView) dialog.findViewById(R.id.errorMessage)).setText(message);
            okButton.setOnClickListener(new ActionClickListener(continueButton, dialog));
            SignInDialogPresenter.show(continueButton, dialog);
        }
        // Unit is returned for every event, whether or not a dialog was shown, because Function1
        // must produce a result.
        return Unit.INSTANCE;
    }
}
