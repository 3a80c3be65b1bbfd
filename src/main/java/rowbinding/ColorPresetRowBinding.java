/*
 * View binding for the colour preset row layout. inflate creates the view tree and hands it to
 * bind, which looks up each child by id and builds the binding. A lookup that finds nothing fails
 * with a NullPointerException naming that id. The two-view constructor leaves row and card null
 * and uses the card view itself as the root. The five-view constructor, which bind uses, fills
 * every field.
 */
package rowbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/color_preset_row.xml: one field a view of it, looked up by the view's id.
 */
public final class ColorPresetRowBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as a plain View, so callers needing the card must use
     * viewInflate instead.
     */
    @NonNull
    public final View rootView;

    public final MaterialCardView viewInflate;

    public final LinearLayout colorRow;

    public final FrameLayout row;

    public final MaterialCardView card;

    public ColorPresetRowBinding(MaterialCardView viewInflate,
            LinearLayout colorRow) {
        this.rootView = viewInflate;
        this.viewInflate = viewInflate;
        this.colorRow = colorRow;
        // A binding built by this constructor has no row or card, so code reading those fields
        // must handle null.
        this.row = null;
        this.card = null;
    }

    public ColorPresetRowBinding(View rootView,
            MaterialCardView viewInflate,
            LinearLayout colorRow,
            FrameLayout row,
            MaterialCardView card) {
        this.rootView = rootView;
        this.viewInflate = viewInflate;
        this.colorRow = colorRow;
        this.row = row;
        this.card = card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPresetRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPresetRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so inflate returns the layout's own root rather than the
        // parent. The root is added by hand below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.color_preset_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ColorPresetRowBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id being searched,
        // so the code after the block can report it. Reaching the return means all four views were
        // found.
        missingId: {
            id = R.id.viewInflate;
            MaterialCardView viewInflate = ViewBindings.findChildViewById(rootView, id);
            if (viewInflate == null) {
                break missingId;
            }

            id = R.id.colorRow;
            LinearLayout colorRow = ViewBindings.findChildViewById(rootView, id);
            if (colorRow == null) {
                break missingId;
            }

            id = R.id.row;
            FrameLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // Uses the full constructor, so every field is non-null in a binding built here.
            return new ColorPresetRowBinding(rootView, viewInflate, colorRow, row, card);
        }
        // getResourceName gives the id's full resource name, so the message names the exact view,
        // such as card, that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
