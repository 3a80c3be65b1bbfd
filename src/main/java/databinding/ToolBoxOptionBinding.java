/*
 * Wraps the inflated tool-box option layout: a LinearLayout root and twenty-three children found
 * by id, most kept as plain View, with textView as a TextView and imageView as an ImageView. Both
 * inflate overloads produce the tree and pass its root to bind, which checks every child in a
 * fixed order and builds the binding only when all are present. The first absent child stops the
 * search and is named in the thrown exception, so later ones are not checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/tool_box_option.xml: one field a view of it, looked up by the view's id.
 */
public final class ToolBoxOptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so a root of another class
     * fails with ClassCastException after all children were found.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Plain View fields like this one impose no class on the layout element; only presence under
     * the root is checked.
     */
    public final View option;

    public final View mediaBtn;

    public final View mediaText;

    public final View mediaView;

    public final View textBtn;

    public final View textText;

    /**
     * One of only two narrowly typed fields; its lookup in bind casts to TextView.
     */
    public final TextView textView;

    public final View musicBtn;

    public final View musicText;

    public final View musicView;

    public final View recordsBtn;

    public final View recordText;

    public final View recordView;

    public final View ttsBtn;

    public final View ttsText;

    public final View ttsView;

    public final View imagesBtn;

    public final View imageText;

    /**
     * Like textView, typed narrowly: the lookup in bind casts to ImageView.
     */
    public final ImageView imageView;

    public final View filesBtn;

    public final View stickerText;

    public final View stickerView;

    public final View openBackground;

    /**
     * Twenty-four positional parameters, twenty-two of them typed View; passing two View arguments
     * in the wrong order compiles yet binds the wrong views, so call sites must follow this exact
     * order.
     */
    public ToolBoxOptionBinding(LinearLayout rootView,
            View option,
            View mediaBtn,
            View mediaText,
            View mediaView,
            View textBtn,
            View textText,
            TextView textView,
            View musicBtn,
            View musicText,
            View musicView,
            View recordsBtn,
            View recordText,
            View recordView,
            View ttsBtn,
            View ttsText,
            View ttsView,
            View imagesBtn,
            View imageText,
            ImageView imageView,
            View filesBtn,
            View stickerText,
            View stickerView,
            View openBackground) {
        this.rootView = rootView;
        this.option = option;
        this.mediaBtn = mediaBtn;
        this.mediaText = mediaText;
        this.mediaView = mediaView;
        this.textBtn = textBtn;
        this.textText = textText;
        this.textView = textView;
        this.musicBtn = musicBtn;
        this.musicText = musicText;
        this.musicView = musicView;
        this.recordsBtn = recordsBtn;
        this.recordText = recordText;
        this.recordView = recordView;
        this.ttsBtn = ttsBtn;
        this.ttsText = ttsText;
        this.ttsView = ttsView;
        this.imagesBtn = imagesBtn;
        this.imageText = imageText;
        this.imageView = imageView;
        this.filesBtn = filesBtn;
        this.stickerText = stickerText;
        this.stickerView = stickerView;
        this.openBackground = openBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBoxOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBoxOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params to the root at inflation even though it
        // is not attached yet.
        View root = inflater.inflate(R.layout.tool_box_option, parent, false);
        // Adding only after inflation keeps one path for both cases; if attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ToolBoxOptionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; every break leaves it set to the child that was
        // not found, which the code after the block turns into the message.
        int id;
        missingId: {
            id = R.id.option;
            // Checked first, so a layout missing this child and others reports this one.
            View option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            id = R.id.mediaBtn;
            View mediaBtn = ViewBindings.findChildViewById(rootView, id);
            if (mediaBtn == null) {
                break missingId;
            }

            id = R.id.mediaText;
            View mediaText = ViewBindings.findChildViewById(rootView, id);
            if (mediaText == null) {
                break missingId;
            }

            id = R.id.mediaView;
            View mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.textBtn;
            View textBtn = ViewBindings.findChildViewById(rootView, id);
            if (textBtn == null) {
                break missingId;
            }

            id = R.id.textText;
            View textText = ViewBindings.findChildViewById(rootView, id);
            if (textText == null) {
                break missingId;
            }

            id = R.id.textView;
            // The generic lookup result is cast at this assignment; a view with this id of another
            // class throws ClassCastException rather than the missing-view exception.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.musicBtn;
            View musicBtn = ViewBindings.findChildViewById(rootView, id);
            if (musicBtn == null) {
                break missingId;
            }

            id = R.id.musicText;
            View musicText = ViewBindings.findChildViewById(rootView, id);
            if (musicText == null) {
                break missingId;
            }

            id = R.id.musicView;
            View musicView = ViewBindings.findChildViewById(rootView, id);
            if (musicView == null) {
                break missingId;
            }

            id = R.id.recordsBtn;
            View recordsBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordsBtn == null) {
                break missingId;
            }

            id = R.id.recordText;
            View recordText = ViewBindings.findChildViewById(rootView, id);
            if (recordText == null) {
                break missingId;
            }

            id = R.id.recordView;
            View recordView = ViewBindings.findChildViewById(rootView, id);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.ttsBtn;
            View ttsBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsBtn == null) {
                break missingId;
            }

            id = R.id.ttsText;
            View ttsText = ViewBindings.findChildViewById(rootView, id);
            if (ttsText == null) {
                break missingId;
            }

            id = R.id.ttsView;
            View ttsView = ViewBindings.findChildViewById(rootView, id);
            if (ttsView == null) {
                break missingId;
            }

            id = R.id.imagesBtn;
            View imagesBtn = ViewBindings.findChildViewById(rootView, id);
            if (imagesBtn == null) {
                break missingId;
            }

            id = R.id.imageText;
            View imageText = ViewBindings.findChildViewById(rootView, id);
            if (imageText == null) {
                break missingId;
            }

            id = R.id.imageView;
            // Same cast rule as for textView, here to ImageView.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.filesBtn;
            View filesBtn = ViewBindings.findChildViewById(rootView, id);
            if (filesBtn == null) {
                break missingId;
            }

            id = R.id.stickerText;
            View stickerText = ViewBindings.findChildViewById(rootView, id);
            if (stickerText == null) {
                break missingId;
            }

            id = R.id.stickerView;
            View stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.openBackground;
            // Last check: e.g. if only openBackground is absent, all twenty-two earlier lookups
            // run, then the block exits with id equal to R.id.openBackground and the message names
            // it.
            View openBackground = ViewBindings.findChildViewById(rootView, id);
            if (openBackground == null) {
                break missingId;
            }

            // All twenty-three children are non-null here; the root cast is the only check left.
            return new ToolBoxOptionBinding((LinearLayout) rootView, option, mediaBtn, mediaText, mediaView, textBtn, textText, textView, musicBtn, musicText, musicView, recordsBtn, recordText, recordView, ttsBtn, ttsText, ttsView, imagesBtn, imageText, imageView, filesBtn, stickerText, stickerView, openBackground);
        }
        // getResourceName maps the numeric id to its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
