/*
 * Dialog fragment shown after sign-up. Once its view exists, it reads the email from its
 * arguments, formats it into the success message template and shows the result. It also stops taps
 * outside the dialog from closing it and gives the OK button a click listener. The view binding is
 * reached through a delegate keyed by the single entry of delegatedProperties.
 */
package com.lanrovo.auth.view.fragments;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import authfragments.DialogBindingFactory;

import clicks.ClickListener;

import com.lanrovo.jalvomex.R;

import com.lanrovo.lanrovo.databinding.DialogShowSuccessMsgBinding;

import formatting.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import support.BaseDialogFragment;

import kotlin.properties.ReadOnlyProperty;

import viewutil.ViewBindingsKt;

public final class DialogRegisterSuccess extends BaseDialogFragment {
    public final ReadOnlyProperty binding;
    /**
     * Holds the KProperty for binding; every read of the delegate passes entry 0 of this array.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] =
                new PropertyReference1Impl(DialogRegisterSuccess.class, "binding", "getBinding()Lcom/lanrovo/design/databinding/DialogShowSuccessMsgBinding;", 0);
        Reflection.property1((PropertyReference1Impl) kPropertyArr[0]);
        delegatedProperties = kPropertyArr;
    }

    public DialogRegisterSuccess() {
        super(R.layout.dialog_show_success_msg);
        this.binding = ViewBindingsKt.viewBinding(this, DialogBindingFactory.bind);

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = getArguments();
        // Null when the fragment has no arguments or the key is absent; the message is still
        // formatted and shown.
        String email = arguments != null ? arguments.getString("sign_up_email_key") : null;
        String messageTemplate = getString(R.string.auth_sign_up_success_massage);
        Intrinsics.checkNotNullExpressionValue(messageTemplate, "getString(...)");
        // The email is the only format argument, which matches the count of 1 passed beside it.
        String format = HashUtil.format(new Object[]{email}, 1, messageTemplate, "format(...)");
        KProperty[] kPropertyArr = DialogRegisterSuccess.delegatedProperties;
        KProperty kProperty = kPropertyArr[0];
        ReadOnlyProperty lazy = this.binding;
        ((DialogShowSuccessMsgBinding) lazy.getValue(this, kProperty)).dialogSuccessMessage1.setText(format);
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the touch-outside
        // setting is then skipped.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        ((DialogShowSuccessMsgBinding) lazy.getValue(this, kPropertyArr[0])).dialogSuccessOkBtn.setOnClickListener(new ClickListener(8, this));
    }
}
