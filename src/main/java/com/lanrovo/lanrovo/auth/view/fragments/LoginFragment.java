/*
 * Hosts the login screen. It binds the fragment_login layout, wires the email, password, Facebook
 * and Google controls to their listeners, and routes activity results. onViewCreated must run
 * before onActivityResult, because onViewCreated creates the Facebook callback manager that
 * onActivityResult needs. The binding is reached through a delegate built from ViewBindingFactory,
 * and the view model is created lazily on the first getViewModel call. Login state and one-off
 * events come back from the view model through LoginStateObserver and LoginEventObserver, both
 * tied to the view lifecycle.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;

import ae.FacebookSignInFlow;

import f6.GoogleSignInHelper;

import ff.MutablePropertyReference1Impl;
import ff.Reflection;

import g6.GoogleSignInOptionsExtensionParcelable;

import ib.ActionClickListener;
import ib.EmailTextWatcher;
import ib.LoginClickListener;
import ib.PassTextWatcher;

import j3.CallbackManagerImpl;

import jb.LoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kb.ObserverWrapper;

import kf.KProperty;

import l7.Task;

import mb.FragmentLoginBinding;

import n4.Intrinsics;

import of.SharedExtensions;

import pc.FragmentViewBindingDelegateKt;

import qc.LocaleHelper;

import rf.Flow;

import ta.LazyKt;

import ue.Lazy;
import ue.LazyThreadSafetyMode;

import x2.CallbackManager;

public final class LoginFragment extends Fragment {
    /**
     * Holds the property reference for binding that getBinding passes to the delegate; the static
     * initializer fills it once, and index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties;
    public CallbackManager facebookCallbackManager;
    public GoogleSignInHelper googleSignInHelper;
    public boolean isPasswordVisible;
    /**
     * The delegate turns the fragment's view into a FragmentLoginBinding through
     * ViewBindingFactory.INSTANCE.
     */
    public final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegateKt.viewBinding(this, ViewBindingFactory.INSTANCE);
    public final Lazy viewModelLazy;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(LoginFragment.class, "binding",
                "getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentLoginBinding;", 0);
        Objects.requireNonNull(Reflection.factory);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public LoginFragment() {
        super(com.lanrovo.jalvomex.R.layout.fragment_login);
        ViewModelStoreOwnerProvider ownerProvider = new ViewModelStoreOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so the view model should first be
        // requested from a single thread. The provider runs on that first getViewModel call, and
        // later calls reuse the same instance.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginViewModelProvider(this, null, null, ownerProvider, null));
    }

    public final FragmentLoginBinding getBinding() {
        return (FragmentLoginBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        // The result is forwarded to the Facebook manager before super and before the Google
        // check, so every activity result reaches it whatever the request code.
        CallbackManager callbackManager = this.facebookCallbackManager;
        // The manager is only assigned in onViewCreated, so a result arriving earlier throws an
        // uninitialized-property exception; the throw null after it is never reached.
        if (callbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facebookCallbackManager");
            throw null;
        }
        ((CallbackManagerImpl) callbackManager).onActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
        // Only request code 123 is treated as a Google sign-in result. The task is passed on
        // unresolved, so the view model decides between success and failure.
        if (i == 123) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            getViewModel().onGoogleSignInResult(task);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each view creation makes a new manager that replaces the previous one. The Facebook flow
        // captures this same instance, so results forwarded in onActivityResult reach the flow
        // that is listening.
        CallbackManagerImpl callbackManager = (CallbackManagerImpl) (this.facebookCallbackManager = new CallbackManagerImpl());
        Flow facebookSignInFlow = SharedExtensions.createFlow(new FacebookSignInFlow(callbackManager, null));
        getBinding().facebookLoginButton.setOnClickListener(new ActionClickListener(this, facebookSignInFlow));
        String serverClientId = getString(com.lanrovo.jalvomex.R.string.gmail_server_client_id);
        Intrinsics.checkNotNullExpressionValue(serverClientId, "getString(R.string.gmail_server_client_id)");
        // Default sign-in options extended with the server client id and the extra scopes
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.F;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(defaultOptions, "null reference");
        // The scope set is copied, so the additions and removals below leave the shared default
        // options unchanged; account, hosted domain, extensions and session id are carried over as
        // they are.
        HashSet scopes = new HashSet(defaultOptions.r);
        String existingServerClientId = defaultOptions.w;
        Account account = defaultOptions.s;
        String hostedDomain = defaultOptions.x;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.y(defaultOptions.y);
        String logSessionId = defaultOptions.z;
        scopes.add(GoogleSignInOptions.B);
        // The server client id must be non-empty and must equal any id already present in the
        // defaults; otherwise Preconditions throws.
        Preconditions.checkNotEmpty(serverClientId);
        Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(serverClientId), "two different server client ids provided");
        Preconditions.checkNotEmpty(serverClientId);
        Preconditions.checkArgument(serverClientId.equals(serverClientId), "two different server client ids provided");
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C);
        }
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, true, false, serverClientId, hostedDomain, extensions, logSessionId);
        Context context = requireContext();
        // The helper keeps these options, and it is rebuilt on each view creation, like the
        // Facebook manager.
        this.googleSignInHelper = new GoogleSignInHelper(context, signInOptions);
        getBinding().gmailLoginButton.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().signInContinueBtn.setOnClickListener(new LoginClickListener(this, 5));
        getBinding().signInForgetPassBtn.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().signUpBtn.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().emailEditText.addTextChangedListener(new EmailTextWatcher(this));
        getBinding().passEditText.addTextChangedListener(new PassTextWatcher(this));
        getBinding().cleanEmailButton.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().passSignInIB.setOnClickListener(new LoginClickListener(this, 4));
        Locale localeDefault = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(localeDefault, "getDefault()");
        // Right-to-left locales align the input fields to the end
        if (LocaleHelper.isRtl(localeDefault)) {
            FragmentLoginBinding binding = getBinding();
            // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, and overflowing text is ellipsized
            // at the end.
            binding.emailEditText.setGravity(8388629);
            binding.emailEditText.setEllipsize(TextUtils.TruncateAt.END);
            binding.passEditText.setGravity(8388629);
            binding.passEditText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Both observers are bound to the view lifecycle owner rather than the fragment, matching
        // the lifetime of the binding they touch; each wraps a function reference that calls back
        // into this fragment.
        getViewModel().loginState.observe(getViewLifecycleOwner(), new ObserverWrapper<>(new LoginStateObserver(this)));
        getViewModel().events.observe(getViewLifecycleOwner(), new ObserverWrapper<>(new LoginEventObserver(this)));
    }
}
