/*
 * Gives typed access to a LinearLayout root and seven child views of one layout. inflate creates
 * the layout detached, optionally adds the root to a parent, and calls bind. bind looks up the
 * seven ids in sequence and constructs the instance only when every one is found. The two TextView
 * lookups check their class through the cast on assignment, while the five View-typed lookups
 * accept any view class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_my_subscriptions.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentMySubscriptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same reference as rootView; there is no separate lookup for it.
     */
    @NonNull
    public final LinearLayout root;

    public final TextView activeBtnText;

    public final View activeBtnBlueLine;

    public final TextView closedBtnText;

    public final View closedBtnBlueLine;

    public final View activeButton;

    public final View closedButton;

    public final View mySubscriptionsBack;

    /**
     * Stores the arguments as given; root comes from rootView, not from a parameter.
     */
    public FragmentMySubscriptionsBinding(LinearLayout rootView,
            TextView activeBtnText,
            View activeBtnBlueLine,
            TextView closedBtnText,
            View closedBtnBlueLine,
            View activeButton,
            View closedButton,
            View mySubscriptionsBack) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.activeBtnText = activeBtnText;
        this.activeBtnBlueLine = activeBtnBlueLine;
        this.closedBtnText = closedBtnText;
        this.closedBtnBlueLine = closedBtnBlueLine;
        this.activeButton = activeButton;
        this.closedButton = closedButton;
        this.mySubscriptionsBack = mySubscriptionsBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. Attachment happens
        // through addView below, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_my_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMySubscriptionsBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search so the break leaves it on the failing view. For
        // example, with only mySubscriptionsBack absent, six views are found, the seventh lookup
        // breaks, and the message names mySubscriptionsBack.
        missingId: {
            id = R.id.activeBtnText;
            // findChildViewById searches rootView's children, not rootView itself, so the root's
            // own id never satisfies a lookup.
            TextView activeBtnText = ViewBindings.findChildViewById(rootView, id);
            if (activeBtnText == null) {
                break missingId;
            }

            id = R.id.activeBtnBlueLine;
            View activeBtnBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (activeBtnBlueLine == null) {
                break missingId;
            }

            id = R.id.closedBtnText;
            TextView closedBtnText = ViewBindings.findChildViewById(rootView, id);
            if (closedBtnText == null) {
                break missingId;
            }

            id = R.id.closedBtnBlueLine;
            View closedBtnBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (closedBtnBlueLine == null) {
                break missingId;
            }

            id = R.id.activeButton;
            View activeButton = ViewBindings.findChildViewById(rootView, id);
            if (activeButton == null) {
                break missingId;
            }

            id = R.id.closedButton;
            View closedButton = ViewBindings.findChildViewById(rootView, id);
            if (closedButton == null) {
                break missingId;
            }

            id = R.id.mySubscriptionsBack;
            View mySubscriptionsBack = ViewBindings.findChildViewById(rootView, id);
            if (mySubscriptionsBack == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several parameters
            // share the View type, so swapping two of them would still compile and silently mix up
            // the fields.
            return new FragmentMySubscriptionsBinding((LinearLayout) rootView, activeBtnText, activeBtnBlueLine, closedBtnText, closedBtnBlueLine, activeButton, closedButton, mySubscriptionsBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
