package app.ui.card;

import androidx.compose.runtime.MutableState;


public final class DialogController {
    public MutableState dialogItem;
    public MutableState visible;

    public final void show(DialogItem item) {
        // The item is set first, so it is already in place when visible turns true.
        this.dialogItem.setValue(item);
        this.visible.setValue(Boolean.TRUE);
    }
}
