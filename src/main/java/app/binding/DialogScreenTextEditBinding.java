/*
 * Keeps typed handles to the views of a text-editing dialog: a done button, a character-count
 * label, a clear button, the text field and the root. bind walks an existing view tree, while
 * inflate first creates the dialog layout and then does the same walk. Both look up the required
 * ids in a fixed order, stop at the first one absent and throw with that id's resource name, so a
 * binding is returned only when every id was found. The constructors only copy their arguments
 * into the five fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.giphy.sdk.ui.views.GifView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.compose.TemplateUiKt;
import bb.a_2;

/**
 * Every field is a plain View, so callers must cast before using widget-specific calls such as
 * reading text. The concrete type depends on which constructor built the instance.
 */
public final class DialogScreenTextEditBinding implements a_2 {
    public final @NonNull View rootView;

    public final @NonNull View doneButton;

    public final @NonNull View textAreaCleanButton;

    public final @NonNull View inputTextCount;

    public final @NonNull View textAreaEditText;

    /**
     * bind and inflate reach this overload. Its order puts the done button before the count label,
     * followed by the clear button and the text field.
     */
    public DialogScreenTextEditBinding(View rootView, View doneButton, View inputTextCount,
            View textAreaCleanButton, View textAreaEditText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.inputTextCount = inputTextCount;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
    }

    /**
     * Parameters map to fields by name, not by position, so each overload has its own argument
     * order and its own accepted widget types.
     */
    public DialogScreenTextEditBinding(ViewGroup layout, View rootView, TextView inputTextCount,
            View doneButton, View textAreaCleanButton, ViewGroup textAreaEditText) {
        this.rootView = rootView;
        this.inputTextCount = inputTextCount;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(ViewGroup rootView, TextView inputTextCount, View doneButton,
            View textAreaCleanButton, View textAreaEditText) {
        this.rootView = rootView;
        this.inputTextCount = inputTextCount;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView doneButton, @NonNull RelativeLayout textAreaCleanButton,
            @NonNull TextView inputTextCount, @NonNull TextView textAreaEditText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.inputTextCount = inputTextCount;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(ConstraintLayout rootView, View doneButton,
            View textAreaCleanButton, ShapeableImageView textAreaEditText, TextView inputTextCount) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
        this.inputTextCount = inputTextCount;
    }

    public DialogScreenTextEditBinding(LinearLayout layout, ImageView rootView, LinearLayout doneButton,
            AVLoadingIndicatorView textAreaCleanButton, TextView inputTextCount,
            LinearLayout textAreaEditText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.inputTextCount = inputTextCount;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(ConstraintLayout layout, EditText rootView,
            ImageButton textAreaCleanButton, TextView inputTextCount, Button doneButton,
            ImageView textAreaEditText) {
        this.rootView = rootView;
        this.textAreaCleanButton = textAreaCleanButton;
        this.inputTextCount = inputTextCount;
        this.doneButton = doneButton;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(ConstraintLayout layout, TextView inputTextCount, View rootView,
            ViewPager2 doneButton, TabLayout textAreaCleanButton, LinearLayout textAreaEditText) {
        this.inputTextCount = inputTextCount;
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
    }

    public DialogScreenTextEditBinding(FrameLayout doneButton, View inputTextCount,
            ConstraintLayout rootView, View textAreaCleanButton, FrameLayout textAreaEditText) {
        this.doneButton = doneButton;
        this.inputTextCount = inputTextCount;
        this.rootView = rootView;
        this.textAreaCleanButton = textAreaCleanButton;
        this.textAreaEditText = textAreaEditText;
    }

    /**
     * Requires rootView to be the ConstraintLayout root of the dialog layout. The cast throws
     * ClassCastException otherwise, but only after every id lookup has succeeded. Lookups run in
     * the order doneButton, inputTextCount, spacer, textAreaCleanBtn, textAreaEditText, and the
     * first null result ends the search.
     */
    @NonNull
    public static DialogScreenTextEditBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried, so after a break it names exactly the view
        // that came back null.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the throw
        // below. Finishing the block normally always returns.
        missingId: {
            id = R.id.doneButton;
            AppCompatButton doneButton = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.inputTextCount;
            TextView inputTextCount = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (inputTextCount == null) {
                break missingId;
            }

            // spacer is checked like the other ids, so a layout without it makes bind throw.
            id = R.id.spacer;
            Space spacer = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // The id is textAreaCleanBtn while the field is textAreaCleanButton, so renaming one
            // does not rename the other.
            id = R.id.textAreaCleanBtn;
            ImageButton textAreaCleanButton = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (textAreaCleanButton == null) {
                break missingId;
            }

            id = R.id.textAreaEditText;
            TextInputEditText textAreaEditText = TemplateUiKt.findViewByIdRecursive(rootView, id);
            if (textAreaEditText == null) {
                break missingId;
            }

            // The View casts select the constructor that takes only View arguments.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new DialogScreenTextEditBinding((View) root, (View) doneButton,
                    (View) inputTextCount, (View) textAreaCleanButton, (View) textAreaEditText);
        }
        // getResourceName gives the full package:type/entry name, so for an absent spacer the
        // message ends in id/spacer. If the id itself is unknown to the resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no layout
     * parameters from the XML and the caller must add it to a window or container. It then
     * performs the same ordered lookups as bind on the new tree, with the same throw on the first
     * absent id.
     */
    @NonNull
    public static DialogScreenTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_screen_text_edit, null, false);
        int id;
        missingId: {
            id = R.id.doneButton;
            AppCompatButton doneButton = TemplateUiKt.findViewByIdRecursive(root, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.inputTextCount;
            TextView inputTextCount = TemplateUiKt.findViewByIdRecursive(root, id);
            if (inputTextCount == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = TemplateUiKt.findViewByIdRecursive(root, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.textAreaCleanBtn;
            ImageButton textAreaCleanButton = TemplateUiKt.findViewByIdRecursive(root, id);
            if (textAreaCleanButton == null) {
                break missingId;
            }

            id = R.id.textAreaEditText;
            TextInputEditText textAreaEditText = TemplateUiKt.findViewByIdRecursive(root, id);
            if (textAreaEditText == null) {
                break missingId;
            }

            // The View casts select the constructor that takes only View arguments.
            return new DialogScreenTextEditBinding((View) (ConstraintLayout) root, (View) doneButton,
                    (View) inputTextCount, (View) textAreaCleanButton, (View) textAreaEditText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
