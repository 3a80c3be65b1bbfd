package com.lanrovo.auth.view.fragments;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.p1_2;

import authfragments.LoginBinder;
import authfragments.LoginClickListener;
import authfragments.LoginGoogleListener;
import authfragments.StoreOwnerProvider;
import authfragments.ViewModelLazyInitializer;

import base.BaseFragment;

import builders.LazyKt;

import checks.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.x_2;
import com.lanrovo.jalvomex.R;

import core.Lazy;
import core.LazyThreadSafetyMode;

import databinding.FragmentLoginBinding;

import flow.Flow;

import googleauth.GoogleSignInHelper;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import loginstate.LoginStateWrapper;
import loginstate.LoginStatus;

import motion.BehaviorStub;

import observers.AuthObserverCallback;

import properties.KProperty;

import reflection.PropertyReference1Impl;
import reflection.Reflection;

import signin.GoogleSignInClient;
import signin.GoogleSignInResult;

import signinapi.GoogleSignIn;

import social.CallbackManager;

import socialflow.ScopeStub;

import support.Observer;

import tasks.AuthTask;

import viewbinding.ViewBindingProperty;

import viewmodel.LoginResultCallback;
import viewmodel.LoginViewModel;

import viewutil.ViewBindingsKt;

/**
 * Login choice screen; the Facebook callback manager and Google sign-in client are created in
 * onViewCreated and are unset until then.
 */
public final class LoginFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;
    public GoogleSignInClient googleSignInClient;
    public final ViewBindingProperty binding;
    public CallbackManager facebookCallbackManager;
    public final Lazy viewModel;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] =
                new PropertyReference1Impl(LoginFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentLoginBinding;");
        Reflection.factory.getClass();
        delegatedProperties = kPropertyArr;
    }

    public LoginFragment() {
        super(R.layout.fragment_login);
        this.binding = ViewBindingsKt.viewBinding(this, LoginBinder.bind);
        StoreOwnerProvider storeProducer = new StoreOwnerProvider(1, this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelLazyInitializer(this, storeProducer, null, null, 1));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        GoogleSignInAccount account;
        AuthTask authTask;
        // Every activity result goes to Facebook first, whatever the request code; before
        // onViewCreated this throws at once.
        CallbackManager callbackManager = this.facebookCallbackManager;
        if (callbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facebookCallbackManager");
            throw null;
        }
        callbackManager.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the Google sign-in intent
        if (requestCode == 123) {
            GoogleSignInHelper googleSignInHelper = GoogleSignIn.instance;
            Status defaultStatus = Status.Z;
            GoogleSignInResult googleSignInResult;
            // A missing intent yields no account and the default status.
            if (intent == null) {
                googleSignInResult = new GoogleSignInResult(null, defaultStatus);
            } else {
                Status statusExtra = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                // An account extra overrides any status extra and gives Status.X; without one, the
                // status extra is used, or the default if that is absent.
                if (accountExtra == null) {
                    googleSignInResult = new GoogleSignInResult(null, statusExtra != null ? statusExtra : defaultStatus);
                } else {
                    googleSignInResult = new GoogleSignInResult(accountExtra, Status.X);
                }
            }
            Status status = googleSignInResult.status;
            // Success needs both the status check and a non-null account; anything else builds the
            // error task from the status.
            if (status.g <= 0 && (account = googleSignInResult.account) != null) {
                authTask = x_2.t(account);
            } else {
                authTask = x_2.s(com.facebook.imagepipeline.nativecode.b_2.Z(status));
            }
            LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
            loginViewModel.getClass();
            // Loading is set right away, before the result task is handed to the launched
            // callback.
            loginViewModel.mutableState.setValue(new LoginStateWrapper(LoginStatus.Loading));
            com.facebook.imagepipeline.nativecode.b_2.q0(p1_2.f(loginViewModel), null, null,
                    new LoginResultCallback(loginViewModel, authTask, null), 3);
        }
    }

    public final FragmentLoginBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (FragmentLoginBinding) binding.getValue(this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        addBehavior(new BehaviorStub());
        addListener(new BehaviorStub());
        getBinding().facebookLoginButton.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().signUpButton.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().forgotButton.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().emailButton.setOnClickListener(new LoginClickListener(this, 4));
        getBinding().backButton.setOnClickListener(new LoginClickListener(this, 5));


        // A fresh manager on each view creation; the flow built on it goes to the Google button
        // listener.
        CallbackManager create = new CallbackManager();
        facebookCallbackManager = create;
        Flow facebookCallback = LazyKt.callbackFlow(new ScopeStub(create, null));
        getBinding().googleButton.setOnClickListener(new LoginGoogleListener(this, 0,
                facebookCallback));

        String serverClientId = getString(R.string.gmail_server_client_id);
        Intrinsics.checkNotNullExpressionValue(serverClientId, "getString(...)");
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.d0;
        new HashSet();
        new HashMap();
        Preconditions.checkNotNull(googleSignInOptions);
        HashSet hashSet = new HashSet(googleSignInOptions.r);
        String currentServerClientId = googleSignInOptions.Z;
        Account account = googleSignInOptions.y;
        String hostedDomain = googleSignInOptions.a0;
        HashMap extensions =
                GoogleSignInOptions.h(googleSignInOptions.b0);
        String sessionId = googleSignInOptions.c0;
        hashSet.add(GoogleSignInOptions.e0);
        // Throws if the server client id resource is empty.
        Preconditions.checkNotEmpty(serverClientId);
        // Fails when the default options already carry a different server client id.
        Preconditions.checkArgument("two different server client ids provided",
                currentServerClientId == null || currentServerClientId.equals(serverClientId));
        Preconditions.checkNotEmpty(serverClientId);
        Preconditions.checkArgument("two different server client ids provided",
                serverClientId.equals(serverClientId));
        // If h0 is requested, g0 is dropped, so the two are never sent together.
        if (hashSet.contains(GoogleSignInOptions.h0)) {
            Scope scope = GoogleSignInOptions.g0;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }
        // e0 was added above and only g0 can be removed, and only while h0 stays, so the set is
        // never empty here and f0 is always added.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.f0);
        }
        // The client is bound to the current activity and rebuilt on every view creation,
        // replacing the previous one.
        GoogleSignInClient client =
                Preconditions.getClient(requireActivity(), new GoogleSignInOptions(3,
                        new ArrayList(hashSet), account, true, true, false, serverClientId,
                        hostedDomain, extensions, sessionId));
        this.googleSignInClient = client;


        getBinding().signInButton.setOnClickListener(new LoginClickListener(this, 0));

        LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
        // Bound to the view lifecycle, so a recreated view does not leave duplicate observers.
        loginViewModel.state.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(5, this)));
        LoginViewModel loginViewModel2 = (LoginViewModel) viewModel.getValue();
        loginViewModel2.events.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(6, this)));


        TextView textView = getBinding().orLabel;
        String string3 = getResources().getString(R.string.general_or);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        textView.setText(x_2.h(string3));
    }
}
