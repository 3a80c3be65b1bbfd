/*
 * Holds the tool button list and the speed view of an inflated container layout, whose root must
 * be a FrameLayout. inflate creates the tree and passes it to bind, which looks up both views by
 * id and builds a binding only when both exist. Otherwise it throws, naming the id that was not
 * found.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.view.SpeedView;

/**
 * Binds res/layout/container.xml: one field a view of it, looked up by the view's id.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final RecyclerView toolButtonRecycler;

    public final SpeedView speedView;

    /**
     * Sets only the list; speedView stays null, so a binding built this way cannot reach the speed
     * view.
     */
    public ContainerBinding(FrameLayout rootView,
            RecyclerView toolButtonRecycler) {
        this.rootView = rootView;
        this.toolButtonRecycler = toolButtonRecycler;
        this.speedView = null;
    }

    /**
     * Sets only the speed view; toolButtonRecycler stays null.
     */
    public ContainerBinding(FrameLayout rootView,
            SpeedView speedView) {
        this.rootView = rootView;
        this.toolButtonRecycler = null;
        this.speedView = speedView;
    }

    public ContainerBinding(FrameLayout rootView,
            RecyclerView toolButtonRecycler,
            SpeedView speedView) {
        this.rootView = rootView;
        this.toolButtonRecycler = toolButtonRecycler;
        this.speedView = speedView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root, not parent; attaching manually with
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id is reported: with both views absent, the message
            // names toolButtonRecycler.
            id = R.id.toolButtonRecycler;
            RecyclerView toolButtonRecycler = ViewBindings.findChildViewById(rootView, id);
            if (toolButtonRecycler == null) {
                break missingId;
            }

            id = R.id.speedView;
            SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
            if (speedView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout, even
            // after both children were found.
            return new ContainerBinding((FrameLayout) rootView, toolButtonRecycler, speedView);
        }
        // id holds whichever lookup failed last, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
