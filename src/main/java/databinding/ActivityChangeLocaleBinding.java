/*
 * Holds typed references to the views of the activity_change_locale layout: nine language buttons
 * typed only as View, a back ImageButton and nine check ImageViews, under a LinearLayout root.
 * inflate builds the layout and passes its root to bind; bind can also be called on a view already
 * inflated from that layout. bind looks up all nineteen ids in a fixed order and returns a binding
 * only when every one is found, otherwise it throws, naming the first id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_change_locale.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityChangeLocaleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Alias of rootView: the constructor assigns it the very same reference.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as plain View, so callers get only View members, such as click listeners, without a
     * cast.
     */
    public final View languageButton1;

    public final View languageButton9;

    public final View languageButton7;

    public final View languageButton6;

    public final View languageButton4;

    public final View languageButton3;

    public final View languageButton5;

    public final View languageButton2;

    public final View languageButton8;

    public final ImageButton back;

    /**
     * The check images are declared in numeric order, unlike the buttons above.
     */
    public final ImageView languageCheck1;

    public final ImageView languageCheck2;

    public final ImageView languageCheck3;

    public final ImageView languageCheck4;

    public final ImageView languageCheck5;

    public final ImageView languageCheck6;

    public final ImageView languageCheck7;

    public final ImageView languageCheck8;

    public final ImageView languageCheck9;

    /**
     * Parameters follow the button order 1, 9, 7, 6, 4, 3, 5, 2, 8, not numeric order; a direct
     * caller must pass the buttons in that sequence, and since all nine share the type View a
     * mix-up still compiles and points fields at the wrong views.
     */
    public ActivityChangeLocaleBinding(LinearLayout rootView,
            View languageButton1,
            View languageButton9,
            View languageButton7,
            View languageButton6,
            View languageButton4,
            View languageButton3,
            View languageButton5,
            View languageButton2,
            View languageButton8,
            ImageButton back,
            ImageView languageCheck1,
            ImageView languageCheck2,
            ImageView languageCheck3,
            ImageView languageCheck4,
            ImageView languageCheck5,
            ImageView languageCheck6,
            ImageView languageCheck7,
            ImageView languageCheck8,
            ImageView languageCheck9) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.languageButton1 = languageButton1;
        this.languageButton9 = languageButton9;
        this.languageButton7 = languageButton7;
        this.languageButton6 = languageButton6;
        this.languageButton4 = languageButton4;
        this.languageButton3 = languageButton3;
        this.languageButton5 = languageButton5;
        this.languageButton2 = languageButton2;
        this.languageButton8 = languageButton8;
        this.back = back;
        this.languageCheck1 = languageCheck1;
        this.languageCheck2 = languageCheck2;
        this.languageCheck3 = languageCheck3;
        this.languageCheck4 = languageCheck4;
        this.languageCheck5 = languageCheck5;
        this.languageCheck6 = languageCheck6;
        this.languageCheck7 = languageCheck7;
        this.languageCheck8 = languageCheck8;
        this.languageCheck9 = languageCheck9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as the public rootView and root fields.
        return rootView;
    }

    @NonNull
    public static ActivityChangeLocaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLocaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout's root, which is what
        // bind searches; attaching is done afterwards with addView instead.
        View root = inflater.inflate(R.layout.activity_change_locale, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityChangeLocaleBinding bind(@NonNull View rootView) {
        // Kept outside the block so the exception path below can read the id whose lookup failed.
        int id;
        // Each failed lookup breaks out of this label, skipping the return.
        missingId: {
            id = R.id.languageButton1;
            // findChildViewById looks through the descendants of rootView; a null result means no
            // such id exists below it.
            View languageButton1 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton1 == null) {
                break missingId;
            }

            id = R.id.languageButton9;
            View languageButton9 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton9 == null) {
                break missingId;
            }

            id = R.id.languageButton7;
            View languageButton7 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton7 == null) {
                break missingId;
            }

            id = R.id.languageButton6;
            View languageButton6 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton6 == null) {
                break missingId;
            }

            id = R.id.languageButton4;
            View languageButton4 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton4 == null) {
                break missingId;
            }

            id = R.id.languageButton3;
            View languageButton3 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton3 == null) {
                break missingId;
            }

            id = R.id.languageButton5;
            View languageButton5 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton5 == null) {
                break missingId;
            }

            id = R.id.languageButton2;
            View languageButton2 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton2 == null) {
                break missingId;
            }

            id = R.id.languageButton8;
            View languageButton8 = ViewBindings.findChildViewById(rootView, id);
            if (languageButton8 == null) {
                break missingId;
            }

            id = R.id.back;
            // The lookup result is assigned straight to ImageButton, so a view of another class
            // under this id throws ClassCastException instead of breaking out.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.languageCheck1;
            ImageView languageCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck1 == null) {
                break missingId;
            }

            id = R.id.languageCheck2;
            ImageView languageCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck2 == null) {
                break missingId;
            }

            id = R.id.languageCheck3;
            ImageView languageCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck3 == null) {
                break missingId;
            }

            id = R.id.languageCheck4;
            ImageView languageCheck4 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck4 == null) {
                break missingId;
            }

            id = R.id.languageCheck5;
            ImageView languageCheck5 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck5 == null) {
                break missingId;
            }

            id = R.id.languageCheck6;
            ImageView languageCheck6 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck6 == null) {
                break missingId;
            }

            id = R.id.languageCheck7;
            ImageView languageCheck7 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck7 == null) {
                break missingId;
            }

            id = R.id.languageCheck8;
            ImageView languageCheck8 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck8 == null) {
                break missingId;
            }

            id = R.id.languageCheck9;
            ImageView languageCheck9 = ViewBindings.findChildViewById(rootView, id);
            if (languageCheck9 == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the root cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new ActivityChangeLocaleBinding((LinearLayout) rootView, languageButton1, languageButton9, languageButton7, languageButton6, languageButton4, languageButton3, languageButton5, languageButton2, languageButton8, back, languageCheck1, languageCheck2, languageCheck3, languageCheck4, languageCheck5, languageCheck6, languageCheck7, languageCheck8, languageCheck9);
        }
        // If, say, the first eight buttons looked up are found but languageButton8 is not, id
        // equals R.id.languageButton8 here, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches the exception; it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
