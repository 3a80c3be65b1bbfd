package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;

import com.lanrovo.lanrovo.core.Status;
import com.wang.avi.AVLoadingIndicatorView;

import ef.l_2;

import ff.i_2;

import kf.h_2;

import n4.x_2;

import ue.q_2;

/**
 * Observer for SignUpFragment's bindLoginState. It finishes the host activity on success and shows
 * the progress views only while loading.
 */
public final class LoginStateObserver extends i_2 implements l_2 {
    public LoginStateObserver(Object receiver) {
        super(1,receiver,SignUpFragment.class,"bindLoginState","bindLoginState(Lcom/lanrovo/lanrovo/core/Status;)V",0);
    }

    @Override
    public Object d(Object object) {
        Status status = (Status) object;
        x_2.h(status, "p0");
        SignUpFragment fragment = (SignUpFragment)this.r;
        h_2[] propertyRefs = SignUpFragment.propertyRefs;
        if (status == Status.Success) {
            // finish() does not end this method, so the progress views below are still updated and
            // hidden, because Success is not Loading.
            fragment.requireActivity().finish();
        }

        AVLoadingIndicatorView progressBar = fragment.getBinding().signUpProgressBar;
        x_2.g(progressBar, "binding.signUpProgressBar");
        if (status == Status.Loading) {
            progressBar.smoothToShow();
        } else {
            progressBar.smoothToHide();
        }

        View backLayer = fragment.getBinding().backLayerProgress;
        x_2.g(backLayer, "binding.backLayerProgress");
        // Only Loading shows the back layer (VISIBLE, 0). Every other status sets it to GONE (8),
        // so it takes no space.
        byte loading;
        if (status == Status.Loading) {
            loading = 1;
        } else {
            loading = 0;
        }

        if (loading != 0) {
            backLayer.setVisibility(0);
        } else {
            backLayer.setVisibility(8);
        }

        return q_2.a;
    }
}
