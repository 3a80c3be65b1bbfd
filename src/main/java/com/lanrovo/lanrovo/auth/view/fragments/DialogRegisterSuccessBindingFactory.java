/*
 * Function object that binds an already-inflated success-dialog view to
 * DialogShowSuccessMsgBinding. DialogRegisterSuccess uses it as the bind step of its viewBinding
 * delegate. It looks up the message TextView and then the OK Button, and both must exist.
 */
package com.lanrovo.lanrovo.auth.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanrovo.lanrovo.databinding.DialogShowSuccessMsgBinding;
import com.lanrovo.jalvomex.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogRegisterSuccessBindingFactory extends FunctionReferenceImpl implements Function1<View, DialogShowSuccessMsgBinding> {
    /**
     * The factory holds no state, so one shared instance serves every dialog.
     */
    public static final DialogRegisterSuccessBindingFactory INSTANCE = new DialogRegisterSuccessBindingFactory();

    public DialogRegisterSuccessBindingFactory() {
        // The arity of 1 and the bind signature describe this object as a reference to
        // DialogShowSuccessMsgBinding.bind.
        super(1, DialogShowSuccessMsgBinding.class, "bind", "bind(Landroid/view/View;)Lcom/lanrovo/lanrovo/databinding/DialogShowSuccessMsgBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final DialogShowSuccessMsgBinding invoke(View p0) {
        // id tracks the lookup in progress, so the error names the view that failed. If the
        // TextView is missing, id stays dialogSuccessMessage1; if only the Button is missing, id
        // was already changed to dialogSuccessOkBtn.
        int id = R.id.dialogSuccessMessage1;
        TextView textView = (TextView) ViewBindings.findChildViewById(p0, R.id.dialogSuccessMessage1);
        if (textView != null) {
            id = R.id.dialogSuccessOkBtn;
            Button button = (Button) ViewBindings.findChildViewById(p0, R.id.dialogSuccessOkBtn);
            if (button != null) {
                // The root view is cast to ConstraintLayout without a check.
                return new DialogShowSuccessMsgBinding((ConstraintLayout) p0, textView, button);
            }
        }
        String resourceName = p0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
