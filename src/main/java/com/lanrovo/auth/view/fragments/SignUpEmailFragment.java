/*
 * Email sign-up screen with first name, last name, email and password fields. onViewCreated
 * attaches a SignUpClickListener with a distinct index to six controls. It gives each field a text
 * watcher and a focus listener holding that field's label, error text and this fragment. For
 * right-to-left languages it also start-aligns the fields and ellipsizes them at the end. It then
 * observes only the sign-up view model's state, makes links in the terms text clickable and sets
 * the continue label. resetFieldState and showErrorState switch a field between its typing look
 * and its error look.
 */
package com.lanrovo.auth.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import authfragments.SignUpBinder;
import authfragments.SignUpClickListener;
import authfragments.SignUpFocusListener;
import authfragments.SignUpTextWatcher;
import authfragments.StoreOwnerProvider;
import authfragments.ViewModelLazyInitializer;

import com.lanrovo.videocore.base.BaseFragment;


import com.google.android.gms.internal.play_billing.DisplayTexts;
import com.lanrovo.jalvomex.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import databinding.FragmentSignUpEmailBinding;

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

import viewmodel.SignUpViewModel;

import viewutil.ViewBindingsKt;

public final class SignUpEmailFragment extends BaseFragment {
    /**
     * Holds the single KProperty used as the key for each read of the binding delegate.
     */
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty binding;
    public boolean pendingFocus;
    public final Lazy viewModel;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] =
                new PropertyReference1Impl(SignUpEmailFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentSignUpEmailBinding;", 0);
        Reflection.property1((PropertyReference1Impl) kPropertyArr[0]);
        delegatedProperties = kPropertyArr;
    }

    public SignUpEmailFragment() {
        super(R.layout.fragment_sign_up_email);
        this.binding = ViewBindingsKt.viewBinding(this, SignUpBinder.bind);
        StoreOwnerProvider storeProducer = new StoreOwnerProvider(2, this);
        // Resolved on the first getValue in onViewCreated; LazyThreadSafetyMode.NONE means no
        // locking, so access must stay on the UI thread.
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, storeProducer, null, null, 2));
    }

    /**
     * Restores the typing background and hides the error text with GONE so it stops taking layout
     * space, reversing showErrorState.
     */
    public static final void resetFieldState(SignUpEmailFragment signUpEmailFragment, EditText editText,
                                             TextView textView) {
        // The fragment is only touched here, where getClass() throws NullPointerException if it is
        // null.
        signUpEmailFragment.getClass();
        editText.setBackgroundResource(R.drawable.shape_editor_input_typing);
        textView.setVisibility(View.GONE);
    }

    /**
     * Marks a field invalid with the error background and a visible message; resetFieldState
     * reverses both changes.
     */
    public static void showErrorState(EditText editText, TextView textView, String errorMessage) {
        editText.setBackgroundResource(R.drawable.shape_edit_text_error);
        textView.setText(errorMessage);
        textView.setVisibility(View.VISIBLE);
    }


    /**
     * Reads the binding through the delegate keyed by delegatedProperties[0]; in this class it is
     * only called after the view exists.
     */
    public final FragmentSignUpEmailBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (FragmentSignUpEmailBinding) binding.getValue(this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Indices 0 to 5 are the only thing that tells these six listeners of one class apart.
        getBinding().backButton.setOnClickListener(new SignUpClickListener(this, 0));
        getBinding().googleButton.setOnClickListener(new SignUpClickListener(this, 1));
        getBinding().facebookButton.setOnClickListener(new SignUpClickListener(this, 2));
        getBinding().signUpButton.setOnClickListener(new SignUpClickListener(this, 3));
        getBinding().continueButton.setOnClickListener(new SignUpClickListener(this, 4));
        getBinding().closeButton.setOnClickListener(new SignUpClickListener(this, 5));


        TextView firstNameText = getBinding().signUpFirstNameET;
        Intrinsics.checkNotNullExpressionValue(firstNameText, "signUpFirstNameET");
        // The four watchers share SignUpTextWatcher and differ only by index: 0 first name, 1 last
        // name, 2 email, 3 password.
        firstNameText.addTextChangedListener(new SignUpTextWatcher(this, 0));

        TextView lastNameText = getBinding().signUpLastNameET;
        Intrinsics.checkNotNullExpressionValue(lastNameText, "signUpLastNameET");
        lastNameText.addTextChangedListener(new SignUpTextWatcher(this, 1));

        TextView emailText = getBinding().signUpEmailET;
        Intrinsics.checkNotNullExpressionValue(emailText, "signUpEmailET");
        emailText.addTextChangedListener(new SignUpTextWatcher(this, 2));

        TextView passText = getBinding().signUpPassET;
        Intrinsics.checkNotNullExpressionValue(passText, "signUpPassET");
        passText.addTextChangedListener(new SignUpTextWatcher(this, 3));


        EditText firstNameEditText = getBinding().signUpFirstNameET;
        Intrinsics.checkNotNullExpressionValue(firstNameEditText, "signUpFirstNameET");
        TextView firstNameLabel = getBinding().signUpFirstNameLabel;
        Intrinsics.checkNotNullExpressionValue(firstNameLabel, "signUpFirstNameLabel");
        TextView firstNameErrorText = getBinding().signUpFirstNameErrorText;
        Intrinsics.checkNotNullExpressionValue(firstNameErrorText, "signUpFirstNameErrorText");
        // Each focus listener here also gets the field's error text, unlike the login screen,
        // which passes only the field and its label.
        firstNameEditText.setOnFocusChangeListener(new SignUpFocusListener(firstNameEditText, firstNameLabel, this,
                firstNameErrorText));

        EditText lastNameEditText = getBinding().signUpLastNameET;
        Intrinsics.checkNotNullExpressionValue(lastNameEditText, "signUpLastNameET");
        TextView lastNameLabel = getBinding().signUpLastNameLabel;
        Intrinsics.checkNotNullExpressionValue(lastNameLabel, "signUpLastNameLabel");
        TextView lastNameErrorText = getBinding().signUpLastNameErrorText;
        Intrinsics.checkNotNullExpressionValue(lastNameErrorText, "signUpLastNameErrorText");
        lastNameEditText.setOnFocusChangeListener(new SignUpFocusListener(lastNameEditText, lastNameLabel, this,
                lastNameErrorText));

        EditText emailEditText = getBinding().signUpEmailET;
        Intrinsics.checkNotNullExpressionValue(emailEditText, "signUpEmailET");
        TextView emailLabel = getBinding().signUpEmailLabel;
        Intrinsics.checkNotNullExpressionValue(emailLabel, "signUpEmailLabel");
        TextView emailErrorText = getBinding().signUpEmailErrorText;
        Intrinsics.checkNotNullExpressionValue(emailErrorText, "signUpEmailErrorText");
        emailEditText.setOnFocusChangeListener(new SignUpFocusListener(emailEditText, emailLabel, this,
                emailErrorText));

        EditText passEditText = getBinding().signUpPassET;
        Intrinsics.checkNotNullExpressionValue(passEditText, "signUpPassET");
        TextView passLabel = getBinding().signUpPassLabel;
        Intrinsics.checkNotNullExpressionValue(passLabel, "signUpPassLabel");
        TextView passErrorText = getBinding().signUpPassErrorText;
        Intrinsics.checkNotNullExpressionValue(passErrorText, "signUpPassErrorText");
        passEditText.setOnFocusChangeListener(new SignUpFocusListener(passEditText, passLabel, this,
                passErrorText));



        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Tests the bare language code of the default locale, so regional variants of a listed
        // language match too.
        if (((Set) RtlLanguages.languages.getValue()).contains(locale.getLanguage())) {
            EditText firstNameInput = getBinding().signUpFirstNameET;
            Intrinsics.checkNotNullExpressionValue(firstNameInput, "signUpFirstNameET");
            // START resolves against layout direction, and END ellipsizing keeps the start of long
            // text visible.
            firstNameInput.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            firstNameInput.setEllipsize(truncateAt);
            EditText lastNameInput = getBinding().signUpLastNameET;
            Intrinsics.checkNotNullExpressionValue(lastNameInput, "signUpLastNameET");
            lastNameInput.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            lastNameInput.setEllipsize(truncateAt);
            EditText emailInput = getBinding().signUpEmailET;
            Intrinsics.checkNotNullExpressionValue(emailInput, "signUpEmailET");
            emailInput.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            emailInput.setEllipsize(truncateAt);
            EditText passInput = getBinding().signUpPassET;
            Intrinsics.checkNotNullExpressionValue(passInput, "signUpPassET");
            passInput.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            passInput.setEllipsize(truncateAt);
        }


        ((SignUpViewModel) viewModel.getValue()).state.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(7, this)));


        // LinkMovementMethod makes link spans in the terms text respond to taps; without it they
        // show but do nothing.
        getBinding().termsText.setMovementMethod(LinkMovementMethod.getInstance());

        TextView textView13 = getBinding().continueButton;
        String string = getResources().getString(R.string.auth_continue);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Locale.ROOT keeps device case rules such as the Turkish dotted i from altering the
        // label; "CONTINUE" becomes "continue" before it is capitalized.
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        textView13.setText(DisplayTexts.capitalized(lowerCase));
    }
}
