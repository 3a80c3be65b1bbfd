/*
 * inflate builds filter_button's view tree and passes it to bind, which looks up button, indicator
 * and indicatorBackground in that order and builds the binding only once all three are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/filter_button.xml: one field a view of it, looked up by the view's id.
 */
public final class FilterButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageView button;

    public final View indicator;

    public final View indicatorBackground;

    public FilterButtonBinding(View rootView,
            ImageView button,
            View indicator,
            View indicatorBackground) {
        this.rootView = rootView;
        this.button = button;
        this.indicator = indicator;
        this.indicatorBackground = indicatorBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; adding to parent happens only below, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.filter_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FilterButtonBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that failed:
        // with button found but indicator absent, id is R.id.indicator and the message ends in
        // that id's resource name.
        int id;
        missingId: {
            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicatorBackground;
            View indicatorBackground = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBackground == null) {
                break missingId;
            }

            // rootView is passed uncast, so the layout's root may be any View type.
            return new FilterButtonBinding(rootView, button, indicator, indicatorBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
