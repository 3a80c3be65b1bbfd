/*
 * Builds or wraps the font-scale dialog's view tree and exposes its root and five child views as
 * final fields. Callers normally use inflate, which creates the views and passes the root to bind.
 * bind finds each child by id in a fixed order and throws on the first one that is absent, so a
 * binding returned by bind has all five children non-null. getRoot hands back the LinearLayout
 * that bind received.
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
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_change_font_scale.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogChangeFontScaleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final Slider slider;

    public final TextView fontScaleText;

    public final View minusBtn;

    public final View plusBtn;

    public final View doneBtn;

    /**
     * Takes views that were already found; bind is the only caller shown and it passes no nulls.
     */
    public DialogChangeFontScaleBinding(LinearLayout rootView,
            Slider slider,
            TextView fontScaleText,
            View minusBtn,
            View plusBtn,
            View doneBtn) {
        this.rootView = rootView;
        this.slider = slider;
        this.fontScaleText = fontScaleText;
        this.minusBtn = minusBtn;
        this.plusBtn = plusBtn;
        this.doneBtn = doneBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so they are dropped; use the three-argument form when the container
        // is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeFontScaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching the view, and the code attaches it afterwards; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_change_font_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogChangeFontScaleBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it holding the view that was not
        // found; e.g. if only fontScaleText is absent, the slider lookup passes and the message
        // names fontScaleText.
        missingId: {
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.fontScaleText;
            TextView fontScaleText = ViewBindings.findChildViewById(rootView, id);
            if (fontScaleText == null) {
                break missingId;
            }

            id = R.id.minusBtn;
            View minusBtn = ViewBindings.findChildViewById(rootView, id);
            if (minusBtn == null) {
                break missingId;
            }

            id = R.id.plusBtn;
            View plusBtn = ViewBindings.findChildViewById(rootView, id);
            if (plusBtn == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            View doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed, and it throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogChangeFontScaleBinding((LinearLayout) rootView, slider, fontScaleText, minusBtn, plusBtn, doneBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
