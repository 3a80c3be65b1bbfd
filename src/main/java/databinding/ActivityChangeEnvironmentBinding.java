package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_change_environment.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityChangeEnvironmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    public final ImageView close;

    public final View environmentGroup;

    public final CheckBox environmentProd;

    public final CheckBox environmentStage;

    public final CheckBox environmentLocal1;

    public final CheckBox environmentLocal2;

    public final CheckBox environmentLocal3;

    public final CheckBox environmentLocal4;

    public final CheckBox environmentLocal;

    public ActivityChangeEnvironmentBinding(LinearLayout rootView,
            ImageView close,
            View environmentGroup,
            CheckBox environmentProd,
            CheckBox environmentStage,
            CheckBox environmentLocal1,
            CheckBox environmentLocal2,
            CheckBox environmentLocal3,
            CheckBox environmentLocal4,
            CheckBox environmentLocal) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.close = close;
        this.environmentGroup = environmentGroup;
        this.environmentProd = environmentProd;
        this.environmentStage = environmentStage;
        this.environmentLocal1 = environmentLocal1;
        this.environmentLocal2 = environmentLocal2;
        this.environmentLocal3 = environmentLocal3;
        this.environmentLocal4 = environmentLocal4;
        this.environmentLocal = environmentLocal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeEnvironmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityChangeEnvironmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.environmentGroup;
            View environmentGroup = ViewBindings.findChildViewById(rootView, id);
            if (environmentGroup == null) {
                break missingId;
            }

            id = R.id.environmentProd;
            CheckBox environmentProd = ViewBindings.findChildViewById(rootView, id);
            if (environmentProd == null) {
                break missingId;
            }

            id = R.id.environmentStage;
            CheckBox environmentStage = ViewBindings.findChildViewById(rootView, id);
            if (environmentStage == null) {
                break missingId;
            }

            id = R.id.environmentLocal1;
            CheckBox environmentLocal1 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal1 == null) {
                break missingId;
            }

            id = R.id.environmentLocal2;
            CheckBox environmentLocal2 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal2 == null) {
                break missingId;
            }

            id = R.id.environmentLocal3;
            CheckBox environmentLocal3 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal3 == null) {
                break missingId;
            }

            id = R.id.environmentLocal4;
            CheckBox environmentLocal4 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal4 == null) {
                break missingId;
            }

            id = R.id.environmentLocal;
            CheckBox environmentLocal = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal == null) {
                break missingId;
            }

            return new ActivityChangeEnvironmentBinding((LinearLayout) rootView, close, environmentGroup, environmentProd, environmentStage, environmentLocal1, environmentLocal2, environmentLocal3, environmentLocal4, environmentLocal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
