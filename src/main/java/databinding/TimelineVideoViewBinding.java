/*
 * Wraps the inflated timeline video layout and its five FrameLayout children: audio, content,
 * cutout and the left and right arrows. inflate produces the tree and calls bind, which finds the
 * five children in a fixed order under the root and builds the binding through the six-argument
 * constructor. The five-argument constructor instead treats audioFrameLayout itself as the root,
 * so getRoot then returns that child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/timeline_video_view.xml: one field a view of it, looked up by the view's id.
 */
public final class TimelineVideoViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final FrameLayout audioFrameLayout;

    public final FrameLayout contentFrameLayout;

    public final FrameLayout cutout;

    public final FrameLayout leftArrow;

    public final FrameLayout rightArrow;

    /**
     * Here rootView and audioFrameLayout end up as the same object; bind does not use this
     * constructor.
     */
    public TimelineVideoViewBinding(FrameLayout audioFrameLayout,
            FrameLayout contentFrameLayout,
            FrameLayout cutout,
            FrameLayout leftArrow,
            FrameLayout rightArrow) {
        this.rootView = audioFrameLayout;
        this.audioFrameLayout = audioFrameLayout;
        this.contentFrameLayout = contentFrameLayout;
        this.cutout = cutout;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    public TimelineVideoViewBinding(View rootView,
            FrameLayout audioFrameLayout,
            FrameLayout contentFrameLayout,
            FrameLayout cutout,
            FrameLayout leftArrow,
            FrameLayout rightArrow) {
        this.rootView = rootView;
        this.audioFrameLayout = audioFrameLayout;
        this.contentFrameLayout = contentFrameLayout;
        this.cutout = cutout;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineVideoViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timeline_video_view, parent, false);
        // With attachToParent true and parent null, this call throws NullPointerException; with
        // false the root stays detached and parent only supplied layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TimelineVideoViewBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so at any break it names the child that was not found; e.g.
        // if audioFrameLayout and contentFrameLayout exist but cutout does not, the block exits at
        // the third check with id equal to R.id.cutout and the message names that resource.
        int id;
        missingId: {
            id = R.id.audioFrameLayout;
            FrameLayout audioFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioFrameLayout == null) {
                break missingId;
            }

            id = R.id.contentFrameLayout;
            FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameLayout == null) {
                break missingId;
            }

            id = R.id.cutout;
            FrameLayout cutout = ViewBindings.findChildViewById(rootView, id);
            if (cutout == null) {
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

            // Reached only when all five lookups succeeded; the root is passed on as given, with
            // no cast.
            return new TimelineVideoViewBinding(rootView, audioFrameLayout, contentFrameLayout, cutout, leftArrow, rightArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
