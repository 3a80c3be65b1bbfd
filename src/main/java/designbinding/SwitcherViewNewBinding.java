/*
 * Gives typed access to the switcher_view_new layout. bind finds the switch circle text view and
 * the switch layout inside the root by id. The binding keeps both beside the root, which stays a
 * plain View with no cast.
 */
package designbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/switcher_view_new.xml: one field a view of it, looked up by the view's id.
 */
public final class SwitcherViewNewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final TextView switchCircle;

    public final RelativeLayout switchLayout;

    /**
     * Accepts any View for the circle and casts it, so a view that is not a TextView throws
     * ClassCastException here. bind passes a TextView, so Java picks the other, more specific
     * constructor.
     */
    public SwitcherViewNewBinding(View rootView,
            View switchCircle,
            RelativeLayout switchLayout) {
        this.rootView = rootView;
        this.switchCircle = (TextView) switchCircle;
        this.switchLayout = switchLayout;
    }

    /**
     * This is the constructor bind uses: the circle arrives already typed, so nothing is cast.
     */
    public SwitcherViewNewBinding(View rootView,
            TextView switchCircle,
            RelativeLayout switchLayout) {
        this.rootView = rootView;
        this.switchCircle = switchCircle;
        this.switchLayout = switchLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitcherViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitcherViewNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switcher_view_new, parent, false);
        // attachToParent true with a null parent throws NullPointerException here. The root is
        // inflated detached first, so it is attached only on request.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SwitcherViewNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.switchCircle;
            TextView switchCircle = ViewBindings.findChildViewById(rootView, id);
            if (switchCircle == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            // Checked after the circle, so a layout missing both views names switchCircle in the
            // exception.
            RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            return new SwitcherViewNewBinding(rootView, switchCircle, switchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
