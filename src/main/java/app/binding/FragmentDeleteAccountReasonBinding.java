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

    public final FrameLayout view1;

    public final TextView view2;

    public final TextView view3;

    public final LinearLayout view4;

    public final TextView view5;

    public final EditText view6;

    public final Button view7;

    public final FrameLayout view8;

    public final RecyclerView view9;

    public final View id;

    public final ImageView backButton;

    public final ImageView close;

    public final View sendVerificationCode;

    public final TextView otherInput;

    public final TextView cancelButton;

    public final View recyclerview;

    public final View reasonInput;

    public FragmentDeleteAccountReasonBinding(ConstraintLayout rootView,
            FrameLayout view1,
            TextView view2,
            TextView view3,
            LinearLayout view4,
            TextView view5,
            EditText view6,
            Button view7,
            FrameLayout view8,
            RecyclerView view9) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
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
            FrameLayout view1,
            TextView view2,
            TextView view3,
            LinearLayout view4,
            TextView view5,
            EditText view6,
            Button view7,
            FrameLayout view8,
            RecyclerView view9,
            View id,
            ImageView backButton,
            ImageView close,
            View sendVerificationCode,
            TextView otherInput,
            TextView cancelButton,
            View recyclerview,
            View reasonInput) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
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
            viewId = R.id.view1;
            FrameLayout view1 = ViewBindings.findChildViewById(rootView, viewId);
            if (view1 == null) {
                break missingId;
            }

            viewId = R.id.view2;
            TextView view2 = ViewBindings.findChildViewById(rootView, viewId);
            if (view2 == null) {
                break missingId;
            }

            viewId = R.id.view3;
            TextView view3 = ViewBindings.findChildViewById(rootView, viewId);
            if (view3 == null) {
                break missingId;
            }

            viewId = R.id.view4;
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, viewId);
            if (view4 == null) {
                break missingId;
            }

            viewId = R.id.view5;
            TextView view5 = ViewBindings.findChildViewById(rootView, viewId);
            if (view5 == null) {
                break missingId;
            }

            viewId = R.id.view6;
            EditText view6 = ViewBindings.findChildViewById(rootView, viewId);
            if (view6 == null) {
                break missingId;
            }

            viewId = R.id.view7;
            Button view7 = ViewBindings.findChildViewById(rootView, viewId);
            if (view7 == null) {
                break missingId;
            }

            viewId = R.id.view8;
            FrameLayout view8 = ViewBindings.findChildViewById(rootView, viewId);
            if (view8 == null) {
                break missingId;
            }

            viewId = R.id.view9;
            RecyclerView view9 = ViewBindings.findChildViewById(rootView, viewId);
            if (view9 == null) {
                break missingId;
            }

            viewId = R.id.id;
            View id = ViewBindings.findChildViewById(rootView, viewId);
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
            View recyclerview = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerview == null) {
                break missingId;
            }

            viewId = R.id.reasonInput;
            View reasonInput = ViewBindings.findChildViewById(rootView, viewId);
            if (reasonInput == null) {
                break missingId;
            }

            return new FragmentDeleteAccountReasonBinding((ConstraintLayout) rootView, view1, view2, view3, view4, view5, view6, view7, view8, view9, id, backButton, close, sendVerificationCode, otherInput, cancelButton, recyclerview, reasonInput);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
