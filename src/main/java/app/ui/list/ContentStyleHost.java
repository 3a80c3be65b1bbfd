/*
 * Extends StyleHost with an int title and a Config content style.
 */
package app.ui.list;

import style.Config;

public interface ContentStyleHost extends StyleHost {
    int getTitle();
    Config getContentStyle();
}
