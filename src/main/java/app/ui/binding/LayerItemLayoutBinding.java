package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/layer_item_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class LayerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final View contentLayout;

    public final FrameLayout leftArrow;

    public final FrameLayout rightArrow;

    public final View roundedBackground;

    public final View separator;

    public final View flag;

    public final ImageView contentImage;

    public final TextView contentText;

    public final View pipe;

    public final View flagStroke;

    public final View flagBackground;

    public final View flagOutline;

    public final ImageView flagImage;

    public LayerItemLayoutBinding(LinearLayout rootView,
            View contentLayout,
            FrameLayout leftArrow,
            FrameLayout rightArrow,
            View roundedBackground,
            View separator,
            View flag,
            ImageView contentImage,
            TextView contentText,
            View pipe,
            View flagStroke,
            View flagBackground,
            View flagOutline,
            ImageView flagImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.roundedBackground = roundedBackground;
        this.separator = separator;
        this.flag = flag;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.pipe = pipe;
        this.flagStroke = flagStroke;
        this.flagBackground = flagBackground;
        this.flagOutline = flagOutline;
        this.flagImage = flagImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layer_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static LayerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.leftArrow;
            FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.roundedBackground;
            View roundedBackground = ViewBindings.findChildViewById(rootView, id);
            if (roundedBackground == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.flag;
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.contentImage;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.pipe;
            View pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) {
                break missingId;
            }

            id = R.id.flagStroke;
            View flagStroke = ViewBindings.findChildViewById(rootView, id);
            if (flagStroke == null) {
                break missingId;
            }

            id = R.id.flagBackground;
            View flagBackground = ViewBindings.findChildViewById(rootView, id);
            if (flagBackground == null) {
                break missingId;
            }

            id = R.id.flagOutline;
            View flagOutline = ViewBindings.findChildViewById(rootView, id);
            if (flagOutline == null) {
                break missingId;
            }

            id = R.id.flagImage;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            return new LayerItemLayoutBinding((LinearLayout) rootView, contentLayout, leftArrow, rightArrow, roundedBackground, separator, flag, contentImage, contentText, pipe, flagStroke, flagBackground, flagOutline, flagImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
