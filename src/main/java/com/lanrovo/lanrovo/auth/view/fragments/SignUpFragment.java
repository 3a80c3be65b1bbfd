/*
 * Runs the sign-up screen, which offers three routes: a continue button, Google sign-in and
 * Facebook sign-in. The constructor only sets up lazy holders for the view binding (through
 * ViewBindingInflater) and for LoginViewModel (through ViewModelResolver). onViewCreated does the
 * wiring: click listeners, Google sign-in options, the Facebook callback manager and its login
 * flow, and the observers for login state and events. onActivityResult depends on that wiring,
 * because it passes every result to the Facebook manager created in onViewCreated.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import databinding.FragmentSignUpBinding;

import ef.a_2;

import events.ObserverWrapper;

import ext.FragmentExtensions;

import ff.n_2;
import ff.u_2;

import j3.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kf.h_2;

import l7.i_2;

import n4.x_2;

import of.k1_2;

import social.FacebookLoginFlowProducer;

import ui.AuthClickListener;

import viewmodel.LoginViewModel;

import x2.e_2;

public final class SignUpFragment extends Fragment {
    /**
     * Holds one property reference, for the binding getter. getBinding uses it as the delegate
     * key, and LoginErrorObserver reads it too.
     */
    public static final h_2[] propertyRefs;
    public final FragmentViewBindingDelegate binding;
    public final ue.e_2 viewModelLazy;
    /**
     * Stays null until onViewCreated assigns it; onActivityResult requires it to be set.
     */
    public e_2 facebookCallbackManager;
    public f6.a_2 googleSignInHelper;

    static {
        // The static initializer builds the one-element reference array once for the class.
        h_2[] h_s = new h_2[1];
        n_2 n_ = new n_2(SignUpFragment.class, "binding","getBinding()Lcom/lanrovo/lanrovo/databinding/FragmentSignUpBinding;",0);
        Objects.requireNonNull(u_2.a);
        h_s[0] = n_;
        propertyRefs = h_s;
    }

    public SignUpFragment() {
        super(R.layout.fragment_sign_up);
        binding = FragmentExtensions.viewBinding(this, ViewBindingInflater.INSTANCE);
        StoreOwnerProvider storeOwnerProvider = new StoreOwnerProvider(this);
        eh.a_2 qualifier = null;
        a_2 parameters = null;
        a_2 extrasProducer = null;
        // ViewModelResolver keeps only this fragment and the StoreOwnerProvider; the null
        // qualifier, parameters and extras producer are dropped there.
        viewModelLazy = ta.d_2.x(ue.f_2.NONE, new ViewModelResolver(this,qualifier,parameters,storeOwnerProvider,extrasProducer));
    }

    public final FragmentSignUpBinding getBinding() {
        // The binding is fetched through the delegate, keyed by propertyRefs[0].
        return (FragmentSignUpBinding)binding.getValue(this,propertyRefs[0]);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        e_2 callbackManager = facebookCallbackManager;
        // When a result arrives before onViewCreated has assigned the manager, the method ends in
        // throw null, which raises a NullPointerException.
        if (callbackManager == null) {
            x_2.o("facebookCallbackManager");
            throw null;
        }
        d_2 d_ = (d_2)callbackManager;
        // Every result goes to the Facebook manager first, including the Google one checked below.
        d_.a(requestCode, resultCode, data);
        // Result of the Google sign-in intent
        if (requestCode == 123) {
            // The sign-in task is handed to the view model, which handles both success and
            // failure.
            i_2<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            getViewModel().handleGoogleSignInResult(task);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x_2.h(view, "view");
        // Each button gets its own AuthClickListener mode number (0 to 3), and the listener uses
        // that number to tell the buttons apart.
        getBinding().signUpContinueBtn.setOnClickListener(new AuthClickListener(this,3));
        String clientId = getString(R.string.gmail_server_client_id);
        x_2.g(clientId, "getString(R.string.gmail_server_client_id)");
        // Default sign-in options extended with an ID token and server auth code for the client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.F;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // The default scopes are copied into a new set, so adding or removing scopes here leaves
        // the shared default options unchanged.
        HashSet scopes = new HashSet<>(defaultOptions.r);
        String serverClientId = defaultOptions.w;
        Account account = defaultOptions.s;
        String hostedDomain = defaultOptions.x;
        Map<Integer, g6.a_2> extensions = GoogleSignInOptions.y(defaultOptions.y);
        String logSessionId = defaultOptions.z;
        scopes.add(GoogleSignInOptions.B);
        Preconditions.checkNotEmpty(clientId);
        // If the defaults already carry a server client id that differs from the string resource,
        // this throws IllegalArgumentException.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId),
                "two different server client ids provided");
        Preconditions.checkNotEmpty(clientId);
        Preconditions.checkArgument(clientId.equals(clientId), "two different server client ids provided");
        // When scope E is present, scope D is removed, so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C);
        }
        // The client id from resources becomes the server client id. The account, hosted domain,
        // extensions and log session id are carried over from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, true, false,
                clientId, hostedDomain, extensions, logSessionId);
        Context context = requireContext();
        googleSignInHelper = new f6.a_2(context, gso);
        getBinding().gmailSignUpButton.setOnClickListener(new AuthClickListener(this,2));
        // The manager is assigned before the flow is built. From this point on, onActivityResult
        // can forward results without throwing.
        e_2 callbackManager = facebookCallbackManager = new d_2();
        rf.f_2 facebookSignUpFlow = k1_2.g(new FacebookLoginFlowProducer((d_2)callbackManager,null));
        getViewModel().observeFacebookLogin(facebookSignUpFlow);
        getBinding().facebookSignUpButton.setOnClickListener(new AuthClickListener(this,0));
        getBinding().signUpBackToLoginBtn.setOnClickListener(new AuthClickListener(this,1));
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on. Events go to LoginErrorObserver.
        getViewModel().loginState.f(getViewLifecycleOwner(),new ObserverWrapper<>(new LoginStateObserver(this)));
        getViewModel().events.f(getViewLifecycleOwner(),new ObserverWrapper<>(new LoginErrorObserver(this)));
        // A LinkMovementMethod is needed for links inside the consent text to react to taps.
        getBinding().signUpCheckBoxText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
