/*
 * Handles the delete key on one field of a code entry. On key-down of DEL it empties the current
 * field and the field before it, then moves focus back to the previous field. The previous field
 * is null for a first field; then only the current field is cleared and focus is left where it is.
 */
package app.deleteaccount;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment;

public final class DeleteAccountCodeKeyListener implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;
    public final DeleteAccountVerificationFragment fragment;

    public DeleteAccountCodeKeyListener(EditText current, EditText previous, DeleteAccountVerificationFragment fragment) {
        this.current = current;
        this.previous = previous;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        EditText currentField = this.current;
        EditText previousField = this.previous;
        // Delete key pressed: clear this digit and the previous one, then move focus back
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Any other key, and the key-up half of DEL, returns false so the EditText processes
            // it normally.
            return false;
        }
        currentField.setText("");
        if (previousField != null) {
            previousField.setText("");
        }
        if (previousField != null) {
            previousField.setFocusableInTouchMode(true);
            previousField.requestFocus();
            // Focus is requested on the previous field before this one is made unfocusable, so the
            // current field has already given up focus when it stops being focusable.
            currentField.setFocusable(false);
        }
        // The DEL key-down is consumed whether or not a previous field exists.
        return true;
    }
}
