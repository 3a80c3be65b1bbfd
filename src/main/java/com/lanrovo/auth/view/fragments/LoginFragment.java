/*
 * Login choice screen. onViewCreated attaches a LoginClickListener with its own index to six
 * buttons and a LoginGoogleListener to the Google button. It builds the Google sign-in client,
 * which asks for the email, an ID token and a server auth code. It then observes the login view
 * model's state and events and capitalizes the "or" label. onActivityResult takes the sign-in
 * intent's result and hands the account's ID token to the view model.
 */
package com.lanrovo.auth.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import authfragments.LoginBinder;
import authfragments.LoginClickListener;
import authfragments.LoginGoogleListener;
import authfragments.StoreOwnerProvider;
import authfragments.ViewModelLazyInitializer;

import com.lanrovo.videocore.base.BaseFragment;

import kotlin.LazyKt;


import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.play_billing.DisplayTexts;
import com.lanrovo.jalvomex.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import mb.FragmentLoginBinding;



import kotlin.jvm.internal.Intrinsics;




import observers.AuthObserverCallback;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.auth.api.signin.GoogleSignIn;



import support.Observer;


import kotlin.properties.ReadOnlyProperty;

import app.login.LoginViewModel;

import viewutil.ViewBindingsKt;

/**
 * Login choice screen; the Google sign-in client is created in onViewCreated and is unset until
 * then.
 */
public final class LoginFragment extends BaseFragment {
    public static final KProperty[] delegatedProperties;
    /**
     * Rebuilt on every onViewCreated from requireActivity(), so it follows the activity the
     * current view belongs to.
     */
    public GoogleSignInClient googleSignInClient;
    public final ReadOnlyProperty binding;
    public final Lazy viewModel;
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] =
                new PropertyReference1Impl(LoginFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentLoginBinding;", 0);
        Reflection.property1((PropertyReference1Impl) kPropertyArr[0]);
        delegatedProperties = kPropertyArr;
    }

    public LoginFragment() {
        super(R.layout.fragment_login);
        this.binding = ViewBindingsKt.viewBinding(this, LoginBinder.bind);
        StoreOwnerProvider storeProducer = new StoreOwnerProvider(1, this);
        // Resolved lazily on first getValue; both the store producer and the initializer receive
        // index 1.
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, storeProducer, null, null, 1));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the Google sign-in intent: its account's ID token goes to the view model (no
        // account, none).
        if (requestCode == 123) {
            // Only request code 123 is handled; any other result goes no further than super.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
            // getResult is only reached after isSuccessful, since it throws on a failed task; a
            // failed task passes null instead.
            loginViewModel.onGoogleSignInResult(task.isSuccessful() ? task.getResult().getIdToken() : null);
        }
    }

    public final FragmentLoginBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (FragmentLoginBinding) binding.getValue(this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Indices 1 to 5 go to these five buttons, and index 0 goes to signInButton, which is set
        // after the Google client is built.
        getBinding().facebookLoginButton.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().signUpButton.setOnClickListener(new LoginClickListener(this, 2));
        getBinding().forgotButton.setOnClickListener(new LoginClickListener(this, 3));
        getBinding().emailButton.setOnClickListener(new LoginClickListener(this, 4));
        getBinding().backButton.setOnClickListener(new LoginClickListener(this, 5));


        // This listener is set before the client exists, but clicks arrive on the UI thread only
        // after this method returns, and by then googleSignInClient is assigned.
        getBinding().googleButton.setOnClickListener(new LoginGoogleListener(this, 0));

        String serverClientId = getString(R.string.gmail_server_client_id);
        Intrinsics.checkNotNullExpressionValue(serverClientId, "getString(...)");
        // One server client ID string serves both the ID token request and the server auth code
        // request.
        GoogleSignInClient client = GoogleSignIn.getClient(requireActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestIdToken(serverClientId).requestServerAuthCode(serverClientId).build());
        this.googleSignInClient = client;


        getBinding().signInButton.setOnClickListener(new LoginClickListener(this, 0));

        LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
        // Callbacks 5 and 6 bind state and events to the view lifecycle, so both end when the view
        // is destroyed.
        loginViewModel.state.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(5, this)));
        LoginViewModel loginViewModel2 = (LoginViewModel) viewModel.getValue();
        loginViewModel2.events.observe(getViewLifecycleOwner(),
                new Observer(new AuthObserverCallback(6, this)));


        TextView textView = getBinding().orLabel;
        String string3 = getResources().getString(R.string.general_or);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Unlike the continue labels on the other screens, this string is capitalized without
        // being lower-cased first.
        textView.setText(DisplayTexts.capitalized(string3));
    }
}
