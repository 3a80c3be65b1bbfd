/*
 * Builds an ActivityAuthBinding for an activity by inflating the auth layout with that activity's
 * inflater. It then looks up the required navigation host container. The result wraps the root
 * ConstraintLayout and that container, and if the container id is absent the call fails.
 */
package com.lanrovo.lanrovo.auth.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lanrovo.lanrovo.databinding.ActivityAuthBinding;
import com.lanrovo.jalvomex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthActivityBindingFactory extends Lambda<ActivityAuthBinding> implements Function0<ActivityAuthBinding> {

    public final AppCompatActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final ActivityAuthBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // There is no parent and attachToRoot is false, so the view stays detached until the
        // caller sets it as content.
        View inflate = layoutInflater.inflate(R.layout.activity_auth, null, false);
        int id = R.id.navHostContainerAuth;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.navHostContainerAuth);
        if (fragmentContainerView != null) {
            return new ActivityAuthBinding((ConstraintLayout) inflate, fragmentContainerView);
        }
        // The failure message carries the resource name of the missing id, not its raw integer.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AuthActivityBindingFactory(AppCompatActivity componentActivity) {
        // An arity of 0 declares this a function taking no arguments, matching Function0.
        super(0);
        this.activity = componentActivity;
    }
}
