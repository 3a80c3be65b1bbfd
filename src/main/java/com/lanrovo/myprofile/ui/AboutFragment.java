/*
 * Static about screen: the about-us, terms-of-service, privacy-policy and back views each get a
 * click handler, and the root view gets its insets. Each handler is an AboutAction bound to this
 * fragment with its own index, wrapped in a ClickListenerWrapper that carries a second index.
 */
package com.lanrovo.myprofile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicks.ClickListenerWrapper;

import com.lanrovo.jalvomex.R;

import databinding.FragmentAboutBinding;

import delegates.ViewBindingDelegate;

import extensions.BindingExtensions;

import fragments.FragmentBase;

import profile.AboutAction;
import profile.AboutBindingInflater;
import profile.AboutInsetsApplier;

import properties.DelegatedProperty;

import runtime.PropertyReference;
import runtime.ReflectionSupport;

public final class AboutFragment extends FragmentBase {
    /**
     * One property reference for the binding; getBinding passes index 0 to the delegate.
     */
    public static final DelegatedProperty[] delegatedProperties;
    public final ViewBindingDelegate bindingProperty;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyReference bindingReference = new PropertyReference(AboutFragment.class, "binding",
                "getBinding()Lcom/lanrovo/design/databinding/FragmentAboutBinding;");
        ReflectionSupport.factory.getClass();
        properties[0] = bindingReference;
        delegatedProperties = properties;
    }

    public AboutFragment() {
        // The layout id goes to FragmentBase, and the binding delegate uses AboutBindingInflater.
        super(R.layout.fragment_about);
        this.bindingProperty = BindingExtensions.viewBinding(this, AboutBindingInflater.INSTANCE);
    }

    public final FragmentAboutBinding getBinding() {
        return (FragmentAboutBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View aboutUs = getBinding().aboutUs;
        // The action index (0 to 3) and the wrapper index (1 to 4) rise together row by row, in
        // the order about us, terms, privacy, back.
        AboutAction openAboutUs = new AboutAction(this, 0);
        aboutUs.setOnClickListener(new ClickListenerWrapper(1, openAboutUs));
        View termsOfService = getBinding().termsOfService;
        AboutAction openTerms = new AboutAction(this, 1);
        termsOfService.setOnClickListener(new ClickListenerWrapper(2, openTerms));
        View privacyPolicy = getBinding().privacyPolicy;
        AboutAction openPrivacy = new AboutAction(this, 2);
        privacyPolicy.setOnClickListener(new ClickListenerWrapper(3, openPrivacy));
        View back = getBinding().back;
        AboutAction goBack = new AboutAction(this, 3);
        back.setOnClickListener(new ClickListenerWrapper(4, goBack));
        ConstraintLayout root = getBinding().root;
        // Insets are applied to the root view after every click handler is in place.
        com.facebook.imagepipeline.nativecode.b_2.g(root, AboutInsetsApplier.INSTANCE);
    }
}
