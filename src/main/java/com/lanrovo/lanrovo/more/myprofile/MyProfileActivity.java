/*
 * Runs the profile settings screen. The constructor only sets up two lazy values: one built by
 * BindingFactory for the views, and one built by ViewModelFactory for MyProfileViewModel, with
 * StoreOwnerProvider supplying the activity's ViewModelStore. onCreate sets the content view from
 * the binding, builds Google Sign-In options with the server client id, gives each settings row a
 * click listener, and subscribes observers to three view model streams. replaceFragment puts a
 * fragment into the binding's container view through a back stack transaction.
 */
package com.lanrovo.lanrovo.more.myprofile;

import android.accounts.Account;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import authextensions.SignInExtension;

import base.BaseActivity;
import base.ObserverWrapper;

import clicks.FunctionClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.lanrovo.jalvomex.R;

import databinding.ActivityMyProfileBinding;

import googleauth.GoogleSignInHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import lang.LazyMode;
import lang.LazyValue;

import lazyutil.LazyFactory;

import profileactions.BackPressHandler;
import profileactions.NoOpObserver;
import profileactions.RowClickListener;

import profilestate.ProfileObserver;

import viewmodel.MyProfileViewModel;

public final class MyProfileActivity extends BaseActivity {

    public final LazyValue bindingLazy;
    public final LazyValue viewModelLazy;

    public static final int DEFAULT_VALUE = 0;

    public boolean isFirstLaunch, isResumed;

    /**
     * Assigned in onCreate, so it is null before then.
     */
    public GoogleSignInHelper signInHelper;

    /**
     * Only wiring happens here: both factories capture this activity, and their work runs when the
     * lazy values are read.
     */
    public MyProfileActivity() {
        LazyMode mode = LazyMode.NONE;
        bindingLazy = LazyFactory.lazy(mode, new BindingFactory(this));
        StoreOwnerProvider ownerProvider = new StoreOwnerProvider(this);
        // ViewModelFactory gets ownerProvider as its owner producer and null for its qualifier,
        // extras producer and parameters producer.
        viewModelLazy = LazyFactory.lazy(mode, new ViewModelFactory(this, null, null, ownerProvider, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First read of bindingLazy in this class, so BindingFactory runs here, and a missing view
        // throws before any sign-in or listener setup.
        setContentView(getBinding().root);

        String clientId = getString(R.string.gmail_server_client_id);
        // Sign-in options derived from the default ones, requesting an ID token for the server client id
        GoogleSignInOptions gso = GoogleSignInOptions.F;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(gso, "null reference");
        // Copying into a new HashSet lets the scope changes below leave the shared
        // GoogleSignInOptions.F set unchanged.
        HashSet scopes = new HashSet(gso.r);
        String existingClientId = gso.w;
        Account account = gso.s;
        String hostedDomain = gso.x;
        Map<Integer, SignInExtension> extensions = GoogleSignInOptions.y(gso.y);
        String logSessionId = gso.z;
        scopes.add(GoogleSignInOptions.B);
        Preconditions.e(clientId);
        Preconditions.b(existingClientId == null || existingClientId.equals(clientId),
                "two different server client ids provided");
        Preconditions.e(clientId);
        Preconditions.b(clientId.equals(clientId), "two different server client ids provided");
        if (scopes.contains(GoogleSignInOptions.E)) {
            Scope scope = GoogleSignInOptions.D;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope B was added to the set just above, so the set is never empty at this point and C
        // is added whether or not account is null.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, true, false, clientId, hostedDomain, extensions, logSessionId);

        signInHelper = new GoogleSignInHelper(this, googleSignInOptions);

        // Each row passes a different integer to RowClickListener, covering 0 through 9 across the
        // ten rows wired here.
        getBinding().editNameButton.setOnClickListener(new RowClickListener(this, 2));
        getBinding().myStorageBtn.setOnClickListener(new RowClickListener(this, 3));
        getBinding().pushNotificationBtn.setOnClickListener(new RowClickListener(this, 0));
        getBinding().mySubscriptionsBtn.setOnClickListener(new RowClickListener(this, 4));
        getBinding().changePrjDefVisibilityBtn.setOnClickListener(new RowClickListener(this, 1));
        getBinding().allowFeaturingMyVideosBtn.setOnClickListener(new RowClickListener(this, 7));
        getBinding().apiProjectsBtn.setOnClickListener(new RowClickListener(this, 5));
        getBinding().changePasswordBtn.setOnClickListener(new RowClickListener(this, 6));
        getBinding().signOutBtn.setOnClickListener(new RowClickListener(this, 9));
        // The back button is wired through FunctionClickListener around a BackPressHandler instead
        // of a RowClickListener.
        View imageButton = getBinding().myProfileBack;
        BackPressHandler backListener = new BackPressHandler(this);
        imageButton.setOnClickListener(new FunctionClickListener(backListener));
        getBinding().deleteAccountBtn.setOnClickListener(new RowClickListener(this, 8));

        // Each stream gets this activity and its own observer: profileState goes to
        // ProfileObserver, silentEvents to NoOpObserver, and events to EventObserver inside an
        // ObserverWrapper.
        getViewModel().profileState.f(this, new ProfileObserver(this));
        getViewModel().silentEvents.f(this, NoOpObserver.INSTANCE);
        getViewModel().events.f(this, new ObserverWrapper<>(new EventObserver(this)));

        // The device text is set inside try/catch, so a failure here only prints the stack trace
        // and does not undo the listeners and observers set above.
        try {
            getBinding().versionName.setText("Vidcraft v1.4.3 | Android " + Build.VERSION.RELEASE);
            getBinding().androidVersion.setText(Build.MANUFACTURER + " " + Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads bindingLazy and casts to the binding type that BindingFactory returns.
     */
    public final ActivityMyProfileBinding getBinding() {
        return (ActivityMyProfileBinding)this.bindingLazy.getValue();
    }

    /**
     * Reads viewModelLazy and casts the value that ViewModelFactory produces.
     */
    public final MyProfileViewModel getViewModel() {
        return (MyProfileViewModel)this.viewModelLazy.getValue();
    }

    /**
     * The transaction is built on the support fragment manager, then given the container id and
     * the fragment through g before c and d are called.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        // The four animations apply in the order enter, exit, pop enter, pop exit, so anim_to_left
        // plays on the incoming fragment and anim_to_right on the fragment leaving when the entry
        // is popped.
        transaction.setCustomAnimations(R.anim.anim_to_left, R.anim.anim_stay, R.anim.anim_stay, R.anim.anim_to_right);
        transaction.g(R.id.myProfileFragmentContainer, fragment, null);
        transaction.c(null);
        transaction.d();
    }
}
