/*
 * Holds the views of the text-field fragment layout in final fields, so callers reach them without
 * looking each one up again. A binding comes from inflate, which builds the layout and then calls
 * bind, or from bind on a root view that already exists. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. An instance made by bind therefore has a
 * non-null view in every field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_text_field.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTextFieldBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns. bind fills it by casting the root it is given,
     * so that root must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    public final View view1;

    public final ImageView fontThumbnail;

    public final TextView fontType;

    public final TextView inputTextCount;

    /** The letter counter, as the text area's screen names it (its inputTextCount). */
    public final TextView counterText;

    public final TextView textAreaEditText;

    public final LinearLayout textSizeLayout;

    public final TextView textSizePercentage;

    public FragmentTextFieldBinding(FrameLayout rootView,
            View view1,
            ImageView fontThumbnail,
            TextView fontType,
            TextView inputTextCount,
            TextView textAreaEditText,
            LinearLayout textSizeLayout,
            TextView textSizePercentage) {
        this.rootView = rootView;
        this.view1 = view1;
        this.fontThumbnail = fontThumbnail;
        this.fontType = fontType;
        this.inputTextCount = inputTextCount;
        // counterText and inputTextCount hold the same TextView, so a change made through either
        // field shows through the other.
        this.counterText = inputTextCount;
        this.textAreaEditText = textAreaEditText;
        this.textSizeLayout = textSizeLayout;
        this.textSizePercentage = textSizePercentage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only uses parent to build layout params. The attaching
        // is done by addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTextFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup, so after a break it still holds the id that
            // failed. The code after the block turns that id into a resource name for the
            // exception message.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.fontThumbnail;
            ImageView fontThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (fontThumbnail == null) {
                break missingId;
            }

            id = R.id.fontType;
            TextView fontType = ViewBindings.findChildViewById(rootView, id);
            if (fontType == null) {
                break missingId;
            }

            id = R.id.inputTextCount;
            TextView inputTextCount = ViewBindings.findChildViewById(rootView, id);
            if (inputTextCount == null) {
                break missingId;
            }

            id = R.id.textAreaEditText;
            TextView textAreaEditText = ViewBindings.findChildViewById(rootView, id);
            if (textAreaEditText == null) {
                break missingId;
            }

            id = R.id.textSizeLayout;
            LinearLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (textSizeLayout == null) {
                break missingId;
            }

            id = R.id.textSizePercentage;
            TextView textSizePercentage = ViewBindings.findChildViewById(rootView, id);
            if (textSizePercentage == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. A root that is not a FrameLayout
            // fails here with a ClassCastException.
            return new FragmentTextFieldBinding((FrameLayout) rootView, view1, fontThumbnail, fontType, inputTextCount, textAreaEditText, textSizeLayout, textSizePercentage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
