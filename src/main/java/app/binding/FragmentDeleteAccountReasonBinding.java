/*
 * Holds the root and seven descendant views of the delete-account-reason layout for a caller to
 * wire up. inflate creates the layout under an optional parent and passes its root to bind. bind
 * resolves each id in order and either builds the binding or throws, naming the first id it could
 * not resolve. The constructor is private, so every instance comes from bind with all fields
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_delete_account_reason.xml, the views DeleteAccountReasonFragment uses: the header's back and close, the reasons' list, the other reason's input and the buttons.
 */
public final class FragmentDeleteAccountReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout reasonInput;

    @NonNull
    public final EditText otherInput;

    @NonNull
    public final Button sendVerificationCode;

    @NonNull
    public final TextView cancelButton;

    private FragmentDeleteAccountReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView close, @NonNull RecyclerView recyclerview, @NonNull LinearLayout reasonInput, @NonNull EditText otherInput, @NonNull Button sendVerificationCode, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.close = close;
        this.recyclerview = recyclerview;
        this.reasonInput = reasonInput;
        this.otherInput = otherInput;
        this.sendVerificationCode = sendVerificationCode;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here whatever the caller asked, so the returned binding wraps the
        // layout's root. parent is used only for layout params until addView below.
        View root = inflater.inflate(R.layout.fragment_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentDeleteAccountReasonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still set to the
        // view that failed. Reaching the return is the only way past the throw.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.reasonInput;
            LinearLayout reasonInput = ViewBindings.findChildViewById(rootView, id);
            if (reasonInput == null) {
                break missingId;
            }

            id = R.id.otherInput;
            EditText otherInput = ViewBindings.findChildViewById(rootView, id);
            if (otherInput == null) {
                break missingId;
            }

            id = R.id.sendVerificationCode;
            Button sendVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (sendVerificationCode == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all seven lookups have succeeded.
            return new FragmentDeleteAccountReasonBinding((LinearLayout) rootView, backButton, close, recyclerview, reasonInput, otherInput, sendVerificationCode, cancelButton);
        }
        // The message carries the resource name. For example, it ends in id/otherInput if that
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
