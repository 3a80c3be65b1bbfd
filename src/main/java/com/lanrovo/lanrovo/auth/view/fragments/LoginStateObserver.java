package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;

import com.lanrovo.lanrovo.core.Status;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Function reference to LoginFragment.bindLoginState, or SignUpFragment.bindLoginState when the
 * receiver is a SignUpFragment. It receives each Status emitted by loginState.
 */
public final class LoginStateObserver extends FunctionReference implements Function1 {
    public LoginStateObserver(Object receiver) {
        super(1, receiver, receiver instanceof SignUpFragment ? SignUpFragment.class : LoginFragment.class, "bindLoginState", "bindLoginState(Lcom/lanrovo/lanrovo/core/Status;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Status status = (Status) o;
        Intrinsics.checkNotNullParameter(status, "p0");
        if (this.receiver instanceof SignUpFragment) {
            return invokeSignUp((SignUpFragment) this.receiver, status);
        }
        LoginFragment fragment = (LoginFragment) this.receiver;
        // finish() does not end this method, so the progress indicator and back layer below are
        // still updated for Success.
        if (status == Status.Success) {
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

    private Object invokeSignUp(SignUpFragment fragment, Status status) {
        if (status == Status.Success) {
            // finish() does not end this method, so the progress views below are still updated and
            // hidden, because Success is not Loading.
            fragment.requireActivity().finish();
        }

        AVLoadingIndicatorView progressBar = fragment.getBinding().signUpProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.signUpProgressBar");
        if (status == Status.Loading) {
            progressBar.smoothToShow();
        } else {
            progressBar.smoothToHide();
        }

        View backLayer = fragment.getBinding().backLayerProgress;
        Intrinsics.checkNotNullExpressionValue(backLayer, "binding.backLayerProgress");
        // Only Loading shows the back layer (VISIBLE, 0). Every other status sets it to GONE (8),
        // so it takes no space.
        backLayer.setVisibility(status == Status.Loading ? 0 : 8);
        return Unit.INSTANCE;
    }
}
