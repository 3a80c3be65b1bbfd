/*
 * Gives callers typed references to the four views of the view_tts_credit layout. inflate inflates
 * the layout without attaching it, adds it to the parent on request, and hands the root to bind.
 * bind finds the views by id in order and builds the binding only when all four exist; otherwise
 * it throws with the name of the first missing id.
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
 * Binds res/layout/view_tts_credit.xml: one field a view of it, looked up by the view's id.
 */
public final class ViewTtsCreditBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final LinearLayout container;

    public final TextView ttsContactUsText;

    public final TextView ttsCreditText;

    public final TextView ttsUpgradeNowText;

    /**
     * Stores the root and the four views as given; bind is the path that guarantees they are
     * non-null.
     */
    public ViewTtsCreditBinding(View rootView,
            LinearLayout container,
            TextView ttsContactUsText,
            TextView ttsCreditText,
            TextView ttsUpgradeNowText) {
        this.rootView = rootView;
        this.container = container;
        this.ttsContactUsText = ttsContactUsText;
        this.ttsCreditText = ttsCreditText;
        this.ttsUpgradeNowText = ttsUpgradeNowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTtsCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTtsCreditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the result, which is what bind needs.
        // Attaching follows only if asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_tts_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ViewTtsCreditBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id set to that view, so a missing
        // tts_credit_text is reported even when tts_upgrade_now_text is also absent.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tts_contact_us_text;
            TextView ttsContactUsText = ViewBindings.findChildViewById(rootView, id);
            if (ttsContactUsText == null) {
                break missingId;
            }

            id = R.id.tts_credit_text;
            TextView ttsCreditText = ViewBindings.findChildViewById(rootView, id);
            if (ttsCreditText == null) {
                break missingId;
            }

            id = R.id.tts_upgrade_now_text;
            TextView ttsUpgradeNowText = ViewBindings.findChildViewById(rootView, id);
            if (ttsUpgradeNowText == null) {
                break missingId;
            }

            return new ViewTtsCreditBinding(rootView, container, ttsContactUsText, ttsCreditText, ttsUpgradeNowText);
        }
        // Resolves the numeric id to its resource name for the message, for example one ending in
        // id/container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
