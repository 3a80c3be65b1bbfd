/*
 * Sign-up form screen: it inflates fragment_sign_up_email, reaches its views through a
 * view-binding delegate built with ViewBinder, and resolves RegisterViewModel lazily through
 * ViewModelInitializer, which StoreOwnerProvider scopes to this fragment. onViewCreated attaches
 * the text watchers and the shared click listener, aligns the inputs for right-to-left locales,
 * and connects RegisterEventHandler to the view model's registerEvent. The static property array
 * is filled during class initialization, before any instance can call getBinding.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import databinding.FragmentSignUpEmailBinding;

import java.util.Locale;

import jvm.PropertyReference1Impl;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyProvider;

import localization.LocaleUtils;

import observers.ObserverWrapper;

import reflect.KProperty;

import signup.EmailTextWatcher;
import signup.NameTextWatcher;
import signup.PasswordTextWatcher;
import signup.RepeatPasswordTextWatcher;
import signup.SignUpClickListener;

import viewbindings.ViewBindingDelegates;

import viewmodel.RegisterViewModel;

public final class SignUpEmailFragment extends Fragment {
    public final FragmentViewBindingDelegate binding;
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race across threads;
     * here that first read happens in onViewCreated on the main thread.
     */
    public final Lazy viewModel;
    public boolean passwordVisible;
    /**
     * Holds one property reference, at index 0, which is the key used to read the binding
     * delegate.
     */
    public static final KProperty[] bindingProperties;

    public SignUpEmailFragment() {
        super(R.layout.fragment_sign_up_email);
        binding = ViewBindingDelegates.viewBinding(this, ViewBinder.INSTANCE);
        StoreOwnerProvider storeOwnerProvider = new StoreOwnerProvider(this);
        // Nothing is resolved yet; ViewModelInitializer runs on the first getValue and asks for
        // the view model from this fragment's own store.
        viewModel = LazyProvider.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, storeOwnerProvider, null));
    }

    public final FragmentSignUpEmailBinding getBinding() {
        // Casts the delegate's value to the concrete binding type, keyed by the reference built in
        // the static block.
        return (FragmentSignUpEmailBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Restores the default edit-text background and hides the error text with GONE (8), which
     * undoes the error display for one field.
     */
    public static final void clearError(SignUpEmailFragment fragment, final EditText editText, final TextView textView) {
        editText.setBackgroundResource(R.drawable.shape_edit_text);
        textView.setVisibility(8);
    }

    /**
     * Each call flips the visibility of the field passed in, judged from that field's own input
     * type. The fragment-wide flag records the last state set.
     */
    public final void togglePasswordVisibility(EditText edittext, ImageButton imageViewShow) {
        // TYPE_MASK_VARIATION (0xff0) keeps only the variation bits. A hidden field typed
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81, and 0x81 & 0xff0 is 0x80, so it
        // matches and the text is revealed; a visible-password variation (0x90) takes the else
        // branch.
        if ((edittext.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // Setting plain TYPE_CLASS_TEXT replaces the whole input type and drops any other
            // flags the layout gave the field.
            edittext.setInputType(InputType.TYPE_CLASS_TEXT);
            imageViewShow.setImageResource(R.drawable.ic_eye_off);
            passwordVisible = true;

        } else {
            edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageViewShow.setImageResource(R.drawable.ic_eye);
            passwordVisible = false;
        }
    }

    /**
     * Events are observed with the view's lifecycle owner rather than the fragment's, so each
     * newly created view gets its own handler tied to that view's lifetime.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One listener class serves all five buttons; the integer code, 0 to 4 here, selects the
        // action each instance performs.
        getBinding().signUpEmialContinueBtn.setOnClickListener(new SignUpClickListener(this, 1));

        getBinding().signUpNameET.addTextChangedListener(new NameTextWatcher(this));
        getBinding().signUpEmailET.addTextChangedListener(new EmailTextWatcher(this));
        getBinding().signUpPassET.addTextChangedListener(new PasswordTextWatcher(this));
        getBinding().signUpRepeatPassET.addTextChangedListener(new RepeatPasswordTextWatcher(this));

        getBinding().signUpCleanNameBtn.setOnClickListener(new SignUpClickListener(this, 4));

        getBinding().signUpCleanEmailBtn.setOnClickListener(new SignUpClickListener(this, 2));

        getBinding().passEyeSignUpIB.setOnClickListener(new SignUpClickListener(this, 0));
        getBinding().repeatPassEyeSignUpIB.setOnClickListener(new SignUpClickListener(this, 3));

        LocaleUtils localeUtil = LocaleUtils.INSTANCE;
        Locale defaultLocale = Locale.getDefault();
        boolean isSpecialLocale = localeUtil.isRtlLocale(defaultLocale);

        // Align the input fields to the end for right-to-left locales
        if (isSpecialLocale){

            EditText signUpNameET = getBinding().signUpNameET;
            signUpNameET.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            signUpNameET.setEllipsize(TextUtils.TruncateAt.END);

            EditText signUpEmailET = getBinding().signUpEmailET;
            signUpEmailET.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            signUpEmailET.setEllipsize(TextUtils.TruncateAt.END);
            EditText signUpPassET = getBinding().signUpPassET;
            signUpPassET.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            signUpPassET.setEllipsize(TextUtils.TruncateAt.END);
            EditText signUpRepeatPassET = getBinding().signUpRepeatPassET;
            signUpRepeatPassET.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            signUpRepeatPassET.setEllipsize(TextUtils.TruncateAt.END);

        }

        ((RegisterViewModel) viewModel.getValue()).registerEvent.observe(getViewLifecycleOwner(), new ObserverWrapper<>(new RegisterEventHandler(this)));


        // LinkMovementMethod makes links inside the checkbox text respond to taps.
        getBinding().signUpEmialCheckBoxText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static {
        // Reference to the binding property with its getter signature, used only as the delegate
        // key.
        PropertyReference1Impl property = new PropertyReference1Impl(SignUpEmailFragment.class, "binding",
                "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentSignUpEmailBinding;", 0);
        bindingProperties = new KProperty[]{property};
    }
}
