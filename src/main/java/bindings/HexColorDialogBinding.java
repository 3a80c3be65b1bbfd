/*
 * Holds eleven views of an inflated hex_color_dialog layout, covering the list, the dimming view,
 * the edit fields, the buttons and two frame containers, under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind looks the views up in field order, stops at the
 * first id it cannot find, and otherwise passes all of them to the one constructor. A binding made
 * this way has no null field.
 */
package bindings;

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
 * Binds res/layout/hex_color_dialog.xml: one field a view of it, looked up by the view's id.
 */
public final class HexColorDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Several fields are typed only as View, so callers need a cast for anything beyond View
     * methods.
     */
    public final View categoryList;

    public final View dimView;

    public final ImageView arrowIcon;

    public final TextView editText;

    public final View doneBtn;

    public final View cancelBtn;

    public final FrameLayout layerContainer;

    public final FrameLayout overlayContainer;

    public final View selectionFrame;

    public final TextView searchInput;

    public final TextView input;

    /**
     * Arguments are matched by position. layerContainer and overlayContainer are both FrameLayout,
     * and editText, searchInput and input are all TextView, so swapping two of the same type
     * compiles and binds the wrong view.
     */
    public HexColorDialogBinding(LinearLayout rootView,
            View categoryList,
            View dimView,
            ImageView arrowIcon,
            TextView editText,
            View doneBtn,
            View cancelBtn,
            FrameLayout layerContainer,
            FrameLayout overlayContainer,
            View selectionFrame,
            TextView searchInput,
            TextView input) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.dimView = dimView;
        this.arrowIcon = arrowIcon;
        this.editText = editText;
        this.doneBtn = doneBtn;
        this.cancelBtn = cancelBtn;
        this.layerContainer = layerContainer;
        this.overlayContainer = overlayContainer;
        this.selectionFrame = selectionFrame;
        this.searchInput = searchInput;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HexColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HexColorDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.hex_color_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HexColorDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup searches only below rootView. If two child subtrees contain the same id,
            // the first child in order wins.
            id = R.id.categoryList;
            View categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.dimView;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.editText;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            View doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            View cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // The two FrameLayout containers are found by their own ids, so their order in the
            // layout does not matter here.
            id = R.id.layerContainer;
            FrameLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layerContainer == null) {
                break missingId;
            }

            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.selectionFrame;
            View selectionFrame = ViewBindings.findChildViewById(rootView, id);
            if (selectionFrame == null) {
                break missingId;
            }

            // A view with this id that is not a TextView fails the cast on assignment and throws
            // ClassCastException, not the missing-view error.
            id = R.id.searchInput;
            TextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.input;
            TextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // Reached only with all eleven views found; the cast then requires the root to be a
            // LinearLayout.
            return new HexColorDialogBinding((LinearLayout) rootView, categoryList, dimView, arrowIcon, editText, doneBtn, cancelBtn, layerContainer, overlayContainer, selectionFrame, searchInput, input);
        }
        // id names the first view that was not found, since each step sets it before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
