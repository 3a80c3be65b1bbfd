/*
 * Dialog shown after sign-up. It shows a success message containing the email passed in its
 * arguments and wires an OK button to a listener. The DialogFragment constructor receives the
 * layout to inflate, and the delegate binds the created view through
 * DialogRegisterSuccessBindingFactory.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lanrovo.lanrovo.databinding.DialogShowSuccessMsgBinding;
import com.lanrovo.lanrovo.viewbinding.FragmentViewBindingDelegate;
import com.lanrovo.jalvomex.R;

import extensions.ViewBindingExtensionsKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import listeners.OkClickListener;

public final class DialogRegisterSuccess extends DialogFragment {
    /**
     * Index 0 describes the binding property; getBinding passes it to the delegate's getValue.
     */
    public static final /* synthetic */ KProperty[] propertyReferences = {Reflection.property1(new PropertyReference1Impl(DialogRegisterSuccess.class, "binding", "getBinding()Lcom/lanrovo/lanrovo/databinding/DialogShowSuccessMsgBinding;", 0))};
    public final FragmentViewBindingDelegate binding$delegate;

    public DialogRegisterSuccess() {
        super(R.layout.dialog_show_success_msg);
        // The delegate receives the bind function, not an inflater, because the fragment inflates
        // the layout itself.
        this.binding$delegate = ViewBindingExtensionsKt.viewBinding(this, DialogRegisterSuccessBindingFactory.INSTANCE);
    }

    private final DialogShowSuccessMsgBinding getBinding() {
        return (DialogShowSuccessMsgBinding) this.binding$delegate.getValue(this, propertyReferences[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments or no "sign_up_email_key" entry, email is null and is still passed to
        // the format string.
        String email = arguments == null ? null : arguments.getString("sign_up_email_key");
        getBinding().dialogSuccessMessage1.setText(getString(R.string.auth_signUpSuccess, email));
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the dialog do not cancel it. When the dialog is null, this step is
            // skipped.
            dialog.setCanceledOnTouchOutside(false);
        }
        getBinding().dialogSuccessOkBtn.setOnClickListener(new OkClickListener(this));
    }
}
