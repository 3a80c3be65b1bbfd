package com.lanrovo.auth.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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


import com.google.android.gms.internal.play_billing.x_2;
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

/**
 * Sign-up form with first name, last name, email and password, each with its own label and error
 * text.
 */
public final class SignUpEmailFragment extends BaseFragment {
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
        // Resolved on the first getValue with no locking, which first happens in onViewCreated.
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, storeProducer, null, null, 2));
    }

    /**
     * Restores the typing background and hides the error text; the fragment is only null-checked,
     * which throws on null.
     */
    public static final void resetFieldState(SignUpEmailFragment signUpEmailFragment, EditText editText,
                                             TextView textView) {
        signUpEmailFragment.getClass();
        editText.setBackgroundResource(R.drawable.shape_editor_input_typing);
        textView.setVisibility(8);
    }

    /**
     * Same as LoginEmailFragment.showErrorState; nothing here hides the error again.
     */
    public static void showErrorState(EditText editText, TextView textView, String str) {
        editText.setBackgroundResource(R.drawable.shape_edit_text_error);
        textView.setText(str);
        textView.setVisibility(0);
    }


    public final FragmentSignUpEmailBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (FragmentSignUpEmailBinding) binding.getValue(this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each button needs a distinct action value, because the listener class picks its action
        // from it.
        getBinding().backButton.setOnClickListener(new SignUpClickListener(this, 0));
        getBinding().googleButton.setOnClickListener(new SignUpClickListener(this, 1));
        getBinding().facebookButton.setOnClickListener(new SignUpClickListener(this, 2));
        getBinding().signUpButton.setOnClickListener(new SignUpClickListener(this, 3));
        getBinding().continueButton.setOnClickListener(new SignUpClickListener(this, 4));
        getBinding().closeButton.setOnClickListener(new SignUpClickListener(this, 5));


        TextView textView = getBinding().signUpFirstNameET;
        Intrinsics.checkNotNullExpressionValue(textView, "signUpFirstNameET");
        // Watcher values 0 to 3 follow the field order: first name, last name, email, password.
        textView.addTextChangedListener(new SignUpTextWatcher(this, 0));

        TextView textView2 = getBinding().signUpLastNameET;
        Intrinsics.checkNotNullExpressionValue(textView2, "signUpLastNameET");
        textView2.addTextChangedListener(new SignUpTextWatcher(this, 1));

        TextView textView3 = getBinding().signUpEmailET;
        Intrinsics.checkNotNullExpressionValue(textView3, "signUpEmailET");
        textView3.addTextChangedListener(new SignUpTextWatcher(this, 2));

        TextView textView4 = getBinding().signUpPassET;
        Intrinsics.checkNotNullExpressionValue(textView4, "signUpPassET");
        textView4.addTextChangedListener(new SignUpTextWatcher(this, 3));


        EditText editText = getBinding().signUpFirstNameET;
        Intrinsics.checkNotNullExpressionValue(editText, "signUpFirstNameET");
        TextView textView5 = getBinding().signUpFirstNameLabel;
        Intrinsics.checkNotNullExpressionValue(textView5, "signUpFirstNameLabel");
        TextView textView6 = getBinding().signUpFirstNameErrorText;
        Intrinsics.checkNotNullExpressionValue(textView6, "signUpFirstNameErrorText");
        // Each field gets its own label and error text; crossing them would show errors under the
        // wrong field.
        editText.setOnFocusChangeListener(new SignUpFocusListener(editText, textView5, this,
                textView6));

        EditText editText2 = getBinding().signUpLastNameET;
        Intrinsics.checkNotNullExpressionValue(editText2, "signUpLastNameET");
        TextView textView7 = getBinding().signUpLastNameLabel;
        Intrinsics.checkNotNullExpressionValue(textView7, "signUpLastNameLabel");
        TextView textView8 = getBinding().signUpLastNameErrorText;
        Intrinsics.checkNotNullExpressionValue(textView8, "signUpLastNameErrorText");
        editText2.setOnFocusChangeListener(new SignUpFocusListener(editText2, textView7, this,
                textView8));

        EditText editText3 = getBinding().signUpEmailET;
        Intrinsics.checkNotNullExpressionValue(editText3, "signUpEmailET");
        TextView textView9 = getBinding().signUpEmailLabel;
        Intrinsics.checkNotNullExpressionValue(textView9, "signUpEmailLabel");
        TextView textView10 = getBinding().signUpEmailErrorText;
        Intrinsics.checkNotNullExpressionValue(textView10, "signUpEmailErrorText");
        editText3.setOnFocusChangeListener(new SignUpFocusListener(editText3, textView9, this,
                textView10));

        EditText editText4 = getBinding().signUpPassET;
        Intrinsics.checkNotNullExpressionValue(editText4, "signUpPassET");
        TextView textView11 = getBinding().signUpPassLabel;
        Intrinsics.checkNotNullExpressionValue(textView11, "signUpPassLabel");
        TextView textView12 = getBinding().signUpPassErrorText;
        Intrinsics.checkNotNullExpressionValue(textView12, "signUpPassErrorText");
        editText4.setOnFocusChangeListener(new SignUpFocusListener(editText4, textView11, this,
                textView12));



        // Applies to all four fields and checks the language code only, as on the login email
        // screen.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        if (((Set) RtlLanguages.languages.getValue()).contains(locale.getLanguage())) {
            EditText editText5 = getBinding().signUpFirstNameET;
            Intrinsics.checkNotNullExpressionValue(editText5, "signUpFirstNameET");
            editText5.setGravity(8388627);
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            editText5.setEllipsize(truncateAt);
            EditText editText6 = getBinding().signUpLastNameET;
            Intrinsics.checkNotNullExpressionValue(editText6, "signUpLastNameET");
            editText6.setGravity(8388627);
            editText6.setEllipsize(truncateAt);
            EditText editText7 = getBinding().signUpEmailET;
            Intrinsics.checkNotNullExpressionValue(editText7, "signUpEmailET");
            editText7.setGravity(8388627);
            editText7.setEllipsize(truncateAt);
            EditText editText8 = getBinding().signUpPassET;
            Intrinsics.checkNotNullExpressionValue(editText8, "signUpPassET");
            editText8.setGravity(8388627);
            editText8.setEllipsize(truncateAt);
        }


        ((SignUpViewModel) viewModel.getValue()).state.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(7, this)));


        // Without LinkMovementMethod, links in the terms text are drawn but do not respond to
        // taps.
        getBinding().termsText.setMovementMethod(LinkMovementMethod.getInstance());

        TextView textView13 = getBinding().continueButton;
        String string = getResources().getString(R.string.auth_continue);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Locale.ROOT keeps the lowercase form the same on every device locale.
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        textView13.setText(x_2.h(lowerCase));
    }
}
