/*
 * Gives typed access to the card layout: its LinearLayout root, the action button and the content
 * row. inflate builds the views and hands the root to bind. bind looks up both children and, when
 * one is missing, throws with that view's resource name instead of returning a binding with null
 * fields.
 */
package cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/card.xml: one field a view of it, looked up by the view's id.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final LinearLayout root;

    public final Button actionButton;

    public final View contentRow;

    public CardBinding(LinearLayout rootView,
            Button actionButton,
            View contentRow) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.actionButton = actionButton;
        this.contentRow = contentRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false here, the parent only provides layout params. The addView
        // below does the attaching, and it throws if the flag is true while parent is null.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed.
        // actionButton is checked first, so when both views are missing only it is named.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentRow;
            View contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }

            return new CardBinding((LinearLayout) rootView, actionButton, contentRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
