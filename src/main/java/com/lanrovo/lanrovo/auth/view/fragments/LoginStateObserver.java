/*
 * Updates the login screen from a Status. It acts as a function reference to the fragment's
 * bindLoginState, and LoginFragment registers it on the view model's loginState. Success finishes
 * the hosting activity. Loading shows the progress indicator and the backing layer, and any other
 * status hides both.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;

import com.lanrovo.lanrovo.core.Status;
import com.wang.avi.AVLoadingIndicatorView;

import ef.Function1;

import ff.FunctionReference;

import n4.Intrinsics;

import ue.Unit;

public final class LoginStateObserver extends FunctionReference implements Function1 {
    public LoginStateObserver(Object receiver) {
        super(1, receiver, LoginFragment.class, "bindLoginState", "bindLoginState(Lcom/lanrovo/lanrovo/core/Status;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Status status = (Status) o;
        Intrinsics.checkNotNullParameter(status, "p0");
        LoginFragment fragment = (LoginFragment) this.receiver;
        if (status == Status.Success) {
            // The indicator and layer updates below still run after finish is requested, because
            // finish does not return early from this method.
            fragment.requireActivity().finish();
        }
        AVLoadingIndicatorView progressBar = fragment.getBinding().logInProgressBar;
        Status loading = Status.Loading;
        if (status == loading) {
            progressBar.smoothToShow();
        } else {
            progressBar.smoothToHide();
        }
        View backLayer = fragment.getBinding().backLayerProgress;
        // Visible while loading, gone otherwise
        backLayer.setVisibility(status == loading ? 0 : 8);
        return Unit.INSTANCE;
    }
}
