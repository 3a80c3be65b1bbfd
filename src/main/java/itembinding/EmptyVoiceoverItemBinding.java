/*
 * Binds an empty voiceover row whose root is a LinearLayout. Either inflate overload ends in bind,
 * which checks addButton, order, duration and screenPreviewContainer in that order and stops at
 * the first absent one. Once built, the binding keeps the same five views, and getRoot returns the
 * root passed in.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/empty_voiceover_item.xml: one field a view of it, looked up by the view's id.
 */
public final class EmptyVoiceoverItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final ImageView addButton;

    public final TextView order;

    public final TextView duration;

    public final View screenPreviewContainer;

    public EmptyVoiceoverItemBinding(LinearLayout rootView,
            ImageView addButton,
            TextView order,
            TextView duration,
            View screenPreviewContainer) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.order = order;
        this.duration = duration;
        this.screenPreviewContainer = screenPreviewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyVoiceoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row detached and without parent layout params; the caller adds the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyVoiceoverItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag lets the parent supply layout params while the root stays unattached
        // until addView below; attachToParent true with a null parent ends in NullPointerException
        // there.
        View root = inflater.inflate(R.layout.empty_voiceover_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static EmptyVoiceoverItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id left at the missing view's id. For example,
        // if order is absent, addButton was found, id is R.id.order, and duration is never
        // searched.
        missingId: {
            id = R.id.addButton;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.order;
            TextView order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.screenPreviewContainer;
            View screenPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenPreviewContainer == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw.
            return new EmptyVoiceoverItemBinding((LinearLayout) rootView, addButton, order, duration, screenPreviewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
