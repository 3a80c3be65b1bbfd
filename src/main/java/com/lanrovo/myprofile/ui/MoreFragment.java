/*
 * Builds the More screen: onViewCreated wires each menu button to a MoreClickListener told apart
 * by an integer code, fills the version and device labels, builds Google sign-in options and the
 * GoogleAuthClient kept in googleClient, and shows a sign-in prompt with the sign-in word colored.
 * Every view access goes through getBinding, which reads bindingDelegate with the property handle
 * from bindingDelegates. The AccountViewModel from viewModelLazy supplies authState, and a
 * MoreUserCallback observes it against the view lifecycle owner. loadAvatar puts a user's avatar
 * into the avatar view, either from the avatar's own url or from an asset url with a colored
 * background.
 */
package com.lanrovo.myprofile.ui;

import android.accounts.Account;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import accountstate.AccountViewModel;

import apis.ApiDescriptor;

import apisettings.ApiSettings;

import authapi.AuthApis;

import avatars.AvatarAssets;

import base.BaseFragment;

import bindings.ViewBindings;

import callbacks.MoreUserCallback;

import checks.Checks;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.play_billing.x_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrovo.core.models.AuthUser;
import com.lanrovo.core.models.Avatar;
import com.lanrovo.jalvomex.R;

import databinding.FragmentMoreBinding;

import delegates.Lazies;

import errors.StatusMapper;

import formatting.Formats;

import fragments.FragmentHostActivity;
import fragments.FragmentViewOwner;

import imagerequests.ImageRequestBuilder;

import imaging.ImageFetcher;
import imaging.ImageFetchers;

import injection.InjectInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import observers.ObserverAdapter;

import preconditions.Requirements;

import profile.MoreBindingBinder;
import profile.MoreClickListener;
import profile.RootInsets;
import profile.TapTouchListener;

import properties.PropertyHandle;

import refs.BindingPropertyRef;
import refs.IntHolder;
import refs.LongHolder;

import settings.SettingsBuilder;

import signin.GoogleAuthClient;

import text.TextSearch;

import transitions.EnterTransition;

import viewbinding.FragmentBindingDelegate;

import viewmodels.OwnerProvider;
import viewmodels.ViewModelInitializer;

public final class MoreFragment extends BaseFragment {

    /**
     * Holds one handle describing the binding property; getBinding passes element 0 to the
     * delegate, so the array and that index must stay in step.
     */
    public static final PropertyHandle[] bindingDelegates;

    static {
        BindingPropertyRef bindingProperty = new BindingPropertyRef(MoreFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentMoreBinding;");
        bindingDelegates = new PropertyHandle[]{bindingProperty};
    }

    /**
     * Supplies the FragmentMoreBinding built through MoreBindingBinder.instance; read only through
     * getBinding.
     */
    public final FragmentBindingDelegate bindingDelegate;
    public boolean signInChecked;
    /**
     * The AccountViewModel source, built with LazyMode.NONE, so its value is created on first
     * read, in onViewCreated, not at construction.
     */
    public final LazyValue viewModelLazy;
    public final LazyValue synchronizedLazy;
    /**
     * Assigned at the end of the sign-in setup in onViewCreated and stays null before that runs.
     */
    public GoogleAuthClient googleClient;

    public MoreFragment() {
        super(R.layout.fragment_more);

        this.bindingDelegate = ViewBindings.viewBinding(this, MoreBindingBinder.instance);
        OwnerProvider ownerProvider = new OwnerProvider(17, this);
        // The ViewModelInitializer gets the fragment, an OwnerProvider for it and a code of 19;
        // only the AccountViewModel cast later shows what it yields.
        this.viewModelLazy = Lazies.create(LazyMode.NONE, new ViewModelInitializer(this, ownerProvider, null, null, 19));
        this.synchronizedLazy = Lazies.create(LazyMode.SYNCHRONIZED, new InjectInitializer(this, null, 8));
    }

    public final FragmentMoreBinding getBinding() {
        return (FragmentMoreBinding) this.bindingDelegate.getValue(this, bindingDelegates[0]);
    }

    /**
     * Reads id, color and image url from the user's avatar, each left null when there is no
     * avatar, then takes one of two loading paths keyed on the id.
     */
    public final void loadAvatar(AuthUser authUser) {
        Avatar avatar = authUser.avatar;
        Integer avatarId = null;
        if (avatar != null) {
            avatarId = avatar.id;
        }
        Integer avatarColor = null;
        if (avatar != null) {
            avatarColor = avatar.color;
        }
        String str = null;
        if (avatar != null) {
            str = avatar.imageUrl;
        }

        if (avatarId != null && avatarId == -1) {
            // an id of -1 means the avatar is loaded from its own image url
            ShapeableImageView shapeableImageView = getBinding().avatar;
            ImageFetcher imageLoader = ImageFetchers.forContext(shapeableImageView.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(shapeableImageView.getContext());
            request.data = str;
            request.into(shapeableImageView);
            imageLoader.enqueue(request.build());
        } else {
            // Any id other than -1 lands here, including a null id from a missing avatar; the id
            // and color both go through Checks.checkNotNull before they are used.
            ShapeableImageView shapeableImageView2 = getBinding().avatar;
            Checks.checkNotNull(avatarId);
            // The image comes from an asset url derived from the numeric id rather than from the
            // avatar's own imageUrl.
            String avatarUrl = AvatarAssets.imageUrl(avatarId);
            ImageFetcher imageLoader2 = ImageFetchers.forContext(shapeableImageView2.getContext());
            ImageRequestBuilder request2 = new ImageRequestBuilder(shapeableImageView2.getContext());
            request2.data = avatarUrl;
            request2.into(shapeableImageView2);
            imageLoader2.enqueue(request2.build());
            Checks.checkNotNull(avatarColor);
            // Only this path sets a background, a GradientDrawable built from the avatar color;
            // the -1 path leaves whatever background the view already had.
            GradientDrawable gradient = AvatarAssets.background(avatarColor);
            getBinding().avatar.setBackground(gradient);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The enter transition is set first, before any listeners, so it is in place when the
        // fragment appears.
        setEnterTransition(new EnterTransition());
        getBinding().myAccountButton.setOnClickListener(new MoreClickListener(this, 2));
        getBinding().mySubscriptionsButton.setOnClickListener(new MoreClickListener(this, 10));
        getBinding().helpCenterButton.setOnClickListener(new MoreClickListener(this, 6));
        getBinding().rateAppButton.setOnClickListener(new MoreClickListener(this, 8));
        getBinding().shareAppButton.setOnClickListener(new MoreClickListener(this, 9));
        getBinding().contactUsButton.setOnClickListener(new MoreClickListener(this, 7));
        getBinding().privacyPolicyButton.setOnClickListener(new MoreClickListener(this, 0));
        getBinding().aboutButton.setOnClickListener(new MoreClickListener(this, 5));
        getBinding().termsButton.setOnClickListener(new MoreClickListener(this, 4));
        getBinding().feedbackButton.setOnClickListener(new MoreClickListener(this, 3));
        View changeEnvironment = getBinding().changeEnvironment;
        // 8 is View.GONE, so the environment switch is hidden and takes no layout space; its click
        // listener is still attached and only matters if something shows the view again.
        changeEnvironment.setVisibility(8);
        getBinding().changeEnvironment.setOnClickListener(new MoreClickListener(this, 1));
        // Version and device lookups sit in a try block; if one throws, the trace is printed and
        // the labels keep their layout text, so the screen still opens.
        try {
            getBinding().versionText.setText("Studio version " + x_2.B(requireContext()) + " | Android " + Build.VERSION.RELEASE);
            getBinding().deviceInfoText.setText(Build.MANUFACTURER + " " + Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String serverClientId = getString(R.string.gmail_server_client_id);
        // sign-in options derived from the default configuration, bound to the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.d0;
        new HashSet<>();
        new HashMap<>();
        Requirements.checkNotNull(defaultOptions);
        // The scopes are copied into a new set so the edits below leave the default options' list
        // untouched.
        ArrayList defaultScopes = defaultOptions.r;
        Set scopes = new HashSet<>(defaultScopes);
        String existingClientId = defaultOptions.Z;
        Account account = defaultOptions.y;
        String domain = defaultOptions.a0;
        HashMap extensions = GoogleSignInOptions.h(defaultOptions.b0);
        String sessionId = defaultOptions.c0;
        scopes.add(GoogleSignInOptions.e0);
        Requirements.checkNotEmpty(serverClientId);
        Requirements.checkArgument("two different server client ids provided", existingClientId == null || existingClientId.equals(serverClientId));
        Requirements.checkNotEmpty(serverClientId);
        Requirements.checkArgument("two different server client ids provided", serverClientId.equals(serverClientId));
        // A g0 scope is dropped only when h0 is also present; with no h0 the set keeps g0.
        if (scopes.contains(GoogleSignInOptions.h0)) {
            Scope scopeToDrop = GoogleSignInOptions.g0;
            if (scopes.contains(scopeToDrop)) {
                scopes.remove(scopeToDrop);
            }
        }
        // f0 is added when there is no account or the set already holds scopes; e0 was added
        // above, so the set is non-empty at this point unless removing g0 emptied it.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.f0);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        // Uses the account, domain, extensions and session id from the defaults, the edited scope
        // list and the server client id read from resources.
        GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, true, true, false, serverClientId, domain, extensions, sessionId);
        FragmentHostActivity activity = requireActivity();
        ApiDescriptor signInApi = AuthApis.googleSignInApi;
        StatusMapper statusMapper = new StatusMapper(9);
        SettingsBuilder settingsBuilder = new SettingsBuilder(10, 0);
        settingsBuilder.exceptionMapper = statusMapper;
        // The client settings get the activity's main looper and a StatusMapper as exception
        // mapper; a null looper fails at the requireNotNull check before build.
        Looper mainLooper = activity.getMainLooper();
        Requirements.requireNotNull(mainLooper, "Looper must not be null.");
        settingsBuilder.looper = mainLooper;
        ApiSettings apiSettings = settingsBuilder.build();
        googleClient = new GoogleAuthClient(activity, activity, signInApi, options, apiSettings);
        String template = getResources().getString(R.string.home_please_sign_in);
        Object[] formatArgs = new Object[1];
        String signInWord = getResources().getString(R.string.home_sign_in);
        formatArgs[0] = signInWord;
        // Puts the sign-in word into the please-sign-in template as its one format argument.
        String message = Formats.format(formatArgs, 1, template, "format(...)");
        int color = requireContext().getResources().getColor(R.color.dark_violet, null);
        // highlight the sign-in word inside the prompt
        int start = TextSearch.indexOf(message, signInWord, 0, false, 6);
        int end = signInWord.length() + start;
        SpannableString spannable = new SpannableString(message);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, 34);
        getBinding().signInText.setText(spannable);
        // tap counter and time of the last tap, shared with the touch listener
        IntHolder tapCount = new IntHolder();
        // Both holders are shared objects, so the touch listener can change the count and last-tap
        // time across events; the time starts at view creation, not at the first tap.
        LongHolder lastTap = new LongHolder();
        lastTap.value = System.currentTimeMillis();
        getBinding().tapArea.setOnTouchListener(new TapTouchListener(0, tapCount, lastTap, this));
        t0_2 authState = ((AccountViewModel) viewModelLazy.getValue()).authState;
        FragmentViewOwner owner = getViewLifecycleOwner();
        MoreUserCallback userCallback = new MoreUserCallback(19, this);
        // Observed with the view lifecycle owner, not the fragment, so the observer is tied to
        // this view instance.
        authState.e(owner, new ObserverAdapter(14, userCallback));
        ConstraintLayout root = getBinding().root;
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsets.moreScreen);
    }
}
