/*
 * Publishes a dialog by storing the item first and only then setting the visible holder to
 * Boolean.TRUE.
 */
package app.ui.card;

import app.runtime.d1_2;

public final class DialogController {
    public d1_2 dialogItem;
    public d1_2 visible;

    public final void show(DialogItem item) {
        this.dialogItem.setValue(item);
        this.visible.setValue(Boolean.TRUE);
    }
}
