/*
 * Wraps the fragment_about layout, whose root is a LinearLayout, and exposes its four required
 * children as fields. inflate produces the tree and delegates to bind, which looks up each child
 * by id and throws, naming the first one missing. The root is reachable through both rootView and
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_about.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set in the constructor as an alias of rootView, so both fields always refer to the same
     * object that getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * aboutUs, termsOfService and privacyPolicy are plain View, so any view type carrying those
     * ids satisfies bind.
     */
    public final View aboutUs;

    public final View termsOfService;

    public final View privacyPolicy;

    public final ImageButton back;

    public FragmentAboutBinding(LinearLayout rootView,
            View aboutUs,
            View termsOfService,
            View privacyPolicy,
            ImageButton back) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.aboutUs = aboutUs;
        this.termsOfService = termsOfService;
        this.privacyPolicy = privacyPolicy;
        this.back = back;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order aboutUs, termsOfService, privacyPolicy, back. If both back
            // and aboutUs are absent, the exception names aboutUs.
            id = R.id.aboutUs;
            View aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.termsOfService;
            View termsOfService = ViewBindings.findChildViewById(rootView, id);
            if (termsOfService == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every lookup
            // has already passed.
            return new FragmentAboutBinding((LinearLayout) rootView, aboutUs, termsOfService, privacyPolicy, back);
        }
        // The int id left over from the failed step is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
