/*
 * Supplies a layout scale and text measurement for a given layout, plus a color scheme.
 */
package dialog.host;

import app.ui3.y_2;

public interface DialogHostSource {
    long getLayoutScale(y_2 layout);

    v0.c_2 getColorScheme();

    o2.c_2 measureText(y_2 layout);
}
