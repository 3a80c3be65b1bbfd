package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_delete_account_reason.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentDeleteAccountReasonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout buttonLayout;

    public final TextView cancel;

    public final TextView characterCount;

    public final LinearLayout characterLimit;

    public final TextView deleteAccount;

    public final EditText inputFeedbackField;

    public final Button keepAccount;

    public final FrameLayout progressBar;

    public final RecyclerView reasonsList;

    public final TextView id;

    public final ImageView backButton;

    public final ImageView close;

    public final View sendVerificationCode;

    public final TextView otherInput;

    public final TextView cancelButton;

    public final RecyclerView recyclerview;

    public final TextView reasonInput;

    public FragmentDeleteAccountReasonBinding(ConstraintLayout rootView,
            FrameLayout buttonLayout,
            TextView cancel,
            TextView characterCount,
            LinearLayout characterLimit,
            TextView deleteAccount,
            EditText inputFeedbackField,
            Button keepAccount,
            FrameLayout progressBar,
            RecyclerView reasonsList) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cancel = cancel;
        this.characterCount = characterCount;
        this.characterLimit = characterLimit;
        this.deleteAccount = deleteAccount;
        this.inputFeedbackField = inputFeedbackField;
        this.keepAccount = keepAccount;
        this.progressBar = progressBar;
        this.reasonsList = reasonsList;
        this.id = null;
        this.backButton = null;
        this.close = null;
        this.sendVerificationCode = null;
        this.otherInput = null;
        this.cancelButton = null;
        this.recyclerview = null;
        this.reasonInput = null;
    }

    public FragmentDeleteAccountReasonBinding(ConstraintLayout rootView,
            FrameLayout buttonLayout,
            TextView cancel,
            TextView characterCount,
            LinearLayout characterLimit,
            TextView deleteAccount,
            EditText inputFeedbackField,
            Button keepAccount,
            FrameLayout progressBar,
            RecyclerView reasonsList,
            TextView id,
            ImageView backButton,
            ImageView close,
            View sendVerificationCode,
            TextView otherInput,
            TextView cancelButton,
            RecyclerView recyclerview,
            TextView reasonInput) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.cancel = cancel;
        this.characterCount = characterCount;
        this.characterLimit = characterLimit;
        this.deleteAccount = deleteAccount;
        this.inputFeedbackField = inputFeedbackField;
        this.keepAccount = keepAccount;
        this.progressBar = progressBar;
        this.reasonsList = reasonsList;
        this.id = id;
        this.backButton = backButton;
        this.close = close;
        this.sendVerificationCode = sendVerificationCode;
        this.otherInput = otherInput;
        this.cancelButton = cancelButton;
        this.recyclerview = recyclerview;
        this.reasonInput = reasonInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountReasonBinding bind(@NonNull View rootView) {
        int viewId;
        missingId: {
            viewId = R.id.buttonLayout;
            FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (buttonLayout == null) {
                break missingId;
            }

            viewId = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, viewId);
            if (cancel == null) {
                break missingId;
            }

            viewId = R.id.characterCount;
            TextView characterCount = ViewBindings.findChildViewById(rootView, viewId);
            if (characterCount == null) {
                break missingId;
            }

            viewId = R.id.characterLimit;
            LinearLayout characterLimit = ViewBindings.findChildViewById(rootView, viewId);
            if (characterLimit == null) {
                break missingId;
            }

            viewId = R.id.deleteAccount;
            TextView deleteAccount = ViewBindings.findChildViewById(rootView, viewId);
            if (deleteAccount == null) {
                break missingId;
            }

            viewId = R.id.inputFeedbackField;
            EditText inputFeedbackField = ViewBindings.findChildViewById(rootView, viewId);
            if (inputFeedbackField == null) {
                break missingId;
            }

            viewId = R.id.keepAccount;
            Button keepAccount = ViewBindings.findChildViewById(rootView, viewId);
            if (keepAccount == null) {
                break missingId;
            }

            viewId = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, viewId);
            if (progressBar == null) {
                break missingId;
            }

            viewId = R.id.reasonsList;
            RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, viewId);
            if (reasonsList == null) {
                break missingId;
            }

            viewId = R.id.id;
            TextView id = ViewBindings.findChildViewById(rootView, viewId);
            if (id == null) {
                break missingId;
            }

            viewId = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, viewId);
            if (backButton == null) {
                break missingId;
            }

            viewId = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, viewId);
            if (close == null) {
                break missingId;
            }

            viewId = R.id.sendVerificationCode;
            View sendVerificationCode = ViewBindings.findChildViewById(rootView, viewId);
            if (sendVerificationCode == null) {
                break missingId;
            }

            viewId = R.id.otherInput;
            TextView otherInput = ViewBindings.findChildViewById(rootView, viewId);
            if (otherInput == null) {
                break missingId;
            }

            viewId = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, viewId);
            if (cancelButton == null) {
                break missingId;
            }

            viewId = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerview == null) {
                break missingId;
            }

            viewId = R.id.reasonInput;
            TextView reasonInput = ViewBindings.findChildViewById(rootView, viewId);
            if (reasonInput == null) {
                break missingId;
            }

            return new FragmentDeleteAccountReasonBinding((ConstraintLayout) rootView, buttonLayout, cancel, characterCount, characterLimit, deleteAccount, inputFeedbackField, keepAccount, progressBar, reasonsList, id, backButton, close, sendVerificationCode, otherInput, cancelButton, recyclerview, reasonInput);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
