/*
 * Shows the My Subscriptions screen with an active and a closed tab, swapping a fresh
 * ActiveSubscriptionsFragment or ClosedSubscriptionsFragment into mySubscriptionsContainer when a
 * tab button is clicked. currentTab records the shown tab, 0 for active and closedTabIndex for
 * closed; onClick ignores a click on the tab already current, and otherwise resets both tab
 * styles, highlights the chosen one and calls switchTab. onViewCreated registers the fragment as
 * click listener, makes empty item lists and observes the view model's subscriptions and
 * subscription status with two SubscriptionsObserver modes. Views are reached through getBinding,
 * which reads bindingDelegate with the handle in bindingDelegates.
 */
package com.lanrovo.myprofile.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import base.BaseFragment;

import bindings.ViewBindings;

import callbacks.BackAction;

import clicks.ClickAdapter;

import com.lanrovo.jalvomex.R;

import databinding.FragmentMySubscriptionsBinding;

import delegates.Lazies;

import fonts.FontLoader;

import fragments.FragmentBase;
import fragments.FragmentHostActivity;
import fragments.FragmentViewOwner;
import fragments.TransactionRecord;

import hosting.FragmentHost;

import java.util.ArrayList;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import observers.ObserverAdapter;

import profile.RootInsets;
import profile.SubscriptionsBindingBinder;
import profile.SubscriptionsObserver;

import properties.PropertyHandle;

import refs.BindingPropertyRef;

import subscriptions.ActiveSubscriptionsFragment;
import subscriptions.ClosedSubscriptionsFragment;

import subscriptionsstate.SubscriptionsViewModel;

import viewbinding.FragmentBindingDelegate;

import viewmodels.OwnerProvider;
import viewmodels.ViewModelInitializer;

public final class MySubscriptionsFragment extends BaseFragment implements View.OnClickListener {

    public static final PropertyHandle[] bindingDelegates;


    static {
        BindingPropertyRef bindingProperty = new BindingPropertyRef(MySubscriptionsFragment.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/FragmentMySubscriptionsBinding;");
        bindingDelegates = new PropertyHandle[]{bindingProperty};
    }

    /**
     * Both lists are made empty again each time the view is created, in onViewCreated.
     */
    public ArrayList activeItems;
    public ArrayList closedItems;
    /**
     * Starts at the int default 0, so the active tab counts as shown and a first click on the
     * active button does nothing.
     */
    public int currentTab;
    public final FragmentBindingDelegate bindingDelegate;
    public final LazyValue viewModelLazy;
    /**
     * Fixed at 1; switchTab and onClick compare against it for the closed tab.
     */
    public final int closedTabIndex;

    public MySubscriptionsFragment() {
        super(R.layout.fragment_my_subscriptions);

        this.bindingDelegate = ViewBindings.viewBinding(this, SubscriptionsBindingBinder.instance);
        OwnerProvider ownerProvider = new OwnerProvider(18, this);
        this.viewModelLazy = Lazies.create(LazyMode.NONE, new ViewModelInitializer(this, ownerProvider, null, null, 20));
        this.closedTabIndex = 1;
    }

    public final FragmentMySubscriptionsBinding getBinding() {
        return (FragmentMySubscriptionsBinding) this.bindingDelegate.getValue(this, bindingDelegates[0]);
    }

    /**
     * Puts both tabs in the unselected style: light gray medium text with each underline at
     * INVISIBLE, 4, so it keeps its space and the buttons do not shift.
     */
    public final void resetTabColors() {
        Typeface medium = FontLoader.load(this.requireContext(), R.font.montserrat_medium);
        getBinding().activeBtnText.setTextColor(this.getResources().getColor(R.color.light_gray_1, null));
        getBinding().activeBtnText.setTypeface(medium);
        getBinding().activeBtnBlueLine.setVisibility(4);
        getBinding().closedBtnText.setTextColor(this.getResources().getColor(R.color.light_gray_1, null));
        getBinding().closedBtnText.setTypeface(medium);
        getBinding().closedBtnBlueLine.setVisibility(4);
    }

    /**
     * Index 0 slides in with the to-left animations, any other index with the to-right ones; both
     * replace the container content without the back stack, so back does not step through tab
     * changes.
     */
    public final void switchTab(int index, FragmentBase fragment) {
        FragmentHostActivity activity = this.requireActivity();
        boolean isFirstTab = index == 0;
        FragmentHost supportFragmentManager = activity.fragmentHost;

        TransactionRecord fragmentTransaction;

        if (isFirstTab == true) {
            fragmentTransaction = new TransactionRecord(supportFragmentManager.getManager());

            fragmentTransaction.setCustomAnimations(R.anim.anim_to_left, R.anim.anim_to_out_left,
                    R.anim.anim_to_left, R.anim.anim_to_out_left);

            fragmentTransaction.replace(R.id.mySubscriptionsContainer, fragment, null);

            fragmentTransaction.commitTransaction(false);

        } else if (isFirstTab == false) {

            fragmentTransaction = new TransactionRecord(supportFragmentManager.getManager());
            fragmentTransaction.setCustomAnimations(R.anim.anim_to_out_right, R.anim.anim_to_right,
                    R.anim.anim_to_out_right, R.anim.anim_to_right);

            fragmentTransaction.replace(R.id.mySubscriptionsContainer, fragment, null);
            fragmentTransaction.commitTransaction(false);
        }

        // Set after the commit; onClick reads it to skip a click on the tab already shown.
        this.currentTab = index;
    }

    /**
     * btn gets the underline view from onClick and is made VISIBLE, 0; this must run after
     * resetTabColors or the reset would undo it.
     */
    public final void highlightTab(FrameLayout btn, TextView text) {
        Typeface semibold = FontLoader.load(this.requireContext(), R.font.montserrat_semibold);
        text.setTextColor(this.getResources().getColor(R.color.dark_violet, null));
        text.setTypeface(semibold);
        btn.setVisibility(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        this.getBinding().activeButton.setOnClickListener(this);
        this.getBinding().closedButton.setOnClickListener(this);

        this.activeItems = new ArrayList();
        this.closedItems = new ArrayList();

        // The subscriptions list and the subscription status each get their own
        // SubscriptionsObserver, mode 0 and mode 1, under the view lifecycle owner.
        t0_2 subscriptionsData = ((SubscriptionsViewModel) this.viewModelLazy.getValue()).subscriptions;
        FragmentViewOwner owner = this.getViewLifecycleOwner();
        SubscriptionsObserver observer = new SubscriptionsObserver(this, 0);
        subscriptionsData.e(owner, new ObserverAdapter(16, observer));

        // The status data comes from a method call on the view model, not from a field like the
        // subscriptions data.
        t0_2 statusData = ((SubscriptionsViewModel) this.viewModelLazy.getValue()).subscriptionStatus();
        FragmentViewOwner owner2 = this.getViewLifecycleOwner();
        SubscriptionsObserver observer2 = new SubscriptionsObserver(this, 1);
        statusData.e(owner2, new ObserverAdapter(16, observer2));

        View topView = this.getBinding().mySubscriptionsBack;

        BackAction backAction = new BackAction(23, this);
        topView.setOnClickListener(new ClickAdapter(12, backAction));

        ConstraintLayout root = this.getBinding().root;
        com.facebook.imagepipeline.nativecode.b_2.g(root, RootInsets.subscriptionsScreen);
    }

    @Override
    public final void onClick(View view) {

        Integer viewId;

        // A null view gives a null id, so neither branch runs and the click does nothing.
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.activeButton) {
            if (this.currentTab != 0) {
                this.resetTabColors();
                TextView btnTextView = this.getBinding().activeBtnText;
                FrameLayout btnLineView = this.getBinding().activeBtnBlueLine;
                this.highlightTab(btnLineView, btnTextView);

                // A new fragment instance is made on each switch, so tab content is not kept
                // between switches.
                ActiveSubscriptionsFragment activeTab = new ActiveSubscriptionsFragment();
                this.switchTab(0, activeTab);
            }
        }
        else if (viewId != null && viewId == R.id.closedButton) {
            // For example, going from active to closed runs reset, highlight and switchTab with
            // index 1, after which currentTab is 1 and a second closed click is ignored.
            if (this.currentTab != this.closedTabIndex) {
                this.resetTabColors();
                TextView btnTextView = this.getBinding().closedBtnText;
                FrameLayout btnLineView = this.getBinding().closedBtnBlueLine;
                this.highlightTab(btnLineView, btnTextView);

                ClosedSubscriptionsFragment closedTab = new ClosedSubscriptionsFragment();
                this.switchTab(this.closedTabIndex, closedTab);
            }
        }
    }

}
