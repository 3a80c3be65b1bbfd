/*
 * Hosts the My Account screen: onCreate sets up the window, shows the lazily built binding, and
 * applies the stored push-notification and public-share flags to their switches before attaching
 * MyAccountCallback listeners. The privacy, delete and bottom-action buttons each get a
 * MyAccountClickListener told apart by an integer code, and the back view runs a BackAction
 * through a ClickAdapter. The AccountViewModel's authState is observed with the activity as owner
 * by a MyAccountCallback in defaultMode. showFragment lays a fragment over
 * myProfileFragmentContainer and puts that change on the back stack.
 */
package com.lanrovo.myprofile.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import accountstate.AccountViewModel;

import base.BaseActivity;

import bindinginit.ActivityBindingInitializer;

import callbacks.BackAction;

import checks.Checks;

import clicks.ClickAdapter;

import com.lanrovo.jalvomex.R;

import databinding.ActivityMyAccountBinding;

import delegates.Lazies;

import fragments.FragmentBase;
import fragments.FragmentManagerCore;
import fragments.TransactionRecord;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import observers.ObserverAdapter;

import prefs.AppPreferences;

import profile.MyAccountCallback;
import profile.MyAccountClickListener;
import profile.MyAccountViewModelInitializer;
import profile.RootInsets;

public final class MyAccountActivity extends BaseActivity {


    /**
     * Mode code passed to the callback that observes authState in onCreate.
     */
    public static final int defaultMode = 0;
    /**
     * Created on first getValue, in onCreate through getBinding, and reused by every later
     * getBinding call.
     */
    public final LazyValue bindingLazy = Lazies.create(LazyMode.NONE, new ActivityBindingInitializer(this, 3));

    public final LazyValue viewModelLazy;

    public MyAccountActivity() {
        this.viewModelLazy = Lazies.create(LazyMode.NONE, new MyAccountViewModelInitializer(this, null, null, null, 0));
    }

    public final ActivityMyAccountBinding getBinding() {
        return (ActivityMyAccountBinding) this.bindingLazy.getValue();
    }

    /**
     * Each call builds its own transaction and adds it to the back stack with no name, so a back
     * press can undo it and reveal what was underneath.
     */
    public final void showFragment(FragmentBase fragment) {
        FragmentManagerCore fragmentManager = fragmentHost.getManager();
        TransactionRecord replaceFragment = new TransactionRecord(fragmentManager);
        replaceFragment.setCustomAnimations(R.anim.goup, R.anim.anim_stay, R.anim.anim_stay, R.anim.godown);
        replaceFragment.addOperation(R.id.myProfileFragmentContainer, fragment, null, 1);
        replaceFragment.addToBackStack(null);
        replaceFragment.commitTransaction(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The window is prepared before super.onCreate and before any content is set.
        Window window = this.getWindow();
        Checks.prepareWindow(window);

        super.onCreate(savedInstanceState);
        // Reading the binding here creates it, and its root becomes the content view, so the later
        // getBinding calls all use this same instance.
        this.setContentView(getBinding().root);

        ConstraintLayout root = this.getBinding().root;
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsets.myAccountScreen);

        // Both switch flags default to false when never saved.
        boolean pushNotif = AppPreferences.preferences.getBoolean("me_push_notif_enabled", false);
        getBinding().pushNotificationsSwitch.setOn(pushNotif);
        // The listener is attached only after the saved value is applied, so applying that value
        // cannot reach this callback.
        getBinding().pushNotificationsSwitch.setPositionListener(new MyAccountCallback(this, 2));

        View privacyButton = getBinding().privacyButton;
        privacyButton.setOnClickListener(new MyAccountClickListener(this, 1));

        boolean pushPublicShare = AppPreferences.preferences.getBoolean("me_public_share", false);
        getBinding().publicShareSwitch.setOn(pushPublicShare);
        getBinding().publicShareSwitch.setPositionListener(new MyAccountCallback(this, 1));

        View deleteBtn = getBinding().deleteBtn;
        deleteBtn.setOnClickListener(new MyAccountClickListener(this, 2));

        View topView = getBinding().myProfileBack;
        BackAction backAction = new BackAction(22, this);
        topView.setOnClickListener(new ClickAdapter(11, backAction));

        View bottomActionsBtn = getBinding().bottomActionsBtn;
        bottomActionsBtn.setOnClickListener(new MyAccountClickListener(this, 0));

        t0_2 logoutLiveData = ((AccountViewModel) this.viewModelLazy.getValue()).authState;
        MyAccountCallback stateCallback = new MyAccountCallback(this, defaultMode);
        // Observed with the activity as lifecycle owner.
        logoutLiveData.e(this, new ObserverAdapter(15, stateCallback));
    }
}
