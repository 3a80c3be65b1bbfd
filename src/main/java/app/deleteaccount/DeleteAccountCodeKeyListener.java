package app.deleteaccount;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment;

/**
 * Key listener for one verification-code field. previous may be null (the first field), and then
 * only this field is cleared and focus stays.
 */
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
        EditText editText = this.current;
        EditText editText2 = this.previous;
        // Delete key pressed: clear this digit and the previous one, then move focus back
        if (keyCode != 67 || event.getAction() != 0) {
            return false;
        }
        editText.setText("");
        if (editText2 != null) {
            editText2.setText("");
        }
        if (editText2 != null) {
            editText2.setFocusableInTouchMode(true);
            editText2.requestFocus();
            // Runs only after focus has moved back, and only when there is a previous field.
            editText.setFocusable(false);
        }
        return true;
    }
}
