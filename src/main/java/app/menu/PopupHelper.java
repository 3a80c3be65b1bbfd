/*
 * Shows, dismisses and reports a popup, and exposes its k1_2 list view.
 */
package app.menu;

import app.widget.k1_2;

public interface PopupHelper {
    void dismiss();

    k1_2 getListView();

    boolean isShowing();

    void show();
}
