package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.BlueBottomBar;

/**
 * Binds res/layout/editor_holder.xml: one field a view of it, looked up by the view's id.
 */
public final class EditorHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout backToEditing;

    public final BlueBottomBar blueBackground;

    public final BlueBottomBar bottomNavigation;

    public final RelativeLayout durationLayout;

    public final LinearLayout durationLinearLayout;

    public final TextView editorActivityBack;

    public final ConstraintLayout view7;

    public final TextView editorTitle;

    public final TextView generalDuration;

    public final Guideline guideline;

    public final View view11;

    public final View view12;

    public final View view13;

    public final View view14;

    public final View view15;

    public final View view16;

    public final View view17;

    public EditorHolderBinding(ConstraintLayout rootView,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout view7,
            TextView editorTitle,
            TextView generalDuration,
            Guideline guideline,
            View view11,
            View view12,
            View view13,
            View view14,
            View view15,
            View view16,
            View view17) {
        this.rootView = rootView;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.view7 = view7;
        this.editorTitle = editorTitle;
        this.generalDuration = generalDuration;
        this.guideline = guideline;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static EditorHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backToEditing;
            LinearLayout backToEditing = ViewBindings.findChildViewById(rootView, id);
            if (backToEditing == null) {
                break missingId;
            }

            id = R.id.blueBackground;
            BlueBottomBar blueBackground = ViewBindings.findChildViewById(rootView, id);
            if (blueBackground == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BlueBottomBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.durationLayout;
            RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.durationLinearLayout;
            LinearLayout durationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLinearLayout == null) {
                break missingId;
            }

            id = R.id.editorActivityBack;
            TextView editorActivityBack = ViewBindings.findChildViewById(rootView, id);
            if (editorActivityBack == null) {
                break missingId;
            }

            id = R.id.view7;
            ConstraintLayout view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.editorTitle;
            TextView editorTitle = ViewBindings.findChildViewById(rootView, id);
            if (editorTitle == null) {
                break missingId;
            }

            id = R.id.generalDuration;
            TextView generalDuration = ViewBindings.findChildViewById(rootView, id);
            if (generalDuration == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            View view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            View view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            return new EditorHolderBinding((ConstraintLayout) rootView, backToEditing, blueBackground, bottomNavigation, durationLayout, durationLinearLayout, editorActivityBack, view7, editorTitle, generalDuration, guideline, view11, view12, view13, view14, view15, view16, view17);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
