/*
 * inflate builds the canvas_view layout without attaching it, adds the root to the parent when
 * asked, and hands the root to bind. bind looks up each required child by id in the order the
 * fields are declared. It either passes all of them to the constructor or stops at the first
 * lookup that comes back null. The constructor only stores what it is given, and getRoot returns
 * the LinearLayout that bind cast the root to.
 */
package e90;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/canvas_view.xml: one field a view of it, looked up by the view's id.
 */
public final class CanvasViewBinding implements ViewBinding {
    /**
     * Comes from a cast of the bound view in bind, so the layout's root has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    public final View movingView;

    public final FrameLayout orientLineVertical;

    public final FrameLayout orientLineHorizontal;

    public final View dashGapHorizontalLayout;

    public final View dashGapVerticalLayout;

    public final View orientLineRight;

    public final View orientLineLeft;

    public final View orientLineBottom;

    public final View orientLineTop;

    public final TextView processingPercentage;

    public final View processingCover;

    public final View processingImage;

    public CanvasViewBinding(LinearLayout rootView,
            View movingView,
            FrameLayout orientLineVertical,
            FrameLayout orientLineHorizontal,
            View dashGapHorizontalLayout,
            View dashGapVerticalLayout,
            View orientLineRight,
            View orientLineLeft,
            View orientLineBottom,
            View orientLineTop,
            TextView processingPercentage,
            View processingCover,
            View processingImage) {
        this.rootView = rootView;
        this.movingView = movingView;
        this.orientLineVertical = orientLineVertical;
        this.orientLineHorizontal = orientLineHorizontal;
        this.dashGapHorizontalLayout = dashGapHorizontalLayout;
        this.dashGapVerticalLayout = dashGapVerticalLayout;
        this.orientLineRight = orientLineRight;
        this.orientLineLeft = orientLineLeft;
        this.orientLineBottom = orientLineBottom;
        this.orientLineTop = orientLineTop;
        this.processingPercentage = processingPercentage;
        this.processingCover = processingCover;
        this.processingImage = processingImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters have nothing to resolve against
     * and the view is left unattached.
     */
    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CanvasViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand makes this call return the
        // layout's root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.canvas_view, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CanvasViewBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and falling through to
        // the throw below.
        missingId: {
            // Example: if orientLineTop is missing, the eight lookups before it succeed. id is
            // R.id.orientLineTop at the break, and the three lookups after it are never tried.
            id = R.id.movingView;
            View movingView = ViewBindings.findChildViewById(rootView, id);
            if (movingView == null) {
                break missingId;
            }

            id = R.id.orientLineVertical;
            FrameLayout orientLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (orientLineVertical == null) {
                break missingId;
            }

            id = R.id.orientLineHorizontal;
            FrameLayout orientLineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (orientLineHorizontal == null) {
                break missingId;
            }

            id = R.id.dashGapHorizontalLayout;
            View dashGapHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashGapHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.dashGapVerticalLayout;
            View dashGapVerticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashGapVerticalLayout == null) {
                break missingId;
            }

            id = R.id.orientLineRight;
            View orientLineRight = ViewBindings.findChildViewById(rootView, id);
            if (orientLineRight == null) {
                break missingId;
            }

            id = R.id.orientLineLeft;
            View orientLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (orientLineLeft == null) {
                break missingId;
            }

            id = R.id.orientLineBottom;
            View orientLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (orientLineBottom == null) {
                break missingId;
            }

            id = R.id.orientLineTop;
            View orientLineTop = ViewBindings.findChildViewById(rootView, id);
            if (orientLineTop == null) {
                break missingId;
            }

            id = R.id.processingPercentage;
            TextView processingPercentage = ViewBindings.findChildViewById(rootView, id);
            if (processingPercentage == null) {
                break missingId;
            }

            id = R.id.processingCover;
            View processingCover = ViewBindings.findChildViewById(rootView, id);
            if (processingCover == null) {
                break missingId;
            }

            id = R.id.processingImage;
            View processingImage = ViewBindings.findChildViewById(rootView, id);
            if (processingImage == null) {
                break missingId;
            }

            // Reached only when all twelve children were found; the cast throws ClassCastException
            // if the root view is not a LinearLayout.
            return new CanvasViewBinding((LinearLayout) rootView, movingView, orientLineVertical, orientLineHorizontal, dashGapHorizontalLayout, dashGapVerticalLayout, orientLineRight, orientLineLeft, orientLineBottom, orientLineTop, processingPercentage, processingCover, processingImage);
        }
        // getResourceName gives the id's full package:type/entry name, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
