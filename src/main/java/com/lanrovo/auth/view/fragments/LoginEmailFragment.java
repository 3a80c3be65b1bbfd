/*
 * Email login screen. onViewCreated attaches click listeners to seven buttons and links, and gives
 * the email and password fields text watchers and focus listeners. For right-to-left languages it
 * start-aligns both fields and ellipsizes them at the end. It then observes the login view model's
 * state and events through the view lifecycle and sets the continue button label. The view model
 * is created lazily on first use, and the binding is read through a delegate keyed by
 * delegatedProperties[0].
 */
package com.lanrovo.auth.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import authfragments.EmailFocusListener;
import authfragments.LoginEmailBinder;
import authfragments.LoginEmailClickListener;
import authfragments.LoginEmailTextWatcher;
import authfragments.StoreOwnerProvider;
import authfragments.ViewModelLazyInitializer;

import com.lanrovo.videocore.base.BaseFragment;


import com.google.android.gms.internal.play_billing.DisplayTexts;
import com.lanrovo.jalvomex.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.FragmentLoginEmailBinding;

import i18n.RtlLanguages;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Set;

import observers.AuthObserverCallback;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import support.Observer;

import kotlin.properties.ReadOnlyProperty;

import app.login.LoginViewModel;

import viewutil.ViewBindingsKt;

public final class LoginEmailFragment extends BaseFragment {
    /**
     * Single-entry array whose KProperty is passed to the binding delegate on each read.
     */
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty binding;
    public boolean pendingFocus;
    public final Lazy viewModel;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] =
                new PropertyReference1Impl(LoginEmailFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentLoginEmailBinding;", 0);
        Reflection.property1((PropertyReference1Impl) kPropertyArr[0]);
        delegatedProperties = kPropertyArr;
    }

    public LoginEmailFragment() {
        super(R.layout.fragment_login_email);
        this.binding = ViewBindingsKt.viewBinding(this, LoginEmailBinder.bind);
        StoreOwnerProvider storeProducer = new StoreOwnerProvider(0, this);
        // The view model is created on the first getValue, which happens in onViewCreated; NONE
        // does no locking, so reads must stay on one thread.
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, storeProducer, null, null, 0));
    }

    /**
     * Gives the field the error background and shows errorMessage; nothing here reverts it.
     */
    public static void showErrorState(EditText editText, TextView textView, String errorMessage) {
        editText.setBackgroundResource(R.drawable.shape_edit_text_error);
        textView.setText(errorMessage);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the view binding through the delegate; in this class it is only called from
     * onViewCreated, after the view exists.
     */
    public final FragmentLoginEmailBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (FragmentLoginEmailBinding) binding.getValue(this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each control gets its own LoginEmailClickListener, and the listeners are told apart only
        // by the integer 0 to 6 passed with the fragment.
        getBinding().backButton.setOnClickListener(new LoginEmailClickListener(this, 0));
        getBinding().continueButton.setOnClickListener(new LoginEmailClickListener(this, 1));
        getBinding().forgotPasswordLink.setOnClickListener(new LoginEmailClickListener(this, 2));
        getBinding().loginButton.setOnClickListener(new LoginEmailClickListener(this, 3));
        getBinding().signUpLink.setOnClickListener(new LoginEmailClickListener(this, 4));
        getBinding().facebookButton.setOnClickListener(new LoginEmailClickListener(this, 5));
        getBinding().googleButton.setOnClickListener(new LoginEmailClickListener(this, 6));


        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Matches on the default locale's bare language code, so any country variant of a listed
        // language also takes this branch.
        if (((Set) RtlLanguages.languages.getValue()).contains(locale.getLanguage())) {
            EditText emailEditText = getBinding().emailEditText;
            Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
            // START follows layout direction, so in a right-to-left layout the text sits against
            // the right edge, and END ellipsizing keeps the beginning visible.
            emailEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            emailEditText.setEllipsize(truncateAt);
            EditText passEditText = getBinding().passEditText;
            Intrinsics.checkNotNullExpressionValue(passEditText, "passEditText");
            passEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            passEditText.setEllipsize(truncateAt);
        }


        TextView emailText = getBinding().emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailText, "emailEditText");
        // The two watchers share one class and differ only in the index: 0 for email and 1 for
        // password.
        emailText.addTextChangedListener(new LoginEmailTextWatcher(this, 0));

        TextView passText = getBinding().passEditText;
        Intrinsics.checkNotNullExpressionValue(passText, "passEditText");
        passText.addTextChangedListener(new LoginEmailTextWatcher(this, 1));

        EditText emailEditText = getBinding().emailEditText;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
        TextView signInLabelEmail = getBinding().signInLabelEmail;
        Intrinsics.checkNotNullExpressionValue(signInLabelEmail, "signInLabelEmail");
        // Both fields use the same focus listener class, each paired with its own label and this
        // fragment.
        emailEditText.setOnFocusChangeListener(new EmailFocusListener(emailEditText, signInLabelEmail, this));

        EditText passEditText = getBinding().passEditText;
        Intrinsics.checkNotNullExpressionValue(passEditText, "passEditText");
        TextView signInLabelPass = getBinding().signInLabelPass;
        Intrinsics.checkNotNullExpressionValue(signInLabelPass, "signInLabelPass");
        passEditText.setOnFocusChangeListener(new EmailFocusListener(passEditText, signInLabelPass, this));

        LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
        // Observers are tied to the view lifecycle owner, so they stop with the view instead of
        // outliving it while the fragment stays alive.
        loginViewModel.state.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(3, this)));
        LoginViewModel loginViewModel2 = (LoginViewModel) viewModel.getValue();

        // Events are observed separately from state, with callback code 4 beside code 3 for state.
        loginViewModel2.events.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(4, this)));


        TextView textView = getBinding().continueButton;
        String continueLabel = getResources().getString(R.string.auth_continue);
        Intrinsics.checkNotNullExpressionValue(continueLabel, "getString(...)");
        // Locale.ROOT keeps the lower-casing independent of device case rules such as the Turkish
        // dotted i; for example "CONTINUE" becomes "continue" before capitalized is applied.
        String lowerCase = continueLabel.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        textView.setText(DisplayTexts.capitalized(lowerCase));
    }
}
