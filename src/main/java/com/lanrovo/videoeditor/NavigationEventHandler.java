/*
 * Turns each MainEditorViewModel.NavigationEvent into an action on the EditorActivity it is bound
 * to: opening the premium screen, showing an alert, handing export to the navigator delegate, or
 * pushing a full-screen scene flow. It is a one-argument function reference whose receiver is the
 * activity, and EditorActivity.onCreate wraps it in an Observer for navigationEvents. Events that
 * carry data are matched with instanceof, and singleton events are matched by equality. An event
 * that matches no branch does nothing.
 */
package com.lanrovo.videoeditor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanrovo.jalvomex.R;

import de.NavigatorDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.List;
import java.util.Objects;

import com.lanrovo.videoeditor.MainEditorViewModel.NavigationEvent;
import le.PaymentPendingCallback;

import lf.FullScreenFlowFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import r2.AlertDialogs;

import androidx.transition.Transition;

import timber.log.Timber;

import kotlin.Unit;


import com.google.android.material.transition.MaterialElevationScale;

public final class NavigationEventHandler extends FunctionReference implements Function1 {
    public NavigationEventHandler(Object p0) {
        // Arity 1 with the activity as receiver. The name and signature describe the activity
        // method this reference stands for.
        super(1, p0, EditorActivity.class, "handleNavigationEvent", "handleNavigationEvent(Lcom/lanrovo/videoeditor/MainEditorViewModel$NavigationEvent;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        NavigationEvent navigationEvent = (NavigationEvent) o;
        Intrinsics.checkNotNullParameter(navigationEvent, "p0");
        EditorActivity activity = (EditorActivity) this.receiver;
        KProperty<Object>[] properties = EditorActivity.delegatedProperties;
        Objects.requireNonNull(activity);

        if (navigationEvent instanceof NavigationEvent.OpenPremium) {
            NavigationEvent.OpenPremium openPremium = (NavigationEvent.OpenPremium) navigationEvent;
            // Mask 4 drops the view, so the premium screen opens with no scene transition while
            // keeping the event's id and feature.
            EditorActivity.openPremiumScreen$default(activity, openPremium.id, openPremium.feature, null, 4);

        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.PaymentPending.INSTANCE)) {
            // The top fragment is popped synchronously before the pending-payment message is
            // shown.
            activity.getSupportFragmentManager().popBackStackImmediate();
            AlertDialogs dialogs = AlertDialogs.INSTANCE;
            String string = activity.getString(R.string.editor_alert_paymentPending);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.editor_alert_paymentPending)");
            dialogs.showMessage(activity, string, false, new PaymentPendingCallback(activity));

        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.Export.INSTANCE)) {
            ((NavigatorDelegate) activity.navigatorDelegate$delegate.getValue()).handle(activity);

        } else if (navigationEvent instanceof NavigationEvent.Message) {

            AlertDialogs dialogs2 = AlertDialogs.INSTANCE;
            String string2 = activity.getString(((NavigationEvent.Message) navigationEvent).message);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(event.message)");
            AlertDialogs.showDialog(dialogs2, activity, string2, true, null, 8);

        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.Premium.INSTANCE)) {
            // Mask 7 clears project, feature and view, so the premium screen opens with no context
            // and no transition.
            EditorActivity.openPremiumScreen$default(activity, null, null, null, 7);
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.PremiumTemplate.INSTANCE)) {
            activity.showPremiumTemplateDialog();
        } else if (Intrinsics.areEqual(navigationEvent, NavigationEvent.ExportLimit.INSTANCE)) {
            AlertDialogs dialogs3 = AlertDialogs.INSTANCE;
            String string3 = activity.getString(R.string.editor_alert_exportLimit);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.editor_alert_exportLimit)");
            AlertDialogs.showDialog(dialogs3, activity, string3, true, null, 8);

        } else if (navigationEvent instanceof NavigationEvent.FullScreen) {
            FullScreenFlowFragment.Companion companion = FullScreenFlowFragment.Companion;
            NavigationEvent.FullScreen fullScreen = (NavigationEvent.FullScreen) navigationEvent;
            // A scene without an id throws here, before any transaction is started.
            Long id = fullScreen.scene.getId();
            Intrinsics.checkNotNull(id);
            FullScreenFlowFragment fragment = companion.newInstance(id, true);
            View sceneView = fullScreen.view;
            Object[] logArgs = new Object[0];
            Timber.Forest.d("launch flow", logArgs);

            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
            // The last hosted fragment is the one being covered. If no fragments are hosted,
            // last() throws.
            Fragment lastFragment = kotlin.collections.CollectionsKt.last(fragments);

            // The covered fragment scales out over 300 ms and back in over 225 ms, matching the
            // timings of the bar animations below.
            Transition exitTransition = new MaterialElevationScale(false);
            exitTransition.setDuration(300L);
            lastFragment.setExitTransition(exitTransition);
            Transition reenterTransition = new MaterialElevationScale(true);
            reenterTransition.setDuration(225L);
            lastFragment.setReenterTransition(reenterTransition);

            // The top bar and the bottom bars slide away, so the full-screen flow has the whole
            // screen.
            activity.animateBackButton(false);
            activity.animateBottomViews(false);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Shared elements are added only when the event carries a view. The thumbnail inside
            // the row and the top bar pair with the names the flow fragment uses.
            if (sceneView != null) {
                fragmentTransaction.addSharedElement(sceneView.findViewById(R.id.scenesListItemThumb),
                        "transition_screen");
                fragmentTransaction.addSharedElement(activity.getBinding().scenesListTopBar,
                        "transition_top_bar");
            }

            // Because the flow is on the back stack, onBackPressed sees a non-empty stack and pops
            // it, which runs the reenter transition on the covered fragment.
            fragmentTransaction.addToBackStack("FullScreenFlow")
                    .replace(activity.getBinding().navHostContainerScenesList.getId(), fragment, "FullScreenFlow").commit();
        }
        return Unit.INSTANCE;
    }

}
