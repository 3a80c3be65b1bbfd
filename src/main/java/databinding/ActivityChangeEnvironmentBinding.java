/*
 * Holds typed references to the views of the activity_change_environment layout: an image view, a
 * radio group and seven radio buttons under a LinearLayout root. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or they call bind directly on a
 * view already inflated from that layout. bind looks each id up in turn and either returns a
 * complete binding or throws, so it never returns one with a view missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

    /**
     * Second name for rootView; both come from the same constructor argument.
     */
    @NonNull
    public final LinearLayout root;

    public final ImageView close;

    public final RadioGroup environmentGroup;

    public final RadioButton environmentProd;

    public final RadioButton environmentStage;

    public final RadioButton environmentLocal1;

    public final RadioButton environmentLocal2;

    public final RadioButton environmentLocal3;

    public final RadioButton environmentLocal4;

    public final RadioButton environmentLocal;

    /**
     * Stores the views as given without checking them; bind is the path that confirms each one was
     * found first.
     */
    public ActivityChangeEnvironmentBinding(LinearLayout rootView,
            ImageView close,
            RadioGroup environmentGroup,
            RadioButton environmentProd,
            RadioButton environmentStage,
            RadioButton environmentLocal1,
            RadioButton environmentLocal2,
            RadioButton environmentLocal3,
            RadioButton environmentLocal4,
            RadioButton environmentLocal) {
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
        // Inflates with no parent, so the root gets no container to resolve its layout attributes
        // against and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeEnvironmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards, so the view
        // passed to bind is the layout's own root rather than the parent that an attaching inflate
        // would return.
        View root = inflater.inflate(R.layout.activity_change_environment, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityChangeEnvironmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception
        // below.
        missingId: {
            id = R.id.close;
            // Searches the views below rootView, not rootView itself; null means no view with that
            // id was found there.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.environmentGroup;
            RadioGroup environmentGroup = ViewBindings.findChildViewById(rootView, id);
            if (environmentGroup == null) {
                break missingId;
            }

            id = R.id.environmentProd;
            RadioButton environmentProd = ViewBindings.findChildViewById(rootView, id);
            if (environmentProd == null) {
                break missingId;
            }

            id = R.id.environmentStage;
            RadioButton environmentStage = ViewBindings.findChildViewById(rootView, id);
            if (environmentStage == null) {
                break missingId;
            }

            id = R.id.environmentLocal1;
            RadioButton environmentLocal1 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal1 == null) {
                break missingId;
            }

            id = R.id.environmentLocal2;
            RadioButton environmentLocal2 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal2 == null) {
                break missingId;
            }

            id = R.id.environmentLocal3;
            RadioButton environmentLocal3 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal3 == null) {
                break missingId;
            }

            id = R.id.environmentLocal4;
            RadioButton environmentLocal4 = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal4 == null) {
                break missingId;
            }

            id = R.id.environmentLocal;
            RadioButton environmentLocal = ViewBindings.findChildViewById(rootView, id);
            if (environmentLocal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
            return new ActivityChangeEnvironmentBinding((LinearLayout) rootView, close, environmentGroup, environmentProd, environmentStage, environmentLocal1, environmentLocal2, environmentLocal3, environmentLocal4, environmentLocal);
        }
        // For example, with close and environmentGroup found but environmentProd absent, id is
        // still R.id.environmentProd here, and getResourceName turns it into the package-qualified
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
