package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_redwood.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityRedwoodBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final View app;

    public ActivityRedwoodBinding(LinearLayout rootView,
            View app) {
        this.rootView = rootView;
        this.app = app;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedwoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedwoodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_redwood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityRedwoodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app;
            View app = ViewBindings.findChildViewById(rootView, id);
            if (app == null) {
                break missingId;
            }

            return new ActivityRedwoodBinding((LinearLayout) rootView, app);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
